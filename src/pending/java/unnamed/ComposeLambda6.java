/*
 * A composable lambda whose kind byte picks one of three bodies: 0 lays out content inside a node
 * sized from a packed size, 1 shows a formatted duration as coloured text, and any other kind
 * draws a tinted icon. Each body casts its captured object, reads the long argument, and takes the
 * composer and changed flags from the two invoke arguments. Every path returns the unit value.
 */
package unnamed;

public final class ComposeLambda6 implements ComposeFunction {

    public final byte kind;

    public final long argument;
    public final Object captured;

    /**
     * The third argument is ignored; this constructor always builds kind 2, the icon body, with
     * size as the argument and content as the captured lambda.
     */
    public ComposeLambda6(long size, ComposeFunction content, int ignored) {
        kind = 2;
        argument = size;
        captured = content;
    }

    public ComposeLambda6(long argument, Object captured, byte kind) {
        this.kind = kind;
        this.argument = argument;
        this.captured = captured;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        long argument = this.argument;
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) captured;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The low bits of the changed flags decide whether the body runs; otherwise the
                // composer skips to the end of the group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Any value other than this constant is read as a packed width and height; the
                    // constant itself selects the unsized branch below.
                    if (argument !=  9205357640488583168L) {
                        composer.startReplaceableGroup(-1244013944);
                        modifier = Sizes.sizeIn(modifier, PackedSize.width(argument), PackedSize.height(argument), 0.0f, 0.0f, 12);
                        TextAlign alignment = Divider.align(Colors.CENTER, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap measurePolicy = composer.currentCompositionLocalMap();
                        Modifier modifierC = Launcher.wrap(composer, modifier);
                        ThemeHolder themeAmbient = ThemeHolder.THEME;
                        themeAmbient.getClass();
                        // The node is created while the composer is inserting and reused
                        // otherwise; the setters that follow push alignment, composition locals,
                        // key hash and modifier onto it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(FocusModifier.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        Integer boxedHash = keyHash;
                        NodeUpdater.set(Colors.SET_ALIGNMENT, composer, alignment);
                        NodeUpdater.set(Colors.SET_MEASURER, composer, measurePolicy);
                        NodeUpdater.set(Colors.SET_HASH, composer, boxedHash);
                        NodeUpdater.reconcile(composer, Colors.SET_CONTENT);
                        NodeUpdater.set(Colors.SET_MODIFIER, composer, modifierC);
                        ContentBody.render(0, 1, composer, null);
                        // Closes the node first and then the replaceable group opened above, so
                        // each start is paired with its end.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1243644858);
                        // The unsized path renders the content with the captured modifier
                        // directly, without a wrapping node.
                        ContentBody.render(0, 0, composer, modifier);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ColorScheme colorScheme = (ColorScheme) captured;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String formatDuration = DurationFormatKt.formatDuration(argument, composer);
                    // Negative durations use the "bad" colour.
                    TextKt.styledText(formatDuration, null,
                            argument < 0L ? colorScheme.bad : colorScheme.textDim, 0L, null, null, null, 0L, null, 0L,
                            0, false, 1, 0, null, TextStyles.DEFAULT,
                            composer, 0, 12607488, 114682);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                ComposeFunction composableLambda = (ComposeFunction) captured;
                Composer composer = (Composer) composerArg;
                // Passes changed flags built from 1 and ignores the incoming changedArg.
                TextFieldUtils.tintedIcon(argument, composableLambda, composer, ComposerUtil.changedFlags(1));

        }
        return unit;
    }
}
