/*
 * Names two switch parts, thumb and track, with no extra state.
 */
package unnamed;

public enum SwitchPart {
	THUMB,
	TRACK;

	SwitchPart() {
	}
}
