package unnamed;

/**
 * The unset text unit (font size, letter spacing, line height) under the name the text
 * composables read it by; a style's own value or the default then applies.
 */
public final class TextUnitDefaults {
    public static final long Unspecified = TextUnit.UNSPECIFIED;

    private TextUnitDefaults() {
    }
}
