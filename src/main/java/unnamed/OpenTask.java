package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Opens the running game to other players, as launched by OpenToPlayersAction (the root's
 * connection editor). The work blocks (waiting for the last host's release, binding both ports),
 * so it runs on its own thread and reports through the holders: hostState gets the running host,
 * messageState the reason an open failed, and inProgress is cleared either way. pending holds the
 * thread that releases the last host (BoardOverlay.startThread), so a new host never binds its
 * ports before the old one let them go. The kept root's twin is OpenToPlayersJob.
 */
public final class OpenTask extends BaseCoroutine implements BinaryOperation {
    public final AtomicReference pending;
    public final FrameSyncer room;
    public final String sessionName;
    public final String password;
    public final String hostName;
    public final StateHolder roomState;
    public final StateHolder hostState;
    public final String fallbackTitle;
    public final StateHolder messageState;
    public final StateHolder inProgress;

    public OpenTask(AtomicReference pending, FrameSyncer room, String sessionName, String password, String hostName,
            StateHolder roomState, StateHolder hostState, String fallbackTitle, StateHolder messageState, StateHolder inProgress,
            Continuation continuation) {
        super(2, continuation);
        this.pending = pending;
        this.room = room;
        this.sessionName = sessionName;
        this.password = password;
        this.hostName = hostName;
        this.roomState = roomState;
        this.hostState = hostState;
        this.fallbackTitle = fallbackTitle;
        this.messageState = messageState;
        this.inProgress = inProgress;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new OpenTask(this.pending, this.room, this.sessionName, this.password, this.hostName, this.roomState,
                this.hostState, this.fallbackTitle, this.messageState, this.inProgress, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwIfFailed(result);
        Thread thread = new Thread(this::open, "interchange-open");
        thread.setDaemon(true);
        thread.start();
        return Unit.INSTANCE;
    }

    private void open() {
        try {
            Object previous = this.pending.get();
            if (previous instanceof Thread) {
                ((Thread) previous).join();
            }
            // The TCP port is fixed in InterchangeServer; the WebSocket port may be moved for runs
            // that host more than one game on a machine.
            InterchangeServer server = new InterchangeServer(this.room, this.sessionName, this.password, this.hostName,
                    this.room.index, new OpenToPlayersJob.PackZipper(), Integer.getInteger("interchange.websocket.port", 45689));
            // The game may have been left while the ports were bound: then the host is let go at once.
            if (this.roomState.getValue() != this.room) {
                BoardOverlay.startThread(this.pending, server);
                return;
            }
            server.start();
            this.hostState.setValue(server);
            // The hosting notification's stop lets this host go as the root's stop does.
            DiscoveryState.onStopHosting = () -> {
                if (this.hostState.getValue() == server) {
                    BoardOverlay.clearPendingRequest(this.hostState, this.pending);
                }
            };
            MultiFunction notifications = DiscoveryState.lifecycleHandler;
            if (notifications != null) {
                notifications.invoke(this.sessionName, server.getAddresses().size());
            }
        } catch (IOException | RuntimeException | InterruptedException failure) {
            String reason = failure.getMessage();
            this.messageState.setValue(reason == null || reason.length() == 0 ? this.fallbackTitle : reason);
        } finally {
            this.inProgress.setValue(Boolean.FALSE);
        }
    }
}
