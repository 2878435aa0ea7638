/*
 * Three-argument function reference that launches work in a coroutine. Each invoke checks its
 * three String arguments, bundles them with the captured values into a new PlayChapterCoroutine,
 * launches it in $scope and returns Unit.INSTANCE. Every launched coroutine receives the same
 * StateHolder, settings and viewport objects, so separate launches share that state.
 */
package unnamed;

public final class PlayChapterAction extends FunctionRef implements ThreeArgFunction {
    /**
     * Captured at construction and passed unchanged into each coroutine; $scope is used only to
     * launch.
     */
    public final CoroutineScope $scope;
    public final StateHolder $busy;
    public final GameSettings $settings;
    public final MutableRange2 $viewport;
    public final StateHolder $showSheet;
    public final StateHolder $currentSentenceIndex;
    public final StateHolder $sentences;
    public final StateHolder $isPlaying;
    public final StateHolder $playError;
    public final StateHolder $isLocked;
    public final StateHolder $selectedSource;
    public final StateHolder $contentExpanded;
    public final StateHolder $selectedSentence;
    public final StateHolder $summary;
    public final StateHolder $savedCfi;
    public final StateHolder $tooltip;
    public final StateHolder $watcher;
    public final StateHolder $bookId;
    public final String $candidate;

    public PlayChapterAction(CoroutineScope scope, StateHolder busy, GameSettings settings, MutableRange2 viewport, StateHolder showSheet, StateHolder currentSentenceIndex, StateHolder sentences, StateHolder isPlaying, StateHolder playError, StateHolder isLocked, StateHolder selectedSource, StateHolder contentExpanded, StateHolder selectedSentence, StateHolder summary, StateHolder savedCfi, StateHolder tooltip, StateHolder watcher, StateHolder bookId, String candidate, String reason) {
        // The arity 3 passed here matches the three arguments invoke accepts; the remaining
        // arguments identify the referenced function by owner, name and signature.
        super(3, ComposeUtils2.class, "playChapter", "Root$playChapter(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/rm/interchange/ui/Settings;Lcom/rm/interchange/ui/KeptView;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
        this.$scope = scope;
        this.$busy = busy;
        this.$settings = settings;
        this.$viewport = viewport;
        this.$showSheet = showSheet;
        this.$currentSentenceIndex = currentSentenceIndex;
        this.$sentences = sentences;
        this.$isPlaying = isPlaying;
        this.$playError = playError;
        this.$isLocked = isLocked;
        this.$selectedSource = selectedSource;
        this.$contentExpanded = contentExpanded;
        this.$selectedSentence = selectedSentence;
        this.$summary = summary;
        this.$savedCfi = savedCfi;
        this.$tooltip = tooltip;
        this.$watcher = watcher;
        this.$bookId = bookId;
        this.$candidate = candidate;
        this.$reason = reason;
    }

    /**
     * Declared after the constructor but assigned there like the other captured fields, and passed
     * last to the coroutine.
     */
    public final String $reason;

    @Override
    public final Object invoke(Object arg, Object arg1, Object arg2) {
        String s = (String) arg;
        String s1 = (String) arg1;
        String s2 = (String) arg2;
        // The getClass calls act as null checks, so a null argument throws NullPointerException in
        // the caller before anything is launched.
        s.getClass();
        s1.getClass();
        s2.getClass();
        // The three strings lead, in argument order, followed by every captured field except
        // $scope.
        PlayChapterCoroutine continuation = new PlayChapterCoroutine(s, s1, s2, $busy, $settings, $viewport, $showSheet, $currentSentenceIndex, $sentences, $isPlaying, $playError, $isLocked, $selectedSource, $contentExpanded, $selectedSentence, $summary, $savedCfi, $tooltip, $watcher, $bookId, $candidate, $reason, null);
        CoroutineBuilders.launch($scope, null, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
