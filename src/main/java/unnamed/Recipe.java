package unnamed;

import java.util.LinkedHashMap;

/**
 * A recipe as read from industries.json ("inputs" and "makes"); see RecipeSpec.
 */
public final class Recipe extends RecipeSpec {
    public Recipe(LinkedHashMap inputs, LinkedHashMap makes) {
        super(inputs, makes);
    }
}
