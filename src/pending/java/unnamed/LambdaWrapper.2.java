package unnamed;

/**
 * One class serves three call sites. kind records which constructor ran and picks the matching
 * branch in invoke4, which casts first through fourth back to that constructor's types.
 */
public final class LambdaWrapper implements BinaryOperation {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final long duration;
    public final Object third;
    public final Object fourth;

    public LambdaWrapper(Region3 StructureQuarter, Command LambdaScope7, long EdgeFrame, ComposeFunction StructuralScope2, IntState MotionIndex) {
        this.kind = 0;
        this.first = StructureQuarter;
        this.second = LambdaScope7;
        this.duration = EdgeFrame;
        this.third = StructuralScope2;
        this.fourth = MotionIndex;
    }

    /**
     * frameType is accepted but not stored.
     */
    public LambdaWrapper(GameLoop HangarEffect, Camera ClothingIndex, long EdgeFrame, InteractionState FrameDistance, ContentSlot3 LoadingLambda, int frameType) {
        this.kind = 1;
        this.first = HangarEffect;
        this.second = ClothingIndex;
        this.duration = EdgeFrame;
        this.third = FrameDistance;
        this.fourth = LoadingLambda;
    }

    /**
     * Here third holds VisualLevel and fourth holds HorizontalRange, the order RouteHeader
     * receives them in.
     */
    public LambdaWrapper(Region3 StructureQuarter, String NodeCapacity, String VisualLevel, long EdgeFrame, String HorizontalRange, int frameType) {
        this.kind = 2;
        this.first = StructureQuarter;
        this.second = NodeCapacity;
        this.third = VisualLevel;
        this.duration = EdgeFrame;
        this.fourth = HorizontalRange;
    }

    @Override
    public final Object invoke(Object SwipeActivity, Object a4) {
        byte kind2 = this.kind;
        Unit Quarter1Scope = Unit.INSTANCE;
        Object CSInput = this.fourth;
        Object cSOutput = this.third;
        Object layoutModel = this.second;
        Object lineStart = this.first;
        switch (kind2) {
            case 0:
                Region3 presentLocation = (Region3) lineStart;
                Command BoundModifier = (Command) layoutModel;
                ComposeFunction TextRendererView = (ComposeFunction) cSOutput;
                IntState SnappingIndex = (IntState) CSInput;
                Composer audioInputSystem = (Composer) SwipeActivity;
                int i2 = (Integer) a4;
                // The body runs only when shouldExecute allows it. Otherwise the group is skipped
                // whole and the previous output stays.
                if (audioInputSystem.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    Region3 viewBounds = presentLocation;
                    if (viewBounds != null) {
                        // Both branches open a group with their own key and share the single
                        // endGroup below, so a null region still leaves a balanced group.
                        audioInputSystem.startGroup(-218667698);
                        long ValueReceiver = ((Number) BoundModifier.invoke(viewBounds.key)).longValue();
                        boolean interaction = audioInputSystem.changed(TextRendererView) | audioInputSystem.changed(viewBounds);
                        Object lineEnd = audioInputSystem.rememberedValue();
                        // The callback is rebuilt only when TextRendererView or the region
                        // changed, or when nothing is remembered yet. Otherwise the same instance
                        // is reused.
                        if (interaction || lineEnd == Composer.EMPTY) {
                            lineEnd = new CapturingLambda(TextRendererView, viewBounds, SnappingIndex, (byte) 5);
                            audioInputSystem.updateRememberedValue(lineEnd);
                        }
                        Object PowerUpView = lineEnd;
                        ComposeScreens.showDuration(ValueReceiver, this.duration, false, (ContentSlot3) PowerUpView, audioInputSystem, 0, 4);
                    } else {
                        audioInputSystem.startGroup(1811316680);
                    }
                    audioInputSystem.end(false);
                } else {
                    audioInputSystem.skipToGroupEnd();
                }
                return Quarter1Scope;
            case 1:
                GameLoop BaseLayoutHeader = (GameLoop) lineStart;
                Camera TextAnchor = (Camera) layoutModel;
                InteractionState SkinColor = (InteractionState) cSOutput;
                ContentSlot3 GraphicsContext = (ContentSlot3) CSInput;
                Composer LifecycleMillis = (Composer) SwipeActivity;
                ((Integer) a4).intValue();
                int LifecycleCallbacks = AppHelpers.spreadBits(3073);
                MapCapacity.apply(BaseLayoutHeader, TextAnchor, this.duration, SkinColor, GraphicsContext, LifecycleMillis, LifecycleCallbacks);
                return Quarter1Scope;
        }
        // Any kind other than 0 or 1 lands here, and only the third constructor sets kind 2.
        Region3 StructureQuarter = (Region3) lineStart;
        String NodeCapacity = (String) layoutModel;
        String VisualLevel = (String) cSOutput;
        String HorizontalRange = (String) CSInput;
        Composer CoordinateUtils = (Composer) SwipeActivity;
        Integer num = (Integer) a4;
        num.intValue();
        int FrameTypography = AppHelpers.spreadBits(1);
        TrainRouteViewKt.RouteHeader(StructureQuarter, NodeCapacity, VisualLevel, this.duration, HorizontalRange, CoordinateUtils, FrameTypography);
        return Quarter1Scope;
    }
}
