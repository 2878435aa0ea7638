/*
 * Contract for an object that hands back its saved state as an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleStateProvider {
    Bundle saveState();
}
