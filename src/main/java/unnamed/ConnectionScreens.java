package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The network overlays under the names the root screen calls them by.
 */
public abstract class ConnectionScreens {

    // The host's TCP port (InterchangeServer binds it), for a game typed in by address.
    static final int PORT = 45688;

    /**
     * The players' chat (Screen.Host): messages gives the chat lines of the hosted game or of the
     * connection, onSend sends a line, onClose closes. ChatPanelsKt draws it with the same
     * parameters in the same order.
     */
    public static final void HostDialog(ContentSlot3 messages, Command onSend, ContentSlot3 onClose, Composer composer,
            int changed) {
        ChatPanelsKt.showChatSection(messages, onSend, onClose, composer, changed);
    }

    /**
     * The games to join (Screen.Players): the hosts announcing on the network while the screen is
     * open, each joined with a tap, and a host typed in by address; the game's key goes with
     * either. A join that goes through hands the connection and the host's world to onJoined (the
     * root's JoinRootHandler); one that fails shows why.
     */
    public static final void ConnectionList(ListViewModel settings, ComposeFunction onJoined, ContentSlot3 onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(-1588620417);
        int dirty = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInstance(onJoined) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            StateHolder found = remember(new ArrayList(), composer);
            StateHolder address = remember("", composer);
            StateHolder key = remember("", composer);
            StateHolder joining = remember(Boolean.FALSE, composer);
            StateHolder error = remember(null, composer);
            // Hosts are looked for only while the list shows; the multicast lock is held as long.
            Effects.disposable(Unit.INSTANCE, (Command) scope -> {
                AtomicBoolean stop = new AtomicBoolean(false);
                ActionDispatcher lock = DiscoveryState.multicastDispatcher;
                if (lock != null) {
                    lock.invoke(Boolean.TRUE);
                }
                Command onFound = record -> {
                    addHost(found, (HistoryRecord) record);
                    return Unit.INSTANCE;
                };
                Thread thread = new Thread(new ChainedRunnable((ContentSlot3) () -> stop.get(), onFound, (byte) 5),
                        "interchange-discover");
                thread.setDaemon(true);
                thread.start();
                return (DisposableResult) () -> {
                    stop.set(true);
                    if (lock != null) {
                        lock.invoke(Boolean.FALSE);
                    }
                };
            }, composer);
            RestartableLambda content = ComposableLambdas.rememberComposableLambda(-1588620416, (ComposeFunction) (c, ch) -> {
                Composer inner = (Composer) c;
                if (!inner.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                    inner.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                boolean busy = ((Boolean) joining.getValue()).booleanValue();
                String player = ((String) settings.player.getValue()).trim();
                for (Object entry : (List) found.getValue()) {
                    HistoryRecord host = (HistoryRecord) entry;
                    String label = host.title + "  " + host.address;
                    CommonWidgets.button(label, !busy, false, (ContentSlot3) () -> {
                        join(host.address, host.port, (String) key.getValue(), player, joining, error, onJoined);
                        return Unit.INSTANCE;
                    }, inner, 0, 0);
                }
                ComposeUiUtils.textField((String) address.getValue(), text(TitleStrings.address, inner), (Command) v -> {
                    address.setValue(v);
                    return Unit.INSTANCE;
                }, false, 1, inner, 0, 0);
                ComposeUiUtils.textField((String) key.getValue(), text(TitleStrings.password, inner), (Command) v -> {
                    key.setValue(v);
                    return Unit.INSTANCE;
                }, true, 1, inner, 0, 0);
                String typed = ((String) address.getValue()).trim();
                CommonWidgets.button(text(TitleStrings.joinByAddress, inner), !busy && typed.length() > 0, false, (ContentSlot3) () -> {
                    // host or host:port
                    int colon = typed.lastIndexOf(':');
                    String host = typed;
                    int port = PORT;
                    if (colon > 0) {
                        try {
                            port = Integer.parseInt(typed.substring(colon + 1));
                            host = typed.substring(0, colon);
                        } catch (NumberFormatException notAPort) {
                            // An IPv6 address without a port keeps its colons.
                        }
                    }
                    join(host, port, (String) key.getValue(), player, joining, error, onJoined);
                    return Unit.INSTANCE;
                }, inner, 0, 0);
                // A refusal the screen words itself comes as the key of its text.
                Object failure = error.getValue();
                String reason = failure instanceof TokenRef ? text((TokenRef) failure, inner) : (String) failure;
                if (reason != null) {
                    inner.startReplaceableGroup(-1588620415);
                    TextKt.Text(reason, Fill.INSTANCE, colors.error, 0L, null, null, null, 0L, null, 0L, 2, true, 3, 1, null,
                            TypographyDefaults.bodyMedium, inner, 0, 0, 0x1aff8);
                    inner.end(false);
                } else {
                    inner.startReplaceableGroup(-1588620414);
                    inner.end(false);
                }
                return Unit.INSTANCE;
            }, composer);
            AppUtils.banner(text(TitleStrings.players, composer), onClose, ToolIcon.People, 0f, false, content, composer,
                    197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                ConnectionList(settings, onJoined, onClose, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Opening the running game to players (Screen.Connection). While it is not hosted, the game's
     * key is typed and onOpen opens it (the root's OpenToPlayersAction; opening is true while
     * that runs); a hosted game lists its players and onCloseToPlayers lets the host go. A game
     * joined on another host can't be opened: onLeave leaves it. message is why the last open
     * failed.
     */
    public static final void ConnectionEditor(FrameSyncer game, InterchangeServer host, ListViewModel settings,
            boolean opening, String message, Command onOpen, ContentSlot3 onCloseToPlayers, ContentSlot3 onLeave,
            ContentSlot3 onClose, Composer composer, int changed) {
        composer.startRestartGroup(-1049755011);
        int dirty = changed | (composer.changedInstance(game) ? 4 : 2) | (composer.changedInstance(host) ? 32 : 16)
                | (composer.changed(opening) ? 2048 : 1024) | (composer.changed(message) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            StateHolder key = remember("", composer);
            RestartableLambda content = ComposableLambdas.rememberComposableLambda(-1049755010, (ComposeFunction) (c, ch) -> {
                Composer inner = (Composer) c;
                if (!inner.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                    inner.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (game.connection != null) {
                    inner.startReplaceableGroup(-1049755009);
                    CommonWidgets.button(text(ButtonStrings.ExitLabel, inner), true, false, onLeave, inner, 0, 0);
                    inner.end(false);
                } else if (host != null) {
                    inner.startReplaceableGroup(-1049755008);
                    // How to reach the game: this device's addresses with the host's TCP port.
                    String addressLabel = text(TitleStrings.address, inner);
                    for (String reach : reachableAt(((java.net.ServerSocket) host.mainServer.serverSocket).getLocalPort())) {
                        TextKt.Text(addressLabel + ": " + reach, Fill.INSTANCE, colors.onSurface, 0L, null, null, null, 0L,
                                null, 0L, 2, true, 1, 1, null, TypographyDefaults.bodyMedium, inner, 0, 0, 0x1aff8);
                    }
                    // The players as the host has them now, looked at again while the screen shows.
                    for (Object entry : (List) ChatPanelsKt.collectState(Unit.INSTANCE, (ContentSlot3) host::getAddresses, inner, 6)) {
                        TextKt.Text(((CompanyEntry) entry).name, Fill.INSTANCE, colors.onSurfaceVariant, 0L, null, null, null, 0L,
                                null, 0L, 2, true, 1, 1, null, TypographyDefaults.bodyMedium, inner, 0, 0, 0x1aff8);
                    }
                    CommonWidgets.button(text(TitleStrings.closeToPlayers, inner), true, false, onCloseToPlayers, inner, 0, 0);
                    inner.end(false);
                } else {
                    inner.startReplaceableGroup(-1049755007);
                    ComposeUiUtils.textField((String) key.getValue(), text(TitleStrings.password, inner), (Command) v -> {
                        key.setValue(v);
                        return Unit.INSTANCE;
                    }, true, 1, inner, 0, 0);
                    CommonWidgets.button(text(TitleStrings.openToPlayers, inner), !opening, true, (ContentSlot3) () -> {
                        onOpen.invoke(key.getValue());
                        return Unit.INSTANCE;
                    }, inner, 0, 0);
                    inner.end(false);
                }
                if (message != null) {
                    inner.startReplaceableGroup(-1049755006);
                    TextKt.Text(message, Fill.INSTANCE, colors.error, 0L, null, null, null, 0L, null, 0L, 2, true, 3, 1, null,
                            TypographyDefaults.bodyMedium, inner, 0, 0, 0x1aff8);
                    inner.end(false);
                } else {
                    inner.startReplaceableGroup(-1049755005);
                    inner.end(false);
                }
                return Unit.INSTANCE;
            }, composer);
            // A game joined on another host is headed as the players' screen: it can only be left.
            AppUtils.banner(text(game.connection != null ? TitleStrings.players : TitleStrings.openToPlayers, composer), onClose,
                    ToolIcon.People, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                ConnectionEditor(game, host, settings, opening, message, onOpen, onCloseToPlayers, onLeave, onClose,
                        (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The joined game's host is gone: the prompt says so, and leaving (or dismissing it) goes back
     * to the title through onLeave.
     */
    public static final void ConnectionPrompt(ContentSlot3 onLeave, Composer composer, int changed) {
        composer.startRestartGroup(1904117793);
        if (composer.shouldExecute(changed & 1, true)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            RestartableLambda content = ComposableLambdas.rememberComposableLambda(1904117794, (ComposeFunction) (c, ch) -> {
                Composer inner = (Composer) c;
                if (!inner.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                    inner.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text(text(TitleStrings.connectionLostLine, inner), Fill.INSTANCE, colors.onSurfaceVariant, 0L, null, null,
                        null, 0L, null, 0L, 2, true, 3, 1, null, TypographyDefaults.bodyMedium, inner, 0, 0, 0x1aff8);
                CommonWidgets.button(text(ButtonStrings.ExitLabel, inner), true, true, onLeave, inner, 0, 0);
                return Unit.INSTANCE;
            }, composer);
            AppUtils.banner(text(TitleStrings.connectionLost, composer), onLeave, ToolIcon.Alert, 0f, false, content, composer,
                    197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                ConnectionPrompt(onLeave, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Joins the game at host:port on a thread of its own, as player: sends the join with the
     * game's key, waits up to a minute for the host's answer and reads the world it sends (with
     * the packs this device has). The joined connection and world go to onJoined on the main
     * thread; a refusal or failure ends in error (the key of its text, or a message).
     */
    static void join(String host, int port, String key, String player, StateHolder joining, StateHolder error,
            ComposeFunction onJoined) {
        if (((Boolean) joining.getValue()).booleanValue()) {
            return;
        }
        joining.setValue(Boolean.TRUE);
        error.setValue(null);
        Thread thread = new Thread(() -> {
            try {
                // The host's packs are looked up first: a join this device can't read would leave
                // a player and a company behind on the host.
                ArrayList missing = new ArrayList();
                for (Object pack : MultiModeAdapter.requestInfo(host, port).packs) {
                    if (PackManager.find((PackRef) pack) == null) {
                        missing.add(pack);
                    }
                }
                if (!missing.isEmpty()) {
                    throw new MissingPackException(missing);
                }
                // -1: whichever company the host gives; no company password.
                Connection connection = MultiModeAdapter.sendRequest(host, port, new JoinMessage(113, key, player, player, -1, ""));
                SyncMessage sync = connection.payload;
                WorldMap world;
                try {
                    world = FrameSender.loadPack(sync.packRef, PackManager::find);
                } catch (Exception unreadable) {
                    connection.channel.close("left");
                    throw unreadable;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    joining.setValue(Boolean.FALSE);
                    onJoined.invoke(connection, world);
                });
            } catch (Exception failure) {
                String reason = failure.getMessage();
                // Code 2 is the game's key: as the first commit's join status (StatusLoader) tells
                // it apart, one is asked for while none is typed, else it was wrong. Other codes
                // keep the exception's message.
                if (failure instanceof MissingPackException) {
                    error.setValue(TitleStrings.needsPacks);
                } else if (failure instanceof ServerException && ((ServerException) failure).code == 2) {
                    error.setValue(key.length() == 0 ? TitleStrings.needsPassword : TitleStrings.wrongPassword);
                } else {
                    error.setValue(reason == null || reason.length() == 0 ? failure.toString() : reason);
                }
                joining.setValue(Boolean.FALSE);
            }
        }, "interchange-join");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * This device's IPv4 addresses on the interfaces that are up, each with the port; the loopback
     * address only when there is no other.
     */
    static List<String> reachableAt(int port) {
        ArrayList<String> found = new ArrayList<>();
        try {
            for (java.net.NetworkInterface net : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                if (!net.isUp() || net.isLoopback()) {
                    continue;
                }
                for (java.net.InetAddress address : java.util.Collections.list(net.getInetAddresses())) {
                    if (address instanceof java.net.Inet4Address) {
                        found.add(address.getHostAddress() + ":" + port);
                    }
                }
            }
        } catch (IOException unreadable) {
            // Without the interfaces, the loopback address below still names this device.
        }
        if (found.isEmpty()) {
            found.add("127.0.0.1:" + port);
        }
        return found;
    }

    /** A host heard again replaces its earlier announcement; the list keeps the order first heard. */
    static void addHost(StateHolder found, HistoryRecord record) {
        ArrayList hosts = new ArrayList((List) found.getValue());
        for (int i = 0; i < hosts.size(); i++) {
            HistoryRecord known = (HistoryRecord) hosts.get(i);
            if (known.address.equals(record.address) && known.port == record.port) {
                // Hosts announce every second; an unchanged one leaves the list as it is.
                if (known.equals(record)) {
                    return;
                }
                hosts.set(i, record);
                found.setValue(hosts);
                return;
            }
        }
        hosts.add(record);
        found.setValue(hosts);
    }

    private static StateHolder remember(Object initial, Composer composer) {
        Object held = composer.rememberedValue();
        if (held == Composer.EMPTY) {
            held = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(held);
        }
        return (StateHolder) held;
    }

    private static String text(TokenRef key, Composer composer) {
        return ComposeUiUtils.resolveStringResource((NamedSetBase) key.getValue(), composer);
    }
}
