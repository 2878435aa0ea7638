package unnamed;

import java.util.List;

/**
 * Outcome of checking an airport before it is built. code 0 means it can be built, with the
 * orientation it takes and the cells it covers; otherwise 1 not yet available, 2 too little cash,
 * 3 blocked for the company, 4 a cell is taken, 5 off the map, 6 uneven or unbuildable ground,
 * 7 no open water beside a dock.
 */
public final class BuildCheck {
    public final int code;
    public final int orientation;
    public final List cells;

    public BuildCheck(int code, int orientation, List cells) {
        this.code = code;
        this.orientation = orientation;
        this.cells = cells;
    }

    public BuildCheck(int code) {
        this(code, 0, EmptyLists.empty);
    }
}
