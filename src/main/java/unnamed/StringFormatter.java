package unnamed;

/**
 * The plural-resource type under the name the screens cast to before PluralUtil /
 * PluralFormatting; PluralResource is one.
 */
public interface StringFormatter {
}
