package unnamed;

/**
 * A state under the name some screens hold it by (remembered states, produced states); every ly0
 * state is one.
 */
public interface Flow extends StateHolder {
}
