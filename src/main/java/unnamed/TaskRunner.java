/*
 * Runs one small job against a target object, with the job chosen by the kind byte fixed at
 * construction. Each case of run casts the target to the type that job needs, so a kind must be
 * paired with a matching target. The jobs cover UI work (semantics and content-capture checks,
 * keyboard and soft-input requests, lifecycle pause and stop), an emoji font load reported to a
 * callback, GL resource teardown, and blocking accept loops for server sockets. Kind 3, and any
 * value outside 0 to 13, reaches the default branch: the web-socket accept loop. Several jobs
 * clear a flag or a pending field on the target only after their work returns without throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rm.interchange.MainActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A kind paired with a target of the wrong type fails with ClassCastException when run, not when
 * constructed.
 */
public class TaskRunner implements Runnable {
    /**
     * Selects the branch in run. Kind 3 and values above 13 go to the default socket loop.
     */
    public final byte kind;
    /**
     * Its runtime type must be the one the kind's case casts to.
     */
    public final Object target;

    public TaskRunner(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    // Loads the emoji font and hands the result to the registered callback
    private final void loadEmojiFont() {
        EmojiFontLoader loader = (EmojiFontLoader) this.target;
        synchronized (loader.lock) {
            // With no callback registered, the font is never fetched and cleanUp is not called.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontResult font = loader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // A result of 2 also reaches this throw. The catch below turns it into onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            PendingLoad repo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontResult[] fonts = new FontResult[]{font};
                TypefaceFactory.beginTrace("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceSupport.IMPL.create(context, fonts);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = Helpers.mapFontFile(loader.context, font.uri);
                // The typeface and the memory-mapped font file are both required. Either being
                // null throws, and the catch routes that to onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // Metadata is parsed from the mapped buffer and paired with the typeface to
                    // form the object passed to onLoaded.
                    repo = new PendingLoad(typeface, FontMetadata.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock instead of reusing the earlier check,
            // because it could have changed while the font loaded. cleanUp follows both success
            // and failure.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.kind) {
            case 0:
                ((DeferredAction) this.target).perform();
                return;
            case 1: {
                SemanticsDelegate delegate = (SemanticsDelegate) this.target;
                // Layout is brought up to date before semantics are compared, so the comparison
                // sees current nodes.
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    delegate.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    delegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Reached only if both traced steps return. An exception in either leaves the flag
                // set.
                delegate.checkingForSemanticsChanges = false;
                return;
            }
            case 2: {
                CaptureDelegate delegate = (CaptureDelegate) this.target;
                boolean enabled = delegate.isEnabled();
                HostView view = delegate.view;
                // When capture is disabled nothing runs, and checkingForChanges is left as it is.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.measureAndLayout(true);
                        PackedIntSet previousIds = delegate.previousIds;
                        int[] elements = previousIds.elements;
                        long[] metadata = previousIds.metadata;
                        // Scans groups 0 through metadata.length - 2. An array shorter than two
                        // words skips the scan.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            // Walk the metadata groups and visit every occupied slot
                            while (true) {
                                long slots = metadata[group];
                                // A group is skipped when every control byte has its top bit set
                                // and its lowest bit clear, since no slot in it can be occupied.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For a group before lastIndex, group - lastIndex is negative,
                                    // its complement is non-negative, and the shift gives 0, so
                                    // count is 8. At lastIndex the complement of 0 is -1, the
                                    // shift gives 1, and count is 7. With lastIndex 2, group 0
                                    // scans 8 slots and group 2 scans 7.
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A control byte below 128 (top bit clear) marks an
                                        // occupied slot. Its element sits at group * 8 + slot.
                                        if ((0xffL & slots) < 128L) {
                                            int id = elements[(group << 3) + slot];
                                            // An id seen on the previous pass but missing from the
                                            // current nodes gets a disappear event, and a unit is
                                            // offered to the updates channel.
                                            if (!delegate.currentNodes().contains(id)) {
                                                delegate.pendingEvents.add(new ContentCaptureEvent(id, delegate.timestamp, EventType.VIEW_DISAPPEAR, null));
                                                delegate.updates.trySend(UnitValue.INSTANCE);
                                            }
                                        }
                                        slots >>= 8;
                                    }
                                    // Only the lastIndex group scans fewer than 8 slots, so this
                                    // ends the walk after the final group.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events come from comparing the live semantics root with the
                            // root saved on the previous pass.
                            delegate.sendAppearEvents(view.getSemanticsOwner().rootNode(), delegate.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        // The snapshot is replaced only after disappear and appear events are
                        // queued, so the next pass compares against this one. The flag is cleared
                        // only if nothing threw.
                        delegate.updateSnapshot(delegate.currentNodes());
                        delegate.flushEvents();
                        delegate.checkingForChanges = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 4:
                Owner.update((MainActivity) this.target);
                return;
            case 5: {
                FrameDeferrer frameDeferrer = (FrameDeferrer) this.target;
                Runnable runnable = frameDeferrer.pending;
                if (runnable != null) {
                    runnable.run();
                    // The pending runnable is cleared only after it returns, so one that throws
                    // stays in place.
                    frameDeferrer.pending = null;
                }
                return;
            }
            case 6:
                loadEmojiFont();
                return;
            case 7: {
                PackFinder finder = (PackFinder) this.target;
                // An interruption during the blocking call is swallowed, and the runnable returns
                // normally.
                try {
                    // The blocking call may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    GameUtil.runBlockingDefault(new LaunchBlock(finder, null, (byte) 3));
                } catch (InterruptedException ignored) {
                }
                return;
            }
            case 8: {
                // Deletes every GL object the map state holds and resets each handle to 0, so a
                // later teardown skips them. GL calls act only on a thread where the context is
                // current.
                MapGlState mapGlState = (MapGlState) this.target;
                // The tile array is read before flush, and the same array is emptied in place
                // further down.
                TileTexture[] tiles = mapGlState.tiles;
                mapGlState.flush();
                HashMap cache = mapGlState.textureCache;
                Iterator it = cache.values().iterator();
                while (it.hasNext()) {
                    // glDeleteTextures takes an array, so each cached texture id is wrapped in a
                    // one-element array.
                    int[] ids = new int[1];
                    Holder holder = (Holder) it.next();
                    ids[0] = holder.textureId;
                    GLES20.glDeleteTextures(1, ids, 0);
                }
                cache.clear();
                int framebuffer = mapGlState.framebuffer;
                // 0 is GL's null name, so each handle is deleted only when nonzero and is always
                // reset to 0 afterwards.
                if (framebuffer != 0) {
                    GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
                }
                mapGlState.framebuffer = 0;
                int blitVertexArray = mapGlState.blitVertexArray;
                if (blitVertexArray != 0) {
                    GLES30.glDeleteVertexArrays(1, new int[]{blitVertexArray}, 0);
                }
                mapGlState.blitVertexArray = 0;
                int blitProgram = mapGlState.blitProgram;
                if (blitProgram != 0) {
                    GLES20.glDeleteProgram(blitProgram);
                }
                mapGlState.blitProgram = 0;
                int copyProgram = mapGlState.copyProgram;
                if (copyProgram != 0) {
                    GLES20.glDeleteProgram(copyProgram);
                }
                mapGlState.copyProgram = 0;
                for (ArrayList pool : mapGlState.texturePools) {
                    if (!pool.isEmpty()) {
                        // Each pool of texture ids is deleted in one call. Pools are emptied even
                        // when already empty, and the lookup and current pool are dropped with
                        // them.
                        GLES20.glDeleteTextures(pool.size(), ListUtils.toIntArray(pool), 0);
                    }
                    pool.clear();
                }
                mapGlState.poolLookup.clear();
                mapGlState.currentPool = null;
                int quadBuffer = mapGlState.quadBuffer;
                if (quadBuffer != 0) {
                    GLES20.glDeleteBuffers(1, new int[]{quadBuffer}, 0);
                }
                mapGlState.quadBuffer = 0;
                int lineBuffer = mapGlState.lineBuffer;
                if (lineBuffer != 0) {
                    GLES20.glDeleteBuffers(1, new int[]{lineBuffer}, 0);
                }
                mapGlState.lineBuffer = 0;
                int lineTexture = mapGlState.lineTexture;
                if (lineTexture != 0) {
                    GLES20.glDeleteTextures(1, new int[]{lineTexture}, 0);
                }
                mapGlState.lineTexture = 0;
                // -1 marks that no line texture size is known, separate from the reset handle.
                mapGlState.lineTextureSize = -1;
                int labelTexture = mapGlState.labelTexture;
                if (labelTexture != 0) {
                    GLES20.glDeleteTextures(1, new int[]{labelTexture}, 0);
                }
                mapGlState.labelTexture = 0;
                mapGlState.labelWidth = 0;
                mapGlState.labelHeight = 0;
                mapGlState.labelBitmap = null;
                for (TileTexture tile : tiles) {
                    if (tile != null) {
                        // Each tile holds four texture names (two from its front and back holders,
                        // two direct), deleted together. Null tiles are skipped.
                        GLES20.glDeleteTextures(4, new int[]{tile.front.textureId, tile.frontTexture, tile.back.textureId, tile.backTexture}, 0);
                    }
                }
                // Nulls out all tile entries so the array holds no deleted textures.
                ArrayUtils.clear(tiles, 0, tiles.length);
                // Five texture handles are gathered so one loop deletes the nonzero ones. The
                // fields are zeroed after the loop.
                int[] textures = {mapGlState.baseTexture, mapGlState.overlayTexture, mapGlState.frontTexture, mapGlState.backTexture, mapGlState.maskTexture};
                for (int index = 0; index < 5; index++) {
                    int id = textures[index];
                    if (id != 0) {
                        GLES20.glDeleteTextures(1, new int[]{id}, 0);
                    }
                }
                mapGlState.maskTexture = 0;
                mapGlState.maskBitmap = null;
                mapGlState.frontTexture = 0;
                mapGlState.backTexture = 0;
                mapGlState.baseTexture = 0;
                mapGlState.baseBitmap = null;
                mapGlState.overlayTexture = 0;
                int[] vertexArrays = {mapGlState.baseVertexArray, mapGlState.overlayVertexArray, mapGlState.quadVertexArray, mapGlState.lineVertexArray, mapGlState.labelVertexArray};
                for (int index = 0; index < 5; index++) {
                    int id = vertexArrays[index];
                    if (id != 0) {
                        GLES30.glDeleteVertexArrays(1, new int[]{id}, 0);
                    }
                }
                // The eight program handles are deleted the same way, then every vertex array and
                // program field is zeroed.
                int[] programs = {mapGlState.baseProgram, mapGlState.overlayProgram, mapGlState.frontProgram, mapGlState.backProgram, mapGlState.quadProgram, mapGlState.lineProgram, mapGlState.labelProgram, mapGlState.maskProgram};
                for (int index = 0; index < 8; index++) {
                    int id = programs[index];
                    if (id != 0) {
                        GLES20.glDeleteProgram(id);
                    }
                }
                mapGlState.lineVertexArray = 0;
                mapGlState.lineProgram = 0;
                mapGlState.labelVertexArray = 0;
                mapGlState.labelProgram = 0;
                mapGlState.maskProgram = 0;
                mapGlState.baseVertexArray = 0;
                mapGlState.overlayVertexArray = 0;
                mapGlState.quadVertexArray = 0;
                mapGlState.quadProgram = 0;
                mapGlState.baseProgram = 0;
                mapGlState.overlayProgram = 0;
                mapGlState.frontProgram = 0;
                mapGlState.backProgram = 0;
                return;
            }
            case 9: {
                PendingLoad load = (PendingLoad) this.target;
                ServerSocket server = (ServerSocket) load.socket;
                // Accepts until the server socket is closed. Closing it from another thread makes
                // accept throw an IOException, which ends the loop.
                while (!server.isClosed()) {
                    Socket socket;
                    try {
                        socket = server.accept();
                    } catch (IOException e) {
                        return;
                    }
                    // Each accepted socket is wrapped with the listener's options and a transport
                    // and handed to the connect handler. If that throws IOException, only this
                    // socket is closed and accepting continues.
                    try {
                        ((Command) load.connectHandler).invoke(new SocketConnection(Objects.requireNonNull(socket), (SessionOptions) load.listener, new SocketTransport(socket)));
                    } catch (IOException e) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            case 10: {
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                LifecycleRegistry registry = tracker.lifecycle;
                // ON_PAUSE is sent when no activity is resumed. ON_STOP requires nothing started
                // and a pause already sent, so stop never precedes pause. Example: resumedCount 0
                // and startedCount 1 sends only ON_PAUSE.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            }
            case 11:
                Refresher.refresh((Refresher) this.target);
                return;
            case 12: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 13: {
                KeyboardController controller = (KeyboardController) this.target;
                CacheEntry entry = controller.session;
                // Clears the pending-frame marker first, so a new request can schedule another
                // frame even when this run drops the queue.
                controller.pendingFrame = null;
                RequestVector requests = controller.requests;
                View view = controller.view;
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        // Another text editor holds the focus; drop the queued requests
                        requests.clear();
                        return;
                    }
                }
                Object[] items = requests.content;
                int size = requests.size;
                int index = 0;
                Boolean restart = null;
                Boolean visible = null;
                // Folds every queued request into at most one restart and one visibility change.
                // Ordinal 0 sets both to TRUE, and ordinal 1 sets both to FALSE. Ordinals 2 and 3
                // set visibility to whether the request is ShowKeyboard, unless a FALSE restart
                // was already seen.
                while (true) {
                    if (index < size) {
                        KeyboardRequest request = (KeyboardRequest) items[index];
                        int ordinal = request.ordinal();
                        if (ordinal == 0) {
                            restart = Boolean.TRUE;
                            visible = restart;
                        } else if (ordinal == 1) {
                            restart = Boolean.FALSE;
                            visible = restart;
                        } else if (ordinal == 2 || ordinal == 3) {
                            // After a FALSE restart, later show or hide requests are ignored. For
                            // example, ordinal 1 followed by ShowKeyboard still hides.
                            if (!CollectionUtils.areEqual(restart, Boolean.FALSE)) {
                                visible = request == KeyboardRequest.ShowKeyboard;
                            }
                        } else {
                            // Any other ordinal throws, so the return after it is never reached.
                            SelectionAdjuster.throwNoBranch();
                            return;
                        }
                        index++;
                    } else {
                        // The queue is emptied before the requests are applied. A TRUE restart
                        // happens before the show or hide, and a FALSE restart after it.
                        requests.clear();
                        if (CollectionUtils.areEqual(restart, Boolean.TRUE)) {
                            ((InputMethodManager) ((LazyValue) entry.imm).getValue()).restartInput((View) entry.view);
                        }
                        if (visible != null) {
                            if (visible.booleanValue()) {
                                ((KeyboardToggle) ((KeyboardToggle) entry.controller).delegate).show();
                            } else {
                                ((KeyboardToggle) ((KeyboardToggle) entry.controller).delegate).hide();
                            }
                        }
                        if (CollectionUtils.areEqual(restart, Boolean.FALSE)) {
                            ((InputMethodManager) ((LazyValue) entry.imm).getValue()).restartInput((View) entry.view);
                        }
                        return;
                    }
                }
            }
            default: {
                WebSocketServer webSocketServer = (WebSocketServer) this.target;
                // The closed check is repeated under the connections lock. A socket accepted while
                // the server is shutting down is then closed and the loop ends, instead of the
                // socket being tracked.
                while (!((ServerSocket) webSocketServer.serverSocket).isClosed()) {
                    Socket socket;
                    try {
                        socket = ((ServerSocket) webSocketServer.serverSocket).accept();
                    } catch (IOException e) {
                        return;
                    }
                    synchronized (webSocketServer.connections) {
                        if (((ServerSocket) webSocketServer.serverSocket).isClosed()) {
                            try {
                                socket.close();
                            } catch (IOException ignored) {
                            }
                            return;
                        }
                        ((HashSet) webSocketServer.connections).add(socket);
                    }
                    // If the executor rejects the handler task, the socket is removed from the set
                    // and closed, so no untracked or leaked socket remains.
                    try {
                        ((ThreadPoolExecutor) webSocketServer.executor).execute(new SocketTask(webSocketServer, socket, (byte) 8));
                    } catch (RejectedExecutionException e) {
                        synchronized (webSocketServer.connections) {
                            ((HashSet) webSocketServer.connections).remove(socket);
                        }
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
        }
    }
}
