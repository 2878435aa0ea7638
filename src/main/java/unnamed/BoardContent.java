package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The board's selection panel (the selection part of the first commit's BoardContent, whose other
 * parts belong to another version's board in LocalizerRest.composeBoard): what the inspect tool
 * picked (ToolController.pendingMarker) opens here. A town goes to the root's town panel (openTown,
 * the root's IndexCallback); an industry, a station or stop, an airport, a depot and a vehicle show
 * their card over the board until closed; a tap on empty ground or water shows nothing.
 */
public final class BoardContent {
    static final TokenRef depotTitle = new TokenRef(new ShapeProvider((byte) 28));
    static final TokenRef garageTitle = new TokenRef(new StringResourceSource((byte) 8));
    static final TokenRef shipyardTitle = new TokenRef(new ResourceStringSource((byte) 21));
    static final TokenRef hangarTitle = new TokenRef(new StringResourceFactory5((byte) 8));
    static final TokenRef builtLabel = new TokenRef(new StringResourceGroupA((byte) 10));
    static final TokenRef ownerLabel = new TokenRef(new IndexedStringResources((byte) 24));
    // A vehicle's number by kind (train_n, road_vehicle_n, ship_n, aircraft_n) and its figures.
    static final TokenRef[] vehicleTitles = {new TokenRef(new StringResourceProvider7((byte) 29)),
            new TokenRef(new StringResourceGroupB((byte) 21)), new TokenRef(new StringResourceSource3((byte) 25)),
            new TokenRef(new StringResourceFactory((byte) 24))};
    static final TokenRef speedLabel = new TokenRef(new StringResourceSupplier((byte) 15));
    static final TokenRef valueLabel = new TokenRef(new ResourceStringSource((byte) 27));
    static final TokenRef profitLabel = new TokenRef(new StringResourceSource4((byte) 15));

    private BoardContent() {
    }

    /**
     * The town the cell belongs to (the town nearest to it): when it holds a house of a town
     * (townInfluence), a street of no company's (roadOwners below 0) or lies within the town's radius
     * of its centre; -1 for none.
     */
    static int townAt(WorldMap world, int x, int y) {
        int cell = world.toIndex(x, y);
        int index = world.nearestTown[cell];
        Town town = (Town) CollectionUtils.getOrNull(index, world.towns);
        if (town == null) {
            return -1;
        }
        if (world.townInfluence[cell] != 0 || world.roads[cell] != 0 && world.roadOwners[cell] < 0 || Math.max(Math.abs(town.x - x), Math.abs(town.y - y)) <= town.radius) {
            return index;
        }
        return -1;
    }

    /**
     * The panel of what the marker holds, over the board. A town or nothing clears the marker as it
     * is read, so the board is left as it was; a card clears it when closed.
     */
    public static void selectionPanel(WorldMap world, StateHolder marker, Command openTown, ToolController tools, Label tick, Composer composer) {
        composer.startReplaceGroup(601373182);
        Object picked = Localizer.markerOf(marker);
        boolean markerChanged = composer.changed(marker);
        Object closeSlot = composer.rememberedValue();
        if (markerChanged || closeSlot == Composer.EMPTY) {
            closeSlot = (ContentSlot3) () -> {
                marker.setValue(null);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(closeSlot);
        }
        ContentSlot3 close = (ContentSlot3) closeSlot;
        if (picked instanceof TileMarker) {
            // The first commit's map target panel (SimScreenContent) over the marker, its tile branch
            // (GameTools.K): an industry's card, a town handed to openTown, else nothing.
            SimScreenContent target = new SimScreenContent(world, openTown, EmptyModifier.INSTANCE, tools.session.result, null, tools.session,
                    tools.terrain, (StateCell) marker, null, null, () -> world.tickCounter, null, null, null);
            FleetPanels.live(tick, target, composer);
        } else if (picked instanceof EntityMarker || picked instanceof OwnTerminalMarker) {
            int stationId;
            if (picked instanceof EntityMarker) {
                stationId = ((EntityMarker) picked).id;
            } else {
                Runway runway = (Runway) CollectionUtils.getOrNull(((OwnTerminalMarker) picked).id, world.terminals);
                stationId = runway != null ? runway.stationId : -1;
            }
            Station station = (Station) CollectionUtils.getOrNull(stationId, world.stations);
            Runway own = picked instanceof OwnTerminalMarker ? (Runway) CollectionUtils.getOrNull(((OwnTerminalMarker) picked).id, world.terminals) : null;
            if (station != null && own != null && own.owner == tools.teamId) {
                // The company's own airport: its hangar's panel.
                FleetPanels.live(tick, (c, ch) -> {
                    ArrayList cells = new ArrayList();
                    cells.add(new Pair2(text(ownerLabel, (Composer) c), ownerName(world, station.owner)));
                    FleetPanels.hangarPanel(world, own, station.name, cells, tools, marker, close, (Composer) c);
                    return Unit.INSTANCE;
                }, composer);
            } else if (station != null) {
                FleetPanels.live(tick, (c, ch) -> {
                    stationCard(world, station, tools, marker, close, (Composer) c);
                    return Unit.INSTANCE;
                }, composer);
            } else {
                marker.setValue(null);
            }
        } else if (picked instanceof PickedObjectMarker || picked instanceof PickedGroupMarker || picked instanceof PickedLinkMarker
                || picked instanceof PickedNodeMarker) {
            // Trains, road vehicles, ships, aircraft.
            int kind;
            int index;
            if (picked instanceof PickedObjectMarker) {
                kind = 0;
                index = ((PickedObjectMarker) picked).index;
            } else if (picked instanceof PickedGroupMarker) {
                kind = 1;
                index = ((PickedGroupMarker) picked).index;
            } else if (picked instanceof PickedLinkMarker) {
                kind = 2;
                index = ((PickedLinkMarker) picked).index;
            } else {
                kind = 3;
                index = ((PickedNodeMarker) picked).index;
            }
            List[] fleets = {world.trains, world.agents, world.ships, world.aircraft};
            Object vehicle = CollectionUtils.getOrNull(index, fleets[kind]);
            if (vehicle instanceof Vehicle) {
                FleetPanels.live(tick, (c, ch) -> {
                    vehicleCard(world, kind, index, (Vehicle) vehicle, tools, close, (Composer) c);
                    return Unit.INSTANCE;
                }, composer);
            } else {
                marker.setValue(null);
            }
        } else if (picked instanceof DepotMarker) {
            Depot depot = (Depot) CollectionUtils.getOrNull(((DepotMarker) picked).id, world.depots);
            if (depot != null && depot.owner == tools.teamId) {
                FleetPanels.live(tick, (c, ch) -> {
                    FleetPanels.depotPanel(world, depot, tools, marker, close, (Composer) c);
                    return Unit.INSTANCE;
                }, composer);
            } else if (depot != null) {
                depotCard(world, depot, close, composer);
            } else {
                marker.setValue(null);
            }
        } else if (picked instanceof FleetListMarker) {
            int owner = ((FleetListMarker) picked).owner;
            FleetPanels.live(tick, (c, ch) -> {
                FleetPanels.vehicleList(world, owner, marker, close, (Composer) c);
                return Unit.INSTANCE;
            }, composer);
        }
        composer.endReplaceGroup();
    }

    // A refusal's reason: money short (code 2), or a place the build can't take (the other codes).
    static final TokenRef moneyShort = new TokenRef(new IndexedStringResources((byte) 12));

    // The company's name, or "" for a thing of no company.
    static String ownerName(WorldMap world, int owner) {
        StreamState company = (StreamState) CollectionUtils.getOrNull(owner, world.companies);
        return company != null && company.label != null ? company.label : "";
    }

    static String cargoName(List cargoes, int kind) {
        return kind < cargoes.size() ? (String) cargoes.get(kind) : String.valueOf(kind);
    }

    static String text(TokenRef label, Composer composer) {
        return ComposeUiUtils.resolveStringResource((NamedSetBase) label.getValue(), composer);
    }

    // The card: title and icon over rows of figure cells (a label and its value).
    static void card(String title, ToolIcon icon, List cells, ContentSlot3 close, Composer composer) {
        RestartableLambda content = ComposableLambdas.rememberComposableLambda(601373183, (ComposeFunction) (c, ch) -> {
            Composer inner = (Composer) c;
            if (inner.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                ScoreRows.WrapRows(cells, 96.0F, Collections.emptyList(), Collections.emptyList(), inner, 0);
            } else {
                inner.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }, composer);
        AppUtils.banner(title, close, icon, 0f, true, content, composer, 0, 24);
    }

    /**
     * An industry: the first commit's card of it (StatsComposable: its type, town and cell, the cargo
     * it makes with the share carried away, the cargo it takes in and its stock) under its name as
     * the industries list gives it (GameTools.K, kept up with the worker's steps by the board). The world makes every industry
     * as a Keyed of a Sheet type.
     */
    static void industryCard(WorldMap world, Industry industry, String language, ContentSlot3 close, Composer composer) {
        composer.startReplaceGroup(601373184);
        RestartableLambda content = ComposableLambdas.rememberComposableLambda(1948991493,
                new StatsComposable(industry.type, language, world, (Anchor) industry, industry.x, industry.y), composer);
        AppUtils.banner(BoardHelpers.industryName(world, (Anchor) industry, language), close, ToolIcon.Factory, 0f, true, content, composer, 0, 24);
        composer.endReplaceGroup();
    }

    /**
     * A station, stop or airport: its name and company over the first commit's stop page
     * (StopDetailsContent) of its figures; a tap on a vehicle calling there opens its card.
     */
    static void stationCard(WorldMap world, Station station, ToolController tools, StateHolder marker, ContentSlot3 close, Composer composer) {
        composer.startReplaceGroup(601373185);
        ArrayList cells = new ArrayList();
        cells.add(new Pair2(text(ownerLabel, composer), ownerName(world, station.owner)));
        ComposeFunction openVehicle = (kind, row) -> {
            List fleet = FleetPanels.fleets(world)[((Integer) kind).intValue()];
            for (int index = 0; index < fleet.size(); index++) {
                Object vehicle = fleet.get(index);
                if (vehicle instanceof Vehicle && ((Vehicle) vehicle).getId() == ((FleetRow) row).id) {
                    marker.setValue(FleetPanels.markerOf(((Integer) kind).intValue(), index));
                }
            }
            return Unit.INSTANCE;
        };
        StringEntry stop = new StringEntry(world, station);
        FrameResult frame = new FrameResult(world, tools.teamId, false, false, -1, false);
        stop.readRows(world, frame);
        StopDetailsContent page = new StopDetailsContent(stop, frame,
                (ColorScheme) composer.consume(ThemeLocals.colors), null, Collections.emptyList(), world.tickCounter, 0, null, world.callbacks,
                openVehicle, IntRangeFactory.rememberNameString(composer));
        RestartableLambda content = ComposableLambdas.rememberComposableLambda(601373188, (ComposeFunction) (c, ch) -> {
            Composer inner = (Composer) c;
            ScoreRows.WrapRows(cells, 96.0F, Collections.emptyList(), Collections.emptyList(), inner, 0);
            page.invoke(inner, Integer.valueOf(0));
            return Unit.INSTANCE;
        }, composer);
        AppUtils.banner(station.name, close, ToolIcon.Station, 0f, true, content, composer, 0, 24);
        composer.endReplaceGroup();
    }

    /** A depot of its kind (train depot, garage, shipyard, hangar): its company and the year it was built. */
    static void depotCard(WorldMap world, Depot depot, ContentSlot3 close, Composer composer) {
        composer.startReplaceGroup(601373186);
        TokenRef[] titles = {depotTitle, garageTitle, shipyardTitle, hangarTitle};
        ArrayList cells = new ArrayList();
        cells.add(new Pair2(text(ownerLabel, composer), ownerName(world, depot.owner)));
        cells.add(new Pair2(text(builtLabel, composer), String.valueOf(depot.builtYear)));
        card(text(titles[Math.max(0, Math.min(depot.state, 3))], composer), ToolIcon.Depot, cells, close, composer);
        composer.endReplaceGroup();
    }

    /** A vehicle: its name (or its number among its company's), company, speed, value, this year's profit and its load. */
    static void vehicleCard(WorldMap world, int kind, int index, Vehicle vehicle, ToolController tools, ContentSlot3 close, Composer composer) {
        composer.startReplaceGroup(601373187);
        String name = vehicle.getName();
        if (name == null || name.isEmpty()) {
            name = ComposeUiUtils.resolveFormattedString((NamedSetBase) vehicleTitles[kind].getValue(),
                    new Object[]{Integer.valueOf(vehicle.getUnitNumber())}, composer);
        }
        ArrayList cells = new ArrayList();
        cells.add(new Pair2(text(ownerLabel, composer), ownerName(world, vehicle.getOwner())));
        // A train's, road vehicle's or aircraft's speed is kept in 1/65536 of 2700 km/h (as RoadVehicleInfo and Game read it); a ship's in km/h.
        cells.add(new Pair2(text(speedLabel, composer), String.valueOf(kind != 2 ? (int) (vehicle.getCurrentSpeed() * 2700L / 65536L) : vehicle.getCurrentSpeed())));
        cells.add(new Pair2(text(valueLabel, composer), UiKit.formatMoney(vehicle.getValue(), composer)));
        cells.add(new Pair2(text(profitLabel, composer), UiKit.formatMoney(vehicle.getProfit(), composer)));
        List cargoes = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
        ArrayList[] holds = vehicle.getHolds();
        for (int cargo = 0; holds != null && cargo < holds.length; cargo++) {
            int amount = 0;
            for (Object lot : holds[cargo]) {
                amount += ((Cargo) lot).amount;
            }
            if (amount > 0) {
                cells.add(new Pair2(cargoName(cargoes, cargo), String.valueOf(amount)));
            }
        }
        ToolIcon[] icons = {ToolIcon.Train, ToolIcon.Bus, ToolIcon.Ship, ToolIcon.Airport};
        // The first commit's card reads the vehicle's model; one the content set lacks shows the plain card.
        if ((kind == 1 || kind == 2) && world.callbacks.resolveArea(vehicle.getModel()) != null) {
            mapCellCard(world, kind, index, vehicle, name, cells, tools, close, composer);
        } else if (vehicle.getOwner() == tools.teamId) {
            // The company's own: its details with its commands.
            FleetPanels.vehicleDetails(world, kind, index, vehicle, cells, tools, close, composer);
        } else {
            card(name, icons[kind], cells, close, composer);
        }
        composer.endReplaceGroup();
    }

    /**
     * A road vehicle or a ship: the first commit's card of it (MapCellContent kind 2 or 1: its model
     * and status, figures and, for the company's own, its orders, buttons and toggles, sent as the
     * kind's commands). The card's view button opens the company's own vehicle's details
     * (FleetPanels: name, refit, the stops to add).
     */
    static void mapCellCard(WorldMap world, int kind, int index, Vehicle vehicle, String name, List cells, ToolController tools,
            ContentSlot3 close, Composer composer) {
        composer.startReplaceGroup(601373189);
        boolean vehicleChanged = composer.changed(index);
        Object detailsSlot = composer.rememberedValue();
        if (vehicleChanged || detailsSlot == Composer.EMPTY) {
            detailsSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(detailsSlot);
        }
        StateHolder details = (StateHolder) detailsSlot;
        if (((Boolean) details.getValue()).booleanValue() && vehicle.getOwner() == tools.teamId) {
            composer.startReplaceGroup(601373180);
            FleetPanels.vehicleDetails(world, kind, index, vehicle, cells, tools, close, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(601373181);
            la0 onSelect = command -> {
                tools.eventQueue.request((Action) command);
                if (command instanceof Command15 ? ((Command15) command).third == 4 : ((OrderAction) command).action == 4) {
                    // Sold: the vehicle is gone.
                    close.invoke();
                }
                return Unit.INSTANCE;
            };
            aa0 openDetails = () -> {
                details.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            };
            boolean open = ((Boolean) details.getValue()).booleanValue();
            MapCellContent card = kind == 1
                    ? new MapCellContent(new RoadVehicleInfo(world, (ItemMeasureState) vehicle), new RegionData(world), world.callbacks, tools.teamId,
                            name, onSelect, open, openDetails)
                    : new MapCellContent(new ShipInfo(world, (Track) vehicle), new RegionData(world), world.callbacks, tools.teamId, name, open,
                            openDetails, onSelect);
            RestartableLambda content = ComposableLambdas.rememberComposableLambda(601373179, (ComposeFunction) (c, ch) -> {
                card.invoke(c, Integer.valueOf(0));
                return Unit.INSTANCE;
            }, composer);
            AppUtils.banner(name, close, kind == 1 ? ToolIcon.Bus : ToolIcon.Ship, 0f, true, content, composer, 0, 24);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }
}
