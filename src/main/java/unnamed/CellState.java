package unnamed;

/** The ground around a cell as CellStats.computeCellState finds it. */
public final class CellState {
    public final int pressure;
    public final boolean covered;

    public CellState(int pressure, boolean covered) {
        this.pressure = pressure;
        this.covered = covered;
    }
}
