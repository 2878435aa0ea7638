package unnamed;

import java.util.LinkedHashMap;

/**
 * What an industry's recipe turns into what: cargo id to amount, 1 to 100 each.
 */
public class RecipeSpec {
    public final LinkedHashMap inputs;
    public final LinkedHashMap outputs;

    public RecipeSpec(LinkedHashMap inputs, LinkedHashMap outputs) {
        this.inputs = inputs;
        this.outputs = outputs;
    }

    @Override
    public final String toString() {
        return "Recipe(inputs=" + this.inputs + ", makes=" + this.outputs + ")";
    }
}
