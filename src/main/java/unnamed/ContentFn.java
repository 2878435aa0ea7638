package unnamed;

/**
 * A suspend block as the lowered code passes it to effects and state producers: invoke(scope,
 * continuation), as any ComposeFunction.
 */
public interface ContentFn extends ComposeFunction {
}
