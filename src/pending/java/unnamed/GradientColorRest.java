/*
 * Turns a color XML resource into a GradientColor. A gradient root becomes a linear, radial or
 * sweep Shader built from its attributes, or from explicit item stops when there are any. A
 * selector root becomes a color state list whose default color is kept as the size. Instances copy
 * a GradientColor's two fields and serve them as an animation spec: size gives the duration in
 * milliseconds, and data receives the velocity and value queries.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * GradientColor's gradient-resource parser and its animation-spec form, moved here unchanged. The
 * parser's only caller is ColorResourceParser.loadComplexColor, which nothing calls, and it needs the
 * styleable tables and stop holder that exist nowhere (ColorStyleables, EventHolder, ColorStateLists).
 * No constructor stores a VectorSpec, so the ColorValue methods (ColorValue, VectorValue, VectorSpec
 * exist nowhere) have no GradientColor to run on. They go back once those classes exist.
 */
public final class GradientColorRest implements ColorValue {
    /**
     * Same two fields as GradientColor: data holds the spec that velocityAt and valueAt delegate
     * to, and size the duration in milliseconds.
     */
    public Object data;
    public int size;

    /**
     * Copies both fields by reference, so this instance and color share one data object.
     */
    public GradientColorRest(GradientColor color) {
        this.data = color.data;
        this.size = color.size;
    }

    /**
     * Reads the resource's first element. A gradient yields a GradientColor with the built Shader
     * as data and size 0. A selector yields null data with the list's default color as size. Any
     * other tag, or a document without elements, throws XmlPullParserException.
     */
    public static GradientColor parseGradient(Resources res, int resourceId, Resources.Theme theme) throws IOException, XmlPullParserException {
        Shader gradient;
        XmlPullParser parser = res.getXml(resourceId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips every event until the first START_TAG (2) or END_DOCUMENT (1); only a start tag
        // lets parsing continue.
        do {
            type = parser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);
        if (type == 2) {
            String name = parser.getName();
            name.getClass();
            switch (name) {
                case "gradient":
                    String name2 = parser.getName();
                    if (name2.equals("gradient")) {
                        // With a theme, attributes are resolved through it so theme references
                        // work; without one, plain resource values are read.
                        TypedArray a = (theme == null) ? res.obtainAttributes(attrs, ColorStyleables.gradient) : theme.obtainStyledAttributes(attrs, ColorStyleables.gradient, 0, 0);
                        // Each attribute is read only when its android namespace value is present,
                        // and absent ones fall back to 0. The index given to getFloat, getInt or
                        // getColor must match that attribute's position in
                        // ColorStyleables.gradient.
                        float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? a.getFloat(8, 0.0f) : 0.0f;
                        float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? a.getFloat(9, 0.0f) : 0.0f;
                        float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? a.getFloat(10, 0.0f) : 0.0f;
                        float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? a.getFloat(11, 0.0f) : 0.0f;
                        float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? a.getFloat(3, 0.0f) : 0.0f;
                        float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? a.getFloat(4, 0.0f) : 0.0f;
                        int type2 = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? a.getInt(2, 0) : 0;
                        int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? a.getColor(0, 0) : 0;
                        // Kept separately because a present centerColor selects the three-color
                        // form even when its value is 0.
                        boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
                        int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? a.getColor(7, 0) : 0;
                        int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? a.getColor(1, 0) : 0;
                        int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? a.getInt(6, 0) : 0;
                        float gradientRadius = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? a.getFloat(5, 0.0f) : 0.0f;
                        // The TypedArray is recycled before the children are parsed, and nothing
                        // is read from it afterwards.
                        a.recycle();
                        EventHolder holder = null;
                        float gradientRadius2 = gradientRadius;
                        int endColor2 = endColor;
                        int startColor2 = startColor;
                        float startX2 = startX;
                        float startY2 = startY;
                        int tileMode2 = tileMode;
                        float endY2 = endY;
                        float endX2 = endX;
                        float gradientRadius3 = gradientRadius2;
                        // Direct children sit one level below the gradient element. The loop stops
                        // at end of document or at the END_TAG (3) above that depth, which is the
                        // closing gradient tag.
                        int depth = parser.getDepth() + 1;
                        ArrayList colorList = new ArrayList(20);
                        ArrayList offsetList = new ArrayList(20);
                        // Collect the <item> children as explicit color stops
                        while (true) {
                            int next = parser.next();
                            if (next == 1) {
                                break;
                            }
                            int innerDepth = parser.getDepth();
                            if (innerDepth < depth && next == 3) {
                                break;
                            }
                            // Only item start tags at child depth count; deeper elements are
                            // passed over.
                            if (next == 2 && innerDepth <= depth && parser.getName().equals("item")) {
                                TypedArray a2 = (theme == null) ? res.obtainAttributes(attrs, ColorStyleables.gradientItem) : theme.obtainStyledAttributes(attrs, ColorStyleables.gradientItem, 0, 0);
                                boolean hasColor = a2.hasValue(0);
                                boolean hasOffset = a2.hasValue(1);
                                // An item missing either attribute aborts the whole parse, with
                                // the parser position in the message.
                                if (!hasColor || !hasOffset) {
                                    throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                                }
                                int color = a2.getColor(0, 0);
                                float offset = a2.getFloat(1, 0.0f);
                                a2.recycle();
                                // Colors and offsets are added in step, so index i of each list
                                // describes the same stop.
                                colorList.add(Integer.valueOf(color));
                                offsetList.add(Float.valueOf(offset));
                            }
                        }
                        // Any item list replaces the startColor, centerColor and endColor
                        // attributes entirely; with none, two or three evenly given colors are
                        // used.
                        if (colorList.size() > 0) {
                            holder = new EventHolder(colorList, offsetList);
                        }
                        EventHolder segment = holder;
                        if (segment == null) {
                            segment = hasCenterColor ? new EventHolder(startColor2, centerColor, endColor2) : new EventHolder(startColor2, endColor2);
                        }
                        // Type 1 is radial, 2 is sweep, and any other value, including an absent
                        // type (0), is linear. Tile mode 1 maps to REPEAT, 2 to MIRROR and
                        // anything else to CLAMP.
                        switch (type2) {
                            case 1:
                                // A radius of 0 or less is rejected, which includes an absent
                                // gradientRadius.
                                if (gradientRadius3 <= 0.0f) {
                                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                                }
                                gradient = new RadialGradient(centerX, centerY, gradientRadius3, (int[]) segment.colors, (float[]) segment.offsets, tileMode2 != 1 ? tileMode2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                                break;
                            case 2:
                                // Sweep uses only the center and the stops; start, end, radius and
                                // tile mode are ignored.
                                gradient = new SweepGradient(centerX, centerY, (int[]) segment.colors, (float[]) segment.offsets);
                                break;
                            default:
                                gradient = new LinearGradient(startX2, startY2, endX2, endY2, (int[]) segment.colors, (float[]) segment.offsets, tileMode2 != 1 ? tileMode2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                                break;
                        }
                        return new GradientColor(gradient, 0);
                    }
                    throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name2);
                case "selector":
                    ColorStateList colorStateListB = ColorStateLists.inflate(res, parser, attrs, theme);
                    // The null argument selects the Shader constructor, so data stays null and
                    // size carries the list's default color.
                    return new GradientColor(null, colorStateListB.getDefaultColor());
                default:
                    throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
            }
        } else {
            throw new XmlPullParserException("No start tag found");
        }
    }

    @Override // unnamed.ColorValue
    public final long durationNanos(VectorValue after, VectorValue current, VectorValue initialState) {
        // size counts milliseconds: 300 gives 300,000,000 nanoseconds, and the vector arguments do
        // not affect the result.
        return this.size * 1000000L;
    }

    @Override // unnamed.ColorValue
    public final VectorValue velocityAt(long playTime, VectorValue after, VectorValue current, VectorValue initialState) {
        // Delegates to the spec in data; data must hold a VectorSpec, or the cast throws
        // ClassCastException.
        return ((VectorSpec) this.data).velocityAt(playTime, after, current, initialState);
    }

    @Override // unnamed.ColorValue
    public final VectorValue valueAt(long playTime, VectorValue after, VectorValue current, VectorValue initialState) {
        // Same delegation as velocityAt, returning the value at playTime instead.
        return ((VectorSpec) this.data).valueAt(playTime, after, current, initialState);
    }
}
