/*
 * Holds the arguments of one MenuSection call so that call can be made again. invoke casts its
 * first argument to the Composer and passes back both flags and all fifteen slots in their stored
 * order, followed by the changed bits. The second argument is not read.
 */
package unnamed;

/**
 * Restart block of CityUiSections.MenuSection: runs it again with the first call's flags and
 * fifteen entries and its changed bits, bit 0 forced on.
 */
public final class MenuWrapper implements ComposeFunction {
    /**
     * Every field is final and passed on untouched, so a rerun always repeats the first call's
     * arguments.
     */
    public final boolean saved;
    public final boolean placeOnly;
    public final ContentSlot3 a0;
    public final ContentSlot3 a1;
    public final ContentSlot3 a2;
    public final ContentSlot3 a3;
    public final ContentSlot3 a4;
    public final ContentSlot3 a5;
    public final ContentSlot3 a6;
    public final ContentSlot3 a7;
    public final ContentSlot3 a8;
    public final ContentSlot3 a9;
    public final ContentSlot3 a10;
    public final ContentSlot3 a11;
    public final ContentSlot3 a12;
    public final ContentSlot3 a13;
    public final ContentSlot3 onClose;
    /**
     * These are the bits of the first call; invoke passes them through
     * ComposeBits.updateChangedFlags after setting bit 0.
     */
    public final int changed;

    public MenuWrapper(boolean saved, boolean placeOnly, ContentSlot3 a0, ContentSlot3 a1, ContentSlot3 a2,
            ContentSlot3 a3, ContentSlot3 a4, ContentSlot3 a5, ContentSlot3 a6, ContentSlot3 a7, ContentSlot3 a8,
            ContentSlot3 a9, ContentSlot3 a10, ContentSlot3 a11, ContentSlot3 a12, ContentSlot3 a13,
            ContentSlot3 onClose, int changed) {
        this.saved = saved;
        this.placeOnly = placeOnly;
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
        this.a8 = a8;
        this.a9 = a9;
        this.a10 = a10;
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The changed bits come from the stored field rather than from the second argument.
        Composer composer = (Composer) p1;
        // The arguments are passed by position: a0 to a13, then onClose, then the composer. The
        // order must match MenuSection's parameters, or it would receive the wrong slot.
        CityUiSections.MenuSection(this.saved, this.placeOnly, this.a0, this.a1, this.a2, this.a3, this.a4, this.a5,
                this.a6, this.a7, this.a8, this.a9, this.a10, this.a11, this.a12, this.a13, this.onClose, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
