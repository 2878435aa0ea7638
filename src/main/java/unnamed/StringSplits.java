package unnamed;

/** StringHelpers.split under the name the pack code calls it by. */
public abstract class StringSplits extends StringHelpers {
}
