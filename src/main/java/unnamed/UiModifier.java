package unnamed;

/**
 * Modifier under the name many composables give it. Every modifier is one (Modifier extends s51,
 * s51 extends this), so a value of this type can be cast to Modifier and passed on.
 */
public interface UiModifier {
    // Gives a Modifier, so the chain can be kept under either name.
    Modifier then(UiModifier other);
}
