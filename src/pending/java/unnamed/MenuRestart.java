/*
 * Keeps every argument of one menuScreen call so that invoking it with a composer repeats that
 * call. All fields are set once in the constructor and only read in invoke. The composer comes
 * from the first invoke argument, and the second argument is not used.
 */
package unnamed;

/**
 * Restart block of UiScreensKt.menuScreen: runs the menu again with the first call's flags,
 * entries and changed bits, bit 0 forced on.
 */
public final class MenuRestart implements ComposeFunction {
    /**
     * saved and canSave are handed over first, in the same order as menuScreen's two leading
     * boolean parameters.
     */
    public final boolean saved;
    public final boolean canSave;
    public final ContentSlot3 onLand;
    public final ContentSlot3 onSave;
    public final ContentSlot3 onOpen;
    public final ContentSlot3 onNew;
    public final ContentSlot3 onPeople;
    public final ContentSlot3 onSettings;
    public final ContentSlot3 onMap;
    public final ContentSlot3 onGraph;
    public final ContentSlot3 onTrain;
    public final ContentSlot3 onFactory;
    public final ContentSlot3 onBriefcase;
    public final ContentSlot3 onMoney;
    public final ContentSlot3 onFlag;
    public final ContentSlot3 onPackage;
    public final ContentSlot3 onNewspaper;
    public final ContentSlot3 onExit;
    public final ContentSlot3 onClose;
    /**
     * Holds the caller's changed bits. invoke ORs in 1 before passing them through
     * ComposeBits.updateChangedFlags, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    /**
     * invoke forwards the nineteen values before changed by position. They must keep menuScreen's
     * parameter order, because swapping two ContentSlot3 arguments would still compile but wire a
     * callback to the wrong menu entry.
     */
    public MenuRestart(boolean saved, boolean canSave, ContentSlot3 onLand, ContentSlot3 onSave,
            ContentSlot3 onOpen, ContentSlot3 onNew, ContentSlot3 onPeople, ContentSlot3 onSettings,
            ContentSlot3 onMap, ContentSlot3 onGraph, ContentSlot3 onTrain, ContentSlot3 onFactory,
            ContentSlot3 onBriefcase, ContentSlot3 onMoney, ContentSlot3 onFlag, ContentSlot3 onPackage,
            ContentSlot3 onNewspaper, ContentSlot3 onExit, ContentSlot3 onClose, int changed) {
        this.saved = saved;
        this.canSave = canSave;
        this.onLand = onLand;
        this.onSave = onSave;
        this.onOpen = onOpen;
        this.onNew = onNew;
        this.onPeople = onPeople;
        this.onSettings = onSettings;
        this.onMap = onMap;
        this.onGraph = onGraph;
        this.onTrain = onTrain;
        this.onFactory = onFactory;
        this.onBriefcase = onBriefcase;
        this.onMoney = onMoney;
        this.onFlag = onFlag;
        this.onPackage = onPackage;
        this.onNewspaper = onNewspaper;
        this.onExit = onExit;
        this.onClose = onClose;
        this.changed = changed;
    }

    /**
     * The changed bits come from the stored field rather than p2, and the call always returns
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiScreensKt.menuScreen(this.saved, this.canSave, this.onLand, this.onSave, this.onOpen, this.onNew,
                this.onPeople, this.onSettings, this.onMap, this.onGraph, this.onTrain, this.onFactory,
                this.onBriefcase, this.onMoney, this.onFlag, this.onPackage, this.onNewspaper, this.onExit,
                this.onClose, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
