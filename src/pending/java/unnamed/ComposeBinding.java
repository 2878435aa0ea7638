/*
 * Captures a fixed set of values at construction. Each time it is invoked with a Composer and an
 * Integer, it passes all of them unchanged to BoardOverlay.renderBinding and then returns
 * UnitValue.INSTANCE. It has no logic of its own: the constructor writes every field once and
 * invoke only reads them. The inherited invoke4 from BinaryOperation reaches the same call. The
 * pendingResult field holds the caller's AtomicReference object itself, so any update made through
 * it is seen by every other holder of that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ComposeBinding implements BinaryOperation {
	public final CoroutineScope state;
	public final AtomicReference pendingResult;
	public final ListViewModel renderer;
	public final String label;
	public final String description;
	public final RouteCache layout;
	public final boolean enabled;
	public final ScreenPanel listener;
	public final StateHolder loadingState;
	public final String placeholder;
	public final String hint;
	public final String tag;
	public final String caption;
	public final StateHolder widthState;
	public final StateHolder heightState;
	public final StateHolder paddingState;
	public final StateHolder marginState;
	public final StateHolder alignState;
	public final StateHolder offsetState;
	public final StateHolder colorState;
	public final StateHolder backgroundState;
	public final StateHolder borderState;
	public final StateHolder cornerState;
	public final StateHolder shadowState;
	public final StateHolder elevationState;
	public final StateHolder opacityState;
	public final StateHolder scaleState;
	public final StateHolder rotationState;
	public final StateHolder translationState;
	public final StateHolder visibilityState;
	public final StateHolder enabledState;
	public final StateHolder focusState;
	public final StateHolder hoverState;
	public final StateHolder pressState;
	public final IndexedSource transition;
	public final StateHolder selectionState;
	public final String testTag;
	public final String contentDescription;
	public final StateHolder clickState;

	/**
	 * Arguments are positional and many share a type (String, StateHolder). Swapping two of them
	 * still compiles but binds the wrong value, so keep this order in step with the field order
	 * and with the argument list in invoke.
	 */
	public ComposeBinding(final CoroutineScope state, final AtomicReference pendingResult, final ListViewModel renderer, final String label, final String description, final RouteCache layout, final boolean enabled, final ScreenPanel listener, final StateHolder loadingState, final String placeholder, final String hint, final String tag, final String caption, final StateHolder widthState, final StateHolder heightState, final StateHolder paddingState, final StateHolder marginState, final StateHolder alignState, final StateHolder offsetState, final StateHolder colorState, final StateHolder backgroundState, final StateHolder borderState, final StateHolder cornerState, final StateHolder shadowState, final StateHolder elevationState, final StateHolder opacityState, final StateHolder scaleState, final StateHolder rotationState, final StateHolder translationState, final StateHolder visibilityState, final StateHolder enabledState, final StateHolder focusState, final StateHolder hoverState, final StateHolder pressState, final IndexedSource transition, final StateHolder selectionState, final String testTag, final String contentDescription, final StateHolder clickState) {
		this.state = state;
		this.pendingResult = pendingResult;
		this.renderer = renderer;
		this.label = label;
		this.description = description;
		this.layout = layout;
		this.enabled = enabled;
		this.listener = listener;
		this.loadingState = loadingState;
		this.placeholder = placeholder;
		this.hint = hint;
		this.tag = tag;
		this.caption = caption;
		this.widthState = widthState;
		this.heightState = heightState;
		this.paddingState = paddingState;
		this.marginState = marginState;
		this.alignState = alignState;
		this.offsetState = offsetState;
		this.colorState = colorState;
		this.backgroundState = backgroundState;
		this.borderState = borderState;
		this.cornerState = cornerState;
		this.shadowState = shadowState;
		this.elevationState = elevationState;
		this.opacityState = opacityState;
		this.scaleState = scaleState;
		this.rotationState = rotationState;
		this.translationState = translationState;
		this.visibilityState = visibilityState;
		this.enabledState = enabledState;
		this.focusState = focusState;
		this.hoverState = hoverState;
		this.pressState = pressState;
		this.transition = transition;
		this.selectionState = selectionState;
		this.testTag = testTag;
		this.contentDescription = contentDescription;
		this.clickState = clickState;
	}

	/**
	 * The argument order here must match renderBinding's parameter list one for one, with the
	 * captured values first and the Composer and Integer last. If the first argument is not a
	 * Composer or the second is not an Integer, the cast throws ClassCastException before any
	 * rendering begins. When renderBinding returns normally, the result is always
	 * UnitValue.INSTANCE.
	 */
	@Override
	public final Object invoke(final Object o, final Object o2) {
		BoardOverlay.renderBinding(state, pendingResult, renderer, label, description, layout, enabled, listener, loadingState, placeholder, hint, tag, caption, widthState, heightState, paddingState, marginState, alignState, offsetState, colorState, backgroundState, borderState, cornerState, shadowState, elevationState, opacityState, scaleState, rotationState, translationState, visibilityState, enabledState, focusState, hoverState, pressState, transition, selectionState, testTag, contentDescription, clickState, (Composer) o, (Integer) o2);
		return UnitValue.INSTANCE;
	}
}
