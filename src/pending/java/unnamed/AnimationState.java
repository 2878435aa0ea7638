package unnamed;

public final class AnimationState {

	public final SlotPair converter;
	public final Object key;
	public final long id;
	public final ValueProvider spec;

	public final ListState value;
	public Animation animation;
	public long startTime;
	public long lastFrameTime;

	public final ListState isRunning;

	public AnimationState(final Object value, final SlotPair converter, final Animation animation, final long startTime, final Object key, final long id, final ValueProvider spec) {
		this.converter = converter;
		this.key = key;
		this.id = id;
		this.spec = spec;

		this.value = AppHelpers.createStateHolder(value);
		this.animation = ComposeUtils.copyList(animation);
		this.startTime = startTime;
		// Long.MIN_VALUE sits below any real frame timestamp.
		lastFrameTime = Long.MIN_VALUE;

		// Every new state starts out running.
		isRunning = AppHelpers.createStateHolder(Boolean.TRUE);
	}
}
