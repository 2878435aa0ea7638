package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The set builders SetUtils builds on.
 */
public abstract class IntRangeFactory {
    /**
     * A read-only set of the one element.
     */
    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    // Other names the callers use for the methods above.

    public static int atLeast(int value, int minimum) {
        return RangeUtils.coerceAtLeast(value, minimum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static long clamp(long value, long minimum, long maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static Comparable clamp(Comparable value, Comparable minimum, Comparable maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static Comparable coerceIn(Comparable value, Comparable minimum, Comparable maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static IntRange makeRange(int from, int to) {
        return RangeUtils.until(from, to);
    }

    public static IntRange range(int from, int to) {
        return RangeUtils.until(from, to);
    }

    public static IntRange rangeOf(int from, int to) {
        return RangeUtils.until(from, to);
    }

    public static IntRange until(int from, int to) {
        return RangeUtils.until(from, to);
    }

    /**
     * The int system property name, or defaultValue when it is unset. mask marks the bounds left
     * out (bits 4 and 8), which then are 1 and Integer.MAX_VALUE; none of the callers gives them.
     */
    public static int getIntProperty(int defaultValue, int mask, String name) {
        return (int) SchedulerConfig.longProperty(name, defaultValue, 1, Integer.MAX_VALUE);
    }

    // The language the map labels are worded in; see ComposerUtil.currentLanguage.
    public static final String currentLocaleTag(Composer composer) {
        return ComposerUtil.currentLanguage(composer);
    }

    // The same language code under the name the city sections read it by (pack and place names
    // are picked in it).
    public static final String rememberNameString(Composer composer) {
        return currentLocaleTag(composer);
    }

    /**
     * An outlined one-line text field with a trailing item (the new-game seed row: the seed and its
     * renew button): a row in which the field takes the width the trailing item leaves. The other
     * arguments are the field's (FieldComponents.outlinedTextField).
     */
    public static final void renderLabel(String value, ComposableBlock onValueChange, Modifier modifier, boolean readOnly,
            TextStyle textStyle, VisualTransformation visualTransformation, ComposeFunction trailing, ComposeFunction placeholder,
            KeyboardOptions keyboardOptions, Command onDone, boolean singleLine, int maxLines, int minLines,
            SharedFlowHolder interactionSource, TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1166520183);
        RowMeasurePolicy policy = Layouts.rememberLayout(new SpacedAlignedArrangement(8f, true, new PieceFunction((byte) 3)),
                LocalKeys.rowCenter, composer, 54);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        UiModifier materialized = Geometry.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeConstructors.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.SetMeasurePolicy, composer, policy);
        NodeUpdater.set(LocalKeys.SetLocals, composer, locals);
        LocaleFactory.setCompositeKeyHash(hashCode, composer, LocalKeys.SetKeyHash, composer, LocalKeys.ApplyDefaults);
        NodeUpdater.set(LocalKeys.SetModifier, composer, materialized);
        FieldComponents.outlinedTextField(value, (Command) onValueChange, (Modifier) new WeightModifier(1f, true), readOnly, textStyle,
                null, placeholder, visualTransformation, keyboardOptions, onDone, singleLine, maxLines, minLines, interactionSource, colors,
                composer, 0, 0, defaults);
        trailing.invoke(composer, 0);
        composer.end(true);
        composer.end(false);
    }
}
