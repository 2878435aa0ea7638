package unnamed;

import java.util.List;

/**
 * What the pack screen's add button leaves on the activity while the document chooser is open
 * (AddPackAction): it gets the picked file's bytes from ImportTask, on the import thread, and
 * installs them as a pack. null is a cancelled chooser and changes nothing.
 *
 * packState is the screen's busy flag while the install runs (the packs screen shows its add button
 * as busy from it); listState gets the installed packs afterwards, errorState the problems that
 * stopped the install, one a line (null when it went in). The screen's texts come along with the
 * other captures; which message each one is, no caller shows, so the problems stand as PackLoader
 * words them. The install runs on the import thread, so the screen's scope is only kept with them.
 */
public final class PackPicker implements Command {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final StateHolder packState;
    public final String packName;
    public final String manifestText;
    public final String vehiclesText;
    public final String housesText;
    public final String industriesText;
    public final StateHolder listState;
    public final StateHolder errorState;

    public PackPicker(kotlinx.coroutines.CoroutineScope scope, StateHolder packState, String packName,
            String manifestText, String vehiclesText, String housesText, String industriesText,
            StateHolder listState, StateHolder errorState) {
        this.scope = scope;
        this.packState = packState;
        this.packName = packName;
        this.manifestText = manifestText;
        this.vehiclesText = vehiclesText;
        this.housesText = housesText;
        this.industriesText = industriesText;
        this.listState = listState;
        this.errorState = errorState;
    }

    /**
     * file is the picked file's bytes, the exception that stopped reading it, or null.
     */
    @Override
    public final Object invoke(Object file) {
        if (file == null) {
            return UnitValue.INSTANCE;
        }
        if (!(file instanceof byte[])) {
            // The file couldn't be read at all: its one problem is the reader's message.
            Throwable failure = (Throwable) file;
            String message = failure.getMessage();
            errorState.setValue(message != null ? message : failure.toString());
            return UnitValue.INSTANCE;
        }
        packState.setValue(Boolean.TRUE);
        try {
            PackManager.installPack((byte[]) file);
            errorState.setValue(null);
        } catch (PackException e) {
            // A rejected pack leaves the installed ones as they were (installPack checks first).
            errorState.setValue(String.join("\n", (List<String>) e.errors));
        } finally {
            // Read again after either outcome: a good install adds its pack or replaces the one of
            // the same name.
            listState.setValue(PackManager.listInstalled());
            packState.setValue(Boolean.FALSE);
        }
        return UnitValue.INSTANCE;
    }
}
