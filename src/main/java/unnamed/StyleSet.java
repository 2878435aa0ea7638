package unnamed;

import java.util.Objects;

/**
 * The styles of a link, each laid over the text it covers (null where it adds none): foreground
 * always, background while the link has focus, underline while the pointer hovers over it and
 * strike while it is pressed. The names are the ones the link layout reads them by.
 */
public final class StyleSet {
    public final SpanStyle foreground;
    public final SpanStyle background;
    public final SpanStyle underline;
    public final SpanStyle strike;

    public StyleSet(SpanStyle foreground, SpanStyle background, SpanStyle underline, SpanStyle strike) {
        this.foreground = foreground;
        this.background = background;
        this.underline = underline;
        this.strike = strike;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StyleSet)) {
            return false;
        }
        StyleSet that = (StyleSet) other;
        return Objects.equals(this.foreground, that.foreground) && Objects.equals(this.background, that.background)
                && Objects.equals(this.underline, that.underline) && Objects.equals(this.strike, that.strike);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.foreground, this.background, this.underline, this.strike);
    }
}
