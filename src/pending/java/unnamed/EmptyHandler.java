/*
 * Declares a final ListCursor subtype that adds nothing of its own.
 */
package unnamed;

public final class EmptyHandler extends ListCursor {}
