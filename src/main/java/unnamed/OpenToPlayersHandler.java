/*
 * Callback that receives a message string and may start an asynchronous job to open the current
 * game to other players. It proceeds only when roomState holds a FrameSyncer, inProgress is false,
 * errorState holds no server, and the syncer has no connection. It then marks the request in
 * progress, clears messageState, and derives a session name and a host name. Finally it launches
 * an OpenToPlayersJob on the given scope, passing it the syncer, the names, the message and all
 * the state holders.
 */
package unnamed;

import java.util.ArrayList;

public final class OpenToPlayersHandler extends FunctionRef implements Command {
    public final GameSettings settings;
    public final String template;
    public final CoroutineScope scope;
    public final MutableState roomState;
    public final MutableState inProgress;
    public final MutableState errorState;
    public final MutableState messageState;
    public final MutableState resultState;
    public final String fallbackTitle;

    public OpenToPlayersHandler(GameSettings settings, String template, CoroutineScope scope, MutableState roomState, MutableState inProgress, MutableState errorState, MutableState messageState, MutableState resultState, String fallbackTitle) {
        super(1, ComposeUtils2.class, "openToPlayers", "Root$openToPlayers(Lcom/rm/interchange/ui/Settings;Ljava/lang/String;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Ljava/lang/String;)V", 0);
        this.settings = settings;
        this.template = template;
        this.scope = scope;
        this.roomState = roomState;
        this.inProgress = inProgress;
        this.errorState = errorState;
        this.messageState = messageState;
        this.resultState = resultState;
        this.fallbackTitle = fallbackTitle;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        message.getClass();
        GameSettings settings = this.settings;
        String template = this.template;
        CoroutineScope scope = this.scope;
        MutableState roomState = this.roomState;
        MutableState inProgress = this.inProgress;
        MutableState errorState = this.errorState;
        MutableState messageState = this.messageState;
        MutableState resultState = this.resultState;
        String fallbackTitle = this.fallbackTitle;
        FrameSyncer frameSyncer = (FrameSyncer) roomState.getValue();
        // These guards stop a repeated call from launching a second job while one is running or a
        // connection already exists.
        if (frameSyncer != null && !(Boolean) inProgress.getValue() && ((InterchangeServer)errorState.getValue()) == null && frameSyncer.connection == null) {
            // This is set before launching, so another call made while the job runs is rejected by
            // the guard above.
            inProgress.setValue(Boolean.TRUE);
            messageState.setValue(null);
            LockstepSync state = frameSyncer.state;
            WorldMap world;
            String defaultName;
            ArrayList companies;
            StreamState company;
            // The default name comes from the company at the syncer's index in the world's company
            // list. If any link in that chain is null or the index is out of range, the name falls
            // back to "Interchange".
            if (state != null && (world = state.world) != null && (companies = world.companies) != null && (company = (StreamState) ListUtils.getOrNull(frameSyncer.index, companies)) != null) {
                defaultName = company.label;
            } else {
                defaultName = "Interchange";
            }
            String playerName = StringUtils.trim((String) settings.player.getValue()).toString();
            // An empty trimmed player name uses the default name directly. Otherwise each "%s" in
            // the template is replaced by the player name; for example, template "%s's game" with
            // "Ace" gives "Ace's game".
            String sessionName = playerName.length() == 0 ? defaultName : TextUtilsKt.replaceAllText(template, "%s", playerName);
            // The host name falls back to the default name when the trimmed player name is blank.
            String hostName = StringUtils.isBlank(playerName) ? defaultName : playerName;
            // invoke returns Unit straight after launching and does not wait for the job.
            CoroutineBuilders.launch(scope, null, null, new OpenToPlayersJob(resultState, frameSyncer, sessionName, message, hostName, roomState, errorState, fallbackTitle, messageState, inProgress, null), 3);
        }
        return Unit.INSTANCE;
    }
}
