package unnamed;

/**
 * The controls of a ship's or an aircraft's card (MapCellContent): its orders with the button that
 * opens its details, and its depot controls (Start or Stop, the depot trip or its cancel, and in
 * the depot what content shows and Sell for its value), each handed to action as its command code.
 */
public final class VehicleControls {
    static final TokenRef sellLabel = new TokenRef(new StringResourceSource3((byte) 19)); // sell

    private VehicleControls() {
    }

    public static void ordersList(RegionData region, int vehicleId, int[] stops, int currentOrder, ToolIcon icon, boolean open, aa0 onClick,
            la0 onChange, Composer composer, int changed) {
        composer.startReplaceGroup(-1901498740);
        SectionTitle.show(k70.f0((qt1) InfoStrings.ordersTitle.getValue(), composer), null, composer, 0, 2);
        VehicleDetails.ordersList(region, vehicleId, stops, currentOrder, null, icon, null, onChange, composer, 0, 0);
        ActionRows.buttonRow(zf.N(VehicleDetails.viewButton(open, onClick, composer)), 0, composer, 0);
        composer.end(false);
    }

    public static void depotControls(boolean started, boolean inDepot, boolean headingToDepot, long saleValue, qt1 depotText, la0 action,
            RestartableLambda content, Composer composer, int changed) {
        composer.startReplaceGroup(-1901498741);
        String startLabel = k70.f0(started ? (qt1) MainStrings.stop.getValue() : (qt1) MainStrings.start.getValue(), composer);
        ActionButton start = new ActionButton(started ? AppIcon.Pause : AppIcon.Play, startLabel, false, !started, () -> action.invoke(Integer.valueOf(0)), 20);
        if (!inDepot) {
            composer.startReplaceGroup(-1901498742);
            String depotLabel = k70.f0(headingToDepot ? (qt1) VehicleStrings.cancelDepot.getValue() : depotText, composer);
            ActionRows.buttonRow(zf.O(new ActionButton[]{start,
                    new ActionButton(AppIcon.Depot, depotLabel, headingToDepot, false, () -> action.invoke(Integer.valueOf(2)), 24)}), 0, composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1901498743);
            ActionRows.buttonRow(zf.N(start), 0, composer, 0);
            content.invoke(composer, Integer.valueOf(0));
            String sell = k70.f0((qt1) sellLabel.getValue(), composer) + ": " + Money.format(saleValue, composer);
            ActionRows.buttonRow(zf.N(new ActionButton(AppIcon.Minus, sell, false, false, () -> action.invoke(Integer.valueOf(4)), 28)), 0, composer, 0);
            composer.end(false);
        }
        composer.end(false);
    }
}
