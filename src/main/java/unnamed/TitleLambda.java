package unnamed;

/**
 * An industry type's icon in the industries overlay (ContentLambda7 kind 4), drawn in the modifier
 * it is handed: kind 2 leads a type's row in the add list, kind 3 heads the type's group of
 * industries. The stand-in art draws every industry type alike (PixelBuffer), so both draw the
 * kit's factory icon in the theme's text colour.
 */
public final class TitleLambda implements ThreeArgFunction {
    public final SeasonInfo type;
    public final byte kind;

    public TitleLambda(SeasonInfo type, byte kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            PageUiKt.Icon(ToolIcon.Factory, colors.text, modifier, composer, (changed << 6) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
