/*
 * Draws the panel that matches the key held in screenState each time invoke runs, and passes the
 * shared layout and modifier plus callbacks built for that panel into one drawing call per key
 * type. invoke reads screenState once and tests the key against TilePosition, CursorKey and then
 * the entry, detail, listing, summary, overview, group, source, target and task key types, in that
 * order. A selection matched by none of these tests ends in either the null branch or the pa.f
 * branch, and neither draws a panel. Callbacks are stored through j0 when P yields Composer.EMPTY,
 * and the item-bound ones are also rebuilt when h returns true for the item or sink they capture.
 * The id-lookup branches find their item in pageState and write null into screenState, and into
 * their own selection state where one exists, when the item is missing; the close callbacks
 * capture those same ly0 objects.
 */
package unnamed;

import java.util.Iterator;

/**
 * Draws one panel for whichever key screenState holds, with one branch per key type. Branches tied
 * to a list (entry, listing, group, source, target, task) close themselves by clearing screenState
 * when their item is gone.
 */
public final class ScreenContentLambda2 implements pa0 {
    /**
     * Every branch except tile and cursor reads sim from it, and config.width, config.height and
     * config.limit are read from it. It is passed as is to PlaceLabel, renderCell and every
     * MapLambda, and it is the value h is checked against before a map callback is rebuilt.
     */
    public final GameMap layout;
    /**
     * Used only by the tile branch, which passes it straight to PlaceLabel; no other branch reads
     * it.
     */
    public final la0 onClick;
    /**
     * Passed unchanged as the modifier argument to every panel and cell call in invoke.
     */
    public final iv0 modifier;
    /**
     * May be null. The tile branch never reads it and every other branch tests it, with a
     * different result per branch: the id-lookup branches close the panel, while the cursor,
     * detail, summary and overview branches draw nothing and keep screenState.
     */
    public final SimSnapshot pageState;
    /**
     * Bound into the eight ActionDispatcher callbacks; the tile, cursor and task branches never
     * use it.
     */
    public final GameLoop commandSink;
    /**
     * Holds the current key. invoke reads it once per pass into screenState0, each id-lookup
     * branch sets it to null when its item is missing, and every close callback captures it.
     */
    public final ly0 screenState;
    /**
     * Read only in the cursor branch, where its x and y are cast to int and clamped before
     * renderCell sees them.
     */
    public final MapGrid cursor;
    /**
     * Holds the selected entry id as an Integer or null. Only the entry branch reads or clears it,
     * and that branch's select and close callbacks capture it.
     */
    public final ly0 selectedId;
    /**
     * Only g() is used. Its result goes through zf.M0 together with layout.config.limit to give
     * the size passed to the detail, summary, overview and group panels.
     */
    public final g51 sizeProvider;
    /**
     * Its g() gives the long frameTime passed to the same four panels, and it is read afresh on
     * each pass through those branches.
     */
    public final h51 frameClock;
    /**
     * The listing counterpart of selectedId: an Integer or null, read and cleared only in the
     * listing branch and captured by that branch's select and close callbacks.
     */
    public final ly0 selectedRowId;
    /**
     * Shared by the source and target branches, which compare it against x41 values built from a
     * Boolean flag and an id; either branch can set it to null.
     */
    public final ly0 filterState;

    /**
     * Stores each argument as given, with no checks; pageState and its layer are the only values
     * invoke tests for null.
     */
    public ScreenContentLambda2(GameMap layout, la0 onClick, iv0 modifier, SimSnapshot pageState, GameLoop commandSink, ly0 screenState, MapGrid cursor, ly0 selectedId, g51 sizeProvider, h51 frameClock, ly0 selectedRowId, ly0 filterState) {
        this.layout = layout;
        this.onClick = onClick;
        this.modifier = modifier;
        this.pageState = pageState;
        this.commandSink = commandSink;
        this.screenState = screenState;
        this.cursor = cursor;
        this.selectedId = selectedId;
        this.sizeProvider = sizeProvider;
        this.frameClock = frameClock;
        this.selectedRowId = selectedRowId;
        this.filterState = filterState;
    }

    /**
     * Each branch calls b0 once for itself and once more for its inner case, and every b0 is
     * matched by a p(false) before the branch leaves. Adding an early exit must keep the two
     * counts equal.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composerArg that is not a kb throws ClassCastException here, before any state is read.
        kb composer0 = (kb)composerArg;
        // A null changedArg throws NullPointerException on unboxing. The S call below gets changed
        // & 1 and whether the low two bits differ from binary 10. For example, changed 6 gives 0
        // and false, while changed 7 gives 1 and true.
        int changed = (Integer)changedArg;
        // When S returns false, only V runs: screenState is not read and no panel is drawn.
        if(composer0.S(changed & 1, (changed & 3) != 2)) {
            // Read once, so every test below works on this one value; a write to screenState later
            // in the pass does not switch the branch already chosen.
            ly0 screenState0 = this.screenState;
            // The cast throws ClassCastException for a stored value that is not a StationKey. A
            // null value passes the cast and fails every instanceof test.
            StationKey selection = (StationKey)screenState0.getValue();
            // The tile test runs before every other test, so a TilePosition is always handled by
            // the first branch.
            boolean isTile = selection instanceof TilePosition;
            GameMap layout0 = this.layout;
            iv0 modifier0 = this.modifier;
            // Each P result below is compared with Composer.EMPTY. A match means nothing is stored yet, so a
            // new callback is built and handed to j0.
            Object empty = Composer.EMPTY;
            if(isTile) {
                composer0.b0(-949990693);
                TilePosition tile = (TilePosition)selection;
                // The tile coordinates go to PlaceLabel as stored, with no clamping to the map
                // size, unlike the cursor branch.
                int tileX = tile.x;
                int tileY = tile.y;
                Object obj = composer0.P();
                if(obj == empty) {
                    // This callback captures only screenState0 and has no h check, so once stored
                    // it stays the same object for every later tile, whatever x and y are.
                    Object food = new ScreenStateLambda(screenState0, (byte)22);
                    composer0.j0(food);
                    obj = food;
                }
                // This is the only branch that uses the onClick field, while the other branches
                // build their own callbacks. It gets the same layout0 and modifier0 as the rest.
                BoardOverlay.PlaceLabel(
                        layout0,
                        tileX,
                        tileY,
                        this.onClick,
                        ((aa0)obj),
                        modifier0,
                        composer0,
                        24576);
                composer0.p(false);
            }
            else if(ij0.r(selection, CursorKey.INSTANCE)) {
                // The cursor branch does no id lookup and never writes screenState, so the key
                // stays set after this pass whatever pageState holds.
                composer0.b0(615184676);
                // A null pageState or layer draws nothing but leaves screenState unchanged, unlike
                // the list branches.
                GridLayer layer = this.pageState == null ? null : this.pageState.layer;
                if(layer == null) {
                    composer0.b0(615184675);
                    composer0.p(false);
                }
                else {
                    composer0.b0(615184676);
                    // If cursor x or y has a floating type, the int cast truncates toward zero
                    // before the clamp. For example, -0.7 becomes 0 and 9.9 becomes 9.
                    MapGrid cursor0 = this.cursor;
                    // Clamp the cursor to the map bounds.
                    int cellX = p80.J(((int)cursor0.x), 0, layout0.config.width - 1);
                    // Example: a width of 10 with a cursor x of 12 gives cellX 9, and an x of -3
                    // gives 0. height bounds cellY in the same way.
                    int cellY = p80.J(((int)cursor0.y), 0, layout0.config.height - 1);
                    Object obj1 = composer0.P();
                    if(obj1 == empty) {
                        // Like the tile callback, this one captures only screenState0 and is
                        // stored once, with no h check.
                        Object fleetRow = new ScreenStateLambda(screenState0, (byte)29);
                        composer0.j0(fleetRow);
                        obj1 = fleetRow;
                    }
                    // renderCell receives the layer taken from pageState, not anything from
                    // layout0, together with the clamped cell.
                    MapCapacity.renderCell(layout0, layer, cellX, cellY, ((aa0)obj1), modifier0, composer0, 24576);
                    composer0.p(false);
                }
                composer0.p(false);
            }
            else {
                // Read once for all remaining branches; only the branches that build an
                // ActionDispatcher use it.
                GameLoop commandSink0 = this.commandSink;
                if(selection instanceof EntryKey) {
                    composer0.b0(615433389);
                    // Stays null if pageState is null or no id matches, and either case sends
                    // control to the closing path below.
                    Entry entry = null;
                    if(this.pageState != null) {
                        // Linear scan: the first entry whose id matches wins, so a later duplicate
                        // id is never shown.
                        Iterator iterator0 = this.pageState.entries.iterator();
                        while(true) {
                            if(!iterator0.hasNext()) {
                                break;
                            }
                            Object item = iterator0.next();
                            // Items are cast to Entry one at a time, so an item of another type
                            // throws ClassCastException if the scan reaches it before a match.
                            if(((Entry)item).id == ((EntryKey)selection).id) {
                                entry = (Entry)item;
                                break;
                            }
                        }
                    }
                    // Read before the check because both the closing path and the drawing path use
                    // it.
                    ly0 selectedId0 = this.selectedId;
                    // A missing entry, or no pageState at all, closes the panel by clearing both
                    // screenState and selectedId. The group ends before these writes.
                    if(entry == null || this.pageState == null) {
                        composer0.b0(615540711);
                        composer0.p(false);
                        // Clearing selectedId along with screenState means that reopening the same
                        // entry later finds it unselected.
                        screenState0.setValue(null);
                        selectedId0.setValue(null);
                    }
                    else {
                        composer0.b0(615613499);
                        int entryId = entry.id;
                        // A removed entry that is currently selected loses its selection here,
                        // before entrySelected is read, so it is never drawn as selected.
                        if(entry.removed) {
                            Integer current = (Integer)selectedId0.getValue();
                            // Example: with selectedId 5 and a removed entry 5, the value is set
                            // to null; with selectedId 3 it is left alone.
                            if(current != null && current.intValue() == entryId) {
                                selectedId0.setValue(null);
                            }
                        }
                        // sim comes from layout0, not from pageState, and the panel receives both.
                        ModifierNode2 sim = layout0.sim;
                        Integer selected = (Integer)selectedId0.getValue();
                        // Example: selectedId 5 with entry id 5 gives true, and a null or 3 gives
                        // false.
                        boolean entrySelected = selected != null && selected.intValue() == entryId;
                        // selectSlot is rebuilt whenever h(entry) is true, so it always holds the
                        // current entry. closeSlot has no such check and keeps the screenState0
                        // and selectedId0 it was first built with.
                        boolean changed2 = composer0.h(entry);
                        Object selectSlot = composer0.P();
                        // Both conditions are needed. Without the EMPTY test nothing would be
                        // stored on a pass where h returns false, and without h the callback would
                        // keep an older entry.
                        if(changed2 || selectSlot == empty) {
                            // Captures the entry object and selectedId0. Tag 8 differs from the
                            // tags of the other ItemSelectLambda calls, which are 9, 6 and 7.
                            Object spec = new ItemSelectLambda(entry, selectedId0, (byte)8);
                            composer0.j0(spec);
                            selectSlot = spec;
                        }
                        boolean changed3 = composer0.h(commandSink0);
                        Object requestSlot = composer0.P();
                        if(changed3 || requestSlot == empty) {
                            // Each ActionDispatcher in this method gets its own byte tag from 1 to
                            // 8. It is rebuilt only when h(commandSink0) is true or nothing is
                            // stored yet.
                            requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)7);
                            composer0.j0(requestSlot);
                        }
                        // The value here is cast to aa0 at the EntryPanel call, so a value of
                        // another type throws ClassCastException there.
                        Object closeSlot = composer0.P();
                        if(closeSlot == empty) {
                            Object fleetRow0 = new DualStateLambda(screenState0, selectedId0, (byte)6);
                            composer0.j0(fleetRow0);
                            closeSlot = fleetRow0;
                        }
                        // EntryPanel receives pageState and sim together with the entry object and
                        // the entrySelected flag worked out above. The final int is passed through
                        // unchanged.
                        SimPanels.EntryPanel(this.pageState, sim, entry, entrySelected, ((aa0)selectSlot), ((la0)requestSlot), ((aa0)closeSlot), modifier0, composer0, 1572864);
                        composer0.p(false);
                    }
                    composer0.p(false);
                }
                else {
                    // Read here for all remaining branches, although only the detail, summary,
                    // overview and group branches use sizeProvider0 and frameClock0.
                    g51 sizeProvider0 = this.sizeProvider;
                    h51 frameClock0 = this.frameClock;
                    // The Detail, Summary and Overview branches do no id lookup. A null pageState
                    // draws nothing but keeps screenState, and an id absent from pageState is
                    // passed on to the panel as it is.
                    if(selection instanceof DetailKey) {
                        composer0.b0(-949961225);
                        if(this.pageState == null) {
                            composer0.b0(616221998);
                            composer0.p(false);
                        }
                        else {
                            composer0.b0(-949960729);
                            ModifierNode2 sim1 = layout0.sim;
                            int detailId = ((DetailKey)selection).id;
                            // size and frameTime are read fresh on every pass and are not stored
                            // through j0.
                            int size = zf.M0(layout0.config.limit, sizeProvider0.g());
                            // size and frameTime feed only the panel call and are part of no
                            // rebuild condition.
                            long frameTime = frameClock0.g();
                            // Only layout0 and commandSink0 are passed to h in this branch, so a
                            // change in the detail id alone rebuilds no callback.
                            boolean layoutChanged = composer0.h(layout0);
                            Object mapSlot = composer0.P();
                            // The map callback is rebuilt when h(layout0) is true, so it follows a
                            // new layout. The state and close callbacks are built once.
                            if(layoutChanged || mapSlot == empty) {
                                // MapLambda captures only layout0 and a tag. The four map-style
                                // branches use tags 2, 3, 0 and 1.
                                Object spec0 = new MapLambda(layout0, (byte)2);
                                composer0.j0(spec0);
                                mapSlot = spec0;
                            }
                            boolean sinkChanged = composer0.h(commandSink0);
                            Object requestSlot = composer0.P();
                            if(sinkChanged || requestSlot == empty) {
                                requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)8);
                                composer0.j0(requestSlot);
                            }
                            Object stateSlot = composer0.P();
                            if(stateSlot == empty) {
                                // Built once with screenState0 only. Because that field is final,
                                // the captured object is the same one this instance always reads.
                                Object fleetRow1 = new ScreenStateAction(screenState0, (byte)13);
                                composer0.j0(fleetRow1);
                                stateSlot = fleetRow1;
                            }
                            Object closeSlot = composer0.P();
                            if(closeSlot == empty) {
                                Object fleetRow2 = new ScreenStateCallback(screenState0, (byte)1);
                                composer0.j0(fleetRow2);
                                closeSlot = fleetRow2;
                            }
                            // The four callback slots are cast to la0, la0, la0 and aa0 in the
                            // order they were read. The summary, overview and group panels take
                            // their arguments in the same order.
                            SimPanels.DetailPanel(this.pageState, sim1, detailId, size, frameTime, ((la0)mapSlot), ((la0)requestSlot), ((la0)stateSlot), ((aa0)closeSlot), modifier0, composer0, 113246208);
                            composer0.p(false);
                        }
                        composer0.p(false);
                    }
                    else if(selection instanceof ListingKey) {
                        composer0.b0(616283781);
                        Listing listing = null;
                        if(this.pageState != null) {
                            // Same first-match scan as for entries, over listings.
                            Iterator iterator1 = this.pageState.listings.iterator();
                            while(true) {
                                if(!iterator1.hasNext()) {
                                    break;
                                }
                                Object element = iterator1.next();
                                if(((Listing)element).id == ((ListingKey)selection).id) {
                                    listing = (Listing)element;
                                    break;
                                }
                            }
                        }
                        // Read before the check because both paths use it, just as selectedId is
                        // in the entry branch.
                        ly0 selectedRowId0 = this.selectedRowId;
                        // A missing listing closes the panel and clears selectedRowId, mirroring
                        // the entry branch.
                        if(listing == null || this.pageState == null) {
                            composer0.b0(616395939);
                            composer0.p(false);
                            screenState0.setValue(null);
                            selectedRowId0.setValue(null);
                        }
                        else {
                            composer0.b0(616473501);
                            int listingId = listing.id;
                            // Clearing before listingSelected is read keeps a removed listing from
                            // being drawn as selected.
                            if(listing.removed) {
                                Integer current = (Integer)selectedRowId0.getValue();
                                // Example: selectedRowId 2 with a removed listing 2 is cleared,
                                // while selectedRowId 7 stays.
                                if(current != null && current.intValue() == listingId) {
                                    selectedRowId0.setValue(null);
                                }
                            }
                            ModifierNode2 sim2 = layout0.sim;
                            Integer selected = (Integer)selectedRowId0.getValue();
                            // Reads selectedRowId0 after the removed check, so this sees any null
                            // just written.
                            boolean listingSelected = selected != null && selected.intValue() == listingId;
                            boolean changed4 = composer0.h(listing);
                            Object selectSlot = composer0.P();
                            if(changed4 || selectSlot == empty) {
                                // Rebuilt when h(listing) is true, so the callback holds the
                                // current listing rather than an earlier copy.
                                Object spec1 = new ItemSelectLambda(listing, selectedRowId0, (byte)9);
                                composer0.j0(spec1);
                                selectSlot = spec1;
                            }
                            // Only the listing and commandSink0 are passed to h, so a change in
                            // selectedRowId alone rebuilds neither callback.
                            boolean changed5 = composer0.h(commandSink0);
                            Object requestSlot = composer0.P();
                            if(changed5 || requestSlot == empty) {
                                requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)1);
                                composer0.j0(requestSlot);
                            }
                            Object closeSlot = composer0.P();
                            if(closeSlot == empty) {
                                // The close callback captures screenState0 and selectedRowId0, the
                                // same two objects that the missing-listing path sets to null.
                                Object fleetRow3 = new DualStateLambda(screenState0, selectedRowId0, (byte)7);
                                composer0.j0(fleetRow3);
                                closeSlot = fleetRow3;
                            }
                            // ListingPanel is reached through SharedUtils while EntryPanel is in
                            // SimPanels, but both take the same argument order and the same final
                            // int.
                            SharedUtils.ListingPanel(this.pageState, sim2, listing, listingSelected, ((aa0)selectSlot), ((la0)requestSlot), ((aa0)closeSlot), modifier0, composer0, 1572864);
                            composer0.p(false);
                        }
                        composer0.p(false);
                    }
                    else if(selection instanceof SummaryKey) {
                        composer0.b0(-949932514);
                        if(this.pageState == null) {
                            composer0.b0(617118766);
                            composer0.p(false);
                        }
                        else {
                            composer0.b0(-949932018);
                            ModifierNode2 sim3 = layout0.sim;
                            int summaryId = ((SummaryKey)selection).id;
                            int size = zf.M0(layout0.config.limit, sizeProvider0.g());
                            long frameTime = frameClock0.g();
                            boolean layoutChanged = composer0.h(layout0);
                            Object mapSlot = composer0.P();
                            if(layoutChanged || mapSlot == empty) {
                                // Tag 3 sets this map callback apart from the detail, overview and
                                // group ones.
                                Object spec2 = new MapLambda(layout0, (byte)3);
                                composer0.j0(spec2);
                                mapSlot = spec2;
                            }
                            boolean sinkChanged = composer0.h(commandSink0);
                            Object requestSlot = composer0.P();
                            if(sinkChanged || requestSlot == empty) {
                                requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)2);
                                composer0.j0(requestSlot);
                            }
                            Object stateSlot = composer0.P();
                            if(stateSlot == empty) {
                                Object fleetRow4 = new ScreenStateAction(screenState0, (byte)8);
                                composer0.j0(fleetRow4);
                                stateSlot = fleetRow4;
                            }
                            Object closeSlot = composer0.P();
                            if(closeSlot == empty) {
                                // The summary close callback is a ScreenStateLambda, whereas the
                                // detail branch uses ScreenStateCallback for the same slot. Both
                                // capture only screenState0.
                                Object fleetRow5 = new ScreenStateLambda(screenState0, (byte)24);
                                composer0.j0(fleetRow5);
                                closeSlot = fleetRow5;
                            }
                            SharedUtils.SummaryPanel(this.pageState, sim3, summaryId, size, frameTime, ((la0)mapSlot), ((la0)requestSlot), ((la0)stateSlot), ((aa0)closeSlot), modifier0, composer0, 113246208);
                            composer0.p(false);
                        }
                        composer0.p(false);
                    }
                    else if(selection instanceof OverviewKey) {
                        composer0.b0(-949922663);
                        if(this.pageState == null) {
                            composer0.b0(617419342);
                            composer0.p(false);
                        }
                        else {
                            composer0.b0(-949922167);
                            ModifierNode2 sim4 = layout0.sim;
                            // Like detailId and summaryId, this id is read from the key without
                            // any check against pageState.
                            int overviewId = ((OverviewKey)selection).id;
                            int size = zf.M0(layout0.config.limit, sizeProvider0.g());
                            long frameTime = frameClock0.g();
                            boolean layoutChanged = composer0.h(layout0);
                            Object mapSlot = composer0.P();
                            if(layoutChanged || mapSlot == empty) {
                                Object spec3 = new MapLambda(layout0, (byte)0);
                                composer0.j0(spec3);
                                mapSlot = spec3;
                            }
                            boolean sinkChanged = composer0.h(commandSink0);
                            Object requestSlot = composer0.P();
                            if(sinkChanged || requestSlot == empty) {
                                requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)3);
                                composer0.j0(requestSlot);
                            }
                            Object stateSlot = composer0.P();
                            if(stateSlot == empty) {
                                Object fleetRow6 = new ScreenStateAction(screenState0, (byte)10);
                                composer0.j0(fleetRow6);
                                stateSlot = fleetRow6;
                            }
                            Object closeSlot = composer0.P();
                            if(closeSlot == empty) {
                                Object fleetRow7 = new ScreenStateLambda(screenState0, (byte)27);
                                composer0.j0(fleetRow7);
                                closeSlot = fleetRow7;
                            }
                            // The overview panel is reached through ij0.m with the same argument
                            // order as DetailPanel.
                            ij0.m(this.pageState, sim4, overviewId, size, frameTime, ((la0)mapSlot), ((la0)requestSlot), ((la0)stateSlot), ((aa0)closeSlot), modifier0, composer0, 113246208);
                            composer0.p(false);
                        }
                        composer0.p(false);
                    }
                    else if(selection instanceof GroupKey) {
                        composer0.b0(617471422);
                        Group group = null;
                        if(this.pageState != null) {
                            // First-match scan over groups.
                            Iterator iterator2 = this.pageState.groups.iterator();
                            while(true) {
                                if(!iterator2.hasNext()) {
                                    break;
                                }
                                Object element = iterator2.next();
                                // Items are cast to Group one at a time during the scan, and the
                                // scan stops at the first matching id.
                                if(((Group)element).id == ((GroupKey)selection).id) {
                                    group = (Group)element;
                                    break;
                                }
                            }
                        }
                        // Groups have no separate selection state, so only screenState is cleared
                        // when the group is gone.
                        if(group == null || this.pageState == null) {
                            composer0.b0(-949909245);
                            composer0.p(false);
                            screenState0.setValue(null);
                        }
                        else {
                            composer0.b0(-949907764);
                            ModifierNode2 sim5 = layout0.sim;
                            // Unlike the Detail-style branches, the group object itself goes to
                            // the panel, not its id.
                            int size = zf.M0(layout0.config.limit, sizeProvider0.g());
                            long frameTime = frameClock0.g();
                            boolean layoutChanged = composer0.h(layout0);
                            Object mapSlot = composer0.P();
                            if(layoutChanged || mapSlot == empty) {
                                // Tag 1 marks the group map callback, which, like the others, is
                                // rebuilt when h(layout0) is true.
                                Object spec4 = new MapLambda(layout0, (byte)1);
                                composer0.j0(spec4);
                                mapSlot = spec4;
                            }
                            boolean sinkChanged = composer0.h(commandSink0);
                            Object requestSlot = composer0.P();
                            if(sinkChanged || requestSlot == empty) {
                                requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)4);
                                composer0.j0(requestSlot);
                            }
                            Object stateSlot = composer0.P();
                            if(stateSlot == empty) {
                                Object fleetRow8 = new ScreenStateAction(screenState0, (byte)12);
                                composer0.j0(fleetRow8);
                                stateSlot = fleetRow8;
                            }
                            Object closeSlot = composer0.P();
                            if(closeSlot == empty) {
                                // Like the summary and overview close callbacks, this one is a
                                // ScreenStateLambda capturing only screenState0, here with tag 28.
                                Object fleetRow9 = new ScreenStateLambda(screenState0, (byte)28);
                                composer0.j0(fleetRow9);
                                closeSlot = fleetRow9;
                            }
                            ij0.b(this.pageState, sim5, group, size, frameTime, ((la0)mapSlot), ((la0)requestSlot), ((la0)stateSlot), ((aa0)closeSlot), modifier0, composer0, 113246208);
                            composer0.p(false);
                        }
                        composer0.p(false);
                    }
                    else {
                        // filterState is shared by the source and target branches. A clear in
                        // either one also drops a selection made in the other.
                        ly0 filterState0 = this.filterState;
                        if(selection instanceof SourceKey) {
                            composer0.b0(617877832);
                            Source source = null;
                            if(this.pageState != null) {
                                // First-match scan over sources.
                                Iterator iterator3 = this.pageState.sources.iterator();
                                while(true) {
                                    if(!iterator3.hasNext()) {
                                        break;
                                    }
                                    Object element1 = iterator3.next();
                                    // Each item is cast to Source before its id is compared, and
                                    // the first match ends the scan.
                                    if(((Source)element1).id == ((SourceKey)selection).id) {
                                        source = (Source)element1;
                                        break;
                                    }
                                }
                            }
                            // Clears filterState whatever pair it held, including a target pair.
                            if(source == null || this.pageState == null) {
                                composer0.b0(617985154);
                                composer0.p(false);
                                screenState0.setValue(null);
                                filterState0.setValue(null);
                            }
                            else {
                                composer0.b0(618061786);
                                // Example: for a removed source 4, a filter that ij0.r matches
                                // with x41(FALSE, 4) is cleared, while a filter that matches
                                // x41(TRUE, 4), which is the target branch's value, is left.
                                if(source.removed && ij0.r(filterState0.getValue(), new x41(Boolean.FALSE, source.id))) {
                                    filterState0.setValue(null);
                                }
                                ModifierNode2 sim6 = layout0.sim;
                                // The filter holds (false, id) for a source and (true, id) for a target.
                                boolean sourceSelected = ij0.r(filterState0.getValue(), new x41(Boolean.FALSE, source.id));
                                // Only the source and commandSink0 are passed to h, so a change in
                                // filterState alone rebuilds no callback.
                                boolean changed8 = composer0.h(source);
                                Object selectSlot = composer0.P();
                                if(changed8 || selectSlot == empty) {
                                    // The select callback writes into the same filterState that
                                    // the target branch reads.
                                    Object spec5 = new ItemSelectLambda(source, filterState0, (byte)6);
                                    composer0.j0(spec5);
                                    selectSlot = spec5;
                                }
                                boolean changed9 = composer0.h(commandSink0);
                                Object requestSlot = composer0.P();
                                if(changed9 || requestSlot == empty) {
                                    requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)5);
                                    composer0.j0(requestSlot);
                                }
                                Object closeSlot = composer0.P();
                                if(closeSlot == empty) {
                                    // Captures screenState0 and filterState0, the two values that
                                    // the missing-source path sets to null.
                                    Object fleetRow10 = new DualStateLambda(screenState0, filterState0, (byte)4);
                                    composer0.j0(fleetRow10);
                                    closeSlot = fleetRow10;
                                }
                                // sourceSelected reflects the filter as it stands after the
                                // removed-source check above.
                                ij0.l(this.pageState, sim6, source, sourceSelected, ((aa0)selectSlot), ((la0)requestSlot), ((aa0)closeSlot), modifier0, composer0, 1572864);
                                composer0.p(false);
                            }
                            composer0.p(false);
                        }
                        else if(selection instanceof TargetKey) {
                            composer0.b0(618404863);
                            Target target = null;
                            if(this.pageState != null) {
                                // First-match scan over targets.
                                Iterator iterator4 = this.pageState.targets.iterator();
                                while(true) {
                                    if(!iterator4.hasNext()) {
                                        break;
                                    }
                                    Object element2 = iterator4.next();
                                    // Each item is cast to Target before its id is compared, and
                                    // the first match ends the scan.
                                    if(((Target)element2).id == ((TargetKey)selection).id) {
                                        target = (Target)element2;
                                        break;
                                    }
                                }
                            }
                            // A missing target closes the panel and clears filterState, as the
                            // source branch does.
                            if(target == null || this.pageState == null) {
                                composer0.b0(618511906);
                                composer0.p(false);
                                screenState0.setValue(null);
                                filterState0.setValue(null);
                            }
                            else {
                                composer0.b0(618591700);
                                int targetId = target.id;
                                // Only a (true, targetId) pair is cleared, so a source selection
                                // with the same id survives. The check runs before targetSelected
                                // so a removed target is never drawn as selected.
                                if(target.removed && ij0.r(filterState0.getValue(), new x41(Boolean.TRUE, targetId))) {
                                    filterState0.setValue(null);
                                }
                                ModifierNode2 sim7 = layout0.sim;
                                // Example: with target 9 not removed, a filter that ij0.r matches
                                // with x41(TRUE, 9) gives true, and one that matches x41(FALSE, 9)
                                // gives false.
                                boolean targetSelected = ij0.r(filterState0.getValue(), new x41(Boolean.TRUE, targetId));
                                boolean changed7 = composer0.h(target);
                                Object selectSlot = composer0.P();
                                if(changed7 || selectSlot == empty) {
                                    // Rebuilt when h(target) is true, keeping the callback on the
                                    // current target.
                                    Object spec6 = new ItemSelectLambda(target, filterState0, (byte)7);
                                    composer0.j0(spec6);
                                    selectSlot = spec6;
                                }
                                boolean sinkChanged = composer0.h(commandSink0);
                                Object requestSlot = composer0.P();
                                if(sinkChanged || requestSlot == empty) {
                                    requestSlot = new ActionDispatcher(1, commandSink0, GameLoop.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte)6);
                                    composer0.j0(requestSlot);
                                }
                                Object closeSlot = composer0.P();
                                if(closeSlot == empty) {
                                    // Same close callback shape as the source branch, with tag 5
                                    // instead of 4.
                                    Object fleetRow11 = new DualStateLambda(screenState0, filterState0, (byte)5);
                                    composer0.j0(fleetRow11);
                                    closeSlot = fleetRow11;
                                }
                                // ij0.a takes the same arguments in the same order as the source
                                // panel call ij0.l.
                                ij0.a(this.pageState, sim7, target, targetSelected, ((aa0)selectSlot), ((la0)requestSlot), ((aa0)closeSlot), modifier0, composer0, 1572864);
                                composer0.p(false);
                            }
                            composer0.p(false);
                        }
                        else if(selection instanceof TaskKey) {
                            composer0.b0(619033047);
                            Task task = null;
                            if(this.pageState != null) {
                                // First-match scan over tasks.
                                Iterator iterator5 = this.pageState.tasks.iterator();
                                while(true) {
                                    if(!iterator5.hasNext()) {
                                        break;
                                    }
                                    Object element3 = iterator5.next();
                                    // Each item is cast to Task before its id is compared, and the
                                    // first match ends the scan.
                                    if(((Task)element3).id == ((TaskKey)selection).id) {
                                        task = (Task)element3;
                                        break;
                                    }
                                }
                            }
                            // Tasks have no selection state, so only screenState is cleared.
                            if(task == null || this.pageState == null) {
                                composer0.b0(-949859133);
                                composer0.p(false);
                                screenState0.setValue(null);
                            }
                            else {
                                composer0.b0(-949857389);
                                ModifierNode2 sim8 = layout0.sim;
                                // Both task callbacks capture only screenState0 and are built
                                // once, with no h check.
                                Object handlerSlot = composer0.P();
                                if(handlerSlot == empty) {
                                    // This value is cast to ComposeFunction at the TaskPanel call,
                                    // not to la0, so a value of another type throws
                                    // ClassCastException there.
                                    Object fleetRow12 = new ScreenStateHandler(screenState0, (byte)1);
                                    composer0.j0(fleetRow12);
                                    handlerSlot = fleetRow12;
                                }
                                Object closeSlot = composer0.P();
                                if(closeSlot == empty) {
                                    Object fleetRow13 = new ScreenStateCallback(screenState0, (byte)0);
                                    composer0.j0(fleetRow13);
                                    closeSlot = fleetRow13;
                                }
                                // TaskPanel takes no selection flag, size, frameTime or request
                                // callback, which is why this branch uses neither commandSink0 nor
                                // the size sources.
                                SimPanels.TaskPanel(this.pageState, sim8, task, ((ComposeFunction)handlerSlot), ((aa0)closeSlot), modifier0, composer0, 27648);
                                composer0.p(false);
                            }
                            composer0.p(false);
                        }
                        else if(selection != null) {
                            // Any non-null key of a type not tested above lands here. After pa.f,
                            // this branch returns null rather than b42.a.
                            composer0.b0(-949988119);
                            composer0.p(false);
                            pa.f();
                            return null;
                        }
                        else {
                            // Reached by a null selection that no earlier test matched: nothing is
                            // drawn and screenState is not written.
                            composer0.b0(619664300);
                            composer0.p(false);
                        }
                    }
                }
            }
        }
        else {
            composer0.V();
        }
        // Every path except the unknown-key branch ends here.
        return b42.a;
    }
}
