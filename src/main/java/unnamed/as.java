package unnamed;

/**
 * A composable lambda under the short name some screens use; RestartableLambda is one.
 */
public interface as extends ComposeFunction {
}
