/*
 * Receives each item together with its index, or notice that everything was cleared.
 */
package unnamed;

public interface SlotCallback {
    void onItem(int index, Object item);

    void onClear();
}
