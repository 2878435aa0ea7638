package unnamed;

/**
 * The iterator of a jq0, as the code names it when it casts one: h is the has-next flag, nextInt
 * hands out the values unboxed.
 */
public abstract class kq0 extends IntSpanIterator {
}
