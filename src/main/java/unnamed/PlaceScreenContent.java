/*
 * Holds thirty-nine values captured when the place screen content was built and, on each run,
 * forwards them with the composer and change bits to Localizer.renderScreen; nothing here reads or
 * changes them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The place screen's content: draws Localizer.renderScreen with the holders and texts
 * Localizer.ShowPlaceContent made, in renderScreen's parameter order. The content runs in its own
 * restartable lambda, so it passes its change bits on to renderScreen, which skips itself when
 * nothing changed.
 */
public final class PlaceScreenContent implements ComposeFunction {
    /**
     * Each field is set once by the constructor and read only by invoke, which passes it in the
     * same position it takes in renderScreen's parameter list; a field added or removed must be
     * added or removed in the constructor, here and in that call alike.
     */
    public final aw sink;
    public final AtomicReference source;
    public final ListViewModel viewModel;
    public final String nameA;
    public final String nameB;
    public final RouteCache cache;
    /**
     * Passed on as a plain boolean, unboxed, unlike the holders around it.
     */
    public final boolean open;
    public final ActionItem snapshot;
    public final ly0 mainState;
    public final String nameC;
    public final String labelA;
    public final String labelB;
    public final String labelC;
    public final ly0 phaseState;
    public final ly0 entriesState;
    public final ly0 selectedState;
    public final ly0 connectionState;
    public final ly0 nameState;
    public final ly0 flagState;
    public final ly0 placeIdState;
    public final ly0 zoomState;
    public final ly0 bytesState;
    public final ly0 extraState;
    public final ly0 extraState2;
    public final ly0 screenState;
    public final ly0 listState;
    public final ly0 firstState;
    public final ly0 secondState;
    public final ly0 labelState;
    public final ly0 pairState;
    public final ly0 linesState;
    public final ly0 bmState;
    public final ly0 bmState2;
    public final ly0 boolState;
    public final g51 groupIndex;
    public final ly0 checkState;
    public final String tagA;
    public final String tagB;
    public final ly0 kindState;

    /**
     * Stores every argument as given, with no null checks or copies, so the holders stay shared
     * with whoever created them and later writes to them are seen on the next run.
     */
    public PlaceScreenContent(aw sink, AtomicReference source, ListViewModel viewModel, String nameA, String nameB,
                RouteCache cache, boolean open, ActionItem snapshot, ly0 mainState, String nameC, String labelA,
                String labelB, String labelC, ly0 phaseState, ly0 entriesState, ly0 selectedState, ly0
                connectionState, ly0 nameState, ly0 flagState, ly0 placeIdState, ly0 zoomState, ly0 bytesState, ly0
                extraState, ly0 extraState2, ly0 screenState, ly0 listState, ly0 firstState, ly0 secondState, ly0
                labelState, ly0 pairState, ly0 linesState, ly0 bmState, ly0 bmState2, ly0 boolState, g51 groupIndex,
                ly0 checkState, String tagA, String tagB, ly0 kindState) {
        this.sink = sink;
        this.source = source;
        this.viewModel = viewModel;
        this.nameA = nameA;
        this.nameB = nameB;
        this.cache = cache;
        this.open = open;
        this.snapshot = snapshot;
        this.mainState = mainState;
        this.nameC = nameC;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.phaseState = phaseState;
        this.entriesState = entriesState;
        this.selectedState = selectedState;
        this.connectionState = connectionState;
        this.nameState = nameState;
        this.flagState = flagState;
        this.placeIdState = placeIdState;
        this.zoomState = zoomState;
        this.bytesState = bytesState;
        this.extraState = extraState;
        this.extraState2 = extraState2;
        this.screenState = screenState;
        this.listState = listState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.labelState = labelState;
        this.pairState = pairState;
        this.linesState = linesState;
        this.bmState = bmState;
        this.bmState2 = bmState2;
        this.boolState = boolState;
        this.groupIndex = groupIndex;
        this.checkState = checkState;
        this.tagA = tagA;
        this.tagB = tagB;
        this.kindState = kindState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be the Composer of the running composition; anything else fails
        // this cast with a ClassCastException.
        Composer composer = (Composer) p1;
        // The change bits arrive boxed; intValue unboxes them unchanged and they reach
        // renderScreen as its last argument.
        int changed = ((Number) p2).intValue();
        // The composer and change bits follow the thirty-nine captured values, matching
        // renderScreen's parameter order.
        Localizer.renderScreen(sink, source, viewModel, nameA, nameB, cache, open, snapshot, mainState, nameC,
                labelA, labelB, labelC, phaseState, entriesState, selectedState, connectionState, nameState,
                flagState, placeIdState, zoomState, bytesState, extraState, extraState2, screenState,
                listState, firstState, secondState, labelState, pairState, linesState, bmState, bmState2,
                boolState, groupIndex, checkState, tagA, tagB, kindState, composer, changed);
        // The lambda's result is always UnitValue.INSTANCE; nothing from renderScreen is returned.
        return UnitValue.INSTANCE;
    }
}
