/*
 * Composes a text field through TextFieldCore.basicField. When a label is given, it pads the top
 * of the field by half of the small body text's line height, so the label has room. It applies a
 * minimum size of 280 by 56, uses the colors' cursor color as the brush, and passes a remembered
 * ErrorContent as the decoration that draws the label and trailing content. Every input is fixed
 * at construction; only the composer and the changed flags come with each call.
 */
package unnamed;

import android.content.Context;

import com.rm.interchange.R;

public final class ErrorBanner implements ComposeFunction {
  public final UiModifier modifier;
  public final ComposeFunction label;
  public final TextStyleSpec colors;
  public final String value;
  public final Command onValueChange;
  public final boolean enabled;
  public final TextStyle textStyle;
  public final ColorSet keyboardOptions;
  public final TypographySet keyboardActions;
  public final boolean singleLine;
  public final int maxLines;
  public final byte minLines;
  public final Sessionable visualTransformation;
  public final SharedFlowHolder interactionSource;
  public final ComposeFunction trailingContent;
  public final TextStyleHolder shape;

  public ErrorBanner(UiModifier modifier
      , ComposeFunction label
      , TextStyleSpec colors
      , String value
      , Command onValueChange
      , boolean enabled
      , TextStyle textStyle
      , ColorSet keyboardOptions
      , TypographySet keyboardActions
      , boolean singleLine
      , int maxLines
      , int minLines
      , Sessionable visualTransformation
      , SharedFlowHolder interactionSource
      , ComposeFunction trailingContent
      , TextStyleHolder shape) {
    this.modifier = modifier;
    this.label = label;
    this.colors = colors;
    this.value = value;
    this.onValueChange = onValueChange;
    this.enabled = enabled;
    this.textStyle = textStyle;
    this.keyboardOptions = keyboardOptions;
    this.keyboardActions = keyboardActions;
    this.singleLine = singleLine;
    this.maxLines = maxLines;
    // Stored as a byte, so a minLines outside -128 to 127 would not keep its value.
    this.minLines = (byte) minLines;
    this.visualTransformation = visualTransformation;
    this.interactionSource = interactionSource;
    this.trailingContent = trailingContent;
    this.shape = shape;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // Runs unless bit 0 is clear and bits 0 to 1 equal 2, in which case the composer may skip the
    // whole group.
    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
      ComposeFunction label = this.label;
      UiModifier base = EmptyModifier.INSTANCE;
      if (label != null) {
        // Distinct replace-group keys keep the labelled and unlabelled branches apart in the slot
        // table, so switching between them replaces the group instead of reusing it.
        composer.startReplaceGroup(-903490605);
        // EMPTY marks a slot with nothing stored yet, so the handler is created on the first
        // composition and the same instance is reused after that.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
          remembered = new TaggedEffectHandler((byte) 22);
          composer.updateRememberedValue(remembered);
        }
        UiModifier flagged = PointerModifiers.withPointerFlag(base, true, (Command) remembered);
        long lineHeight = ((ThemeTypography) composer.consume(ThemeLocals.TYPOGRAPHY)).bodySmall.paragraphStyle.lineHeight;
        long fallback = Colors2.DEFAULT_LINE_HEIGHT;
        // Uses the fallback unless the line height is given in sp.
        long height = (0xff00000000L & lineHeight) != 4294967296L ? fallback : lineHeight;
        // Leaves room above the field for half of the label's line height.
        base = BoardUtils.padding(flagged, 0.0F, ((DensityScope) composer.consume(CompositionSourceKt.LOCAL_DENSITY)).toDp(height) / 2.0F, 0.0F, 0.0F, 13);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-903106918);
        composer.end(false);
      }
      // The caller's modifier comes first, so the label padding is applied inside it.
      UiModifier modifier = this.modifier.then(base);
      composer.consume(LocalsHolder.LOCAL_CONFIGURATION);
      ((Context) composer.consume(LocalsHolder.LOCAL_CONTEXT)).getResources().getString(R.string.default_error_message);
      // The minimum size is applied after the caller's modifier and the label padding.
      UiModifier sized = SizeModifiers.defaultMinSize(modifier, 280.0F, 56.0F);
      TextStyleSpec colors = this.colors;
      long cursorColor = colors.cursorColor;
      ValueHolder cursorBrush = new ValueHolder(cursorColor);
      ComposeFunction trailing = this.trailingContent;
      TextStyleHolder shape = this.shape;
      String value = this.value;
      boolean enabled = this.enabled;
      boolean singleLine = this.singleLine;
      Sessionable visualTransformation = this.visualTransformation;
      SharedFlowHolder interactionSource = this.interactionSource;
      ComposeFunction labelContent = this.label;
      // The decoration is remembered under a fixed key and gets the same value, flags, label,
      // trailing content, colors and shape as the field, so it matches the inner field it wraps.
      RestartableLambda decoration = LambdaFactory.remember(-1189274459, new ErrorContent(value, enabled, singleLine, visualTransformation, interactionSource, labelContent, trailing, colors, shape), composer);
      // The final 0 is the changed mask, so basicField compares its arguments itself; null fills
      // the position after visualTransformation.
      TextFieldCore.basicField(value, onValueChange, sized, enabled, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, null, interactionSource, cursorBrush, decoration, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return xk2.a;
  }
}
