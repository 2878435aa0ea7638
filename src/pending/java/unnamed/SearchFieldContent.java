/*
 * Wraps one call to TextFieldUtils.textFieldImpl so it can be run again as a two-argument
 * composable: the field text, slots, colors, flags, input options, transform and body captured at
 * construction are passed back unchanged together with the new composer.
 */
package unnamed;

public final class SearchFieldContent implements ComposeFunction {

    public final CharSequence text;
    public final ComposeFunction label;
    public final FieldColors colors;
    public final ThreeArgFunction decoration;
    public final ComposeFunction trailing;
    public final boolean enabled;
    public final boolean isError;
    public final SharedFlowHolder flowHolder;
    public final InputOptions inputOptions;
    public final TextTransform transform;
    public final RestartableLambda body;
    public final int changed;
    public final int changed1;

    public SearchFieldContent(CharSequence text, ComposeFunction label, FieldColors colors, ThreeArgFunction decoration,
            ComposeFunction trailing, boolean enabled, boolean isError, SharedFlowHolder flowHolder,
            InputOptions inputOptions, TextTransform transform, RestartableLambda body, int changed, int changed1) {
        this.text = text;
        this.label = label;
        this.colors = colors;
        this.decoration = decoration;
        this.trailing = trailing;
        this.enabled = enabled;
        this.isError = isError;
        this.flowHolder = flowHolder;
        this.inputOptions = inputOptions;
        this.transform = transform;
        this.body = body;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer0 = (Composer) object0;
        ((Integer) object1).getClass();
        // The second argument is only checked to be a non-null Integer. Bit 1 is set in the first
        // flag word before ComposerUtil.getKey, while the second word goes through getKey as
        // captured.
        int v = ComposerUtil.getKey(this.changed | 1);
        int v1 = ComposerUtil.getKey(this.changed1);
        TextFieldUtils.textFieldImpl(this.text, this.label, this.colors, this.decoration, this.trailing, this.enabled,
                this.isError, this.flowHolder, this.inputOptions, this.transform, this.body, composer0, v, v1);
        // The result of the call is not used; the shared unit singleton is returned.
        return Unit.INSTANCE;
    }
}
