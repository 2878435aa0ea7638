package unnamed;

import java.util.List;

/**
 * The kind byte, fixed by whichever constructor is used, picks one of two composable bodies. data
 * and state hold different types per kind, and invoke casts them without checking.
 */
public final class AirportStatusSection implements BinaryOperation {

    public final byte kind;
    public final Object data;
    public final Object state;
    public final ColorPalette style;
    public final int index;
    public final ComposableLambda0 modifierLambda;
    public final long duration;
    public final ComposableLambda0 onClick;
    public final int count;

    /**
     * Kind 1: data must be a StatusEvent (null allowed) and state an IntState.
     */
    public AirportStatusSection(StatusEvent region, ColorPalette colors, ComposableLambda0 lambda, long duration, ComposableLambda0 onClick, int index, int count, IntState state) {
        this.kind = 1;
        this.data = region;
        this.style = colors;
        this.modifierLambda = lambda;
        this.duration = duration;
        this.onClick = onClick;
        this.index = index;
        this.count = count;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        EmptyMarker emptyMarker = SlotDefaults.empty;
        Object state = this.state;
        ComposableLambda0 lambda = this.modifierLambda;
        ColorPalette colors = this.style;
        Object data = this.data;
        switch (kind) {
            case 0:
                List list = (List) data;
                ItemState itemState = (ItemState) state;
                Composer composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                if (composer.S(flag & 1, (flag & 3) != 2)) {
                    int itemIndex = itemState.selectedIndex;
                    // A selected index outside the list shows empty text instead of throwing.
                    String text = (itemIndex >= 0 && itemIndex < list.size()) ? (String) list.get(itemIndex) : "";
                    TextComposables.text(text, null, colors.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, composer, 0, 12582912, 131066);
                    // This array is indexed with the same selected index, with no range check of
                    // its own.
                    int flags = CollectionUtils.levels[itemIndex];
                    int index = this.index;
                    long duration = this.duration;
                    ComposableLambda0 onClick = this.onClick;
                    int count = this.count;
                    // The landing-aids item appears only when the level for this index is at least
                    // 1.
                    if (flags >= 1) {
                        // Each branch calls b0 with its own constant and ends with p(false). Keep
                        // those calls paired in both branches and the constants distinct.
                        composer.b0(172459687);
                        String label = ComposeUiUtils.resolveStringResource((TextResource) StatusStrings.landingAidsLabel.getValue(), composer);
                        boolean isEnabled = itemState.landingAidsEnabled;
                        // The base timeout goes through the supplied lambda. Landing aids passes
                        // 20000 here and de-icing passes 15000 below.
                        long timeout = ((Number) lambda.invoke(Long.valueOf(20000L))).longValue();
                        // Uses | rather than ||, so every check call runs on each pass even when
                        // an earlier one is already true.
                        boolean m = composer.f(onClick) | composer.d(count) | composer.h(itemState);
                        Object row = composer.P();
                        // A new toggle action is built when any check is true or the stored value
                        // is the empty marker. Otherwise the stored one is reused.
                        if (m || row == emptyMarker) {
                            row = new ItemToggleAction(onClick, count, itemState, (byte) 0);
                            composer.j0(row);
                        }
                        CollectionUtils.toolItem(ToolIcon.LandingAids, label, isEnabled, index, 1948, timeout, duration, (ValueProvider) row, composer, 24582);
                        composer.p(false);
                    } else {
                        composer.b0(172710508);
                        composer.p(false);
                    }
                    // The de-icing item is hidden only when the selected index is exactly 1.
                    if (itemIndex != 1) {
                        composer.b0(172774058);
                        String itemText = ComposeUiUtils.resolveStringResource((TextResource) StatusStrings.deicingLabel.getValue(), composer);
                        boolean isActive = itemState.deicingEnabled;
                        long timeout2 = ((Number) lambda.invoke(Long.valueOf(15000L))).longValue();
                        boolean m2 = composer.f(onClick) | composer.d(count) | composer.h(itemState);
                        Object clickHandler = composer.P();
                        if (m2 || clickHandler == emptyMarker) {
                            clickHandler = new ItemToggleAction(onClick, count, itemState, (byte) 1);
                            composer.j0(clickHandler);
                        }
                        CollectionUtils.toolItem(ToolIcon.Deicing, itemText, isActive, index, 1960, timeout2, duration, (ValueProvider) clickHandler, composer, 24582);
                        composer.p(false);
                    } else {
                        composer.b0(173021996);
                        composer.p(false);
                    }
                } else {
                    composer.V();
                }
                return result;

            default:
                StatusEvent exerciseEvent = (StatusEvent) data;
                IntState isExpanded = (IntState) state;
                Composer composerObj = (Composer) p1;
                int extraFlag = ((Integer) p2).intValue();
                if (composerObj.S(extraFlag & 1, (extraFlag & 3) != 2)) {
                    // A null event renders nothing but still makes the paired b0 and p(false)
                    // calls.
                    if (exerciseEvent == null) {
                        composerObj.b0(367816425);
                        composerObj.p(false);
                    } else {
                        composerObj.b0(367816426);
                        // The marked label is drawn only for marked events. The unmarked branch
                        // still opens its own group so the p(false) below always has a partner.
                        if (exerciseEvent.marked) {
                            composerObj.b0(1062669147);
                            String expandEvent = ComposeUiUtils.resolveStringResource((TextResource) EventStrings.markedLabel.getValue(), composerObj);
                            TextComposables.text(expandEvent, null, colors.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.label, composerObj, 0, 12582912, 131066);
                        } else {
                            composerObj.b0(-1416904475);
                        }
                        composerObj.p(false);
                        // The event time passes through the same lambda to give the shown
                        // duration.
                        long duration = ((Number) lambda.invoke(Long.valueOf(exerciseEvent.time))).longValue();
                        ComposableLambda0 buttonClick = this.onClick;
                        boolean m3 = composerObj.f(buttonClick);
                        int toggleIndex = this.index;
                        boolean m4 = m3 | composerObj.d(toggleIndex);
                        int counter = this.count;
                        boolean m5 = m4 | composerObj.d(counter) | composerObj.h(exerciseEvent);
                        Object toggleHandler = composerObj.P();
                        if (m5 || toggleHandler == emptyMarker) {
                            // The handler captures isExpanded, so the toggle can update it.
                            EventToggleAction handler = new EventToggleAction(buttonClick, toggleIndex, counter, exerciseEvent, isExpanded, (byte) 0);
                            composerObj.j0(handler);
                            toggleHandler = handler;
                        }
                        ComposeScreens.showDuration(duration, this.duration, false, (ValueProvider) toggleHandler, composerObj, 0, 4);
                        composerObj.p(false);
                    }
                } else {
                    composerObj.V();
                }
                return result;
        }
    }

    /**
     * Kind 0: data must be a List of String and state an ItemState.
     */
    public AirportStatusSection(List data, ItemState state, ColorPalette style, int index, ComposableLambda0 modifierLambda, long duration, ComposableLambda0 onClick, int count) {
        this.kind = 0;
        this.data = data;
        this.state = state;
        this.style = style;
        this.index = index;
        this.modifierLambda = modifierLambda;
        this.duration = duration;
        this.onClick = onClick;
        this.count = count;
    }
}
