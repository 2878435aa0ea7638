package unnamed;

/**
 * The content of DialogOverlay's panel: a column of the header row, the dialog's content (a column of its
 * rows) and the footer. The header row holds, in order, a back button (when onBack is given), the dialog's icon
 * (when given), the title taking the row's free width, the header action (when given) and a close
 * button (when closable; it calls onDismiss). The content takes the height the header and footer
 * leave, so the footer stays on the panel however long the content is. Each slot is placed once.
 */
public final class DialogPanelContent implements ComposeFunction {
    public final ComposeFunction header;
    public final ComposeFunction footer;
    public final boolean closable;
    public final ContentSlot3 onBack;
    public final ToolIcon icon;
    public final ps colors;
    public final String title;
    public final ContentSlot3 onDismiss;
    public final ow content;

    public DialogPanelContent(ComposeFunction header, ComposeFunction footer, boolean closable, ContentSlot3 onBack, ToolIcon icon, ps colors,
            String title, ContentSlot3 onDismiss, ow content) {
        this.header = header;
        this.footer = footer;
        this.closable = closable;
        this.onBack = onBack;
        this.icon = icon;
        this.colors = colors;
        this.title = title;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        p51 emptyModifier = p51.a;
        startNode(composer, qs.a(new mg(10.0F, true, new db((byte) 2)), p2.s, composer, 6), emptyModifier);

        // The header row.
        startNode(composer, ft1.a(new mg(8.0F, true, new db((byte) 2)), p2.q, composer, 54), x32.c(emptyModifier, 1.0F));
        composer.startReplaceGroup(-1790451184);
        if (this.onBack != null) {
            iconButton(ToolIcon.Back, this.onBack, composer);
        }
        composer.end(false);
        composer.startReplaceGroup(-1790451183);
        if (this.icon != null) {
            CellUtil.renderTimer(this.icon, this.colors.g, x32.i(emptyModifier, 20.0F), composer, 384);
        }
        composer.end(false);
        // One line, cut with an ellipsis (overflow 2): the mask leaves overflow and maxLines given.
        df2.b(this.title, new yx0(1.0F, true), this.colors.e, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                Fonts.title, composer, 0, 12582912, 110584);
        composer.startReplaceGroup(-1790451182);
        if (this.header != null) {
            this.header.invoke(composer, 0);
        }
        composer.end(false);
        composer.startReplaceGroup(-1790451181);
        if (this.closable) {
            iconButton(ToolIcon.Remove, this.onDismiss, composer);
        }
        composer.end(false);
        composer.end(true);

        // The content, in a column that takes the height left over (weight without fill: no more than it needs)
        // and scrolls when its rows are taller: the dialogs' content lambdas emit their rows with no column of their own.
        startNode(composer, qs.a(new mg(8.0F, true, new db((byte) 2)), p2.s, composer, 6),
                h30.R(new yx0(1.0F, false), h30.F(composer), 14));
        this.content.invoke(composer, 0);
        composer.end(true);

        composer.startReplaceGroup(-1790451180);
        if (this.footer != null) {
            this.footer.invoke(composer, 0);
        }
        composer.end(false);
        composer.end(true);
        return Unit.INSTANCE;
    }

    /** A 24 dp icon in the text colour that calls onClick when tapped. */
    private void iconButton(ToolIcon buttonIcon, ContentSlot3 onClick, Composer composer) {
        CellUtil.renderTimer(buttonIcon, this.colors.e, fh2.p(x32.i(p51.a, 24.0F), true, null, null, onClick, 7), composer, 0);
    }

    /** Opens a layout node with policy and modifier; the caller emits its children and closes it. */
    private static void startNode(Composer composer, Object policy, s51 modifier) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        s51 materialized = n4.M(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(ix0.X);
        } else {
            composer.useNode();
        }
        ew0.A0(p2.G, composer, policy);
        ew0.A0(p2.F, composer, locals);
        ew0.A0(p2.H, composer, keyHash);
        ew0.q0(composer, p2.I);
        ew0.A0(p2.E, composer, materialized);
    }
}
