/*
 * Returns the Random kept in randomHolder, which is built with flag byte 1.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomSource {
  public final ThreadLocalHolder randomHolder;

  public RandomProvider() {
    this.randomHolder = new ThreadLocalHolder((byte)1);
  }

  @Override
  public final Random getRandom() {
    Object r = this.randomHolder.get();
    // getClass throws NullPointerException if the holder yields null.
    r.getClass();
    return (Random)r;
  }
}
