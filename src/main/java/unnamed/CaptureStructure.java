package unnamed;

import android.view.ViewStructure;

/**
 * The view structure made for one semantics node when it appears, sent with its appear event
 * (ContentCaptureHelper.newVirtualViewStructure makes it, notifyViewAppeared sends it).
 */
public final class CaptureStructure {
    public final ViewStructure structure;

    public CaptureStructure(ViewStructure structure) {
        this.structure = structure;
    }
}
