/*
 * Cases of ActionDispatcher.invoke whose kinds nothing in the program makes yet and whose classes
 * are still missing (font frames, canvas handlers, the SVG vector builder, socket queues, node
 * state, layout bindings, the recomposer's shutdown state, text sessions, bounds and transforms),
 * with the constructor that makes kind 11, moved here unchanged so ActionDispatcher can build.
 * Kind 7 (the shared stream's disposable effect) is made only in KeyHintsKt.focusableKeyInput,
 * which nothing calls, and needs the missing Source and Event. Each case moves back into
 * ActionDispatcher.invoke once its classes exist.
 */
package unnamed;

import android.view.MotionEvent;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CancellationException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

final class ActionDispatcherRest {
    private ActionDispatcherRest() {
    }

    /**
     * Always selects case 11, which clears the owner when invoked.
     */
    static ActionDispatcher create(Owner2 owner, Params cond) {
        return new ActionDispatcher(owner, (byte) 11);
    }

    /**
     * The references of ActionDispatcher.invokeReference that only the older network host makes:
     * InterchangeHost (created only by PackArchiveCoroutine, which stays out; it has no connected
     * method yet) and BroadcastHandler (stays out). They move back once InterchangeHost builds.
     */
    static Object invokeReference(Object target, String method, Object arg) {
        switch (method) {
            case "broadcast":
                ((InterchangeHost) target).broadcast((ChatMessage) arg);
                return UnitValue.INSTANCE;
            case "connected":
                ((InterchangeHost) target).connected((Connection) arg);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("No method " + method + " to call");
        }
    }

    /**
     * The moved cases of ActionDispatcher.invoke, on its target and id.
     */
    static Object invoke(Object target, byte id, Object arg) throws Exception {
        return switch (id) {
                case 0 -> {

                    Mapper mapper = (Mapper) target;
                    Frame weight = (Frame) arg;
                    // Rebuilds the frame with its first field set to null and the rest copied,
                    // then returns only the mapped result.
                    yield mapper.map(
                        new Frame(null, weight.fontWeight, weight.fontStyle, weight.fontSynthesis, weight.cacheKey)
                    ).result;
                }
                case 2 -> {
                    Handler2 renderer = (Handler2) target;
                    DrawScope scope = (DrawScope) arg;
                    Canvas2 androidCanvas = scope.getCanvasContext().toCanvas();
                    ComposeFunction callback = renderer.callback;
                    // The canvas is fetched even when no callback is set. Without a callback the
                    // case does nothing further.
                    if (callback != null) {
                        DrawEvent metrics = (DrawEvent) scope.getCanvasContext().event;
                        callback.invoke(androidCanvas, metrics);
                    }
                    yield UnitValue.INSTANCE;
                }
                case 3 -> {
                    Processor proc = (Processor) target;
                    Message projectile = (Message) arg;
                    // The processor handles the message first, and the chained next command then
                    // gets the same message.
                    proc.dispatch(projectile);
                    Command callback = proc.next;
                    if (callback != null) {
                        callback.invoke(projectile);
                    }
                    yield UnitValue.INSTANCE;
                }
                case 4 -> {
                    Density context = (Density) target;
                    byte[] svgBytes = (byte[]) arg;
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    // The attribute lookups below read namespaced attributes, which need a
                    // namespace-aware parser.
                    dbf.setNamespaceAware(true);
                    DocumentBuilder builder = dbf.newDocumentBuilder();
                    ByteArrayInputStream byteStream = new ByteArrayInputStream(svgBytes);
                    // Malformed bytes make parse throw, and the catch below passes that exception
                    // on unchanged.
                    org.w3c.dom.Document doc = builder.parse(new InputSource(byteStream));
                    Element svgRoot = doc.getDocumentElement();
                    DomElementHolder root = new DomElementHolder(svgRoot);
                    context.getClass();

                    MultiStore store = new MultiStore((byte) 5);

                    String wAttr = GameUtil2.getAndroidAttribute(root, "width");
                    float defaultWidth = FocusSearchUtils.parseDimension(wAttr, context);

                    String hAttr = GameUtil2.getAndroidAttribute(root, "height");
                    float defaultHeight = FocusSearchUtils.parseDimension(hAttr, context);

                    String vpWAttr = GameUtil2.getAndroidAttribute(root, "viewportWidth");
                    // A missing viewport size becomes 0. A present but non-numeric value throws
                    // NumberFormatException.
                    float viewportWidth = vpWAttr != null ? Float.parseFloat(vpWAttr) : 0.0f;

                    String vpHAttr = GameUtil2.getAndroidAttribute(root, "viewportHeight");
                    float viewportHeight = vpHAttr != null ? Float.parseFloat(vpHAttr) : 0.0f;

                    String mirrorAttr = GameUtil2.getAndroidAttribute(root, "autoMirrored");
                    // Only the exact string "true" turns mirroring on. Absent or other values
                    // leave it off.
                    boolean autoMirrored = ComposeUtils3.objectsEqual(mirrorAttr, "true");

                    VectorBuilder builder2 = new VectorBuilder(
                        defaultWidth, defaultHeight, viewportWidth, viewportHeight,
                        0, 0, autoMirrored, 97
                    );

                    GameUtil2.parseVectorChildren(root, builder2, store);
                    Vector vector = builder2.build();

                    yield new Painter2(vector);
                }
                case 5 -> {
                    Connection connection = (Connection) target;
                    Socket2 player = (Socket2) arg;
                    // The connector is closed and detached first, so a repeated call for the same
                    // player does not close it again.
                    Connector connHandler = player.connector;
                    if (connHandler != null) {
                        connHandler.closeConnection();
                        player.connector = null;
                    }


                    MutableVector playerQueue = connection.sockets;
                    int idx = -1;
                    Object[] queueData = playerQueue.items;
                    // Only the first entry equal to the player is removed. Duplicates stay queued.
                    for (int index = 0, size = playerQueue.size; index <
                        size; index++) {
                        if (ComposeUtils3.objectsEqual((SocketEntry) queueData[index], player)) {
                            idx = index;
                            break;
                        }
                    }


                    if (idx >= 0) {
                        playerQueue.removeAt(idx);
                    }
                    // The callback runs whenever the queue ends up empty, even if the player was
                    // never in it.
                    if (playerQueue.size == 0) {
                        connection.callback.run();
                    }
                    yield UnitValue.INSTANCE;
                }
                case 6 -> {
                    Node2 branch = (Node2) target;
                    ValueSupplier stateSrc = (ValueSupplier) arg;
                    branch.state = ((Node2) stateSrc).pendingState;
                    // Always false, whatever state was copied.
                    yield Boolean.FALSE;
                }
                case 7 -> {
                    Source ws = (Source) target;
                    Event factory = (Event) arg;
                    // Each call replaces the shared stream before handing back its cleanup task.
                    ByteStream stream = SharedState.instance = new ByteStream(factory, ws);
                    yield new CleanupTask(stream, (byte) 6);
                }
                case 8 -> {
                    Setting entry = (Setting) target;
                    SettingsEntry store = (SettingsEntry) arg;
                    SettingsWriter.apply(store, entry.enabled);
                    yield UnitValue.INSTANCE;
                }
                case 10 -> {
                    LayoutBinding poolRef = (LayoutBinding) target;
                    Event poolEvent = (Event) arg;
                    yield new CleanupTask(poolRef, (byte) 10);
                }

                case 11 -> {
                    Owner2 owner = (Owner2) target;
                    Throwable exception = (Throwable) arg;
                    // The owner is cleared for any throwable, null included.
                    owner.set(null);
                    yield UnitValue.INSTANCE;
                }
                case 12 -> {
                    Endpoint self = (Endpoint) target;
                    EndpointPair nodes = (EndpointPair) arg;
                    Endpoint targetNode = nodes.second;

                    // This is an identity comparison, so an equal but distinct endpoint gives
                    // false.
                    yield targetNode == self;
                }
                case 13 -> {
                    Listener listener = (Listener) target;
                    KeyEventMatcher matcher = (KeyEventMatcher) arg;
                    listener.accept(matcher);
                    // Always true once the listener has taken the matcher.
                    yield Boolean.TRUE;
                }
                case 14 -> {
                    Cell currentCell = (Cell) target;
                    Cell other = (Cell) arg;

                    // True only for a different instance carrying the same id. The cell itself
                    // gives false.
                    yield other != currentCell && other.id() == currentCell.id();
                }
                case 15 -> {
                    Clock ctx = (Clock) target;
                    Event event = (Event) arg;
                    yield new CleanupTask(ctx, (byte) 12);
                }
                case 16 -> {
                    Touch touch = (Touch) target;
                    MotionEvent motionEvent = (MotionEvent) arg;
                    ((TouchHandler) touch.handler()).handle(motionEvent);
                    yield UnitValue.INSTANCE;
                }
                case 18 -> {
                    ComposeContainer container = (ComposeContainer) target;
                    container.dispatch(arg);
                    yield UnitValue.INSTANCE;
                }
                case 19 -> {
                    Recomposer recomposer = (Recomposer) target;
                    Throwable cause = (Throwable) arg;
                    // The cancellation carries the incoming throwable as its cause.
                    CancellationException exception = new CancellationException("Recomposer effect job completed");
                    exception.initCause(cause);
                    // All state changes below happen while holding stateLock. With a pending job
                    // the state becomes ShuttingDown and the job is cancelled. With none, the
                    // cancellation is recorded and the state goes straight to ShutDown.
                    synchronized (recomposer.stateLock) {
                        ActiveTicket pendingJob = recomposer.ticket;
                        if (pendingJob != null) {
                            StateHolder stateFlow = recomposer.stateHolder;
                            RecomposerState newState = RecomposerState.ShuttingDown;
                            stateFlow.getClass();


                            stateFlow.update(null, newState);
                            pendingJob.cancel(exception);
                            recomposer.pendingTicket = null;

                            pendingJob.onComplete(new DispatchFunction2(recomposer, cause, (byte) 0));
                        } else {
                            recomposer.lastCancellation = exception;

                            StateHolder stateFlow = recomposer.stateHolder;
                            RecomposerState newState = RecomposerState.ShutDown;
                            stateFlow.getClass();


                            stateFlow.update(null, newState);
                        }
                    }
                    yield UnitValue.INSTANCE;
                }
                case 20 -> {
                    Connector connector = (Connector) target;
                    Signal signal = (Signal) arg;
                    connector.accept(signal);
                    yield UnitValue.INSTANCE;
                }
                case 24 -> {
                    Density2 density = (Density2) target;
                    Duration2 duration = (Duration2) arg;

                    long durationMillis = density.compute(density.base, duration.value, density.factor);
                    yield new Duration2(durationMillis);
                }
                case 25 -> {
                    Controller controller = (Controller) target;
                    Pointer pointer = (Pointer) arg;

                    long time = pointer.timestamp;
                    Session session = (Session) controller.session;

                    boolean didThings = false;
                    // Dispatch needs an active session, non-empty latest text and a viewport with
                    // a known size. The pointer is consumed only then.
                    if (session.isActive() && session.latest().entry.text.length() != 0) {
                        ViewportState viewport = session.viewport;
                        if (viewport != null && viewport.getLastSize() != null) {
                            controller.dispatch(session.latest(), time, false, LayoutArrangement.SPACING_DP_TWO);
                            didThings = true;
                        }
                    }
                    if (didThings) {
                        pointer.consume();
                    }
                    yield UnitValue.INSTANCE;
                }
                case 26 -> {
                    RenderState renderState = (RenderState) target;
                    SettingsEntry store = (SettingsEntry) arg;
                    SettingsWriter.applyValue(store, renderState.value);
                    yield UnitValue.INSTANCE;
                }
                case 28 -> {
                    BoundsHolder holder = (BoundsHolder) target;
                    Point point = (Point) arg;

                    // Matches only a point equal to bounds[0], bounds[1].
                    yield point.x == holder.bounds[0] && point.y == holder.bounds[1];
                }
                // Any id not listed above lands here.
                default -> {
                    Transform transform = (Transform) target;
                    Drawer drawScopeContext = (Drawer) arg;

                    // Stroke width is three times the current scale, so scale 2 gives 6.
                    drawScopeContext.setStrokeWidth(drawScopeContext.scale.value() * 3.0f);

                    drawScopeContext.setX(transform.x);
                    drawScopeContext.setY(transform.y);
                    drawScopeContext.setScaleX(transform.scaleX);
                    drawScopeContext.setScaleY(transform.scaleY);

                    yield UnitValue.INSTANCE;
                }
        };
    }
}
