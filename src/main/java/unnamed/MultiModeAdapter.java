/*
 * Keeps a mode byte fixed at construction and answers several callback interfaces with it: mode 20
 * silences onClear and onItem, and mode 29 gives toString a fixed text. Two static calls each open
 * a TCP connection, point a MessageChannel's message and error sinks at a receiver, start the
 * channel and send one message. sendRequest waits on a Connection's latch for the join reply and
 * returns that Connection still open. requestInfo waits on a future for one reply and closes its
 * channel on every path once the channel exists. Both rethrow any failure unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class implements several callback interfaces, and mode selects the behaviour where it
 * differs. Many interface methods are fixed no-ops or identity functions. Its static calls are the
 * network client's: a join's request (ConnectionScreens.join) and a host's info; the members over
 * classes the build lacks wait in MultiModeAdapterRest.
 */
public class MultiModeAdapter implements AssetSource, SlotCallback {
    /**
     * Read by onClear, onItem and toString; it is final, so an instance never changes mode.
     */
    public final byte mode;

    public MultiModeAdapter(byte b) {
        this.mode = b;
    }

    /**
     * Returns the Connection, still open and owned by the caller, only when the latch fires with
     * status 0 and a payload present; every other outcome throws.
     */
    public static Connection sendRequest(String str, int i, JoinMessage session) {
        try {
            str.getClass();
            Socket socket = new Socket();
            // Connecting may take up to 10 000 ms and the latch wait up to 60 000 ms more, so a
            // join can block for about 70 s.
            socket.connect(new InetSocketAddress(str, i), 10000);
            MessageChannel messageChannel = new MessageChannel(socket);
            Connection connection = new Connection(messageChannel);
            messageChannel.messageSink = new ActionDispatcher(1, connection, Connection.class, "take", "take(Lcom/rm/interchange/net/Message;)V", 0, (byte) 22);
            messageChannel.errorSink = new ConnectionHandler(connection, (byte) 2);
            messageChannel.start();
            // The first commit's join record (Session) and the copy of it sent here have no body
            // anywhere; the join goes as the caller's JoinMessage.
            messageChannel.send(session);
            // On timeout the channel is closed before throwing, so the socket does not stay open.
            if (!connection.latch.await(60000L, TimeUnit.MILLISECONDS)) {
                messageChannel.close("timed out");
                throw new IOException("timed out");
            } else if (connection.status != 0) {
                messageChannel.close("refused");
                throw new ServerException(connection.status);
            } else {
                if (connection.payload != null) {
                    return connection;
                }
                // Status 0 without a payload still fails: errorText, or "closed" when it is null,
                // becomes the IOException message.
                String str2 = connection.errorText;
                if (str2 == null) {
                    str2 = "closed";
                }
                throw new IOException(str2);
            }
        } catch (Throwable thrown) {
            // Every Throwable leaves unwrapped while no checked exception is declared, so callers
            // cannot write catch (IOException) around this call and must catch Exception or
            // Throwable.
            throw sneakyThrow(thrown);
        }
    }

    public static InfoResult requestInfo(String str, int i) {
        try {
            str.getClass();
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(str, i), 10000);
            final MessageChannel messageChannel = new MessageChannel(socket);
            CompletableFuture completableFuture = new CompletableFuture();
            // Both sinks share one future, and a CompletableFuture keeps only its first
            // completion, so the first reply or error ends the wait.
            messageChannel.messageSink = new FutureCompleter(completableFuture, (byte) 0);
            messageChannel.errorSink = new FutureCompleter(completableFuture, (byte) 1);
            messageChannel.start();
            messageChannel.send(new LookProtocol(113));
            try {
                Message message = (Message) completableFuture.get(15000L, TimeUnit.MILLISECONDS);
                if (!(message instanceof InfoResult)) {
                    if (message instanceof RejectedResult) {
                        throw new ServerException(((RejectedResult) message).reason);
                    }
                    // Any other reply type is reported as a ServerException with code 1.
                    throw new ServerException(1);
                }
                return (InfoResult) message;
            } catch (TimeoutException e) {
                throw new IOException("timed out");
            } catch (ExecutionException e) {
                // An IOException cause is rethrown as is; any other cause is wrapped in a new
                // IOException.
                Throwable cause = e.getCause();
                IOException ioException;
                if (cause instanceof IOException) {
                    ioException = (IOException) cause;
                } else {
                    ioException = null;
                }
                throw ioException == null ? new IOException(e.getCause()) : ioException;
            } finally {
                // Also runs on success, since the single reply is all this call reads from the
                // connection.
                messageChannel.close("looked");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void clearState() {
    }

    private final void handleEvent(int i, Object obj) {
    }

    @Override
    public void onClear() {
        // Mode 20 ignores the call; other modes log one debug line.
        switch (this.mode) {
            case 20:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public void onItem(int i, Object obj) {
        String str;
        // Mode 20 ignores the call; other modes log the name of result code i, and code 9 or any
        // unlisted code logs an empty message.
        switch (this.mode) {
            case 20:
                return;
            default:
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 9:
                    default:
                        str = "";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // For codes 6 to 8, obj is cast to Throwable, so it must be a Throwable or null;
                // other codes ignore obj.
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) obj);
                    return;
                } else {
                    Log.d("ProfileInstaller", str);
                    return;
                }
        }
    }

    @Override
    public List listAssets() {
        return EmptyLists.EMPTY;
    }

    @Override
    public byte[] readAsset(String str) {
        // Every name gives null, so callers must handle a missing asset.
        return null;
    }

    public void getDisplayBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // Covers the whole display from 0,0 whatever the view's own position; a 1080×2400 display
        // gives (0, 0, 1080, 2400).
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public String toString() {
        // Modes other than 29 keep Object's class-name-and-hash text.
        if (this.mode != 29) {
            return super.toString();
        }
        return "SharingStarted.Eagerly";
    }

    // lets checked exceptions pass through methods that do not declare them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
