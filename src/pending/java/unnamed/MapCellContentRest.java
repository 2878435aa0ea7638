/*
 * Draws the body of an aircraft vehicle card, or hands a pending pair to PendingPairScreen,
 * through one composable lambda object. Its constructors fix kind and fill shared Object fields
 * that invoke casts back. The aircraft branch works out a status line from flight state, depot
 * flags and the current order. It then draws the header and stats through VehicleDetails, with
 * optional range and configuration rows. For an owned aircraft that has not crashed, it adds the
 * orders list and hangar controls, whose callbacks are cached in the composer. Any kind other than
 * 0 takes the pending-pair path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// MapCellContent's kinds 0 (aircraft) and 3 (a pending pair), moved unchanged: AircraftInfo, AircraftAction,
// AircraftDepotContent, PendingPair and PendingPairScreen have no body anywhere. Each kind moves back once its
// classes exist.
// Composable content for one vehicle card; kind selects aircraft (0), ship (1), road vehicle (2) or a pending pair (3).
public final class MapCellContentRest implements pa0 {
    /**
     * The aircraft constructor sets 0; the other constructor sets 3, which invoke handles in its
     * default branch.
     */
    public final byte kind;

    public final Object target;
    public final Object world;
    public final Object cell;
    /**
     * For aircraft, compared with ownerIndex to decide ownership; for kind 3 it only feeds the
     * flag argument built in the default branch.
     */
    public final int index;
    public final Object text;
    public final boolean highlighted;
    public final xa0 onPrimary;
    public final xa0 onSecondary;

    /**
     * Here cell holds the aircraft's engine itself, not a table to look it up in, and index comes
     * before cell.
     */
    public MapCellContentRest(AircraftInfo target, RegionData world, int index, NegatableKey cell, String text, boolean highlighted, aa0 onPrimary, la0 onSecondary) {
        super();

        this.kind = 0;

        this.target = target;
        this.world = world;
        this.index = index;
        this.cell = cell;
        this.text = text;
        this.highlighted = highlighted;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }


    /**
     * Kind 3 reuses the shared fields for unrelated types: text holds a ModifierStub2 and both
     * callbacks are as values.
     */
    public MapCellContentRest(PendingPair target, iv0 world, boolean highlighted, ModifierStub cell, ModifierStub2 text, as onPrimary, as onSecondary, int index) {
        super();

        this.kind = 3;

        this.target = target;
        this.world = world;
        this.highlighted = highlighted;
        this.cell = cell;
        this.text = text;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.index = index;
    }

    @Override
    public final Object invoke(Object logical, Object base) {
        byte kind = this.kind;

        Object empty = Composer.EMPTY;

        EmptyLists emptyList = EmptyLists.f;

        b42 unit = b42.a;

        int index = this.index;

        xa0 onSecondary = this.onSecondary;

        xa0 onPrimary = this.onPrimary;

        Object text = this.text;

        Object cell = this.cell;

        Object world = this.world;

        Object target = this.target;

        switch (kind) {
            case 0: {
                AircraftInfo aircraft = (AircraftInfo) target;

                int[] stops = aircraft.orders;

                RegionData region = (RegionData) world;

                NegatableKey engine = (NegatableKey) cell;

                String name = (String) text;

                aa0 onClick = (aa0) onPrimary;

                la0 onSelect = (la0) onSecondary;

                Composer composer = (Composer) logical;

                int changed = (Integer) base;

                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int owner = aircraft.ownerIndex;

                    int speed = aircraft.speed;

                    boolean started = aircraft.started;

                    boolean brokenDown = aircraft.brokenDown;

                    int flightState = aircraft.flightState;

                    boolean crashed = aircraft.crashed;

                    // Destination station of the current order
                    Integer station = stops.length == 0 ? null : Integer.valueOf(stops[aircraft.currentOrder % stops.length] & 0xffff);

                    // Holding reasons are mapped to positions in this list: null and unknown
                    // strings give 6, wreck gives 7, and the rest 0 to 5. For example, fog picks
                    // the second entry.
                    List reasons = dt0.X((lt1) StringArrays.holdingReasons.getValue(), composer);

                    String holdingReason = aircraft.holdingReason;

                    int reasonIndex;

                    if (holdingReason == null) {
                        reasonIndex = 6;
                    } else {
                        switch (holdingReason) {
                            case "storm":
                                reasonIndex = 0;
                                break;
                            case "fog":
                                reasonIndex = 1;
                                break;
                            case "gates":
                                reasonIndex = 2;
                                break;
                            case "ice":
                                reasonIndex = 3;
                                break;
                            case "gear":
                                reasonIndex = 4;
                                break;
                            case "snow":
                                reasonIndex = 5;
                                break;
                            case "wreck":
                                reasonIndex = 7;
                                break;
                            default:
                                reasonIndex = 6;
                                break;
                        }
                    }

                    // Order of cases: crashed, broken down, leaving hangar, in hangar, stopped,
                    // holding, taking off, landing, heading to hangar, loading, travel to the
                    // order station, no orders.
                    String subtitle;

                    if (crashed) {
                        composer.startReplaceGroup(-1646675029);
                        subtitle = k70.f0((qt1) StateStrings.crashed.getValue(), composer);
                        composer.end(false);
                    } else if (brokenDown) {
                        composer.startReplaceGroup(-1646673137);
                        subtitle = k70.f0((qt1) VehicleStrings.brokenDown.getValue(), composer);
                        composer.end(false);
                    } else if (aircraft.inDepot && started) {
                        composer.startReplaceGroup(-1646670668);
                        subtitle = k70.f0((qt1) StateStrings.leavingDepot.getValue(), composer);
                        composer.end(false);
                    } else if (aircraft.inDepot) {
                        composer.startReplaceGroup(-1646668467);
                        subtitle = k70.f0((qt1) StatusStrings.inHangar.getValue(), composer);
                        composer.end(false);
                    } else if (!started && flightState == 0) {
                        composer.startReplaceGroup(-1646665621);
                        subtitle = k70.f0((qt1) MainStrings.stopped.getValue(), composer);
                        composer.end(false);
                    } else if (flightState == 3 && station != null) {
                        composer.startReplaceGroup(-1646662643);
                        subtitle = k70.g0((qt1) StatusStrings.holdingAt.getValue(),
                                new Object[]{Coerce.stationName(region, station, composer),
                                reasonIndex < reasons.size() ? reasons.get(reasonIndex) : ""}, composer);
                        composer.end(false);
                    } else if (flightState == 1) {
                        composer.startReplaceGroup(-1646658162);
                        subtitle = k70.f0((qt1) MainStrings.takingOff.getValue(), composer);
                        composer.end(false);
                    } else if (flightState == 4 && station != null) {
                        composer.startReplaceGroup(-1646655031);
                        subtitle = k70.g0((qt1) TravelStrings.landingAt.getValue(),
                                new Object[]{Coerce.stationName(region, station, composer)}, composer);
                        composer.end(false);
                    } else if (aircraft.headingToDepot) {
                        composer.startReplaceGroup(-1646652166);
                        subtitle = k70.g0((qt1) StatusStrings.headingToHangar.getValue(), new Object[]{speed}, composer);
                        composer.end(false);
                    } else if (flightState == 0 && station != null && aircraft.loading) {
                        composer.startReplaceGroup(-1646648343);
                        subtitle = k70.g0((qt1) VehicleStrings.loadingAt.getValue(),
                                new Object[]{Coerce.stationName(region, station, composer)}, composer);
                        composer.end(false);
                    } else if (station != null) {
                        composer.startReplaceGroup(-1646645295);
                        subtitle = k70.g0((qt1) StatusStrings.headingTo.getValue(),
                                new Object[]{Coerce.stationName(region, station, composer), speed}, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1646642356);
                        subtitle = k70.f0((qt1) InfoStrings.noOrders.getValue(), composer);
                        composer.end(false);
                    }

                    boolean isOwn = owner == index;

                    String displayName = engine.displayName(name);

                    int range = engine.range;

                    // flightState 3, shown as holding above, counts toward the second flag along
                    // with brokenDown.
                    long color = VehicleDetails.statusColor(crashed, brokenDown || flightState == 3, composer);

                    String ownerName;

                    if (isOwn) {
                        ownerName = null;
                    } else {
                        ArrayList names = region.companyNames;
                        ownerName = (String) (owner >= 0 && owner < names.size() ? names.get(owner) : "");
                    }

                    VehicleDetails.header(engine, displayName, subtitle, color, ownerName, composer, 0);

                    List configurations = dt0.X((lt1) StringArrays.configurations.getValue(), composer);

                    List cargo;

                    if (aircraft.cargoAmount > 0) {
                        cargo = zf.N(new CargoLoad(aircraft.cargoType, aircraft.cargoOrigin, aircraft.cargoAmount));
                    } else {
                        cargo = emptyList;
                    }

                    String rangeLabel = k70.f0((qt1) InfoStrings.rangeLabel.getValue(), composer);

                    String rangeText = k70.g0((qt1) TravelStrings.rangeValue.getValue(), new Object[]{Behaviors.formatNumber(range)}, composer);

                    x41 rangeRow = new x41(rangeLabel, rangeText);

                    // A range of 0 or below replaces the range row with null; the configuration
                    // row likewise becomes null unless engine.hasConfigurations.
                    x41 shownRangeRow = range <= 0 ? null : rangeRow;

                    String configurationLabel = k70.f0((qt1) StatusStrings.configurationLabel.getValue(), composer);

                    int configuration = aircraft.configurationIndex;

                    // An out-of-range configurationIndex, such as -1, shows an empty name.
                    Object configurationName = configuration >= 0 && configuration < configurations.size() ? configurations.get(configuration) : "";

                    x41 configurationRow = new x41(configurationLabel, configurationName);

                    VehicleDetails.stats(aircraft.speed, engine.maxSpeed, aircraft.reliability, false, aircraft.age, aircraft.profitThisYear, aircraft.profitLastYear, cargo,
                            zf.P(new x41[]{shownRangeRow, engine.hasConfigurations ? configurationRow : null}), composer, 3072, 0);

                    // Crashed aircraft and other companies' aircraft end after the stats.
                    if (isOwn && !crashed) {
                        int vehicleId = aircraft.vehicleId;

                        int currentOrder = aircraft.currentOrder;

                        // All three changed calls run because of |; the action is rebuilt when any
                        // of them reports a change or nothing is stored yet.
                        boolean selectChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(aircraft);

                        Object selectAction = composer.rememberedValue();

                        if (selectChanged || selectAction == empty) {
                            // Bytes 0 here and 1 for the hangar action keep the two cached
                            // AircraftAction instances apart.
                            selectAction = new AircraftAction(onSelect, index, aircraft, (byte) 0);
                            composer.updateRememberedValue(selectAction);
                        }

                        VehicleControls.ordersList(region, vehicleId, stops, currentOrder, AppIcon.Airport, this.highlighted, onClick, (la0) selectAction, composer, 24576);

                        boolean isStarted = aircraft.started;

                        boolean inDepot = aircraft.inDepot;

                        boolean headingToDepot = aircraft.headingToDepot;

                        long saleValue = aircraft.saleValue;

                        qt1 depotText = (qt1) MainStrings.hangarControls.getValue();

                        boolean depotChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(aircraft);

                        Object depotAction = composer.rememberedValue();

                        if (depotChanged || depotAction == empty) {
                            depotAction = new AircraftAction(onSelect, index, aircraft, (byte) 1);
                            composer.updateRememberedValue(depotAction);
                        }

                        // The hangar content also receives the engine, unlike the ship's depot
                        // content.
                        VehicleControls.depotControls(isStarted, inDepot, headingToDepot, saleValue, depotText, (la0) depotAction,
                                k4.F(-1632667079, new AircraftDepotContent(aircraft, onSelect, index, engine), composer), composer, 1572864);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for kind 3 and any other kind not 0; there is no shouldExecute test here,
            // and the composer goes straight to PendingPairScreen.content.
            default: {
                PendingPair pair = (PendingPair) target;

                iv0 area = (iv0) world;

                ModifierStub stub = (ModifierStub) cell;

                ModifierStub2 stub2 = (ModifierStub2) text;

                as primary = (as) onPrimary;

                as secondary = (as) onSecondary;

                Composer composer = (Composer) logical;

                // index is not an owner here: with bit 0 forced on (4 becomes 5) it is passed
                // through k90.T to form the last argument of content.
                int flags = k90.T(index | 1);

                PendingPairScreen.content(pair, area, this.highlighted, stub, stub2, primary, secondary, composer, flags);

                return unit;

            }
        }
    }
}
