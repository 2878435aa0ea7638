package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

/**
 * Insets backed by the platform's WindowInsets, which toWindowInsets hands back unchanged. The
 * SDK-level impls build on it.
 */
public class PlatformWindowInsetsImpl extends WindowInsetsImpl {
    // A WindowInsets; Object as the lowered callers read it.
    public final Object platformInsets;

    public PlatformWindowInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.platformInsets = insets;
    }

    /**
     * A copy shares the platform insets, which never change.
     */
    public PlatformWindowInsetsImpl(WindowInsetsCompat host, PlatformWindowInsetsImpl other) {
        super(host);
        this.platformInsets = other.platformInsets;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(platformInsets, ((PlatformWindowInsetsImpl) o).platformInsets);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(platformInsets);
    }
}
