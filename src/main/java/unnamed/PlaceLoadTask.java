package unnamed;

/**
 * Watches the running game's goals (an effect keyed on the game): once the player's company has
 * met every goal of the world, or any one where the scenario's win rule says so (each goal's state
 * names the company slot that met it), the goals' outcome (Screen.Objective: completed, with
 * continue) opens, once for this game. A world without goals has nothing to reach. The worker
 * looks between its steps, every second; the watch ends when the effect is cancelled (its body
 * returns at once, so its job completes early) or when another game (or none) takes this one's place. The settings and the scenario bytes come along with the holders;
 * the outcome screen is the same for a scenario played from the editor. A campaign chapter (its
 * mission's line names one) whose goals are met, played rather than tried from the editor, goes
 * into the settings' chapters played, which unlocks the next chapter in the campaign's list.
 */
public final class PlaceLoadTask implements ComposeFunction {
    public final ListViewModel viewModel;
    public final ly0 gameState;
    public final ly0 screenState;
    public final ly0 bytesState;
    public final Object continuation;
    volatile boolean reached;
    volatile String chapter;

    public PlaceLoadTask(ListViewModel viewModel, ly0 gameState, ly0 screenState, ly0 bytesState, Object continuation) {
        this.viewModel = viewModel;
        this.gameState = gameState;
        this.screenState = screenState;
        this.bytesState = bytesState;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FrameSyncer game = (FrameSyncer) this.gameState.getValue();
        if (game == null) {
            return Unit.INSTANCE;
        }
        Object job = ((CoroutineScope) scope).getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        Thread watcher = new Thread(() -> watch(game, job), "interchange-goal-watch");
        watcher.setDaemon(true);
        watcher.start();
        return Unit.INSTANCE;
    }

    private void watch(FrameSyncer game, Object job) {
        Command check = sync -> {
            WorldMap world = ((LockstepSync) sync).world;
            this.chapter = world.scenarioInfo != null ? world.scenarioInfo.tagline : null;
            this.reached = allMet(world, game.index);
            return Unit.INSTANCE;
        };
        try {
            while (this.gameState.getValue() == game && game.getActive()
                    && (!(job instanceof kotlinx.coroutines.Job) || !((kotlinx.coroutines.Job) job).isCancelled())) {
                if (this.reached) {
                    String chapter = this.chapter;
                    if (chapter != null && ScenarioCatalog.findRoute(chapter) != null && this.bytesState.getValue() == null) {
                        java.util.Set played = new java.util.LinkedHashSet((java.util.Set) this.viewModel.chapters.getValue());
                        if (played.add(chapter)) {
                            this.viewModel.chapters.setValue(played);
                            this.viewModel.save();
                        }
                    }
                    this.screenState.setValue(Screen.Objective);
                    return;
                }
                game.submit(check);
                Thread.sleep(1000L);
            }
        } catch (InterruptedException stopped) {
            // The game is being left; nothing to show.
        }
    }

    /**
     * Whether the company at index has met the goals of world as the scenario's win rule asks
     * (win_rules: mode 0 every goal, 1 any goal); false for a world without goals.
     */
    static boolean allMet(WorldMap world, int index) {
        if (world.objectives.isEmpty() || index < 0 || index >= world.companies.size()) {
            return false;
        }
        StreamState company = (StreamState) world.companies.get(index);
        if (company == null) {
            return false;
        }
        boolean any = world.scenarioInfo != null && world.scenarioInfo.mode == 1;
        for (Object entry : world.objectives) {
            if ((((Objective) entry).state == company.channelIndex + 1) == any) {
                return any;
            }
        }
        return !any;
    }
}
