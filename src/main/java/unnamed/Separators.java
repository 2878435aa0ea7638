/*
 * Builds a ten-character rule line and a two-line block of it.
 */
package unnamed;

public abstract class Separators {

    public static final String ruleLine = "H".repeat(10);

    public static final String ruleBlock = Separators.ruleLine + "\n" + Separators.ruleLine;
}
