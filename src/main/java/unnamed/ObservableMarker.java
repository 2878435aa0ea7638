/*
 * Marker interface that declares nothing beyond what it inherits from Density.
 */
package unnamed;

public interface ObservableMarker extends Density {
}
