/*
 * Value key made of a language qualifier, script tag, region tag, color mode and density
 * qualifier, compared field by field so it can serve in hash-based lookups.
 */
package unnamed;

public final class CacheKey {

    public final LanguageQualifier stringCreator;
    public final ScriptTag intCreator;
    public final ColorMode boolCreator;
    public final DensityQualifier indexed;
    public final RegionTag floatCreator;

    /**
     * Takes the region tag third, ahead of color mode and density, unlike the field order; all
     * five arguments must be non-null because equals and hashCode dereference them.
     */
    public CacheKey(LanguageQualifier stringCreator, ScriptTag intCreator, RegionTag floatCreator, ColorMode boolCreator, DensityQualifier indexed) {
        this.stringCreator = stringCreator;
        this.intCreator = intCreator;
        this.floatCreator = floatCreator;
        this.boolCreator = boolCreator;
        this.indexed = indexed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CacheKey other = (CacheKey) obj;
            // The three qualifier objects are compared with equals, while color mode and density
            // are compared by reference.
            if (!stringCreator.equals(other.stringCreator) || !intCreator.equals(other.intCreator) || !floatCreator.equals(other.floatCreator) || boolCreator != other.boolCreator || indexed != other.indexed) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return indexed.hashCode() + ((boolCreator.hashCode() + HashUtils.combine(HashUtils.combine(stringCreator.language.hashCode() * 31, 31, intCreator.name), 31, floatCreator.name)) * 31);
    }
}
