/*
 * Single-argument function object whose behaviour is picked by kind. Depending on the kind, it
 * converts colors, offsets and vectors between packed and float-vector forms, returns animation
 * specs for transition segments, or draws into a PaintScope. The static instances fix kinds 0 to
 * 8, and the two-argument constructor produces kind 9, which takes the default branch.
 */
package unnamed;

public final class ValueCodec extends LambdaBase implements Command {
    /**
     * Each static field fixes one kind from 0 to 8, and what it does is the branch of that number
     * in invoke: for example, rectCodec (kind 1) converts a Color2 and sizeCodec (kind 3) packs a
     * FloatVector2.
     */
    public static final ValueCodec boolCodec = new ValueCodec(1, (byte) 0);
    public static final ValueCodec rectCodec = new ValueCodec(1, (byte) 1);
    public static final ValueCodec offsetCodec = new ValueCodec(1, (byte) 2);
    public static final ValueCodec sizeCodec = new ValueCodec(1, (byte) 3);
    public static final ValueCodec paddingCodec = new ValueCodec(1, (byte) 4);
    public static final ValueCodec shapeCodec = new ValueCodec(1, (byte) 5);
    public static final ValueCodec densityCodec = new ValueCodec(1, (byte) 6);
    public static final ValueCodec drawScopeCodec = new ValueCodec(1, (byte) 7);
    public static final ValueCodec textCodec = new ValueCodec(1, (byte) 8);
    public final byte kind;

    public ValueCodec(EnterSpec enter, ExitSpec exit) {
        super(1);
        // Always sets kind 9, which sends invoke to the default branch.
        this.kind = 9;
    }

    public ValueCodec(int index, byte kind) {
        super(index);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
            }
            case 1: {
                // The color is converted into ColorSpaces.INTERPOLATION before its channels are
                // read, and the resulting vector is ordered alpha, red, green, blue.
                long b = Color2.convert(((Color2) obj).value, ColorSpaces.INTERPOLATION);
                float red = Color2.red(b);
                float green = Color2.green(b);
                float blue = Color2.blue(b);
                float alpha = Color2.alpha(b);
                return new FloatVector4(alpha, red, green, blue);
            }
            case 2: {
                long packed = ((PackedOffset) obj).packed;
                // The high 32 bits hold the first float's bits and the low 32 bits the second's:
                // packed 0x3F80000040000000 gives (1.0, 2.0).
                float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
                return new FloatVector2(intBitsToFloat, intBitsToFloat2);
            }
            case 3: {
                FloatVector2 vector = (FloatVector2) obj;
                long b2 = Animations.packFloats(vector.v1, vector.v2);
                return new PackedOffset(b2);
            }
            case 4: {
                TransitionSegment segment = (TransitionSegment) obj;
                // Kind 4 returns a spring built from fixed arguments, whatever the segment.
                return AnimationSpecs.spring(0.0f, 0.0f, null, 7);
            }
            case 5: {
                PackedSize size = (PackedSize) obj;
                long packedSize = size.packed;
                // Kind 5 hands back the same PackedSize object it received.
                return size;
            }
            case 6: {
                TransitionSegment segment = (TransitionSegment) obj;
                return TransitionSpecs.SEGMENT_SPEC;
            }
            case 7: {
                PaintScope scope = (PaintScope) obj;
                return unit;
            }
            case 8:
                // Kind 8 fills a rect with Color2.FILL and default placement, while kind 7 returns
                // Unit without drawing.
                PaintScope.drawRectWithDefaults((PaintScope) obj, Color2.FILL, 0L, 0L, 0, 126);
                return unit;
            default: {
                TransitionSegment segment = (TransitionSegment) obj;
                TransitionPhase preEnter = TransitionPhase.PreEnter;
                TransitionPhase visible = TransitionPhase.Visible;
                // Checks the PreEnter-to-Visible pair first, then Visible-to-PostExit; each
                // outcome maps to TransitionSpecs.ENTER_EXIT_SPEC.
                return segment.isTransitioning(preEnter, visible) ? TransitionSpecs.ENTER_EXIT_SPEC : segment.isTransitioning(visible, TransitionPhase.PostExit) ? TransitionSpecs.ENTER_EXIT_SPEC : TransitionSpecs.ENTER_EXIT_SPEC;
            }
        }
    }
}
