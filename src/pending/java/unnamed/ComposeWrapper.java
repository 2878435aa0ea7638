/*
 * Defers one call to CommonUtils.renderLayout. It holds every argument of that call except the
 * composer and the two flag words. When invoked with a composer and an integer, it builds those
 * flag words from the stored change and default bits and forwards everything together.
 */
package unnamed;

public final class ComposeWrapper implements TwoArgFunction {
	public final ComposeFunction content;
	public final ThreeArgFunction decoration;
	public final ComposeFunction label;
	public final ComposeFunction placeholder;
	public final ComposeFunction leading;
	public final ComposeFunction trailing;
	public final ComposeFunction supporting;
	public final boolean flag;
	public final StyleSpec style;
	public final LayoutSpec layout;
	public final OneArgFunction callback;
	public final ComposableHolder holder;
	public final ComposeFunction container;
	public final PaddingSpec padding;
	/**
	 * The change bits passed in at creation. Before use, the low bit is forced on and the result
	 * goes through AppHelpers.spreadBits.
	 */
	public final int changed;
	/**
	 * The default bits, which go through AppHelpers.spreadBits unchanged apart from that.
	 */
	public final int defaults;

	public ComposeWrapper(ComposeFunction content, ThreeArgFunction decoration, ComposeFunction label, ComposeFunction placeholder, ComposeFunction leading, ComposeFunction trailing, ComposeFunction supporting, boolean flag, StyleSpec style, LayoutSpec layout, OneArgFunction callback, ComposableHolder holder, ComposeFunction container, PaddingSpec padding, int changed, int defaults) {
		this.content = content;
		this.decoration = decoration;
		this.label = label;
		this.placeholder = placeholder;
		this.leading = leading;
		this.trailing = trailing;
		this.supporting = supporting;
		this.flag = flag;
		this.style = style;
		this.layout = layout;
		this.callback = callback;
		this.holder = holder;
		this.container = container;
		this.padding = padding;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object integer) {
		Composer composer = (Composer) obj;
		((Integer) integer).intValue();
		// Forcing bit 0 on means the value spread is always odd. For example, changed 4 becomes 5
		// before spreading.
		int composableFlags = AppHelpers.spreadBits(this.changed | 1);
		int value = AppHelpers.spreadBits(this.defaults);
		CommonUtils.renderLayout(this.content, this.decoration, this.label, this.placeholder, this.leading, this.trailing, this.supporting, this.flag, this.style, this.layout, this.callback, this.holder, this.container, this.padding, composer, composableFlags, value);
		// The function always returns the UnitValue.INSTANCE singleton, whatever renderLayout
		// does.
		return UnitValue.INSTANCE;
	}
}
