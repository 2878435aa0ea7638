package unnamed;

/**
 * Both fields are created once per instance and never reassigned; the state starts from
 * StateSeed(0L).
 */
public final class SharedState {
   public final ParcelableMutableState stateFlow = AppHelpers.createState(new StateSeed(0L));
   public final Guard guard = new Guard();
   /** The stream made by the last focusable key input's effect (ActionDispatcher 7); it closes that input's source. */
   public static ByteStream instance;
}
