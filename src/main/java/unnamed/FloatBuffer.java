/*
 * Holds a float array with its width, height and count, keeping the caller's array itself rather
 * than a copy; owner stays reassignable.
 */
package unnamed;

public final class FloatBuffer {
    public final float[] values;
    public final int width;
    
    public final int height;
    
    public final int count;

    public CameraState owner;

    public static final float SQRT_2 = (float) Math.sqrt(2.0);

    public FloatBuffer(int width, int height, int count, float[] values) {
        this.values = values;
        this.width = width;
        this.height = height;
        this.count = count;
    }

}
