package unnamed;

/**
 * The scope of a row's or column's content: weight shares out the space the other children leave.
 */
public interface WeightScope {
    Modifier weight(UiModifier modifier, float weight);
}
