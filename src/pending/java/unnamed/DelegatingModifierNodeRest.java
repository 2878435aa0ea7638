/*
 * DelegatingModifierNode's delegate field, moved here unchanged so DelegatingModifierNode can
 * build. Nothing reads or sets it, and its type (Theme) has no body anywhere. It moves back once
 * that exists.
 */
package unnamed;

final class DelegatingModifierNodeRest {
    public Theme delegate;
}
