/*
 * One composable lambda with three variants, chosen by the constructor used. Variant 0 lays out a
 * screen frame itself: a padded column holding a header row (back button or icon, then title, then
 * remove button), an optional leading block, a body and an optional trailing block. Variants 1 and
 * 2 forward their stored values to ContentLambdaHelper.k and GameScreensKt.b. The fields are
 * untyped slots whose meaning depends on the variant, and invoke casts them back to match. Each
 * node variant 0 emits opens and closes with the composer in a fixed pattern, and every open must
 * be matched.
 */
package unnamed;

public final class ScreenContent implements ComposeFunction {
    // selects which of the three composables this lambda renders
    public final byte variant;
    /**
     * first through sixth hold different types per variant. The constructors show which value goes
     * into which slot, and invoke's casts must agree with them.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final ContentSlot3 firstAction;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final ContentSlot3 secondAction;
    public final Object sixth;

    /**
     * Variant 0 is the only variant this constructor sets. A non-null resourceProvider shows a
     * back button in place of the icon, z adds the insets modifier to the body, and closeLambda is
     * the body's content. colorScheme supplies the icon box, icon, title and trailing-line colors.
     */
    public ScreenContent(ComposeFunction composeFunction, ComposeFunction next, boolean z, ContentSlot3 resourceProvider, Series series, ps colorScheme, String str, ContentSlot3 resourceProvider2, RestartableLambda closeLambda) {
        this.variant = 0;
        this.first = composeFunction;
        this.second = next;
        this.flag = z;
        this.firstAction = resourceProvider;
        this.third = series;
        this.fourth = colorScheme;
        this.fifth = str;
        this.secondAction = resourceProvider2;
        this.sixth = closeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (b) {
            case 0: {
                // One shape is shared by the icon box and the trailing block's line.
                bm0 shape = BoardRules.J;
                ComposeFunction composeFunction = (ComposeFunction) this.first;
                ComposeFunction next = (ComposeFunction) this.second;
                Series icon = (Series) this.third;
                ps colorScheme = (ps) this.fourth;
                String currentPage = (String) this.fifth;
                RestartableLambda closeLambda = (RestartableLambda) this.sixth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // A single boxed zero is passed as the changed argument to each child lambda
                // invoked below.
                Integer zero = 0;
                // The low two bits of changed feed this check. When it is false, nothing is drawn
                // and only composer.skipToGroupEnd() runs.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    p51 base = p51.a;
                    // Modifier for the outer column, built from the base modifier and 16 through
                    // kj1.R.
                    s51 paddedModifier = kj1.R(base, 16.0F);
                    ColumnArrangement arrangement = GameUtil.b;
                    ColumnAlignment alignment = p2.s;
                    // The column policy comes from the shared arrangement and alignment; the same
                    // alignment is reused by the leading, body and trailing columns.
                    ss columnPolicy = qs.a(arrangement, alignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    s51 columnModifier = Launcher.M(composer, paddedModifier);
                    // Every node in this case follows the same steps: g0, then k(factory) or p0
                    // depending on composer.inserting, then policy, locals, hash, update action and
                    // modifier. After its children comes q(true). Keep each g0 paired with its
                    // later q(true).
                    composer.startReusableNode();
                    // createNode runs on first composition, while useNode reuses the node already
                    // in place on recomposition.
                    boolean inserting = composer.inserting;
                    FocusMarker factory = ix0.X;
                    if (inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // These setters and the update action are made once here and reused for every
                    // nested node below.
                    Typography2 setPolicy = p2.G;
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    Typography2 setLocals = p2.F;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer boxedHash = keyHash;
                    Typography2 setHash = p2.H;
                    NodeUpdater.set(setHash, composer, boxedHash);
                    NodeProperty onUpdate = p2.I;
                    NodeUpdater.reconcile(composer, onUpdate);
                    Typography2 setModifier = p2.E;
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    RowAlignment rowAlignment = p2.q;
                    // The header row is nested inside the column, with spacing 10 and the row
                    // alignment.
                    gt1 rowPolicy = BoxLayout.box(new mg(10.0F, true, new Check((byte) 2)), rowAlignment, composer, 54);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                    s51 rowModifier = Launcher.M(composer, base);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    // updateHash sets the hash and runs the update action in one call; the outer
                    // node did those two steps separately.
                    NodeUpdater.updateHash(rowHash, composer, setHash, composer, onUpdate);
                    NodeUpdater.set(setModifier, composer, rowModifier);
                    ContentSlot3 resourceProvider = this.firstAction;
                    // With a back action the header starts with a 34-size back button labeled from
                    // tokenUpperA. Otherwise the icon slot is used. The distinct replace-group
                    // keys let the composer tell the branches apart, so switching branches
                    // replaces that content instead of reusing it.
                    if (resourceProvider != null) {
                        composer.startReplaceGroup(446543465);
                        String backLabel = ComposerUtil.E((StringResourceEntry) ThemeStyles.tokenUpperA.getValue(), composer);
                        DurationFormatKt.h(34.0F, 390, 24, resourceProvider, composer, Series.Back, backLabel, false, false);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(446689661);
                        // With no icon an empty group is still recorded, which keeps the group
                        // structure the same shape in both cases.
                        if (icon == null) {
                            composer.startReplaceGroup(446689660);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(446689661);
                            // The icon box chains Sizes.i with 34, a 9 corner from ct1.a and
                            // colorScheme.g with the shared shape. The icon inside gets Sizes.i
                            // with 20 and colorScheme.h.
                            s51 iconBoxModifier = qv.l(e11.l(Sizes.i(base, 34.0F), ct1.a(9.0F)), colorScheme.g, shape);
                            y31 boxPolicy = ok.c(p2.k, false);
                            int boxHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                            s51 boxModifier = Launcher.M(composer, iconBoxModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setPolicy, composer, boxPolicy);
                            NodeUpdater.set(setLocals, composer, boxLocals);
                            NodeUpdater.updateHash(boxHash, composer, setHash, composer, onUpdate);
                            NodeUpdater.set(setModifier, composer, boxModifier);
                            RendererIconKt.renderIcon(icon, colorScheme.h, Sizes.i(base, 20.0F), composer, 384);
                            // The first end closes the box node, the second closes the inner
                            // group, and the end after this branch closes the outer group.
                            composer.end(true);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    long titleColor = colorScheme.e;
                    Style style = qv0.a;
                    AlphaModifier weight = new AlphaModifier(1.0F, true);
                    // A new ClickHandler is built only when Q() returns Composer.EMPTY, and it is
                    // passed to m0 at once. Any other value is cast to Command as it is.
                    Object remembered = composer.rememberedValue();
                    // Compose keeps remembered values across recompositions, so the handler is
                    // built once for this position and reused afterwards.
                    if (remembered == Composer.EMPTY) {
                        remembered = new ClickHandler((byte) 27);
                        composer.updateRememberedValue(remembered);
                    }
                    // The title text is currentPage in colorScheme.e and style qv0.a. The integer
                    // arguments at the end are passed through to df2.b as they stand.
                    df2.b(currentPage, PointerModifiers.b(weight, false, (Command) remembered), titleColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 12607872, 110584);
                    String label = ComposerUtil.E((StringResourceEntry) ThemeStyles.tokenUpperQ0.getValue(), composer);
                    // The remove button is always drawn whatever the other slots hold, using
                    // secondAction and a label from tokenUpperQ0.
                    DurationFormatKt.h(34.0F, 390, 24, this.secondAction, composer, Series.Remove, label, false, false);
                    // Closes the header row node; the outer column stays open.
                    composer.end(true);
                    // The leading block appears only with a non-null composeFunction: a column
                    // with spacing 8 and the kj1.V padding of 10. The end(false) after the if
                    // closes whichever group either branch opened.
                    if (composeFunction != null) {
                        composer.startReplaceGroup(-1417493953);
                        s51 leadingPadding = kj1.V(base, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                        ss leadingPolicy = qs.a(new mg(8.0F, true, new Check((byte) 2)), alignment, composer, 6);
                        int leadingHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap leadingLocals = composer.currentCompositionLocalMap();
                        s51 leadingModifier = Launcher.M(composer, leadingPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, leadingPolicy);
                        NodeUpdater.set(setLocals, composer, leadingLocals);
                        NodeUpdater.updateHash(leadingHash, composer, setHash, composer, onUpdate);
                        NodeUpdater.set(setModifier, composer, leadingModifier);
                        composeFunction.invoke(composer, zero);
                        composer.end(true);
                    } else {
                        composer.startReplaceGroup(-992543481);
                    }
                    composer.end(false);
                    // The body gets an extra AlphaModifier(1, false) only when a trailing block
                    // follows; otherwise only the base modifier is added.
                    s51 bodyPadding = kj1.V(base, 0.0F, 14.0F, 0.0F, 0.0F, 13).c(next != null ? new AlphaModifier(1.0F, false) : base);
                    s51 insetsModifier;
                    // Both branches record a group, so the group count stays the same whichever
                    // way flag goes.
                    if (this.flag) {
                        composer.startReplaceGroup(-1417483488);
                        insetsModifier = PackedValues.R(base, PackedValues.F(composer), 14);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1417482141);
                        composer.end(false);
                        insetsModifier = base;
                    }
                    s51 bodyCombined = bodyPadding.c(insetsModifier);
                    ss bodyPolicy = qs.a(new mg(10.0F, true, new Check((byte) 2)), alignment, composer, 6);
                    int bodyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap bodyLocals = composer.currentCompositionLocalMap();
                    s51 bodyModifier = Launcher.M(composer, bodyCombined);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, bodyPolicy);
                    NodeUpdater.set(setLocals, composer, bodyLocals);
                    NodeUpdater.updateHash(bodyHash, composer, setHash, composer, onUpdate);
                    NodeUpdater.set(setModifier, composer, bodyModifier);
                    // closeLambda is invoked without a null check, so variant 0 needs a non-null
                    // one.
                    closeLambda.invoke(composer, zero);
                    composer.end(true);
                    // The trailing block appears only with a non-null next. nw0.g draws a line in
                    // colorScheme.c with the shared shape first, then next's content follows in
                    // the same column.
                    if (next != null) {
                        composer.startReplaceGroup(-992116239);
                        s51 trailingPadding = kj1.V(base, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                        ss trailingPolicy = qs.a(new mg(8.0F, true, new Check((byte) 2)), alignment, composer, 6);
                        int trailingHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap trailingLocals = composer.currentCompositionLocalMap();
                        s51 trailingModifier = Launcher.M(composer, trailingPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, trailingPolicy);
                        NodeUpdater.set(setLocals, composer, trailingLocals);
                        NodeUpdater.updateHash(trailingHash, composer, setHash, composer, onUpdate);
                        NodeUpdater.set(setModifier, composer, trailingModifier);
                        nw0.g(composer, qv.l(Sizes.e(Sizes.c(base, 1.0F), 1.0F), colorScheme.c, shape));
                        next.invoke(composer, zero);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-991849081);
                        composer.end(false);
                    }
                    // Closes the outer column opened at the start of this case.
                    composer.end(true);
                } else {
                    // On a skip the composer keeps this group's earlier output.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Variant 1 casts the slots back and passes them all to ContentLambdaHelper.k. The
            // changed value comes from ComposerUtil.K, and obj2 is not read.
            case 1: {
                xh0 am = (xh0) this.first;
                GameUtils game = (GameUtils) this.second;
                GameSettings settings = (GameSettings) this.third;
                String currentPage2 = (String) this.fifth;
                Command onBack = (Command) this.fourth;
                ContentSlot3 lastAction = (ContentSlot3) this.sixth;
                Composer composer2 = (Composer) obj;
                int changed2 = ComposerUtil.K(102236161);
                ContentLambdaHelper.k(am, game, settings, this.flag, currentPage2, onBack, this.firstAction, this.secondAction, lastAction, composer2, changed2);
                return unitValue;
            }
            // Only bytes 0 to 2 are ever set, so this branch serves variant 2. Its six slots go to
            // GameScreensKt.b in first-to-sixth order, together with flag and both actions.
            default: {
                ContentSlot3 trophyIcon = (ContentSlot3) this.first;
                ContentSlot3 playIcon = (ContentSlot3) this.second;
                ContentSlot3 editIcon = (ContentSlot3) this.third;
                ContentSlot3 copyIcon = (ContentSlot3) this.fourth;
                ContentSlot3 aboutIcon = (ContentSlot3) this.fifth;
                ContentSlot3 lastIcon = (ContentSlot3) this.sixth;
                Composer composer3 = (Composer) obj;
                int changed3 = ComposerUtil.K(102264241);
                GameScreensKt.b(this.flag, this.firstAction, this.secondAction, trophyIcon, playIcon, editIcon, copyIcon, aboutIcon, lastIcon, composer3, changed3);
                return unitValue;
            }
        }
    }

    /**
     * Variant 1 stores vals in fifth and eventHandler in fourth, which matches the casts in
     * invoke's variant 1 case.
     */
    public ScreenContent(xh0 gm, GameUtils vm, GameSettings settings, boolean enabled, String vals, Command eventHandler, ContentSlot3 am, ContentSlot3 title, ContentSlot3 button, int subtitle) {
        this.variant = 1;
        this.first = gm;
        this.second = vm;
        this.third = settings;
        this.flag = enabled;
        this.fifth = vals;
        this.fourth = eventHandler;
        this.firstAction = am;
        this.secondAction = title;
        this.sixth = button;
    }

    /**
     * Variant 2 fills first through sixth from button through copyIcon in order, and invoke reads
     * them back as trophyIcon through lastIcon.
     */
    public ScreenContent(boolean enabled, ContentSlot3 am, ContentSlot3 title, ContentSlot3 button, ContentSlot3 subtitle, ContentSlot3 trophyIcon, ContentSlot3 playIcon, ContentSlot3 editIcon, ContentSlot3 copyIcon, int aboutIcon) {
        this.variant = 2;
        this.flag = enabled;
        this.firstAction = am;
        this.secondAction = title;
        this.first = button;
        this.second = subtitle;
        this.third = trophyIcon;
        this.fourth = playIcon;
        this.fifth = editIcon;
        this.sixth = copyIcon;
    }
}
