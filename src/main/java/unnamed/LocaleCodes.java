package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The new-game screen's excluded packs start as this empty set of pack ids: every installed pack
 * is in the new game until the player leaves one out.
 */
public final class LocaleCodes {
    public static final Set emptySet = Collections.emptySet();

    private LocaleCodes() {
    }
}
