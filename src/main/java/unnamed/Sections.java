package unnamed;

/**
 * The list cards the campaign's chapters and the saved games are drawn as (PanelContent): a tappable
 * card (PageUiKt.PageTitleCard) headed by an icon, a title and a details line, the icon in tint when
 * one is given (a locked chapter's muted colour), with the trailing content (a save's delete action)
 * below. The two slots after tint are filled by no caller and take nothing.
 */
public final class Sections {
    private Sections() {
    }

    /**
     * Defaults: tint (bit 16), the two unused slots (32, 64) and trailing (128); a null onClick leaves
     * the card untappable.
     */
    public static final void renderTitledBlock(ToolIcon icon, String title, String details, ContentSlot3 onClick, Color2 tint,
            Object unused1, Object unused2, ComposeFunction trailing, Composer composer, int changed, int defaults) {
        int cardDefaults = 16 | ((defaults & 16) != 0 ? 32 : 0) | ((defaults & 128) != 0 ? 64 : 0) | (onClick == null ? 8 : 0)
                | (details == null ? 4 : 0);
        PageUiKt.PageTitleCard(icon, title, details, onClick, true, (defaults & 16) != 0 ? null : tint,
                (defaults & 128) != 0 ? null : trailing, composer, 0, cardDefaults);
    }
}
