package unnamed;

/**
 * A state holder under the other short name some screens use; ly0 states are all c91 too.
 */
public interface c91 extends StateHolder {
}
