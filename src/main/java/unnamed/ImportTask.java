package unnamed;

import android.net.Uri;

import com.rm.interchange.MainActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the document the chooser picked and hands it to the waiting pack picker, on a thread of
 * its own (ResultCallback starts it): the file's bytes, or the exception that stopped the read.
 * The id names the call site; 3 is the pack import.
 */
public final class ImportTask implements Runnable {
    public final MainActivity activity;
    public final Uri uri;
    public final PackPicker picker;
    public final byte id;

    public ImportTask(MainActivity activity, Uri uri, PackPicker picker, byte id) {
        this.activity = activity;
        this.uri = uri;
        this.picker = picker;
        this.id = id;
    }

    @Override
    public final void run() {
        Object file;
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            // null only when the document's provider failed to open it.
            file = input != null ? kotlin.io.ByteStreamsKt.readBytes(input) : new IOException(uri.toString());
        } catch (IOException | SecurityException e) {
            file = e;
        }
        picker.invoke(file);
    }
}
