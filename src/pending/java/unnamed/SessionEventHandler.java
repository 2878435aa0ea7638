/*
 * Handles one event for a single peer on the host, choosing the work by the state byte. State 0
 * dispatches an incoming message, state 1 handles the peer leaving with a reason string, and any
 * other value resends the world to a peer that fell out of step. Join, reconnect, sync and resync
 * work is queued on the game loop's task list rather than done inline. Accepted actions go onto
 * the loop's action list.
 */
package unnamed;

public final class SessionEventHandler implements ComposableLambda0 {
    public final byte $state;
    public final InterchangeHost session;
    public final Peer state;

    public SessionEventHandler(InterchangeHost session, Peer state, byte type) {
        this.$state = type;
        this.session = session;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$state) {
            case 0: {
                InterchangeHost session = this.session;
                Peer state = this.state;
                Lockable message = (Lockable) value;
                if (message instanceof JoinMessage) {
                    // The started flag is shared by join and reconnect. The first of either queues
                    // a task and any later one for this peer is dropped.
                    if (!state.started) {
                        state.started = true;
                        GameLoop loop = session.loop;
                        PeerTask task = new PeerTask(session, state, message);
                        loop.tasks.add(task);
                    }
                } else if (message instanceof ReconnectMessage) {
                    if (!state.started) {
                        state.started = true;
                        GameLoop loop = session.loop;
                        PeerTask task = new PeerTask(message, session, state, (byte) 1);
                        loop.tasks.add(task);
                    }
                } else if (message instanceof SyncRequestMessage) {
                    // A sync request is ignored once the peer has started. compareAndSet lets only
                    // the first request flip syncRequested from false to true, so repeats queue
                    // nothing.
                    if (!state.started && state.syncRequested.compareAndSet(false, true)) {
                        GameLoop loop = session.loop;
                        PeerTask task = new PeerTask(message, session, state, (byte) 2);
                        loop.tasks.add(task);
                    }
                } else if (message instanceof NameMessage) {
                    // Renames count only for an active peer that holds a player id of zero or
                    // more, and the name passes through TextUtil.truncate with a limit of 64.
                    if (state.active && state.playerId >= 0) {
                        int playerId = state.playerId;
                        session.updateName(TextUtil.truncate(((NameMessage) message).name, 64), playerId);
                    }
                } else if (message instanceof ActionMessage) {
                    GameAction action = ((ActionMessage) message).action;
                    // only actions of the peer's own player are accepted, never host-only ones
                    if (state.active && state.playerId >= 0 && action.playerId() == state.playerId
                            && !(action instanceof HostAction)) {
                        // A FilteredAction is queued only when ActionFilter.isAllowed accepts its
                        // item; any other permitted action is queued as is.
                        if (action instanceof FilteredAction) {
                            LazyValue rules = ActionFilter.rules;
                            if (ActionFilter.isAllowed(((FilteredAction) action).item)) {
                                session.loop.actions.add(action);
                            }
                        } else {
                            session.loop.actions.add(action);
                        }
                    }
                } else if (message instanceof ChatMessage) {
                    // Chat from an active peer is broadcast with the text passed through
                    // TextUtil.truncate at 300, tagged with the sender's name and its playerId,
                    // which may still be negative.
                    if (state.active) {
                        session.broadcast(new ChatEntry(state.name, state.playerId,
                                TextUtil.truncate(((ChatMessage) message).text, 300)));
                    }
                } else if (message.equals(ResyncMessage.INSTANCE) && state.active) {
                    GameLoop loop = session.loop;
                    SessionEventHandler handler = new SessionEventHandler(session, state, (byte) 2);
                    loop.tasks.add(handler);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                InterchangeHost session2 = this.session;
                Peer state2 = this.state;
                String reason = (String) value;
                // The peer is removed whether or not it was active. Only an active peer's exit is
                // logged, as "<name> left: <reason>", and reported through onPeersChanged.
                session2.peers.remove(state2);
                if (state2.active) {
                    Command log = session2.log;
                    String name = state2.name;
                    log.invoke(new StringBuilder(name).append(" left: ").append(reason).toString());
                    session2.onPeersChanged();
                }
                return Unit.INSTANCE;
            }
            default: {
                InterchangeHost session3 = this.session;
                Peer state3 = this.state;
                ServerConnection state4 = (ServerConnection) value;
                Command log = session3.log;
                String name = state3.name;
                long tick = state4.tick;
                // At tick 120 this logs "<name> went out of step at frame 120, sending the world
                // again" and then sends the peer the same reply a join gets.
                log.invoke(new StringBuilder(name).append(" went out of step at frame ").append(tick)
                        .append(", sending the world again").toString());
                session3.replyToJoin(state3, state4);
                return Unit.INSTANCE;
            }
        }
    }
}
