package unnamed;

public final class SubPixelBounds {

  public final float x;
  public final float y;
  public final float width;
  public final float height;

  public SubPixelBounds(final float fX, final float fY, final float width, final float height) {
    this.x = fX;
    this.y = fY;
    this.width = width;
    this.height = height;
  }

  /**
   * Floor-based, so the fraction is always in [0, 1). For example, x = -1.25 gives integer part -2
   * and fraction 0.75.
   */
  public final float getFractionalX() {
     return this.x - (float)Math.floor(this.x);
  }
  public final float getFractionalY() {
     return this.y - (float)Math.floor(this.y);
  }
  public final int getIntegerX() {
    return (int)((float)Math.floor(this.x));
  }
  public final int getIntegerY() {
    return (int)((float)Math.floor(this.y));
  }
}
