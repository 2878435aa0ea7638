package unnamed;

/**
 * The screens' dialog under the names the game screens call it by: a titled panel with an icon over
 * a scrim, drawn by UiComponents.DialogOverlay with the same parameters, defaults and change bits.
 */
public abstract class TextLabelKt {

    public static final void screenDialog(String title, ContentSlot3 onDismiss, ToolIcon icon, float maxWidth, boolean closable,
            ContentSlot3 onBack, ComposeFunction headerAction, ComposeFunction footer, ow content, Composer composer, int changed,
            int defaults) {
        UiComponents.DialogOverlay(title, onDismiss, icon, maxWidth, closable, onBack, headerAction, footer, content, composer,
                changed, defaults);
    }

    public static final void renderActionDialog(String title, ContentSlot3 onDismiss, IconType icon, float maxWidth,
            boolean closable, ContentSlot3 onBack, ComposeFunction headerAction, ComposeFunction footer, ow content,
            Composer composer, int changed, int defaults) {
        UiComponents.DialogOverlay(title, onDismiss, (ToolIcon) icon, maxWidth, closable, onBack, headerAction, footer, content, composer,
                changed, defaults);
    }
}
