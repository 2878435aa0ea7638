/*
 * provideStyle picks a content color for the given background from the theme colors read from
 * StyleDefaults.a, falling back to the ambient AlphaHolder.a color. It then passes that color and
 * the current STYLE_LOCAL float, as provided values, to Closeables.f together with a remembered
 * content lambda. resolveStyle holds the background-to-content color pairing.
 */
package unnamed;

public abstract class StyleProviders {

    public static final StyleLocal STYLE_LOCAL = new StyleLocal(new ResourceValueSupplier((byte) 15), (byte) 0);


    public static final void provideStyle(Modifier modifier, Brush brush, long backgroundColor, float border, RestartableLambda effect, Composer composer, int changed) {
        StyleLocal CONTENT_COLOR_LOCAL = StyleDefaults.a;

        // The group opened here is closed by composer.end(false) before the values are provided,
        // so a return between the two calls would leave it open.
        composer.startReplaceGroup(89374938);
        JsonFormatter styleJson = (JsonFormatter) composer.consume(StyleDefaults.a);

        long computedValue = resolveStyle(backgroundColor, styleJson);


        long contentColor = computedValue;
        // 0x10 marks an unset color; fall back to the ambient one
        if (contentColor == 0x10L) {
            contentColor = ((Color2) composer.consume(AlphaHolder.a)).value;
        }

        composer.end(false);


        ProvidedValue[] providedValues = new ProvidedValue[2];

        StyleLocal elevationLocal = STYLE_LOCAL;
        float floatValue = ((FloatComparator) composer.consume(elevationLocal)).f;
        // Adding 0.0F keeps the value as read (2.0 stays 2.0); the same float is both re-provided
        // to STYLE_LOCAL and passed to the inner lambda.
        float absoluteElevation = floatValue + 0.0F;

        // Slot 0 overrides AlphaHolder.a with the chosen content color, and slot 1 re-provides
        // STYLE_LOCAL, for everything composed inside the lambda.
        providedValues[0] = AlphaHolder.a.a(new Color2(contentColor));
        providedValues[1] = elevationLocal.a(new FloatComparator(absoluteElevation));

        Closeables.f(providedValues, ComposableLambdas.rememberComposableLambda(421772006, new ModifiedContentLambda2(modifier, brush, backgroundColor, absoluteElevation, null, border, effect), composer), composer, 56);

    }

    // Picks the content color paired with the given background color.
    private static long resolveStyle(long color, JsonFormatter styleJson) {


        // Every branch below overwrites this starting value, so U is returned only when the S or T
        // branch picks it.
        long computedValue = styleJson.U;

        // The checks run in order and the first match wins, so if two theme colors are equal, the
        // earlier one's partner is used; for example, a background equal to styleJson.f yields
        // styleJson.g.
        if (Color2.same(color, styleJson.a)) {
            computedValue = styleJson.b;
        } else if (Color2.same(color, styleJson.f)) {
            computedValue = styleJson.g;
        } else if (Color2.same(color, styleJson.j)) {
            computedValue = styleJson.k;
        } else if (Color2.same(color, styleJson.n)) {
            computedValue = styleJson.o;
        } else if (Color2.same(color, styleJson.w)) {
            computedValue = styleJson.x;
        } else if (Color2.same(color, styleJson.c)) {
            computedValue = styleJson.d;
        } else if (Color2.same(color, styleJson.h)) {
            computedValue = styleJson.i;
        } else if (Color2.same(color, styleJson.l)) {
            computedValue = styleJson.m;
        } else if (Color2.same(color, styleJson.y)) {
            computedValue = styleJson.z;
        } else if (Color2.same(color, styleJson.u)) {
            computedValue = styleJson.v;
        } else if (Color2.same(color, styleJson.p)) {
            computedValue = styleJson.q;
        } else if (Color2.same(color, styleJson.r)) {
            computedValue = styleJson.s;
        } else if ((!Color2.same(color, styleJson.D) &&
                !Color2.same(color, styleJson.F) &&
                !Color2.same(color, styleJson.G) &&
                !Color2.same(color, styleJson.H) &&
                !Color2.same(color, styleJson.I) &&
                !Color2.same(color, styleJson.J) &&
                !Color2.same(color, styleJson.E))) {
            // K or L map to M, O or P map to Q, and S or T map to U.
            if (Color2.same(color, styleJson.K) ||
                    Color2.same(color, styleJson.L)) {
                computedValue = styleJson.M;
            } else if (Color2.same(color, styleJson.O) ||
                    Color2.same(color, styleJson.P)) {
                computedValue = styleJson.Q;
            } else if (Color2.same(color, styleJson.S) ||
                    Color2.same(color, styleJson.T)) {
                computedValue = styleJson.U;
            } else {
                // A background matching none of the known colors gets no content color.
                computedValue = Color2.UNSPECIFIED;
            }
        } else {
            computedValue = styleJson.q;
        }

        return computedValue;
    }



}
