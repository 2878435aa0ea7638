package unnamed;

/**
 * A Box's alignment of its content under the name some screens hold it by; see BiasAlignment.
 */
public interface BoxAlignment extends Alignment {
}
