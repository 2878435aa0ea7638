package unnamed;

/**
 * A fill modifier (FillSizeModifier) under the name some callers keep it by.
 */
public interface FillSpec extends Modifier {
}
