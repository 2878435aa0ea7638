/*
 * Composes one layout node sized from fixed 40 and 24 dp bounds plus the stored size, then runs
 * the stored lambda with the stored colour and a body-small text style provided as composition
 * locals. The invoke method gets a Composer and an integer of flags, and either builds the node or
 * skips the whole group. When it builds, the order matters: the modifier and measure policy are
 * prepared, a reusable node is opened, the node's setters are applied, the text style is resolved
 * from the typography local, the content runs, and the node is closed. All three fields are final
 * and set only by the constructor.
 */
package unnamed;

public final class IconPainter implements BinaryOperation {
    public final long color;
    /**
     * Despite its type name, this is the lambda run as content inside provideLocals, not a
     * Modifier.
     */
    public final RestartableLambda modifier;
    /**
     * Passed as the third bound to sizeIn, after the fixed 40 and 24.
     */
    public final float size;

    /**
     * The parameter order (size, colour, content) differs from the field declaration order.
     */
    public IconPainter(float f, long colour, RestartableLambda effect) {
        this.size = f;
        this.color = colour;
        this.modifier = effect;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Worked example: intValue 3 gives shouldExecute(1, true), and intValue 2 gives
        // shouldExecute(0, false).
        int intValue = ((Number) obj2).intValue();
        // Composes when the flag bits allow it; otherwise the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ModifierElement element = IconPainterDefaults.ELEMENT;
            // Read once into a local so that sizeIn receives the stored value.
            float f3 = this.size;
            // Size bounds 40 and 24 dp, this.size, and NaN, which leaves the last bound unset.
            Modifier sizedModifier = ArrayUtilsKt.then(SizeModifiers.sizeIn(ModifierCompanion.INSTANCE, 40.0f, 24.0f, f3, Float.NaN), IconPainterDefaults.ELEMENT);
            // Box measure policy anchored at TOP_START; it is stored on the node only after the
            // node exists.
            MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(LocalKeys.TOP_START, false);
            // The key hash and the composition locals are captured before startReusableNode, so
            // they describe the caller's position rather than the new node.
            int keyHash = ArrayUtilsKt.compositeKeyHash(composer);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            // The modifier chain is materialized against the composer before the node is opened,
            // and the result is stored on the node further down.
            Modifier materialized = Geometry.materializeModifier(composer, sizedModifier);
            ComposeUiNode.Companion.getClass();
            // Must come before createNode or useNode and be paired with composer.end(true) once
            // the content has run.
            composer.startReusableNode();
            // A new layout node is created while inserting; otherwise the existing one is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Each setter needs a node that was just created or reused, so these calls cannot move
            // above the insert branch.
            Require.set(LocalKeys.SET_MEASURE_POLICY, composer, measurePolicy);
            Require.set(LocalKeys.SET_LOCALS, composer, locals);
            ByteSemanticsFactory byteSemanticsFactory = LocalKeys.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insert or when it differs from the remembered one.
            if (composer.inserting || !CollectionUtils.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                // keyHash is passed twice, once as the value to store and once as the value to
                // remember for the next comparison.
                LocaleFactory.applyKeyHash(keyHash, composer, keyHash, byteSemanticsFactory);
            }
            Require.set(LocalKeys.SET_MODIFIER, composer, materialized);
            TypographyKey typographyKey = ProfileUtils.bodySmallTypography;
            // The typography is read from the composition local on every composition, so a change
            // to the provided typography alters the chosen style.
            NewObject typography = (NewObject) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
            TextStyle textStyle;
            // The ordinal must follow the declaration order of the typography keys. With
            // bodySmallTypography this resolves to bodySmall, and an unknown ordinal throws.
            switch (typographyKey.ordinal()) {
                case 0:
                    textStyle = typography.displayLarge;
                    break;
                case 1:
                    textStyle = typography.displayMedium;
                    break;
                case 2:
                    textStyle = typography.displaySmall;
                    break;
                case 3:
                    textStyle = typography.headlineLarge;
                    break;
                case 4:
                    textStyle = typography.headlineMedium;
                    break;
                case 5:
                    textStyle = typography.headlineSmall;
                    break;
                case 6:
                    textStyle = typography.titleLarge;
                    break;
                case 7:
                    textStyle = typography.titleMedium;
                    break;
                case 8:
                    textStyle = typography.titleSmall;
                    break;
                case 9:
                    textStyle = typography.bodyLarge;
                    break;
                case 10:
                    textStyle = typography.bodyMedium;
                    break;
                case 11:
                    textStyle = typography.bodySmall;
                    break;
                case 12:
                    textStyle = typography.labelLarge;
                    break;
                case 13:
                    textStyle = typography.labelMedium;
                    break;
                case 14:
                    textStyle = typography.labelSmall;
                    break;
                case 15:
                    textStyle = typography.displayLargeEmphasized;
                    break;
                case 16:
                    textStyle = typography.displayMediumEmphasized;
                    break;
                case 17:
                    textStyle = typography.displaySmallEmphasized;
                    break;
                case 18:
                    textStyle = typography.headlineLargeEmphasized;
                    break;
                case 19:
                    textStyle = typography.headlineMediumEmphasized;
                    break;
                case 20:
                    textStyle = typography.headlineSmallEmphasized;
                    break;
                case 21:
                    textStyle = typography.titleLargeEmphasized;
                    break;
                case 22:
                    textStyle = typography.titleMediumEmphasized;
                    break;
                case 23:
                    textStyle = typography.titleSmallEmphasized;
                    break;
                case 24:
                    textStyle = typography.bodyLargeEmphasized;
                    break;
                case 25:
                    textStyle = typography.bodyMediumEmphasized;
                    break;
                case 26:
                    textStyle = typography.bodySmallEmphasized;
                    break;
                case 27:
                    textStyle = typography.labelLargeEmphasized;
                    break;
                case 28:
                    textStyle = typography.labelMediumEmphasized;
                    break;
                case 29:
                    textStyle = typography.labelSmallEmphasized;
                    break;
                default:
                    PieceFunction.throwNotImplemented();
                    return null;
            }
            // The content receives this colour and the chosen text style as composition locals.
            Gradients.provideLocals(new ProvidedValue[]{ContentColors.LOCAL.provides(new Color2(this.color)), TextStyles.LOCAL.provides(textStyle)}, this.modifier, composer, 8);
            // Closes the node opened by startReusableNode above.
            composer.end(true);
        } else {
            // When skipped, none of the node setters or the content run, so the node keeps what it
            // was given on the last composition.
            composer.skipToGroupEnd();
        }
        return xk2.a;
    }
}
