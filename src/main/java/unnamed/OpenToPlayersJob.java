package unnamed;

import java.io.IOException;

/**
 * Opens the room in frameSyncer to other players, as launched by OpenToPlayersHandler. The work
 * blocks (waiting for the last host's release, binding both ports), so it runs on its own thread
 * and reports through the states: errorState gets the running server, messageState the reason an
 * open failed, and inProgress is cleared either way. resultState holds the thread that releases
 * the last host, so a new host never binds its ports before the old one let them go.
 */
public final class OpenToPlayersJob extends BaseCoroutine implements BinaryOperation {
    public final MutableState resultState;
    public final FrameSyncer frameSyncer;
    public final String sessionName;
    public final String password;
    public final String hostName;
    public final MutableState roomState;
    public final MutableState errorState;
    public final String fallbackTitle;
    public final MutableState messageState;
    public final MutableState inProgress;

    public OpenToPlayersJob(MutableState resultState, FrameSyncer frameSyncer, String sessionName, String password,
                                  String hostName, MutableState roomState, MutableState errorState, String fallbackTitle,
                                  MutableState messageState, MutableState inProgress, Continuation continuation) {
        super(2, continuation);
        this.resultState = resultState;
        this.frameSyncer = frameSyncer;
        this.sessionName = sessionName;
        this.password = password;
        this.hostName = hostName;
        this.roomState = roomState;
        this.errorState = errorState;
        this.fallbackTitle = fallbackTitle;
        this.messageState = messageState;
        this.inProgress = inProgress;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenToPlayersJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new OpenToPlayersJob(this.resultState, this.frameSyncer, this.sessionName, this.password, this.hostName,
                this.roomState, this.errorState, this.fallbackTitle, this.messageState, this.inProgress, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwIfFailed(result);
        Thread thread = new Thread(this::open, "interchange-open");
        // Never keeps the process alive; a host that is running has its own threads.
        thread.setDaemon(true);
        thread.start();
        return Unit.INSTANCE;
    }

    private void open() {
        try {
            Object previous = this.resultState.getValue();
            if (previous instanceof Thread) {
                ((Thread) previous).join();
            }
            // The TCP port is fixed in InterchangeServer; the WebSocket port may be moved for runs
            // that host more than one game on a machine.
            InterchangeServer server = new InterchangeServer(this.frameSyncer, this.sessionName, this.password, this.hostName,
                    this.frameSyncer.index, new PackZipper(), Integer.getInteger("interchange.websocket.port", 45689));
            // The room may have been left while the ports were bound: then the host is let go at once.
            if (this.roomState.getValue() != this.frameSyncer) {
                release(server);
                return;
            }
            server.start();
            this.errorState.setValue(server);
            DiscoveryState.onStopHosting = () -> closeToPlayers(server);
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

    // Stops hosting from the notification: the ports are released off the caller's thread.
    private void closeToPlayers(InterchangeServer server) {
        if (this.errorState.getValue() == server) {
            this.errorState.setValue(null);
        }
        release(server);
        MultiFunction notifications = DiscoveryState.lifecycleHandler;
        if (notifications != null) {
            notifications.invoke(null, 0);
        }
    }

    // Stops server on a new thread that first waits for the release before it.
    private void release(InterchangeServer server) {
        Object previous = this.resultState.getValue();
        Thread stopper = new Thread(new HostRunner(previous instanceof Thread ? (Thread) previous : null, server, (byte) 1),
                "interchange-release");
        stopper.start();
        this.resultState.setValue(stopper);
    }

    /** The serializer a host sends packs with: the pack's own zip, or null when it has none. */
    public static final class PackZipper implements Command {
        @Override
        public final Object invoke(Object ref) {
            return PackArchiver.zip((PackRef) ref);
        }
    }
}
