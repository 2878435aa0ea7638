/*
 * Holds one animated value's state: converter, key, id and spec are fixed at construction, value
 * and isRunning live in mutable state objects from StateFactory, and animation, startTime and
 * lastFrameTime are plain fields that code outside may overwrite.
 */
package unnamed;

public final class ValueAnimationState {

	public final SlotPair converter;
	public final Object key;
	public final long id;
	public final ContentSlot3 spec;

	public final ParcelableMutableState value;
	/**
	 * Not final, unlike the fields above, so the animation in use can be replaced after
	 * construction.
	 */
	public Animation animation;
	public long startTime;
	public long lastFrameTime;

	public final ParcelableMutableState isRunning;

	public ValueAnimationState(final Object value, final SlotPair converter, final Animation animation, final long startTime, final Object key, final long id, final ContentSlot3 spec) {
		this.converter = converter;
		this.key = key;
		this.id = id;
		this.spec = spec;

		this.value = StateFactory.mutableStateOf(value);
		this.animation = ComposeUtils.copyList(animation);
		this.startTime = startTime;
		// Long.MIN_VALUE sits below any real frame timestamp.
		lastFrameTime = Long.MIN_VALUE;

		// Every new state starts out running.
		isRunning = StateFactory.mutableStateOf(Boolean.TRUE);
	}
}
