package unnamed;

/**
 * Modifier under the short name the root screen and some panels hold it by (Localizer, DispatchLambda,
 * ScreenComposables, StatsComposable ...). Like s51, it is meant as a supertype of Modifier, so that
 * every modifier is one and a value of this type can be cast to Modifier and passed on.
 */
public interface iv0 extends UiModifier {
}
