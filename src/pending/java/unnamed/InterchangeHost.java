/*
 * Runs the host side of a multiplayer session. A server socket accepts peers on a daemon listener
 * thread, and peers are kept in a copy-on-write list that broadcast, describeCompanies and
 * getAddresses iterate while others may add to it. The constructor only binds the socket. start
 * must then be called to queue update tasks on the game loop, begin listening and launch the
 * announce thread. Company passwords are held only as prefixed SHA-256 hex digests keyed by
 * company id. Joins are answered with a saved game snapshot, and packs are streamed in capped,
 * throttled pieces.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class InterchangeHost {
	public final GameLoop game;
	public final String hostName;
	public final String label;
	public final String address;
	public final int port;
	public final Command serializer;
	public final CopyOnWriteArrayList<Peer> connections = new CopyOnWriteArrayList<>();
	public final ConcurrentHashMap passwords = new ConcurrentHashMap<>();
	public final ConcurrentHashMap<Integer, String> passwordHashes = new ConcurrentHashMap<>();
	public volatile List peers = EmptyLists.INSTANCE;
	public final ArrayList knownIds = new ArrayList<>(EmptyLists.INSTANCE);
	public final HashMap savedCompanies = new HashMap<>();
	public long lastUpdate = -1L;
	public final ScreenPanel listener;
	public final String sessionId = UUID.randomUUID().toString();
	public final AtomicInteger nextId = new AtomicInteger();
	public Command log = new ByteHolder((byte) 22);
	public volatile boolean running;
	public volatile List recentEvents = EmptyLists.INSTANCE;

	public InterchangeHost(GameLoop game, String hostName, String label, String address, int port,
						   ActionDispatcher serializer) throws IOException {
		this.game = game;
		this.hostName = hostName;
		this.label = label;
		this.address = address;
		this.port = port;
		this.serializer = serializer;
		var l = new ScreenPanel();
		l.onConnected = new ActionDispatcher(1, this, InterchangeHost.class, "connected", "connected(Lcom/rm/interchange/net/Connection;)V", 0, (byte)16);
		// Binds to port 45688 on all interfaces with address reuse enabled. If binding fails, the
		// socket is closed before the exception propagates.
		var s = new ServerSocket();
		try {
			s.setReuseAddress(true);
			s.bind(new InetSocketAddress(45688));
		} catch (IOException | RuntimeException e) {
			s.close();
			throw e;
		}
		l.serverSocket = s;
		// The listen thread is created but not started here; start launches it. As a daemon thread
		// it does not keep the JVM alive.
		var t = new Thread(new OnBackPressedHandler(l, (byte) 8), "interchange-listen");
		t.setDaemon(true);
		l.thread = t;
		listener = l;
	}

	//sends an event to all active connections and keeps the latest 100 of them
	public final synchronized void broadcast(ChatMessage m) {
		// The volatile list is replaced rather than mutated. Synchronization keeps two concurrent
		// broadcasts from dropping each other's entry.
		recentEvents = CollectionUtils.takeLast(CollectionUtils.plusElement(recentEvents, new ChatEntry(m.sender, m.text, m.time)), 100);
		for (var c : connections) if (c.active) c.connection.send(m);
	}

	public final void scheduleUpdate() {
		game.syncTasks.add(new BroadcastHandler(this, (byte) 0));
	}

	/**
	 * Starts listening for incoming peers.
	 */
	public final void start() {
		game.syncTasks.add(new BroadcastHandler(this, (byte) 1));
		scheduleUpdate();
		((Thread) listener.thread).start();
		var announce = new Thread(new CombinedTask(new HostCallback(this, (byte) 1), new HostCallback(this, (byte) 2), (byte)5), "interchange-announce");
		announce.setDaemon(true);
		announce.start();
		// Reports the port the socket actually bound to, read back from the socket.
		log.invoke("Hosting " + hostName + " on port " + ((ServerSocket) listener.serverSocket).getLocalPort());
	}

	//refuses a peer with a reason code, then closes the connection
	public final void refuse(Peer p, int reason) {
		log.invoke("Turned away " + p.connection.address + ": " + reason);
		p.connection.send(new RejectedResult(reason));
		p.connection.close("refused");
	}

	public final void replyToJoin(Peer p, JoinRequest j) {
		// The join state is serialized and echoed back with the request's requestId, along with
		// the peer's assigned company id.
		byte[] state = SaveFile.saveGame(j.state, 6);
		List recent = Lists.toList(j.recent);
		p.connection.send(new JoinReply(p.companyId, hostName, j.requestId, state, recent));
	}

	//sends the pack to the client in pieces of 1 MiB
	public final void sendPack(Peer p, PackRef pk) {
		try {
			var c = p.connection;
			if (c.closed.get()) return;
			byte[] t;
			try {
				t = (byte[]) serializer.invoke(pk);
			} catch (Exception e) {
				t = null;
			}
			// A pack that fails to serialize, yields null or exceeds 67108864 bytes (64 MiB) is
			// refused with code 7.
			if (t == null || t.length > 67108864) {
				refuse(p, 7);
				return;
			}
			log.invoke("Sending pack " + pk.name + " " + pk.version + " to " + c.address);
			int offset = 0;
			do {
				// The stall timer restarts for each piece, so the 30-second limit applies per
				// piece, not to the whole transfer.
				var stalledSince = System.nanoTime();
				//wait while more than four pieces are queued, giving up after 30 seconds
				while (c.queuedBytes.get() > 4194304L) {
					if (c.closed.get()) return;
					if (System.nanoTime() - stalledSince > 30000000000L) {
						c.close("stopped reading");
						return;
					}
					Thread.sleep(20);
				}
				if (c.closed.get()) return;
				// Each piece is at most 1 MiB and carries the total length. For example, a
				// 2621440-byte pack goes out at offsets 0, 1048576 and 2097152, and the last piece
				// is 524288 bytes.
				var end = Math.min(1048576, t.length - offset);
				var tot = t.length;
				ArrayChecks.checkToIndex(offset + end, t.length);
				var s = Arrays.copyOfRange(t, offset, offset + end);
				c.send(new PackChunk(pk, offset, tot, s));
				offset += end;
			} while (offset < t.length);
		} catch (Throwable thrown) {
			// Checked exceptions, such as InterruptedException from sleep, leave unchecked through
			// sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	//a company counts if it is active in the game state and not removed
	public static boolean isActive(GameState gs, int id) {
		return AppUtils.isNodeActive(gs, id) && !((CompanyState) gs.companies.get(id)).removed;
	}

	//rows for every active company, plus every remembered company that is not active right now
	public final ArrayList<RowModel> describeCompanies(GameState gs) {
		var conns = this.connections;
		var conns2 = new ArrayList<Peer>();
		for (Peer c : conns) {
			if (c.active) conns2.add(c);
		}
		var gscs = gs.companies;
		var dest2 = new ArrayList<CompanyState>();
		for (Object o : gscs) {
			var e = (CompanyState) o;
			if (isActive(gs, e.id)) dest2.add(e);
		}
		var destination5 = new ArrayList<Integer>(IterableUtils.collectionSizeOrDefault(dest2, 10));
		for (var e : dest2) destination5.add(e.id);
		var dest1 = new ArrayList<Integer>();
		for (Object key : savedCompanies.keySet()) {
			if (!isActive(gs, (Integer) key)) dest1.add((Integer) key);
		}
		// Active ids come first in game order, followed by saved ids not active now. For example,
		// active [0,2] with saved {2,5} gives rows for 0, 2 and 5.
		Iterable sn = Lists.distinct(Lists.concat(destination5, dest1));
		var destination7 = new ArrayList<RowModel>(IterableUtils.collectionSizeOrDefault(sn, 10));
		for (Object item : sn) {
			int serverCompanyId = ((Number) item).intValue();
			var gsc = (CompanyState) Lists.getOrNull(serverCompanyId, gs.companies);
			// A removed company is treated like a missing one. Its name then comes from the first
			// active peer on that id, or is empty.
			if (gsc != null && gsc.removed) gsc = null;
			String name;
			if (gsc == null) {
				Peer match = null;
				for (Peer o2 : conns2) {
					if (o2.companyId == serverCompanyId) {
						match = o2;
						break;
					}
				}
				name = match != null ? match.name : "";
			} else name = gsc.name;
			//active connections on this company, plus one when the host plays it
			int playerCount = 0;
			if (!(conns2.isEmpty())) {
				for (Peer o0 : conns2) {
					// ++playerCount < 0 can only be true after an int overflow.
					if (o0.companyId == serverCompanyId && ++playerCount < 0) {
						CollectionsUtil.throwCountOverflow();
						throw null;
					}
				}
			}
			// The extra player is counted when the company id equals the port field.
			var p2 = playerCount + (serverCompanyId == this.port ? 1 : 0);
			boolean serverProtected = this.passwordHashes.containsKey(serverCompanyId);
			// Rows get a copy of the company data, so changing a row cannot touch the game state's
			// array. Missing companies get an empty array.
			var co = gsc == null ? new byte[0] : Arrays.copyOf(gsc.data, gsc.data.length);
			destination7.add(new RowModel(serverCompanyId, name, p2, serverProtected, co));
		}
		return destination7;
	}

	public final ArrayList<NamedId> getAddresses() {
		// The host's own entry is left out only when port is negative and address is empty.
		// Otherwise it leads the list, followed by one name and company-id entry per active peer.
		List r = this.port < 0 && (this.address.length() <= 0) ? EmptyLists.INSTANCE : CollectionsUtil.singletonList(new NamedId(this.address, port));

		var conns = this.connections;
		var conns2 = new ArrayList<Peer>();
		for (Peer c : conns) {
			if (c.active) conns2.add(c);
		}
		var destination3 = new ArrayList<NamedId>(IterableUtils.collectionSizeOrDefault(conns2, 10));
		for (var p : conns2) destination3.add(new NamedId(p.name, p.companyId));
		return Lists.concat(r, destination3);
	}

	/**
	 * Sets or clears the password for a company.
	 */
	public final void setPassword(String password, int companyId) {
		try {
			if (companyId < 0) return;
			// Negative ids are ignored and an empty password clears protection. password must be
			// non-null because length is read first.
			if (password.length() == 0) passwordHashes.remove(companyId);
			else {
				var h = MessageDigest.getInstance("SHA-256");
				// The digest covers the fixed prefix plus the password in UTF-8, stored as two
				// lowercase hex digits per byte, 64 characters in all.
				var o = h.digest(("interchange:" + password).getBytes(Encodings.UTF_8));
				var hex = new StringBuilder();
				for (byte b : o) hex.append(String.format("%02x", b));
				passwordHashes.put(companyId, hex.toString());
				var clientIds = new ArrayList<>();
				for (var c : connections) if (c.active && (c.companyId == companyId)) clientIds.add(c.clientId);
				Set ids = Lists.toSet(clientIds);
				// Removes the passwords entries selected by an EntryMatcher built from this
				// company id and the client ids of its active peers.
				MutableCollections.removeAll(passwords.entrySet(), new EntryMatcher(companyId, ids, (byte) 2));
			}
			log.invoke("The password for company " + companyId + " was " + (password.length() == 0 ? "cleared" : "set"));
			// Runs after both setting and clearing, queueing an update task on the game loop.
			scheduleUpdate();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	//rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
