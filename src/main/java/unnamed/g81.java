package unnamed;

/**
 * SharedFlowHolder, the interaction source a click target posts its presses to, under the name the
 * lowered screens create it by.
 */
public final class g81 extends SharedFlowHolder {
    public g81() {
    }
}
