package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

/** Marks a Java list as a Kotlin MutableList (Kotlin's KMutableList marker). */
public interface ListMarker extends KMutableList {
}
