/*
 * Callback invoked with a connection and a world once a remote game has been joined. It first
 * passes five of its held states to BoardOverlay.stopPlayback, then clears the ready and lobby
 * states. It wraps the world in a FrameSyncer driven by the connection and publishes it to the
 * world state. Last, it clears the error and session states and switches the phase to Playing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class JoinRootHandler extends BoundMethodReference implements Lambda2 {
    public final MutableValue joinedState;
    public final AtomicReference remoteHolder;
    public final MutableValue nameState;
    public final MutableValue errorState;
    public final MutableValue worldState;
    public final MutableValue readyState;
    public final MutableValue lobbyState;
    public final MutableValue phaseState;
    public final MutableValue sessionState;

    public JoinRootHandler(MutableValue joinedState, AtomicReference remoteHolder, MutableValue nameState, MutableValue errorState, MutableValue worldState, MutableValue readyState, MutableValue lobbyState, MutableValue phaseState, MutableValue sessionState) {
        // Arity 2 matches the two arguments that invoke receives; the signature string names the
        // bound function.
        super(2, ProfileUtils.class, "joined", "Root$joined(Landroidx/compose/runtime/MutableState;Ljava/util/concurrent/atomic/AtomicReference;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/rm/interchange/server/Remote;Lcom/rm/interchange/sim/World;)V", 0);
        this.joinedState = joinedState;
        this.remoteHolder = remoteHolder;
        this.nameState = nameState;
        this.errorState = errorState;
        this.worldState = worldState;
        this.readyState = readyState;
        this.lobbyState = lobbyState;
        this.phaseState = phaseState;
        this.sessionState = sessionState;
    }

    @Override
    public final Object invoke(Object connectionArg, Object worldArg) {
        Connection connection = (Connection)connectionArg;
        GameState world = (GameState)worldArg;
        BoardOverlay.stopPlayback(this.joinedState, this.remoteHolder, this.nameState, this.errorState, this.worldState);
        // One Boolean.FALSE serves as the value for both the ready and the error state.
        Boolean no = Boolean.FALSE;
        this.readyState.setValue(no);
        this.lobbyState.setValue(null);
        // The joined world runs on a worker of its own (its thread starts as it is made); the
        // player's company comes from the connection, and a joined game writes no periodic saves.
        WorldMap joinedWorld = (WorldMap)world;
        FrameSyncer loop = new FrameSyncer(() -> joinedWorld, connection);
        loop.index = connection.getLocalPlayer();
        loop.setInterval(0);
        // The loop is stored only after its index and interval are set, so any reader of
        // worldState gets it already configured.
        this.worldState.setValue(loop);
        this.errorState.setValue(no);
        this.phaseState.setValue(GameScreen.Playing);
        this.sessionState.setValue(null);
        return xk2.a;
    }
}
