/*
 * Extends bq2 over a platform WindowInsets held in c and adds a lazily computed stable-insets
 * value. l() builds a gp0 from the four stable inset sides on its first call and caches it, and z
 * replaces that cache. b and c wrap the results of consumeStableInsets and
 * consumeSystemWindowInsets through nq2.c, and s reports isConsumed.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends bq2 {

    public gp0 stableInsets;

    public StableInsetsWindowInsets(nq2 nq, WindowInsets insets) {
        super(nq, insets);
        this.stableInsets = null;
    }

    public StableInsetsWindowInsets(nq2 nq, StableInsetsWindowInsets other) {
        super(nq, other);
        // The copy constructor carries over the other instance's cached stable insets.
        this.stableInsets = null;
        this.stableInsets = other.stableInsets;
    }

    @Override
    public nq2 b() {
        return nq2.c(this.c.consumeStableInsets(), null);
    }

    @Override
    public nq2 c() {
        return nq2.c(this.c.consumeSystemWindowInsets(), null);
    }

    @Override
    public final gp0 l() {
        if (this.stableInsets == null) {
            WindowInsets insets = this.c;

            this.stableInsets =
                    gp0.b(
                            insets.getStableInsetLeft(),
                            insets.getStableInsetTop(),
                            insets.getStableInsetRight(),
                            insets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean s() {
        return this.c.isConsumed();
    }

    @Override
    public void z(gp0 insets) {
        this.stableInsets = insets;
    }
}
