package unnamed;

import java.util.LinkedHashMap;

/**
 * The board's last kind in hand per tool group (KeyHandler): a group's key returns to the kind
 * remembered under it. previous is the kind remembered last, the one the Remove key gives back.
 */
public final class HistoryMap extends LinkedHashMap {
    public MapPick previous;

    @Override
    public Object put(Object tool, Object kind) {
        this.previous = (MapPick) kind;
        return super.put(tool, kind);
    }
}
