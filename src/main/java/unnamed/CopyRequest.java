package unnamed;

/**
 * A depot's copy mode, held by the board's hoverNode (the depot panel's Copy one): the next vehicle
 * of kind (the map pick's: 0 trains, 1 road vehicles, 2 ships) tapped on the map is copied
 * targetIndex times into the depot sourceIndex (ToolController.handleClick sends CopyVehicle).
 */
public final class CopyRequest {
    public final int kind;
    public final int sourceIndex;
    public final int targetIndex;

    public CopyRequest(int kind, int sourceIndex, int targetIndex) {
        this.kind = kind;
        this.sourceIndex = sourceIndex;
        this.targetIndex = targetIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CopyRequest)) {
            return false;
        }
        CopyRequest request = (CopyRequest) other;
        return this.kind == request.kind && this.sourceIndex == request.sourceIndex && this.targetIndex == request.targetIndex;
    }

    @Override
    public final int hashCode() {
        return (this.kind * 31 + this.sourceIndex) * 31 + this.targetIndex;
    }
}
