package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The board's fleet panels over the selection panel's cards (BoardContent): the company's own depot
 * with the models its kind can buy and the vehicles standing in it, a vehicle's details with its
 * commands, and the company's vehicle list. The purchases go through the first commit's senders
 * where it has them (FrameStateProvider a train, InputEventHandler an aircraft) and the world's
 * purchase actions for road vehicles and ships; the panels send to the board's command sink
 * (ToolController.eventQueue) as the company in hand (teamId).
 */
public final class FleetPanels {
    static final TokenRef buyFor = new TokenRef(new StringResourceGroupA((byte) 12));
    static final TokenRef inDepot = new TokenRef(new StringResourceSource4((byte) 10));
    static final TokenRef vehiclesTitle = new TokenRef(new ResourceStringSource((byte) 28));
    static final TokenRef startLabel = new TokenRef(new StringResourceSupplier((byte) 19));
    static final TokenRef stopLabel = new TokenRef(new StringResourceFactory4((byte) 4));
    static final TokenRef sellLabel = new TokenRef(new StringResourceSource3((byte) 19));
    static final TokenRef serviceLabel = new TokenRef(new StringResourceSource3((byte) 24));
    static final TokenRef toDepotLabel = new TokenRef(new StringResourceFactory5((byte) 3));
    static final TokenRef toGarageLabel = new TokenRef(new StringResourceFactory5((byte) 4));
    static final TokenRef renameLabel = new TokenRef(new StringResourceGroupB((byte) 5));
    static final TokenRef nameLabel = new TokenRef(new StringResourceFactory4((byte) 24));
    // No string names a refit: its rows read "Cargo: " and the cargo it would carry.
    static final TokenRef refitLabel = new TokenRef(new StringResourceGroupA((byte) 23));
    static final TokenRef replaceLabel = new TokenRef(new StringResourceGroupB((byte) 15));
    static final TokenRef copyOne = new TokenRef(new StringResourceProvider5((byte) 22));
    static final TokenRef tapToCopy = new TokenRef(new StringResourceFactory4((byte) 20));

    // The marker of a vehicle by its fleet (trains, road vehicles, ships, aircraft) and the fleet's
    // kind in the fleet actions (VehicleRules.fleet: 0 trains, 1 ships, 2 road vehicles).
    static final int[] ACTION_KINDS = {0, 2, 1, -1};

    private FleetPanels() {
    }

    /** A row of a panel: a label that does onClick when tapped (drawn faded and still tappable when not enabled). */
    static final class Row {
        final String label;
        final boolean enabled;
        final ContentSlot3 onClick;

        Row(String label, boolean enabled, ContentSlot3 onClick) {
            this.label = label;
            this.enabled = enabled;
            this.onClick = onClick;
        }
    }

    /**
     * body in a group of its own that runs again at each publication of the worker (tick, the
     * board's Label), so a panel shows the world as it goes on (money, vehicles bought, speed).
     */
    static void live(Label tick, ComposeFunction body, Composer composer) {
        composer.startRestartGroup(601373195);
        if (composer.shouldExecute(0, true)) {
            tick.getLong();
            body.invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                live(tick, body, (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    static ContentSlot3 send(ToolController tools, Action action) {
        return () -> {
            tools.eventQueue.request(action);
            return Unit.INSTANCE;
        };
    }

    static ContentSlot3 open(StateHolder marker, Object target) {
        return () -> {
            marker.setValue(target);
            return Unit.INSTANCE;
        };
    }

    static Object markerOf(int kind, int index) {
        switch (kind) {
            case 0:
                return new PickedObjectMarker(index);
            case 1:
                return new PickedGroupMarker(index);
            case 2:
                return new PickedLinkMarker(index);
            default:
                return new PickedNodeMarker(index);
        }
    }

    static List[] fleets(WorldMap world) {
        return new List[]{world.trains, world.agents, world.ships, world.aircraft};
    }

    /** A vehicle's name, or its number among its company's of its kind while it has none. */
    static String vehicleName(int kind, Vehicle vehicle, Composer composer) {
        String name = vehicle.getName();
        if (name == null || name.isEmpty()) {
            name = ComposeUiUtils.resolveFormattedString((NamedSetBase) BoardContent.vehicleTitles[kind].getValue(),
                    new Object[]{Integer.valueOf(vehicle.getUnitNumber())}, composer);
        }
        return name;
    }

    // The depot a vehicle calls home (where it was bought), -1 for none.
    static int homeDepot(Object vehicle) {
        if (vehicle instanceof ItemMeasureState) {
            return ((ItemMeasureState) vehicle).defaultSize;
        }
        if (vehicle instanceof TrainConsist) {
            return ((TrainConsist) vehicle).zoneId;
        }
        if (vehicle instanceof RouteState) {
            // A ship's shipyard, an aircraft's airport hangar.
            return ((RouteState) vehicle).startOffset;
        }
        return -1;
    }

    /** The card of ScoreRows cells (a label and its value) over rows that are buttons. */
    static void card(String title, ToolIcon icon, List cells, List rows, ContentSlot3 close, Composer composer) {
        card(title, icon, cells, null, rows, close, composer);
    }

    /** The card with extra drawn between its cells and its rows. */
    static void card(String title, ToolIcon icon, List cells, ComposeFunction extra, List rows, ContentSlot3 close, Composer composer) {
        RestartableLambda content = ComposableLambdas.rememberComposableLambda(601373190, (ComposeFunction) (c, ch) -> {
            Composer inner = (Composer) c;
            if (inner.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                if (!cells.isEmpty()) {
                    ScoreRows.WrapRows(cells, 96.0F, Collections.emptyList(), Collections.emptyList(), inner, 0);
                }
                if (extra != null) {
                    inner.startReplaceGroup(601373197);
                    extra.invoke(inner, Integer.valueOf(0));
                    inner.endReplaceGroup();
                }
                for (int i = 0; i < rows.size(); i++) {
                    Row row = (Row) rows.get(i);
                    inner.startMovableGroup(601373191, row.label + i);
                    SettingsComponentsKt.SettingsRow(row.label, row.enabled, false, row.onClick, inner, 0, 4);
                    inner.end(false);
                }
            } else {
                inner.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }, composer);
        AppUtils.banner(title, close, icon, 0f, true, content, composer, 0, 24);
    }

    /**
     * The company's own depot: its figures, a row for each model of its kind on sale this year
     * ("Buy for" its price, faded while the company's money is short) and a row for each vehicle
     * standing in it, which opens the vehicle's details. A train depot buys an engine alone, a
     * garage a road vehicle and a shipyard a ship, one at a time, fitted for the model's own cargo.
     */
    static void depotPanel(WorldMap world, Depot depot, ToolController tools, StateHolder marker, ContentSlot3 close, Composer composer) {
        TokenRef[] titles = {BoardContent.depotTitle, BoardContent.garageTitle, BoardContent.shipyardTitle, BoardContent.hangarTitle};
        int kind = Math.max(0, Math.min(depot.state, 3));
        if (copying(depot, kind, BoardContent.text(titles[kind], composer), tools, composer)) {
            return;
        }
        composer.startReplaceGroup(601373192);
        ArrayList cells = new ArrayList();
        cells.add(new Pair2(BoardContent.text(BoardContent.ownerLabel, composer), BoardContent.ownerName(world, depot.owner)));
        cells.add(new Pair2(BoardContent.text(BoardContent.builtLabel, composer), String.valueOf(depot.builtYear)));
        StreamState company = (StreamState) CollectionUtils.getOrNull(tools.teamId, world.companies);
        long money = company != null ? company.baseTime : 0L;
        int year = GameCalendar.getYear(world.config.startYear, world.getDate());
        Command sink = action -> {
            tools.eventQueue.request((Action) action);
            return Unit.INSTANCE;
        };
        ArrayList rows = new ArrayList();
        ArrayList catalog = world.callbacks.catalog;
        for (int model = 0; model < catalog.size(); model++) {
            CatalogEntry entry = (CatalogEntry) catalog.get(model);
            Area type = world.callbacks.findArea(model);
            if (!entry.availableIn(year) || type == null) {
                continue;
            }
            long price;
            ContentSlot3 buy;
            if (kind == 0 && entry.kind == 0) {
                price = WorldRules.scaledCost(world, entry.price, Construction.VEHICLE_COSTS, 0, 12);
                // An engine alone: no end model, no wagons, its own cargo, one train that waits in the depot.
                buy = new FrameStateProvider(sink, tools.teamId, depot.id, type, null, model, 0, type.values, new Value(-1),
                        new Value(1), StateFactory.mutableStateOf(Boolean.FALSE));
            } else if (kind == 1 && type.transport == TransportMode.ROAD) {
                price = CharClassifier.scalePrice(world, type.value);
                buy = send(tools, new RoadVehiclePurchaseAction(tools.teamId, depot.id, model, -1, 1, false));
            } else if (kind == 2 && entry.kind == 4) {
                price = WorldRules.scaledCost(world, entry.price, Construction.VEHICLE_COSTS, 0, 12);
                buy = send(tools, new ShipPurchaseAction(tools.teamId, depot.id, model, -1, 1, false));
            } else {
                continue;
            }
            String label = entry.name + "  " + ComposeUiUtils.resolveFormattedString((NamedSetBase) buyFor.getValue(),
                    new Object[]{UiKit.formatMoney(price, composer)}, composer);
            rows.add(new Row(label, money >= price, buy));
        }
        // The vehicles standing in it.
        int fleet = kind == 0 ? 0 : kind == 1 ? 1 : 2;
        List vehicles = fleets(world)[fleet];
        if (kind < 3) {
            String standing = BoardContent.text(inDepot, composer);
            for (int i = 0; i < vehicles.size(); i++) {
                Object entry = vehicles.get(i);
                if (entry instanceof Vehicle && ((Vehicle) entry).getOwner() == tools.teamId && ((Vehicle) entry).isInDepot()
                        && homeDepot(entry) == depot.id) {
                    rows.add(new Row(vehicleName(fleet, (Vehicle) entry, composer) + "  " + standing, true, open(marker, markerOf(fleet, i))));
                }
            }
        }
        if (kind < 3) {
            rows.add(new Row(BoardContent.text(copyOne, composer), true, copyToggle(depot, kind, tools)));
        }
        rows.add(new Row(BoardContent.text(vehiclesTitle, composer), true, open(marker, new FleetListMarker(tools.teamId))));
        card(BoardContent.text(titles[kind], composer), ToolIcon.Depot, cells, rows, close, composer);
        composer.endReplaceGroup();
    }

    /**
     * The company's own airport: its station's figures (the card's cells), a row for each aircraft
     * model on sale this year that it takes, bought at its hangar through the first commit's
     * InputEventHandler (one at a time, the model's own cargo), and the aircraft standing there.
     */
    static void hangarPanel(WorldMap world, Runway airport, String title, List cells, ToolController tools, StateHolder marker,
            ContentSlot3 close, Composer composer) {
        composer.startReplaceGroup(601373196);
        StreamState company = (StreamState) CollectionUtils.getOrNull(tools.teamId, world.companies);
        long money = company != null ? company.baseTime : 0L;
        int year = GameCalendar.getYear(world.config.startYear, world.getDate());
        Command sink = action -> {
            tools.eventQueue.request((Action) action);
            return Unit.INSTANCE;
        };
        InputEventHandler buyer = new InputEventHandler(sink, tools.teamId, airport.groupId, new Value(1));
        ArrayList rows = new ArrayList();
        ArrayList catalog = world.callbacks.catalog;
        for (int model = 0; model < catalog.size(); model++) {
            Area type = world.callbacks.findArea(model);
            if (type == null || type.transport != TransportMode.AIRCRAFT || !type.availableIn(year) || !AirportTraffic.isEligibleAt2(airport, type)) {
                continue;
            }
            long price = CharClassifier.scalePrice(world, type.value);
            int chosen = model;
            String label = ((CatalogEntry) catalog.get(model)).name + "  " + ComposeUiUtils.resolveFormattedString((NamedSetBase) buyFor.getValue(),
                    new Object[]{UiKit.formatMoney(price, composer)}, composer);
            rows.add(new Row(label, money >= price, () -> buyer.invoke(Integer.valueOf(chosen), Integer.valueOf(-1), Boolean.FALSE)));
        }
        String standing = BoardContent.text(inDepot, composer);
        for (int i = 0; i < world.aircraft.size(); i++) {
            Object entry = world.aircraft.get(i);
            if (entry instanceof Vehicle && ((Vehicle) entry).getOwner() == tools.teamId && ((Vehicle) entry).isInDepot()
                    && homeDepot(entry) == airport.groupId) {
                rows.add(new Row(vehicleName(3, (Vehicle) entry, composer) + "  " + standing, true, open(marker, markerOf(3, i))));
            }
        }
        rows.add(new Row(BoardContent.text(vehiclesTitle, composer), true, open(marker, new FleetListMarker(tools.teamId))));
        card(title, ToolIcon.Airport, cells, rows, close, composer);
        composer.endReplaceGroup();
    }

    /**
     * The company's own vehicle: the card's figures (BoardContent.vehicleCard's cells) over its
     * commands: stop or start, service (a road vehicle or a train out on the line goes to its
     * depot), and sell while it stands in its depot; an aircraft's are the airport traffic's.
     */
    static void vehicleDetails(WorldMap world, int kind, int index, Vehicle vehicle, List cells, ToolController tools, ContentSlot3 close,
            Composer composer) {
        if (addingStops(world, kind, index, vehicle, tools, close, composer)) {
            return;
        }
        composer.startReplaceGroup(601373193);
        ArrayList rows = new ArrayList();
        int actionKind = ACTION_KINDS[kind];
        if (actionKind >= 0) {
            rows.add(new Row(BoardContent.text(vehicle.isStopped() ? startLabel : stopLabel, composer), true,
                    send(tools, new FleetServiceAction(tools.teamId, actionKind, index, true))));
            TokenRef service = vehicle.isInDepot() ? serviceLabel : kind == 1 ? toGarageLabel : toDepotLabel;
            rows.add(new Row(BoardContent.text(service, composer), true,
                    send(tools, new FleetServiceAction(tools.teamId, actionKind, index, false))));
            if (vehicle.isInDepot()) {
                // Refit, in the depot, to another cargo its model carries (the world charges it).
                Area model = world.callbacks.findArea(vehicle.getModel());
                List cargoes = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
                int[] carries = model != null && model.values != null ? model.values : new int[0];
                for (int cargo : carries) {
                    rows.add(new Row(BoardContent.text(refitLabel, composer) + ": " + BoardContent.cargoName(cargoes, cargo), carries.length > 1,
                            send(tools, new FleetRefitAction(tools.teamId, actionKind, index, cargo))));
                }
                rows.add(new Row(BoardContent.text(sellLabel, composer), true, () -> {
                    tools.eventQueue.request(new FleetSellAction(tools.teamId, actionKind, index));
                    close.invoke();
                    return Unit.INSTANCE;
                }));
            }
        } else {
            // An aircraft's are the airport traffic's actions (AirportTraffic.handleCommand, a shared OrderAction):
            // 0 starts it out of its hangar or stops it, 2 sends it to its hangar or calls that off, 4 sells it there.
            Aircraft plane = (Aircraft) vehicle;
            rows.add(new Row(BoardContent.text(plane.isArmed ? stopLabel : startLabel, composer), true,
                    send(tools, new OrderAction(tools.teamId, true, index, 0, new int[0]))));
            if (!plane.isPaused) {
                rows.add(new Row(BoardContent.text(toDepotLabel, composer), true,
                        send(tools, new OrderAction(tools.teamId, true, index, 2, new int[0]))));
            } else {
                rows.add(new Row(BoardContent.text(sellLabel, composer), true, () -> {
                    tools.eventQueue.request(new OrderAction(tools.teamId, true, index, 4, new int[0]));
                    close.invoke();
                    return Unit.INSTANCE;
                }));
            }
        }
        orderRows(world, kind, index, vehicle, tools, rows, composer);
        ContentSlot3 closing = addStopsToggle(kind, index, tools, rows, close, composer);
        renewalRows(world, kind, index, vehicle, tools, rows, composer);
        ToolIcon[] icons = {ToolIcon.Train, ToolIcon.Bus, ToolIcon.Ship, ToolIcon.Airport};
        // The name field and Rename (the world trims the name and ignores an empty one).
        ComposeFunction rename = actionKind < 0 ? null : (c, ch) -> {
            Composer inner = (Composer) c;
            boolean vehicleChanged = inner.changed(kind) | inner.changed(index);
            Object typedSlot = inner.rememberedValue();
            if (vehicleChanged || typedSlot == Composer.EMPTY) {
                typedSlot = StateFactory.mutableStateOf(vehicle.getName() != null ? vehicle.getName() : "");
                inner.updateRememberedValue(typedSlot);
            }
            StateHolder typed = (StateHolder) typedSlot;
            ComposeUiUtils.textField((String) typed.getValue(), BoardContent.text(nameLabel, inner), (Command) text -> {
                typed.setValue(text);
                return Unit.INSTANCE;
            }, false, 0, inner, 0, 24);
            String name = CompanyNames.normalizeName((String) typed.getValue());
            CommonWidgets.button(BoardContent.text(renameLabel, inner), name.length() > 0 && !name.equals(vehicle.getName()), true,
                    send(tools, new FleetRenameAction(tools.teamId, actionKind, index, name)), inner, 384, 0);
            return Unit.INSTANCE;
        };
        // Under the name field, each order with the first commit's order editor.
        ComposeFunction extra = (c, ch) -> {
            Composer inner = (Composer) c;
            inner.startReplaceGroup(601373198);
            if (rename != null) {
                rename.invoke(inner, ch);
            }
            inner.endReplaceGroup();
            orderControls(world, kind, index, vehicle, tools, inner);
            return Unit.INSTANCE;
        };
        card(vehicleName(kind, vehicle, composer), icons[kind], cells, extra, rows, closing, composer);
        composer.endReplaceGroup();
    }

    /**
     * Its renewal: Autorenew turns a train's on or off (Command48 code 7; a road vehicle's is its
     * card's Autorenew, MapCellContent), and a Replace row for each other model of its kind on sale sets the company's rule
     * that renews its model with that one (TransferAction, for all the company's vehicles of the
     * model; tapped again it drops the rule; faded in its depot when the model can't replace it). A
     * vehicle with autorenew on and a rule goes to its depot in time and is renewed there
     * (RouteUtil.processPending), its owner paying.
     */
    static void renewalRows(WorldMap world, int kind, int index, Vehicle vehicle, ToolController tools, List rows, Composer composer) {
        if (kind == 0) {
            boolean on = ((TrainConsist) vehicle).autoRenew;
            rows.add(new Row(BoardContent.text(on ? ThemeStyles.factoryString7 : ThemeStyles.factoryString6, composer), true,
                    send(tools, new Command48(tools.teamId, index, 7, new int[0]))));
        }
        StreamState company = (StreamState) CollectionUtils.getOrNull(tools.teamId, world.companies);
        TransportMode[] modes = {TransportMode.ENGINE, TransportMode.ROAD, TransportMode.SHIP, TransportMode.AIRCRAFT};
        int model = vehicle.getModel();
        // In its depot, the models that could not replace it now (RouteUtil's refusal codes) are faded.
        java.util.Map refused = RouteUtil.replacementCodes(tools.teamId, (RouteAccess) vehicle, world);
        for (Object entry : world.callbacks.areas) {
            Area other = (Area) entry;
            if (company == null || other.id == model || other.transport != modes[kind] || !UnitRules.isOpen(world, other)) {
                continue;
            }
            boolean set = false;
            for (Object rule : company.queue) {
                LinkEntry link = (LinkEntry) rule;
                set |= link.kind == kind && link.fromId == model && link.toId == other.id && link.groupId == -1;
            }
            String name = ((CatalogEntry) world.callbacks.catalog.get(other.id)).name;
            rows.add(new Row(BoardContent.text(replaceLabel, composer) + ": " + name + (set ? "  \u2713" : ""), !refused.containsKey(other.id),
                    send(tools, new TransferAction(tools.teamId, kind, model, other.id, -1, set))));
        }
    }

    /**
     * The vehicle's orders, each numbered with its station's name over the first commit's editor of
     * one order (RouteComposables.StopOrderControls: the load flags, a train's unload flags, its go
     * via and skip options, the wait counter, a depot order's mode, move up and down, remove). Each
     * change sends the whole new list with the kind's order command, as orderRows' rows do.
     */
    static void orderControls(WorldMap world, int kind, int index, Vehicle vehicle, ToolController tools, Composer composer) {
        List current = kind == 0 ? ((TrainConsist) vehicle).orderQueue
                : kind == 1 ? ((ItemMeasureState) vehicle).orders : ((RouteState) vehicle).candidates;
        int[] orders = codes(current);
        VehicleType type = VehicleType.values()[kind];
        for (int i = 0; i < orders.length; i++) {
            composer.startMovableGroup(601373199, Integer.valueOf(i));
            Station station = (Station) CollectionUtils.getOrNull(orders[i] & 0xffff, world.stations);
            String name = (i + 1) + ". " + (orders[i] < 0 || station == null ? "-" : station.name);
            df2.b(name, null, ((ThemeColors) composer.consume(ThemeLocals.localColors)).text, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 1, 0, null, Fonts.rowTitle, composer, 0, 12582912, 131066);
            int at = i;
            Command onOrderChange = word -> change(tools, kind, index, current, now -> {
                if (at < now.length) {
                    now[at] = ((Number) word).intValue();
                }
                return now;
            }).invoke();
            Command onMove = move -> change(tools, kind, index, current, now -> {
                int from = ((Number) ((Pair2) move).first).intValue();
                int to = ((Number) ((Pair2) move).second).intValue();
                if (from >= 0 && from < now.length && to >= 0 && to < now.length) {
                    int moved = now[from];
                    now[from] = now[to];
                    now[to] = moved;
                }
                return now;
            }).invoke();
            ContentSlot3 onRemove = change(tools, kind, index, current, now -> {
                if (at >= now.length) {
                    return now;
                }
                int[] without = new int[now.length - 1];
                System.arraycopy(now, 0, without, 0, at);
                System.arraycopy(now, at + 1, without, at, now.length - at - 1);
                return without;
            });
            RouteComposables.StopOrderControls(null, orders[i], type, i, orders.length, onOrderChange, onMove, onRemove, composer, 0);
            composer.end(false);
        }
    }

    /**
     * The vehicle's orders as the first commit's stop list gives them (RouteComposablesRest.ShowStopList,
     * StopRow, addStopAction): the company's stations its kind can use, to add as its last stop (the
     * stops themselves are orderControls'). Each change sends the whole new
     * list with the kind's order command (code 1: a train's Command48, a road vehicle's Command15, a
     * ship's or an aircraft's OrderAction), which drops a stop the kind can't use.
     */
    static void orderRows(WorldMap world, int kind, int index, Vehicle vehicle, ToolController tools, List rows, Composer composer) {
        List current = kind == 0 ? ((TrainConsist) vehicle).orderQueue
                : kind == 1 ? ((ItemMeasureState) vehicle).orders : ((RouteState) vehicle).candidates;
        int[] orders = codes(current);
        String add = BoardContent.text(u72.h, composer);
        for (int s = 0; s < world.stations.size(); s++) {
            Station station = (Station) world.stations.get(s);
            if (station == null || station.owner != tools.teamId || !usable(world, kind, station) || orders.length >= 256) {
                continue;
            }
            rows.add(new Row(add + ": " + station.name, true, change(tools, kind, index, current, now -> {
                int[] added = java.util.Arrays.copyOf(now, now.length + 1);
                added[now.length] = station.id;
                return added;
            })));
        }
    }

    /**
     * The stop list's add-stops toggle (RouteComposables.addStopAction) over the first commit's
     * toggles of a vehicle's add-stops mode (SwitchRunnable 4 trains, 1 road vehicles, 2 ships, 3
     * aircraft: the kind's hover holder takes the vehicle's row of the board's snapshot, or drops it
     * when it holds it, and copying ends): while on, a station tapped on the map is appended to its
     * orders (ToolController.hoverClick) and the row reads Done, which ends it. Closing the card ends
     * it too (ResetStateAction 11, as the first commit's card's close). Returns that close.
     */
    static ContentSlot3 addStopsToggle(int kind, int index, ToolController tools, List rows, ContentSlot3 close, Composer composer) {
        FrameResult frame = tools.session.result;
        List[] snapshot = frame == null ? new List[4] : new List[]{frame.games, frame.players, frame.enemies, frame.items};
        StateHolder[] holders = hoverHolders(tools);
        byte[] modes = {4, 1, 2, 3};
        Object hover = hoverOf(kind, index);
        FleetRow row = null;
        for (int i = 0; snapshot[kind] != null && i < snapshot[kind].size(); i++) {
            if (((FleetRow) snapshot[kind].get(i)).id == index) {
                row = (FleetRow) snapshot[kind].get(i);
            }
        }
        if (row != null) {
            Setting toggle = RouteComposables.addStopAction(hover.equals(holders[kind].getValue()), false,
                    new SwitchRunnable(row, holders[kind], tools.hoverNode, modes[kind]), composer);
            rows.add(new Row(toggle.$label, true, toggle.$onValueChange));
        }
        ContentSlot3 reset = new ResetStateAction(tools.pendingMarker, holders[kind], (byte) 11);
        return reset;
    }

    // The board's hover holder of each kind's add-stops mode (trains, road vehicles, ships, aircraft).
    static StateHolder[] hoverHolders(ToolController tools) {
        return new StateHolder[]{tools.hoverIndustry, tools.hoverStation, tools.hoverRoute, tools.hoverRoute};
    }

    // What the holder holds while the vehicle is adding stops: its id, a ship's or an aircraft's with whether it flies.
    static Object hoverOf(int kind, int index) {
        return kind < 2 ? Integer.valueOf(index) : new Pair2(Boolean.valueOf(kind == 3), Integer.valueOf(index));
    }

    /**
     * While the vehicle is in its add-stops mode its card gives way to a bar over the map (no scrim,
     * so the map takes the taps), under the time bar: the vehicle's name with the toggle, reading
     * Done (addStopAction's item as a text button), over its stops numbered by
     * station name. False, drawing nothing, when it is not adding.
     */
    static boolean addingStops(WorldMap world, int kind, int index, Vehicle vehicle, ToolController tools, ContentSlot3 close,
            Composer composer) {
        if (!hoverOf(kind, index).equals(hoverHolders(tools)[kind].getValue())) {
            return false;
        }
        composer.startReplaceGroup(601373288);
        int[] orders = codes(vehicle.getOrders());
        ArrayList stops = new ArrayList();
        for (int i = 0; i < orders.length; i++) {
            Station station = (Station) CollectionUtils.getOrNull(orders[i] & 0xffff, world.stations);
            stops.add((i + 1) + ". " + (orders[i] < 0 || station == null ? "-" : station.name));
        }
        ArrayList rows = new ArrayList();
        addStopsToggle(kind, index, tools, rows, close, composer);
        modeBar(vehicleName(kind, vehicle, composer), rows, stops, composer);
        composer.endReplaceGroup();
        return true;
    }

    /**
     * The bar of a board mode the map's taps serve (a vehicle adding stops, a depot copying), under
     * the time bar, with no scrim: name and rows' buttons on a line, then lines of text.
     */
    static void modeBar(String name, List rows, List lines, Composer composer) {
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        Modifier column = ArrayUtilsKt.padding(BoxChildDataElement.align(Identity.companion, new BiasAlignment(-1.0F, -1.0F)),
                8.0F, 136.0F, 64.0F, 0.0F);
        BoardOverlay.barNode(Columns.columnMeasurePolicy(Arrangements.spacedBy(2.0F), Colors.start, composer, 0), column, composer, () -> {
            BoardOverlay.barNode(Layouts.rowPolicy(Arrangements.spacedBy(4.0F), Colors.centerVertically, composer, 0),
                    Geometry.padding(CollectionUtils.background(Geometry.padding(Identity.companion, 4.0F), colors.chrome,
                    Geometry.shape), 6.0F), composer, () -> {
                BoardOverlay.barText(name, colors.text, composer);
                for (Object next : rows) {
                    Row row = (Row) next;
                    SettingsComponentsKt.SettingsRow(row.label, true, true, row.onClick, composer, 0, 4);
                }
            });
            for (Object line : lines) {
                BoardOverlay.barNode(Layouts.rowPolicy(Arrangements.spacedBy(4.0F), Colors.centerVertically, composer, 0),
                        Geometry.padding(CollectionUtils.background(Identity.companion, colors.chrome, Geometry.shape), 4.0F), composer,
                        () -> BoardOverlay.barText((String) line, colors.text, composer));
            }
        });
    }

    /**
     * The depot's copy toggle (the first commit's copy_one, reading tap_to_copy while on): it puts
     * the board in the depot's copy mode (hoverNode holds a CopyRequest of one; the add-stops modes
     * end), where the next of the company's vehicles of the depot's kind tapped on the map is bought
     * again in the depot with its orders (ToolController.handleClick, CopyVehicle). While it is on,
     * the panel gives way to a bar, so the map takes the taps; Done ends it.
     */
    static ContentSlot3 copyToggle(Depot depot, int kind, ToolController tools) {
        CopyRequest request = new CopyRequest(kind, depot.id, 1);
        return () -> {
            boolean on = request.equals(tools.hoverNode.getValue());
            tools.hoverIndustry.setValue(null);
            tools.hoverStation.setValue(null);
            tools.hoverRoute.setValue(null);
            tools.hoverNode.setValue(on ? null : request);
            return Unit.INSTANCE;
        };
    }

    // The depot's copy mode's bar, or false, drawing nothing, when the depot is not copying.
    static boolean copying(Depot depot, int kind, String title, ToolController tools, Composer composer) {
        if (kind > 2 || !new CopyRequest(kind, depot.id, 1).equals(tools.hoverNode.getValue())) {
            return false;
        }
        composer.startReplaceGroup(601373289);
        ArrayList rows = new ArrayList();
        rows.add(new Row(BoardContent.text(y72.O0, composer), true, copyToggle(depot, kind, tools)));
        modeBar(title, rows, Collections.singletonList(BoardContent.text(tapToCopy, composer)), composer);
        composer.endReplaceGroup();
        return true;
    }

    static int[] codes(List orders) {
        int[] codes = new int[orders.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = ((Number) orders.get(i)).intValue();
        }
        return codes;
    }

    /** Sends the vehicle's orders as they stand when tapped, changed by edit. */
    static ContentSlot3 change(ToolController tools, int kind, int index, List current, java.util.function.UnaryOperator<int[]> edit) {
        return () -> {
            tools.eventQueue.request(orderCommand(tools.teamId, kind, index, edit.apply(codes(current))));
            return Unit.INSTANCE;
        };
    }

    /** Whether a vehicle of the kind can call at the station: a train on its track, the others as their order rules take it. */
    static boolean usable(WorldMap world, int kind, Station station) {
        if (kind != 0) {
            return !OrderUtils.parseOrders(world, new int[]{station.id}, station.owner, kind, false, 1).isEmpty();
        }
        for (Object cell : station.cells) {
            if (world.trackBits[((Number) cell).intValue()] != 0) {
                return true;
            }
        }
        return false;
    }

    static Action orderCommand(int company, int kind, int index, int[] orders) {
        if (kind == 0) {
            return new Command48(company, index, 1, orders);
        }
        if (kind == 1) {
            return new Command15(company, index, 1, orders);
        }
        return new OrderAction(company, kind == 3, index, 1, orders);
    }

    /**
     * The company's vehicles, trains, road vehicles, ships and aircraft in that order, each with
     * whether it stands in its depot and this year's profit; a tap opens its details.
     */
    static void vehicleList(WorldMap world, int owner, StateHolder marker, ContentSlot3 close, Composer composer) {
        composer.startReplaceGroup(601373194);
        ArrayList rows = new ArrayList();
        List[] fleets = fleets(world);
        String standing = BoardContent.text(inDepot, composer);
        for (int kind = 0; kind < fleets.length; kind++) {
            for (int i = 0; i < fleets[kind].size(); i++) {
                Object entry = fleets[kind].get(i);
                if (entry instanceof Vehicle && ((Vehicle) entry).getOwner() == owner) {
                    Vehicle vehicle = (Vehicle) entry;
                    String where = vehicle.isInDepot() ? "  " + standing : "";
                    rows.add(new Row(vehicleName(kind, vehicle, composer) + where + "  " + UiKit.formatMoney(vehicle.getProfit(), composer),
                            true, open(marker, markerOf(kind, i))));
                }
            }
        }
        card(BoardContent.text(vehiclesTitle, composer), ToolIcon.Bus, Collections.emptyList(), rows, close, composer);
        composer.endReplaceGroup();
    }
}
