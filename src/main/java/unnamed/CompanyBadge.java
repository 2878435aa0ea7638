package unnamed;

/**
 * A company's badge beside its name in the town panel's ratings and on its card in the companies
 * overlay: the briefcase icon in tint, or dimmed for a slot with no company (tint null).
 */
public final class CompanyBadge implements ComposeFunction {
    public final Color2 tint;

    public CompanyBadge(Color2 tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            long color = this.tint != null ? this.tint.value : ((ColorScheme) composer.consume(ThemeLocals.colors)).textDim;
            PageUiKt.Icon(ToolIcon.Briefcase, color, Sizes.size(Fill.INSTANCE, 20.0F), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
