package unnamed;

public interface BinaryOperation extends ComposableBlock {
	/**
	 * Both arguments are untyped; each implementer casts them to what it needs.
	 */
	Object invoke4(final Object o, final Object o2);
}
