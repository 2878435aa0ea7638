package unnamed;

/**
 * The type the lowered screens declare the fill modifier by (x32.c, fill the whole size):
 * FillSizeModifier implements it.
 */
public interface ic0 extends Modifier {
}
