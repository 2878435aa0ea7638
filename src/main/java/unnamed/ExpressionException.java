package unnamed;

/**
 * A rule in a pack that doesn't parse: problem says what is wrong, column where (1-based).
 */
public final class ExpressionException extends Exception {
    public final String problem;
    public final int column;

    public ExpressionException(String problem, int column) {
        super(problem + " (column " + column + ")");
        this.problem = problem;
        this.column = column;
    }
}
