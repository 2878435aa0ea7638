package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import java.util.HashSet;

/**
 * The first commit's ByteStream actions whose kinds nothing in the build creates and whose classes
 * exist nowhere yet (a view-attach launcher, pending registry tasks, car curves, window metrics of a
 * view, configuration deltas, scanline buffers, resource handles, the input-view and layout-tree
 * focus sessions, node sets and slots, nested fling scopes, font scales) and the default that
 * unwraps a Wrapper. They stay here unchanged; each moves back once its classes exist.
 */
public final class ByteStreamRest {

    private ByteStreamRest() {
    }

    public static Object invoke(byte kind, Object payload) {
        UnitValue unit = UnitValue.INSTANCE;
        Object held = payload;
        switch (kind) {
            case 0:
                DirectionTables.cancelScope(((ViewAttachLauncher) held).coroutineScope, null);
                return unit;
            case 1:
                Registry.process((PendingTask) held);
                return unit;
            case 5:
                ((ModifierNode) held).target.getClass();
                throw new ClassCastException();
            case 6:
                return (Tag) held;
            case 8: {
                // A missing world is logged and null is returned; no exception is thrown.
                WorldMap worldMap = ((CarCurveHolder) held).world;
                if (worldMap == null) {
                    String text = "CarCurves used outside using()";
                    Logger.error(text);
                    return null;
                }
                return worldMap;
            }
            case 10: {
                final ViewWrapper viewWrapper = (ViewWrapper) held;
                boolean same = PackedSize.sameValue(0L, 0L);
                View view = viewWrapper.view;
                if (same) {
                    Context context = view.getContext();
                    // Walk the wrapper chain to the hosting Activity, InputMethodService or Application.
                    Context host = null;
                    Context next = context;
                    while (next instanceof ContextWrapper) {
                        if (next instanceof Activity || next instanceof InputMethodService
                                || next instanceof Application) {
                            host = next;
                            break;
                        }
                        ContextWrapper wrapper = (ContextWrapper) next;
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                        next = wrapper.getBaseContext();
                    }
                    // Window metrics are used only when a hosting context was found; otherwise the
                    // size comes from the resource configuration below.
                    if (host != null) {
                        PlatformHolder.INSTANCE.getClass();
                        PlatformFactory factory = PlatformFactory.INSTANCE;
                        MetricsConfig config = PlatformFactory.config;
                        config.getClass();
                        int sdk = Build.VERSION.SDK_INT;
                        // The calculator is chosen by API level: 34 and up, then 30 and up, else
                        // LayoutArrangement.EMPTY.
                        WindowMetricsResult metrics = (sdk >= 34 ? WindowCalculator34.instance
                                : sdk >= 30 ? WindowCalculator30.contextInstance
                                : LayoutArrangement.EMPTY).computeMetrics(host, config.provider);
                        int width = metrics.getBounds().width();
                        // Packs width into the high 32 bits and height into the low 32 bits, e.g.
                        // 1080 x 2400 gives (1080L << 32) | 2400. The mask stops a negative height
                        // from sign-extending over the width bits.
                        long size = 0xffffffffL & metrics.getBounds().height() | (long) width << 32;
                        long dpSize = PackedValues.of(host).toDpSize(ChunkEncoder.toSize(size));
                        return new SizePair(size, dpSize);
                    }
                    Configuration configuration = context.getResources().getConfiguration();
                    DensityConverter density = PackedValues.of(context);
                    long dpSize = DimensionPacking.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                    long pxSize = density.toPxSize(dpSize);
                    // pxSize holds two float bit patterns. Each is turned back into a float and
                    // then truncated to int, e.g. 1079.6f becomes 1079.
                    int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                    long size = 0xffffffffL & (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL))
                            | (long) width << 32;
                    return new SizePair(size, dpSize);
                }
                long dpSize = PackedValues.of(view.getContext()).toDpSize(ChunkEncoder.toSize(0L));
                return new SizePair(0L, dpSize);
            }
            case 11:
                return ((ViewportState) held).getLastSize();
            case 12:
                return new DeltaWithScale((Configuration2) held, 0.0f);
            case 13:
                return ((ScanlineBuffer) held).buffer;
            case 14:
                ((ResourceHandle) held).close();
                return unit;
            case 19: {
                Context context = ((View) ((InputViewHolder) held).owner).getContext();
                Object inputService = context.getSystemService("input_method");
                inputService.getClass();
                return (InputMethodManager) inputService;
            }
            case 21: {
                FocusState focusState = ((LayoutTreeNode) held).state;
                // The owner is invalidated whether or not a session exists; the session is only
                // marked active when present.
                focusState.owner.invalidated = true;
                FocusSession focusSession = focusState.session;
                if (focusSession != null) {
                    focusSession.active = true;
                }
                return unit;
            }
            case 22: {
                SideState state = (SideState) held;
                // The disposer runs only while the side value is false, and only if one is set.
                if (!((Boolean) state.side.getValue()).booleanValue()) {
                    Disposer disposer = state.wildcardChar;
                    if (disposer != null) {
                        disposer.dispose();
                    }
                }
                return unit;
            }
            case 23: {
                InputTarget composer = (InputTarget) held;
                return new BaseInputConnection(composer.view, false);
            }
            case 24: {
                ValuesStore store = (ValuesStore) ((ComposerHolder) held).composer.store;
                // A disposed store is skipped. Otherwise a second entry is reported through
                // Checks.fail, and the store is activated before entered is set.
                if (!store.disposed) {
                    if (store.entered) {
                        Checks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.activate();
                    store.entered = true;
                }
                return unit;
            }
            case 25: {
                NodeSet nodeSet = (NodeSet) held;
                // Cleared first, so the node set counts as clean once both lists are processed.
                nodeSet.dirty = false;
                HashSet<ModifierNode> hashSet = new HashSet<>();
                ItemVector primaryNodes = nodeSet.primaryNodes;
                if (primaryNodes != null) {
                    Object[] items = primaryNodes.items;
                    int size = primaryNodes.size;
                    for (int i = 0; i < size; i++) {
                        LayoutTreeNode treeNode = (LayoutTreeNode) items[i];
                        // Values are paired with nodes by index, so primaryValues must stay in
                        // step with primaryNodes.
                        ItemVector primaryValues = nodeSet.primaryValues;
                        if (primaryValues == null) {
                            primaryValues = new ItemVector();
                            nodeSet.primaryValues = primaryValues;
                        }
                        NodeSlot slot = (NodeSlot) primaryValues.get(i);
                        BaseModifierNode node = treeNode.owner.node;
                        // Only attached nodes are added; detached ones are dropped when the list
                        // is cleared.
                        if (node.attached) {
                            NodeSet.add(node, slot);
                        }
                    }
                    // Both lists are emptied after the pass, so each queued node is handled at
                    // most once.
                    primaryNodes.clear();
                    ItemVector primaryValues = nodeSet.primaryValues;
                    if (primaryValues != null) {
                        primaryValues.clear();
                    }
                }
                ItemVector secondaryNodes = nodeSet.secondaryNodes;
                if (secondaryNodes != null) {
                    Object[] items = secondaryNodes.items;
                    int size = secondaryNodes.size;
                    for (int i = 0; i < size; i++) {
                        ModifierNode modifierNode = (ModifierNode) items[i];
                        ItemVector secondaryValues = nodeSet.secondaryValues;
                        if (secondaryValues == null) {
                            secondaryValues = new ItemVector();
                            nodeSet.secondaryValues = secondaryValues;
                        }
                        // Same index pairing as the primary lists, between secondaryValues and
                        // secondaryNodes.
                        NodeSlot slot = (NodeSlot) secondaryValues.get(i);
                        if (modifierNode.attached) {
                            NodeSet.add(modifierNode, slot);
                        }
                    }
                    secondaryNodes.clear();
                    ItemVector secondaryValues = nodeSet.secondaryValues;
                    if (secondaryValues != null) {
                        secondaryValues.clear();
                    }
                }
                for (ModifierNode entry : hashSet) {
                    entry.release();
                }
                return unit;
            }
            case 26:
                return ((NestedFlingDispatcher) held).nestedScope;
            case 27:
                return ((Holder) held).get();
            case 28: {
                float scale = ((FontScale) held).getScale();
                return new DimensionsHolder(Interpolation.lerp(24.0f, 16.0f, scale));
            }
            default:
                return Wrapper.unwrap((Wrapper) held);
        }
    }
}
