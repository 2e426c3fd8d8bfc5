package unnamed;

import java.util.ArrayList;

/** Kotlin's list builder: filled once, then handed out read-only (CollectionUtils.e creates, c builds). */
public final class nd2 extends ArrayList {
}
