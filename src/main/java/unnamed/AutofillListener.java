package unnamed;

/**
 * What an autofill link tells of the values the platform fills in; the link only holds it.
 */
public interface AutofillListener {
}
