/*
 * Two composable bodies share one class and are picked by kind. Kind 0, built from a Game and a
 * FrameResult, shows a labeled value for a game and then a game row. Kind 1, built from an Area
 * and an Enemy, lists ship areas for the enemy while enabled is true. Each body asks
 * composer.shouldExecute about the changed flags and otherwise skips to the group end. Callbacks
 * are cached with rememberedValue and rebuilt only when one of their inputs changes or nothing has
 * been stored yet, so recompositions keep the same instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ComposeLambda2 implements gh0 {
    public final byte kind;
    public final Callbacks owner;
    public final int flags;
    public final long seed;
    public final Command onChanged;
    /**
     * A Game for kind 0 and an Area for kind 1.
     */
    public final Object source;
    /**
     * A FrameResult for kind 0 and an Enemy for kind 1.
     */
    public final Object context;
    public final Command onDispose;
    public final int index;
    /**
     * Read by kind 1 to choose its branch, and captured by the callbacks of both kinds.
     */
    public final c91 enabled;

    public ComposeLambda2(
            Callbacks owner,
            Game game,
            FrameResult result,
            int flags,
            long seed,
            Command onChanged,
            Command onDispose,
            int index,
            c91 enabled) {
        this.kind = 0;
        this.owner = owner;
        this.source = game;
        this.context = result;
        this.flags = flags;
        this.seed = seed;
        this.onChanged = onChanged;
        this.onDispose = onDispose;
        this.index = index;
        this.enabled = enabled;
    }

    public ComposeLambda2(
            Callbacks owner,
            int flags,
            long seed,
            Command onChanged,
            Area area,
            Enemy enemy,
            Command onDispose,
            int index,
            c91 enabled) {
        this.kind = 1;
        this.owner = owner;
        this.flags = flags;
        this.seed = seed;
        this.onChanged = onChanged;
        this.source = area;
        this.context = enemy;
        this.onDispose = onDispose;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        boolean highlighted = false;
        Object empty = Composer.EMPTY;
        Object context = this.context;
        Object source = this.source;
        switch (kind) {
            case 0: {
                Game game = (Game) source;
                FrameResult result = (FrameResult) context;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Bit 0 and whether bits 0-1 equal 2 are passed to shouldExecute. When it returns
                // false, the body is replaced by skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int gameId = game.c;
                    Callbacks owner = this.owner;
                    // The labeled value is emitted before the row. The trailing 0 and 0x10 are
                    // flag arguments passed through unchanged.
                    RouteComposables.ShowLabeledValue(
                            owner.d(gameId),
                            GroupUtils.a0(owner, game, composer),
                            RouteComposables.u(result, game, composer, 0),
                            RouteComposables.r(false, RouteComposables.v(game), composer),
                            null,
                            composer,
                            0,
                            0x10);

                    // find the entry belonging to this game
                    ArrayList entries = result.e;
                    int size = entries.size();
                    int i = 0;
                    Object found;
                    // Linear search for the first EntryState whose c equals game.T. found is null
                    // when nothing matches, for example when the list is empty.
                    do {
                        if (i >= size) {
                            found = null;
                            break;
                        }
                        found = entries.get(i);
                        i++;
                    } while (((EntryState) found).c != game.T);
                    EntryState entry = (EntryState) found;
                    // highlighted becomes true only if a matching entry exists and its d flag is
                    // set.
                    if (entry != null && entry.d) {
                        highlighted = true;
                    }

                    Command onDispose = this.onDispose;
                    boolean disposeChanged = composer.changedInstance(onDispose);
                    int index = this.index;
                    // Uses | instead of || so every changed check runs on each pass. The composer
                    // records these comparisons in order, and skipping one would shift the ones
                    // after it.
                    boolean invalid = disposeChanged | composer.changed(index) | composer.changed(game);
                    c91 enabled = this.enabled;
                    boolean invalidAll = invalid | composer.changedInstance(enabled);
                    Object marker = composer.rememberedValue();
                    // A stored value of Composer.EMPTY means the slot was never filled, so the
                    // callback is created on first composition even when nothing changed.
                    if (invalidAll || marker == empty) {
                        // The AreaCallback of kind 1 captures exactly the four inputs checked
                        // above: onDispose, index, game and enabled.
                        AreaCallback callback =
                                new AreaCallback(onDispose, index, game, enabled, (byte) 1);
                        composer.updateRememberedValue(callback);
                        marker = callback;
                    }
                    Command onSelect = (Command) marker;

                    // The dismiss callback depends only on enabled, so it has its own remembered
                    // slot and its own check.
                    boolean enabledChanged = composer.changedInstance(enabled);
                    Object dismissMarker = composer.rememberedValue();
                    if (enabledChanged || dismissMarker == empty) {
                        dismissMarker = new StateLambda(enabled, (byte) 12);
                        composer.updateRememberedValue(dismissMarker);
                    }
                    ContentSlot3 onDismiss = (ContentSlot3) dismissMarker;

                    // The row receives the cached callbacks, so it sees the same instances across
                    // recompositions while their inputs are unchanged.
                    GroupUtils.e(
                            owner,
                            game,
                            this.flags,
                            this.seed,
                            this.onChanged,
                            highlighted,
                            onSelect,
                            onDismiss,
                            composer,
                            0);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                Area area = (Area) source;
                Enemy enemy = (Enemy) context;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    c91 enabled = this.enabled;
                    if ((Boolean) enabled.getValue()) {
                        // The two branches use distinct replace-group keys, so the composer treats
                        // the enabled and disabled content as separate groups.
                        composer.startReplaceGroup(1937969220);
                        TokenRef shipsLazy = Callbacks.i;
                        // Gets the owner's ship areas for flags and keeps those whose a differs
                        // from enemy.c; for example, with enemy.c = 4, any area whose a is 4 is
                        // dropped.
                        ArrayList list = this.owner.b(Transport.SHIP, this.flags, true);
                        ArrayList others = new ArrayList<>();
                        int size = list.size();
                        int i = 0;
                        while (i < size) {
                            Object item = list.get(i);
                            i++;
                            if (((Area) item).a != enemy.c) {
                                others.add(item);
                            }
                        }

                        Command onChanged = this.onChanged;
                        // The select callback is rebuilt when onChanged, area or enemy changes;
                        // AreaCallback2 of kind 10 captures those three.
                        boolean invalid =
                                composer.changedInstance(onChanged) | composer.changed(area) | composer.changed(enemy);
                        Object marker = composer.rememberedValue();
                        if (invalid || marker == empty) {
                            marker = new AreaCallback2(onChanged, area, enemy, (byte) 10);
                            composer.updateRememberedValue(marker);
                        }
                        Command onSelect = (Command) marker;

                        Map markers = enemy.O;
                        Command onDispose = this.onDispose;
                        boolean disposeChanged = composer.changedInstance(onDispose);
                        int index = this.index;
                        // The zoom callback tracks onDispose, index, enemy and enabled, and is
                        // rebuilt if any of them changes.
                        boolean invalidZoom =
                                disposeChanged
                                        | composer.changed(index)
                                        | composer.changed(enemy)
                                        | composer.changedInstance(enabled);
                        Object zoomMarker = composer.rememberedValue();
                        if (invalidZoom || zoomMarker == empty) {
                            ZoomCallback zoom =
                                    new ZoomCallback(onDispose, index, enemy, enabled, (byte) 0);
                            composer.updateRememberedValue(zoom);
                            zoomMarker = zoom;
                        }
                        Command onZoom = (Command) zoomMarker;

                        // Passes the filtered list, seed, both callbacks and enemy.O to
                        // ListUtils.a; the trailing 0 and 8 are flag arguments.
                        ListUtils.a(others, this.seed, onSelect, null, markers, onZoom, composer, 0, 8);
                        // Closes the replace group opened above; each branch ends its own group.
                        composer.end(false);
                    } else {
                        // The disabled branch opens and immediately closes an empty group, so the
                        // group structure stays consistent between the two states.
                        composer.startReplaceGroup(1938389177);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
