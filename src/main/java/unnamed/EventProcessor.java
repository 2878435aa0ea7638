package unnamed;

/**
 * Gives the x offset of content of the given width inside the space packed in value (width in
 * the high half), for the layout direction (HorizontalAlignment).
 */
public interface EventProcessor {
    int process(final IntRect source, final long value, final int mode, final LayoutDirection target);
}
