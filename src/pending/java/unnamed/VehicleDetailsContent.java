/*
 * Content callback that picks one of four views from $showDetails, $wagonInfo and $engineInfo.
 * With details shown it uses the wagon side, otherwise the engine side. A null info object on the
 * chosen side yields an empty slot from VehicleSlots instead of an item list. Both item lists go
 * through CollectionUtils.showItemList with callbacks cached in the composer's remembered slots.
 * Each callback is built only when its slot holds the empty marker, and the two NodeAction
 * callbacks are also rebuilt when $state changes.
 */
package unnamed;

import java.util.ArrayList;

public final class VehicleDetailsContent implements BinaryOperation {
    public final ArrayList $engines;
    public final IntState $engineIcon;
    public final Region3 $engineInfo;
    public final Command $onSelect;
    public final StateHolder $showDetails;
    public final ModifierNode2 $state;
    public final int $vIdx;
    public final ArrayList $wagons;
    public final Region3 $wagonInfo;
    public final IntState $wagonIcon;
    public final IntState $wagonPainter;

    /**
     * Parameters map out of order: region3 is the wagon info and region32 the engine info,
     * arrayList holds the wagons and arrayList2 the engines, and the three IntState values become
     * wagonPainter, wagonIcon and engineIcon.
     */
    public VehicleDetailsContent(Region3 region3, ModifierNode2 modifierNode2, int i, ArrayList arrayList, Command onSelect, Region3 region32, ArrayList arrayList2, StateHolder mutableState, IntState intState, IntState intState2, IntState intState3) {
        this.$wagonInfo = region3;
        this.$state = modifierNode2;
        this.$vIdx = i;
        this.$wagons = arrayList;
        this.$onSelect = onSelect;
        this.$engineInfo = region32;
        this.$engines = arrayList2;
        this.$showDetails = mutableState;
        this.$wagonPainter = intState;
        this.$wagonIcon = intState2;
        this.$engineIcon = intState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the flags and whether their low two bits differ from 2 decide between composing
        // and skipToGroupEnd.
        if (composer.shouldExecute(1 & ((Integer) obj2).intValue(), (((Integer) obj2).intValue() & 3) != 2)) {
            // Each of the four branches opens a replace group under its own key and closes it with
            // end(false).
            if (((Boolean) this.$showDetails.getValue()).booleanValue() && this.$wagonInfo == null) {
                composer.startReplaceGroup(705239719);
                ModifierNode2 modifierNode2 = this.$state;
                int i = this.$vIdx;
                VehicleSlots.emptySlot(modifierNode2, StockType.WAGON, i, composer, 48);
                composer.end(false);
            } else {
                if (((Boolean) this.$showDetails.getValue()).booleanValue() && this.$wagonInfo != null) {
                    composer.startReplaceGroup(705242668);
                    Command onSelect = this.$onSelect;
                    Region3 region3 = this.$wagonInfo;
                    ArrayList arrayList = this.$wagons;
                    int i2 = region3.id;
                    // The wagon list gets the wagonPainter value as its selected entry, while the
                    // engine list below passes -1.
                    int selected = this.$wagonPainter.getIntValue();
                    // Remembered slots are read by position, so the order of these rememberedValue
                    // calls must stay the same from one composition to the next.
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = SlotMarkers.empty;
                    if (remembered == empty) {
                        remembered = new DualIntSetter(this.$wagonIcon, this.$wagonPainter, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Command term2 = (Command) remembered;
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new IntStateAction(this.$wagonPainter, (byte) 3);
                        composer.updateRememberedValue(remembered2);
                    }
                    Command stateAction = (Command) remembered2;
                    // The wagon list passes null for the two node callbacks that the engine list
                    // supplies.
                    CollectionUtils.showItemList(arrayList, i2, selected, onSelect, term2, null, null, stateAction, composer, 12607488, 96);
                    composer.end(false);
                } else if (this.$engineInfo == null) {
                    composer.startReplaceGroup(705246280);
                    ModifierNode2 modifierNode22 = this.$state;
                    int i3 = this.$vIdx;
                    VehicleSlots.emptySlot(modifierNode22, StockType.ENGINE, i3, composer, 48);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(705248803);
                    ArrayList arrayList2 = this.$engines;
                    int i4 = this.$engineInfo.id;
                    Object remembered3 = composer.rememberedValue();
                    EmptyMarker empty2 = SlotMarkers.empty;
                    if (remembered3 == empty2) {
                        remembered3 = new IntStateAction(this.$engineIcon, (byte) 4);
                        composer.updateRememberedValue(remembered3);
                    }
                    Command iconAction = (Command) remembered3;
                    Command onSelect2 = this.$onSelect;
                    ModifierNode2 modifierNode23 = this.$state;
                    // changed is asked separately for each NodeAction, because each call checks
                    // $state against its own recorded slot; a new $state rebuilds both actions,
                    // with kinds 0 and 1.
                    boolean changed = composer.changed(modifierNode23);
                    Object remembered4 = composer.rememberedValue();
                    if (changed || remembered4 == empty2) {
                        remembered4 = new NodeAction(modifierNode23, (byte) 0);
                        composer.updateRememberedValue(remembered4);
                    }
                    Command nodeAction = (Command) remembered4;
                    boolean changed2 = composer.changed(modifierNode23);
                    Object remembered5 = composer.rememberedValue();
                    if (changed2 || remembered5 == empty2) {
                        remembered5 = new NodeAction(modifierNode23, (byte) 1);
                        composer.updateRememberedValue(remembered5);
                    }
                    Command nodeAction2 = (Command) remembered5;
                    Object remembered6 = composer.rememberedValue();
                    if (remembered6 == empty2) {
                        // A ByteHolder of kind 0 is remembered once and handed over as the last
                        // callback.
                        remembered6 = new ByteHolder((byte) 0);
                        composer.updateRememberedValue(remembered6);
                    }
                    CollectionUtils.showItemList(arrayList2, i4, -1, onSelect2, iconAction, nodeAction, nodeAction2, (Command) remembered6, composer, 12607872, 0);
                    composer.end(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
