/*
 * Operations on packed long values and float component arrays: mapping forward and back,
 * converting relative to another instance, bounds, an inverse and an active flag.
 */
package unnamed;

public interface ColorSpaceOps {
    void fillComponents(float[] fArr);

    long convertOther(ColorSpaceOps other, long j);

    void fillComponentsFrom(ColorSpaceOps other, float[] fArr);

    BoundsRect boundsOf(ColorSpaceOps other, boolean flag);

    long packedValue();

    long packComponents(long j);

    long toPacked(long j);

    long unpackComponent(long j);

    long mapForward(long j);

    ColorSpaceOps inverse();

    long transform(ColorSpaceOps other, long j);

    long mapBackward(long j);

    boolean isActive();
}
