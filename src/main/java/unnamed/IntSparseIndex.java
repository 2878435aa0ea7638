package unnamed;

import java.util.Arrays;

/**
 * Int-keyed map with two int values per key. With a positive capacity the entries live in a
 * single int[] indexed by {@code key * 3 + {0,1,2}}, where position 0 holds {@code generation}
 * when the entry is set; otherwise two IntIntHashMaps are used. Every newly added key is also
 * appended to {@code values}.
 */
public final class IntSparseIndex {
  public int generation;
  public final int[] keys;
  public int size;
  public int[] values;
  public final IntIntHashMap fallbackMap;
  public final IntIntHashMap fallbackMapB;

  public IntSparseIndex(int max) {
    // On the array path a key must lie in 0..max-1, or the index throws. The two hash maps exist
    // only when max <= 0.
    this.keys = max > 0 ? new int[max * 3] : null;
    // Starting at 1, a zero-filled slot never matches and reads as unset.
    this.generation = 1;
    this.fallbackMap = max > 0 ? null : new IntIntHashMap(0);
    this.fallbackMapB = max <= 0 ? new IntIntHashMap(0) : null;
    this.values = new int[1024];
  }

  public final int getFirst(int key) {
    int[] dense = this.keys;
    if (dense != null) {
      int index = key * 3;
      // Integer.MIN_VALUE means not set, so a first value of MIN_VALUE reads as absent.
      return dense[index] == this.generation ? dense[index + 1] : Integer.MIN_VALUE;
    } else {
      IntIntHashMap map = this.fallbackMap;
      map.getClass();
      return map.get(key);
    }
  }

  /**
   * Second value for {@code key}, or {@link Integer#MIN_VALUE} on the array path when the
   * entry is not set.
   */
  public final int getSecond(int key) {
    int[] dense = this.keys;
    if (dense != null) {
      int index = key * 3;
      return dense[index] == this.generation ? dense[index + 2] : Integer.MIN_VALUE;
    } else {
      IntIntHashMap map = this.fallbackMapB;
      map.getClass();
      return map.get(key);
    }
  }

  /**
   * Sets both values for {@code key}. A key without a first value is appended to
   * {@code values}, which doubles in length when full.
   */
  public final void put(int key, int value, int second) {
    // Only a key that reads as absent is appended. values doubles when full, e.g. 1024 to 2048.
    if ((this.getFirst(key)) == Integer.MIN_VALUE) {
      if (this.size == (this.values).length) {
        this.values = Arrays.copyOf(this.values, this.size * 2);
      }
      (this.values)[this.size++] = key;
    }
    int[] dense = this.keys;
    if (dense != null) {
      int index = key * 3;
      // The generation stamp marks the entry as set for both getters.
      dense[index] = this.generation;
      dense[index + 1] = value;
      dense[index + 2] = second;
    } else {
      IntIntHashMap fallbackA = this.fallbackMap;
      fallbackA.getClass();
      fallbackA.put(key, value);
      IntIntHashMap fallbackB = this.fallbackMapB;
      fallbackB.getClass();
      fallbackB.put(key, second);
    }
  }
}
