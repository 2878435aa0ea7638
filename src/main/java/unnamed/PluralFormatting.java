package unnamed;

/**
 * The plural lookup under the name some screens call; it is PluralUtil's.
 */
public abstract class PluralFormatting {
    public static final String formatString(StringFormatter resource, int count, Object[] args, Composer composer, int changed) {
        return PluralUtil.pluralString(resource, count, args, composer, changed);
    }
}
