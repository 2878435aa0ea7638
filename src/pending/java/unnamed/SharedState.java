package unnamed;

/**
 * Both fields are created once per instance and never reassigned; the state starts from
 * StateSeed(0L).
 */
public final class SharedState {
   public final ParcelableMutableState stateFlow = AppHelpers.createState(new StateSeed(0L));
   public final Guard guard = new Guard();
}
