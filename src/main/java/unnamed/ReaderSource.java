package unnamed;

import java.util.Map;

/** A source of entries that readers are built from, each over a snapshot taken at that moment. */
public interface ReaderSource {
    Map<String, Object> snapshot();
}
