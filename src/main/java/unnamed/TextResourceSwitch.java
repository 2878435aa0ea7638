package unnamed;

/**
 * Each variant is a separate body. Variants 0 to 2 render a list item, 3 and 4 lay out with an
 * inset, 8 to 10 render content, and the rest return a string. Any variant above 27 falls to the
 * default level labels.
 */
public final class TextResourceSwitch implements ContentFn3 {
    public final byte variant;

    public TextResourceSwitch(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        EmptyAlignments emptyAlignments = EmptyAlignments.INSTANCE;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean shouldRun = false;
        switch (variant) {
            case 7: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer.startReplaceGroup(1096767693);
                String text = ComposerUtil.resolveString(booleanValue ? (StringResourceEntry) ThemeStyles.activeText.getValue() : (StringResourceEntry) ThemeStyles.inactiveText.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 13: {
                // The number is written in decimal with no resource lookup, so -7 gives "-7".
                // Variants 18, 19, 20 and 25 do the same.
                String text = String.valueOf(((Integer) obj).intValue());
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(1734367092);
                composer.end(false);
                return text;
            }
            default:
                // The bodies of the other variants (0-6, 8-12, 14-27 and the level-label
                // default) wait in TextResourceSwitchRest: nothing in the build creates them yet
                // (5 and 6 are made only by SwitchAction and ComposeLambdaFunction, which nothing
                // creates), and their classes and string holders are missing.
                throw new IllegalArgumentException("No TextResourceSwitch body for variant " + variant);
        }
    }
}
