/*
 * A drawable node: implementers must paint into the given draw context, and detaching does nothing
 * unless overridden.
 */
package unnamed;

public interface ValueListener extends Node2 {
    abstract void draw(DrawContext drawContext);

    default void onDetach() {
    }
}
