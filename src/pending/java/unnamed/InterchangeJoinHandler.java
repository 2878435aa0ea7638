/*
 * Handles three kinds of client request for an InterchangeHost, picked by mode. Mode 0 processes a
 * join Session: checks protocol, server password and player limit, then assigns or verifies a
 * company. Mode 1 answers a look request with addresses, company descriptions and non-base packs,
 * then disconnects. Other modes start a daemon transfer for a requested pack, capped by a shared
 * counter. Each refusal goes through host.refuse with a numeric code. Any checked exception, such
 * as one from MessageDigest.getInstance, passes out unchanged through rethrow.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InterchangeJoinHandler implements ComposableLambda0 {
    public final byte mode;
    public final InterchangeHost host;
    public final RemotePlayer player;
    public final Lockable packet;

    public InterchangeJoinHandler(InterchangeHost host, RemotePlayer player, Lockable packet) {
        super();
        this.mode = 0;
        this.host = host;
        this.player = player;
        this.packet = packet;
    }

    /**
     * Mode 1 selects the look request; any value other than 0 or 1 selects the pack request.
     */
    public InterchangeJoinHandler(Lockable packet, InterchangeHost host, RemotePlayer player, byte mode) {
        super();
        this.mode = mode;
        this.packet = packet;
        this.host = host;
        this.player = player;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            byte mode = this.mode;
            int index = 0;
            // Starts at 2 so a server-password mismatch falls through with 2 already in place: the
            // protocol matches, the else-if is skipped, and refusal stays 2.
            int refusal = 2;
            switch(mode) {
                case 0: {
                    InterchangeHost host = this.host;
                    RemotePlayer player = this.player;
                    ServerConnection connection = (ServerConnection)arg;
                    Session session = (Session)this.packet;
                    GameState world = connection.world;
                    // refusal codes: 1 wrong protocol, 2 wrong server password, 3 too many players
                    if(session.protocol != 35) {
                        refusal = 1;
                    }
                    else if(host.serverPassword.length() <= 0 || CollectionUtils.areEqual(session.serverPassword, host.serverPassword)) {
                        CopyOnWriteArrayList players = host.players;
                        int joinedCount;
                        if(players != null && players.isEmpty()) {
                            joinedCount = 0;
                        }
                        else {
                            joinedCount = 0;
                            for(RemotePlayer other : (CopyOnWriteArrayList<RemotePlayer>)players) {
                                // Only players flagged joined are counted; the check throws if the
                                // count wraps negative.
                                if(other.joined && ++joinedCount < 0) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }

                        // With 16 players already joined, joinedCount is 16 and the newcomer is
                        // refused with 3.
                        if(joinedCount >= 16) {
                            refusal = 3;
                        }
                        else {
                            refusal = 0;
                        }
                    }

                    if(refusal != 0) {
                        host.refuse(player, refusal);
                    }
                    else {
                        // Names are cut to 24 characters, and a blank result becomes "Player".
                        String name = StringOps.take(session.name, 24);
                        player.name = StringOps.isBlank(name) ? "Player" : name;
                        player.id = session.id;
                        // drop company reservations that have expired
                        Collection expiries = host.savedCompanies.values();
                        Iterator expiryIterator = expiries.iterator();
                        while(expiryIterator.hasNext()) {
                            Long expiry = (Long)expiryIterator.next();
                            // A reservation is dropped once its tick falls below the connection's
                            // current tick; removing through the values iterator removes the map
                            // entry.
                            if(expiry < connection.tick) {
                                expiryIterator.remove();
                            }
                        }

                        // A request of -2 skips assignment and leaves company at -1. A
                        // non-negative request asks for that company. Any other negative value
                        // takes a recycled or free one.
                        int requested = session.company;
                        int company = -1;
                        if(requested != -2) {
                            if(requested >= 0) {
                                // The requested company must be active in the world or still
                                // reserved; otherwise refusal 4.
                                if(!InterchangeHost.isActive(world, requested) && !host.savedCompanies.containsKey(session.company)) {
                                    host.refuse(player, 4);
                                    return xk2.a;
                                }

                                // host.passwords maps a session id to the company it last held.
                                // Rejoining that same company skips the password check.
                                Integer previous = (Integer)host.passwords.get(session.id);
                                int wanted = session.company;
                                if(previous == null || previous.intValue() != wanted) {
                                    int companyId = session.company;
                                    String companyPassword = session.companyPassword;
                                    String storedHash = (String)host.passwordHashes.get(companyId);
                                    boolean matches;
                                    // company passwords are stored as salted SHA-256 hex digests
                                    if(storedHash != null) {
                                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                        // The digest input is "interchange:" followed by the
                                        // password, encoded with TextCharsets.DEFAULT.
                                        byte[] bytes = "interchange:".concat(companyPassword).getBytes(TextCharsets.DEFAULT);
                                        byte[] hash = digest.digest(bytes);
                                        StringBuilder builder = new StringBuilder();
                                        builder.append("");
                                        int length = hash.length;
                                        int count = 0;
                                        for(; index < length; index++) {
                                            byte value = hash[index];
                                            if(++count > 1) {
                                                builder.append("");
                                            }

                                            // %02x on a Byte gives two lowercase hex digits,
                                            // negatives as unsigned (-1 gives "ff"), so a 32-byte
                                            // digest yields 64 characters.
                                            builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1)));
                                        }

                                        builder.append("");
                                        matches = storedHash.equals(builder.toString());
                                    }
                                    else {
                                        // A company with no stored hash accepts any password; a
                                        // mismatch is refused with 6.
                                        matches = true;
                                    }

                                    if(!matches) {
                                        host.refuse(player, 6);
                                        return xk2.a;
                                    }
                                }

                                company = session.company;
                            }
                            else {
                                // knownIds is first pruned with a SwitchLambda over host and
                                // world; then the oldest remaining id, at index 0, is reused if
                                // there is one.
                                CollectionsUtil.removeIfMutable(host.knownIds, new SwitchLambda(host, world, (byte)17));
                                ArrayList knownIds = host.knownIds;
                                Integer recycled = (Integer)(knownIds.isEmpty() ? null : knownIds.remove(0));
                                if(recycled == null) {
                                    HashMap reserved = host.savedCompanies;
                                    ArrayList companies = world.companies;
                                    int size = companies.size();
                                    boolean active;
                                    // pick the first active, unreserved company, else the next unused slot below 8
                                    do {
                                        if(index >= size) {
                                            // After the scan, the search starts at the company
                                            // count and skips reserved slots. With 3 companies and
                                            // slots 3 and 4 reserved, it picks 5; reaching 8 gives
                                            // -1, refused with 3.
                                            for(company = world.companies.size(); reserved.containsKey(company); company++) {
                                            }

                                            if(company >= 8) {
                                                company = -1;
                                            }

                                            break;
                                        }

                                        Object entry = companies.get(index);
                                        index++;
                                        ActionState candidate = (ActionState)entry;
                                        active = candidate.active;
                                        company = candidate.index;
                                    } while(!active || reserved.containsKey(company) || !AppUtils.isNodeActive(world, company));

                                    if(company < 0) {
                                        host.refuse(player, 3);
                                        return xk2.a;
                                    }

                                    // A newly picked company is reserved until two ticks past now,
                                    // and the client is told through a CompanyAssignment.
                                    host.savedCompanies.put(company, connection.tick + 2L);
                                    connection.send(new CompanyAssignment("", company));
                                }
                                else {
                                    company = recycled;
                                }

                                // Taking over a company drops its password hash and every session
                                // mapping that pointed to it.
                                host.passwordHashes.remove(Integer.valueOf(company));
                                Collection assigned = host.passwords.values();
                                Iterator assignedIterator = assigned.iterator();
                                while(assignedIterator.hasNext()) {
                                    Integer owner = (Integer)assignedIterator.next();
                                    if(owner == null || owner.intValue() != company) {
                                        continue;
                                    }

                                    assignedIterator.remove();
                                }

                                Iterator playerIterator = host.players.iterator();
                                while(playerIterator.hasNext()) {
                                    RemotePlayer other = (RemotePlayer)playerIterator.next();
                                    // Joined players still on that company are moved to -1, sent a
                                    // new join reply and logged.
                                    if(other.joined && other.company == company) {
                                        other.company = -1;
                                        host.replyToJoin(other, connection);
                                        Command log = host.log;
                                        String otherName = other.name;
                                        log.invoke(new StringBuilder(otherName).append(" is watching now, as company ").append(company).append(" went under").toString());
                                    }
                                }
                            }
                        }

                        player.company = company;
                        if(company >= 0) {
                            // Only a real company is remembered for the session id, so a
                            // spectator's later join still goes through the password path.
                            host.passwords.put(session.id, company);
                        }

                        host.replyToJoin(player, connection);
                        // joined is set only after the reply, so from here the player counts
                        // toward the 16-player limit and the company handover.
                        player.joined = true;
                        Command log = host.log;
                        String playerName = player.name;
                        String address = player.link.address;
                        log.invoke(new StringBuilder(playerName).append(" joined from ").append(address).append(", playing company ").append(company).toString());
                        host.scheduleUpdate();
                    }

                    return xk2.a;
                }
                case 1: {
                    Lockable packet = this.packet;
                    InterchangeHost host = this.host;
                    RemotePlayer player = this.player;
                    PeerLink link = player.link;
                    ServerConnection connection = (ServerConnection)arg;
                    // The look request gets the same protocol check and code 1 as the other modes.
                    if(((LookProtocol)packet).protocol != 35) {
                        host.refuse(player, 1);
                    }
                    else {
                        ArrayList addresses = host.getAddresses();
                        ArrayList companies = host.describeCompanies(connection.world);
                        ArrayList packs = connection.world.content.packs;
                        ArrayList offered = new ArrayList<>();
                        int size = packs.size();
                        while(index < size) {
                            Object pack = packs.get(index);
                            index++;
                            // The pack named "base" is never offered.
                            if(!((ContentPack)pack).name.equals("base")) {
                                offered.add(pack);
                            }
                        }

                        link.send(new LookReply(addresses, companies, offered));
                        // The link is closed right after the reply, with reason "looked".
                        link.disconnect("looked");
                    }

                    return xk2.a;
                }
                default: {
                    Lockable packet = this.packet;
                    InterchangeHost host = this.host;
                    RemotePlayer player = this.player;
                    ServerConnection connection = (ServerConnection)arg;
                    PackRequest request = (PackRequest)packet;
                    int protocol = request.protocol;
                    ContentPack pack = request.pack;
                    if(protocol != 35) {
                        host.refuse(player, 1);
                    }
                    else if(!pack.name.equals("base") && connection.world.content.packs.contains(pack)) {
                        // at most four pack transfers run at once
                        if(host.nextId.incrementAndGet() > 4) {
                            host.nextId.decrementAndGet();
                            host.refuse(player, 3);
                        }
                        else {
                            Thread thread = new Thread(new HostTask(host, player, packet, (byte)2), "interchange-pack");
                            // A daemon thread does not keep the process alive while a transfer
                            // runs.
                            thread.setDaemon(true);
                            thread.start();
                        }
                    }
                    else {
                        host.refuse(player, 7);
                    }

                    return xk2.a;
                }
            }
        } catch (Throwable error) {
            // rethrow itself throws the original error unchanged; the outer throw is never reached
            // and only ends the method without a return value.
            throw rethrow(error);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
