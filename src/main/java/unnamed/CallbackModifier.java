package unnamed;

/**
 * The semantics element under the name FlowUtils.withCallback builds: properties adds to the
 * semantics of its layout, and the semantics of the nodes below stay their own.
 */
public final class CallbackModifier extends FlaggedCommandModifier {
    public CallbackModifier(Command properties) {
        super(properties, false);
    }
}
