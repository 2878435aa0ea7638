/*
 * Pairs a fixed original cell with a reassignable working cell; both start as the same cell.
 */
package unnamed;

public final class CellCursor {
    public final Cell original;
    public Cell working;

    public CellCursor(Cell cell) {
        this.original = cell;
        this.working = cell;
    }
}
