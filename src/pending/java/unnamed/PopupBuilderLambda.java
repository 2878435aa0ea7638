/*
 * Produces popup data, a position rectangle or anchor bounds, depending on the variant. Variants 0
 * and 1 resolve a named step through the controller's delayedHider with a LayoutCoords that fills
 * a NodeHolder, then return the holder's result. A null result reaches gr0.N and a throw. Variant
 * 1 supplies a variant-2 instance of this class, whose branch computes the anchor's bounds offset
 * by R(0L). It returns zero bounds when the anchor fails F().
 */
package unnamed;

public final class PopupBuilderLambda implements ContentSlot3 {
	public final byte variant;
	public final ActionModeController controller;
	public final ContentSlot3 provider;

	public PopupBuilderLambda(ActionModeController p, ContentSlot3 p2, byte p3) {
		variant = p3;
		controller = p;
		provider = p2;
	}

	@Override
	public final Object invoke() {
		switch (variant) {
			case 0: {
				Slot contentSlot = controller.callbackProvider;
				UiFactories uiFactories = new UiFactories(provider, (byte) 2);
				NodeHolder holder = new NodeHolder();
				controller.delayedHider.resolve("dataBuilder", contentSlot, new LayoutCoords(holder, uiFactories, (byte) 2));
				Object obj = holder.result;
				if (obj != null) {
					return (ic2) obj;
				}
				gr0.N("result");
				throw null;
			}
			case 1: {
				Slot contentSlot2 = controller.hideAction;
				PopupBuilderLambda actionModeController = new PopupBuilderLambda(controller, provider, (byte) 2);
				NodeHolder holder2 = new NodeHolder();
				controller.delayedHider.resolve("positioner", contentSlot2, new LayoutCoords(holder2, actionModeController, (byte) 2));
				Object obj2 = holder2.result;
				if (obj2 != null) {
					return (Bounds2) obj2;
				}
				gr0.N("result");
				throw null;
			}
			default:
				Object node = controller.anchorSource.current();
				if (!((ow0) node).F()) {
					node = null;
				}
				ow0 coordinates = (ow0) node;
				if (coordinates != null) {
					return provider.localBounds(coordinates)
							.offsetBy(coordinates.R(0L));
				}
				return Bounds2.zero;
		}
	}
}
