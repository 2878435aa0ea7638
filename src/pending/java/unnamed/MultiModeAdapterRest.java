/*
 * Extends MultiModeAdapter with a pack download, typeface resolution, node-handler callbacks and a
 * key-to-EditAction mapping, again chosen by mode where the switches differ. fetchPacks keeps one
 * connection open and requests each pack in turn. It assembles each pack from DataChunk messages
 * taken from a queue, checking every chunk against the bytes already received and the finished
 * pack against its request. Between polls of up to 250 ms it also reads a cancel check and an
 * error slot. resolveTypeface builds on the two static typeface helpers, and mapKeyEvent walks
 * fixed tables for mode 7 or layered tables with a shared fallback for other modes; the
 * node-handler methods are constants, identity functions or single delegations.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.KeyEvent;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Members of MultiModeAdapter that nothing in the program calls yet and that need classes with no
 * body anywhere, moved here unchanged so MultiModeAdapter (the network client's calls) can build:
 * the node handlers' hit test and drawing (NodeHandler, ModifierHandler, EventSink, BaseNode,
 * DrawRequest, OwnerCoordinator, VisibilityInfo, UpdateSource), the typefaces (FontWeight.NORMAL
 * and BOLD, ProfileUtils.classifyMotion), mode 7's key mapping (Forwarder, KeyMappings), and
 * fetchPacks, a join's pack download, whose only caller is the pending CopyTask and whose progress
 * call (DispatchLambda2.invoke3) has no body. Each moves back once its classes exist.
 */
public class MultiModeAdapterRest extends MultiModeAdapter implements NodeHandler, ModifierHandler, EventSink {

    /**
     * Passes the mode up; resolveTypeface tests for 16 and mapKeyEvent for 7, and other values
     * take their default branches.
     */
    public MultiModeAdapterRest(byte b) {
        super(b);
    }

    /**
     * Downloads each PackRef of the list in order over one connection and returns a LinkedHashMap
     * from ref to raw bytes in that same order. A repeated ref is fetched again, and its later
     * bytes replace the earlier ones while the key keeps its first position. An empty list
     * connects, sends nothing and returns an empty map.
     */
    public static LinkedHashMap fetchPacks(String str, int i, ArrayList arrayList, DispatchLambda2 progress, ClearHandler cancelCheck) throws IOException, InterruptedException, PackException {
        // A null host throws NullPointerException before any socket is made; connecting may then
        // take up to 10 000 ms.
        str.getClass();
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(str, i), 10000);
        final MessageChannel messageChannel = new MessageChannel(socket);
        final LinkedBlockingQueue queue = new LinkedBlockingQueue();
        final AtomicReference atomicReference = new AtomicReference(null);
        // Received messages go into the queue, and the error sink's result lands in
        // atomicReference, which the wait loop reads as a String.
        messageChannel.messageSink = new QueueSink(queue, (byte) 13);
        messageChannel.errorSink = new QueueSink(atomicReference, (byte) 14);
        messageChannel.start();
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int size = arrayList.size();
            nextPack:
            for (int index = 0; index < size; index++) {
                PackRef packRef = (PackRef) arrayList.get(index);
                messageChannel.send(new PackRequest(113, packRef));
                String str2 = packRef.name;
                // bArr stays null until the first accepted chunk sizes it; i2 counts bytes
                // received so far and is also the only offset the next chunk may carry.
                byte[] bArr = null;
                int i2 = 0;
                while (true) {
                    // the waiting time starts over after every received message
                    long j = 0;
                    Message message;
                    while (true) {
                        // Completion is checked before cancel and poll, so a pack whose last chunk
                        // has arrived is verified without another wait. Example: total 100
                        // arriving as 40 then 60 bytes leaves i2 at 100 and ends here, and total 0
                        // ends here right after its one empty chunk sizes bArr to length 0.
                        if (bArr != null && i2 >= bArr.length) {
                            PackData readZip;
                            try {
                                // Any exception from parsing becomes a PackException naming the
                                // pack, so a corrupt download stops the whole call.
                                readZip = PackLoader.INSTANCE.readZip(bArr);
                            } catch (Exception e) {
                                throw new PackException("the " + packRef.name + " pack sent can't be read", 0);
                            }
                            // The parsed pack must carry the requested ref, so a different pack
                            // sent in answer is refused.
                            if (!readZip.getRef().equals(packRef)) {
                                throw new PackException("the " + str2 + " pack sent isn't the one asked for", 0);
                            }
                            // The raw bytes are kept, not the parsed PackData.
                            linkedHashMap.put(packRef, bArr);
                            continue nextPack;
                        }
                        // Checked before every poll, so a cancel is seen within about 250 ms while
                        // waiting.
                        if (((Boolean) cancelCheck.check()).booleanValue()) {
                            throw new CancelledException("cancelled");
                        }
                        message = (Message) queue.poll(250L, TimeUnit.MILLISECONDS);
                        if (message != null) {
                            break;
                        }
                        // The error slot is read only after an empty poll, so messages already
                        // queued are handled before a channel error ends the call.
                        String str3 = (String) atomicReference.get();
                        if (str3 != null) {
                            throw new IOException(str3);
                        }
                        // j counts only consecutive empty polls: after 120 of them j is 30 000,
                        // not yet over the limit, and the 121st raises the timeout at about 30.25
                        // s of silence.
                        j += 250;
                        if (j > 30000L) {
                            throw new IOException("timed out");
                        }
                    }
                    // A rejection ends the whole download, not only the current pack.
                    if (message instanceof RejectedResult) {
                        throw new ServerException(((RejectedResult) message).reason);
                    }
                    // Messages that are neither RejectedResult nor DataChunk fall through to the
                    // end of the outer loop and are ignored, though they still restart the wait
                    // with j at 0.
                    if (message instanceof DataChunk) {
                        // A chunk is accepted only if it names this pack, declares a total from 0
                        // to 67 108 864 bytes (64 MiB), starts exactly at i2, keeps the first
                        // chunk's total, fits in the bytes still missing, and carries data unless
                        // the total is 0. So a repeated, reordered or overlong chunk fails, and an
                        // empty chunk for a nonempty pack cannot stall progress.
                        if (CollectionUtils.areEqual(((DataChunk) message).name, packRef)
                                && ((DataChunk) message).total >= 0 && ((DataChunk) message).total < 67108865
                                && ((DataChunk) message).offset == i2
                                && (bArr == null || ((DataChunk) message).total == bArr.length)
                                && ((DataChunk) message).data.length <= ((DataChunk) message).total - i2
                                && (((DataChunk) message).data.length != 0 || ((DataChunk) message).total <= 0)) {
                            if (bArr == null) {
                                // Sized once from the first accepted chunk; later chunks must
                                // declare this same length.
                                bArr = new byte[((DataChunk) message).total];
                            }
                            ArrayUtils.copyInto(((DataChunk) message).data, bArr, i2, 12);
                            i2 += ((DataChunk) message).data.length;
                            // Progress gets the pack, the bytes received so far and the pack size
                            // after each chunk, for example 40 of 100 and then 100 of 100.
                            progress.invoke3(packRef, i2, bArr.length);
                            continue;
                        }
                        // Any chunk failing a check aborts the download instead of being skipped.
                        throw new PackException("a broken download of " + str2, 0);
                    }
                }
            }
            return linkedHashMap;
        } finally {
            // Runs on return and on every exception after the channel started, closing the
            // connection with the given reason.
            messageChannel.close("fetched");
        }
    }

    /**
     * Returns a platform default face when the family is null or empty and i is 0 with weight
     * NORMAL or BOLD. Otherwise it builds a face from the family, or from DEFAULT for a null
     * family, at fontWeight.weight, italic only when i is 1. Example: i 2 with NORMAL and no
     * family skips the shortcut and gives Typeface.create(DEFAULT, weight, false). This
     * weight-and-italic form of Typeface.create exists from API level 28.
     */
    public static Typeface createTypeface(String str, FontWeight fontWeight, int i) {
        if (i == 0 && CollectionUtils.isEqual(fontWeight, FontWeight.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (i == 0 && CollectionUtils.isEqual(fontWeight, FontWeight.BOLD) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        return Typeface.create(str == null ? Typeface.DEFAULT : Typeface.create(str, 0), fontWeight.weight, i == 1);
    }

    /**
     * The shortcut applies only for i 0, NORMAL and no family. Otherwise the style int from
     * ProfileUtils.classifyMotion goes to defaultFromStyle for a null or empty family, or to
     * Typeface.create on the named family. Unlike createTypeface, there is no BOLD shortcut and no
     * numeric weight is passed.
     */
    public static Typeface createFamilyTypeface(String str, FontWeight fontWeight, int i) {
        if (i == 0 && CollectionUtils.isEqual(fontWeight, FontWeight.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int classifyMotion = ProfileUtils.classifyMotion(fontWeight, i);
        if (str == null || str.length() == 0) {
            return Typeface.defaultFromStyle(classifyMotion);
        }
        return Typeface.create(str, classifyMotion);
    }

    @Override
    public boolean accepts(BaseNode node) {
        // Every node is refused, whatever the mode.
        return false;
    }

    @Override
    public int getPriority() {
        return 8;
    }

    @Override
    public boolean isDisplayable(BaseNode node) {
        // Fetches the node's coordinator, finds its target modifier node with the flag false, and
        // returns shouldSkipDrawing's verdict on that node.
        return ProfileUtils.shouldSkipDrawing(ComposeUiUtils.findTargetModifierNode(ProfileUtils.getNodeCoordinator(node), false));
    }

    @Override
    public void writeData(LayoutNode layoutNode, long j, DrawRequest request, int i, boolean z) {
        // Position j is converted by the coordinator's owner before that owner draws it with
        // DEFAULT_SOURCE and a fixed 1; request and z pass through unchanged.
        NodeCoordinator coordinator = layoutNode.nodeCoordinator;
        OwnerCoordinator owner = coordinator.owner;
        long convert = owner.convert(j);
        coordinator.owner.draw(OwnerCoordinator.DEFAULT_SOURCE, convert, request, 1, z);
    }

    @Override
    public boolean canHandle(DrawRequest request, LayoutNode layoutNode) {
        return false;
    }

    @Override
    public int adjustValue(int i) {
        return i;
    }

    @Override
    public int normalizeValue(int i) {
        return i;
    }

    @Override
    public boolean isNotHidden(LayoutNode layoutNode) {
        // A node with no visibility info counts as visible; only present info with hidden set
        // gives false.
        VisibilityInfo visibility = layoutNode.getVisibilityInfo();
        return !(visibility != null && visibility.hidden);
    }

    public Typeface resolveTypeface(NamedChoice choice, FontWeight fontWeight, int i) {
        // Mode 16 uses createTypeface with the bare key; other modes try a weight-suffixed family
        // first.
        switch (this.mode) {
            case 16:
                return createTypeface(choice.key, fontWeight, i);
            default:
                String str = choice.key;
                // Integer division buckets the weight: 0–199 adds -thin, 200–399 -light, 500–599
                // -medium and 800–1099 -black, while 400–499 and 1100 and up keep the key.
                // Division truncates toward zero, so -50 still lands in the -thin bucket while
                // -150 keeps the key. Example: 300 gives 3, and "sans" becomes "sans-light".
                // choice.key must be non-null here, since concat or length is called on it.
                int value = fontWeight.weight / 100;
                if (value >= 0 && value < 2) {
                    str = str.concat("-thin");
                } else if (2 <= value && value < 4) {
                    str = str.concat("-light");
                } else if (value != 4) {
                    if (value == 5) {
                        str = str.concat("-medium");
                    } else if (8 <= value && value < 11) {
                        // weights from 600 to 799 keep the plain family name
                        str = str.concat("-black");
                    }
                }
                // An empty name skips the lookup and goes straight to the bare-key fallback.
                Typeface createFamilyTypeface = !(str.length() == 0) ? createFamilyTypeface(str, fontWeight, i) : null;
                Typeface typeface = null;
                // The suffixed face is kept only when it differs both from the default face at the
                // same style and from the family-less result, meaning the suffixed name resolved
                // to a face of its own; otherwise the bare key is used.
                if (!(createFamilyTypeface == null) && !CollectionUtils.isEqual(createFamilyTypeface, Typeface.create(Typeface.DEFAULT, ProfileUtils.classifyMotion(fontWeight, i))) && (!CollectionUtils.isEqual(createFamilyTypeface, createFamilyTypeface((String) null, fontWeight, i)))) {
                    typeface = createFamilyTypeface;
                }
                if (typeface == null) {
                    return createFamilyTypeface(choice.key, fontWeight, i);
                }
                return typeface;
        }
    }

    public void onUpdate(UpdateSource source, int i, int i2) {
    }

    /**
     * Maps a key event to an EditAction, or to null when nothing applies; mode 7 and the other
     * modes use different tables, each matching the exact meta-state value and the packed key
     * code.
     */
    public EditAction mapKeyEvent(KeyEvent keyEvent) {
        switch (this.mode) {
            // Only meta states 10, 2, 8 and 0 have tables here; any other value gives null, and
            // within a table the first matching code wins.
            case 7: {
                // Held in locals because several tables return them, among them ALT_CHORD, CUT_ALT
                // and COPY_KEY under meta state 0.
                EditAction editAction3 = EditAction.PASTE;
                EditAction editAction4 = EditAction.CUT;
                EditAction editAction5 = EditAction.COPY;
                int metaState = Require.metaState(keyEvent);
                // Under meta state 10, only the UNDO code is recognised, and it yields REDO.
                if (metaState == 10) {
                    if (KeyCodes.matches(ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode()), KeyCodes.UNDO)) {
                        return EditAction.REDO;
                    }
                    return null;
                } else if (metaState == 2) {
                    long packIntToHigh = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                    if (KeyCodes.matches(packIntToHigh, KeyCodes.COPY_CHORD) || KeyCodes.matches(packIntToHigh, KeyCodes.COPY_ALT) || KeyCodes.matches(packIntToHigh, KeyCodes.COPY_ALT2)) {
                        return editAction5;
                    }
                    if (KeyCodes.matches(packIntToHigh, KeyCodes.PASTE)) {
                        return editAction3;
                    }
                    if (KeyCodes.matches(packIntToHigh, KeyCodes.CUT)) {
                        return editAction4;
                    }
                    if (KeyCodes.matches(packIntToHigh, KeyCodes.SELECT_ALL)) {
                        return EditAction.SELECT_ALL;
                    }
                    if (KeyCodes.matches(packIntToHigh, KeyCodes.REDO)) {
                        return EditAction.REDO;
                    }
                    if (!KeyCodes.matches(packIntToHigh, KeyCodes.UNDO)) {
                        return null;
                    }
                    return EditAction.UNDO;
                } else if (metaState == 8) {
                    long packIntToHigh2 = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.LEFT) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_LEFT)) {
                        return EditAction.SELECT_LEFT_CHAR;
                    }
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.RIGHT) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_RIGHT)) {
                        return EditAction.SELECT_RIGHT_CHAR;
                    }
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.UP) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_UP)) {
                        return EditAction.SELECT_UP;
                    }
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.DOWN) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_DOWN)) {
                        return EditAction.SELECT_DOWN;
                    }
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.PAGE_UP) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_PAGE_UP)) {
                        return EditAction.SELECT_PAGE_UP;
                    }
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.PAGE_DOWN) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_PAGE_DOWN)) {
                        return EditAction.SELECT_PAGE_DOWN;
                    }
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.LINE_START) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_HOME)) {
                        return EditAction.SELECT_LINE_START;
                    }
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.LINE_END) || KeyCodes.matches(packIntToHigh2, KeyCodes.SHIFT_END)) {
                        return EditAction.SELECT_LINE_END;
                    }
                    if (!KeyCodes.matches(packIntToHigh2, KeyCodes.COPY_ALT) && !KeyCodes.matches(packIntToHigh2, KeyCodes.COPY_ALT2)) {
                        return null;
                    }
                    return editAction3;
                } else if (metaState == 0) {
                    long packIntToHigh3 = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.LEFT) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_LEFT)) {
                        return EditAction.LEFT_CHAR;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.RIGHT) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_RIGHT)) {
                        return EditAction.RIGHT_CHAR;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.UP) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_UP)) {
                        return EditAction.UP;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.DOWN) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_DOWN)) {
                        return EditAction.DOWN;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.CENTER)) {
                        return EditAction.CENTER;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.PAGE_UP) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_PAGE_UP)) {
                        return EditAction.PAGE_UP;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.PAGE_DOWN) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_PAGE_DOWN)) {
                        return EditAction.PAGE_DOWN;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.LINE_START) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_HOME)) {
                        return EditAction.LINE_START;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.LINE_END) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_END)) {
                        return EditAction.LINE_END;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.ENTER) || KeyCodes.matches(packIntToHigh3, KeyCodes.ENTER_ALT)) {
                        return EditAction.NEW_LINE;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.BACKSPACE)) {
                        return EditAction.DELETE_PREV_CHAR;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.DELETE)) {
                        return EditAction.DELETE_NEXT_CHAR;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.ALT_CHORD)) {
                        return editAction3;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.CUT_ALT)) {
                        return editAction4;
                    }
                    if (KeyCodes.matches(packIntToHigh3, KeyCodes.COPY_KEY)) {
                        return editAction5;
                    }
                    if (!KeyCodes.matches(packIntToHigh3, KeyCodes.TAB)) {
                        return null;
                    }
                    return EditAction.TAB;
                } else {
                    return null;
                }
            }
            // Other modes try stages in order and stop at the first non-null action. The stages
            // are meta states 9 and 1 with arrows (Backspace too under 1), then Backspace and
            // Enter, then word, paragraph and line actions, then the owner of
            // KeyMappings.currentForwarder. Example: meta state 1 with Backspace stops at the
            // first stage with DELETE_FROM_LINE_START, while meta state 2 with Backspace reaches
            // the second and gives DELETE_PREV_WORD.
            default: {
                EditAction editAction;
                int metaState = Require.metaState(keyEvent);
                // The first stage knows only meta states 9 and 1; every other state moves on with
                // editAction null.
                if (metaState == 9) {
                    long packIntToHigh = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                    if (KeyCodes.matches(packIntToHigh, KeyCodes.LEFT)) {
                        editAction = EditAction.SELECT_LINE_LEFT;
                    } else if (KeyCodes.matches(packIntToHigh, KeyCodes.RIGHT)) {
                        editAction = EditAction.SELECT_LINE_RIGHT;
                    } else if (KeyCodes.matches(packIntToHigh, KeyCodes.UP)) {
                        editAction = EditAction.SELECT_HOME;
                    } else if (KeyCodes.matches(packIntToHigh, KeyCodes.DOWN)) {
                        editAction = EditAction.SELECT_END;
                    } else {
                        editAction = null;
                    }
                } else if (metaState == 1) {
                    long packIntToHigh = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                    if (KeyCodes.matches(packIntToHigh, KeyCodes.LEFT)) {
                        editAction = EditAction.LINE_LEFT;
                    } else if (KeyCodes.matches(packIntToHigh, KeyCodes.RIGHT)) {
                        editAction = EditAction.LINE_RIGHT;
                    } else if (KeyCodes.matches(packIntToHigh, KeyCodes.UP)) {
                        editAction = EditAction.HOME;
                    } else if (KeyCodes.matches(packIntToHigh, KeyCodes.DOWN)) {
                        editAction = EditAction.END;
                    } else if (KeyCodes.matches(packIntToHigh, KeyCodes.BACKSPACE)) {
                        editAction = EditAction.DELETE_FROM_LINE_START;
                    } else {
                        editAction = null;
                    }
                } else {
                    editAction = null;
                }
                if (editAction == null) {
                    // Read up front, but its owner is asked only if the two stages below both
                    // return null.
                    Forwarder fallback = KeyMappings.currentForwarder;
                    int metaState2 = Require.metaState(keyEvent);
                    long packIntToHigh2 = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                    EditAction editAction2;
                    if (KeyCodes.matches(packIntToHigh2, KeyCodes.BACKSPACE)) {
                        // Backspace under meta states 0, 8 and 12 deletes a character and under 2
                        // and 10 a word; any other state goes to the next stage.
                        if (metaState2 == 0 || metaState2 == 8 || metaState2 == 12) {
                            editAction2 = EditAction.DELETE_PREV_CHAR;
                        } else if (metaState2 == 2 || metaState2 == 10) {
                            editAction2 = EditAction.DELETE_PREV_WORD;
                        } else {
                            editAction2 = null;
                        }
                    } else if ((KeyCodes.matches(packIntToHigh2, KeyCodes.ENTER) || KeyCodes.matches(packIntToHigh2, KeyCodes.ENTER_ALT))
                            && (metaState2 == 0 || metaState2 == 8 || metaState2 == 2 || metaState2 == 10)) {
                        // Reached only for Enter or ENTER_ALT under meta states 0, 8, 2 or 10.
                        editAction2 = EditAction.NEW_LINE;
                    } else {
                        editAction2 = null;
                    }
                    if (editAction2 != null) {
                        editAction = editAction2;
                    } else {
                        // Third stage: word and paragraph moves under 10 and 2, line-start and
                        // line-end selection under 8, and Delete to line end under 1.
                        int metaState3 = Require.metaState(keyEvent);
                        EditAction editAction3;
                        if (metaState3 == 10) {
                            long packIntToHigh3 = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                            if (KeyCodes.matches(packIntToHigh3, KeyCodes.LEFT) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_LEFT)) {
                                editAction3 = EditAction.SELECT_LEFT_WORD;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.RIGHT) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_RIGHT)) {
                                editAction3 = EditAction.SELECT_RIGHT_WORD;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.UP) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_UP)) {
                                editAction3 = EditAction.SELECT_PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.DOWN) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_DOWN)) {
                                editAction3 = EditAction.SELECT_NEXT_PARAGRAPH;
                            } else {
                                editAction3 = null;
                            }
                        } else if (metaState3 == 2) {
                            long packIntToHigh3 = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                            if (KeyCodes.matches(packIntToHigh3, KeyCodes.LEFT) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_LEFT)) {
                                editAction3 = EditAction.LEFT_WORD;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.RIGHT) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_RIGHT)) {
                                editAction3 = EditAction.RIGHT_WORD;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.UP) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_UP)) {
                                editAction3 = EditAction.PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.DOWN) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_DOWN)) {
                                editAction3 = EditAction.NEXT_PARAGRAPH;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.BACKSPACE_ALT)) {
                                // BACKSPACE_ALT under meta state 2 gives DELETE_PREV_CHAR here,
                                // while plain Backspace under 2 was already taken as
                                // DELETE_PREV_WORD by the second stage.
                                editAction3 = EditAction.DELETE_PREV_CHAR;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.DELETE)) {
                                editAction3 = EditAction.DELETE_NEXT_WORD;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.DESELECT)) {
                                editAction3 = EditAction.DESELECT;
                            } else {
                                editAction3 = null;
                            }
                        } else if (metaState3 == 8) {
                            long packIntToHigh3 = ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode());
                            if (KeyCodes.matches(packIntToHigh3, KeyCodes.LINE_START) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_HOME)) {
                                editAction3 = EditAction.SELECT_LINE_START;
                            } else if (KeyCodes.matches(packIntToHigh3, KeyCodes.LINE_END) || KeyCodes.matches(packIntToHigh3, KeyCodes.SHIFT_END)) {
                                editAction3 = EditAction.SELECT_LINE_END;
                            } else {
                                editAction3 = null;
                            }
                        } else if (metaState3 == 1 && KeyCodes.matches(ComposeUiUtils.packIntToHigh(keyEvent.getKeyCode()), KeyCodes.DELETE)) {
                            editAction3 = EditAction.DELETE_TO_LINE_END;
                        } else {
                            editAction3 = null;
                        }
                        if (editAction3 == null) {
                            // nothing matched here, ask the shared fallback mapping
                            editAction = ((MultiModeAdapter) fallback.owner).mapKeyEvent(keyEvent);
                        } else {
                            editAction = editAction3;
                        }
                    }
                }
                // Null only when every stage and the fallback owner find nothing.
                return editAction;
            }
        }
    }
}
