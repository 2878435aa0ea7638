/*
 * Adapts a restartable lambda to a call taking a scope, a composer and changed flags. Kind 0
 * passes the ContentScope and an empty modifier on to the lambda; every other kind calls it with
 * only the composer and 0. Each branch skips to the group end when the flags allow the composer to
 * skip.
 */
package unnamed;

public final class ScopedContentRenderer implements ThreeArgFunction {
  public final byte kind;
  public final RestartableLambda renderer;

  public ScopedContentRenderer(RestartableLambda instance, byte kind) {
    this.kind = kind;
    this.renderer = instance;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    byte kind = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    RestartableLambda instance = this.renderer;
    switch (kind) {
      case 0: {
        ContentScope scope = (ContentScope) p1;
        Composer composer = (Composer) p2;
        int n = (Integer) p3;
        // When bits 1 to 2 are unset the scope's change state is not yet known, so the composer is
        // asked: 4 marks it changed, 2 unchanged.
        if ((n & 6) == 0) {
          n |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute(n & 1, (n & 0x13) != 18)) {
          // Keeps bits 1 to 3 from n and adds the fixed bits 0x1b0; n = 4 gives 0x1b4.
          Integer flags = n & 0xe | 0x1b0;
          instance.invoke(scope, EmptyModifier.INSTANCE, composer, flags);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 1: {
        ItemScope scope = (ItemScope) p1;
        Composer composer = (Composer) p2;
        int n = (Integer) p3;
        // When bits 0 and 4 together equal 16 the second argument is false, so the composer may
        // skip.
        if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
          instance.invoke(composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      default: {
        ItemScope scope = (ItemScope) p1;
        Composer composer = (Composer) p2;
        int n = (Integer) p3;
        if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
          instance.invoke(composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
    }
  }
}
