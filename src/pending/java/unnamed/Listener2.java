/*
 * Listener with an enabled flag whose three callback hooks default to doing nothing.
 */
package unnamed;

public interface Listener2 {
    default void onEvent(FocusRectHandler event) {}

    default void onChange(Command callback) {}

    default void onMessage(Bounds2 listener) {}

    boolean isEnabled();

    void setEnabled(boolean z);
}
