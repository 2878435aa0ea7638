/*
 * Composable body run in a constraints scope that picks one of four arrangements of seven
 * caller-supplied content slots from the available width and aspect ratio, emitting nested layout
 * nodes through the composer. Every node follows one sequence: build a modifier and policy, read
 * the compound key hash and current locals, start a reusable node (created when inserting, reused
 * otherwise), set policy, locals, key hash and modifier, emit children, then close with end(true).
 * Each arrangement sits in its own replaceable group closed by end(false), and when shouldExecute
 * declines, the whole body is skipped.
 */
package unnamed;

public final class ShimmerPlaceholder implements ContentFn3 {
    /**
     * Slot lambdas are stored as given; each arrangement invokes them in a different order with
     * different arguments, and three arrangements also hand four of them to
     * UiScreensKt.controlPanel.
     */
    public final RestartableLambda titleSlot;
    public final RestartableLambda bodySlot;
    public final RestartableLambda iconSlot;
    public final RestartableLambda captionSlot;
    public final RestartableLambda buttonSlot;
    public final RestartableLambda switchSlot;
    public final RestartableLambda dividerSlot;

    public ShimmerPlaceholder(RestartableLambda titleSlot, RestartableLambda bodySlot, RestartableLambda iconSlot,
            RestartableLambda captionSlot, RestartableLambda buttonSlot, RestartableLambda switchSlot,
            RestartableLambda dividerSlot) {
        this.titleSlot = titleSlot;
        this.bodySlot = bodySlot;
        this.iconSlot = iconSlot;
        this.captionSlot = captionSlot;
        this.buttonSlot = buttonSlot;
        this.switchSlot = switchSlot;
        this.dividerSlot = dividerSlot;
    }

    /**
     * scope must be a ConstraintsScope, rawComposer a Composer and changedFlags an Integer, or the
     * casts fail; the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object rawComposer, Object changedFlags) {
        // Static ops and alignments are read once into locals; the four set ops are reused by
        // every node emitted below.
        Typography2 setModifierOp = Colors.setModifier;
        NodeProperty applyKeyHashOp = Colors.applyKeyHash;
        Typography2 setKeyHashOp = Colors.setKeyHash;
        Typography2 setLocalsOp = Colors.setLocals;
        Typography2 setMeasurePolicyOp = Colors.setMeasurePolicy;
        ConstraintsScope boxScope = (ConstraintsScope) scope;
        Composer composer = (Composer) rawComposer;
        int flags = (Integer) changedFlags;
        Theme colorsTheme = Colors.topAlignment;
        float desktop = UiScreensKt.desktopWidth;
        Spacing padding = Colors.verticalAlignment;
        Theme thumb = Colors.centerAlignment;
        HorizontalBias2 bias = Colors.horizontalAlignment;
        // zero and six are boxed once and reused as changed-flag arguments to the slots.
        Integer zero = 0;
        // getClass on a null scope throws NullPointerException, so a missing scope fails here
        // rather than inside layout.
        boxScope.getClass();
        Integer six = 6;
        // When bits 1 and 2 are both clear they are filled in from composer.changed(boxScope): 4
        // if it reports a change, 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // shouldExecute gets bit 0 of flags and whether flags & 0x13 differs from 18. Example:
        // flags 0 with an unchanged scope becomes 2, and 2 & 0x13 = 2 gives true; flags 18 gives
        // false, and skipToGroupEnd runs instead.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            float maxW = boxScope.getMaxWidth();
            float maxH = boxScope.getMaxHeight();
            // ratio drives the choice below. Example: 1200 by 800 gives 1.5, 900 by 600 also 1.5,
            // 600 by 650 about 0.92, 400 by 800 gives 0.5. A zero maxH gives infinity for a
            // positive maxW, or NaN when maxW is also zero; NaN fails every comparison and lands
            // in the last branch.
            float ratio = maxW / maxH;
            // The first arrangement needs this compare result against 1160 to be non-negative and
            // ratio above 1.2. Example: 900 by 600 has ratio 1.5, so if compare is negative it
            // falls to the second branch.
            int wideFlag = DimensionsHolder.compare(maxW, 1160.0F);
            Fill fill = Fill.INSTANCE;
            RestartableLambda titleS = this.titleSlot;
            RestartableLambda bodyS = this.bodySlot;
            RestartableLambda iconS = this.iconSlot;
            RestartableLambda captionS = this.captionSlot;
            RestartableLambda buttonS = this.buttonSlot;
            RestartableLambda switchS = this.switchSlot;
            RestartableLambda dividerS = this.dividerSlot;
            // The same node factory creates every node in all four arrangements.
            ContentSlot3 focusKey = FocusModifier.nodeFactory;
            if (wideFlag >= 0 && ratio > 1.2F) {
                // Wide screen: side column next to a weighted main column, all inside a scrolling row
                composer.startReplaceableGroup(-222551542);
                Modifier outerModifier = boxScope.align(Sizes.fillWidth(Sizes.maxWidth(fill, desktop), 1.0F), thumb);
                ColumnMeasurePolicy outerPolicy = SurfaceKt.surface(GameUtil.newDecayAnimation(16.0F), bias, composer, 6);
                int outerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap outerLocals = composer.currentCompositionLocalMap();
                Modifier outerApplied = Launcher.applyModifier(composer, outerModifier);
                ContentCaptureDummy.INSTANCE.getClass();
                // Creates the node through focusKey while the composer is inserting, otherwise
                // reuses the existing one; the four calls after it set measure policy, locals, key
                // hash and modifier in that order, the same order every node below uses.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, outerPolicy);
                NodeUpdater.set(setLocalsOp, composer, outerLocals);
                LanguageQualifier.updateKeyHash(outerHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, outerApplied);
                // Side column width is 31% of the smaller of maxW and desktopWidth. Example: maxW
                // 1200 with desktopWidth above it gives 1200 × 0.31 = 372; the same value goes to
                // bodyS at the end.
                float innerW = ((DimensionsHolder) ComposeUtils3.minOf(new DimensionsHolder(maxW), new DimensionsHolder(desktop))).value * 0.31F;
                // titleS is emitted inside the outer node ahead of the row, not inside either
                // column.
                titleS.invoke(composer, zero);
                // The row takes weight 1 within the outer node, scrolls with a remembered scroll
                // state and uses a box policy spaced by sectionSpacing.
                Modifier rowModifier = PackedValues.scrollable(Sizes.fillWidth(new WeightModifier(1.0F, false), 1.0F), PackedValues.rememberScroll(composer), 14);
                Box rowPolicy = BoxKt.box(GameUtil.newDecayAnimation(UiScreensKt.sectionSpacing), padding, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                Modifier rowApplied = Launcher.applyModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, rowPolicy);
                NodeUpdater.set(setLocalsOp, composer, rowLocals);
                LanguageQualifier.updateKeyHash(rowHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, rowApplied);
                // The side column gets the fixed innerW width rather than a weight.
                Modifier sideModifier = Sizes.width(fill, innerW);
                ColumnMeasurePolicy sidePolicy = SurfaceKt.surface(GameUtil.newDecayAnimation(12.0F), bias, composer, 6);
                int sideHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap sideLocals = composer.currentCompositionLocalMap();
                Modifier sideApplied = Launcher.applyModifier(composer, sideModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, sidePolicy);
                NodeUpdater.set(setLocalsOp, composer, sideLocals);
                LanguageQualifier.updateKeyHash(sideHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, sideApplied);
                // iconS gets a full-width decorated modifier and changed flag 6; captionS follows
                // in the same column.
                iconS.invoke(Launcher.decorated(Sizes.fillWidth(fill, 1.0F)), composer, six);
                captionS.invoke(composer, zero);
                // Closes the side column; the next node is its sibling inside the row.
                composer.end(true);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // The main column takes weight 1 through RowScopeInstance.
                Modifier mainModifier = rowScope.weight(fill, 1.0F);
                ColumnMeasurePolicy mainPolicy = SurfaceKt.surface(GameUtil.newDecayAnimation(16.0F), bias, composer, 6);
                int mainHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap mainLocals = composer.currentCompositionLocalMap();
                Modifier mainApplied = Launcher.applyModifier(composer, mainModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, mainPolicy);
                NodeUpdater.set(setLocalsOp, composer, mainLocals);
                LanguageQualifier.updateKeyHash(mainHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, mainApplied);
                // The toggle box spans the main column's width and holds two weighted columns, one
                // for switchS and one for dividerS.
                Modifier togglesModifier = Sizes.fillWidth(fill, 1.0F);
                Box togglesPolicy = BoxKt.box(GameUtil.newDecayAnimation(16.0F), padding, composer, 6);
                int togglesHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap togglesLocals = composer.currentCompositionLocalMap();
                Modifier togglesApplied = Launcher.applyModifier(composer, togglesModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, togglesPolicy);
                NodeUpdater.set(setLocalsOp, composer, togglesLocals);
                LanguageQualifier.updateKeyHash(togglesHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, togglesApplied);
                Modifier switchModifier = rowScope.weight(fill, 1.0F);
                ColumnMeasurePolicy switchPolicy = SurfaceKt.surface(GameUtil.newDecayAnimation(12.0F), bias, composer, 6);
                int switchHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap switchLocals = composer.currentCompositionLocalMap();
                Modifier switchApplied = Launcher.applyModifier(composer, switchModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, switchPolicy);
                NodeUpdater.set(setLocalsOp, composer, switchLocals);
                LanguageQualifier.updateKeyHash(switchHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, switchApplied);
                // visible is TRUE and is passed to switchS, dividerS and twice to buttonS.
                Boolean visible = Boolean.TRUE;
                switchS.invoke(visible, composer, six);
                composer.end(true);
                Modifier dividerModifier = rowScope.weight(fill, 1.0F);
                ColumnMeasurePolicy dividerPolicy = SurfaceKt.surface(GameUtil.newDecayAnimation(12.0F), bias, composer, 6);
                int dividerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap dividerLocals = composer.currentCompositionLocalMap();
                Modifier dividerApplied = Launcher.applyModifier(composer, dividerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, dividerPolicy);
                NodeUpdater.set(setLocalsOp, composer, dividerLocals);
                LanguageQualifier.updateKeyHash(dividerHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, dividerApplied);
                dividerS.invoke(visible, composer, six);
                // Closes the divider column.
                composer.end(true);
                // Closes the toggle box, so buttonS, with two TRUE values and changed flag 54, is
                // emitted in the main column after the toggles.
                composer.end(true);
                buttonS.invoke(visible, visible, composer, 54);
                // Closes the main column, then the row; bodyS is then emitted in the outer node
                // after the row.
                composer.end(true);
                composer.end(true);
                // bodyS receives innerW wrapped in a DimensionsHolder, the same width the side
                // column got.
                bodyS.invoke(new DimensionsHolder(innerW), composer, zero);
                // Closes the outer node, then the replaceable group.
                composer.end(true);
                composer.end(false);
            } else if (ratio > 1.2F) {
                // Landscape below the wide breakpoint: side column with the controls panel beside it
                composer.startReplaceableGroup(-222507756);
                FillSizeModifier fillSize = Sizes.fillSize;
                Modifier outerModifier = boxScope.align(Sizes.fillWidth(Sizes.maxWidth(fillSize, desktop), 1.0F), thumb);
                // Unlike the wide arrangement, the outer node uses a box policy with a 16-unit
                // ComposeUtils3Box arrangement instead of a column surface.
                Box outerPolicy = BoxKt.box(new ComposeUtils3Box(16.0F, true, new ByteStream((byte) 2)), padding, composer, 6);
                int outerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap outerLocals = composer.currentCompositionLocalMap();
                Modifier outerApplied = Launcher.applyModifier(composer, outerModifier);
                ContentCaptureDummy.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, outerPolicy);
                NodeUpdater.set(setLocalsOp, composer, outerLocals);
                LanguageQualifier.updateKeyHash(outerHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, outerApplied);
                // innerW here is the smaller of maxW and desktopWidth less 16, not a 31% share.
                float innerW = ((DimensionsHolder) ComposeUtils3.minOf(new DimensionsHolder(maxW), new DimensionsHolder(desktop))).value - 16.0F;
                float gap = maxH - UiScreensKt.smallPadding;
                DimensionsHolder available = new DimensionsHolder(gap);
                DimensionsHolder lowerBound = new DimensionsHolder(160.0F);
                DimensionsHolder upperFloor = new DimensionsHolder(160.0F);
                float remaining = innerW - UiScreensKt.wideWidth;
                // Side width is gap (maxH less smallPadding) clamped into 160..max(160, innerW −
                // wideWidth); the max keeps the upper bound at or above 160. Example: gap 300 with
                // innerW − wideWidth 250 gives 250; gap 100 gives 160; if innerW − wideWidth is
                // 120 the range collapses to 160..160.
                Modifier sideModifier = Sizes.width(fill, ((DimensionsHolder) RangeUtils.coerceIn(available, lowerBound, ComposeUtils3.maxOf(upperFloor, new DimensionsHolder(remaining)))).value).then(fillSize);
                ColumnMeasurePolicy sidePolicy = SurfaceKt.surface(new ComposeUtils3Box(12.0F, true, new ByteStream((byte) 2)), bias, composer, 6);
                int sideHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap sideLocals = composer.currentCompositionLocalMap();
                Modifier sideApplied = Launcher.applyModifier(composer, sideModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, sidePolicy);
                NodeUpdater.set(setLocalsOp, composer, sideLocals);
                LanguageQualifier.updateKeyHash(sideHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, sideApplied);
                titleS.invoke(composer, zero);
                // iconS fills the side column's width and takes weight 1 between titleS and
                // captionS.
                iconS.invoke(Sizes.fillWidth(fill, 1.0F).then(new WeightModifier(1.0F, true)), composer, zero);
                captionS.invoke(composer, zero);
                // Closes the side column; the main column follows as its sibling.
                composer.end(true);
                // The main column takes weight 1 and fills the remaining size.
                Modifier mainModifier = new WeightModifier(1.0F, true).then(fillSize);
                ColumnMeasurePolicy mainPolicy = SurfaceKt.surface(new ComposeUtils3Box(12.0F, true, new ByteStream((byte) 2)), bias, composer, 6);
                int mainHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap mainLocals = composer.currentCompositionLocalMap();
                Modifier mainApplied = Launcher.applyModifier(composer, mainModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, mainPolicy);
                NodeUpdater.set(setLocalsOp, composer, mainLocals);
                LanguageQualifier.updateKeyHash(mainHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, mainApplied);
                // controlPanel gets the caption, switch, divider and button slots with false and
                // changed flag 0.
                UiScreensKt.controlPanel(captionS, switchS, dividerS, buttonS, false, composer, 0);
                // bodyS gets null instead of a width in this and both remaining arrangements.
                bodyS.invoke(null, composer, six);
                composer.end(true);
                // Closes the main column, then the outer node, then the group.
                composer.end(true);
                composer.end(false);
            } else if (ratio >= 0.85F) {
                // Near-square: header box on top, controls panel below
                composer.startReplaceableGroup(-222474709);
                FillSizeModifier fillSize = Sizes.fillSize;
                // The outer column is capped at compactWidth and aligned with topAlignment instead
                // of centerAlignment.
                Modifier outerModifier = boxScope.align(Sizes.fillWidth(Sizes.maxWidth(fillSize, UiScreensKt.compactWidth), 1.0F), colorsTheme);
                ColumnMeasurePolicy outerPolicy = SurfaceKt.surface(new ComposeUtils3Box(10.0F, true, new ByteStream((byte) 2)), bias, composer, 6);
                int outerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap outerLocals = composer.currentCompositionLocalMap();
                Modifier outerApplied = Launcher.applyModifier(composer, outerModifier);
                ContentCaptureDummy.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, outerPolicy);
                NodeUpdater.set(setLocalsOp, composer, outerLocals);
                LanguageQualifier.updateKeyHash(outerHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, outerApplied);
                DimensionsHolder preferred = new DimensionsHolder(maxH * 0.32F);
                float minHeight = UiScreensKt.minHeaderHeight;
                // Header height is 32% of maxH clamped into minHeaderHeight..max(minHeaderHeight,
                // 40% of maxW), and this value, though named innerW, is used as a height. Example:
                // 650 by 700 gives preferred 224 and upper max(minHeaderHeight, 260), so with
                // minHeaderHeight at most 224 the header is 224.
                float innerW = ((DimensionsHolder) RangeUtils.coerceIn(preferred, new DimensionsHolder(minHeight), ComposeUtils3.maxOf(new DimensionsHolder(minHeight), new DimensionsHolder(0.4F * maxW)))).value;
                Modifier headerModifier = Sizes.height(Sizes.fillWidth(fill, 1.0F), innerW);
                Box headerPolicy = BoxKt.box(new ComposeUtils3Box(16.0F, true, new ByteStream((byte) 2)), padding, composer, 6);
                int headerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                Modifier headerApplied = Launcher.applyModifier(composer, headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, headerPolicy);
                NodeUpdater.set(setLocalsOp, composer, headerLocals);
                LanguageQualifier.updateKeyHash(headerHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, headerApplied);
                // iconS fills the header box with a decorated modifier and changed flag 6.
                iconS.invoke(Launcher.decorated(fillSize), composer, six);
                // The title and caption column is nested inside the header box after the icon,
                // with weight 1 and an 8-unit ComposeUtils3Box built with false and byte 3.
                Modifier sideModifier = new WeightModifier(1.0F, true).then(fillSize);
                ColumnMeasurePolicy sidePolicy = SurfaceKt.surface(new ComposeUtils3Box(8.0F, false, new ByteStream((byte) 3)), bias, composer, 6);
                int sideHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap sideLocals = composer.currentCompositionLocalMap();
                Modifier sideApplied = Launcher.applyModifier(composer, sideModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, sidePolicy);
                NodeUpdater.set(setLocalsOp, composer, sideLocals);
                LanguageQualifier.updateKeyHash(sideHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, sideApplied);
                titleS.invoke(composer, zero);
                captionS.invoke(composer, zero);
                composer.end(true);
                // Closes the title column, then the header box; the controls panel that follows is
                // emitted in the outer column after the header.
                composer.end(true);
                // Passes changed flag 2 here, where the landscape arrangement passes 0.
                UiScreensKt.controlPanel(captionS, switchS, dividerS, buttonS, false, composer, 2);
                bodyS.invoke(null, composer, six);
                composer.end(true);
                composer.end(false);
            } else {
                // Portrait: single narrow column
                composer.startReplaceableGroup(-222448566);
                FillSizeModifier fillSize = Sizes.fillSize;
                float narrow = UiScreensKt.narrowWidth;
                Modifier outerModifier = boxScope.align(Sizes.fillWidth(Sizes.maxWidth(fillSize, narrow), 1.0F), colorsTheme);
                ColumnMeasurePolicy outerPolicy = SurfaceKt.surface(new ComposeUtils3Box(10.0F, true, new ByteStream((byte) 2)), bias, composer, 6);
                int outerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap outerLocals = composer.currentCompositionLocalMap();
                Modifier outerApplied = Launcher.applyModifier(composer, outerModifier);
                ContentCaptureDummy.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, outerPolicy);
                NodeUpdater.set(setLocalsOp, composer, outerLocals);
                LanguageQualifier.updateKeyHash(outerHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, outerApplied);
                // Title comes first, ahead of the icon box.
                titleS.invoke(composer, zero);
                Modifier iconBoxModifier = Sizes.fillWidth(fill, 1.0F);
                // The icon box aligns its content with centerAlignment.
                BoxPolicy iconBoxPolicy = BoxPolicies.of(thumb, false);
                int iconBoxHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap iconBoxLocals = composer.currentCompositionLocalMap();
                Modifier iconBoxApplied = Launcher.applyModifier(composer, iconBoxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(focusKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicyOp, composer, iconBoxPolicy);
                NodeUpdater.set(setLocalsOp, composer, iconBoxLocals);
                LanguageQualifier.updateKeyHash(iconBoxHash, composer, setKeyHashOp, composer, applyKeyHashOp);
                NodeUpdater.set(setModifierOp, composer, iconBoxApplied);
                // The icon is square, sized to the smallest of maxW, narrowWidth and 32% of maxH.
                // Example: 400 by 800 gives min(400, min(narrowWidth, 256)), so 256 when
                // narrowWidth is at least 256.
                iconS.invoke(Sizes.size(fill, ((DimensionsHolder) ComposeUtils3.minOf(new DimensionsHolder(maxW), ComposeUtils3.minOf(new DimensionsHolder(narrow), new DimensionsHolder(maxH * 0.32F)))).value), composer, zero);
                composer.end(true);
                // Only this arrangement passes true to controlPanel.
                UiScreensKt.controlPanel(captionS, switchS, dividerS, buttonS, true, composer, 2);
                bodyS.invoke(null, composer, six);
                composer.end(true);
                composer.end(false);
            }
        } else {
            // Reached when shouldExecute returns false; none of the slots are invoked.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
