package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Building the content set (Callbacks) of a list of packs, base pack first, with the checks that
 * the packs work together; also the image codec that pack sprites are read with.
 */
public class PackSet {
    /** The image codec in use; the Android one unless a host sets another. */
    public static Pictures pictures = new Pictures();

    /**
     * Checks that every pack finds the packs it needs among the others, then merges them: a pack
     * whose needs are missing can't be used (its vehicles and industries may name their cargo).
     */
    public static Callbacks build(List packs) throws PackException {
        ArrayList issues = new ArrayList();
        for (Object entry : packs) {
            PackData pack = (PackData) entry;
            for (Object need : pack.needs) {
                boolean found = false;
                for (Object other : packs) {
                    if (((PackData) other).id.equals(need)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    issues.add("the " + pack.id + " pack needs the " + need + " pack");
                }
            }
        }
        if (!issues.isEmpty()) {
            throw new PackException(issues);
        }
        return new Callbacks(packs);
    }

    /** build, where the caller only wants the check. */
    public static Callbacks check(List packs) throws PackException {
        return build(packs);
    }
}
