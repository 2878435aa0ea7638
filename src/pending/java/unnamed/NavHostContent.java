/*
 * Renders a two-pane layout from two lists of regions and the id currently selected in each. On
 * invoke it resolves the primary and secondary region by id, falling back to the first entry of
 * each list. It then hands four composable lambdas to TwoPaneLayout.twoPane: one built on
 * expandedState, a list pane, a detail pane and a button row. The list and detail panes both
 * receive both resolved regions. They also share the same IntState holders, and both panes get the
 * same onSelect command.
 */
package unnamed;

import java.util.ArrayList;

public final class NavHostContent implements BinaryOperation {

    public final ArrayList primaryRegions;

    public final ArrayList secondaryRegions;

    public final IntState primaryId;

    public final IntState secondaryId;

    public final StateHolder expandedState;

    public final ModifierNode2 modifierNode;

    public final int count;

    public final Command onSelect;

    public final IntState pageState;

    public final Colors colors;

    public final Alignment alignment;

    public final long backgroundColor;

    public final Command onDismiss;

    public final int start;

    public final int end;

    public final IntState offsetState;

    public final String title;

    public final Command onConfirm;

    public NavHostContent(ArrayList primaryRegions, ArrayList secondaryRegions, IntState primaryId, IntState secondaryId, StateHolder expandedState, ModifierNode2 modifierNode, int count, Command onSelect, IntState pageState, Colors colors, Alignment alignment, long backgroundColor, Command onDismiss, int start, int end, IntState offsetState, String title, Command onConfirm) {
        this.primaryRegions = primaryRegions;
        this.secondaryRegions = secondaryRegions;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.expandedState = expandedState;
        this.modifierNode = modifierNode;
        this.count = count;
        this.onSelect = onSelect;
        this.pageState = pageState;
        this.colors = colors;
        this.alignment = alignment;
        this.backgroundColor = backgroundColor;
        this.onDismiss = onDismiss;
        this.start = start;
        this.end = end;
        this.offsetState = offsetState;
        this.title = title;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // shouldExecute takes bit 0 of changed and whether the low two bits equal 2, and decides
        // whether this group runs again. When it does not, skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ArrayList arrayList = this.primaryRegions;
            IntState primaryId = this.primaryId;
            int size = arrayList.size();
            Region3 primaryMatch = null;
            // This is a linear scan in which the first region whose id equals the current value
            // wins. A later region with the same id is never chosen.
            for (int i10 = 0; i10 < size; i10++) {
                Region3 region = (Region3) arrayList.get(i10);
                if (region.id == primaryId.getIntValue()) {
                    primaryMatch = region;
                    break;
                }
            }
            // With no match, the first region of the list is used. For example, if primaryId holds
            // 7 and the regions have ids 1 and 2, the region with id 1 is used.
            Region3 region3 = primaryMatch == null ? (Region3) Lists.firstOrNull(arrayList) : primaryMatch;
            ArrayList arrayList2 = this.secondaryRegions;
            IntState secondaryId = this.secondaryId;
            int size2 = arrayList2.size();
            Region3 secondaryMatch = null;
            for (int i11 = 0; i11 < size2; i11++) {
                Region3 region = (Region3) arrayList2.get(i11);
                if (region.id == secondaryId.getIntValue()) {
                    secondaryMatch = region;
                    break;
                }
            }
            Region3 region32 = secondaryMatch == null ? (Region3) Lists.firstOrNull(arrayList2) : secondaryMatch;
            // The numeric first arguments are the keys under which composableLambda groups each
            // lambda, and 3510 is passed as twoPane's flags word.
            TwoPaneLayout.twoPane(
                    ComposableLambdas.composableLambda(940362811, new StateUpdater2(this.expandedState, (byte) 2), composer),
                    ComposableLambdas.composableLambda(-2099822468, new ListPaneContent(region32, this.modifierNode, this.count, arrayList2, this.onSelect, region3, arrayList, this.expandedState, this.pageState, secondaryId, primaryId), composer),
                    ComposableLambdas.composableLambda(-845040451, new DetailPaneContent(region3, region32, this.onSelect, this.colors, this.alignment, this.backgroundColor, this.onDismiss, this.start, this.end, this.offsetState, this.modifierNode, this.title, this.pageState), composer),
                    ComposableLambdas.composableLambda(409741566, new ButtonRowContent(this.alignment, this.onConfirm, this.onDismiss, this.start, this.end, (byte) 0), composer),
                    composer, 3510);
        } else {
            // This is the skip path: nothing is rebuilt, and the composer moves past this group's
            // recorded content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
