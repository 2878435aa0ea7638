package unnamed;

/**
 * The text search helpers under the name NumberFormats uses; they are in StringChecks.
 */
public final class TextSearch extends StringChecks {
}
