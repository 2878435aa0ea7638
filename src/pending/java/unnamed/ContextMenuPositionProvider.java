/*
 * Places a context menu at anchorOffset relative to the anchor coordinates held in anchorState,
 * with a zero-sized bounds rectangle built from that offset.
 */
package unnamed;

public final class ContextMenuPositionProvider implements MenuPositioner {
    public final MenuState anchorState;
    public final long anchorOffset;

    public ContextMenuPositionProvider(MenuState menuState, long offset) {
        this.anchorState = menuState;
        this.anchorOffset = offset;
    }

    @Override
    public final long calculateOffset(ColorSpaceOps coordinates) {
        ColorSpaceOps anchor = (ColorSpaceOps) this.anchorState.anchorCoordinates.getValue();
        // A null anchor leads to Checks.stateError, and an anchor whose isSupported is false
        // yields offset 0L.
        if (anchor != null) {
            // anchorOffset is packed through the anchor and then converted by the coordinates
            // passed in.
            return anchor.isSupported() ? coordinates.toPacked(anchor.packComponents(this.anchorOffset)) : 0L;
        }
        Checks.stateError("Tried to open context menu before the anchor was placed.");
        PieceFunction.throwUnsupportedOperation();
        return 0L;
    }

    @Override
    public final RectValue calculateSize(ColorSpaceOps coordinates) {
        return SharedUtils.rectFromOffsetAndSize(this.calculateOffset(coordinates), 0L);
    }

    @Override
    public final MenuModifier createModifier() {
        return Require.menuModifier(this.anchorState);
    }
}
