package unnamed;

/**
 * The result of one consist's path search (ConnectorRules.findMatch), applied by the tick loop:
 * the path of packed track states, whether it was found from the consist's rear car (the consist
 * then stops before taking it), and the value the search stored with the route (-1 for none).
 */
public final class NodeMatch {
    public final int[] path;
    public final boolean forceSet;
    public final int stepIndex;

    public NodeMatch(int[] path, boolean forceSet, int stepIndex) {
        this.path = path;
        this.forceSet = forceSet;
        this.stepIndex = stepIndex;
    }
}
