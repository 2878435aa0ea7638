package unnamed;

/**
 * One lambda class with three bodies. variant picks the body, and the six Object slots hold
 * whatever that variant's constructor stored there.
 */
public final class ScreenContent implements ComposeFunction {
    // selects which of the three composables this lambda renders
    public final byte variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final ResourceProvider firstAction;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final ResourceProvider secondAction;
    public final Object sixth;

    /**
     * Variant 0. composeFunction, next, resourceProvider and series may be null, and each null
     * hides its part. colorScheme and closeLambda are used without a check, so they must be
     * non-null.
     */
    public ScreenContent(ComposeFunction composeFunction, ComposeFunction next, boolean z, ResourceProvider resourceProvider, Series series, ps colorScheme, String str, ResourceProvider resourceProvider2, RestartableLambda closeLambda) {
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
        // Each case must cast the slots in the order its constructor filled them. A mismatch fails
        // only at run time, with a ClassCastException.
        switch (b) {
            case 0: {
                bm0 shape = BoardRules.J;
                ComposeFunction composeFunction = (ComposeFunction) this.first;
                ComposeFunction next = (ComposeFunction) this.second;
                Series icon = (Series) this.third;
                ps colorScheme = (ps) this.fourth;
                String currentPage = (String) this.fifth;
                RestartableLambda closeLambda = (RestartableLambda) this.sixth;
                hi0 composer = (hi0) obj;
                int changed = (Integer) obj2;
                // Children always receive 0 as their changed value.
                Integer zero = 0;
                // The low two bits of changed feed this check. When it is false, nothing is drawn
                // and only composer.Y() runs.
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    p51 base = p51.a;
                    s51 paddedModifier = kj1.R(base, 16.0F);
                    ColumnArrangement arrangement = GameUtil.b;
                    ColumnAlignment alignment = p2.s;
                    ss columnPolicy = qs.a(arrangement, alignment, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    Measurer locals = composer.l();
                    s51 columnModifier = Launcher.M(composer, paddedModifier);
                    // Every node in this case follows the same steps: g0, then k(factory) or p0
                    // depending on composer.S, then policy, locals, hash, update action and
                    // modifier. After its children comes q(true). Keep each g0 paired with its
                    // later q(true).
                    composer.g0();
                    boolean inserting = composer.S;
                    FocusMarker factory = ix0.X;
                    if (inserting) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    Typography2 setPolicy = p2.G;
                    ConnectorRules.updateValue(setPolicy, composer, columnPolicy);
                    Typography2 setLocals = p2.F;
                    ConnectorRules.updateValue(setLocals, composer, locals);
                    Integer boxedHash = keyHash;
                    Typography2 setHash = p2.H;
                    ConnectorRules.updateValue(setHash, composer, boxedHash);
                    ActionLambda onUpdate = p2.I;
                    ConnectorRules.submitRequest(composer, onUpdate);
                    Typography2 setModifier = p2.E;
                    ConnectorRules.updateValue(setModifier, composer, columnModifier);
                    RowAlignment rowAlignment = p2.q;
                    gt1 rowPolicy = BoxLayout.box(new mg(10.0F, true, new Check((byte) 2)), rowAlignment, composer, 54);
                    int rowHash = Long.hashCode(composer.T);
                    Measurer rowLocals = composer.l();
                    s51 rowModifier = Launcher.M(composer, base);
                    composer.g0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    ConnectorRules.updateValue(setPolicy, composer, rowPolicy);
                    ConnectorRules.updateValue(setLocals, composer, rowLocals);
                    HashUtils.s(rowHash, composer, setHash, composer, onUpdate);
                    ConnectorRules.updateValue(setModifier, composer, rowModifier);
                    ResourceProvider resourceProvider = this.firstAction;
                    // When firstAction is set, the back button takes the leading place and the
                    // icon is not shown. The icon box appears only when there is no firstAction
                    // and icon is non-null.
                    if (resourceProvider != null) {
                        // Each literal key given to e0 is matched by a q(false), and the keys
                        // differ between branches. Keep them distinct when adding branches.
                        composer.e0(446543465);
                        String backLabel = ComposerUtil.E((StringResourceEntry) ThemeStyles.tokenUpperA.getValue(), composer);
                        DurationFormatKt.h(34.0F, 390, 24, resourceProvider, composer, Series.Back, backLabel, false, false);
                        composer.q(false);
                    } else {
                        composer.e0(446689661);
                        if (icon == null) {
                            composer.e0(446689660);
                            composer.q(false);
                        } else {
                            composer.e0(446689661);
                            // The icon box is 34 in size with corners from ct1.a(9) and uses
                            // colorScheme.g. The icon inside is 20 in size and uses colorScheme.h.
                            s51 iconBoxModifier = qv.l(e11.l(Sizes.i(base, 34.0F), ct1.a(9.0F)), colorScheme.g, shape);
                            y31 boxPolicy = ok.c(p2.k, false);
                            int boxHash = Long.hashCode(composer.T);
                            Measurer boxLocals = composer.l();
                            s51 boxModifier = Launcher.M(composer, iconBoxModifier);
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            ConnectorRules.updateValue(setPolicy, composer, boxPolicy);
                            ConnectorRules.updateValue(setLocals, composer, boxLocals);
                            HashUtils.s(boxHash, composer, setHash, composer, onUpdate);
                            ConnectorRules.updateValue(setModifier, composer, boxModifier);
                            RendererIconKt.renderIcon(icon, colorScheme.h, Sizes.i(base, 20.0F), composer, 384);
                            composer.q(true);
                            composer.q(false);
                        }
                        composer.q(false);
                    }
                    long titleColor = colorScheme.e;
                    Style style = qv0.a;
                    AlphaModifier weight = new AlphaModifier(1.0F, true);
                    // A new ClickHandler is built only when Q() returns SlotMarker.a, and it is
                    // passed to m0 at once. Any other value is cast to Command as it is.
                    Object remembered = composer.Q();
                    if (remembered == SlotMarker.a) {
                        remembered = new ClickHandler((byte) 27);
                        composer.m0(remembered);
                    }
                    df2.b(currentPage, PointerModifiers.b(weight, false, (Command) remembered), titleColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 12607872, 110584);
                    String label = ComposerUtil.E((StringResourceEntry) ThemeStyles.tokenUpperQ0.getValue(), composer);
                    // The second action is always drawn, with Series.Remove and the label from
                    // tokenUpperQ0.
                    DurationFormatKt.h(34.0F, 390, 24, this.secondAction, composer, Series.Remove, label, false, false);
                    composer.q(true);
                    // The leading section is drawn only when composeFunction is non-null.
                    // Otherwise only the e0 group with key -992543481 is opened, and it is closed
                    // by the q(false) below.
                    if (composeFunction != null) {
                        composer.e0(-1417493953);
                        s51 leadingPadding = kj1.V(base, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                        ss leadingPolicy = qs.a(new mg(8.0F, true, new Check((byte) 2)), alignment, composer, 6);
                        int leadingHash = Long.hashCode(composer.T);
                        Measurer leadingLocals = composer.l();
                        s51 leadingModifier = Launcher.M(composer, leadingPadding);
                        composer.g0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        ConnectorRules.updateValue(setPolicy, composer, leadingPolicy);
                        ConnectorRules.updateValue(setLocals, composer, leadingLocals);
                        HashUtils.s(leadingHash, composer, setHash, composer, onUpdate);
                        ConnectorRules.updateValue(setModifier, composer, leadingModifier);
                        composeFunction.invoke(composer, zero);
                        composer.q(true);
                    } else {
                        composer.e0(-992543481);
                    }
                    composer.q(false);
                    // AlphaModifier(1.0, false) is added to the body's modifier only when a
                    // trailing section follows.
                    s51 bodyPadding = kj1.V(base, 0.0F, 14.0F, 0.0F, 0.0F, 13).c(next != null ? new AlphaModifier(1.0F, false) : base);
                    s51 insetsModifier;
                    // flag adds the PackedValues.R modifier to the body. When flag is false, the
                    // body keeps base alone.
                    if (this.flag) {
                        composer.e0(-1417483488);
                        insetsModifier = PackedValues.R(base, PackedValues.F(composer), 14);
                        composer.q(false);
                    } else {
                        composer.e0(-1417482141);
                        composer.q(false);
                        insetsModifier = base;
                    }
                    s51 bodyCombined = bodyPadding.c(insetsModifier);
                    ss bodyPolicy = qs.a(new mg(10.0F, true, new Check((byte) 2)), alignment, composer, 6);
                    int bodyHash = Long.hashCode(composer.T);
                    Measurer bodyLocals = composer.l();
                    s51 bodyModifier = Launcher.M(composer, bodyCombined);
                    composer.g0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    ConnectorRules.updateValue(setPolicy, composer, bodyPolicy);
                    ConnectorRules.updateValue(setLocals, composer, bodyLocals);
                    HashUtils.s(bodyHash, composer, setHash, composer, onUpdate);
                    ConnectorRules.updateValue(setModifier, composer, bodyModifier);
                    // The body is always filled by closeLambda, which is why variant 0 cannot take
                    // a null one.
                    closeLambda.f(composer, zero);
                    composer.q(true);
                    // In the trailing section, the nw0.g element using colorScheme.c is drawn
                    // before next's content.
                    if (next != null) {
                        composer.e0(-992116239);
                        s51 trailingPadding = kj1.V(base, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                        ss trailingPolicy = qs.a(new mg(8.0F, true, new Check((byte) 2)), alignment, composer, 6);
                        int trailingHash = Long.hashCode(composer.T);
                        Measurer trailingLocals = composer.l();
                        s51 trailingModifier = Launcher.M(composer, trailingPadding);
                        composer.g0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        ConnectorRules.updateValue(setPolicy, composer, trailingPolicy);
                        ConnectorRules.updateValue(setLocals, composer, trailingLocals);
                        HashUtils.s(trailingHash, composer, setHash, composer, onUpdate);
                        ConnectorRules.updateValue(setModifier, composer, trailingModifier);
                        nw0.g(composer, qv.l(Sizes.e(Sizes.c(base, 1.0F), 1.0F), colorScheme.c, shape));
                        next.invoke(composer, zero);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        composer.e0(-991849081);
                        composer.q(false);
                    }
                    // Pairs with the first g0 of this case.
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unitValue;
            }
            // Variant 1 ignores obj2 and always passes the constant K(102236161) as changed.
            // ContentLambdaHelper.k gets the slots back in constructor order.
            case 1: {
                xh0 am = (xh0) this.first;
                GameUtils game = (GameUtils) this.second;
                GameSettings settings = (GameSettings) this.third;
                String currentPage2 = (String) this.fifth;
                Command onBack = (Command) this.fourth;
                ResourceProvider lastAction = (ResourceProvider) this.sixth;
                hi0 composer2 = (hi0) obj;
                int changed2 = ComposerUtil.K(102236161);
                ContentLambdaHelper.k(am, game, settings, this.flag, currentPage2, onBack, this.firstAction, this.secondAction, lastAction, composer2, changed2);
                return unitValue;
            }
            // Covers variant 2 and any other value. Slots are read in the order the third
            // constructor filled them, so button through copyIcon arrive here as trophyIcon
            // through lastIcon. obj2 is ignored.
            default: {
                ResourceProvider trophyIcon = (ResourceProvider) this.first;
                ResourceProvider playIcon = (ResourceProvider) this.second;
                ResourceProvider editIcon = (ResourceProvider) this.third;
                ResourceProvider copyIcon = (ResourceProvider) this.fourth;
                ResourceProvider aboutIcon = (ResourceProvider) this.fifth;
                ResourceProvider lastIcon = (ResourceProvider) this.sixth;
                hi0 composer3 = (hi0) obj;
                int changed3 = ComposerUtil.K(102264241);
                GameScreensKt.b(this.flag, this.firstAction, this.secondAction, trophyIcon, playIcon, editIcon, copyIcon, aboutIcon, lastIcon, composer3, changed3);
                return unitValue;
            }
        }
    }

    /**
     * Variant 1. eventHandler goes to fourth and vals to fifth, and case 1 reads these back as
     * onBack and currentPage2.
     */
    public ScreenContent(xh0 gm, GameUtils vm, GameSettings settings, boolean enabled, String vals, Command eventHandler, ResourceProvider am, ResourceProvider title, ResourceProvider button, int subtitle) {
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
     * Variant 2. Slots first to sixth take button through copyIcon in order, while enabled, am and
     * title fill flag and the two action fields.
     */
    public ScreenContent(boolean enabled, ResourceProvider am, ResourceProvider title, ResourceProvider button, ResourceProvider subtitle, ResourceProvider trophyIcon, ResourceProvider playIcon, ResourceProvider editIcon, ResourceProvider copyIcon, int aboutIcon) {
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
