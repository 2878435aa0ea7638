/*
 * Runs one of five composable bodies, picked by caseIndex, from four captured objects plus the
 * composer and changed flags passed to invoke. Kinds 0 and 1 check the low two bits of changed and
 * otherwise skip their group. They keep callbacks in composer slots, creating each on first
 * composition and reusing it afterwards. Kinds 4, 6 and 7 pass straight to a screen function with
 * a fixed flag value. Any other kind throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The first commit's ComposeLambdaImpl2 bodies that nothing live creates yet (kind 1 is made only in
 * LauncherRest, kind 6 only in GameScreensKtRest; kinds 0 and 4 by nothing) and whose classes the build
 * doesn't have: another version's factory screen, keyed lambdas, details sections and station lookup.
 * Each moves back once its classes exist; until then ComposeLambdaImpl2 takes kinds 2, 3, 5 and its
 * default.
 */
public final class ComposeLambdaImpl2Rest implements ComposeFunction {
    /**
     * Selects the branch in invoke; first to fourth are cast per branch, so the constructor's
     * argument order must match the types that branch expects.
     */
    public final byte caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Nothing is checked here; a wrong type or kind only shows when invoke reaches that branch, as
     * a ClassCastException or the default's IllegalStateException.
     */
    public ComposeLambdaImpl2Rest(byte caseIndex, Object first, Object second, Object third, Object fourth) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = this.caseIndex;
        Object emptyMarker = Composer.EMPTY;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Branches exist for 0, 1, 4, 6 and 7 only; every other byte reaches the default and
        // throws.
        switch (b) {
            case 0: {
                WorldMap worldMap = (WorldMap) first;
                StateHolder firstState = (StateHolder) second;
                StateHolder secondState = (StateHolder) third;
                StateHolder thirdState = (StateHolder) fourth;
                Composer composer = (Composer) arg1;
                // arg2 must be an Integer; a null here throws NullPointerException on unboxing
                // before the composer is touched.
                int changed = ((Integer) arg2).intValue();
                // The low two bits of changed decide whether the body runs or the group is skipped
                // with skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Each nextSlot/recordSlot pair creates its object on first composition only
                    // and reuses it afterwards. The pairs must keep this order so each read gets
                    // the object recorded at that position.
                    Object rangeSetter = composer.nextSlot();
                    if (rangeSetter == emptyMarker) {
                        // The range setter captures firstState and secondState. It is built only
                        // when the slot is empty, so later changes to those holders' identities do
                        // not replace it.
                        rangeSetter = new FloatRangeSetter(firstState, secondState, (byte) 5);
                        composer.updateRememberedValue(rangeSetter);
                    }
                    ComposeFunction onRange = (ComposeFunction) rangeSetter;
                    Object keyed = composer.nextSlot();
                    if (keyed == emptyMarker) {
                        keyed = new KeyedLambda(thirdState, (byte) 10);
                        composer.updateRememberedValue(keyed);
                    }
                    Command command = (Command) keyed;
                    Object setter = composer.nextSlot();
                    if (setter == emptyMarker) {
                        // Only secondState is captured by this setter; thirdState went to the
                        // keyed lambda above, and firstState is shared with the range setter.
                        setter = new StateSetterAction(secondState, (byte) 24);
                        composer.updateRememberedValue(setter);
                    }
                    // The three remembered callbacks go in with flag 3504, whereas branch 7 takes
                    // the same kinds of callbacks ready-made from its fields and passes
                    // ComposerUtil.updateBits(3505).
                    UiScreensKt.factoryScreen(worldMap, onRange, command, (ContentSlot3) setter, composer, 3504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                StateHolder state = (StateHolder) second;
                RestartableLambda content = (RestartableLambda) third;
                SlotTable slotTable = (SlotTable) fourth;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object keyed = composer.nextSlot();
                    if (keyed == emptyMarker) {
                        keyed = new KeyedLambda(state, (byte) 21);
                        composer.updateRememberedValue(keyed);
                    }
                    // The remembered keyed lambda over state becomes the pointer handler layered
                    // on the caller's modifier, and that combined modifier is what the node below
                    // receives.
                    Modifier pointerModifier = ComposeUtils2.withPointerInputSuspend(modifier, (Command) keyed);
                    Alignment2 alignmentState = Divider.createState(Colors.EMPTY_ROOT, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentSlots = composer.currentCompositionLocalMap();
                    Modifier composedModifier = Launcher.composeModifier(composer, pointerModifier);
                    ThemeHolder.THEME.getClass();
                    // The node is inserted on first composition and reused otherwise. The property
                    // updates below apply to it, and endGroup(true) at the end closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ModifierFocus.ROOT);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Colors.SET_STATE, composer, alignmentState);
                    NodeUpdater.set(Colors.SET_KEY, composer, currentSlots);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(Colors.SET_INDEX, composer, keyHashValue);
                    NodeUpdater.reconcile(composer, Colors.SET_STYLE);
                    NodeUpdater.set(Colors.SET_MODIFIER, composer, composedModifier);
                    // content runs with changed 0 between the node updates and the node's end, so
                    // whatever it emits becomes a child of this node.
                    content.invoke(composer, 0);
                    Object action = composer.nextSlot();
                    if (action == emptyMarker) {
                        // Created after content has run, so this remembered action takes the slot
                        // position following all of content's slots.
                        action = new ActionLambda(state, (byte) 7);
                        composer.updateRememberedValue(action);
                    }
                    // The bound action comes from state tagged 7, distinct from the keyed lambda
                    // tagged 21 that drives the pointer modifier.
                    slotTable.bind((ContentSlot3) action, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                String name = (String) first;
                ArrayList details = (ArrayList) second;
                String subtitle = (String) third;
                String footer = (String) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                PageUiKt.DetailsSection(name, details, subtitle, footer, composer, ComposerUtil.updateBits(1));
                return unitValue;
            }
            case 6: {
                VectorScaler vectorScaler = (VectorScaler) second;
                WorldMap worldMap = (WorldMap) first;
                String name = (String) third;
                Command command = (Command) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Unlike branch 7, the map is the second field and the scaler the first field
                // here, so constructor order differs between these two branches.
                StationLookup.showStation(vectorScaler, worldMap, name, command, composer, ComposerUtil.updateBits(3073));
                return unitValue;
            }
            case 7: {
                // The first commit's default branch: another version's factory screen.
                WorldMap worldMap = (WorldMap) first;
                ComposeFunction onRange = (ComposeFunction) second;
                Command command = (Command) third;
                ContentSlot3 contentSlot = (ContentSlot3) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                UiScreensKt.factoryScreen(worldMap, onRange, command, contentSlot, composer, ComposerUtil.updateBits(3505));
                return unitValue;
            }
            default:
                // Reached for any kind outside 0, 1, 4, 6 and 7.
                throw new IllegalStateException("ComposeLambdaImpl2Rest holds only the kinds moved from ComposeLambdaImpl2");
        }
    }
}
