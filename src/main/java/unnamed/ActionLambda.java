/*
 * Runs one of many small actions, picked by the byte id given to the constructor. invoke switches
 * on actionId, casts its argument to the type that case expects, and returns one of these: a value
 * derived from it, the argument itself, null, Boolean.TRUE or UnitValue.INSTANCE. Many cases only
 * check the argument's type. A few read it: case 0 formats a PackRef, case 7 queries the platform,
 * case 10 rewrites a String and case 15 logs.
 */
package unnamed;

import android.content.Context;

public final class ActionLambda implements Command {
    /**
     * Set at construction and the only state; it picks the branch in invoke. Any value without a
     * case, including negative bytes and 29 or above, goes to the default branch.
     */
    public final byte actionId;

    public ActionLambda(byte b) {
        this.actionId = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.actionId;
        // Only case 15 sets this flag; no other case reads it.
        boolean z = false;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Cases that only cast still throw ClassCastException on a wrong type. Those that call
        // getClass also throw on null.
        // Ids 1, 2, 8, 11 and 22 wait in ActionLambdaRest for their classes and fall to the
        // default until then.
        switch (b) {
            case 0:
                PackRef packRef = (PackRef) obj;
                // String concatenation turns a null field into the text null; e.g. name core with
                // version 2 gives "core 2".
                return packRef.name + " " + packRef.version;
            case 3:
                MeasureParams measureParams = (MeasureParams) obj;
                return unitValue;
            case 4:
                ((DrawContext) obj).drawContent();
                return unitValue;
            case 5:
                PlacementScope renderUtils = (PlacementScope) obj;
                return unitValue;
            case 6:
                PlacementScope renderUtils2 = (PlacementScope) obj;
                return unitValue;
            case 7:
                BaseModifierNode measurer = (BaseModifierNode) obj;
                // The getClass call makes a null argument fail here, before it is used to look up
                // LocalContext.
                measurer.getClass();
                // Leanback devices (TV) get their own value
                if (!((Context) CompositionLocals.currentValueOf(measurer, HostLocals.LocalContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return BringIntoViewSpec.DEFAULT;
                }
                return BringIntoViewSpec.PIVOT;
            case 9:
                ((Area) obj).getClass();
                return null;
            case 10:
                String str = (String) obj;
                str.getClass();
                // Each ordinary space becomes char 160, the Unicode no-break space, so line
                // breaking does not split at those places; e.g. "a b" comes back with that
                // character between a and b.
                String replace = str.replace(' ', (char) 160);
                replace.getClass();
                return replace;
            case 12:
                ((Long) obj).getClass();
                return unitValue;
            case 13:
                ((Integer) obj).getClass();
                return unitValue;
            case 14:
                ((Long) obj).getClass();
                return unitValue;
            case 15:
                ThemeHolder themeHolder = (ThemeHolder) obj;
                // Only a FocusModifier can count as deactivated; any other ThemeHolder, or null,
                // leaves z false and nothing is logged. The case only logs and returns the same
                // UnitValue either way.
                FocusModifier focusModifier = themeHolder instanceof FocusModifier ? (FocusModifier) themeHolder : null;
                if (focusModifier != null && focusModifier.deactivated) {
                    z = true;
                }
                if (z) {
                    Logger.error("Apply is called on deactivated node " + themeHolder);
                }
                return unitValue;
            case 16:
                // True for any element that is not a composed one (nothing left to materialize).
                return !((KeyEventMatcher) obj instanceof ComposedModifier);
            case 17:
                Message frameable = (Message) obj;
                frameable.getClass();
                return unitValue;
            case 18:
                String str2 = (String) obj;
                str2.getClass();
                return unitValue;
            case 19:
                PlacementScope renderUtils3 = (PlacementScope) obj;
                return unitValue;
            case 20:
                ContextElement contextElement = (ContextElement) obj;
                // A null argument fails the instanceof test and returns null, as does any element
                // that is not a dispatcher.
                if (contextElement instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) contextElement;
                }
                return null;
            case 21:
                Area area3 = (Area) obj;
                area3.getClass();
                return Boolean.TRUE;
            case 23:
                Enum enumEntry = (Enum) obj;
                return Boolean.TRUE;
            case 24:
                PlacementScope renderUtils4 = (PlacementScope) obj;
                return unitValue;
            case 25:
                // The argument comes back unchanged, null included, with no type check.
                return obj;
            case 26:
                PlacementScope renderUtils5 = (PlacementScope) obj;
                return unitValue;
            case 27:
                PlacementScope renderUtils6 = (PlacementScope) obj;
                return unitValue;
            case 28:
                EdgeInsets inset = (EdgeInsets) obj;
                return unitValue;
            // Every id without a case lands here, so those ids need an EdgeInsets or null
            // argument.
            default:
                EdgeInsets inset2 = (EdgeInsets) obj;
                return unitValue;
        }
    }
}
