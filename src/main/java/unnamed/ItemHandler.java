package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts a chapter of the campaign (Screen.Campaign): given the chapter's name, title and
 * introduction, its world is made as ScenarioCatalog makes a chapter's, with the title and
 * introduction as its mission (the chapter's name its line, its money and start year kept), so the
 * game opens paused on that briefing. It starts as a listed save does (BoardOverlay.launchSession),
 * in the holders the running game lives in; the chapter's world uses the base pack alone.
 */
public final class ItemHandler implements qa0 {
    public final aw scope;
    public final ly0 messageState;
    public final ListViewModel viewModel;
    public final ly0 hostState;
    public final AtomicReference releaseRef;
    public final ly0 nameState;
    public final ly0 flagState;
    public final ly0 gameState;
    public final ly0 editorState;
    public final ly0 bytesState;
    public final ly0 extraState;
    public final ly0 extraState2;
    public final ly0 phaseState;
    public final ly0 screenState;
    public final String invalidText;
    public final String failedText;

    public ItemHandler(aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2,
            ly0 phaseState, ly0 screenState, String invalidText, String failedText) {
        this.scope = scope;
        this.messageState = messageState;
        this.viewModel = viewModel;
        this.hostState = hostState;
        this.releaseRef = releaseRef;
        this.nameState = nameState;
        this.flagState = flagState;
        this.gameState = gameState;
        this.editorState = editorState;
        this.bytesState = bytesState;
        this.extraState = extraState;
        this.extraState2 = extraState2;
        this.phaseState = phaseState;
        this.screenState = screenState;
        this.invalidText = invalidText;
        this.failedText = failedText;
    }

    @Override
    public final Object invoke(Object name, Object title, Object intro) {
        ContentSlot3 world = () -> {
            WorldMap map = (WorldMap) ScenarioCatalog.createScenario((String) name, (String) title, (String) intro,
                    new ActionDispatcher(1, null, FrameSender.class, "basePack", "basePack(Lunnamed/PackRef;)Lunnamed/MenuEvent;", 0,
                            (byte) 0));
            if (map == null) {
                throw new IllegalArgumentException("no chapter " + name);
            }
            return map;
        };
        BoardOverlay.launchSession((CoroutineScope) this.scope, this.messageState, this.viewModel, this.hostState, this.releaseRef,
                this.nameState, this.flagState, this.gameState, this.editorState, this.bytesState, this.extraState,
                this.extraState2, this.phaseState, this.screenState, this.invalidText, this.failedText, world, false);
        return Unit.INSTANCE;
    }
}
