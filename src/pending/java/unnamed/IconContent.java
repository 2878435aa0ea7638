/*
 * Composable content body that emits one layout node. A modifier sized from $size with the default
 * background, an alignment measure policy and the composition local map are set on that node. The
 * $tint color and a typography style chosen by ordinal are then handed with $shape to the
 * provideValues call before the node ends. When the composer reports that no execution is needed,
 * the group is skipped instead.
 */
package unnamed;

public final class IconContent implements ComposeFunction {
    public IconContent(float size, long tint, RestartableLambda shape) {
        super();
        $size = size;
        $tint = tint;
        $shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer)obj;
        // Bit 0 of changed goes through as the first flag. The second flag is false only when the
        // low two bits are exactly 2, as with changed = 6, since 6 & 3 = 2.
        int changed = ((Number)obj1).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object defaultColor = ColorDefaults.DefaultColor;
            float f = $size;
            Modifier modifier = DirectionTables.background(Sizes.sizeIn(Fill.INSTANCE, 40F, 24F, f, Float.NaN), ColorDefaults.DefaultColor);
            Object measurePolicy = Divider.createAlignment(Colors.DEFAULT_ALIGNMENT, false);
            // Captured before the node is started and compared with the node's stored hash below.
            int i = DirectionTables.currentCompositeKeyHash(composer);
            Object localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Launcher.applyModifier(composer, modifier);
            // Dereferences THEME, so a null value fails with NullPointerException before any node
            // is started.
            ThemeHolder.THEME.getClass();
            composer.startReusableNode();
            // A node is created only while inserting; otherwise the existing node is reused, and
            // the setters below apply to whichever node is current.
            if (composer.inserting)
                composer.createNode(FocusModifier.FACTORY);
            else
                composer.useNode();
            NodeUpdater.set(Colors.SET_ALIGNMENT, composer, measurePolicy);
            NodeUpdater.set(Colors.SET_MEASURER, composer, localMap);
            // The key-hash setter runs on insertion or when the stored hash differs from i, so an
            // unchanged node keeps its value without a write.
            if (composer.inserting || !ComposeUtils3.objectsEqual(composer.getCompoundKeyHash(), Integer.valueOf(i))) {
                LanguageQualifier.updateCompositeKey(i, composer, i, Colors.SET_COMPOSITE_KEY_HASH);
            }
            NodeUpdater.set(Colors.SET_MODIFIER, composer, materialized);
            Enum styleKey = MiscUtils.bodySmallStyle;
            Typography typography = (Typography)composer.consume(LocalTypography.Local);
            Object style;
            // Maps the ordinal of bodySmallStyle onto the matching Typography field, in thirty
            // cases from 0 to 29. Any other ordinal calls throwUnsupported and returns null.
            switch (styleKey.ordinal()) {
            case 0: // '\0'
                style = typography.bodyLarge;
                break;

            case 1: // '\001'
                style = typography.bodyMedium;
                break;

            case 2: // '\002'
                style = typography.bodySmall;
                break;

            case 3: // '\003'
                style = typography.displayLarge;
                break;

            case 4: // '\004'
                style = typography.displayMedium;
                break;

            case 5: // '\005'
                style = typography.displaySmall;
                break;

            case 6: // '\006'
                style = typography.headlineLarge;
                break;

            case 7: // '\007'
                style = typography.headlineMedium;
                break;

            case 8: // '\b'
                style = typography.headlineSmall;
                break;

            case 9: // '\t'
                style = typography.labelLarge;
                break;

            case 10: // '\n'
                style = typography.labelMedium;
                break;

            case 11: // '\013'
                style = typography.labelSmall;
                break;

            case 12: // '\f'
                style = typography.titleLarge;
                break;

            case 13: // '\r'
                style = typography.titleMedium;
                break;

            case 14: // '\016'
                style = typography.titleSmall;
                break;

            case 15: // '\017'
                style = typography.bodyLargeEmphasized;
                break;

            case 16: // '\020'
                style = typography.bodyMediumEmphasized;
                break;

            case 17: // '\021'
                style = typography.bodySmallEmphasized;
                break;

            case 18: // '\022'
                style = typography.displayLargeEmphasized;
                break;

            case 19: // '\023'
                style = typography.displayMediumEmphasized;
                break;

            case 20: // '\024'
                style = typography.displaySmallEmphasized;
                break;

            case 21: // '\025'
                style = typography.headlineLargeEmphasized;
                break;

            case 22: // '\026'
                style = typography.headlineMediumEmphasized;
                break;

            case 23: // '\027'
                style = typography.headlineSmallEmphasized;
                break;

            case 24: // '\030'
                style = typography.labelLargeEmphasized;
                break;

            case 25: // '\031'
                style = typography.labelMediumEmphasized;
                break;

            case 26: // '\032'
                style = typography.labelSmallEmphasized;
                break;

            case 27: // '\033'
                style = typography.titleLargeEmphasized;
                break;

            case 28: // '\034'
                style = typography.titleMediumEmphasized;
                break;

            case 29: // '\035'
                style = typography.titleSmallEmphasized;
                break;

            default:
                Failures.throwUnsupported();
                return null;
            }
            // Two values are provided: the tint wrapped in Color2 through
            // ProvidableLocal.instance, and the chosen style.
            qv.provideValues(new ProvidedValue[] {
                ProvidableLocal.instance.provides(new Color2($tint)), df2.a.provides(style)
            }, $shape, composer, 8);
            // Closes the node opened by startReusableNode above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return xk2.a;
    }

    /**
     * Passed as one of the sizeIn bounds, alongside 40F and 24F.
     */
    public final float $size;
    /**
     * Packed color value, wrapped in Color2 when provided.
     */
    public final long $tint;
    public final RestartableLambda $shape;
}
