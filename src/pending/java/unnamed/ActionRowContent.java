/*
 * Composes a padded outer column holding a row, then a width-limited scrolling inner column, then
 * leadingAction's content. The row shows label in the text colour of textStyle and an icon button
 * given icon. Each of the three layout nodes is opened with the same start, create-or-reuse and
 * set sequence, and end(true) closes them in reverse order of opening.
 */
package unnamed;

public final class ActionRowContent implements BinaryOperation {
    /**
     * Upper width bound requested by the caller, in dp; RuntimeHelpers.max combines it with a
     * height-based width before the inner column is limited.
     */
    public final float widthDp;
    public final LazyValue state;

    public final RestartableLambda leadingAction;
    public final RestartableLambda trailingAction;

    public final Colors textStyle;
    public final String label;

    public final ContentSlot3 icon;

    public ActionRowContent(float widthDp, LazyValue state, RestartableLambda leadingAction, Colors textStyle, String label, ContentSlot3 icon, RestartableLambda trailingAction) {
        this.widthDp = widthDp;
        this.state = state;
        this.leadingAction = leadingAction;
        this.textStyle = textStyle;
        this.label = label;
        this.icon = icon;
        this.trailingAction = trailingAction;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        // Passed as the change flags to both action lambdas.
        Integer zero = 0;

        // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2; for
        // example changed 2 gives 0 and false, and changed 1 gives 1 and true. When it returns
        // false, the else branch calls skipToGroupEnd instead of composing anything.
        if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
            Modifier paddedModifier = ArrayUtilsKt.padding(Identity.INSTANCE, 10.0F);

            SpacedAlignedArrangement columnArrangement = new SpacedAlignedArrangement(6.0F, true, new PieceFunction((byte) 3));

            MeasurePolicy columnPolicy = LayoutHelper.measure(
                    columnArrangement, LocalKeys.COLUMN_ALIGNMENT, composer, 6
            );

            // Each node's key hash, composition locals and resolved modifier are read before
            // startReusableNode, then written into the node as measure policy, locals, key hash
            // and modifier, in the same order for all three nodes.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();

            Modifier resolvedModifier = Geometry.resolve(composer, paddedModifier);

            NodeFactory factory = NodeFactories.CONSTRUCTOR;
            Surfaces.INSTANCE.getClass();
            composer.startReusableNode();

            // A node is created only while the composer is inserting; otherwise the existing node
            // is reused, and the setters that follow run on both paths.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            Require.set(LocalKeys.SET_LOCALS, composer, locals);

            Integer hashValue = hashCode;
            Require.set(LocalKeys.SET_KEY_HASH, composer, hashValue);
            Require.applyKeyHash(composer, LocalKeys.APPLY_KEY_HASH);

            Require.set(LocalKeys.SET_MODIFIER, composer, resolvedModifier);

            RowPolicy rowPolicy = RowImpl.createRow(
                    ArrayUtilsKt.EMPTY, LocalKeys.ROW_ALIGNMENT, composer, 48
            );

            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();

            Modifier rowModifier = Geometry.resolve(composer, Identity.INSTANCE);

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.SET_MEASURE_POLICY, composer, rowPolicy);
            Require.set(LocalKeys.SET_LOCALS, composer, rowLocals);

            // setInt does the key-hash set and apply that the outer node did with two separate
            // calls.
            LocaleFactory.setInt(rowHash, composer, LocalKeys.SET_KEY_HASH, composer, LocalKeys.APPLY_KEY_HASH);

            Require.set(LocalKeys.SET_MODIFIER, composer, rowModifier);

            long color = textStyle.text;

            Text.draw(
                    label,
                    new TextStyleInfo(1.0F, true),
                    color,
                    0L,
                    null, null, null,
                    0L, null, 0L, 0,
                    false, 1, 0,
                    null, TextDefaults.BODY_STYLE,
                    composer,
                    0, 12607488, 114680
            );

            // The icon button's description text comes from a string resource resolved in this
            // composition.
            Resources res = Strings.resource;

            ResourceEntry resourceEntry = (ResourceEntry) res.getValue();
            String desc = ComposeUiUtils.resolveStringResource(resourceEntry, composer);

            SettingsComponentsKt.IconButton(
                    28.0F, 390, 24, icon,
                    composer,
                    ToolIcon.Remove, desc, false, false
            );

            // Closes the row node; the group that follows wraps only the density and window reads.
            composer.end(true);
            composer.startGroup(-227238014);

            Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
            WindowMetrics window = (WindowMetrics) composer.consume(CompositionLocals.LOCAL_WINDOW);
            // Only the low 32 bits of packedSize are used, as the height that toDp converts.
            int height = (int) (window.packedSize() & 0xFFFFFFFFL);

            float pixels = density.toDp(height);

            composer.end(false);

            TextStyleInfo bandStyle = new TextStyleInfo(1.0F, false);

            Dp requestedWidth = new Dp(widthDp);
            // The height-based width is 22% of the height in dp, raised to 110 when smaller: 600
            // dp gives 132, and 400 dp gives 88, which becomes 110.
            Dp scaledWidth = new Dp(pixels * 0.22F);
            Dp floorWidth = new Dp(110.0F);

            Dp maxWidth = (Dp) RuntimeHelpers.max(requestedWidth, scaledWidth.compareTo(floorWidth) < 0 ? floorWidth : scaledWidth);

            float maxDp = maxWidth.value;
            // Minimum width 0, maximum the computed bound.
            Modifier widthModifier = SizeModifiers.limitWidth(bandStyle, 0.0F, maxDp, 1);
            Modifier sizedModifier = ArrayUtilsKt.withScroll(widthModifier, state, true);

            SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(6.0F, true, new PieceFunction((byte) 3));
            MeasurePolicy innerPolicy = LayoutHelper.measure(
                    arrangement, LocalKeys.COLUMN_ALIGNMENT, composer, 6
            );

            int innerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();

            Modifier innerModifier = Geometry.resolve(composer, sizedModifier);

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.SET_MEASURE_POLICY, composer, innerPolicy);
            Require.set(LocalKeys.SET_LOCALS, composer, innerLocals);

            LocaleFactory.setInt(innerHash, composer, LocalKeys.SET_KEY_HASH, composer, LocalKeys.APPLY_KEY_HASH);
            Require.set(LocalKeys.SET_MODIFIER, composer, innerModifier);

            // trailingAction is composed inside the inner column, whose end(true) must come before
            // leadingAction so that leadingAction lands in the outer column; the final end(true)
            // closes the outer column.
            this.trailingAction.invoke(composer, zero);
            composer.end(true);

            this.leadingAction.invoke(composer, zero);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
