package unnamed;

import java.util.List;
import java.util.Set;

/**
 * One content lambda whose behaviour is chosen by kind. first, second and third hold that kind's
 * captured values and are cast back in invoke, so every construction must store them in the order
 * the matching case reads them.
 */
public final class ComposeLambda implements ContentFn3 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 2. It stores the camera in first and the map in second, which is the
     * order case 2 casts them back.
     */
    public ComposeLambda(final WorldMap map, final CameraController cameraController, final ComposeFunction drawBlock) {
        this.kind = 2;
        this.second = map;
        this.first = cameraController;
        this.third = drawBlock;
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
        // For kinds 0, 1, 3 and the default, the arguments are a scope or index, the composer and
        // a changed bitmask. For kind 2 they are a canvas scope and two offset floats.
        // Kinds 0, 1 and 3 wait in ComposeLambdaRest for their classes (nothing live creates them yet).
        switch (kind) {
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

    /**
     * kind selects the case in invoke and must match the types stored in first, second and third.
     */
    public ComposeLambda(final Object object, final Object object2, final Object object3, final byte kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }
}
