/*
 * A restartable two-argument composable lambda that renders the session-start content with the
 * values captured at construction. Apart from unboxing the incoming int, it ignores that int and
 * passes the flags from Ini.updateFlags(200065) to renderSessionStart.
 */
package unnamed;

public final class SessionStartAction extends SessionStartBase implements BinaryOperation {

   public final Modifier state;
   public final boolean enabled;
   public final RestartableLambda config;
   public final SessionCallbacks callbacks;
   public final String title;
   public final SessionProvider provider;

   public SessionStartAction(boolean enabled, Modifier state, SessionProvider provider, SessionCallbacks callbacks, String title, RestartableLambda config, int changedFlags) {
      super(2);
      this.enabled = enabled;
      this.state = state;
      this.provider = provider;
      this.callbacks = callbacks;
      this.title = title;
      this.config = config;
   }

   @Override
   public final Object invoke(Object value1, Object value2) {
      Composer composer = (Composer) value1;
      ((Number) value2).intValue();
      int flags = Ini.updateFlags(200065);
      Closeables.renderSessionStart(this.enabled, this.state, this.provider, this.callbacks, this.title, this.config, composer, flags);
      return Unit.INSTANCE;
   }
}
