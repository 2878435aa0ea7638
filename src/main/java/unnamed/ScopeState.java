/*
 * Mutable holder for a parent scope reference plus value-present and dirty flags.
 */
package unnamed;

public final class ScopeState extends ComposeUtils2 {
    public ParentScope parent;
    public boolean hasValue;
    public boolean isDirty;
}
