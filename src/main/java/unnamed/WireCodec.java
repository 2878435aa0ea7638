/*
 * A message is encoded by walking an instanceof chain: the first matching branch writes the tag
 * and that type's fields into a BufferWriter, and the written bytes are then cut out of the
 * writer. Decoding reads the tag, switches on it, and reads the same fields in the same order as
 * encode, so the two sides must change together. Lists carry a varint count that readCount checks
 * against the message size. Pack references use a shared writer and reader pair. After the body is
 * read, decode requires the reader to stand exactly at the end of the array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns each kind of Message into the bytes of one wire message and back: a tag byte, then the
 * fields in a fixed order (signed numbers zigzag varints, text and blocks length-prefixed).
 * Actions inside a message use the world's own command encoding. Received chunks and host answers
 * come out as DataChunk and InfoResult, the forms the player's side reads.
 */
public final class WireCodec {
    /**
     * Each tag is the first byte of its message. They must differ from one another, because decode
     * uses them as switch case labels, and Java rejects duplicate labels at compile time.
     */
    public static final int LOOK = 1;
    public static final int INFO = 2;
    public static final int REJECTED = 3;
    public static final int JOIN = 4;
    public static final int WORLD = 5;
    public static final int FETCH = 6;
    public static final int CHUNK = 7;
    public static final int REQUEST = 8;
    public static final int INPUT = 9;
    public static final int FRAME = 10;
    public static final int WORLD_REQUEST = 11;
    public static final int SAY = 12;
    public static final int STATUS = 13;
    public static final int CHAT = 14;

    private WireCodec() {
    }

    /**
     * Throws IllegalArgumentException for a message no branch matches.
     */
    public static byte[] encode(Message message) {
        // A chunk's buffer starts at its payload length plus 64 bytes for the tag, pack reference
        // and numbers; for example, a 4096-byte payload starts at 4160. Every other message starts
        // at 256.
        BufferWriter w = new BufferWriter(message instanceof PackChunk ? ((PackChunk) message).data.length + 64 : 256);
        if (message instanceof LookProtocol) {
            w.writeByte(LOOK);
            w.writeSignedInt(((LookProtocol) message).protocol);
        } else if (message instanceof CompanyListMessage) {
            CompanyListMessage m = (CompanyListMessage) message;
            w.writeByte(INFO);
            // Each list is written as an unsigned varint count followed by its entries. The
            // decoder reads this count back through readCount.
            w.writeVarint(m.addresses.size());
            // The lists are raw, so each element is cast. An element of the wrong type throws
            // ClassCastException partway through writing.
            for (Object o : m.addresses) {
                CompanyEntry entry = (CompanyEntry) o;
                w.writeString(entry.name);
                w.writeSignedInt(entry.companyId);
            }
            w.writeVarint(m.companies.size());
            for (Object o : m.companies) {
                CompanyInfo info = (CompanyInfo) o;
                w.writeSignedInt(info.id);
                w.writeString(info.name);
                w.writeSignedInt(info.players);
                w.writeBoolean(info.locked);
                w.writeBytes(info.insignia);
            }
            writePacks(w, m.packs);
        } else if (message instanceof RejectedResult) {
            w.writeByte(REJECTED);
            w.writeSignedInt(((RejectedResult) message).reason);
        } else if (message instanceof JoinMessage) {
            JoinMessage m = (JoinMessage) message;
            w.writeByte(JOIN);
            w.writeSignedInt(m.type);
            w.writeString(m.serverKey);
            w.writeString(m.playerName);
            w.writeString(m.displayName);
            w.writeSignedInt(m.companyId);
            w.writeString(m.password);
        } else if (message instanceof SyncMessage) {
            SyncMessage m = (SyncMessage) message;
            w.writeByte(WORLD);
            w.writeSignedInt(m.companyId);
            w.writeString(m.hostName);
            w.writeSignedLong(m.frame);
            // The pack reference is written as a length-prefixed block. Decode reads the same
            // block back as the save bytes.
            w.writeBytes(m.packRef);
            w.writeVarint(m.pending.size());
            for (Object o : m.pending) {
                FrameMarker marker = (FrameMarker) o;
                w.writeSignedLong(marker.time);
                // The CommandWriter wraps this same writer, so the command's bytes follow the
                // marker's time directly in one buffer.
                CommandCodec.writeCommand(new CommandWriter(w), marker.action);
            }
        } else if (message instanceof PackRequest) {
            PackRequest m = (PackRequest) message;
            w.writeByte(FETCH);
            w.writeSignedInt(m.type);
            writePack(w, m.pack);
        } else if (message instanceof PackChunk) {
            PackChunk m = (PackChunk) message;
            w.writeByte(CHUNK);
            writePack(w, m.pack);
            // Offset and total are written after the pack reference and before the data block,
            // which is the order the CHUNK case reads them in.
            w.writeSignedInt(m.offset);
            w.writeSignedInt(m.total);
            w.writeBytes(m.data);
        } else if (message instanceof Request2) {
            w.writeByte(REQUEST);
            CommandCodec.writeCommand(new CommandWriter(w), ((Request2) message).command);
        } else if (message instanceof FrameMarker) {
            FrameMarker m = (FrameMarker) message;
            w.writeByte(INPUT);
            w.writeSignedLong(m.time);
            CommandCodec.writeCommand(new CommandWriter(w), m.action);
        } else if (message instanceof FrameSnapshot) {
            FrameSnapshot m = (FrameSnapshot) message;
            w.writeByte(FRAME);
            w.writeSignedInt(m.ticks);
            w.writeSignedLong(m.frame);
            w.writeSignedLong(m.checksum);
        } else if (message == WorldRequest.INSTANCE) {
            w.writeByte(WORLD_REQUEST);
        } else if (message instanceof SayMessage) {
            w.writeByte(SAY);
            w.writeString(((SayMessage) message).text);
        } else if (message instanceof PlayerStatus) {
            PlayerStatus m = (PlayerStatus) message;
            w.writeByte(STATUS);
            w.writeSignedInt(m.id);
            w.writeSignedInt(m.flags);
            w.writeString(m.label);
            w.writeString(m.value);
        } else if (message instanceof ChatMessage) {
            ChatMessage m = (ChatMessage) message;
            w.writeByte(CHAT);
            w.writeString(m.name);
            w.writeSignedInt(m.company);
            w.writeString(m.text);
        } else {
            throw new IllegalArgumentException("no wire form for " + message);
        }
        // w.aux is the writer's backing array and w.idx the number of bytes written. Copying only
        // that prefix makes the result exactly as long as the message.
        return Arrays.copyOf((byte[]) w.aux, w.idx);
    }

    /**
     * Each case reads its fields into locals in wire order. The last field is read inside the
     * constructor call, after all the locals have been read.
     */
    public static Message decode(byte[] data) throws ProtoException {
        ProtoReader r = new ProtoReader(data);
        int tag = r.readByte();
        Message message;
        switch (tag) {
            case LOOK:
                message = new LookProtocol(r.readInt());
                break;
            case INFO: {
                // readCount caps the count at the message length, so the ArrayList capacity below
                // can't be driven to a huge allocation.
                int count = readCount(r);
                ArrayList addresses = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    String name = r.readString();
                    addresses.add(new CompanyEntry(name, r.readInt()));
                }
                count = readCount(r);
                ArrayList companies = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    int id = r.readInt();
                    String name = r.readString();
                    int players = r.readInt();
                    boolean locked = r.readBoolean();
                    companies.add(new CompanyInfo(id, name, players, locked, r.readBytes()));
                }
                // The pack list comes last, after both company lists, as writePacks placed it.
                message = new InfoResult(addresses, companies, readPacks(r));
                break;
            }
            case REJECTED:
                message = new RejectedResult(r.readInt());
                break;
            case JOIN: {
                int type = r.readInt();
                String serverKey = r.readString();
                String playerName = r.readString();
                String displayName = r.readString();
                int companyId = r.readInt();
                message = new JoinMessage(type, serverKey, playerName, displayName, companyId, r.readString());
                break;
            }
            case WORLD: {
                int companyId = r.readInt();
                String hostName = r.readString();
                long frame = r.readSignedLong();
                // This is the block encode wrote from the pack reference.
                byte[] save = r.readBytes();
                int count = readCount(r);
                ArrayList pending = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    long time = r.readSignedLong();
                    // The time comes before the command, matching encode's order for each pending
                    // marker.
                    pending.add(new FrameMarker(time, CommandCodec.readCommand(r)));
                }
                message = new SyncMessage(companyId, hostName, frame, save, pending);
                break;
            }
            case FETCH: {
                int type = r.readInt();
                message = new PackRequest(type, readPack(r));
                break;
            }
            case CHUNK: {
                PackRef pack = readPack(r);
                int offset = r.readInt();
                int total = r.readInt();
                // A CHUNK decodes to DataChunk, not PackChunk; the fields are read in the same
                // order encode wrote them.
                message = new DataChunk(pack, offset, total, r.readBytes());
                break;
            }
            case REQUEST:
                message = new Request2(CommandCodec.readCommand(r));
                break;
            case INPUT: {
                long time = r.readSignedLong();
                message = new FrameMarker(time, CommandCodec.readCommand(r));
                break;
            }
            case FRAME: {
                int ticks = r.readInt();
                long frame = r.readSignedLong();
                message = new FrameSnapshot(ticks, frame, r.readSignedLong());
                break;
            }
            case WORLD_REQUEST:
                // Returning the singleton lets an encoded-then-decoded request pass encode's
                // identity check again.
                message = WorldRequest.INSTANCE;
                break;
            case SAY:
                message = new SayMessage(r.readString());
                break;
            case STATUS: {
                int id = r.readInt();
                int flags = r.readInt();
                String label = r.readString();
                message = new PlayerStatus(id, flags, label, r.readString());
                break;
            }
            case CHAT: {
                String name = r.readString();
                int company = r.readInt();
                message = new ChatMessage(name, company, r.readString());
                break;
            }
            default:
                // A tag outside 1 to 14, or a zero byte, lands here.
                throw new ProtoException("no such message: " + tag, 0);
        }
        // Bytes left over mean the sender wrote a form this reader doesn't know.
        if (r.position != data.length) {
            throw new ProtoException("a message runs on after its end", 0);
        }
        return message;
    }

    /**
     * The wire order is id, then version, then checksum; readPack must read them in exactly that
     * order.
     */
    private static void writePack(BufferWriter w, PackRef pack) {
        w.writeString(pack.id);
        w.writeSignedInt(pack.version);
        w.writeSignedLong(pack.checksum);
    }

    private static void writePacks(BufferWriter w, List packs) {
        w.writeVarint(packs.size());
        for (Object o : packs) {
            writePack(w, (PackRef) o);
        }
    }

    /**
     * The fields are read in wire order (id, version, checksum) but passed to the PackRef
     * constructor as version, checksum, id. The locals keep the read order separate from the
     * argument order.
     */
    private static PackRef readPack(ProtoReader r) throws ProtoException {
        String id = r.readString();
        int version = r.readInt();
        return new PackRef(version, r.readSignedLong(), id);
    }

    /**
     * The list size is checked by readCount; each entry is then decoded by readPack.
     */
    private static List readPacks(ProtoReader r) throws ProtoException {
        int count = readCount(r);
        ArrayList packs = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            packs.add(readPack(r));
        }
        return packs;
    }

    // Every entry takes at least one byte, so a count beyond the message's length can't be real.
    private static int readCount(ProtoReader r) throws ProtoException {
        // The count is read as a long and compared with the length of the whole message array, not
        // with the bytes still left. A 10-byte message claiming 1000 entries fails here, before
        // any list is sized.
        long count = r.readVarLong();
        if (count < 0 || count > r.buffer.length) {
            throw new ProtoException("too many entries", 0);
        }
        // The cast can't overflow, since count is at most the array's length.
        return (int) count;
    }
}
