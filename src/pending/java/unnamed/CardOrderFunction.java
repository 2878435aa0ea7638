/*
 * Wraps a caller's command, an index and a holder into a two-argument function that forwards to
 * one of three order routines. The constructor that runs sets kind once, and invoke switches on
 * it. invoke takes the int value of the first argument, casts the second to int[], and passes both
 * on with the stored fields. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

/**
 * One class for three cards. The constructor fixes kind: 0 for aircraft orders, 1 for ship route
 * removal, 2 for road-vehicle stop selection. The view field's type must match kind, because f
 * casts it.
 */
public final class CardOrderFunction extends rh0 implements gh0 {
    public final byte kind;
    public final Command onOrder;
    public final int index;
    /**
     * Declared as Object so one field can hold any of the three holder types, which invoke casts
     * back per kind.
     */
    public final Object view;

    public CardOrderFunction(Command onOrder, int index, ValueHolder valueHolder) {
        super(2, Calendar.class, "order", "AircraftCard$order(Lkotlin/jvm/functions/Function1;ILcom/rm/interchange/sim/AircraftView;I[I)V", 0);
        this.kind = (byte) 0;
        this.onOrder = onOrder;
        this.index = index;
        this.view = valueHolder;
    }

    /**
     * The first argument must be a Number or the cast throws ClassCastException; a null second
     * argument passes the int[] cast unchanged.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                GameUtil.orderAircraft(this.onOrder, this.index, (ValueHolder) this.view, ((Number) first).intValue(), (int[]) second);
                return UnitValue.INSTANCE;
            case 1:
                GameUtil.queueRouteRemove(this.onOrder, this.index, (ScrollTargetHolder) this.view, ((Number) first).intValue(), (int[]) second);
                return UnitValue.INSTANCE;
            // The three constructors set kind only to 0, 1 or 2, so only kind 2 reaches this
            // branch.
            default:
                TextFieldUtils.dispatchStopSelect(this.onOrder, this.index, (IntHolder) this.view, ((Number) first).intValue(), (int[]) second);
                return UnitValue.INSTANCE;
        }
    }

    public CardOrderFunction(Command onOrder, int index, IntHolder intHolder) {
        super(2, Calendar.class, "order", "RoadVehicleCard$order(Lkotlin/jvm/functions/Function1;ILcom/rm/interchange/sim/RoadVehicleView;I[I)V", 0);
        this.kind = (byte) 2;
        this.onOrder = onOrder;
        this.index = index;
        this.view = intHolder;
    }

    public CardOrderFunction(Command onOrder, int index, ScrollTargetHolder scrollTargetHolder) {
        super(2, Calendar.class, "order", "ShipCard$order(Lkotlin/jvm/functions/Function1;ILcom/rm/interchange/sim/ShipView;I[I)V", 0);
        this.kind = (byte) 1;
        this.onOrder = onOrder;
        this.index = index;
        this.view = scrollTargetHolder;
    }
}
