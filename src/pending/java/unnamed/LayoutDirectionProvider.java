package unnamed;

/**
 * A density scope that also reports layout direction and a compact flag.
 */
public interface LayoutDirectionProvider extends DensityScope
{
	LayoutDir getLayoutDirection();
	
	boolean isCompact();
}
