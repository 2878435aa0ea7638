package unnamed;

import java.util.ArrayList;

/**
 * The kinds a tool group's key cycles through (KeyHandler), in MapPick order as the tool bar lists
 * them from the kind named as the group; Remove has its own key. Both modes list the same kinds: KeyHandler keeps those its mode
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
        // The list starts at the kind named as its group (Rail, Road), wrapping round, so the Road
        // group starts at Road and its priority road (Track, before Road in MapPick) comes last.
        for (int i = 0; i < list.size() && !((MapPick) list.get(0)).name().equals(group.name()); i++) {
            list.add(list.remove(0));
        }
        return list;
    }
}
