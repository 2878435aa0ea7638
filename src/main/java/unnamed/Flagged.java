package unnamed;

/**
 * Something that is set or not (TypeConverter's kind 11 keeps the ones that are not).
 */
public interface Flagged {
    boolean isSet();
}
