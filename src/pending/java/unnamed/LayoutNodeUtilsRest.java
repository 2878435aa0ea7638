/*
 * LayoutNodeUtils' defaultValue (the unit density a node starts with), moved here unchanged so
 * LayoutNodeUtils can build. Nothing reads it, and DensityScale and CellUtil.createUnitScale have
 * no body anywhere. It moves back once they exist.
 */
package unnamed;

abstract class LayoutNodeUtilsRest {
    public static final DensityScale defaultValue = CellUtil.createUnitScale();
}
