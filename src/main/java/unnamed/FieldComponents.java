package unnamed;

/**
 * The text field of the kit (outlinedTextField): the label above a bordered box holding the shown
 * text. A tap on the box gives it focus; while focused, its border, text and label take the
 * focused colours, a cursor is drawn, and what the keyboard (soft or hardware) types edits the value
 * through a TextFieldSession, each change going to onValueChange.
 */
public final class FieldComponents {
    private FieldComponents() {
    }

    /**
     * maxLines or minLines of 0 leave them out: one line for a one-line field, else as many as the
     * text needs, and at least one. A null textStyle is the body style, a null visualTransformation
     * shows the value as it is, a null keyboardOptions is the text keyboard. The changed and
     * defaults words of the lowered call are not needed: every argument is taken as given.
     */
    public static final void outlinedTextField(String value, Command onValueChange, Modifier modifier, boolean readOnly,
            TextStyle textStyle, ComposeFunction label, ComposeFunction placeholder, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, Command onDone, boolean singleLine, int maxLines, int minLines,
            SharedFlowHolder interactionSource, TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1582731617);
        AndroidComposeView view = (AndroidComposeView) composer.consume(HostLocals.LocalView);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new TextFieldSession(value);
            composer.updateRememberedValue(remembered);
        }
        TextFieldSession session = (TextFieldSession) remembered;
        session.update(value, onValueChange, keyboardOptions != null ? keyboardOptions : new KeyboardOptions(1, 123), singleLine,
                readOnly, onDone, view);
        Object rememberedRequester = composer.rememberedValue();
        if (rememberedRequester == Composer.EMPTY) {
            rememberedRequester = new FocusRequester();
            composer.updateRememberedValue(rememberedRequester);
        }
        FocusRequester requester = (FocusRequester) rememberedRequester;
        // Read as state, so a focus change composes the field again in the other colours.
        boolean focused = ((Boolean) session.focusState.getValue()).booleanValue();

        startNode(composer, qs.a(new mg(4.0F, true, new db((byte) 2)), p2.s, composer, 6), modifier);
        composer.startReplaceGroup(-1582731616);
        if (label != null) {
            CompositionLocal.provide(new ProvidedValue[] {ContentLocals.LocalColor.provides(new Color2(colors.label(focused)))}, label,
                    composer, 0);
        }
        composer.end(false);

        Modifier box = Sizes.fillMaxWidth(p51.a, 1.0F);
        box = AppUtils.withBorder(box, 1.0F, colors.border(focused), 8.0F);
        box = mi.v(box, requester);
        box = box.then(new TextFieldFocusElement(gained -> {
            session.onFocusChanged(((Boolean) gained).booleanValue());
            return Unit.INSTANCE;
        }));
        box = KeyEventElement.onKeyEvent(box, event -> session.onKey(((KeyEventWrapper) event).nativeKeyEvent));
        ContentSlot3 focus = () -> {
            FocusRequester.requestFocus(requester);
            return Unit.INSTANCE;
        };
        box = interactionSource != null ? fh2.o(box, interactionSource, null, true, focus, 0)
                : fh2.p(box, true, null, null, focus, 7);
        startNode(composer, ok.c(p2.k, false), box);
        String shown = (visualTransformation != null ? visualTransformation : VisualTransformation.NONE).filter(value);
        composer.startReplaceGroup(-1582731615);
        if (placeholder != null && value.isEmpty() && !focused) {
            placeholder.invoke(composer, 0);
        }
        composer.end(false);
        int lines = maxLines > 0 ? maxLines : singleLine ? 1 : Integer.MAX_VALUE;
        Modifier textModifier = h30.n(Sizes.fillMaxWidth(p51.a, 1.0F), (Command) context -> {
            drawWithCursor(session, colors.cursor, (DrawContext) context);
            return Unit.INSTANCE;
        });
        // Given: modifier, color, overflow, maxLines, minLines, onTextLayout and style (mask 1264 leaves
        // the loose font arguments and the decoration out).
        df2.b(shown, textModifier, colors.text(focused), 0L, null, null, null, 0L, null, 0L, 1, !singleLine, lines,
                Math.max(1, minLines), (Command) result -> {
                    session.layout = (MeasureParams) result;
                    return Unit.INSTANCE;
                }, textStyle != null ? textStyle : Fonts.body, composer, 0, 0, 1264);
        composer.end(true);
        composer.end(true);
        composer.end(false);
    }

    /** The text, then, while the field has focus, a 1 dp cursor on the line the cursor is on. */
    static void drawWithCursor(TextFieldSession session, long cursorColor, DrawContext context) {
        context.drawContent();
        MeasureParams layout = session.layout;
        if (!session.focused || layout == null) {
            return;
        }
        MultiParagraph paragraph = layout.layout;
        int offset = Math.min(session.buffer.selectionEnd, paragraph.intrinsics.charSequence.length());
        int line = paragraph.lineCount == 0 ? 0 : paragraph.getLineForOffset(offset);
        float x = paragraph.lineCount == 0 ? 0.0F : paragraph.getHorizontalPosition(offset, true);
        float top = paragraph.lineCount == 0 ? 0.0F : paragraph.getLineTop(line);
        float bottom = paragraph.lineCount == 0 ? (int) layout.size : paragraph.getLineBottom(line);
        float width = Math.max(1.0F, context.getDensity());
        context.drawRect(cursorColor, ComposeUtils2.packFloats(x, top), ComposeUtils2.packFloats(width, bottom - top), 3);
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
