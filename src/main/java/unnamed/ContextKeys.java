package unnamed;

/**
 * Keys of context elements that have no interface of their own to hold them.
 */
public abstract class ContextKeys {
    /** The key every KeyedFloatProvider (a scale factor in the context) is found by. */
    public static final ContextKey floatProvider = new ContextKey() {
        @Override
        public String toString() {
            return "KeyedFloatProvider";
        }
    };
}
