package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks a Java map as a read-only Kotlin Map (KMappedMarker). */
public interface d12 extends KMappedMarker {
}
