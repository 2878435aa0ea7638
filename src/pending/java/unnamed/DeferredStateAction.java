/*
 * Sends a Bonus built from a stored index and config to an EventSink when invoked; kind decides
 * the Bonus's last argument.
 */
package unnamed;

public final class DeferredStateAction implements ContentSlot3 {
    public final byte kind;
    public final EventSink host;
    public final int index;
    public final ToolGroup config;

    public DeferredStateAction(EventSink host, int index, ToolGroup config, byte kind) {
        this.kind = kind;
        this.host = host;
        this.index = index;
        this.config = config;
    }

    /**
     * config.value is read at call time, not at construction, so changes made to config after
     * construction still reach the Bonus. Kind 0 passes 0, any other kind passes 1, and xk2.a is
     * returned either way.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        EventSink host = this.host;
        int index = this.index;
        ToolGroup config = this.config;
        xk2 unit = xk2.a;
        switch (kind) {
            case 0:
                host.accept(new Bonus(index, config.value, 0));
                return unit;
            default:
                host.accept(new Bonus(index, config.value, 1));
                return unit;
        }
    }
}
