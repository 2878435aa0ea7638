/*
 * Contract exposing a list of items and a Context-based factory.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ResourceProvider2 {
    List getItems();
    Object create(Context context);
}
