/*
 * A composable callback that renders a panel from the scope, header, press, release and drag
 * handlers and content it was built with. The int constructor argument is not stored. Every value
 * of kind leads to the same renderPanel call, with a mask from AppHelpers.spreadBits(224641).
 */
package unnamed;

public final class GridSectionContent implements Action2 {
	
	public final PanelScope scope;
	public final PanelHeader header;
	public final Action1 onPress;
	public final Action1 onRelease;
	public final Action1 onDrag;
	public final Action0 content;
	public final byte kind;
	
	public GridSectionContent(
		PanelScope scope,
		PanelHeader header,
		Action1 onPress,
		Action1 onRelease,
		Action1 onDrag,
		Action0 content,
		int _unused,
		byte kind
	) {
		this.kind = kind;
		this.scope = scope;
		this.header = header;
		this.onPress = onPress;
		this.onRelease = onRelease;
		this.onDrag = onDrag;
		this.content = content;
	}
	
	@Override
	public final Object invoke(Object old, Object _unused) {
		switch (this.kind) {
			case 0: {
				Composer requireNonNull = (Composer)old;
				((Integer)_unused).intValue();
				int defaultValue = AppHelpers.spreadBits(224641);
				ScreenComposables.renderPanel(this.scope, this.header, this.onPress, this.onRelease, this.onDrag, this.content, requireNonNull, defaultValue);
				return xk2.a;
			}
			default: {
				Composer p2 = (Composer)old;
				((Integer)_unused).intValue();
				int defaultValue = AppHelpers.spreadBits(224641);
				ScreenComposables.renderPanel(this.scope, this.header, this.onPress, this.onRelease, this.onDrag, this.content, p2, defaultValue);
				return xk2.a;
			}
		}
	}
}
