package unnamed;

/**
 * A one-argument action under the short name some screens use; i is its invoke.
 */
public interface la0 extends Command, xa0 {
    default Object i(Object value) {
        return invoke(value);
    }
}
