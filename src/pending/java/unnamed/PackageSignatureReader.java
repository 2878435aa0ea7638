/*
 * Returns the signatures recorded for an installed package, read through PackageManager, as a
 * subtype of AppDismissActivity that passes its kind byte to the superclass.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends AppDismissActivity {
    @Override
    public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // PackageManager.GET_SIGNATURES
        byte flags = 64;
        return manager.getPackageInfo(packageName, flags).signatures;
    }

    public PackageSignatureReader(byte kind) {
        super(kind);
    }
}
