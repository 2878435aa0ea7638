package unnamed;

import java.util.List;

/**
 * The root's one-argument callbacks that act through a single holder. Kinds 1, 4 and 5 hold the
 * running game: the overviews, the mission editor and the name editor hand it the action the
 * player made, which the worker applies before its next step. Kinds 3 and 15 hold a list of
 * saves (the scenarios, the saved games): the entry given is deleted and the list read again; a
 * pack's scenario is not the player's and stays.
 */
public final class StateCallback implements la0 {
    public final ly0 holder;
    public final byte kind;

    public StateCallback(ly0 holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 3:
            case 15: {
                Scope2 entry = arg instanceof Scope2 ? (Scope2) arg : find((List) this.holder.getValue(), (String) arg);
                if (entry != null && entry.userSave) {
                    Registry.getStorage().deleteFile(entry.baseName.concat(".ichscn"));
                }
                this.holder.setValue(SaveManager.listSaves());
                break;
            }
            default: {
                // With no game running the action has nowhere to go and is dropped.
                FrameSyncer game = (FrameSyncer) this.holder.getValue();
                if (game != null) {
                    game.request((Action) arg);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // The listed entry with the given base name; the screens name entries by it.
    private static Scope2 find(List entries, String baseName) {
        if (entries != null) {
            for (Object o : entries) {
                Scope2 entry = (Scope2) o;
                if (entry.baseName.equals(baseName)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
