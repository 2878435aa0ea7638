package unnamed;

/**
 * Modifier under its short name; c chains like Modifier.then.
 */
public interface s51 extends UiModifier {
    Modifier c(s51 other);
}
