/*
 * Server side of a WebSocket connection over a socket whose streams come from SocketTransport.
 * performHandshake has to run first: it reads and checks the HTTP upgrade request and writes the
 * 101 reply. After that, readMessage assembles binary messages from client frames and answers
 * pings and close frames itself. writeMessage and sendCloseFrame send frames. The close, pong and
 * message writes all take writeLock and check closed, so after the first close frame no further
 * data or pong frames go out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WebSocketSession extends SocketTransport {
    /**
     * Guards closed and serializes the frames written from readMessage, writeMessage and
     * sendCloseFrame, so their bytes never interleave.
     */
    public final Object writeLock = new Object();
    /**
     * Set when the first close frame is written; after that, data and pong frames are dropped.
     */
    public boolean closed;

    public WebSocketSession(Socket socket) throws IOException {
        super(socket);
    }

    public final void performHandshake() throws IOException, NoSuchAlgorithmException {
        DataOutputStream out = (DataOutputStream) this.output;
        StringBuilder stringBuilder = new StringBuilder();

        long nanoTime = System.nanoTime();
        while (!CharUtils.endsWith(stringBuilder, "\r\n\r\n")) {
            // The header block must end in a blank line within 8192 bytes and two seconds of
            // starting, or the upgrade fails.
            if (stringBuilder.length() >= 8192 || System.nanoTime() - nanoTime > 2_000_000_000L) {
                throw new IOException("bad WebSocket upgrade");
            }

            // Reading one byte at a time stops exactly at the header terminator, so nothing after
            // it is consumed; any byte above 127 is rejected as non-ASCII.
            int b = ((DataInputStream) input).readUnsignedByte();
            if (b > 127) {
                throw new IOException("bad WebSocket upgrade");
            }

            stringBuilder.append((char)b);
        }

        // The header block without its terminator, split into lines; the first line is the request
        // line.
        List<String> request = CharUtils.splitByStrings(
                CharUtils.substringBefore(stringBuilder.toString(), "\r\n\r\n"), new String[]{"\r\n"}, 6);
        List<String> statusLine = CharUtils.splitByChars(
                (CharSequence) CollectionUtils.first(request), new char[] {' '});
        // The request line needs exactly three space-separated parts: GET, a target starting with
        // '/', and HTTP/1.1.
        if (statusLine.size() != 3 ||
                !ColorKt.objectsEqual(statusLine.get(0), "GET") ||
                statusLine.get(1).length() <= 0 || statusLine.get(1).charAt(0) != '/' ||
                !ColorKt.objectsEqual(statusLine.get(2), "HTTP/1.1")) {
            throw new IOException("bad WebSocket request");
        }

        final Map<String, String> headerMap = new HashMap<>();
        for (String line : (List<String>) CollectionUtils.drop(request, 1)) {
            int colon = CharUtils.indexOf(line, ':', 0, 6);
            // A line with nothing before its colon, or with no positive colon index, is rejected.
            if (colon <= 0) {
                throw new IOException("bad WebSocket header");
            }

            // Names are lowercased with Locale.ROOT, so lookups ignore case; a repeated header is
            // merged with its earlier value through HashUtils.concat with a comma separator.
            String key = line.substring(0, colon).toLowerCase(Locale.ROOT);
            String value = CharUtils.trim(line.substring(colon + 1)).toString();
            String oldValue = headerMap.get(key);

            headerMap.put(key, oldValue != null ? HashUtils.concat(oldValue, ",", value) : value);
        }

        String key = headerMap.get("sec-websocket-key");
        if (key == null) {
            throw new IOException("missing WebSocket key");
        }

        byte[] keyBytes;
        try { keyBytes = Base64.getDecoder().decode(key); }
        catch (IllegalArgumentException e) {
            throw new IOException("bad WebSocket key");
        }
        // The key must decode to 16 bytes, Host must be non-empty, the version must be exactly
        // "13", and the Upgrade and Connection headers must list the websocket and upgrade tokens,
        // ignoring case.
        if (keyBytes.length != 16 ||
                headerMap.get("host") == null || headerMap.get("host").length() == 0 ||
                !ColorKt.objectsEqual(headerMap.get("sec-websocket-version"), "13") ||
                !containsToken(headerMap.get("upgrade"), "websocket") ||
                !containsToken(headerMap.get("connection"), "upgrade")) {
            throw new IOException("bad WebSocket upgrade");
        }

        // The accept value is Base64 of SHA-1 over the client key followed by the WebSocket
        // protocol's fixed GUID.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(StringUtils.encodeToBytes(
                key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"));

        out.writeBytes("HTTP/1.1 101 Switching Protocols\r\n");
        out.writeBytes("Upgrade: websocket\r\nConnection: Upgrade\r\n");
        out.writeBytes("Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(digest) + "\r\n\r\n");
        out.flush();
    }

    @Override
    public final void sendCloseFrame() throws IOException {
        synchronized (writeLock) {
            // The close payload is status code 1000 as two big-endian bytes: 3*256 + 232 = 1000.
            byte[] data = new byte[] {(byte)3, (byte)-24};
            // Returns without writing if a close frame already went out, so at most one is sent.
            if (closed) {
                return;
            }

            closed = true;
            writeFrame(8, data);
        }
    }

    @Override
    public final void onClosed() {

    }

    @Override
    public final byte[] readMessage() throws IOException {
        ByteArrayOutputStream stream = null;
        while (true) {
            // b1 holds FIN (0x80), three reserved bits (0x70) and the opcode; b2 holds the mask
            // bit and a 7-bit length code.
            int b1 = ((DataInputStream) input).readUnsignedByte();
            int b2 = ((DataInputStream) input).readUnsignedByte();
            int op = (b1 & 0x0F);
            boolean fin = (b1 & 0x80) != 0;

            // The reserved bits must be zero, and every client frame must be masked.
            if ((b1 & 0x70) != 0 || (b2 & 0x80) == 0) {
                throw new IOException("bad WebSocket flags");
            }

            long len;
            int lenCode = b2 & 0x7F;
            // Length codes 126 and 127 mean a 16-bit or a 64-bit length follows.
            switch (lenCode) {
                case 126:
                    len = ((DataInputStream) input).readUnsignedShort();
                    break;
                case 127:
                    len = ((DataInputStream) input).readLong();
                    break;
                default:
                    len = lenCode;
                    break;
            }
            // Rejected here: negative 64-bit lengths; lengths not in shortest form, such as code
            // 126 carrying 100; control frames (opcode 8 and up) that are fragmented or longer
            // than 125 bytes; and any frame that would push the message past 1,048,576 bytes,
            // counting data already buffered. That bound also keeps the cast to int exact.
            if (len < 0 || (lenCode == 126 && len < 126) || (lenCode == 127 && len < 65536) ||
                    (op >= 0x08 && (!fin || len > 125)) || len > 1_048_576 - (stream != null ? stream.size() : 0)) {
                throw new IOException("bad WebSocket length");
            }

            byte[] mask = new byte[4];
            ((DataInputStream) input).readFully(mask);

            int n = (int)len;
            byte[] data = new byte[n];
            ((DataInputStream) input).readFully(data);
            // Unmasking XORs byte i with mask[i mod 4].
            for (int i = 0; i < n; i++) {
                data[i] ^= mask[i & 3];
            }

            switch (op) {
                case 8:
                    // A one-byte close payload cannot hold the two-byte status code; an empty or
                    // longer payload is echoed back once, unless this side has already sent a
                    // close frame.
                    if (n == 1) {
                        throw new IOException("bad WebSocket close");
                    }

                    synchronized (writeLock) {
                        if (!closed) {
                            closed = true;
                            writeFrame(8, data);
                        }
                    }

                    // null tells the caller that the peer closed the connection.
                    return null;

                // A ping is answered with a pong (opcode 10) carrying the same payload unless the
                // connection is closed; incoming pongs are ignored.
                case 9:
                    synchronized (writeLock) {
                        if (!closed) {
                            writeFrame(10, data);
                        }
                    }
                    break;

                case 10:
                    break;

                // A continuation frame appends to a message started by a non-final binary frame,
                // and the final fragment returns the joined bytes.
                case 0:
                    if (stream == null) {
                        throw new IOException("unexpected WebSocket continuation");
                    }
                    stream.write(data);
                    if (fin) {
                        return stream.toByteArray();
                    }
                    break;

                // A binary frame arriving while a fragmented message is open is an error; an
                // unfragmented one is returned directly. Text frames (opcode 1) reach the default
                // branch and are rejected.
                case 2:
                    if (stream != null) {
                        throw new IOException("unexpected WebSocket data");
                    }
                    if (fin) {
                        return data;
                    }
                    stream = new ByteArrayOutputStream();
                    stream.write(data);
                    break;

                default:
                    throw new IOException("unsupported WebSocket frame");
            }
        }
    }

    @Override
    public final void writeMessage(byte[] data) throws IOException {
        synchronized (writeLock) {
            if (!this.closed) {
                writeFrame(2, data);
            }
        }
    }

    /**
     * True when any comma-separated item, once trimmed, equals token ignoring case; for example
     * "keep-alive, Upgrade" contains "upgrade". A null header gives false.
     */
    public static boolean containsToken(String header, String token) {
        if (header != null) {
            List<String> temp = CharUtils.splitByChars(header, new char[]{','});
            if (!temp.isEmpty()) {
                for (String value : temp) {
                    if (StringUtils.equalsIgnoreCaseNullable(CharUtils.trim(value).toString(), token)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Server frames go out unmasked and unfragmented: FIN plus the opcode, then the shortest
     * length form. 200 bytes gives 126 and a 16-bit 200; 70000 bytes gives 127 and a 64-bit
     * length.
     */
    public final void writeFrame(int opcode, byte[] data) throws IOException {
        DataOutputStream out = (DataOutputStream) this.output;
        out.writeByte(opcode | 0x80);
        if (data.length < 126) {
            out.writeByte(data.length);
        } else if (data.length <= 0xFFFF) {
            out.writeByte(126);
            out.writeShort(data.length);
        } else {
            out.writeByte(127);
            out.writeLong(data.length);
        }

        out.write(data);
        out.flush();
    }
}
