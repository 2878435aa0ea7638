package unnamed;

/**
 * A density scope that also reports layout direction and whether it measures ahead of the real
 * layout (a lookahead pass).
 */
public interface LayoutDirectionProvider extends Density
{
	LayoutDirection getLayoutDirection();
	
	default boolean isLookingAhead() {
		return false;
	}
}
