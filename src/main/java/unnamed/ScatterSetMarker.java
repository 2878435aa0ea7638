package unnamed;

/**
 * Marks a Java collection or iterator as a read-only one to Kotlin code (Kotlin's mapped-type
 * marker); it adds no members.
 */
public interface ScatterSetMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
