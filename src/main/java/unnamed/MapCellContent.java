/*
 * Draws the body of a vehicle card for a ship or a road vehicle through one composable lambda
 * object. Each constructor fixes kind and fills the shared fields, and invoke switches on kind to
 * cast those fields back to their real types. Each branch works out a status line from the
 * vehicle's flags and its current order, then draws the header and stats through VehicleDetails.
 * When the owner equals the index field (and, for road vehicles, the vehicle is not crashed), the
 * branch goes on to the orders list and the controls. Those controls use callbacks that wrap
 * onSelect with index, the vehicle and a byte code, are cached in the composer, and are rebuilt
 * only when one of those inputs changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Composable content for one vehicle card; kind selects aircraft (0), ship (1), road vehicle (2) or a pending pair (3).
public final class MapCellContent implements pa0 {
    /**
     * Picks the branch of invoke and so fixes which types the Object fields hold; the ship
     * constructor sets 1 and the road-vehicle constructor sets 2.
     */
    public final byte kind;

    /**
     * Typed Object because each kind stores different types here (a ShipInfo or RoadVehicleInfo, a
     * RegionData, a ModifierNode2 engine table); invoke casts them back, so these values must
     * match the kind set with them.
     */
    public final Object target;
    public final Object world;
    public final Object cell;
    /**
     * Compared with the vehicle's ownerIndex: a match hides the owner name and unlocks orders and
     * controls, and the value is also captured in every cached action.
     */
    public final int index;
    /**
     * Vehicle name given to engine.displayName when the header is built.
     */
    public final Object text;
    /**
     * Passed on with onPrimary: to the view button for road vehicles, to the orders list for
     * ships.
     */
    public final boolean highlighted;
    public final xa0 onPrimary;
    /**
     * Cast to la0 in invoke and wrapped, together with index and the vehicle, into each action the
     * card creates.
     */
    public final xa0 onSecondary;

    /**
     * Builds a kind-1 card; highlighted comes before both callbacks in this parameter list.
     */
    public MapCellContent(ShipInfo target, RegionData world, ModifierNode2 cell, int index, String text, boolean highlighted, aa0 onPrimary, la0 onSecondary) {
        super();

        this.kind = 1;

        this.target = target;
        this.world = world;
        this.cell = cell;
        this.index = index;
        this.text = text;
        this.highlighted = highlighted;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    /**
     * Builds a kind-2 card; here onSecondary comes before highlighted, unlike the ship
     * constructor.
     */
    public MapCellContent(RoadVehicleInfo target, RegionData world, ModifierNode2 cell, int index, String text, la0 onSecondary, boolean highlighted, aa0 onPrimary) {
        super();

        this.kind = 2;

        this.target = target;
        this.world = world;
        this.cell = cell;
        this.index = index;
        this.text = text;
        this.onSecondary = onSecondary;
        this.highlighted = highlighted;
        this.onPrimary = onPrimary;
    }

    @Override
    public final Object invoke(Object logical, Object base) {
        byte kind = this.kind;

        // Value rememberedValue yields when nothing is stored yet; each cached action below is
        // created the first time it sees this.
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
            case 2: {
                RoadVehicleInfo vehicle = (RoadVehicleInfo) target;

                int[] stops = vehicle.orders;

                RegionData region = (RegionData) world;

                ModifierNode2 engines = (ModifierNode2) cell;

                String name = (String) text;

                la0 onSelect = (la0) onSecondary;

                aa0 onClick = (aa0) onPrimary;

                Composer composer = (Composer) logical;

                int changed = (Integer) base;

                // Passes bit 0 of the mask and whether its low two bits differ from binary 10; for
                // base 2 that gives 0 and false. When this returns false, skipToGroupEnd runs
                // instead of the body.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int owner = vehicle.ownerIndex;

                    boolean lost = vehicle.lost;

                    boolean headingToDepot = vehicle.headingToDepot;

                    boolean inDepot = vehicle.inDepot;

                    boolean brokenDown = vehicle.brokenDown;

                    boolean blocked = vehicle.blocked;

                    int speed = vehicle.speed;

                    boolean crashed = vehicle.crashed;

                    boolean started = vehicle.started;

                    // Destination station of the current order
                    Integer station = stops.length == 0 ? null : Integer.valueOf(stops[vehicle.currentOrder % stops.length] & 0xffff);

                    // Filled by the first matching case: crashed, blocked, broken down, leaving
                    // depot, in depot, stopped, turning around, then the travel cases. The station
                    // above is the low 16 bits of orders[currentOrder % length]. For example,
                    // three orders with currentOrder 4 read orders[1], and 0x00020005 yields 5.
                    // With no orders the station is null.
                    String subtitle;

                    // Each case opens a replace group with its own key, so moving from one status
                    // to another replaces that group rather than reusing slots laid out for a
                    // different branch.
                    if (crashed) {
                        composer.startReplaceGroup(-338531667);
                        subtitle = k70.f0((qt1) StateStrings.crashed.getValue(), composer);
                        composer.end(false);
                    } else if (blocked) {
                        composer.startReplaceGroup(-338529838);
                        subtitle = k70.f0((qt1) StatusStrings.blocked.getValue(), composer);
                        composer.end(false);
                    } else if (brokenDown) {
                        composer.startReplaceGroup(-338527791);
                        subtitle = k70.f0((qt1) VehicleStrings.brokenDown.getValue(), composer);
                        composer.end(false);
                    } else if (inDepot && started) {
                        composer.startReplaceGroup(-338525322);
                        subtitle = k70.f0((qt1) StateStrings.leavingDepot.getValue(), composer);
                        composer.end(false);
                    } else if (inDepot) {
                        composer.startReplaceGroup(-338523121);
                        subtitle = k70.f0((qt1) StatusStrings.inRoadDepot.getValue(), composer);
                        composer.end(false);
                    } else if (!started) {
                        composer.startReplaceGroup(-338521107);
                        subtitle = k70.f0((qt1) MainStrings.stopped.getValue(), composer);
                        composer.end(false);
                    } else if (!vehicle.turningAround) {

                        if (headingToDepot) {
                            composer.startReplaceGroup(-338516644);
                            subtitle = k70.g0((qt1) StatusStrings.headingToRoadDepot.getValue(), new Object[]{speed}, composer);
                            composer.end(false);
                        } else if (vehicle.loading && station != null) {
                            composer.startReplaceGroup(-338513653);
                            subtitle = k70.g0((qt1) VehicleStrings.loadingAt.getValue(), new Object[]{Coerce.stationName(region, station, composer)}, composer);
                            composer.end(false);
                        } else if (lost) {
                            composer.startReplaceGroup(-338510902);
                            subtitle = k70.f0((qt1) TravelStrings.lost.getValue(), composer);
                            composer.end(false);
                        } else if (station != null) {
                            composer.startReplaceGroup(-338508877);
                            subtitle = k70.g0((qt1) StatusStrings.headingTo.getValue(), new Object[]{Coerce.stationName(region, station, composer), speed}, composer);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-338505938);
                            subtitle = k70.f0((qt1) InfoStrings.noOrders.getValue(), composer);
                            composer.end(false);
                        }

                    } else {
                        composer.startReplaceGroup(-338519106);
                        subtitle = k70.g0((qt1) StatusStrings.turningAround.getValue(), new Object[]{speed}, composer);
                        composer.end(false);
                    }

                    // Engine record is looked up in the ModifierNode2 table by engineId; it
                    // supplies the display name, the type tested below and maxSpeed for the stats.
                    NegatableKey engine = engines.engine(vehicle.engineId);

                    boolean isOwn = owner == index;

                    String displayName = engine.displayName(name);

                    // The second flag is set by any of lost, brokenDown or blocked; crashed is
                    // passed on its own.
                    long color = VehicleDetails.statusColor(crashed, lost || brokenDown || blocked, composer);

                    String ownerName;

                    // Own vehicles get a null owner name. For others, an ownerIndex outside
                    // companyNames (for example -1, or 5 with five names) gives an empty string
                    // instead of an index error.
                    if (isOwn) {
                        ownerName = null;
                    } else {
                        ArrayList names = region.companyNames;
                        ownerName = (String) (owner >= 0 && owner < names.size() ? names.get(owner) : "");
                    }

                    VehicleDetails.header(engine, displayName, subtitle, color, ownerName, composer, 0);

                    // Engine type 3 leaves out the variant row here and the secondary toggle
                    // further down.
                    boolean hidesVariant = engine.type == 3;

                    List variants = dt0.X((lt1) StringArrays.roadVariants.getValue(), composer);

                    List cargo;

                    // A CargoLoad entry is built only for a positive cargoAmount; zero or below
                    // uses the shared empty list.
                    if (vehicle.cargoAmount > 0) {
                        cargo = zf.N(new CargoLoad(vehicle.cargoType, vehicle.cargoOrigin, vehicle.cargoAmount));
                    } else {
                        cargo = emptyList;
                    }

                    List extraRows;

                    // Even the branch that draws nothing opens and closes its own group with a
                    // distinct key, so flipping hidesVariant changes the group rather than the
                    // slots inside one.
                    if (hidesVariant) {
                        composer.startReplaceGroup(-338485930);
                        composer.end(false);
                        extraRows = emptyList;
                    } else {
                        composer.startReplaceGroup(-338485322);
                        String variantLabel = k70.f0((qt1) MainStrings.variantLabel.getValue(), composer);
                        int variant = vehicle.variantIndex;
                        // A variantIndex of -1 or one past the list size shows an empty name
                        // instead of failing.
                        Object variantName = variant >= 0 && variant < variants.size() ? variants.get(variant) : "";
                        List variantRows = zf.N(new x41(variantLabel, variantName));
                        composer.end(false);
                        extraRows = variantRows;
                    }

                    VehicleDetails.stats(vehicle.speed, engine.maxSpeed, vehicle.reliability, false, vehicle.age, vehicle.profitThisYear, vehicle.profitLastYear, cargo, extraRows, composer, 3072, 0);

                    // Crashed vehicles and other companies' vehicles end after the stats: no
                    // orders, buttons or toggles.
                    if (isOwn && !crashed) {
                        SectionTitle.show(k70.f0((qt1) InfoStrings.ordersTitle.getValue(), composer), null, composer, 0, 2);

                        int vehicleId = vehicle.vehicleId;

                        int currentOrder = vehicle.currentOrder;

                        // Uses | rather than || so all three changed calls run every time; each
                        // one records its value in the composer, and short-circuiting would leave
                        // some unrecorded and shift later slots.
                        boolean selectChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                        Object selectAction = composer.rememberedValue();

                        // Rebuilds the action when the callback, index or vehicle changed or
                        // nothing is stored yet; otherwise the instance from the previous pass is
                        // reused.
                        if (selectChanged || selectAction == empty) {
                            // RoadVehicleAction is built with bytes 3, 1 and 2 in this card, so
                            // the trailing byte is what tells these callbacks apart.
                            selectAction = new RoadVehicleAction(onSelect, index, vehicle, (byte) 3);
                            composer.updateRememberedValue(selectAction);
                        }

                        VehicleDetails.ordersList(region, vehicleId, stops, currentOrder, TransportMode.ROAD, AppIcon.RoadStop, null, (la0) selectAction, composer, 221184, 64);

                        ActionRows.buttonRow(zf.N(VehicleDetails.viewButton(this.highlighted, onClick, composer)), 0, composer, 0);

                        di.a(so1.e(fv0.a, 2.0F), composer, 6);

                        // While running, the button shows Pause with the stop label; while
                        // stopped, it shows Play with the start label, and stopped goes in as the
                        // fourth argument.
                        ToolIcon startIcon = started ? AppIcon.Pause : AppIcon.Play;

                        String startLabel = k70.f0(started ? (qt1) MainStrings.stop.getValue() : (qt1) MainStrings.start.getValue(), composer);

                        boolean stopped = !started;

                        // Remembered values are read in call order, so each cached action depends
                        // on the remember calls before it happening in the same order on every
                        // pass.
                        boolean startChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                        Object startAction = composer.rememberedValue();

                        if (startChanged || startAction == empty) {
                            startAction = new RoadVehicleButtonAction(onSelect, index, vehicle, (byte) 3);
                            composer.updateRememberedValue(startAction);
                        }

                        List startButtons = zf.N(new ActionButton(startIcon, startLabel, false, stopped, (aa0) startAction, 20));

                        List depotButtons;

                        // Outside a depot the row offers go-to-depot and turn-around; inside one
                        // it offers renew and remove instead.
                        if (!inDepot) {
                            composer.startReplaceGroup(-338459483);

                            // The label switches to cancel while the vehicle is already heading to
                            // the depot, and the button's selected flag follows headingToDepot.
                            String depotLabel = k70.f0(headingToDepot ? (qt1) VehicleStrings.cancelDepot.getValue() : (qt1) MainStrings.goToDepot.getValue(), composer);

                            boolean goingToDepot = vehicle.headingToDepot;

                            boolean depotChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                            Object depotAction = composer.rememberedValue();

                            if (depotChanged || depotAction == empty) {
                                depotAction = new RoadVehicleButtonAction(onSelect, index, vehicle, (byte) 4);
                                composer.updateRememberedValue(depotAction);
                            }

                            ActionButton depotButton = new ActionButton(AppIcon.Depot, depotLabel, goingToDepot, false, (aa0) depotAction, 24);

                            String turnLabel = k70.f0((qt1) StateStrings.turnAround.getValue(), composer);

                            boolean turnChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                            Object turnAction = composer.rememberedValue();

                            if (turnChanged || turnAction == empty) {
                                turnAction = new RoadVehicleButtonAction(onSelect, index, vehicle, (byte) 5);
                                composer.updateRememberedValue(turnAction);
                            }

                            depotButtons = zf.O(new ActionButton[]{depotButton, new ActionButton(AppIcon.TurnLeft, turnLabel, false, false, (aa0) turnAction, 28)});

                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-338449292);

                            // The renew label embeds renewCost formatted by Money.format.
                            String renewLabel = k70.g0((qt1) MainStrings.renewFor.getValue(), new Object[]{Money.format(vehicle.renewCost, composer)}, composer);

                            boolean renewChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                            Object renewAction = composer.rememberedValue();

                            if (renewChanged || renewAction == empty) {
                                renewAction = new RoadVehicleButtonAction(onSelect, index, vehicle, (byte) 0);
                                composer.updateRememberedValue(renewAction);
                            }

                            ActionButton renewButton = new ActionButton(AppIcon.Renew, renewLabel, false, false, (aa0) renewAction, 28);

                            String removeLabel = k70.f0((qt1) MainStrings.remove.getValue(), composer);

                            boolean removeChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                            Object removeAction = composer.rememberedValue();

                            if (removeChanged || removeAction == empty) {
                                removeAction = new RoadVehicleButtonAction(onSelect, index, vehicle, (byte) 1);
                                composer.updateRememberedValue(removeAction);
                            }

                            depotButtons = zf.O(new ActionButton[]{renewButton, new ActionButton(AppIcon.Minus, removeLabel, false, false, (aa0) removeAction, 28)});

                            composer.end(false);
                        }

                        ActionRows.buttonRow(ao.j1(startButtons, depotButtons), 0, composer, 0);

                        String primaryLabel = k70.f0((qt1) MainStrings.primaryToggle.getValue(), composer);

                        boolean primaryToggle = vehicle.primaryToggle;

                        boolean primaryChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                        Object primaryAction = composer.rememberedValue();

                        if (primaryChanged || primaryAction == empty) {
                            primaryAction = new RoadVehicleAction(onSelect, index, vehicle, (byte) 1);
                            composer.updateRememberedValue(primaryAction);
                        }

                        ActionRows.toggleRow(primaryLabel, primaryToggle, null, (la0) primaryAction, composer, 0);

                        // Both branches start a group, but the one end call after the if/else
                        // closes it, so each branch must keep exactly one startReplaceGroup.
                        if (!hidesVariant) {
                            composer.startReplaceGroup(-338436557);

                            String secondaryLabel = k70.f0((qt1) MainStrings.secondaryToggle.getValue(), composer);

                            boolean secondaryToggle = vehicle.secondaryToggle;

                            boolean secondaryChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(vehicle);

                            Object secondaryAction = composer.rememberedValue();

                            if (secondaryChanged || secondaryAction == empty) {
                                secondaryAction = new RoadVehicleAction(onSelect, index, vehicle, (byte) 2);
                                composer.updateRememberedValue(secondaryAction);
                            }

                            ActionRows.toggleRow(secondaryLabel, secondaryToggle, null, (la0) secondaryAction, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1901498729);
                        }
                        composer.end(false);
                    }
                } else {
                    // Nothing is redrawn; the composer keeps what this group drew on its last run.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
                {
                    ShipInfo ship = (ShipInfo) target;

                    int[] stops = ship.orders;

                    RegionData region = (RegionData) world;

                    ModifierNode2 engines = (ModifierNode2) cell;

                    String name = (String) text;

                    aa0 onClick = (aa0) onPrimary;

                    la0 onSelect = (la0) onSecondary;

                    Composer composer = (Composer) logical;

                    int changed = (Integer) base;

                    // Same skip test as the road branch, applied to the ship's change mask.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        int owner = ship.ownerIndex;

                        boolean lost = ship.lost;

                        boolean stuck = ship.stuck;

                        boolean started = ship.started;

                        boolean brokenDown = ship.brokenDown;

                        int speed = ship.speed;

                        // Destination station of the current order
                        Integer station = stops.length == 0 ? null : Integer.valueOf(stops[ship.currentOrder % stops.length] & 0xffff);

                        // Ships have no crashed case: broken down comes first, then depot states,
                        // stopped, waiting, depot trips, loading, stuck, lost, travel to the order
                        // station, and no orders.
                        String subtitle;

                        if (brokenDown) {
                            composer.startReplaceGroup(-1160548701);
                            subtitle = k70.f0((qt1) VehicleStrings.brokenDown.getValue(), composer);
                            composer.end(false);
                        } else if (ship.inDepot && started) {
                            composer.startReplaceGroup(-1160546232);
                            subtitle = k70.f0((qt1) StateStrings.leavingDepot.getValue(), composer);
                            composer.end(false);
                        } else if (ship.inDepot) {
                            composer.startReplaceGroup(-1160544029);
                            subtitle = k70.f0((qt1) StatusStrings.inShipDepot.getValue(), composer);
                            composer.end(false);
                        } else if (!started) {
                            composer.startReplaceGroup(-1160541953);
                            subtitle = k70.f0((qt1) MainStrings.stopped.getValue(), composer);
                            composer.end(false);
                        } else if (ship.waiting) {
                            composer.startReplaceGroup(-1160539931);
                            subtitle = k70.f0((qt1) MainStrings.waiting.getValue(), composer);
                            composer.end(false);
                        } else if (ship.autoService) {
                            composer.startReplaceGroup(-1160537744);
                            subtitle = k70.g0((qt1) StatusStrings.headingToShipDepot.getValue(), new Object[]{speed}, composer);
                            composer.end(false);
                        } else if (ship.headingToDepot) {
                            composer.startReplaceGroup(-1160535280);
                            subtitle = k70.g0((qt1) StatusStrings.headingToShipDepot.getValue(), new Object[]{speed}, composer);
                            composer.end(false);
                        } else if (ship.loading && station != null) {
                            composer.startReplaceGroup(-1160532227);
                            subtitle = k70.g0((qt1) VehicleStrings.loadingAt.getValue(), new Object[]{Coerce.stationName(region, station, composer)}, composer);
                            composer.end(false);
                        } else if (stuck) {
                            composer.startReplaceGroup(-1160529473);
                            subtitle = k70.f0((qt1) StatusStrings.stuck.getValue(), composer);
                            composer.end(false);
                        } else if (lost) {
                            composer.startReplaceGroup(-1160527652);
                            subtitle = k70.f0((qt1) TravelStrings.lost.getValue(), composer);
                            composer.end(false);
                        } else if (station != null) {
                            composer.startReplaceGroup(-1160525627);
                            subtitle = k70.g0((qt1) StatusStrings.headingTo.getValue(), new Object[]{Coerce.stationName(region, station, composer), speed}, composer);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1160522688);
                            subtitle = k70.f0((qt1) InfoStrings.noOrders.getValue(), composer);
                            composer.end(false);
                        }

                        NegatableKey engine = engines.engine(ship.engineId);

                        boolean isOwn = owner == index;

                        String displayName = engine.displayName(name);

                        // Ships always pass false for crashed; stuck joins lost and brokenDown in
                        // the second flag.
                        long color = VehicleDetails.statusColor(false, lost || brokenDown || stuck, composer);

                        String ownerName;

                        if (isOwn) {
                            ownerName = null;
                        } else {
                            ArrayList names = region.companyNames;
                            ownerName = (String) (owner >= 0 && owner < names.size() ? names.get(owner) : "");
                        }

                        VehicleDetails.header(engine, displayName, subtitle, color, ownerName, composer, 0);

                        List cargo;

                        if (ship.cargoAmount > 0) {
                            cargo = zf.N(new CargoLoad(ship.cargoType, ship.cargoOrigin, ship.cargoAmount));
                        } else {
                            cargo = emptyList;
                        }

                        // The extra-rows argument is null here, where the road branch passes a
                        // list.
                        VehicleDetails.stats(ship.speed, engine.maxSpeed, ship.reliability, false, ship.age, ship.profitThisYear, ship.profitLastYear, cargo, null, composer, 3072, 256);

                        // Ships only need to be owned, not uncrashed, to show orders and controls.
                        if (isOwn) {
                            int vehicleId = ship.vehicleId;

                            int currentOrder = ship.currentOrder;

                            boolean selectChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(ship);

                            Object selectAction = composer.rememberedValue();

                            if (selectChanged || selectAction == empty) {
                                selectAction = new ShipAction(onSelect, index, ship, (byte) 0);
                                composer.updateRememberedValue(selectAction);
                            }

                            // highlighted and onClick go to the orders list here; road vehicles
                            // give them to a separate view button instead.
                            VehicleControls.ordersList(region, vehicleId, stops, currentOrder, AppIcon.Dock, this.highlighted, onClick, (la0) selectAction, composer, 24576);

                            boolean isStarted = ship.started;

                            boolean inDepot = ship.inDepot;

                            boolean headingToDepot = ship.headingToDepot;

                            long saleValue = ship.saleValue;

                            qt1 depotText = (qt1) MainStrings.shipDepotControls.getValue();

                            boolean depotChanged = composer.changedInstance(onSelect) | composer.changed(index) | composer.changed(ship);

                            Object depotAction = composer.rememberedValue();

                            // ShipAction bytes 0 and 1 keep the selection and depot callbacks
                            // apart; each is cached in its own remembered slot.
                            if (depotChanged || depotAction == empty) {
                                depotAction = new ShipAction(onSelect, index, ship, (byte) 1);
                                composer.updateRememberedValue(depotAction);
                            }

                            VehicleControls.depotControls(isStarted, inDepot, headingToDepot, saleValue, depotText, (la0) depotAction,
                                    k4.F(-1749748499, new DepotContent(ship, onSelect, index, (byte) 5), composer), composer, 1572864);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;

                }
            // Both constructors set kind to 1 or 2, so this is reached only if kind holds any
            // other value.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
