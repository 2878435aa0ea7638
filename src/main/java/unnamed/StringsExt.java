package unnamed;

/**
 * The text helpers under the name the world's loaders call; trim and take are in StringChecks.
 */
public abstract class StringsExt extends TextUtilsKt {
}
