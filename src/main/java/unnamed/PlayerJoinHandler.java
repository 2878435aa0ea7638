/*
 * Handles three kinds of client request on the server's tick loop, chosen by the mode byte: a
 * join, a look at the company list, or a pack download. invoke receives the LockstepSync, whose
 * world and currentTick drive the checks, and refuses bad requests through
 * InterchangeServer.turnAway with a numeric code. A join checks protocol and server key, then
 * capacity, then picks a company from the queued list, a fresh slot or the requested id with its
 * password, replaces any older session under the same player name and announces the player. The
 * server's clients, pendingIds, companyIds, companyLinks and passwordHashes are read and changed
 * in place.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayerJoinHandler implements Command {
    /**
     * Selects the branch in invoke: 0 join, 1 company-list look, any other value pack request.
     */
    public final byte mode;
    public final Frameable request;
    public final InterchangeServer server;
    public final ClientSession connection;

    /**
     * Always builds a join handler, so the request must be a JoinMessage.
     */
    public PlayerJoinHandler(InterchangeServer interchangeServer, ClientSession clientSession, Frameable frameable) {
        this.mode = (byte) 0;
        this.server = interchangeServer;
        this.connection = clientSession;
        this.request = frameable;
    }

    @Override // unnamed.Command
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                InterchangeServer interchangeServer = this.server;
                ClientSession clientSession = this.connection;
                Frameable frameable = this.request;
                LockstepSync tickLoop = (LockstepSync) obj;
                tickLoop.getClass();
                JoinMessage joinMessage = (JoinMessage) frameable;
                WorldMap world = tickLoop.world;
                int i = joinMessage.type;
                // Reject code: 1 when the protocol is not 113, 2 when it is 113 but the server has
                // a non-empty displayName that serverKey does not equal, else 0. Example: type
                // 113, displayName "a", serverKey "b" gives 2.
                int i2 = (i != 113 || (interchangeServer.displayName.length() > 0 && !ComposeUtils3.objectsEqual(joinMessage.serverKey, interchangeServer.displayName))) ? i != 113 ? 1 : 2 : 0;
                if (i2 != 0) {
                    interchangeServer.turnAway(clientSession, i2);
                } else {
                    CopyOnWriteArrayList copyOnWriteArrayList = interchangeServer.clients;
                    int size = 0;
                    if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                        for (ClientSession clientSession2 : (CopyOnWriteArrayList<ClientSession>) copyOnWriteArrayList) {
                            // Counts active sessions; another session under the same non-empty
                            // player name is skipped because it is closed further down. The
                            // joining session counts only if its active flag is already set, which
                            // this branch does at its end.
                            if (clientSession2.active && (clientSession2 == clientSession || joinMessage.playerName.length() <= 0 || !ComposeUtils3.objectsEqual(clientSession2.name, joinMessage.playerName))) {
                                size++;
                                // Guards against the count wrapping past Integer.MAX_VALUE.
                                if (size < 0) {
                                    Launcher.throwOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    // Sixteen or more counted sessions turn the join away with code 3.
                    if (size >= 16) {
                        interchangeServer.turnAway(clientSession, 3);
                    } else {
                        // Drops expired reservations: an id reserved at tick 10 gets deadline 12
                        // below and is removed by the first join handled at tick 13 or later.
                        Iterator it = interchangeServer.pendingIds.values().iterator();
                        while (it.hasNext()) {
                            Long deadline = (Long) it.next();
                            deadline.getClass();
                            if (deadline.longValue() < tickLoop.currentTick) {
                                it.remove();
                            }
                        }
                        // company: the one the player ends up with; queuedId: taken from the free list; freshId: newly claimed
                        int company;
                        int queuedId;
                        int freshId;
                        int requested = joinMessage.companyId;
                        // A requested id of -2 joins with no company (-1); other negative ids ask
                        // the server to assign one; non-negative ids ask for that exact company.
                        if (requested == -2) {
                            company = -1;
                            queuedId = -1;
                            freshId = -1;
                        } else if (requested < 0) {
                            // Prunes queued ids that the TileFilter matches before taking the
                            // first that remains; that id is removed from the list only after
                            // every refusal is past.
                            Removal.removeMatching(interchangeServer.companyIds, new TileFilter(interchangeServer, world));
                            Integer firstQueued = (Integer) ListUtils.firstOrNull(interchangeServer.companyIds);
                            company = firstQueued != null ? firstQueued.intValue() : -1;
                            if (company < 0) {
                                HashMap map = interchangeServer.pendingIds;
                                ArrayList arrayList = world.companies;
                                int size2 = arrayList.size();
                                int index = 0;
                                // Takes the first company that is closing, not reserved in
                                // pendingIds and for which CollectionToArray.isOwned holds; if
                                // none, starts at the company count and steps past reserved ids.
                                // Example: 3 companies with 3 and 4 reserved gives 5; reaching 8
                                // or more gives -1.
                                while (true) {
                                    if (index < size2) {
                                        StreamState streamState = (StreamState) arrayList.get(index);
                                        index++;
                                        freshId = streamState.channelIndex;
                                        if (!streamState.closing || map.containsKey(Integer.valueOf(freshId)) || !CollectionToArray.isOwned(world, freshId)) {
                                            continue;
                                        }
                                    } else {
                                        freshId = world.companies.size();
                                        while (map.containsKey(Integer.valueOf(freshId))) {
                                            freshId++;
                                        }
                                        if (freshId >= 8) {
                                            freshId = -1;
                                        }
                                    }
                                    // No free slot: the join is turned away with code 3 before any
                                    // session is replaced or any id reserved.
                                    if (freshId < 0) {
                                        interchangeServer.turnAway(clientSession, 3);
                                        return Unit.INSTANCE;
                                    }
                                    break;
                                }
                            } else {
                                freshId = -1;
                            }
                            // queuedId keeps the id taken from the list (or -1) so it can be
                            // removed later; company falls back to the fresh id.
                            queuedId = company;
                            if (company < 0) {
                                company = freshId;
                            }
                        } else {
                            // A named company must be visible in the world or still reserved, else
                            // code 4.
                            if (!InterchangeServer.isVisible(world, requested) && !interchangeServer.pendingIds.containsKey(Integer.valueOf(joinMessage.companyId))) {
                                interchangeServer.turnAway(clientSession, 4);
                                return Unit.INSTANCE;
                            }
                            Integer num = (Integer) interchangeServer.companyLinks.get(joinMessage.playerName);
                            int i6 = joinMessage.companyId;
                            // A player already linked to this company skips the password check.
                            if (num == null || num.intValue() != i6) {
                                int i7 = joinMessage.companyId;
                                String str = joinMessage.password;
                                String str2 = (String) interchangeServer.passwordHashes.get(i7);
                                boolean matches = true;
                                // With no stored hash any password passes. Otherwise the stored
                                // value must equal the lowercase hex SHA-256 of "interchange:"
                                // plus the password in Encodings.DEFAULT_CHARSET, 64 characters
                                // for the 32 digest bytes; a mismatch is code 6.
                                if (str2 != null) {
                                    MessageDigest digest;
                                    try {
                                        digest = MessageDigest.getInstance("SHA-256");
                                    } catch (NoSuchAlgorithmException e) {
                                        // sneakyThrow rethrows the checked exception unchanged;
                                        // the throw keyword only lets the compiler see that this
                                        // path ends.
                                        throw sneakyThrow(e);
                                    }
                                    byte[] hash = digest.digest("interchange:".concat(str).getBytes(Encodings.DEFAULT_CHARSET));
                                    StringBuilder builder = new StringBuilder();
                                    for (byte b : hash) {
                                        builder.append(String.format("%02x", Byte.valueOf(b)));
                                    }
                                    matches = str2.equals(builder.toString());
                                }
                                if (!matches) {
                                    interchangeServer.turnAway(clientSession, 6);
                                    return Unit.INSTANCE;
                                }
                            }
                            company = joinMessage.companyId;
                            queuedId = -1;
                            freshId = -1;
                        }
                        ClientSession clientSession3 = clientSession;
                        // Closes any other session under the same non-empty player name with
                        // RejectedResult(9). Removing while iterating works because a
                        // CopyOnWriteArrayList iterator walks a snapshot.
                        Iterator it2 = interchangeServer.clients.iterator();
                        it2.getClass();
                        while (it2.hasNext()) {
                            ClientSession clientSession4 = (ClientSession) it2.next();
                            clientSession4.getClass();
                            if (clientSession4 != clientSession3 && joinMessage.playerName.length() > 0 && ComposeUtils3.objectsEqual(clientSession4.name, joinMessage.playerName)) {
                                clientSession4.closing = true;
                                clientSession4.active = false;
                                interchangeServer.clients.remove(clientSession4);
                                SocketConnection socketConnection = clientSession4.socket;
                                socketConnection.send(new RejectedResult(9));
                                socketConnection.startThread("replaced");
                                interchangeServer.log.invoke(clientSession4.displayName.concat(" joined again, closing their old connection"));
                            }
                        }
                        // isReturning is true when allowedIds.add reports the player name was
                        // already there; an empty name is never returning.
                        boolean isReturning = joinMessage.playerName.length() > 0 && !interchangeServer.allowedIds.add(joinMessage.playerName);
                        // The shown name is cut with StringUtils.truncate to 24 and replaced by
                        // "Player" when blank.
                        String shownName = StringUtils.truncate(joinMessage.displayName, 24);
                        if (StringUtils.isBlank(shownName)) {
                            shownName = "Player";
                        }
                        clientSession3.displayName = shownName;
                        String playerName = joinMessage.playerName;
                        playerName.getClass();
                        clientSession3.name = playerName;
                        // Consumes the queued id, which sits at index 0 because firstOrNull read
                        // it from there above.
                        if (queuedId >= 0) {
                            interchangeServer.companyIds.remove(0);
                        }
                        if (freshId >= 0) {
                            // Reserves the fresh id until two ticks from now, so another join in
                            // that window steps past it, and dispatches a JoinAction for it to the
                            // tick loop.
                            interchangeServer.pendingIds.put(Integer.valueOf(freshId), Long.valueOf(tickLoop.currentTick + 2));
                            tickLoop.dispatch(new JoinAction(freshId, ""));
                        }
                        // A newly assigned company starts clean: its password hash and every
                        // player link to it are dropped, and any active session still on it is
                        // moved to -1, sent fresh company info and logged as watching.
                        if (queuedId >= 0 || freshId >= 0) {
                            interchangeServer.passwordHashes.remove(Integer.valueOf(company));
                            Iterator it3 = interchangeServer.companyLinks.values().iterator();
                            while (it3.hasNext()) {
                                Integer num2 = (Integer) it3.next();
                                if (num2 != null && num2.intValue() == company) {
                                    it3.remove();
                                }
                            }
                            Iterator it4 = interchangeServer.clients.iterator();
                            it4.getClass();
                            while (it4.hasNext()) {
                                ClientSession clientSession5 = (ClientSession) it4.next();
                                if (clientSession5.active && clientSession5.companyId == company) {
                                    clientSession5.companyId = -1;
                                    interchangeServer.sendCompanyInfo(clientSession5, tickLoop);
                                    Command command = interchangeServer.log;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(clientSession5.displayName);
                                    sb.append(" is watching now, as company ");
                                    sb.append(company);
                                    sb.append(" went under");
                                    command.invoke(sb.toString());
                                }
                            }
                        }
                        // Company, link and company info are set before active turns true and the
                        // join is broadcast, so the session is marked active only after its info
                        // is sent; status 3 marks a return, 1 a first join.
                        clientSession3.companyId = company;
                        if (company >= 0) {
                            interchangeServer.companyLinks.put(joinMessage.playerName, Integer.valueOf(company));
                        }
                        interchangeServer.sendCompanyInfo(clientSession3, tickLoop);
                        clientSession3.active = true;
                        interchangeServer.log.invoke(LanguageQualifier.builderOf(clientSession3.displayName, " ", isReturning ? "is back" : "joined", " from ", clientSession3.socket.remoteAddress)
                                .append(", playing company ").append(company).toString());
                        interchangeServer.broadcast(new PlayerStatus(company, isReturning ? 3 : 1, clientSession3.displayName, ""));
                        interchangeServer.sendUpdate();
                    }
                }
                return Unit.INSTANCE;
            // Look request: protocol 113 gets the server addresses, the world's companies and
            // every pack whose id is not "base", then the connection's thread is started under the
            // name "looked".
            case 1:
                Frameable frameable2 = this.request;
                InterchangeServer interchangeServer2 = this.server;
                ClientSession clientSession6 = this.connection;
                SocketConnection socketConnection2 = clientSession6.socket;
                LockstepSync tickLoop2 = (LockstepSync) obj;
                tickLoop2.getClass();
                if (((LookProtocol) frameable2).protocol != 113) {
                    interchangeServer2.turnAway(clientSession6, 1);
                } else {
                    ArrayList addresses = interchangeServer2.getAddresses();
                    ArrayList companies = interchangeServer2.getCompanies(tickLoop2.world);
                    ArrayList arrayList2 = tickLoop2.world.sourceData.packs;
                    ArrayList arrayList3 = new ArrayList();
                    int size3 = arrayList2.size();
                    int i8 = 0;
                    while (i8 < size3) {
                        Object obj3 = arrayList2.get(i8);
                        i8++;
                        if (!((PackRef) obj3).id.equals("base")) {
                            arrayList3.add(obj3);
                        }
                    }
                    socketConnection2.send(new CompanyListMessage(addresses, companies, arrayList3));
                    socketConnection2.startThread("looked");
                }
                return Unit.INSTANCE;
            default:
                Frameable frameable3 = this.request;
                InterchangeServer interchangeServer3 = this.server;
                AtomicInteger atomicInteger = interchangeServer3.nextClientId;
                ClientSession clientSession7 = this.connection;
                LockstepSync tickLoop3 = (LockstepSync) obj;
                tickLoop3.getClass();
                PackRequest packRequest = (PackRequest) frameable3;
                int i9 = packRequest.type;
                PackRef packRef = packRequest.pack;
                // Pack request: code 1 for a wrong protocol, 7 for the "base" pack or a pack the
                // world does not list, 3 when the counter goes above 4.
                if (i9 != 113) {
                    interchangeServer3.turnAway(clientSession7, 1);
                } else if (packRef.id.equals("base") || !tickLoop3.world.sourceData.packs.contains(packRef)) {
                    interchangeServer3.turnAway(clientSession7, 7);
                } else if (atomicInteger.incrementAndGet() > 4) {
                    atomicInteger.decrementAndGet();
                    interchangeServer3.turnAway(clientSession7, 3);
                } else {
                    // The load runs on a daemon thread so it never keeps the JVM alive;
                    // PackLoadTask gets the server, session and request with kind 2.
                    Thread thread = new Thread(new PackLoadTask(interchangeServer3, clientSession7, frameable3, (byte) 2), "interchange-pack");
                    thread.setDaemon(true);
                    thread.start();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a handler for any mode; mode 1 expects a LookProtocol request and any mode other than
     * 0 or 1 a PackRequest.
     */
    public PlayerJoinHandler(Frameable frameable, InterchangeServer interchangeServer, ClientSession clientSession, byte b) {
        this.mode = b;
        this.request = frameable;
        this.server = interchangeServer;
        this.connection = clientSession;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original exception is thrown as it
        // is.
        throw (T) thrown;
    }
}
