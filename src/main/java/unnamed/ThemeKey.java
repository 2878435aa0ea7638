/*
 * Hash key pairing a Resources.Theme with an int id. Two keys are equal when
 * ComposeUtils3.objectsEqual accepts their themes and the ids match.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
	public final Resources.Theme theme;
	public final int id;

	public ThemeKey(Resources.Theme theme, int id) {
		this.theme = theme;
		this.id = id;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof ThemeKey)) {
			return false;
		} else {
			ThemeKey other = (ThemeKey) o;
			if (!ComposeUtils3.objectsEqual(this.theme, other.theme)) {
				return false;
			} else if (this.id != other.id) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Computed as id + 31 × theme hash. This dereferences theme, unlike the comparison in
		// equals.
		return Integer.hashCode(this.id) + this.theme.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return "Key(theme=" + this.theme + ", id=" + this.id + ")";
	}
}
