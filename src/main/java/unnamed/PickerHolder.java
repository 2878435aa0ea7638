package unnamed;

import com.rm.interchange.MainActivity;

/**
 * The activity the pack screens launch the document picker from; each new activity sets itself
 * here when it is created.
 */
public abstract class PickerHolder {
    public static MainActivity picker;
}
