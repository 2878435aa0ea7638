package unnamed;

/**
 * Marks a Java set as a mutable set to Kotlin code (Kotlin's mutable-set marker).
 */
public interface SetMarker extends kotlin.jvm.internal.markers.KMutableSet {
}
