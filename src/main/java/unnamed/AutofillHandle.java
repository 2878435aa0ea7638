package unnamed;

/**
 * The autofill link of a compose host view (its autofill id and the listener told of fills);
 * users only hold it.
 */
public interface AutofillHandle {
}
