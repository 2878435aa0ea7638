/*
 * Dispatches a two-argument callback on variant, casting the stored target and both arguments to
 * the types that variant expects; a mismatch throws ClassCastException. The variants cover a
 * character search, reading a label or title inside a replace group, composing an
 * AnnotatedTextLayout, forwarding to an ActionLambda, and packing an alignment or spacing result
 * into a PackedLong.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

public final class ComposeCallbackInvoker implements ComposeFunction {
    public final byte variant;
    public final Object target;

    /**
     * The int is ignored; this constructor always selects variant 3.
     */
    public ComposeCallbackInvoker(AnnotatedTextLayout annotatedTextLayout, int i) {
        this.variant = 3;
        this.target = annotatedTextLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        byte b = this.variant;
        Object obj3 = this.target;
        switch (b) {
            case 0:
                char[] cArr = (char[]) obj3;
                CharSequence charSequence = (CharSequence) obj;
                int intValue = ((Integer) obj2).intValue();
                charSequence.getClass();
                // Searches for any of the target's characters from the given start index. A
                // negative result means none was found and yields null; otherwise the index is
                // paired with 1.
                int indexOfAny = StringUtils.indexOfAny(charSequence, cArr, intValue, false);
                if (indexOfAny < 0) {
                    return null;
                }
                return new Pair2(Integer.valueOf(indexOfAny), 1);
            case 1:
                TextClassification textClassification = (TextClassification) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                composer2.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null" rather than throwing.
                String valueOf = String.valueOf(textClassification.getLabel());
                // This closes the group opened just above, so the two calls must stay paired.
                composer2.end(false);
                return valueOf;
            case 2:
                RemoteAction remoteAction = (RemoteAction) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                composer3.startReplaceGroup(-1376593684);
                String obj4 = remoteAction.getTitle().toString();
                composer3.end(false);
                return obj4;
            case 3:
                AnnotatedTextLayout annotatedTextLayout = (AnnotatedTextLayout) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                annotatedTextLayout.compose(ComposerUtil.keyOf(1), composer4);
                return unitValue;
            case 4:
                ActionLambda actionLambda = (ActionLambda) obj3;
                // The second argument must be a UnitValue or null; anything else throws on this
                // cast.
                UnitValue unitValue2 = (UnitValue) obj2;
                actionLambda.invoke(obj);
                return unitValue;
            case 5:
                HorizontalBias2 horizontalBias2 = (HorizontalBias2) obj3;
                // The width is read from the upper 32 bits of the packed size, and the aligned
                // result goes back into the upper half, leaving the lower half 0. Example: packed
                // (100 << 32) | 50 passes width 100.
                return new PackedLong(((long) horizontalBias2.align(0, (int) (((PackedSize) obj).packed >> 32), (qw0) obj2)) << 32);
            default:
                Spacing spacing = (Spacing) obj3;
                // This variant reads and writes the lower 32 bits instead: packed (100 << 32) | 50
                // passes 50. Masking the result stops a negative int from filling the upper half
                // with ones.
                return new PackedLong(((long) spacing.compute(0, (int) (((PackedSize) obj).packed & 4294967295L))) & 4294967295L);
        }
    }

    /**
     * General constructor: the caller picks the variant and must pass a target of the type that
     * variant casts to.
     */
    public ComposeCallbackInvoker(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }
}
