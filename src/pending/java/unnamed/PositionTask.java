/*
 * Command that maps a gesture-zone Kind to a packed value for a board owner, using the stored
 * position. Kind byte 0 returns a PackedSize, which may be passed through the x or y link's
 * transform. Any other kind byte returns a PackedOffset derived from the owner's two alignments.
 */
package unnamed;

public final class PositionTask extends LambdaBase implements Command {
    public final byte caseIndex;
    public final BoardOwner owner;
    public final long position;

    public PositionTask(BoardOwner boardOwner, long position, byte caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = boardOwner;
        this.position = position;
    }

    @Override // unnamed.Command
    public final Object invoke(Object arg) {
        Kind gestureZone = (Kind) arg;
        switch (this.caseIndex) {
            case 0: {
                // Ordinal 0 uses the x link, 1 keeps the position unchanged, 2 uses the y link,
                // and any other ordinal goes to throwUnsupported.
                int ordinal = gestureZone.ordinal();
                long packed = this.position;
                if (ordinal == 0) {
                    Link link = this.owner.x.state.link;
                    if (link != null) {
                        Command transform = link.transform;
                        if (transform != null) {
                            // A missing link or transform at either level leaves packed as the
                            // stored position.
                            packed = ((PackedSize) transform.invoke(new PackedSize(packed))).packed;
                        }
                    }
                } else if (ordinal != 1) {
                    if (ordinal == 2) {
                        Link link = this.owner.y.state.link;
                        if (link != null) {
                            Command transform = link.transform;
                            if (transform != null) {
                                packed = ((PackedSize) transform.invoke(new PackedSize(packed))).packed;
                            }
                        }
                    } else {
                        SelectionAdjuster.throwUnsupported();
                        return null;
                    }
                }
                return new PackedSize(packed);
            }
            default: {
                long offset = 0;
                // If either alignment is null or the two are equal, the offset is zero without
                // looking at the zone.
                if (this.owner.alignment == null || this.owner.resolvedAlignment() == null || ComposeUtils3.objectsEqual(this.owner.alignment, this.owner.resolvedAlignment())) {
                    return new PackedOffset(0L);
                }
                int ordinal = gestureZone.ordinal();
                // Ordinals 0 and 1 fall through and yield a zero offset; only ordinal 2 computes
                // one.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        SelectionAdjuster.throwUnsupported();
                        return null;
                    }
                    Link link = this.owner.y.state.link;
                    // Without a y link the offset stays zero.
                    if (link != null) {
                        long size = this.position;
                        // size is the stored position and transformed is its image under the y
                        // link. Both alignments place one size within the other left to right, and
                        // combine merges the two results.
                        long transformed = ((PackedSize) link.transform.invoke(new PackedSize(size))).packed;
                        Alignment resolved = this.owner.resolvedAlignment();
                        long resolvedOffset = resolved.align(size, transformed, LayoutDirection.Ltr);
                        Alignment alignment = this.owner.alignment;
                        offset = PackedOffset.combine(resolvedOffset, alignment.align(size, transformed, LayoutDirection.Ltr));
                    }
                }
                return new PackedOffset(offset);
            }
        }
    }
}
