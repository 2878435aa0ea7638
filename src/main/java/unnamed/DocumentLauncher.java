package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick a document for the activity and hands its uri to the callback: null when the
 * picker was cancelled.
 */
public final class DocumentLauncher {
    // PermissionLauncher uses 1.
    public static final int REQUEST_CODE = 2;
    public final Activity activity;
    public final ResultListener callback;

    public DocumentLauncher(Activity activity, ResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Opens the system document picker offering documents of the given MIME types.
     */
    public final void launch(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The activity passes every result here; false for a request this launcher did not make.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        callback.onResult(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }
}
