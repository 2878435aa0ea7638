/*
 * The members of ExpressionParser that read a drawable's typed attributes (readComplexColor,
 * readFloat), moved here unchanged: nothing calls them yet, and ComplexColor in this sense (a
 * shader or color with an inflate) is no class of the tree; ColorResourceParser holds the same pair
 * for GradientColor. They can move back once ComplexColor and BoardUtils.hasAndroidAttribute exist.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class ExpressionParserRest extends ExpressionParser {
    /**
     * With no attribute present, or when inflation fails or returns null, the result is a
     * ComplexColor holding color 0. The changing-configuration flags are added on every path.
     */
    public ComplexColor readComplexColor(TypedArray typedArray, Resources.Theme theme, String str, int i) {
        if (BoardUtils.hasAndroidAttribute((XmlPullParser) this.data, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int type = typedValue.type;
            // Types 28 to 31 are TypedValue's color-int range, so the value is used directly and
            // nothing is inflated.
            if (type >= 28 && type <= 31) {
                int color = typedValue.data;
                ComplexColor complexColor = new ComplexColor(null, color);
                int changingConfigurations = typedArray.getChangingConfigurations();
                addFlags(changingConfigurations);
                return complexColor;
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            try {
                ComplexColor complexColor2 = ComplexColor.inflate(resources, resourceId, theme);
                if (complexColor2 != null) {
                    addFlags(typedArray.getChangingConfigurations());
                    return complexColor2;
                }
            } catch (Exception e) {
                // Inflation errors are only logged, and control falls through to the color-0
                // result.
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
        }
        ComplexColor complexColor3 = new ComplexColor(null, 0);
        int changingConfigurations2 = typedArray.getChangingConfigurations();
        addFlags(changingConfigurations2);
        return complexColor3;
    }

    /**
     * The caller's default is returned when the attribute is absent. Flags are added either way.
     */
    public float readFloat(TypedArray typedArray, String str, int i, float f) {
        if (BoardUtils.hasAndroidAttribute((XmlPullParser) this.data, str)) {
            f = typedArray.getFloat(i, f);
        }
        addFlags(typedArray.getChangingConfigurations());
        return f;
    }
}
