package unnamed;

import java.util.List;
import java.util.Set;

/**
 * The first commit's ComposeLambda bodies that nothing live creates yet (kind 3 is made only by
 * ComposeContent, which only SharedUtilsRest creates; kinds 0 and 1 by nothing) and whose classes the build
 * doesn't have: another version's tile caches, layout scopes and content callbacks. Each moves back once its
 * classes exist; until then ComposeLambda takes kind 2 (the map draw pass) and its default.
 */
public final class ComposeLambdaRest implements ContentFn3 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambdaRest(byte kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object, Object object2, final Object o) {
        byte kind = this.kind;
        ContentSlot3 nodeFactory = NodeFactories.DEFAULT;
        Fill base = Fill.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                final TileCache tileCache = (TileCache) first;
                final WorldMap map = (WorldMap) second;
                final ContentCallback callback = (ContentCallback) third;
                final LayoutScope scope = (LayoutScope) object;
                final Composer composer = (Composer) object2;
                int changed = (Integer) o;
                // Bits 2 and 4 report whether the first argument changed. When neither is set the
                // caller did not know, so the composer is asked and records 4 for changed or 2 for
                // unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The body may be skipped only when the masked bits equal 18, meaning bits 2 and
                // 16 are set and bit 1 is clear. For example, changed = 18 gives 18 & 0x13 = 18
                // and allows a skip, while changed = 20 gives 16 and forces execution.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The tile cache is provided as a local for the nested slot content built from
                    // scope, map and callback.
                    TextFieldKt.provideLocal(PageUiKt.local.provides(tileCache),
                            ComposableLambdas.rememberComposableLambda(-990047033, new ComposeSlot(scope, map, callback, (byte) 1), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // index selects the same position in icons and labels, so both lists need an entry
                // there or get throws IndexOutOfBoundsException.
                final List icons = (List) first;
                final ItemStyle style = (ItemStyle) second;
                final List labels = (List) third;
                final int index = (Integer) object;
                final Composer composer = (Composer) object2;
                int changed = (Integer) o;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(index) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    VerticalAlignment alignment = Colors.verticalCenter;
                    // Icon and label sit in one row, 8 apart and centred vertically.
                    RowMeasurePolicy rowPolicy = Rows.measurePolicy(new Spacing(8.0F, true, new Logger((byte) 2)), alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    UiModifier materialized = Launcher.materialize(composer, base);
                    // Node emission keeps a fixed order. Start the reusable node, create it when
                    // inserting or reuse the existing one otherwise, then set measure policy,
                    // locals, key hash and modifier, emit the children, and close the node with
                    // endBlock(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ConnectorRules.set(Colors.setMeasurePolicy, composer, rowPolicy);
                    ConnectorRules.set(Colors.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    ConnectorRules.set(Colors.setCompositeKey, composer, keyHashValue);
                    ConnectorRules.applyKeyHash(composer, Colors.setKeyHash);
                    ConnectorRules.set(Colors.setModifier, composer, materialized);
                    IconViews.icon((IconSource) icons.get(index), style.iconTint, Sizing.size(base, 20.0F), composer, 384);
                    TextViews.text(StringResources.resolve((TextResource) labels.get(index), composer), null, style.textColor, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, TextStyles.body, composer, 0, 12582912, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final NodeSetter setModifier = Colors.setModifier;
                final KeySetter setKeyHash = Colors.setKeyHash;
                final NodeSetter setCompositeKey = Colors.setCompositeKey;
                final NodeSetter setLocals = Colors.setLocals;
                final NodeSetter setMeasurePolicy = Colors.setMeasurePolicy;
                final ComposeFunction sideContent = (ComposeFunction) first;
                final ComposeFunction mainContent = (ComposeFunction) second;
                final MenuEvent event = (MenuEvent) third;
                final ConstraintsScope scope = (ConstraintsScope) object;
                final Composer composer = (Composer) object2;
                int changed = (Integer) o;
                // Every child content below receives the same changed value 6.
                Integer contentChanged = 6;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    float maxWidth = scope.maxWidth();
                    Set entries = UiComponents.entries;
                    // A maximum width of 720 or more selects the row layout. Anything narrower
                    // stacks the contents in a column.
                    if (Dimensions.compare(maxWidth, 720.0F) >= 0) {
                        // wide layout: both contents side by side in a row
                        composer.startReplaceGroup(1563098092);
                        // The outer row puts 16 between children. Its first child is a box
                        // weighted 1 that holds the main content, and the side content follows
                        // directly in the row.
                        RowMeasurePolicy rowPolicy = Rows.measurePolicy(new Spacing(16.0F, true, new Logger((byte) 2)), Colors.verticalCenter, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = Launcher.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ConnectorRules.set(setMeasurePolicy, composer, rowPolicy);
                        ConnectorRules.set(setLocals, composer, locals);
                        NodeUpdates.setCompositeKey(keyHash, composer, setCompositeKey, composer, setKeyHash);
                        ConnectorRules.set(setModifier, composer, materialized);
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        Alignment2 boxPolicy = Divider.boxPolicy(Colors.topStart, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                        UiModifier boxModifier = Launcher.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ConnectorRules.set(setMeasurePolicy, composer, boxPolicy);
                        ConnectorRules.set(setLocals, composer, boxLocals);
                        NodeUpdates.setCompositeKey(boxKeyHash, composer, setCompositeKey, composer, setKeyHash);
                        ConnectorRules.set(setModifier, composer, boxModifier);
                        // The endBlock(true) after the main content closes the box, so the side
                        // content lands beside it in the row.
                        mainContent.invoke(composer, contentChanged);
                        composer.end(true);
                        sideContent.invoke(composer, contentChanged);
                        composer.end(true);
                        // Closes the wide branch's replace group; the two preceding endBlock(true)
                        // calls closed the box and the row.
                        composer.end(false);
                    } else {
                        // narrow layout: contents stacked in a column
                        composer.startReplaceGroup(-1057947632);
                        // The column puts 8 between children and aligns them to the start
                        // horizontally.
                        ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new Spacing(8.0F, true, new Logger((byte) 2)), Colors.horizontalStart, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = Launcher.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ConnectorRules.set(setMeasurePolicy, composer, columnPolicy);
                        ConnectorRules.set(setLocals, composer, locals);
                        NodeUpdates.setCompositeKey(keyHash, composer, setCompositeKey, composer, setKeyHash);
                        ConnectorRules.set(setModifier, composer, materialized);
                        mainContent.invoke(composer, contentChanged);
                        // In the narrow layout the side content appears below the main content
                        // only when there is no event. Otherwise an empty replace group with its
                        // own key keeps the group structure balanced.
                        if (event == null) {
                            composer.startReplaceGroup(758331941);
                            UiModifier fillModifier = Sizing.fill(base, 1.0F);
                            Alignment2 boxPolicy = Divider.boxPolicy(Colors.center, false);
                            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                            UiModifier boxModifier = Launcher.materialize(composer, fillModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ConnectorRules.set(setMeasurePolicy, composer, boxPolicy);
                            ConnectorRules.set(setLocals, composer, boxLocals);
                            NodeUpdates.setCompositeKey(boxKeyHash, composer, setCompositeKey, composer, setKeyHash);
                            ConnectorRules.set(setModifier, composer, boxModifier);
                            sideContent.invoke(composer, contentChanged);
                            composer.end(true);
                        } else {
                            composer.startReplaceGroup(2033528651);
                        }
                        // Closes, in order, the inner replace group from either branch, the column
                        // node and the outer replace group.
                        composer.end(false);
                        composer.end(true);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final WorldMap map = (WorldMap) second;
                final CameraController camera = (CameraController) first;
                final ComposeFunction drawBlock = (ComposeFunction) third;
                final CanvasScope scope = (CanvasScope) object;
                final float offsetX = (Float) object2;
                final float offsetY = (Float) o;
                final DrawPass pass = new DrawPass(map, camera, camera.anchor);
                pass.offsetX = offsetX;
                pass.offsetY = offsetY;
                drawBlock.invoke(scope, pass);
                return unit;
            }
            default: {
                final ComposeFunction leading = (ComposeFunction) first;
                final ComposeFunction middle = (ComposeFunction) second;
                final ComposeFunction trailing = (ComposeFunction) third;
                final ConstraintsScope scope = (ConstraintsScope) object;
                final Composer composer = (Composer) object2;
                int changed = (Integer) o;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    float maxWidth = scope.maxWidth();
                    Set entries = UiComponents.entries;
                    // Same 720 threshold as kind 3. Wide screens split a row by weight, while
                    // narrow ones use a single full-width container.
                    if (Dimensions.compare(maxWidth, 720.0F) >= 0) {
                        // wide layout: weighted row
                        composer.startReplaceGroup(507517662);
                        RowMeasurePolicy rowPolicy = Rows.measurePolicy(new Spacing(24.0F, true, new Logger((byte) 2)), Colors.verticalTop, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = Launcher.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ConnectorRules.set(Colors.setMeasurePolicy, composer, rowPolicy);
                        ConnectorRules.set(Colors.setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        ConnectorRules.set(Colors.setCompositeKey, composer, keyHashValue);
                        ConnectorRules.applyKeyHash(composer, Colors.setKeyHash);
                        ConnectorRules.set(Colors.setModifier, composer, materialized);
                        // Weights must be greater than zero and are capped at Float.MAX_VALUE.
                        // 0.56 and 0.44 add up to 1, so the leading container gets 56 % of the
                        // weighted row width and the middle and trailing pair gets 44 %.
                        float weight = 0.56F;
                        if (!(0.56F > 0.0)) {
                            ArgumentErrors.fail("invalid weight; must be greater than zero");
                        }
                        float maxWeight = Float.MAX_VALUE;
                        UiComponents.container(new WeightModifier(0.56F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), leading, composer, 48);
                        if (!(0.44F > 0.0)) {
                            ArgumentErrors.fail("invalid weight; must be greater than zero");
                        }
                        // Middle and trailing are drawn together inside the second weighted
                        // container.
                        UiComponents.container(new WeightModifier(!(0.44F > Float.MAX_VALUE) ? 0.44F : maxWeight, true),
                                ComposableLambdas.rememberComposableLambda(-1122615314, new PairDrawFunction(middle, trailing, (byte) 2), composer), composer, 48);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(507854198);
                        // One container filling the full width holds all three contents.
                        UiComponents.container(Sizing.fill(base, 1.0F), ComposableLambdas.rememberComposableLambda(-638879204, new ThreeStepContent(middle, leading, trailing, (byte) 0), composer), composer, 54);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
