/*
 * Drives a game simulation on its own daemon thread at a fixed 30 ticks per second and, after each
 * tick, publishes a new Alignment built from the world into the volatile current field, keeping
 * the one before it in previous. Other threads reach the loop only through two queues: request
 * adds actions that runLoop sends on the connection, and the events queue holds commands that run
 * against the connection on the loop thread. With a network link, each tick drains incoming
 * packets, applies received frame messages within a step budget, checks their checksums, and swaps
 * in the world carried by a snapshot message. Without a link, the loop advances the world by its
 * own speed and dispatches frame messages itself. The snapshot and current fields stay null until
 * runLoop has started and built its first frame.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Fields that buildFrame or runLoop write and other threads may read are volatile; lastSync is the
 * one exception and in this class is read and written only inside runLoop.
 */
public final class GameLoop implements GameSession, CommandRequester {
    /**
     * Checked once per pass of the outer loop in runLoop, so clearing it stops the loop after the
     * current tick finishes, not in the middle of one.
     */
    public volatile boolean running;

    /**
     * Holds Action objects from request; runLoop empties it at the start of every tick and hands
     * each one to the connection's send.
     */
    public final ConcurrentLinkedQueue commands;

    /**
     * Holds Command objects that runLoop invokes with the active connection, on the loop thread,
     * after the queued actions have been sent and before packets are drained or the world
     * advances.
     */
    public final ConcurrentLinkedQueue events;

    /**
     * Set once in runLoop, after the initial snapshot settings are applied and before the first
     * frame is built.
     */
    public volatile ServerConnection snapshot;

    /**
     * The newest frame from buildFrame; it is replaced whole on each tick, so a reader that holds
     * one reference sees a single consistent frame.
     */
    public volatile Alignment current;

    /**
     * The frame that current held before the latest build, so a reader can see both the newest
     * frame and the one before it.
     */
    public volatile Alignment previous;

    /**
     * Only used without a link: when set, each tick advances the world by zero steps.
     */
    public volatile boolean paused;

    /**
     * Steps per tick in local mode; starts at 1 and is read fresh each tick.
     */
    public volatile int speed;

    /**
     * Number of simulation steps between saves sent to outputSink; zero or less turns saving off.
     * Starts at 30.
     */
    public volatile int resyncInterval;

    /**
     * Step count at the last save; -1 until runLoop records the starting step.
     */
    public int lastSync;

    /**
     * Receives the save produced every resyncInterval steps. It is separate from the connection's
     * own outputSink, and a null value skips the save but still resets the interval.
     */
    public volatile SnapshotSink outputSink;

    /**
     * Index into the world's company list and the landmark owner id used by buildFrame; refreshed
     * from the link each tick when a link exists.
     */
    public volatile int playerId;

    /**
     * Set at the end of every buildFrame to the world's elapsedTicks at that moment.
     */
    public volatile long startTime;

    /**
     * The world's current step, written alongside current by buildFrame.
     */
    public volatile int currentFrame;

    /**
     * When true, buildFrame fills the frame's extra cell list from Behaviors.debugCells; otherwise
     * that list is an empty array.
     */
    public volatile boolean includeExtras;

    /**
     * Balance of the company at playerId when the last frame was built, or 0 when no such company
     * exists.
     */
    public volatile long lastStamp;

    /**
     * Created in the constructor but never started there.
     */
    public final Thread thread;

    /**
     * System.nanoTime at the end of the latest buildFrame.
     */
    public volatile long lastNanos;

    /**
     * Invoked once at the start of runLoop to supply the GameState that the connection wraps.
     */
    public final ContentSlot3 world;

    /**
     * Null means local mode: the loop advances the world by speed itself rather than applying
     * frames received over the link.
     */
    public final Connection link;

    /**
     * Only sets up state; the worker thread is built here but left unstarted, so nothing runs
     * until some caller starts it. The real save timing starts once runLoop overwrites lastSync.
     */
    public GameLoop(ContentSlot3 world, Connection link) {
        this.world = world;
        this.link = link;
        this.running = true;
        this.speed = 1;
        this.commands = new ConcurrentLinkedQueue();
        this.events = new ConcurrentLinkedQueue();
        this.resyncInterval = 30;
        this.lastSync = -1;
        // The handler passed in decides what the thread runs; the name only labels the thread.
        Thread worker = new Thread(new OnBackPressedHandler(this, (byte) 7), "interchange-game");
        // As a daemon, the thread does not keep the JVM alive once all non-daemon threads have
        // ended.
        worker.setDaemon(true);
        // Priority 6 is one above Thread.NORM_PRIORITY, so the scheduler may favour the tick loop
        // slightly over normal threads.
        worker.setPriority(6);
        this.thread = worker;
    }

    /**
     * Queues a command from any thread; runLoop sends it before its next step.
     */
    @Override
    public final void request(Action command) {
        this.commands.add(command);
    }

    /**
     * Runs until running is cleared, one tick per pass. A tick sends every queued action, runs
     * every queued event, then either processes network input or advances the world locally, then
     * may save, rebuilds the frame and sleeps until the next 33,333,333 ns deadline. Each drain
     * stops as soon as its queue is empty, so items added while a later stage runs wait for the
     * next tick.
     */
    public final void runLoop() {
        // world.invoke is called once; from here on the connection holds the GameState and
        // replaces it when a snapshot message arrives.
        ServerConnection connection = new ServerConnection((GameState) this.world.invoke());
        Connection link = this.link;

        // When the link carries an initial snapshot, the connection adopts its tick and pending
        // packets and starts in step with an empty resend queue, the same reset a later snapshot
        // message triggers. The snapshot's save data is not loaded here.
        if (link != null) {
            SnapshotMessage snapshotMsg = link.initialState;
            if (snapshotMsg != null) {
                long tickValue = snapshotMsg.tick;
                List pendingMsgs = snapshotMsg.pending;

                // Outgoing messages from the connection go through this dispatcher to the link's
                // send method.
                connection.outputSink = new ActionDispatcher(1, link, Connection.class, "send", "send(Lcom/rm/interchange/net/Message;)V", 0, (byte) 15);
                connection.tick = tickValue;
                // Clearing before addAll replaces the pending packets with the snapshot's list
                // instead of merging the two.
                CallbackStack pendingStack = connection.pendingPackets;
                pendingStack.clear();
                pendingStack.addAll(pendingMsgs);
                connection.resendQueue.clear();
                connection.outOfStep = false;
            }
        }

        // Published before the first frame so other threads can reach the connection as soon as
        // the loop begins.
        this.snapshot = connection;
        // Building one frame before any tick means current is non-null from the start of the loop.
        this.buildFrame(connection);
        // Deadline for the end of the current tick; it grows by a fixed amount each tick rather
        // than being re-read, so timing error does not build up.
        long nanoTime = System.nanoTime();
        // Saving is timed from the starting step, so the first save comes resyncInterval steps
        // after it.
        this.lastSync = connection.world.currentStep();

        // Every path that finishes a tick continues this label, which is the only place running is
        // checked.
        mainLoop:
        while (this.running) {
            while (true) {

                // Each non-null command goes to connection.send at the bottom of this loop and the
                // queue is polled again, so the whole queue is sent before any event runs.
                Action command = (Action) this.commands.poll();
                if (command == null) {

                    // Same pattern for events: each is invoked at the bottom and the next is
                    // polled; the tick itself only starts once this queue is empty.
                    while (true) {
                        Command event = (Command) this.events.poll();
                        if (event == null) {
                            Connection link1 = this.link;
                            if (link1 != null) {
                                // Copied each tick so buildFrame uses the link's current player
                                // id.
                                this.playerId = link1.playerId;

                                // Reads incoming packets until the queue is empty, then applies
                                // queued frames before leaving the label.
                                drain:
                                while (true) {
                                    Message packet = (Message) this.link.incoming.poll();

                                    if (packet == null) {
                                        // Frames reach resendQueue from the FrameMessage branch
                                        // below and are applied only after all incoming packets
                                        // have been sorted.
                                        CallbackStack resend = connection.resendQueue;
                                        // The step budget jumps from 64 to 1024 when more than
                                        // four frames are queued, letting a backlog catch up
                                        // faster. Example with budget 64 and frames of 30 steps:
                                        // the first is applied (used 30), the second fits (30 + 30
                                        // = 60), the third would reach 90 and stays queued for the
                                        // next tick.
                                        int budget = resend.count > 4 ? 1024 : 64;
                                        int used = 0;

                                        FrameMessage frameMsg;
                                        long checksum;
                                        // Keeps applying frames while each one either carries no
                                        // checksum (0) or carries one equal to the local hash with
                                        // its low bit set; a mismatch falls out of the loop to the
                                        // resync below.
                                        do {
                                            if (resend.isEmpty()) {
                                                break drain;
                                            }

                                            // The budget is not checked for the first frame of a
                                            // tick, so a frame larger than the budget is still
                                            // applied, on its own.
                                            if (used != 0) {
                                                if (resend.isEmpty()) {
                                                    PieceFunction.throwNoSuchElement("ArrayDeque is empty.");
                                                    return;
                                                }

                                                // Peeks at the head frame without removing it; if it
                                                // does not fit the budget, it stays queued.
                                                if (((FrameMessage) resend.elements[resend.head]).steps + used > budget) {
                                                    break drain;
                                                }
                                            }

                                            frameMsg = (FrameMessage) resend.removeFirst();
                                            long frame = frameMsg.frame;
                                            int steps = frameMsg.steps;
                                            long tick = connection.tick;
                                            // A frame must start exactly at the connection's
                                            // current tick; any gap or overlap triggers a resync
                                            // and stops applying frames this tick.
                                            if (frame != tick) {
                                                connection.resync("frame " + frame + " sent, at " + tick);
                                                break drain;
                                            }

                                            // The world is advanced before the checksum is
                                            // compared, so the sender's hash must also be taken
                                            // after its advance, as the local branch below does.
                                            connection.advance(steps);
                                            used += steps;
                                            checksum = frameMsg.checksum;
                                        } while (checksum == 0L || checksum == (connection.world.computeHash() | 1L));

                                        // frameMsg is the frame that just failed its check; after
                                        // the resync the drain loop ends for this tick.
                                        connection.resync("checksums differ at frame " + frameMsg.frame);
                                        break;
                                    }

                                    // While the connection is out of step, timed packets and frame
                                    // messages are dropped rather than queued, until a snapshot
                                    // message clears outOfStep.
                                    if (packet instanceof TimedPacket) {
                                        if (!connection.outOfStep) {
                                            connection.pendingPackets.addLast(packet);
                                        }
                                        continue;
                                    }

                                    if (packet instanceof FrameMessage) {
                                        if (!connection.outOfStep) {
                                            connection.resendQueue.addLast(packet);
                                        }
                                        continue;
                                    }

                                    // A snapshot message replaces the connection's world with the
                                    // GameState loaded from its save data.
                                    if (packet instanceof SnapshotMessage) {
                                        GameState restored;
                                        ActionDispatcher backup = connection.backupChannel;

                                        // loadGame takes the backup channel when one is set;
                                        // otherwise it gets a new dispatcher bound to SaveFile's
                                        // basePack.
                                        if (backup != null) {
                                            SaveFile saveFile = SaveFile.INSTANCE;
                                            restored = SaveFile.loadGame(((SnapshotMessage) packet).saveData, backup);
                                        } else {
                                            SaveFile saveFile = SaveFile.INSTANCE;
                                            restored = SaveFile.loadGame(((SnapshotMessage) packet).saveData, new ActionDispatcher(1, saveFile, SaveFile.class, "basePack", "basePack$sim(Lcom/rm/interchange/sim/PackRef;)Lcom/rm/interchange/sim/Pack;", 0, (byte) 23));
                                        }

                                        connection.world = restored;
                                        SnapshotMessage snapshotMsg2 = (SnapshotMessage) packet;

                                        long tickC = snapshotMsg2.tick;
                                        List pendingMsgs2 = snapshotMsg2.pending;
                                        Command outSink = connection.outputSink;

                                        // With no connection outputSink the world has already been
                                        // swapped, but tick, pending packets, resend queue and
                                        // outOfStep are left as they were.
                                        if (outSink == null) {
                                            continue;
                                        }

                                        connection.outputSink = outSink;
                                        // The rest mirrors the startup reset: adopt the snapshot's
                                        // tick, replace pending packets, drop queued frames and
                                        // mark the connection back in step.
                                        connection.tick = tickC;
                                        CallbackStack pendingStack = connection.pendingPackets;
                                        pendingStack.clear();
                                        pendingStack.addAll(pendingMsgs2);
                                        connection.resendQueue.clear();
                                        connection.outOfStep = false;
                                    }
                                }
                            } else {
                                // Local mode: the tick advances by speed, or by zero while paused,
                                // and the zero-step frame is still dispatched.
                                int step;
                                if (this.paused) {
                                    step = 0;
                                } else {
                                    step = this.speed;
                                }

                                // The frame is labelled with the tick from before the advance,
                                // which is the value a receiver compares against its own tick
                                // before advancing.
                                long tickNow = connection.tick;
                                connection.advance(step);
                                ActionDispatcher sendCh = connection.sendChannel;

                                if (sendCh != null) {
                                    // A checksum is attached only when that tick is a multiple of
                                    // 128, such as 0, 128 or 256. It is the world hash after
                                    // advancing with the low bit set, so it is never 0, and 0 on
                                    // every other frame means no check.
                                    sendCh.dispatch(new FrameMessage(step, tickNow, tickNow % 128L == 0L ? connection.world.computeHash() | 1L : 0L));
                                }
                            }

                            int interval = this.resyncInterval;
                            // Example with interval 30: lastSync 100, and the save fires at the
                            // first tick whose step is 130 or more. Steps can jump by more than
                            // one per tick, so the test is >= rather than equality.
                            if (interval > 0 && connection.world.currentStep() - this.lastSync >= interval) {
                                // Recorded even when no sink is set, so saving follows the normal
                                // schedule once one is assigned.
                                this.lastSync = connection.world.currentStep();

                                SnapshotSink sink = this.outputSink;
                                if (sink != null) {
                                    SaveFile saveFile = SaveFile.INSTANCE;
                                    sink.accept(SaveFile.saveGame(connection.world, 6));
                                }
                            }

                            // Runs after every network or local step and after any save, so the
                            // frame shows the state at the end of this tick.
                            this.buildFrame(connection);
                            // one simulation step every 1/30 s
                            nanoTime += 33333333L;
                            // Positive means the tick finished early, and the rest of the
                            // 33,333,333 ns period is slept.
                            long remainingNanos = nanoTime - System.nanoTime();

                            if (remainingNanos > 0L) {
                                try {
                                    // Thread.sleep takes whole milliseconds plus 0 to 999,999
                                    // extra nanoseconds, so 12,500,000 ns becomes sleep(12,
                                    // 500000). An interrupt ends the sleep early and the loop
                                    // simply carries on; only running stops it.
                                    Thread.sleep(remainingNanos / 1000000L, (int) (remainingNanos % 1000000L));
                                    continue mainLoop;
                                } catch (InterruptedException ex) {
                                    continue mainLoop;
                                }
                            }

                            // A late tick runs the next one with no sleep so the schedule catches
                            // up. Once more than 133,333,332 ns behind (four tick periods), the
                            // deadline is reset to now and the missed ticks are given up rather
                            // than replayed in a burst.
                            if (remainingNanos < -133333332L) {
                                nanoTime = System.nanoTime();
                            }
                            continue mainLoop;
                        }

                        // Events run on this thread and may change the connection, including its
                        // world, before the tick proceeds.
                        event.invoke(connection);
                    }
                }

                // Actions are sent before events run and before any packet is processed in this
                // tick.
                connection.send(command);
            }
        }

    }

    /**
     * Reads the connection's world and assembles every view list the frame needs, then publishes
     * them as one new Alignment in current after moving the old one to previous. A flat float list
     * encodes one 8-float record per drawn object, in order: station children, villages, routes,
     * tunnels. It is called from runLoop on the loop thread, and besides reading it also writes
     * world.cityEntries, world.rebuildNeeded and each road's refreshed path and cost.
     */
    public final void buildFrame(ServerConnection connection) {
        // Moved first, so once a second frame exists previous and current always hold different
        // objects.
        this.previous = this.current;

        GameState world = connection.world;
        // playerId and includeExtras are read once so the whole frame uses one value even if
        // another thread changes them during the build.
        int playerId = this.playerId;
        boolean includeExtras = this.includeExtras;
        // Filler for the last record slot on objects with no zone.
        Float noZone = -1.0F;

        ArrayList tunnels = world.tunnels;
        ArrayList villages = world.villages;
        // Every record appended below adds exactly 8 floats; a consumer reads this list in strides
        // of 8 and tells record kinds apart by the first float.
        ArrayList values = new ArrayList();

        ArrayList stations = world.stations;
        Iterator iterator = stations.iterator();

        while (iterator.hasNext()) {
            LayoutNodeInfo node = (LayoutNodeInfo) iterator.next();
            // Only stations whose enabled flag is false are drawn; each of their children produces
            // at most one record.
            if (node != null && !node.enabled) {
                int count = node.children.length;
                for (int childIdx = 0; childIdx < count; childIdx++) {
                    int[] children = node.children;
                    int k = 0;
                    // offset becomes the total size of the children before childIdx; the loop
                    // re-reads owner each pass and leaves it set for the lookup below.
                    int offset = 0;
                    ModifierNode2 owner;
                    while (true) {
                        owner = node.owner;
                        if (k >= childIdx) {
                            break;
                        }
                        offset += owner.getEntry(children[k]).size;
                        k++;
                    }

                    // Asks for the position at the middle of this child, scaled by 256: (2·offset
                    // + size)·256/2. Example with sizes [4, 6] and childIdx 1: offset 4, (8 +
                    // 6)·256/2 = 1792, which is 7·256.
                    long packed = node.findPosition((offset * 2 + owner.getEntry(children[childIdx]).size) * 256 / 2);
                    // The high 32 bits give the item index, where a negative value means no
                    // position and the child is skipped; the low 32 bits give the progress along
                    // that item.
                    int itemIdx = (int) (packed >> 32);

                    if (itemIdx >= 0) {
                        int code = ((Number) node.items.get(itemIdx)).intValue();
                        long progress = packed & 0xffffffffL;
                        // An item code keeps the cell index above its low 6 bits and the entry
                        // direction in its low 2 bits.
                        int cellIdx = code >>> 6;

                        // The child is skipped only when progress has run past the segment length
                        // and the cell is also listed in pendingTunnels.
                        if ((int) progress <= Behaviors.segmentLength(code) || !world.pendingTunnels.containsKey(cellIdx)) {
                            Zone zone = IntRangeFactory.zoneAt(world, code);
                            // Children inside a closed zone are not drawn; an open zone is still
                            // drawn and reports its progress in the last slot.
                            if (zone == null || !zone.closed) {
                                float frac = (float) progress / Behaviors.segmentLength(code);
                                int dirA = code & 3;
                                int dirB = Behaviors.exitDirection(code);
                                int width = world.settings.width;
                                // Each direction maps to a point on the cell's edge, in cell
                                // units: 0 → (0, 0.5), 1 → (1, 0.5), 2 → (0.5, 0), 3 → (0.5, 1),
                                // added to the cell's column and row. Example with width 100, cell
                                // 205 and dirA 1: x0 = 1 + 5 = 6, y0 = 0.5 + 2 = 2.5.
                                float x0 = (dirA != 0 ? dirA != 1 ? 2 : 4 : 0) / 4.0F + cellIdx % width;
                                float y0 = (dirA != 2 ? dirA != 3 ? 2 : 4 : 0) / 4.0F + cellIdx / width;
                                float x1 = (dirB != 0 ? dirB != 1 ? 2 : 4 : 0) / 4.0F + cellIdx % width;
                                float y1 = (dirB != 2 ? dirB != 3 ? 2 : 4 : 0) / 4.0F + cellIdx / width;
                                // The record id is node.id·256 + childIdx, so children of one node
                                // stay distinct only while childIdx is below 256. The position is
                                // the straight-line blend from the entry point to the exit point
                                // by frac.
                                values.add(Float.valueOf(node.id * 256 + childIdx));
                                values.add(Float.valueOf((x1 - x0) * frac + x0));
                                values.add(Float.valueOf((y1 - y0) * frac + y0));

                                // dx and the dy passed to angleOf use the same edge table in
                                // quarter-cell units, pointing from the entry edge to the exit
                                // edge. Example dirA 0, dirB 1: dx = 4 - 0 = 4, dy = 2 - 2 = 0.
                                int dx = (dirB != 0 ? dirB != 1 ? 2 : 4 : 0) - (dirA != 0 ? dirA != 1 ? 2 : 4 : 0);
                                int endY;
                                if (dirB != 2) {
                                    endY = dirB != 3 ? 2 : 4;
                                } else {
                                    endY = 0;
                                }
                                values.add(Float.valueOf(Behaviors.angleOf(dx, endY - (dirA != 2 ? dirA != 3 ? 2 : 4 : 0))));
                                values.add(Float.valueOf(world.scenario.getEntry(node.children[childIdx]).style));

                                byte flags = world.cellFlags[cellIdx];
                                int slope;
                                // Slope is forced to 0 inside a zone; otherwise it is the height
                                // at the exit edge minus the height at the entry edge, clamped
                                // afterwards to the range -1 to 1.
                                if (zone != null) {
                                    slope = 0;
                                } else {
                                    int rowWidth = world.settings.width;
                                    int rise = Behaviors.heightAt(world, cellIdx % rowWidth, cellIdx / rowWidth, flags, dirB);
                                    rowWidth = world.settings.width;
                                    slope = rise - Behaviors.heightAt(world, cellIdx % rowWidth, cellIdx / rowWidth, flags, dirA);
                                }

                                values.add(Float.valueOf(IntRangeFactory.clamp(slope, -1, 1)));
                                // Size is stored in sixteenths, so 32 becomes 2.0.
                                values.add(Float.valueOf(world.scenario.getEntry(node.children[childIdx]).size / 16.0F));
                                values.add(Float.valueOf(zone != null ? zone.progress : -1.0F));
                            }
                        }
                    }
                }
            }
        }

        iterator = villages.iterator();

        while (iterator.hasNext()) {
            ChunkState chunk = (ChunkState) iterator.next();
            // Villages whose active flag is false each give one record with a three-value
            // position.
            if (chunk != null && !chunk.active) {
                float[] pos = Behaviors.positionOf(world, chunk);
                int key = chunk.height;
                // chunk.height packs a tile index above its low 4 bits and a direction in its low
                // 2 bits.
                int tile = key >>> 4;
                int width = world.settings.width;
                int tx = tile % width;
                int ty = tile / width;
                // Here the sign is the height toward the start direction minus the height toward
                // the end direction, clamped to -1 to 1 below.
                int deltaZ = Behaviors.heightAt(world, tx, ty, 0, key & 3) - Behaviors.heightAt(world, tx, ty, 0, Behaviors.endDirection(chunk.height));
                // Non-station ids are negative and use the low byte as a kind tag: for id 3, a
                // village is -1024, a route -1025 and a tunnel -1026. For non-negative ids they
                // cannot collide with station child ids built from non-negative node ids.
                values.add(Float.valueOf(-((chunk.id + 1) * 256)));
                values.add(Float.valueOf(pos[0]));
                values.add(Float.valueOf(pos[1]));
                values.add(Float.valueOf(pos[2]));
                values.add(Float.valueOf(chunk.getState().style));
                values.add(Float.valueOf(IntRangeFactory.clamp(deltaZ, -1, 1)));
                values.add(Float.valueOf(chunk.getState().size / 16.0F));
                values.add(noZone);
            }
        }

        Iterator routeIterator = world.routes.iterator();

        while (routeIterator.hasNext()) {
            RouteModel route = (RouteModel) routeIterator.next();
            if (route != null && !route.enabled) {
                values.add(Float.valueOf(-((route.id + 1) * 256 + 1)));
                // Route fields are fixed-point with 4096 units per 1.0, so 8192 becomes 2.0; the
                // slope slot is always 0 and the zone slot -1.
                values.add(Float.valueOf(route.pendingOrders / 4096.0F));
                values.add(Float.valueOf(route.priority / 4096.0F));
                values.add(Float.valueOf(route.rank));
                values.add(Float.valueOf(route.getDepot().style));
                values.add(Float.valueOf(0.0F));
                values.add(Float.valueOf(route.getDepot().size / 16.0F));
                values.add(noZone);
            }
        }

        Iterator tunnelIterator = tunnels.iterator();

        while (tunnelIterator.hasNext()) {
            Tunnel tunnel = (Tunnel) tunnelIterator.next();
            if (tunnel != null && !tunnel.enabled) {
                values.add(Float.valueOf(-((tunnel.id + 1) * 256 + 2)));
                values.add(Float.valueOf(tunnel.posX / 4096.0F));
                values.add(Float.valueOf(tunnel.posY / 4096.0F));
                values.add(Float.valueOf(tunnel.heading));
                values.add(Float.valueOf(tunnel.getDepot().style));
                // The slope slot carries 2 when the tunnel is loaded and 0 when not; the last slot
                // holds the load level in sixteenths, or -1 when unloaded.
                values.add(Float.valueOf(tunnel.isLoaded() ? 2.0F : 0.0F));
                values.add(Float.valueOf(tunnel.getDepot().size / 16.0F));
                values.add(Float.valueOf(tunnel.isLoaded() ? tunnel.loadLevel / 16.0F : -1.0F));
            }
        }

        // From here the frame's object lists are built, one new view object per element.
        ArrayList stationList = Lists.toArrayList(stations);
        ArrayList stationItems = new ArrayList(CollectionKt.collectionSizeOrDefault(stationList, 10));
        int stationCount = stationList.size();

        for (int i = 0; i < stationCount; i++) {
            LayoutNodeInfo node = (LayoutNodeInfo) stationList.get(i);
            int id = node.id;
            String name = node.name;
            int nodeIndex = node.nodeIndex;
            int parentIndex = node.parentIndex;
            int spanCount = node.spanCount;
            int index = node.index;
            boolean enabled = node.enabled;
            boolean visible = node.visible;
            boolean hidden = node.isHidden;
            int[] history = Lists.toIntArray(node.history);
            int order = node.order;
            // Integer arithmetic, dividing by 16 before scaling: an endOffset of 4096 gives
            // 256·2700/4096 = 168 (168.75 truncated).
            int heading = node.endOffset / 16 * 2700 / 4096;
            boolean hasLevel = node.level > 0;
            boolean recent;
            // Marked recent only while the node is visible, not enabled and its lastTimeNanos is
            // still ahead of the world's elapsedTicks.
            if (node.visible && !node.enabled && node.lastTimeNanos > world.elapsedTicks) {
                recent = true;
            } else {
                recent = false;
            }

            // Both per-cargo arrays cover the 20 cargo indices 0 to 19.
            int[] allocated = new int[20];
            for (int cargo = 0; cargo < 20; cargo++) {
                allocated[cargo] = SharedUtils.sumAllocatedSize(node, cargo);
            }

            int[] counts = new int[20];
            for (int cargo = 0; cargo < 20; cargo++) {
                counts[cargo] = node.countItems(cargo);
            }

            long timeOffset = node.timeOffset;
            long totalTime = node.totalTime;
            int cursor = node.cursor;
            int load = ComposeUiUtils.loadOf(world, node);
            // budget is scaled down by 100 with integer division, so 250 becomes 2.
            int budget = node.budget / 100;
            boolean hasLine = node.lineIndex > 0;
            int lineCount = node.lineCount;
            boolean active = node.active;
            boolean pending = node.pending;
            // Value is the price for the node's total size minus its depreciation; full compares
            // the current load with the node's capacity.
            long value = ComposeUtils.priceOf(world, node.getTotalSize()) - ComposeUiUtils.depreciationOf(world, node);
            boolean full = ComposeUiUtils.loadOf(world, node) >= node.getNode().capacity;

            boolean served;
            // served needs an enabled node of kind 2 whose index points at an existing train route
            // that isBlocked does not report as blocked.
            if (node.enabled && node.getNode().kind == 2) {
                Route2 trainRoute = (Route2) Lists.getOrNull(node.index, world.trainIndex);
                if (trainRoute != null && !IntRangeFactory.isBlocked(world, trainRoute)) {
                    served = true;
                } else {
                    served = false;
                }
            } else {
                served = false;
            }

            int state = node.state;
            boolean hasMinHeight = node.minHeight > 0;

            int pieceId;
            // For a node with a positive level that is not enabled, the piece id comes from the
            // piece at the cell of its first item code (code >>> 6); any missing link gives -1.
            if (node.level > 0 && !node.enabled) {
                Number first = (Integer) Lists.firstOrNull(node.items);
                if (first != null) {
                    Piece piece = FocusHelper.pieceAt(world, first.intValue() >>> 6);
                    Integer foundId;
                    if (piece != null) {
                        foundId = piece.id;
                    } else {
                        foundId = null;
                    }

                    if (foundId != null) {
                        pieceId = foundId;
                    } else {
                        pieceId = -1;
                    }
                } else {
                    pieceId = -1;
                }
            } else {
                pieceId = -1;
            }

            stationItems.add(new StationView(id, name, nodeIndex, parentIndex, spanCount, index, enabled, visible, hidden, history, order, heading, hasLevel, recent, allocated, counts, timeOffset, totalTime, cursor, load, budget, hasLine, lineCount, active, pending, value, full, served, state, pieceId, hasMinHeight));
        }

        ArrayList pieceList = Lists.toArrayList(world.signals);
        ArrayList pieceItems = new ArrayList(CollectionKt.collectionSizeOrDefault(pieceList, 10));
        int pieceCount = pieceList.size();
        for (int i = 0; i < pieceCount; i++) {
            Piece piece = (Piece) pieceList.get(i);
            // Maps each origin station id to an int[20] of delivery totals per cargo, summed over
            // all deliveries; one array per origin is created the first time that origin is seen.
            HashMap groups = new HashMap();
            for (int cargo = 0; cargo < 20; cargo++) {
                Iterator deliveryIterator = piece.deliveries[cargo].iterator();
                while (deliveryIterator.hasNext()) {
                    Delivery delivery = (Delivery) deliveryIterator.next();
                    Integer originStation = delivery.origin;
                    int[] totals = (int[]) groups.get(originStation);
                    if (totals == null) {
                        totals = new int[20];
                        groups.put(originStation, totals);
                    }
                    totals[cargo] += delivery.amount;
                }
            }

            Set groupEntries = groups.entrySet();
            // Sorting fixes the link order, which HashMap iteration alone does not promise.
            Iterable sorted = Lists.sortedWith((Iterable) groupEntries, new ComparatorAdapter(new Ordering((byte) 5), (byte) 28));
            ArrayList pieceLinks = new ArrayList(CollectionKt.collectionSizeOrDefault(sorted, 10));
            for (Object item : sorted) {
                Map.Entry entry = (Map.Entry) item;
                Integer stationId = (Integer) entry.getKey();
                int[] amounts = (int[]) entry.getValue();
                int companyId;
                // A negative origin gets no company; otherwise the slot index is looked up, and a
                // result that is negative or equal to the origin id is reported as -1.
                if (stationId.intValue() >= 0) {
                    companyId = SharedUtils.getSlotIndex(piece.id, stationId, world);
                } else {
                    companyId = -1;
                }
                int originId = stationId;
                if (companyId < 0 || companyId == stationId.intValue()) {
                    companyId = -1;
                }
                pieceLinks.add(new PieceLink(originId, companyId, amounts));
            }

            // Bit n is set when cargo n has a deadline of 0 or more or any placed amount; for
            // example cargo 0 and 3 give mask 9.
            int mask = 0;
            for (int cargo = 0; cargo < 20; cargo++) {
                if (piece.deadlines[cargo] >= 0L || SharedUtils.sumPlaced(piece, cargo) > 0) {
                    mask |= 1 << cargo;
                }
            }

            ArrayList pieceCells = FocusHelper.cellsOf(piece);
            float centerX;
            // The center is the mean column and row of the piece's cells plus 0.5, from integer
            // sums; with no cells it falls back to piece.x and piece.y plus 0.5. Example with
            // width 100 and cells 205, 207: columns 5 and 7 give 6.5, rows 2 and 2 give 2.5.
            if (pieceCells.isEmpty()) {
                centerX = piece.x + 0.5F;
            } else {
                int sumX = 0;
                for (int c = 0; c < pieceCells.size(); c++) {
                    sumX += ((Number) pieceCells.get(c)).intValue() % world.settings.width;
                }
                centerX = (float) sumX / pieceCells.size() + 0.5F;
            }

            float centerY;
            if (pieceCells.isEmpty()) {
                centerY = piece.y + 0.5F;
            } else {
                int sumY = 0;
                for (int c = 0; c < pieceCells.size(); c++) {
                    sumY += ((Number) pieceCells.get(c)).intValue() / world.settings.width;
                }
                centerY = (float) sumY / pieceCells.size() + 0.5F;
            }

            // Same sumPlaced call as in the mask loop, stored for each of the 20 indices.
            int[] placedPerCompany = new int[20];
            for (int company = 0; company < 20; company++) {
                placedPerCompany[company] = SharedUtils.sumPlaced(piece, company);
            }

            // Arrays.copyOf gives the view its own stock array, so later writes to piece.stock on
            // the loop thread do not reach the published frame.
            int[] stock = piece.stock;
            pieceItems.add(new PieceView(piece.id, piece.name, piece.cells.size(), placedPerCompany, pieceLinks, Arrays.copyOf(stock, stock.length), mask, piece.owner, centerX, centerY, piece.merged));
        }

        // Each pending signal entry packs a cell and a slot in its key and a direction and state
        // in its value. Example key 1234: cell 154, slot 2 into directionBits; value 9: direction
        // 1, state 2.
        Set pendingSet = world.pendingSignals.entrySet();
        Iterable pendingEntries = Lists.sortedWith((Iterable) pendingSet, new Ordering((byte) 4));
        ArrayList signalItems = new ArrayList(CollectionKt.collectionSizeOrDefault(pendingEntries, 10));
        for (Object item : pendingEntries) {
            Map.Entry entry = (Map.Entry) item;
            Integer combinedKey = (Integer) entry.getKey();
            Integer signalValue = (Integer) entry.getValue();
            int cellIdx = combinedKey.intValue() / 8;
            int bitDir = AppUtils.directionBits[combinedKey.intValue() % 8];
            int dir = signalValue.intValue() & 3;
            int signalState = signalValue.intValue() >> 2;
            boolean noPath;
            // For states other than 2 and 3, the flag is set when pendingDepots has an entry for
            // this cell and direction and airIndex gives that entry a value above 0. For states 2
            // and 3, it is set when depotIndex2 has no entry for the same key.
            if (signalState != 2 && signalState != 3) {
                Integer portIdx = (Integer) world.pendingDepots.get(FocusHelper.packKey(cellIdx, bitDir, 0));
                if (portIdx == null) {
                    noPath = false;
                } else {
                    Integer priorityVal = (Integer) world.airIndex.get(portIdx);
                    if ((priorityVal != null ? priorityVal.intValue() : 0) <= 0) {
                        noPath = false;
                    } else {
                        noPath = true;
                    }
                }
            } else if (world.depotIndex2.get(FocusHelper.packKey(cellIdx, bitDir, 0)) != null) {
                noPath = false;
            } else {
                noPath = true;
            }
            signalItems.add(new SignalView(noPath, cellIdx, bitDir, dir, signalValue.intValue() >> 2));
        }

        // Only train routes of kind 0 become segment views.
        ArrayList trainRoutes = Lists.toArrayList(world.trainIndex);
        ArrayList routes = new ArrayList();

        for (int i = 0; i < trainRoutes.size(); i++) {
            Object order = trainRoutes.get(i);
            if (((Route2) order).kind == 0) {
                routes.add(order);
            }
        }

        ArrayList routeItems = new ArrayList(CollectionKt.collectionSizeOrDefault(routes, 10));
        int routeCount = routes.size();

        for (int i = 0; i < routeCount; i++) {
            Route2 trainRoute = (Route2) routes.get(i);
            int fromCell = trainRoute.fromCell;
            int toCell = trainRoute.toCell;
            int routeId = trainRoute.id;
            boolean blocked = IntRangeFactory.isBlocked(world, trainRoute);
            routeItems.add(new SegmentView(fromCell, toCell, routeId, blocked));
        }

        // City views are rebuilt only when the world flags them, then cached on the world with the
        // flag cleared, so later frames reuse the same list.
        if (world.rebuildNeeded) {
            ArrayList names = world.cities;
            ArrayList cityEntries = new ArrayList(CollectionKt.collectionSizeOrDefault(names, 10));
            int namesCount = names.size();

            for (int i = 0; i < namesCount; i++) {
                NameEntry city = (NameEntry) names.get(i);
                int cityId = city.id;
                String cityName = city.name;
                int cityX = city.x;
                int cityY = city.y;
                int population = city.population;
                cityEntries.add(new CityView(cityX, cityY, population, cityName));
            }

            world.cityEntries = cityEntries;
            world.rebuildNeeded = false;
        }

        // Collects the ids of objects with a positive minHeight or cursor, encoded the same way as
        // the record ids in values, so a consumer can match them against the float records.
        HashSet minHeightIds = new HashSet();

        int stationTotal = stations.size();
        for (int i = 0; i < stationTotal; i++) {
            LayoutNodeInfo node = (LayoutNodeInfo) stations.get(i);
            Integer nodeId;
            if (node != null) {
                nodeId = node.id;
                if (node.minHeight <= 0) {
                    nodeId = null;
                }
            } else {
                nodeId = null;
            }

            if (nodeId != null) {
                minHeightIds.add(nodeId);
            }
        }

        Iterator villageIterator = villages.iterator();
        while (villageIterator.hasNext()) {
            ChunkState chunk = (ChunkState) villageIterator.next();
            if (chunk != null && chunk.cursor > 0) {
                minHeightIds.add(-((chunk.id + 1) * 256));
            }
        }

        Iterator tunnelCursorIterator = tunnels.iterator();
        while (tunnelCursorIterator.hasNext()) {
            Tunnel tunnel = (Tunnel) tunnelCursorIterator.next();
            if (tunnel != null && tunnel.cursor > 0) {
                minHeightIds.add(-((tunnel.id + 1) * 256 + 2));
            }
        }

        // The float list and this id set go together into one EventHolder.
        float[] packedValues = Lists.toFloatArray(values);
        EventHolder eventHolder = new EventHolder(packedValues, minHeightIds, (byte) 29);
        List cityEntries = world.cityEntries;
        ArrayList landmarks = world.landmarks;
        ArrayList ownLandmarks = new ArrayList();

        // Landmarks are filtered by the player id read at the top of this method.
        for (int i = 0; i < landmarks.size(); i++) {
            Object landmark = landmarks.get(i);
            if (((Landmark) landmark).ownerId == playerId) {
                ownLandmarks.add(landmark);
            }
        }

        List eventList = Lists.toList(world.events);
        // With no company at playerId the frame carries a null finance view.
        ActionState company = (ActionState) Lists.getOrNull(playerId, world.companies);
        FinanceView finance;
        if (company != null) {
            long balance = company.balance;
            long income = company.income;
            long periodStart = ComposeUtils.periodStart(world);
            long[] incomeHistory = company.incomeHistory;
            // The history arrays and every ledger row are copied so the view does not share arrays
            // with the company.
            long[] incomeCopy = Arrays.copyOf(incomeHistory, incomeHistory.length);
            long[] expenseHistory = company.expenseHistory;
            long[] expenseCopy = Arrays.copyOf(expenseHistory, expenseHistory.length);
            ArrayList ledger = company.ledger;
            ArrayList ledgerCopy = new ArrayList(CollectionKt.collectionSizeOrDefault(ledger, 10));
            int ledgerSize = ledger.size();

            for (int i = 0; i < ledgerSize; i++) {
                long[] row = (long[]) ledger.get(i);
                ledgerCopy.add(Arrays.copyOf(row, row.length));
            }

            int rating = company.rating;
            boolean bankrupt = company.bankrupt;
            int loans = company.loans;
            long loanAmount = company.loanAmount;
            finance = new FinanceView(balance, income, periodStart, incomeCopy, expenseCopy, ledgerCopy, rating, bankrupt, loans, loanAmount);
        } else {
            finance = null;
        }

        long elapsed = world.elapsedTicks;
        StatsSnapshot stats = Behaviors.buildStats(world);
        ArrayList allPieces = Lists.toArrayList(world.signals);
        ArrayList mergedPieces = new ArrayList();

        // Cells of every merged piece are flattened into one int array, in piece order.
        for (int i = 0; i < allPieces.size(); i++) {
            Object pieceItem = allPieces.get(i);
            if (((Piece) pieceItem).merged) {
                mergedPieces.add(pieceItem);
            }
        }

        ArrayList mergedCellList = new ArrayList();

        for (int i = 0; i < mergedPieces.size(); i++) {
            CollectionsUtil.addAllTo(mergedCellList, ((Piece) mergedPieces.get(i)).cells);
        }

        int[] mergedCells = Lists.toIntArray(mergedCellList);
        ArrayList zones = Lists.toArrayList(world.trackOrders);
        ArrayList zoneItems = new ArrayList(CollectionKt.collectionSizeOrDefault(zones, 10));

        for (int i = 0; i < zones.size(); i++) {
            Zone zone = (Zone) zones.get(i);
            boolean closed = zone.closed;
            int startCell = zone.startCell;
            int endCell = zone.endCell;
            int length = zone.length;
            int owner = zone.owner;
            int kind = zone.kind;
            int progress = zone.progress;
            zoneItems.add(new ZoneView(startCell, endCell, length, owner, kind, progress, closed));
        }

        int[] lockedIds = Lists.toIntArray(world.lockedIds);
        int[] closedCells = Lists.toIntArray(world.closedCells);
        ArrayList chunkList = Lists.toArrayList(villages);
        ArrayList chunkItems = new ArrayList(CollectionKt.collectionSizeOrDefault(chunkList, 10));

        for (int i = 0; i < chunkList.size(); i++) {
            ChunkState chunk = (ChunkState) chunkList.get(i);
            // The cargo shown is the chunk's limit if its state lists that type, else the first
            // listed type, else -1; with -1 the allocated and cargo amounts are 0.
            int[] cargoTypes = chunk.getState().cargoTypes;
            int cargo = chunk.limit;
            if (!Bits.contains(cargoTypes, cargo)) {
                Integer firstCargo = Bits.firstOrNull(chunk.getState().cargoTypes);
                if (firstCargo != null) {
                    cargo = firstCargo;
                } else {
                    cargo = -1;
                }
            }

            int chunkId = chunk.id;
            String chunkName = chunk.name;
            int stateIndex = chunk.stateIndex;
            int level = chunk.level;
            boolean active = chunk.active;
            boolean ready = chunk.ready;
            boolean paused = chunk.paused;
            int[] queue = Lists.toIntArray(chunk.queue);
            int order = chunk.order;
            int heading = chunk.offset / 16 * 2700 / 4096;
            boolean hasWidth = chunk.width > 0;
            boolean recent;
            if (chunk.ready && !chunk.active && chunk.started > world.elapsedTicks) {
                recent = true;
            } else {
                recent = false;
            }

            int allocated = cargo >= 0 ? SharedUtils.sumAllocatedSize(chunk, cargo) : 0;
            int cargoAmount = cargo >= 0 ? chunk.getCargoAt(cargo) : 0;
            long timestamp = chunk.timestamp;
            long deadline = chunk.deadline;
            // A negative age is clamped to 0 before dividing; 730 gives 2 years, 729 gives 1.
            int ageDays = world.currentWeek() - chunk.score;
            if (ageDays < 0) {
                ageDays = 0;
            }

            int ageYears = ageDays / 365;
            int capacity = chunk.capacity / 100;
            // ranked excludes flagged chunks even when rank is positive.
            boolean ranked = chunk.rank > 0 && !chunk.flagged;
            boolean flagged = chunk.flagged;
            boolean visible = chunk.visible;
            boolean dirty = chunk.dirty;
            int retries = chunk.retries;
            boolean locked = chunk.locked;
            long value = ComposeUtils.priceOf(world, chunk.getState().modelId) - Behaviors.depreciationOf(world, chunk);
            int slot = chunk.slot;
            boolean hasCursor = chunk.cursor > 0;

            Integer linked;
            int linkedTile;
            // A linked tile is looked up only for chunks with positive width that are not active,
            // keyed by the tile index from height >>> 4; otherwise it is -1.
            if (chunk.width > 0 && !chunk.active && (linked = (Integer) world.tileLinks.get(chunk.height >>> 4)) != null) {
                linkedTile = linked;
            } else {
                linkedTile = -1;
            }

            chunkItems.add(new ChunkView(chunkId, chunkName, stateIndex, level, active, ready, paused, queue, order, heading, hasWidth, recent, cargo, allocated, cargoAmount, timestamp, deadline, ageYears, capacity, ranked, flagged, visible, dirty, retries, locked, value, slot, linkedTile, hasCursor));
        }

        ArrayList routeList = Lists.toArrayList(world.routes);
        ArrayList models = new ArrayList(CollectionKt.collectionSizeOrDefault(routeList, 10));
        int routeTotal = routeList.size();

        for (int i = 0; i < routeTotal; i++) {
            RouteModel route = (RouteModel) routeList.get(i);
            int[] cargoTypes = route.getDepot().cargoTypes;
            int cargo = route.destinationId;
            if (!Bits.contains(cargoTypes, cargo)) {
                Integer firstCargo = Bits.firstOrNull(route.getDepot().cargoTypes);
                if (firstCargo != null) {
                    cargo = firstCargo;
                } else {
                    cargo = -1;
                }
            }

            int[] routeIds = route.routeIds;
            boolean recent;
            // recent needs a route that is not enabled, is selected, has no routeIds and has a
            // lastTick still ahead of elapsedTicks; demanded also needs a positive demand byte for
            // the route's region.
            if (!route.enabled && route.selected && routeIds == null && route.lastTick > world.elapsedTicks) {
                recent = true;
            } else {
                recent = false;
            }

            int routeId = route.getId();
            String label = route.label;
            int depotId = route.depotId;
            int speed = route.speed;
            boolean enabled = route.enabled;
            boolean selected = route.selected;
            boolean empty = route.empty;
            int[] history = Lists.toIntArray(route.getHistory());
            int order = route.getOrder();
            int heading = route.stopIndex / 16 * 2700 / 4096;
            boolean hasLine = route.lineCount > 0;
            int allocated = cargo >= 0 ? SharedUtils.sumAllocatedSize(route, cargo) : 0;
            int cargoAmount = cargo >= 0 ? route.getCargoAt(cargo) : 0;
            long timestamp = route.getTimestamp();
            long startTime = route.startTime;
            int ageYears = IntRangeFactory.atLeast(world.currentWeek() - route.maxLoad, 0) / 365;
            int speedLimit = route.speedLimit / 100;
            boolean hasOffset = route.offset > 0;
            boolean active = route.active;
            boolean reversed = route.reversed;
            long value = ComposeUtils.priceOf(world, route.getDepot().modelId) - IntRangeFactory.depreciation(world, route.getDepot().modelId, route.maxLoad, route.getDepot().capacity);
            boolean demanded = recent && (world.regionTracker.demand[IntRangeFactory.regionOf(world, route)] & 0xff) > 0;
            // highLevel holds for single-line routes once the region tracker's level reaches 60.
            boolean highLevel = route.lineCount == 1 && world.regionTracker.level >= 60;
            int load = route.getLoad();

            int pieceId;
            // For a route with lines that is not enabled, the piece id is the first non-null,
            // non-merged signal piece whose regions include this route's region; the scan stops at
            // the first match, and no match gives -1.
            if (route.lineCount > 0 && !route.enabled) {
                int region = IntRangeFactory.regionOf(world, route);
                ArrayList signals = world.signals;
                int signalCount = signals.size();
                int s = 0;
                Object found;
                Piece candidate;
                do {
                    if (s >= signalCount) {
                        found = null;
                        break;
                    }
                    found = signals.get(s);
                    s++;
                    candidate = (Piece) found;
                } while (candidate == null || candidate.merged || !IntRangeFactory.regionsOf(world, candidate.id).contains(region));

                Piece match = (Piece) found;
                Integer matchId;
                if (match != null) {
                    matchId = match.id;
                } else {
                    matchId = null;
                }

                if (matchId != null) {
                    pieceId = matchId;
                } else {
                    pieceId = -1;
                }
            } else {
                pieceId = -1;
            }

            models.add(new RouteView(routeId, label, depotId, speed, enabled, selected, empty, history, order, heading, hasLine, recent, cargo, allocated, cargoAmount, timestamp, startTime, ageYears, speedLimit, hasOffset, active, reversed, value, demanded, highLevel, load, pieceId));
        }

        ArrayList tunnelList = Lists.toArrayList(tunnels);
        ArrayList items = new ArrayList(CollectionKt.collectionSizeOrDefault(tunnelList, 10));
        int tunnelTotal = tunnelList.size();

        for (int i = 0; i < tunnelTotal; i++) {
            Tunnel tunnel = (Tunnel) tunnelList.get(i);
            int[] cargoTypes = tunnel.getDepot().cargoTypes;
            int cargo = tunnel.destinationId;
            if (!Bits.contains(cargoTypes, cargo)) {
                Integer firstCargo = Bits.firstOrNull(tunnel.getDepot().cargoTypes);
                if (firstCargo != null) {
                    cargo = firstCargo;
                } else {
                    cargo = -1;
                }
            }

            TileRule road;
            // A negative roadIndex means no road, so a description is computed only for mode 3
            // tunnels that have a road.
            if (tunnel.roadIndex() >= 0) {
                road = ProfileUtils.roadAt(world, tunnel.roadIndex());
            } else {
                road = null;
            }

            int tunnelId = tunnel.getId();
            String label = tunnel.label;
            int depotId = tunnel.depotId;
            int speed = tunnel.speed;
            boolean enabled = tunnel.enabled;
            boolean selected = tunnel.selected;
            boolean empty = tunnel.empty;
            int[] history = Lists.toIntArray(tunnel.getHistory());
            int order = tunnel.getOrder();
            int heading = tunnel.stopIndex / 16 * 2700 / 4096;
            int mode = tunnel.mode;
            boolean hasLine = tunnel.lineCount > 0;
            int allocated = cargo >= 0 ? SharedUtils.sumAllocatedSize(tunnel, cargo) : 0;
            int cargoAmount = cargo >= 0 ? tunnel.getCargoAt(cargo) : 0;
            long timestamp = tunnel.getTimestamp();
            long startTime = tunnel.startTime;
            int ageYears = IntRangeFactory.atLeast(world.currentWeek() - tunnel.maxLoad, 0) / 365;
            int speedLimit = tunnel.speedLimit / 100;
            boolean hasOffset = tunnel.offset > 0;
            boolean active = tunnel.active;
            long value = ComposeUtils.priceOf(world, tunnel.getDepot().modelId) - IntRangeFactory.depreciation(world, tunnel.getDepot().modelId, tunnel.maxLoad, tunnel.getDepot().capacity);
            int waitTicks = tunnel.waitTicks;
            boolean waiting = tunnel.waiting;
            String description = tunnel.mode == 3 && road != null ? ProfileUtils.describeRoute(world, tunnel, road) : null;
            int load = tunnel.getLoad();
            boolean hasCursor = tunnel.cursor > 0;
            int roadOwner;
            // Only mode 0 tunnels that are not enabled report a road owner, taken from the road at
            // targetRoad; a missing road gives -1.
            if (tunnel.mode == 0 && !tunnel.enabled) {
                ArrayList roads = world.roads;
                TileRule target = (TileRule) Lists.getOrNull(tunnel.targetRoad, roads);
                if (target != null) {
                    roadOwner = target.ownerId;
                } else {
                    roadOwner = -1;
                }
            } else {
                roadOwner = -1;
            }

            items.add(new TunnelView(tunnelId, label, depotId, speed, enabled, selected, empty, history, order, heading, mode, hasLine, cargo, allocated, cargoAmount, timestamp, startTime, ageYears, speedLimit, hasOffset, active, value, waitTicks, waiting, description, load, roadOwner, hasCursor));
        }

        ArrayList roadList = Lists.toArrayList(world.roads);
        ArrayList roadItems = new ArrayList(CollectionKt.collectionSizeOrDefault(roadList, 10));
        int roadTotal = roadList.size();

        for (int i = 0; i < roadTotal; i++) {
            TileRule road = (TileRule) roadList.get(i);
            int roadId = road.id;
            int ownerId = road.ownerId;
            int startCell = road.startCell;
            int endCell = road.endCell;
            int length = road.length;
            // Both refresh calls run before cost is read, path first, so the view gets the cost as
            // it stands after the path refresh.
            road.refreshPath();
            road.refreshCost();
            int cost = road.cost;
            int level = road.level;
            boolean built = road.built;
            boolean blocked = road.blocked;
            roadItems.add(new RoadView(roadId, ownerId, startCell, endCell, length, cost, level, built, blocked));
        }

        Set bridgeKeys = world.bridgeCodes.keySet();
        // Bridge ids are the keys of bridgeCodes in sorted order.
        int[] bridgeIds = Lists.toIntArray(Lists.sorted((Iterable) bridgeKeys));
        ArrayList companies = world.companies;
        ArrayList companyLabels = new ArrayList(CollectionKt.collectionSizeOrDefault(companies, 10));
        int companyCount = companies.size();

        for (int i = 0; i < companyCount; i++) {
            companyLabels.add(((ActionState) companies.get(i)).label);
        }

        // Extras are computed only when requested; otherwise an empty array keeps the field
        // non-null.
        int[] extras = includeExtras ? Behaviors.debugCells(world) : new int[0];
        int[] highlighted = Behaviors.highlightedCells(world);
        // The new frame is published in one volatile write, replacing the whole frame at once.
        this.current = new Alignment(eventHolder, stationItems, pieceItems, signalItems, routeItems, cityEntries, ownLandmarks, eventList, finance, elapsed, stats, mergedCells, zoneItems, lockedIds, closedCells, chunkItems, models, items, roadItems, bridgeIds, companyLabels, extras, highlighted);
        // These stamp fields are written after current, from the connection's world.
        this.lastNanos = System.nanoTime();
        this.startTime = connection.world.elapsedTicks;
        this.currentFrame = connection.world.currentStep();
        ArrayList currentCompanies = connection.world.companies;
        ActionState own = (ActionState) Lists.getOrNull(this.playerId, currentCompanies);
        // 0 when the player has no company at that index.
        this.lastStamp = own != null ? own.balance : 0L;
    }
}
