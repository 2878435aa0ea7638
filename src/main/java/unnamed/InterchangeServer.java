/*
 * Accepts players through a TCP listener and a WebSocket server, and both pass each accepted
 * connection to connected(), which registers a ClientSession unless hosting has stopped or 32
 * sessions exist. The constructor binds both sockets but leaves their threads unstarted. start()
 * launches listening and announcing and queues work on the FrameSyncer dispatcher, and stop()
 * closes the sockets and sessions. Per-company state (password hashes, links, pending ids) feeds
 * getCompanies, and changes such as setPassword queue a fresh update through sendUpdate. Outgoing
 * traffic covers status broadcasts with a rolling history, chunked pack transfers with
 * back-pressure, and save snapshots for joining players.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Hosts a running game for other players.
public final class InterchangeServer {
	public final FrameSyncer dispatcher;
	public final String hostName;
	public final String displayName;
	public final String host; // name of the hosting player
	public final int defaultCompany; // company of the hosting player

	public final Command serializer;

	/**
	 * Iterated without a lock by getCompanies, getAddresses, setPassword and broadcast, which read
	 * a snapshot of the copy-on-write list; addClient and stop change it only inside
	 * synchronized(clients).
	 */
	public final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();
	/**
	 * setPassword removes entries from this map through a SendAction filter when a company's
	 * password is set.
	 */
	public final ConcurrentHashMap companyLinks = new ConcurrentHashMap(EmptyMapObject.instance);
	public final ConcurrentHashMap.KeySetView allowedIds = ConcurrentHashMap.newKeySet();
	/**
	 * Maps a company id to the lowercase hex SHA-256 of its salted password; getCompanies reports
	 * hasPassword only from whether the key is present.
	 */
	public final ConcurrentHashMap passwordHashes = new ConcurrentHashMap(EmptyMapObject.instance);

	public final PendingLoad listener;
	public final WebSocketServer webSocketServer;
	// The two listening sockets as the hosting screen reads them: TCP (always port 45688) and
	// WebSocket.
	public final SocketHolder mainServer;
	public final SocketHolder wsServer;
	public final String serverId;
	public final AtomicInteger nextClientId = new AtomicInteger();

	/**
	 * stop() sets this and addClient reads it under the clients lock, so once stop has taken that
	 * lock no further session is registered.
	 */
	public volatile boolean stopped;
	public Command log = new DefaultLogCallback((byte) 5);

	/**
	 * broadcast replaces the list rather than changing it, keeping at most 100 entries; volatile
	 * so threads outside the monitor see the latest list.
	 */
	public volatile List recentMessages = EmptyListObject.instance;
	public volatile List companyList = EmptyListObject.instance;
	public final ArrayList companyIds = new ArrayList(EmptyListObject.instance);
	/**
	 * Only the keys are read here: getCompanies adds the keys that are not currently visible to
	 * the ids of the visible companies.
	 */
	public final HashMap pendingIds = new HashMap();
	public long lastUpdate = -1;

	public InterchangeServer(FrameSyncer dispatcher, String hostName, String displayName,
							 String host, int defaultCompany, Command serializer, Integer webSocketPort) throws IOException {
		this.dispatcher = dispatcher;
		this.hostName = hostName;
		this.displayName = displayName;
		this.host = host;
		this.defaultCompany = defaultCompany;
		this.serializer = serializer;
		this.allowedIds.addAll(DefaultLocale.defaults);
		SessionOptions connListener = new SessionOptions();
		BoundCallable connectCallback = new BoundCallable(1, this,
				InterchangeServer.class, "connected",
				"connected(Lcom/rm/interchange/net/WireConnection;)V", 0, (byte) 20);
		PendingLoad pending = new PendingLoad();
		pending.listener = connListener;
		pending.connectHandler = connectCallback;
		// setReuseAddress only takes effect before bind. If binding fails, the unbound socket is
		// closed before the exception propagates.
		java.net.ServerSocket serverSocket = new java.net.ServerSocket();
		try {
			serverSocket.setReuseAddress(true);
			serverSocket.bind(new java.net.InetSocketAddress(ConnectionScreens.PORT));
		} catch (IOException | RuntimeException e) {
			serverSocket.close();
			throw e;
		}
		pending.socket = serverSocket;
		// The accept thread is created as a daemon here but started only in start(), so a newly
		// constructed server does not yet accept connections.
		TaskRunner acceptLoop = new TaskRunner(pending, (byte) 9);
		Thread thread = new Thread(acceptLoop, "interchange-listen");
		thread.setDaemon(true);
		pending.thread = thread;
		this.listener = pending;
		try {
			// webSocketPort is unboxed here. Any exception while creating the WebSocket server
			// closes the TCP socket bound above before being rethrown, so a failed constructor
			// does not leave that port bound.
			this.webSocketServer = new WebSocketServer(webSocketPort.intValue(), connListener,
					new BoundCallable(1, this, InterchangeServer.class, "connected",
							"connected(Lcom/rm/interchange/net/WireConnection;)V", 0, (byte) 22));
		} catch (Exception e) {
			PendingLoad listener = this.listener;
			try {
				((ServerSocket) listener.socket).close();
			} catch (IOException ignored) {
			}
			throw e;
		}
		this.serverId = UUID.randomUUID().toString();
		this.mainServer = new SocketHolder(serverSocket);
		this.wsServer = new SocketHolder(this.webSocketServer.serverSocket);
	}

	/**
	 * Returns true only when CollectionToArray.isOwned accepts the channel and world.companies
	 * holds an entry at that index that is not closing.
	 */
	public static boolean isVisible(WorldMap world, int channel) {
		if (!CollectionToArray.isOwned(world, channel)) {
			return false;
		}
		StreamState company = (StreamState) CollectionUtils.getOrNull(channel, world.companies);
		if (company == null || company.closing) {
			return false;
		}
		return true;
	}

	/**
	 * Builds one CompanyInfo per company id: the visible companies plus pending ids that are not
	 * visible. Each entry carries a name, a player count, whether a password is set, and a copy of
	 * the insignia bytes.
	 */
	public final ArrayList getCompanies(WorldMap world) {
		Iterable iterable = this.clients;
		Collection connected = new ArrayList();
		for (Object o : iterable) {
			if (((ClientSession) o).active) {
				connected.add(o);
			}
		}
		Iterable iterable2 = world.companies;
		Collection occupied = new ArrayList();
		for (Object c : iterable2) {
			if (isVisible(world, ((StreamState) c).channelIndex)) {
				occupied.add(c);
			}
		}
		// Visible companies supply their channelIndex, and pending ids supply only the ones that
		// fail isVisible; the union is then de-duplicated. Example: visible ids [0, 2] and pending
		// keys {2, 5} with 5 not visible give [0, 2, 5].
		Collection ids = new ArrayList(ComposeUtils.sizeOrDefault(occupied, 10));
		for (Object c : occupied) {
			ids.add(Integer.valueOf(((StreamState) c).channelIndex));
		}
		Iterable pendingIds = this.pendingIds.keySet();
		Collection deadIds = new ArrayList();
		for (Object id : pendingIds) {
			if (!isVisible(world, ((Integer) id).intValue())) {
				deadIds.add(id);
			}
		}
		Iterable distinctIds = CollectionOps.distinct(CollectionOps.plus(ids, deadIds));
		ArrayList result = new ArrayList(ComposeUtils.sizeOrDefault(distinctIds, 10));
		for (Number id : (Iterable<Number>) distinctIds) {
			int n = id.intValue();
			// A closing company is handled like a missing one, so it gets no label and no
			// insignia.
			StreamState company = (StreamState) CollectionOps.getOrNull(n, world.companies);
			if (company != null) {
				if (company.closing) {
					company = null;
				}
			}
			String name;
			// With no live company, the name comes from the first active client whose companyId
			// matches, or is "" when there is none.
			if (company == null) {
				Object owner = null;
				Iterator it = connected.iterator();
				while (true) {
					if (!it.hasNext()) {
						break;
					}
					Object elem = it.next();
					if (((ClientSession) elem).companyId == n) {
						owner = elem;
						break;
					}
				}
				ClientSession winner = (ClientSession) owner;
				name = winner != null ? winner.displayName : "";
			} else {
				name = company.label;
			}
			// Counts the active clients on this company. Inactive sessions still in the list are
			// not counted.
			int players = 0;
			for (Object v : connected) {
				if (((ClientSession) v).companyId == n) {
					players++;
					if (players < 0) {
						Launcher.throwOverflow();
						throw null;
					}
				}
			}
			// The hosting player is listed apart from the clients (as in getAddresses) and adds
			// one to the count for defaultCompany.
			if (n == defaultCompany) {
				players += 1;
			}
			boolean hasPassword = this.passwordHashes.containsKey(n);
			// Arrays.copyOf gives CompanyInfo its own copy of the company buffer. A missing or
			// closing company gets an empty array.
			byte[] insignia = company != null ? Arrays.copyOf(company.buf, company.buf.length) : new byte[0];
			result.add(new CompanyInfo(n, name, players, hasPassword, insignia));
		}
		return result;
	}

	// The listeners' handler for each accepted connection.
	public final void connected(SocketConnection conn) {
		addClient(conn);
	}

	// Register an accepted connection, or turn it away when stopped or full.
	public final void addClient(SocketConnection conn) {
		synchronized (this.clients) {
			// The limit counts every session in the list, active or not. Checking under the same
			// lock that stop() holds while clearing the list means a connection cannot join a list
			// being torn down.
			if (this.stopped || this.clients.size() >= 32) {
				conn.close("cut");
				return;
			}
			ClientSession client = new ClientSession(conn);
			// Both sinks are attached before conn.start(), so the connection has its message and
			// error handlers in place from the moment it starts. Kind 0 handles messages and kind
			// 1 handles errors.
			conn.messageSink = new SocketCallback(this, client, (byte) 0);
			conn.errorSink = new SocketCallback(this, client, (byte) 1);
			this.clients.add(client);
			conn.start();
		}
	}

	public final ArrayList getAddresses() {
		// The host comes first when it has a company (id 0 or more) or a non-empty name, followed
		// by one entry per active client.
		List primary = this.defaultCompany >= 0 || this.host.length() > 0
				? Launcher.singletonList(new CompanyEntry(this.host, this.defaultCompany)) : EmptyListObject.instance;
		Iterable iterable = this.clients;
		Collection connected = new ArrayList();
		for (Object o : iterable) {
			if (((ClientSession) o).active) {
				connected.add(o);
			}
		}
		Collection entries = new ArrayList(ComposeUtils.sizeOrDefault(connected, 10));
		for (Object o : connected) {
			ClientSession client = (ClientSession) o;
			entries.add(new CompanyEntry(client.displayName, client.companyId));
		}
		return CollectionOps.plus(primary, entries);
	}

	public final void setPassword(String password, int companyId) {
		try {
			// A negative company id returns at once, without logging or queuing an update.
			if (companyId < 0) {
				return;
			}
			// An empty password clears the company's hash instead of storing one.
			boolean empty = password.length() == 0;
			if (empty) {
				this.passwordHashes.remove(Integer.valueOf(companyId));
			} else {
				ConcurrentHashMap table = this.passwordHashes;
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				// The stored value is SHA-256 over "interchange:" followed by the password,
				// encoded with CharsetHolder.charset.
				String salted = "interchange:".concat(password);
				Charset charset = CharsetHolder.charset;
				byte[] bytes = salted.getBytes(charset);
				bytes.getClass();
				byte[] hash = digest.digest(bytes);
				hash.getClass();
				StringBuilder sb = new StringBuilder();
				((Appendable) sb).append((CharSequence) "");
				int index = 0;
				for (byte b : hash) {
					index += 1;
					// The prefix, separator and suffix appended here are all empty, so the result
					// is the byte pairs joined directly: 32 bytes give a 64-character string.
					if (index > 1) {
						((Appendable) sb).append((CharSequence) "");
					}
					String formatString = "%02x";
					Object[] args = new Object[]{Byte.valueOf(b)};
					Object[] realArgs = Arrays.copyOf(args, 1);
					// For a Byte argument, %02x formats the unsigned value in two lowercase
					// digits, so byte -1 becomes "ff" and byte 10 becomes "0a".
					String formatted = String.format(formatString, realArgs);
					((Appendable) sb).append((CharSequence) formatted);
				}
				((Appendable) sb).append((CharSequence) "");
				table.put(Integer.valueOf(companyId), sb.toString());
				// Collects the names of active players currently on this company to pass to the
				// companyLinks filter below.
				Iterable candidates = this.clients;
				Collection occupied = new ArrayList();
				for (Object o : candidates) {
					ClientSession c = (ClientSession) o;
					if (c.active && c.companyId == companyId) {
						occupied.add(o);
					}
				}
				Collection keys = new ArrayList(ComposeUtils.sizeOrDefault(occupied, 10));
				for (Object o : occupied) {
					keys.add(((ClientSession) o).name);
				}
				Set occupiedSet = CollectionOps.toSet(keys);
				Set links = this.companyLinks.entrySet();
				links.getClass();
				// Removes the companyLinks entries selected by SendAction kind 3, given the
				// company id and the set of names of players who are already on the company.
				MutableCollectionOps.removeAll(links, new SendAction(companyId, occupiedSet, (byte) 3));
			}
			// Both setting and clearing a password are logged and followed by a queued update.
			String suffix = empty ? "cleared" : "set";
			this.log.invoke("The password for company " + companyId + " was " + suffix);
			sendUpdate();
		} catch (Throwable thrown) {
			// NoSuchAlgorithmException and other checked failures leave as unchecked throws
			// through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	// Tell a player they were refused and why, then close the channel.
	public final void turnAway(ClientSession client, int reason) {
		this.log.invoke("Turned away " + client.connection.remoteAddress + ": " + reason);
		SocketConnection conn = client.connection;
		conn.send(new RejectedResult(reason));
		conn.startThread("refused");
	}

	// Stream a pack to a client in chunks, waiting while its send queue is full.
	public final void sendPack(ClientSession client, PackRef descriptor) {
		try {
			SocketConnection conn = client.connection;
			AtomicBoolean closed = conn.closed;
			// A connection that is already closed gets nothing, not even a refusal.
			if (closed.get()) {
				return;
			}
			byte[] data = null;
			try {
				// A serializer exception is swallowed and leaves data null, which leads to a
				// refusal with reason 7 below, the same as a pack over the size limit.
				data = (byte[]) this.serializer.invoke(descriptor);
			} catch (Exception ignored) {
			}
			if (data != null) {
				// Packs up to 64 MiB (67108864 bytes) are sent. Anything larger falls through to
				// the refusal.
				if (data.length <= 67108864) {
					this.log.invoke("Sending pack " + descriptor.name + " " + descriptor.version + " to " + conn.remoteAddress);
					int start = 0;
					while (true) {
						// The stall timer restarts for each chunk, so the 30-second limit applies
						// to a single wait, not to the whole transfer.
						long stallStart = System.nanoTime();
						// While more than 4 MiB is queued on the connection, the method polls
						// every 20 ms and runs on the caller's thread, blocking it. It returns if
						// the connection closes, or closes the connection itself once one wait
						// exceeds 30 seconds.
						while (conn.queuedBytes.get() > 4194304L) {
							if (closed.get()) {
								return;
							}
							long nanos = System.nanoTime() - stallStart;
							if (nanos > 30000000000L) {
								conn.startThread("stopped reading");
								return;
							}
							Thread.sleep(20L);
						}
						if (closed.get()) {
							return;
						}
						// Chunks are at most 1 MiB. Example: 2621440 bytes go out as chunks
						// starting at 0, 1048576 and 2097152, the last holding 524288 bytes, and
						// the loop ends when end reaches 2621440.
						int limit = Math.min(1048576, data.length - start);
						int total = data.length;
						int end = start + limit;
						Column.checkRange(end, data.length);
						byte[] chunk = Arrays.copyOfRange(data, start, end);
						chunk.getClass();
						conn.send(new PackChunk(descriptor, start, total, chunk));
						// For an empty pack, end is 0 and equals the length, so one empty chunk
						// with total 0 is sent before returning.
						if (end >= data.length) {
							return;
						}
						start = end;
					}
				}
			}
			// Reached only when the serializer produced nothing or the pack exceeds the size
			// limit.
			turnAway(client, 7);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Queue a state update on the dispatcher.
	public final void sendUpdate() {
		SyncTask task = new SyncTask(this, (byte) 0);
		this.dispatcher.submit(task);
	}

	// Start the listeners and the announcer thread.
	public final void start() {
		// The dispatcher gets the kind 1 task and then a kind 0 update before any connection can
		// be accepted.
		SyncTask frames = new SyncTask(this, (byte) 1);
		this.dispatcher.submit(frames);
		sendUpdate();
		PendingLoad listener = this.listener;
		Thread thread = (Thread) listener.thread;
		// These Thread objects are created once in the constructor, and a Java Thread can be
		// started only once, so a second call to start() fails here.
		thread.start();
		WebSocketServer webSocketServer = this.webSocketServer;
		if (webSocketServer == null) {
		} else {
			((Thread) webSocketServer.ioThread).start();
		}
		// Announcing runs on its own daemon thread using address and port callbacks of kinds 1 and
		// 2.
		AnnounceCallback addressCallback = new AnnounceCallback(this, (byte) 1);
		AnnounceCallback portCallback = new AnnounceCallback(this, (byte) 2);
		AnnounceRunner announcer = new AnnounceRunner(addressCallback, portCallback, (byte) 4);
		Thread announceThread = new Thread(announcer, "interchange-announce");
		announceThread.setDaemon(true);
		announceThread.start();
		Command logger = this.log;
		// getLocalPort reports the port actually bound, which differs from the one requested if a
		// port of 0 was passed.
		int tcpPort = ((ServerSocket) listener.socket).getLocalPort();
		Number wsPort = webSocketServer != null ? ((ServerSocket) webSocketServer.serverSocket).getLocalPort() : null;
		String wsPart = wsPort != null ? LanguageQualifier.portSuffix(", WebSocket on ", wsPort.intValue()) : "";
		logger.invoke("Hosting " + this.hostName + " on port " + tcpPort + wsPart);
	}

	/**
	 * Stops hosting: no more connections are taken, both listening ports are released and every
	 * player's connection is closed once what was queued for it has gone out.
	 */
	public final void stop() {
		// Set first so that addClient, checking under the clients lock, turns away anything
		// accepted from here on.
		this.stopped = true;
		// Closing a listening socket makes a blocked accept() on it throw, which ends that accept
		// loop. Close errors are ignored so the shutdown carries on.
		try {
			((ServerSocket) this.listener.socket).close();
		} catch (IOException ignored) {
		}
		WebSocketServer webSocketServer = this.webSocketServer;
		if (webSocketServer != null) {
			try {
				((ServerSocket) webSocketServer.serverSocket).close();
			} catch (IOException ignored) {
			}
			// Sockets still in their handshake are closed too; the accept loop checks the closed
			// server under the same lock, so none slips in afterwards.
			synchronized (webSocketServer.connections) {
				for (Object socket : webSocketServer.connections) {
					try {
						((java.net.Socket) socket).close();
					} catch (IOException ignored) {
					}
				}
				webSocketServer.connections.clear();
			}
			((java.util.concurrent.ThreadPoolExecutor) webSocketServer.executor).shutdownNow();
		}
		// Locked like connected(), so a connection accepted during the stop is turned away there.
		synchronized (this.clients) {
			for (Object o : this.clients) {
				ClientSession client = (ClientSession) o;
				// Clearing active before closing makes broadcast, which may be iterating an older
				// snapshot of the copy-on-write list, skip these sessions.
				client.active = false;
				client.connection.startThread("stopped");
			}
			this.clients.clear();
		}
		this.log.invoke("Stopped hosting " + this.hostName);
	}

	// Keep the last 100 records and forward the update to every active client.
	public final synchronized void broadcast(PlayerStatus event) {
		// The monitor on this makes the read, append and trim of recentMessages atomic. Once 100
		// entries are stored, each new event drops the oldest, so the 101st event evicts the 1st.
		recentMessages = CollectionUtils.takeLast(CollectionUtils.plusElement(recentMessages,
				new PlayerStatus(event.id, event.flags, event.label, event.value)), 100);
		for (Object o : this.clients) {
			ClientSession c = (ClientSession) o;
			if (c.active) {
				// The history keeps a rebuilt PlayerStatus, while clients receive the event object
				// passed in.
				c.connection.send(event);
			}
		}
	}

	// Save the session and hand the snapshot to a joining player.
	public final void sendCompanyInfo(ClientSession client, LockstepSync session) {
		SaveCodec codec = SaveCodec.INSTANCE;
		// The snapshot is produced on the caller's thread when the player joins. It is sent with
		// the current tick and the pending queue as a list.
		byte[] info = SaveCodec.saveGame(session.world, 6);
		List pending = CollectionOps.toList(session.pendingQueue);
		client.connection.send(new SyncMessage(client.companyId, this.hostName, session.currentTick, info, pending));
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure lets the cast pass unchecked, so any Throwable leaves undeclared. The
		// RuntimeException return type lets callers write throw sneakyThrow(e); the method itself
		// never returns.
		throw (T) thrown;
	}
}
