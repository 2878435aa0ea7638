package unnamed;

/**
 * Builds the text of a value between a fixed prefix and suffix, as the toString of the network
 * messages writes it: concat("Rejected(reason=", 3, ")") gives "Rejected(reason=3)".
 */
public final class IdStrategy {
    private IdStrategy() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
