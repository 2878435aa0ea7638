/*
 * Carries the settings of one text node. create builds a TextNode and fills it through update,
 * while update on a reused node overwrites all nine fields and then invalidates its layout. equals
 * and hashCode compare text, style and color by value but the font resolver and the layout
 * callback by identity, so a new callback instance counts as a difference.
 */
package unnamed;

import java.util.Objects;

/**
 * The element of TextNode: the text and how it is laid out and drawn.
 */
public final class TextElement extends ModifierElement {
    public final AnnotatedText text;
    public final TextStyle style;
    public final FontFamilyResolver fontFamilyResolver;
    public final Command onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ContentSlot3 color;

    public TextElement(AnnotatedText text, TextStyle style, FontFamilyResolver fontFamilyResolver, Command onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, ContentSlot3 color) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.color = color;
    }

    @Override
    public final BaseModifierNode create() {
        TextNode node = new TextNode();
        // Reuses update so that a new node gets the same fields and the same layout invalidation
        // as a reused one.
        update(node);
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        TextNode textNode = (TextNode) node;
        textNode.text = this.text;
        textNode.style = this.style;
        textNode.fontFamilyResolver = this.fontFamilyResolver;
        textNode.onTextLayout = this.onTextLayout;
        textNode.overflow = this.overflow;
        textNode.softWrap = this.softWrap;
        textNode.maxLines = this.maxLines;
        textNode.minLines = this.minLines;
        textNode.color = this.color;
        // Runs only after all nine fields are set, so whatever it recomputes sees the new values
        // together and never a mix of old and new.
        textNode.invalidateLayout();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextElement)) {
            return false;
        }
        TextElement other = (TextElement) obj;
        // The resolver and callback compare by reference, and color may be null on either side;
        // keep this comparison in step with hashCode.
        return this.text.equals(other.text) && this.style.equals(other.style) && this.fontFamilyResolver == other.fontFamilyResolver
                && this.onTextLayout == other.onTextLayout && this.overflow == other.overflow && this.softWrap == other.softWrap
                && this.maxLines == other.maxLines && this.minLines == other.minLines && Objects.equals(this.color, other.color);
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode();
        result = result * 31 + this.style.hashCode();
        // The identity hash matches the reference comparison that equals uses for the resolver,
        // and the next line does the same for the callback.
        result = result * 31 + System.identityHashCode(this.fontFamilyResolver);
        result = result * 31 + System.identityHashCode(this.onTextLayout);
        result = result * 31 + this.overflow;
        result = result * 31 + Boolean.hashCode(this.softWrap);
        result = result * 31 + this.maxLines;
        result = result * 31 + this.minLines;
        return result * 31 + Objects.hashCode(this.color);
    }
}
