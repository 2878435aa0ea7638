/*
 * Reports whether a compared state's current value equals its expected one. Modes 0 and 1 give
 * false for a null source and otherwise defer to mode 2. Mode 2 reads the value from the state's
 * snapshot entry, or uses null when the snapshot or entry is missing.
 */
package unnamed;

public final class ModeFlag implements ContentSlot3 {
	public final ComparedState source;
	public final byte mode;

	public ModeFlag(ComparedState source, byte mode) {
		this.mode = mode;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		return switch (mode) {
			case 0 -> source != null ? ((Boolean) new ModeFlag(source, (byte) 2).invoke()).booleanValue() : false;
			case 1 -> source != null ? ((Boolean) new ModeFlag(source, (byte) 2).invoke()).booleanValue() : false;
			default -> {
				CharSequenceValue expected = source.expected;
				StateSnapshot snapshot = (StateSnapshot) source.state.getValue();
				StateEntry entry;
				CharSequenceValue current;
				if (snapshot != null && (entry = snapshot.entry) != null) {
					current = entry.value;
				} else {
					current = null;
				}
				yield CollectionUtils.areEqual(expected, current);
			}
		};
	}
}
