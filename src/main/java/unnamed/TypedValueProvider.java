/*
 * On every invoke, reads the source's current value and converts it according to the kind byte
 * fixed at construction, returning a Long, a Selection or a Boolean.
 */
package unnamed;

// Supplies the ReadableState's current value, converted according to kind
public final class TypedValueProvider implements ContentSlot3 {
    public final byte kind;
    public final ReadableState source;


    /**
     * Parameter order is source first and kind second, the reverse of the field declarations.
     */
    public TypedValueProvider(ReadableState source, byte b) {
        this.kind = b;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean positive;
        int i = this.kind;
        ReadableState listTag = this.source;
        switch (i) {
            case 0:
                // Any Number is accepted here; longValue truncates, so a Double 2.9 becomes 2.
                return Long.valueOf(((Number) listTag.getValue()).longValue());
            case 1:
                return (Selection) listTag.getValue();
            case 2:
                return (Selection) listTag.getValue();
            case 3:
                // Only values strictly above zero give true: 0.5 gives true, while 0.0 and -1 give
                // false. NaN also gives false because comparisons with NaN fail. Kind 3 and every
                // unlisted kind share this rule.
                if (((Number) listTag.getValue()).floatValue() > 0.0f) {
                    positive = true;
                } else {
                    positive = false;
                }
                return Boolean.valueOf(positive);
            default:
                if (((Number) listTag.getValue()).floatValue() > 0.0f) {
                    positive = true;
                } else {
                    positive = false;
                }
                return Boolean.valueOf(positive);
        }
    }
}
