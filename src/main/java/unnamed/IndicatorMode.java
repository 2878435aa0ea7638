/*
 * Four named modes, from plain Visible to expanding or collapsing an indicator.
 */
package unnamed;

public enum IndicatorMode {
    Visible,

    Clip,

    ExpandIndicator,

    ExpandOrCollapseIndicator;

}
