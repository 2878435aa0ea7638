package unnamed;

import java.util.ArrayList;

/**
 * The kinds a tool group's key cycles through (KeyHandler), in MapPick order as the tool bar lists
 * them; Remove has its own key. Both modes list the same kinds: KeyHandler keeps those its mode
 * offers (MapPick.buildable, MapPick.inspectable).
 */
public final class IndustryKinds {
    private IndustryKinds() {
    }

    public static ArrayList collectMatching(Tool group, boolean editor) {
        ArrayList list = new ArrayList();
        for (MapPick kind : MapPick.values()) {
            if (kind.tool == group && kind != MapPick.Remove) {
                list.add(kind);
            }
        }
        return list;
    }
}
