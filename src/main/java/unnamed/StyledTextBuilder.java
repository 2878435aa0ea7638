package unnamed;

import java.util.ArrayList;

/**
 * The annotated text builder (AnnotatedStringBuilder) under the names some screens use: styles
 * are its ranges, openStyles the ranges still open, build makes the text.
 */
public final class StyledTextBuilder extends AnnotatedStringBuilder {
    public final ArrayList styles = this.spans;
    public final ArrayList openStyles = this.spanStack;

    public final AnnotatedString build() {
        return toAnnotatedString();
    }
}
