package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A company's upgrade rules as a loaded game keeps them. */
public final class UpgradeRules {
    private UpgradeRules() {
    }

    /**
     * The saved rules the world can still follow: the loader names a model the packs no longer
     * hold -1, and a rule from or to such a model is dropped.
     */
    public static List resolve(WorldMap game, ActionState company, List rules) {
        ArrayList kept = new ArrayList();
        for (Object entry : rules) {
            Rule rule = (Rule) entry;
            if (rule.fromModel >= 0 && rule.toModel >= 0) {
                kept.add(rule);
            }
        }
        return kept;
    }
}
