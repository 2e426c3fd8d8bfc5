package unnamed;

import java.util.Collections;
import java.util.List;

/** The empty list of vector path nodes (an empty path). */
public final class EmptyNodes {
   public static final List INSTANCE = Collections.emptyList();

   private EmptyNodes() {
   }
}
