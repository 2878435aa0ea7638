package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a vehicle's card (MapCellContent): its status colour, the header (its model with
 * the status line, and the company for another's vehicle), its figures, its orders and the button
 * that opens the vehicle's details.
 */
public final class VehicleDetails {
    static final TokenRef speedLabel = new TokenRef(new StringResourceSupplier((byte) 15)); // speed
    static final TokenRef kmh = new TokenRef(new StringResourceSelector((byte) 26)); // kmh
    static final TokenRef reliabilityLabel = new TokenRef(new StringResourceProvider2((byte) 13)); // link_reliability
    static final TokenRef ageLabel = new TokenRef(new StringResourceFactory((byte) 13)); // age
    static final TokenRef thisYear = new TokenRef(new StringResourceFactory4((byte) 26)); // this_year
    static final TokenRef lastYear = new TokenRef(new StringResourceProvider2((byte) 3)); // last_year
    static final TokenRef removeLastStop = new TokenRef(new StringResourceGroupB((byte) 1)); // remove_last_stop

    private VehicleDetails() {
    }

    /** A wreck in the colour of a loss, a vehicle held up (broken down, lost, blocked) in the warning colour. */
    public static long statusColor(boolean crashed, boolean held, Composer composer) {
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        return crashed ? colors.bad : held ? colors.warn : colors.text;
    }

    /** Its model over the status line in color, and the company (ownerName, null for the viewer's own). */
    public static void header(NegatableKey engine, String name, String subtitle, long color, String ownerName, Composer composer, int changed) {
        composer.startReplaceGroup(-1901498732);
        ArrayList cells = new ArrayList();
        cells.add(new Pair2(engine.name, subtitle));
        if (ownerName != null) {
            cells.add(new Pair2(BoardContent.text(BoardContent.ownerLabel, composer), ownerName));
        }
        ArrayList tints = new ArrayList();
        tints.add(new Color2(color));
        ScoreRows.WrapRows(cells, 96.0F, tints, java.util.Collections.emptyList(), composer, 0);
        composer.end(false);
    }

    /**
     * Its figures: speed of its top speed, reliability (percent, in the warning colour when
     * warn), age in years, this and last year's profit (a loss in the colour of a loss), each cargo
     * aboard of what it holds, then extraRows (x41: a label and its value; null for none).
     */
    public static void stats(int speed, int maxSpeed, int reliability, boolean warn, int age, long profitThisYear, long profitLastYear,
            List cargo, List extraRows, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1901498733);
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        ArrayList cells = new ArrayList();
        ArrayList tints = new ArrayList();
        cells.add(new Pair2(BoardContent.text(speedLabel, composer), speed + " / "
                + ComposeUiUtils.resolveFormattedString((NamedSetBase) kmh.getValue(), new Object[]{Integer.valueOf(maxSpeed)}, composer)));
        tints.add(null);
        cells.add(new Pair2(BoardContent.text(reliabilityLabel, composer), reliability + " %"));
        tints.add(warn ? new Color2(colors.warn) : null);
        cells.add(new Pair2(BoardContent.text(ageLabel, composer), String.valueOf(age)));
        tints.add(null);
        cells.add(new Pair2(BoardContent.text(thisYear, composer), UiKit.formatMoney(profitThisYear, composer)));
        tints.add(profitThisYear < 0L ? new Color2(colors.bad) : null);
        cells.add(new Pair2(BoardContent.text(lastYear, composer), UiKit.formatMoney(profitLastYear, composer)));
        tints.add(profitLastYear < 0L ? new Color2(colors.bad) : null);
        List cargoes = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
        for (Object entry : cargo) {
            CargoLoad load = (CargoLoad) entry;
            cells.add(new Pair2(BoardContent.cargoName(cargoes, load.cargo), load.amount + " / " + load.capacity));
            tints.add(null);
        }
        if (extraRows != null) {
            for (Object entry : extraRows) {
                x41 row = (x41) entry;
                cells.add(new Pair2(String.valueOf(row.first), String.valueOf(row.second)));
                tints.add(null);
            }
        }
        ScoreRows.WrapRows(cells, 96.0F, tints, java.util.Collections.emptyList(), composer, 0);
        composer.end(false);
    }

    /**
     * Its orders, numbered, each with its station's name (a depot order as the kind's depot trip),
     * the current one in the accent colour; Remove last stop hands onChange the orders without the last.
     */
    public static void ordersList(RegionData region, int vehicleId, int[] stops, int currentOrder, TransportMode mode, ToolIcon icon,
            Object highlight, la0 onChange, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1901498734);
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        ArrayList cells = new ArrayList();
        ArrayList tints = new ArrayList();
        for (int i = 0; i < stops.length; i++) {
            int order = stops[i];
            String name = (order & 0x80000000) != 0 && (order & 0x10000000) == 0
                    ? BoardContent.text(MainStrings.goToDepot, composer) : Coerce.stationName(region, Integer.valueOf(order & 0xffff), composer);
            cells.add(new Pair2(String.valueOf(i + 1), name));
            tints.add(i == currentOrder % stops.length ? new Color2(colors.accent) : null);
        }
        ScoreRows.WrapRows(cells, 96.0F, tints, java.util.Collections.emptyList(), composer, 0);
        if (stops.length > 0) {
            composer.startReplaceGroup(-1901498736);
            int[] shorter = java.util.Arrays.copyOf(stops, stops.length - 1);
            UiComponents.LabelBlock(BoardContent.text(removeLastStop, composer), false, true, ToolIcon.Minus, null,
                    (ContentSlot3) () -> onChange.invoke(shorter), composer, 0, 16);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1901498737);
            composer.end(false);
        }
        composer.end(false);
    }

    /** The button that opens the vehicle's details (marked while they are open). */
    public static ActionButton viewButton(boolean open, aa0 onClick, Composer composer) {
        return new ActionButton(ToolIcon.Bus, BoardContent.text(MainStrings.view, composer), open, false, onClick, 0);
    }
}
