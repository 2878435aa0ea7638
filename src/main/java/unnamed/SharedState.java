package unnamed;

/**
 * Both fields are created once per instance and never reassigned; the state starts from
 * StateSeed(0L).
 * They wait in SharedStateRest (nothing reads them yet).
 */
public final class SharedState {
   /** The stream made by the last focusable key input's effect (ActionDispatcher 7); it closes that input's source. */
   public static ByteStream instance;
}
