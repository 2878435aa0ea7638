package unnamed;

/**
 * Marks a Java collection as one Kotlin maps to its own collection types (Kotlin's mapped-type
 * marker); a collection with it but without MutableRange is read-only there.
 */
public interface SetMarkerSecondary extends kotlin.jvm.internal.markers.KMappedMarker {
}
