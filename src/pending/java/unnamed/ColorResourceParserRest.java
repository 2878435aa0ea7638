/*
 * ColorResourceParser.loadComplexColor, moved here unchanged with the parser field it reads, so
 * ColorResourceParser can build: nothing in the program calls it, and the gradient parser it falls
 * back to (GradientColor.parseGradient) waits in GradientColorRest on classes that exist nowhere.
 * It moves back with parseGradient.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

final class ColorResourceParserRest {
    public final ColorResourceParser owner;
    public Object parser;

    ColorResourceParserRest(ColorResourceParser owner) {
        this.owner = owner;
        this.parser = owner.parser;
    }

    void addChangingConfigurations(int changingConfigurations) {
        owner.addChangingConfigurations(changingConfigurations);
    }

    /**
     * An inline color value (types 28..31) is used directly; otherwise a gradient resource is
     * parsed. A parse failure is logged and ends in color 0.
     */
    public GradientColor loadComplexColor(
            TypedArray a, Resources.Theme t,
            String name, int index) {
        GradientColor color;
        if (SharedUtils.hasAndroidAttribute((XmlPullParser) parser, name)) {
            TypedValue value = new TypedValue();
            a.getValue(index, value);
            if (value.type >= 28 && value.type <= 31) {
                color = new GradientColor(null, value.data);
                addChangingConfigurations(a.getChangingConfigurations());
                return color;
            }
            Resources resources = a.getResources();
            int resId = a.getResourceId(index, 0);
            try {
                color = GradientColor.parseGradient(
                        resources, resId, t);
            } catch (Exception e) {
                Log.e("ComplexColorCompat",
                        "Failed to inflate ComplexColor.", e);
                color = null;
            }
            if (color != null) {
                addChangingConfigurations(
                        a.getChangingConfigurations());
                return color;
            }
        }

        color = new GradientColor(null, 0);
        addChangingConfigurations(a.getChangingConfigurations());
        return color;
    }

}
