package unnamed;

/**
 * Another name under which the code calls ComposerUtil; it adds nothing.
 */
public abstract class ComposerUtils extends ComposerUtil {
}
