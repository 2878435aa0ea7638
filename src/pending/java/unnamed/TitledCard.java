/*
 * Stores every argument of one itemCard call and replays that call when invoked with a composer,
 * returning Unit. On each replay the stored changed flags are passed again with bit 0 set.
 */
package unnamed;

public final class TitledCard implements ComposableBlock {
    public final String title;
    public final Modifier modifier;
    public final SlotContent icon;
    public final ComposableBlock badge;
    public final String price;
    public final String subtitle;
    public final String secondaryText;
    public final String details;
    public final boolean selected;
    public final ContentSlot3 onClick;
    public final byte maxLines;
    private final int maxLinesFull;
    public final ComposableBlock trailing;
    public final ComposableBlock expandedContent;
    public final int changed;
    public final short defaults;

    public TitledCard(String title, Modifier modifier, SlotContent icon, ComposableBlock badge, String price, String subtitle, String secondaryText, String details, boolean selected, ContentSlot3 onClick, int maxLines, ComposableBlock trailing, ComposableBlock expandedContent, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.badge = badge;
        this.price = price;
        this.subtitle = subtitle;
        this.secondaryText = secondaryText;
        this.details = details;
        this.selected = selected;
        this.onClick = onClick;
        // maxLines keeps only the low byte of the argument, while maxLinesFull keeps the full int
        // and is the value invoke passes on.
        this.maxLines = (byte) maxLines;
        this.maxLinesFull = maxLines;
        this.trailing = trailing;
        this.expandedContent = expandedContent;
        this.changed = changed;
        // Narrowed to a short, so only the low 16 bits survive; a mask such as 2056 fits
        // unchanged.
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 before updating the flags; the second argument is only null-checked, never
        // read.
        int iT = ValueUtils.updateChangedFlags(this.changed | 1);
        ScoreComponentsKt.itemCard(this.title, this.modifier, this.icon, this.badge, this.price, this.subtitle, this.secondaryText, this.details, this.selected, this.onClick, this.maxLinesFull, this.trailing, this.expandedContent, composer, iT, this.defaults);
        return Unit.INSTANCE;
    }
}
