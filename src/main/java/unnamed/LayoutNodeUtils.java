/*
 * Returns the owner view of a FocusModifier and throws the illegalState error from
 * LanguageQualifier when no owner is set yet.
 */
package unnamed;

public abstract class LayoutNodeUtils {
    public static final AndroidComposeView requireOwner(FocusModifier focusModifier) {
        AndroidComposeView androidComposeView = focusModifier.owner;
        if (androidComposeView != null) {
            return androidComposeView;
        }
        throw LanguageQualifier.illegalState("LayoutNode should be attached to an owner");
    }
}
