/*
 * Packs three different callbacks into one class. The constructor that is used fixes kind, and
 * invoke casts the fields first to fourth back to that constructor's types. Kind 0 draws a
 * duration for a region when the region is non-null, taking the start time from startOf applied to
 * route.key. Kind 1 forwards to MapCapacity.apply. Every other kind forwards to RouteHeader. Kinds
 * 1 and 2 pass on fixed changed bits instead of changedArg.
 */
package unnamed;

public final class LambdaWrapper implements BinaryOperation {
    /**
     * The three constructors set 0, 1 or 2. invoke treats any value other than 0 or 1 like 2.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Kind 2 stores lastStopColor here, so this value is a duration only for kinds 0 and 1.
     */
    public final long duration;
    public final Object third;
    public final Object fourth;

    public LambdaWrapper(Region3 route, Command startOf, long duration, ComposeFunction content, IntState index) {
        this.kind = 0;
        this.first = route;
        this.second = startOf;
        this.duration = duration;
        this.third = content;
        this.fourth = index;
    }

    public LambdaWrapper(GameLoop gameLoop, Camera camera, long duration, InteractionState interactionState, ContentSlot3 slot, int frameType) {
        this.kind = 1;
        this.first = gameLoop;
        this.second = camera;
        this.duration = duration;
        this.third = interactionState;
        this.fourth = slot;
    }

    /**
     * Here third holds lastStopName and fourth holds departureTime, the order RouteHeader
     * receives them in.
     */
    public LambdaWrapper(Region3 route, String firstStopName, String lastStopName, long lastStopColor, String departureTime, int frameType) {
        this.kind = 2;
        this.first = route;
        this.second = firstStopName;
        this.third = lastStopName;
        this.duration = lastStopColor;
        this.fourth = departureTime;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Region3 route = (Region3) first;
                Command startOf = (Command) second;
                ComposeFunction content = (ComposeFunction) third;
                IntState index = (IntState) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (route != null) {
                        composer.startGroup(-218667698);
                        // startOf maps the region's key to a Number, which is widened to a long
                        // for the start time.
                        long startMillis = ((Number) startOf.invoke(route.key)).longValue();
                        // Non-short-circuit | keeps both changed calls running on every pass.
                        boolean invalid = composer.changed(content) | composer.changed(route);
                        Object callback = composer.rememberedValue();
                        // The callback is rebuilt only when content or the region
                        // changed, or when nothing is remembered yet. Otherwise the same instance
                        // is reused.
                        if (invalid || callback == Composer.EMPTY) {
                            callback = new CapturingLambda(content, route, index, (byte) 5);
                            composer.updateRememberedValue(callback);
                        }
                        ComposeScreens.showDuration(startMillis, this.duration, false, (ContentSlot3) callback, composer, 0, 4);
                    } else {
                        // A null route still opens an empty group, so both outcomes are closed by
                        // the single end(false) below.
                        composer.startGroup(1811316680);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                GameLoop gameLoop = (GameLoop) first;
                Camera camera = (Camera) second;
                InteractionState interactionState = (InteractionState) third;
                ContentSlot3 slot = (ContentSlot3) fourth;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed bits passed to MapCapacity.apply come from a fixed input to
                // spreadBits, not from changedArg.
                int changed2 = AppHelpers.spreadBits(3073);
                MapCapacity.apply(gameLoop, camera, this.duration, interactionState, slot, composer2, changed2);
                return unit;
        }
        // Reached for kind 2 and for any other value that neither case handles.
        Region3 route = (Region3) first;
        String firstStopName = (String) second;
        String lastStopName = (String) third;
        String departureTime = (String) fourth;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        int changed = AppHelpers.spreadBits(1);
        // this.duration is passed in the slot for the last stop's color, because the kind 2
        // constructor stored lastStopColor in it.
        TrainRouteViewKt.RouteHeader(route, firstStopName, lastStopName, this.duration, departureTime, composer, changed);
        return unit;
    }
}
