/*
 * Every field copies a LocalKeys value when this class initializes: four node setters and
 * LocalKeys.applyKeyHash each stand under three names that hold the same NodeProperty instance,
 * and topStart carries LocalKeys' alignment.
 */
package unnamed;

/**
 * The layout node setters and hook under the names the list and palette screens load them by
 * (see LocalKeys).
 */
public final class NodeSetters {
    public static final NodeProperty setMeasurePolicy = LocalKeys.setMeasurePolicy;
    /**
     * Each alias reads the field declared just above it, so the three names of a group are the
     * same object by reference.
     */
    public static final NodeProperty MEASURE_POLICY = setMeasurePolicy;
    public static final NodeProperty SET_ALIGNMENT = setMeasurePolicy;
    public static final NodeProperty setModifier = LocalKeys.setModifier;
    public static final NodeProperty SET_MODIFIER = setModifier;
    public static final NodeProperty MODIFIER = setModifier;
    public static final NodeProperty setLocals = LocalKeys.setLocals;
    public static final NodeProperty SET_LOCALS = setLocals;
    public static final NodeProperty LOCAL_VALUES = setLocals;
    public static final NodeProperty setKeyHash = LocalKeys.setKeyHash;
    public static final NodeProperty SET_KEY_HASH = setKeyHash;
    public static final NodeProperty KEY_HASH = setKeyHash;
    public static final NodeProperty initNode = LocalKeys.applyKeyHash;
    public static final NodeProperty APPLY = initNode;
    public static final NodeProperty COMPOSITE_KEY = initNode;

    public static final Alignment topStart = LocalKeys.topStart;

    /**
     * Constants only; nothing creates an instance.
     */
    private NodeSetters() {
    }
}
