/*
 * Captures eighteen values at construction and, when invoked as a two-argument composable
 * function, forwards them in a fixed order with the composer to BoardHelpers.showContent,
 * returning UnitValue.INSTANCE. Both switch branches make the same call, so the call site id
 * selects no different behavior here. The second invoke argument is only checked to be an Integer;
 * the flags passed on are computed from a constant.
 */
package unnamed;

public final class ContentRenderer2 implements ComposeFunction {

    public final boolean $isActive;
    public final boolean $pageState;
    public final StateHolder $sheetState;
    public final CacheEntry $items;
    public final ContentSlot3 $transform;
    public final ContentSlot3 $activeStates;
    public final FrameSyncer $onSwipeComplete;
    public final Command $mainContent;
    public final MutableRange2 $onSwipeStart;
    public final TileCache $onSwipeEnd;
    public final StateHolder $onClick;
    public final ContentSlot3 $uiExclusions;
    public final GameSettings $responsiveTransform;
    public final StateHolder $initialized;
    public final ContentSlot3 $refreshedItem;
    public final ContentSlot3 $groups;
    public final boolean $onBackPress;
    public final ContentSlot3 $child;
    /**
     * Read only by the switch in invoke, where every value reaches the same branch body.
     */
    public final byte $callSiteId;

    /**
     * Parameters arrive in the order showContent expects them, which differs from the field
     * declaration order, so a reorder must change the constructor, its callers and both
     * showContent calls together.
     */
    public ContentRenderer2(
            FrameSyncer $onSwipeComplete,
            TileCache $onSwipeEnd,
            GameSettings $responsiveTransform,
            MutableRange2 $onSwipeStart,
            CacheEntry $items,
            StateHolder $sheetState,
            ContentSlot3 $transform,
            ContentSlot3 $activeStates,
            ContentSlot3 $uiExclusions,
            Command $mainContent,
            StateHolder $initialized,
            StateHolder $onClick,
            ContentSlot3 $groups,
            boolean $onBackPress,
            ContentSlot3 $refreshedItem,
            boolean $isActive,
            boolean $pageState,
            ContentSlot3 $child,
            int $animationSpec,
            byte $callSiteId) {
        this.$callSiteId = $callSiteId;
        this.$onSwipeComplete = $onSwipeComplete;
        this.$onSwipeEnd = $onSwipeEnd;
        this.$responsiveTransform = $responsiveTransform;
        this.$onSwipeStart = $onSwipeStart;
        this.$items = $items;
        this.$sheetState = $sheetState;
        this.$transform = $transform;
        this.$activeStates = $activeStates;
        this.$uiExclusions = $uiExclusions;
        this.$mainContent = $mainContent;
        this.$initialized = $initialized;
        this.$onClick = $onClick;
        this.$groups = $groups;
        this.$onBackPress = $onBackPress;
        this.$refreshedItem = $refreshedItem;
        this.$isActive = $isActive;
        this.$pageState = $pageState;
        this.$child = $child;
    }

    @Override
    public final Object invoke(Object $composer, Object $dirty) {
        byte variant = this.$callSiteId;
        switch ((int) variant) {
            case 0: {
                // The composer argument must be a Composer or the cast throws ClassCastException.
                Composer composer = (Composer) $composer;
                ((Integer) $dirty).getClass();
                // The preceding cast and getClass call make a null or non-Integer second argument
                // throw before anything is drawn; its value is otherwise ignored, and the flags
                // come from ComposerUtil.getKey applied to a fixed key.
                int changedFlags = ComposerUtil.getKey(920322049);
                // Passes the captured values unchanged, followed by the composer and the derived
                // flags; the result of showContent is discarded.
                BoardHelpers.showContent(
                        this.$onSwipeComplete,
                        this.$onSwipeEnd,
                        this.$responsiveTransform,
                        this.$onSwipeStart,
                        this.$items,
                        this.$sheetState,
                        this.$transform,
                        this.$activeStates,
                        this.$uiExclusions,
                        this.$mainContent,
                        this.$initialized,
                        this.$onClick,
                        this.$groups,
                        this.$onBackPress,
                        this.$refreshedItem,
                        this.$isActive,
                        this.$pageState,
                        this.$child,
                        composer,
                        changedFlags);
                return UnitValue.INSTANCE;
            }
            // Reached for every call site other than 0; it performs the same cast, flag derivation
            // and showContent call as that branch, so changes to one must be mirrored in the
            // other.
            default: {
                Composer composer = (Composer) $composer;
                ((Integer) $dirty).getClass();
                int changedFlags = ComposerUtil.getKey(920322049);
                BoardHelpers.showContent(
                        this.$onSwipeComplete,
                        this.$onSwipeEnd,
                        this.$responsiveTransform,
                        this.$onSwipeStart,
                        this.$items,
                        this.$sheetState,
                        this.$transform,
                        this.$activeStates,
                        this.$uiExclusions,
                        this.$mainContent,
                        this.$initialized,
                        this.$onClick,
                        this.$groups,
                        this.$onBackPress,
                        this.$refreshedItem,
                        this.$isActive,
                        this.$pageState,
                        this.$child,
                        composer,
                        changedFlags);
                // Both branches return the shared unit singleton, so callers cannot tell which
                // ran.
                return UnitValue.INSTANCE;
            }
        }
    }
}
