/*
 * Abstract asset store: lists entries and reads one path's raw bytes.
 */
package unnamed;

import java.util.List;

public interface AssetSource {
    List listAssets();

    byte[] readAsset(String path);
}
