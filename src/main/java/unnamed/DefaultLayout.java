package unnamed;

/** Shared singleton of this style: fill the whole shape. It has no settings. */
public final class DefaultLayout extends DrawStyle {

    public static final DefaultLayout INSTANCE = new DefaultLayout();
}
