/*
 * Starts a pack import by deferring the work to a document picker. invoke builds a PackPicker from
 * the captured scope, states, pack name and four texts, and stores it on the activity held by
 * PickerHolder. It then launches that activity's document launcher. The stored picker has to be in
 * place before the launch, because ResultCallback.onResult later takes it back off the activity to
 * receive the chosen document.
 */
package unnamed;

import com.rm.interchange.MainActivity;

public final class AddPackAction extends FunctionRef implements ContentSlot3 {

    public final CoroutineScope scope;
    public final StateHolder packState;
    public final String packName;
    public final String manifestText;
    public final String vehiclesText;
    public final String housesText;
    public final String industriesText;
    public final StateHolder listState;
    public final StateHolder errorState;

    public AddPackAction(CoroutineScope scope, StateHolder packState, String packName, 
            String manifestText, String vehiclesText, String housesText, String industriesText, 
            StateHolder listState, StateHolder errorState) {
        // Describes this reference to FunctionRef as a zero-argument function named addPack with
        // the given JVM signature, matching invoke taking no arguments.
        super(0, ComposeUtils2.class, "addPack", 
            "Root$addPack(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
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

    @Override
    public final Object invoke() {
        MainActivity activity = PickerHolder.picker;
        // A null picker means the lateinit property was never set, and throwLateinit reports that
        // by name; the throw null that follows ends the branch, so activity is non-null below.
        if (activity == null) {
            ComposeUtils3.throwLateinit("picker");
            throw null;
        }
        // The picker is kept on the activity until the document result arrives.
        activity.pendingPicker = new PackPicker(scope, packState, packName, manifestText, vehiclesText, housesText, industriesText, listState, errorState);
        activity.documentLauncher.launch(new String[] { "*/*" });
        return UnitValue.INSTANCE;
    }
}
