/*
 * A single Command class holding several callbacks, chosen by kind, each reading payload, height
 * and extra as different types. Kind 0 places measurables at given x positions, centred
 * vertically. Kind 1 builds a GLSurfaceView for a map. Kind 2 prunes stale scope observations from
 * a slot map. Kind 3 places scrolled content. Any other kind places content offset by a sizer's
 * scroll. The two constructors differ only in parameter order.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;

public final class ActionDispatcher2 implements Command {
    /**
     * Read by kind as a measurable list, a DrawState, a ScopeUpdate, a ScrollLayout or an
     * ItemState.
     */
    public final Object payload;
    /**
     * Read by kind as the available height, a map style resource id, an anchor id, the maximum
     * scroll, or a height.
     */
    public final int height;
    public final Object extra;

    public ActionDispatcher2(Object payload, int height, Object extra, byte flag) {
        this.kind = flag;
        this.payload = payload;
        this.height = height;
        this.extra = extra;
    }

    /**
     * Selects the branch of invoke; any value other than 0 to 3 takes the default branch.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) arg;
                ArrayList<Measurable> measurables = (ArrayList<Measurable>) payload;
                int[] points = (int[]) extra;
                int availableHeight = height;

                int index = 0;
                for (Measurable measurable : measurables) {
                    // An index that wraps below zero is reported through
                    // CollectionChecks.throwIndexOverflow; the throw null after it ends the branch
                    // abruptly either way.
                    if (index < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    // points gives each measurable's x. The y value centres it, so height 100 and
                    // posY 40 give y = 30.
                    DrawScope.place(drawScope, measurable, points[index++], (availableHeight - measurable.posY) / 2);
                }

                return UnitValue.INSTANCE;
            }
            case 1: {
                Context context = (Context) arg;
                DrawState drawState = (DrawState) payload;
                int mapStyleJsonRes = height;
                GLSurfaceView[] result = (GLSurfaceView[]) extra;

                GLSurfaceView glSurfaceView = new GLSurfaceView(context);
                // Requests an OpenGL ES 3 context with 8 bits each for RGBA, a 16-bit depth buffer
                // and no stencil, and keeps the context across pause.
                glSurfaceView.setEGLContextClientVersion(3);
                glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
                glSurfaceView.setPreserveEGLContextOnPause(true);
                MapGlState mapGlState = new MapGlState(drawState, mapStyleJsonRes);
                glSurfaceView.setRenderer(new MapGlRenderer(mapGlState));
                // Mode 0 is RENDERMODE_WHEN_DIRTY, so frames are drawn only when a render is
                // requested.
                glSurfaceView.setRenderMode(0);
                // The tag keeps the MapGlState reachable from the view, and result[0] hands the
                // view to the caller as well as returning it.
                glSurfaceView.setTag(mapGlState);
                drawState.surfaceHandle = new SwitchTaskDispatcher(glSurfaceView, (byte)17);
                result[0] = glSurfaceView;

                return glSurfaceView;
            }
            case 2: {
                ScopeUpdate scope = (ScopeUpdate) payload;
                int anchor = height;
                SlotMap pending = (SlotMap) extra;
                Object wrapper;
                wrapper = arg;

                // Runs only when the scope id equals anchor, pending equals the scope's key, and
                // arg is a ComposeContainer.
                if (scope.id == anchor && ColorKt.objectsEqual(pending, scope.key) &&
                        wrapper instanceof ComposeContainer) {
                    // Each control long packs 8 one-byte slot markers, and a marker below 128
                    // marks a full slot.
                    long[] ctrl = pending.control;
                    int limit = ctrl.length - 2;
                    if (limit >= 0) {
                        int intUnsignedLt = 0;
                        while (true) {
                            long group = ctrl[intUnsignedLt];

                            // A group is scanned unless every byte has its high bit set and its
                            // lowest bit clear, which means it holds no full slot.
                            if (((~group << 7) & group & 0x8080808080808080L) != 0x8080808080808080L) {
                                int size = 8;
                                // This gives 8 for every group before the one at index limit and 7
                                // for that last group; with limit 3, groups 0 to 2 get 8 and group
                                // 3 gets 7. The check below then stops the loop after the last
                                // group.
                                int limit2 = 8 - ((~(intUnsignedLt - limit)) >>> 31);
                                for (int elementPosition = 0; elementPosition < limit2; elementPosition++) {
                                    // The low byte is the current slot's marker; shifting the
                                    // group right by 8 moves to the next slot.
                                    if (((group) & 0xffL) < 128L) {
                                        // Slot index is group*8 + position, so group 2, position 5
                                        // is slot 21.
                                        int index = (intUnsignedLt << 3) + elementPosition;
                                        Object keys = pending.keys[index];
                                        // An entry whose value differs from anchor is stale. Its
                                        // observation is removed from the container. A Tracked key
                                        // is also dropped from the sink once the identity map no
                                        // longer contains it, and is removed from the scope's
                                        // parent set. The slot is then removed.
                                        boolean marker = pending.values[index] != anchor;
                                        if (marker) {
                                            ComposeContainer composeContainer = (ComposeContainer) wrapper;
                                            IdentityMap mainSet = composeContainer.identities;
                                            Costs.removeScopeObservation(mainSet, keys, scope);
                                            if (keys instanceof Tracked) {
                                                Tracked tracked = (Tracked) keys;
                                                if (!mainSet.contains(tracked)) {
                                                    Costs.removeTrackedObservation(composeContainer.sink, tracked);
                                                }
                                                IdentityMap sourceSet = scope.parent;
                                                if (sourceSet != null) {
                                                    sourceSet.remove(keys);
                                                }
                                            }
                                        }
                                        if (marker) {
                                            pending.remove(index);
                                        }
                                    }
                                    group = (group >> 8);
                                }
                                if (limit2 != size) {
                                    break;
                                }
                            }
                            if (intUnsignedLt == limit) {
                                break;
                            }
                            intUnsignedLt++;
                        }
                    }
                }

                return UnitValue.INSTANCE;
            }
            case 3: {
                UnitValue unit = UnitValue.INSTANCE;
                ScrollLayout scrollLayout = (ScrollLayout) payload;
                int maxScrollPx = height;
                Measurable measurable = (Measurable) extra;
                DrawScope drawScope = (DrawScope) arg;
                // The scroll is clamped to 0..maxScrollPx; a scroll of 50 with a maximum of 200
                // gives an offset of -50, or -150 when reversed.
                int scrollPx = scrollLayout.scroll.valueState.getIntValue();
                if (scrollPx < 0) {
                    scrollPx = 0;
                }
                if (scrollPx > maxScrollPx) {
                    scrollPx = maxScrollPx;
                }
                int x = scrollLayout.reversed ? (scrollPx - maxScrollPx) : (-scrollPx);
                int y;
                // Vertical layouts move only along y, and horizontal layouts only along x.
                if (scrollLayout.vertical) {
                    x = 0;
                    y = scrollLayout.reversed ? (scrollPx - maxScrollPx) : (-scrollPx);
                } else {
                    y = 0;
                }

                // Clipping is on only for this placement and is reset after it.
                drawScope.clip = true;
                DrawScope.placeWithOffset(drawScope, measurable, x, y);
                drawScope.clip = false;

                return unit;
            }
            default: {
                DrawScope drawScope = (DrawScope) arg;
                ItemState itemState = (ItemState) payload;
                Measurable measurable = (Measurable) extra;
                int height = this.height;
                int gravity = itemState.gravity;
                Sizer sizer = itemState.sizer;
                TextValue text = itemState.text;
                ParamHolder painterDrawable = (ParamHolder) itemState.layoutProvider.get();
                RectF2 opacityRect =
                        Costs.computeCursorRect(drawScope, gravity, text, painterDrawable != null ? painterDrawable.value : null, false, measurable.posX);
                // The sizer is updated with the cursor rectangle, the height and the measurable's
                // posY before its offset is read for placement.
                sizer.update(ScrollAxis.Vertical, opacityRect, height, measurable.posY);
                // Placement y is the sizer's offset negated and rounded, so an offset of 12.6
                // places the content at -13.
                DrawScope.placeRelative(drawScope, measurable, 0, Math.round(-sizer.offsetState.getFloatValue()));

                return UnitValue.INSTANCE;
            }
        }
    }

    public ActionDispatcher2(Object payload, Object extra, int height, byte flag) {
        this.kind = flag;
        this.payload = payload;
        this.extra = extra;
        this.height = height;
    }
}
