package unnamed;

/**
 * A link annotation of a text: its styles (null for none of its own) and the same link with other
 * styles.
 */
public interface StyleSource {
    StyleSet style();

    StyleSource withStyle(StyleSet style);
}
