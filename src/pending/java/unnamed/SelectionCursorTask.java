/*
 * Packs two unrelated callbacks into one NodeVisitor. flag, fixed by the constructor used, tells
 * invoke whether its argument is a StyleTarget to restyle or a Selection to act on, and the shared
 * Object fields are cast back to the types that constructor took. The style branch sets alpha,
 * scale, elevation and transform origin from observable values. The selection branch settles
 * focus, then places a collapsed cursor or applies the selection.
 */
package unnamed;

public final class SelectionCursorTask implements NodeVisitor {
    public final byte flag;
    public final Object source;
    public final Object value;
    public final boolean enabled;
    public final Object binding;
    public final Object control;

    public SelectionCursorTask(TextController source, FocusRequester value, boolean enabled, SelectionState binding, TextInputHandler control) {
        this.flag = 1;
        this.source = source;
        this.value = value;
        this.enabled = enabled;
        this.binding = binding;
        this.control = control;
    }
    

    public SelectionCursorTask(boolean enabled, ConfigHolder source, MutableValue value, ValueSource binding, ValueSource control) {
        this.flag = 0;
        this.enabled = enabled;
        this.source = source;
        this.value = value;
        this.binding = binding;
        this.control = control;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.flag) {
            case 0: {
                StateHolder state = ((ConfigHolder) this.source).state;
                ObservableValue owner = (MutableValue) this.value;
                ObservableValue target = (ObservableValue) this.binding;
                ObservableValue focusRequester = (ObservableValue) this.control;
                StyleTarget transform = (StyleTarget) obj;
                // When disabled, alpha and scale both take binding's number; when enabled, they
                // are 1.0 if state holds true and 0.8 otherwise. Elevation below follows control's
                // number or 1.0/0.0 the same way.
                transform.setAlpha(!this.enabled ? ((Number) target.getValue()).floatValue() : ((Boolean) state.getValue()) ? 1.0f : 0.8f);
                transform.setScale(!this.enabled ? ((Number) target.getValue()).floatValue() : ((Boolean) state.getValue()) ? 1.0f : 0.8f);
                transform.setElevation(!this.enabled ? ((Number) focusRequester.getValue()).floatValue() : ((Boolean) state.getValue()) ? 1.0f : 0.0f);
                transform.setTransformOrigin(((TransformOrigin) owner.getValue()).packedValue);
                
                return Unit2.INSTANCE;
            }

            // Any flag other than 0 lands here; the first constructor sets it to 1.
            default: {
                TextController src = (TextController) this.source;
                FocusRequester v = (FocusRequester) this.value;
                SelectionState feature = (SelectionState) this.binding;
                TextInputHandler ctrl = (TextInputHandler) this.control;
                Selection selection = (Selection) obj;
                // Without focus it requests focus for v; with focus it releases any current handle
                // instead.
                if (!src.hasFocus() ) {
                    FocusRequester.requestFocus(v);
                } else {
                    ActiveHandle handle = src.handle;
                    if(handle != null) ((ActiveHandleImpl) handle).release();
                }
                // hasFocus is read again rather than reused, so the rest runs only if focus is
                // held after the branch above, and only when enabled.
                if(src.hasFocus() && this.enabled) {
                    if (src.getMode() != SelectionMode.Selection) {
                        Layout2 layout = src.getSize();
                        if(layout != null) {
                            // The offset goes through layout and then ctrl to get an index. The
                            // range from start to start is empty, so this submits a caret at that
                            // index rather than a selection.
                            long aligned = layout.toOffset(selection.offset, true);
                            int start = ctrl.toIndex(aligned);
                            src.session.submit(
                                TextInput.withSelection((TextInput) src.layout.inputHandle, null, CornerUtil.rangeOf(start, start), 5)
                            );
                            // Mode becomes Cursor only when the text is non-empty; with empty text
                            // the caret is still submitted but the mode is left unchanged.
                            if (((TextContent) src.textField.text).chars.length() > 0) src.modeState.setValue(SelectionMode.Cursor);
                        }
                    } else {
                        feature.applySelection(selection);
                    } 
                }


                return Unit2.INSTANCE;
            }
        }
    }
}
