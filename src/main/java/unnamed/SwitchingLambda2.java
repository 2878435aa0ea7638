/*
 * One two-argument composable lambda class serves several kinds, chosen by the byte stored at
 * construction. Kind 4 draws sorted option rows for anchors, kinds 5 and 6 forward to
 * RouteScreens' game screen and slot layout, and any other kind forwards to the list screen. The
 * five object fields hold captured values whose meaning depends on the kind, and invoke casts them
 * back. The first argument is always the Composer; only kind 4 reads the second as change flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SwitchingLambda2 implements BinaryOperation {
    public final byte $arity;
    public final Object canvas;
    public final Object direction;
    public final Object draggingCorner;
    public final Object playedItems;
    public final Object sim;

    /**
     * General constructor: the fields are filled in argument order and the byte picks which branch
     * of invoke runs.
     */
    public SwitchingLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.$arity = b;
        this.canvas = obj;
        this.direction = obj2;
        this.sim = obj3;
        this.draggingCorner = obj4;
        this.playedItems = obj5;
    }

    /**
     * Every branch returns Unit; a field that doesn't match its kind's cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty = Composer.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (this.$arity) {
            // Kinds 0 to 3 wait in SwitchingLambda2Rest (nothing live makes them).
            case 4: {
                List list = (List) this.direction;
                GameState map = (GameState) this.canvas;
                String str = (String) this.sim;
                ArrayList indexes = (ArrayList) this.draggingCorner;
                ComposeFunction onSelect = (ComposeFunction) this.playedItems;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // The body runs unless the low two flag bits say nothing changed and the composer
                // allows skipping.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Anchors are drawn in the order KeyComparator gives for this map and string,
                    // not in list order.
                    for (Anchor anchor : (List<Anchor>) CollectionUtils.sortedWith(list, new KeyComparator(map, str, (byte) 0))) {
                        String label = BoardHelpers.industryName(map, anchor, str);
                        // Builds (index, waiting count) pairs for this anchor; e.g. indexes [2, 5]
                        // give (2, anchor.waiting[2]) and (5, anchor.waiting[5]). An index beyond
                        // waiting's length throws.
                        ArrayList pairs = new ArrayList<>(Iterables.sizeOrDefault(indexes, 10));
                        int size = indexes.size();
                        int position = 0;
                        while (position < size) {
                            Object item = indexes.get(position);
                            position++;
                            int index = ((Number) item).intValue();
                            Integer key = index;
                            Integer value = anchor.waiting[index];
                            pairs.add(new Pair2(key, value));
                        }
                        // Bitwise | makes both checks run each pass, keeping the composer's slot
                        // reads in the same order; the handler is rebuilt only when onSelect or
                        // the anchor changed, or on first composition.
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(anchor);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new OptionClick(onSelect, anchor, (byte) 14);
                            composer.updateRememberedValue(remembered);
                        }
                        LabeledControls.optionRow(label, pairs, (ContentSlot3) remembered, 0, composer, 0);
                    }
                } else {
                    // Nothing changed, so the whole group is skipped and keeps its previous
                    // output.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                GameState map = (GameState) this.canvas;
                ComposeFunction operation = (ComposeFunction) this.direction;
                Command composableLambda0 = (Command) this.sim;
                ContentSlot3 valueProvider = (ContentSlot3) this.draggingCorner;
                ContentSlot3 valueProvider2 = (ContentSlot3) this.playedItems;
                Composer composer = (Composer) obj;
                // Kind 5 ignores the incoming change flags and passes a fixed value to gameScreen.
                RouteScreens.gameScreen(map, operation, composableLambda0, valueProvider, valueProvider2, composer, AppHelpers.spreadBits(28081));
                return unit;
            }
            case 6: {
                ComposeFunction content = (ComposeFunction) this.canvas;
                ComposeFunction content2 = (ComposeFunction) this.direction;
                ComposeFunction content3 = (ComposeFunction) this.sim;
                ComposeFunction content4 = (ComposeFunction) this.draggingCorner;
                ComposeFunction content5 = (ComposeFunction) this.playedItems;
                Composer composer = (Composer) obj;
                // Kind 6 likewise passes fixed flags and forwards its five content slots in field
                // order.
                RouteScreens.slotLayout(content, content2, content3, content4, content5, composer, AppHelpers.spreadBits(28087));
                return unit;
            }
            // Any kind not matched above lands here, including values outside 4 to 6.
            default: {
                List list = (List) this.canvas;
                String str = (String) this.direction;
                Command composableLambda0 = (Command) this.sim;
                Command composableLambda02 = (Command) this.draggingCorner;
                ContentSlot3 valueProvider = (ContentSlot3) this.playedItems;
                Composer composer = (Composer) obj;
                RouteScreens.listScreen(list, str, composableLambda0, composableLambda02, valueProvider, composer, AppHelpers.spreadBits(27649));
                return unit;
            }
        }
    }

    /**
     * The int argument is not stored; the two composable blocks go into the same fields as the
     * general constructor's third and fourth values.
     */
    public SwitchingLambda2(Object obj, Object obj2, ComposableBlock composableBlock, ComposableBlock composableBlock2, Object obj3, int i, byte b) {
        this.$arity = b;
        this.canvas = obj;
        this.direction = obj2;
        this.sim = composableBlock;
        this.draggingCorner = composableBlock2;
        this.playedItems = obj3;
    }

    /**
     * Kind 4 constructor: the list goes to direction and the map to canvas, matching the casts in
     * case 4.
     */
    public SwitchingLambda2(List list, GameState y, String str, ArrayList arrayList, ComposeFunction measurePolicy) {
        this.$arity = (byte) 4;
        this.direction = list;
        this.canvas = y;
        this.sim = str;
        this.draggingCorner = arrayList;
        this.playedItems = measurePolicy;
    }
}
