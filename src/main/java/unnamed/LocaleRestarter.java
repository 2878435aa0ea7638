package unnamed;

/**
 * Restart block of LocaleProvider.ProvideLocale (kind 1): runs it again with the same tag and
 * content and the first call's change bits, bit 0 forced on so the group recomposes.
 */
public final class LocaleRestarter implements ComposeFunction {
    public final String localeTag;
    public final RestartableLambda content;
    public final int changed;
    public final byte kind;

    public LocaleRestarter(String localeTag, RestartableLambda content, int changed, byte kind) {
        this.localeTag = localeTag;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LocaleProvider.ProvideLocale(this.localeTag, this.content, (Composer) p1,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
