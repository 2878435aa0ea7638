package unnamed;

import java.util.Arrays;

/**
 * Runs one of several composable bodies chosen by kind. first and second hold that body's captured
 * values, and their types differ per kind, so a kind paired with other types fails with
 * ClassCastException on the casts below.
 */
public final class DispatchLambda2 implements ThreeArgFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchLambda2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 6 takes a modifier, the composer and the changed-bits mask; kind 5 one object and two
     * ints. Both return Unit.
     */
    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Identity identity = Identity.INSTANCE;
        Object emptyMarker = Composer.EMPTY;
        xk2 unit = xk2.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 5: {
                String template = (String) first;
                StateHolder stateHolder = (StateHolder) second;
                Placeholder placeholder = (Placeholder) obj;
                Object[] args = new Object[1];
                int intValue8 = ((Integer) obj2).intValue();
                int intValue9 = ((Integer) obj3).intValue();
                // Both ints are divided by one million and printed with one decimal, so 2,500,000
                // becomes "2.5". String.format uses the default locale, so the separator may be a
                // comma.
                args[0] = intValue8 / 1000000.0d;
                // "%1" in the template takes the first value and "%2" the second.
                stateHolder.setValue(TextUtil.replace(TextUtil.replace(template, "%1", String.format("%.1f", Arrays.copyOf(args, 1))), "%2", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(intValue9 / 1000000.0d)}, 1))));
                return unit;
            }
            case 6: {
                // An industry's icon in the goal editor's list (TownPanelContent).
                Anchor anchor = (Anchor) second;
                Modifier drawModifier = (Modifier) obj;
                Composer composer6 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                drawModifier.getClass();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer6.changed(drawModifier) ? 4 : 2;
                }
                if (composer6.shouldExecute(intValue10 & 1, (intValue10 & 19) != 18)) {
                    // The factory icon in the industry art's colour; the stand-in art draws every
                    // industry type alike (PixelBuffer), so the colour is the theme's text colour.
                    ColorScheme colors = (ColorScheme) composer6.consume(ThemeLocals.colors);
                    PageUiKt.Icon(ToolIcon.Factory, colors.text, drawModifier, composer6, (intValue10 << 6) & 896);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Kinds 0 to 4, 7, 8 and the default (pickers, swatches, font spans and a
                // selection cursor of another version) wait in DispatchLambda2Rest: nothing live
                // makes them.
                throw new IllegalStateException("DispatchLambda2 kind " + kind + " is in DispatchLambda2Rest");
        }
    }
}
