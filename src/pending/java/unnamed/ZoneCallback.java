/*
 * Single-method callback that is handed a Collections2 through onZone.
 */
package unnamed;

public interface ZoneCallback {
    void onZone(Collections2 collections2);
}
