/*
 * Splits a float position into a whole cell and a fraction using floor; screenX and screenY are
 * only stored.
 */
package unnamed;

public final class SubPixelBounds {

  public final float x;
  public final float y;
  public final float screenX;
  public final float screenY;

  public SubPixelBounds(final float fX, final float fY, final float screenX, final float screenY) {
    this.x = fX;
    this.y = fY;
    this.screenX = screenX;
    this.screenY = screenY;
  }

  public final float getFractionalX() {
     // Using floor rather than a cast keeps negatives right: x = -1.25 gives integer -2 and
     // fraction 0.75, while x = 2.5 gives 2 and 0.5.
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

  // The names the tool controller reads the same cell and fraction by.
  public final int getTileX() {
    return getIntegerX();
  }
  public final int getTileY() {
    return getIntegerY();
  }
  public final float getOffsetX() {
    return getFractionalX();
  }
  public final float getOffsetY() {
    return getFractionalY();
  }
}
