package unnamed;

/**
 * Composable lambda that replays ShowSummaryPanel with the captured arguments. Both kind branches
 * make the identical call, so kind does not change the output.
 */
/**
 * ComposeLambda5's ShowSummaryPanel form, kept out of the build: nothing makes it, and LayoutSpec (a
 * summary entry here, a placement record in ScreenComposables) and RouteComposables.ShowSummaryPanel
 * have no body anywhere.
 */
public final class ComposeLambda5Rest implements ComposeFunction {
    public final byte kind;
    public final FrameResult source;
    public final int count;
    public final LayoutSpec state;
    public final int offset;
    public final int length;
    public final Command first;
    public final Command second;
    public final ContentSlot3 transform;

    /**
     * Arguments are stored by position, so basePage becomes count and pageLimit becomes offset.
     * defaultMask is not stored.
     */
    public ComposeLambda5Rest(FrameResult source, int basePage, LayoutSpec orderEntry, int pageLimit, int totalCount, Command sourceList, Command callbacks, ContentSlot3 onNavigateUp, int defaultMask, byte kind) {
        this.kind = kind;
        this.source = source;
        this.count = basePage;
        this.state = orderEntry;
        this.offset = pageLimit;
        this.length = totalCount;
        this.first = sourceList;
        this.second = callbacks;
        this.transform = onNavigateUp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        byte b = this.kind;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed only, which throws on null. Fixed flags from
                // flagsFor(1) are passed instead of the caller's value.
                int flags = ComposerUtil.flagsFor(1);
                RouteComposables.ShowSummaryPanel(this.source, this.count, this.state, this.offset, this.length, this.first, this.second, this.transform, composer, flags);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerUtil.flagsFor(1);
                RouteComposables.ShowSummaryPanel(this.source, this.count, this.state, this.offset, this.length, this.first, this.second, this.transform, composer, flags);
                return unit;
            }
        }
    }
}
