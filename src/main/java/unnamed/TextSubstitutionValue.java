/*
 * Holds a text together with a replacement for it, a flag for which of the two is shown, and an
 * optional cached layout. The original is fixed at construction, while the substitution, the flag
 * and the cache are mutable fields. Equality and hashing cover all four, so changing any field
 * changes both results.
 */
package unnamed;

public final class TextSubstitutionValue {
	public final AnnotatedText original;
	public AnnotatedText substitution;
	public boolean isShowingSubstitution;
	public LayoutCache layoutCache;

	public TextSubstitutionValue(AnnotatedText original, AnnotatedText substitution) {
		this.original = original;
		this.substitution = substitution;
		// A new value starts by showing the original, with no layout cached yet.
		this.isShowingSubstitution = false;
		this.layoutCache = null;
	}

	@Override public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TextSubstitutionValue)) return false;

		TextSubstitutionValue that = (TextSubstitutionValue) other;
		if (!java.util.Objects.equals(this.original, that.original)) return false;
		if (!java.util.Objects.equals(this.substitution, that.substitution)) return false;
		if (!(this.isShowingSubstitution == that.isShowingSubstitution)) return false;
		if (!java.util.Objects.equals(this.layoutCache, that.layoutCache)) return false;

		return true;
	}

	@Override public int hashCode() {
		// Hashing calls hashCode on original and substitution directly, so both must be non-null,
		// whereas equals accepts nulls through Objects.equals; only the cache is null-checked
		// here.
		int result = this.original.hashCode() * 31;
		result = HashUtils.combine((this.substitution.hashCode() + result) * 31, 31, this.isShowingSubstitution);
		return result + (this.layoutCache == null ? 0 : this.layoutCache.hashCode());
	}

	@Override public String toString() {
		return (new StringBuilder()).append("TextSubstitutionValue(original=").append(this.original).append(", substitution=").append(this.substitution).append(", isShowingSubstitution=").append(this.isShowingSubstitution).append(", layoutCache=").append(this.layoutCache).append(")").toString();
	}
}
