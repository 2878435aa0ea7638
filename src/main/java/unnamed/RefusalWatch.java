package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * What became of a build the board's tool sent: once the worker has applied it, a build the world
 * refused (WorldMap.lastRefused: it changed no cell and no money) is tried again on a copy of the
 * world with the company's cash unlimited, as the editor tries its actions: one that builds so was
 * refused for money (code 2), another for its place (code 3). The code goes to the tool's lastError
 * and errorSignal counts it, on the main thread, where the board's kind row shows it (PickerRow). In a
 * hosted or joined game the build is applied on a later tick, so it is looked for again a while.
 */
final class RefusalWatch {
    static final Handler main = new Handler(Looper.getMainLooper());

    private RefusalWatch() {
    }

    /** Before a tap or drag of the tool: the last refusal is cleared; the last action sent, for follow. */
    static Action start(ToolController tools) {
        tools.lastError.setIntValue(0);
        return tools.session.inbox.lastSent;
    }

    /**
     * After a tap or drag of the tool: follows the action it sent, if it sent one. An order a
     * vehicle's add-stops mode sent changes no cell and no money even when taken: not followed.
     */
    static void follow(ToolController tools, Action before) {
        Action sent = tools.session.inbox.lastSent;
        if (sent != null && sent != before && !(sent instanceof Command15 || sent instanceof Command48 || sent instanceof OrderAction)) {
            watch(tools, sent, 40);
        }
    }

    static void watch(ToolController tools, Action action, int tries) {
        tools.session.submit((Command) state -> {
            LockstepSync sync = (LockstepSync) state;
            if (sync.world.lastRefused == action) {
                int code = reason(sync, action);
                main.post(() -> {
                    tools.lastError.setIntValue(code);
                    tools.errorSignal.setIntValue(tools.errorSignal.getIntValue() + 1);
                });
            } else if ((sync.primarySink != null || sync.primaryChannel != null) && tries > 0) {
                main.postDelayed(() -> watch(tools, action, tries - 1), 50L);
            }
            return Unit.INSTANCE;
        });
    }

    // 2 when the build goes through with unlimited cash on a copy of the world, else 3.
    static int reason(LockstepSync sync, Action action) {
        try {
            Command packs = sync.packResolver != null ? sync.packResolver : ref -> PackManager.find((PackRef) ref);
            WorldMap copy = SaveCodec.readSave(SaveCodec.saveGame(sync.world, 6), packs);
            StreamState company = (StreamState) CollectionUtils.getOrNull(action.getCompany(), copy.companies);
            long cash = 2305843009213693951L;
            company.baseTime = cash;
            int changes = copy.changeCount;
            copy.apply(action);
            return copy.changeCount != changes || company.baseTime != cash ? 2 : 3;
        } catch (RuntimeException e) {
            return 3;
        }
    }
}
