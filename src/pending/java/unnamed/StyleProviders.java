package unnamed;

public abstract class StyleProviders {

    public static final StyleLocal STYLE_LOCAL = new StyleLocal(new ResourceValueSupplier((byte) 15), (byte) 0);


    public static final void provideStyle(Modifier modifier, Brush brush, long backgroundColor, float border, Effect effect, Composer composer, int changed) {
        StyleLocal CONTENT_COLOR_LOCAL = StyleDefaults.a;

        // The reads of StyleDefaults.a and the content color happen between b0 and p(false); keep
        // the two calls paired around them.
        composer.b0(89374938);
        JsonFormatter styleJson = (JsonFormatter) composer.j(StyleDefaults.a);

        long computedValue = resolveStyle(backgroundColor, styleJson);

        int alpha = Alpha.h;

        long contentColor = computedValue;
        // 0x10 marks an unset color; fall back to the ambient one
        if (contentColor == 0x10L) {
            contentColor = ((Alpha) composer.j(AlphaHolder.a)).a;
        }

        composer.p(false);


        ProvidedValue[] providedValues = new ProvidedValue[2];

        StyleLocal elevationLocal = STYLE_LOCAL;
        float floatValue = ((FloatComparator) composer.j(elevationLocal)).f;
        // The elevation handed down equals the ambient elevation read just above, plus zero.
        float absoluteElevation = floatValue + 0.0F;

        // Two values are provided to the content: the resolved content color and the elevation.
        providedValues[0] = AlphaHolder.a.a(new Alpha(contentColor));
        providedValues[1] = elevationLocal.a(new FloatComparator(absoluteElevation));

        Closeables.f(providedValues, ListUtils.F(421772006, new ModifiedContentLambda2(modifier, brush, backgroundColor, absoluteElevation, null, border, effect), composer), composer, 56);

    }

    // Picks the content color paired with the given background color.
    private static long resolveStyle(long color, JsonFormatter styleJson) {


        // This starting value is always overwritten, because every branch below assigns one.
        long computedValue = styleJson.U;

        // Checks run in this order and the first match wins. If two style colors are equal, the
        // earlier check decides.
        if (Clock.b(color, styleJson.a)) {
            computedValue = styleJson.b;
        } else if (Clock.b(color, styleJson.f)) {
            computedValue = styleJson.g;
        } else if (Clock.b(color, styleJson.j)) {
            computedValue = styleJson.k;
        } else if (Clock.b(color, styleJson.n)) {
            computedValue = styleJson.o;
        } else if (Clock.b(color, styleJson.w)) {
            computedValue = styleJson.x;
        } else if (Clock.b(color, styleJson.c)) {
            computedValue = styleJson.d;
        } else if (Clock.b(color, styleJson.h)) {
            computedValue = styleJson.i;
        } else if (Clock.b(color, styleJson.l)) {
            computedValue = styleJson.m;
        } else if (Clock.b(color, styleJson.y)) {
            computedValue = styleJson.z;
        } else if (Clock.b(color, styleJson.u)) {
            computedValue = styleJson.v;
        } else if (Clock.b(color, styleJson.p)) {
            computedValue = styleJson.q;
        } else if (Clock.b(color, styleJson.r)) {
            computedValue = styleJson.s;
        } else if ((!Clock.b(color, styleJson.D) &&
                !Clock.b(color, styleJson.F) &&
                !Clock.b(color, styleJson.G) &&
                !Clock.b(color, styleJson.H) &&
                !Clock.b(color, styleJson.I) &&
                !Clock.b(color, styleJson.J) &&
                !Clock.b(color, styleJson.E))) {
            if (Clock.b(color, styleJson.K) ||
                    Clock.b(color, styleJson.L)) {
                computedValue = styleJson.M;
            } else if (Clock.b(color, styleJson.O) ||
                    Clock.b(color, styleJson.P)) {
                computedValue = styleJson.Q;
            } else if (Clock.b(color, styleJson.S) ||
                    Clock.b(color, styleJson.T)) {
                computedValue = styleJson.U;
            } else {
                // A background matching none of the known colors gets Alpha.g.
                computedValue = Alpha.g;
            }
        } else {
            computedValue = styleJson.q;
        }

        return computedValue;
    }



}
