/*
 * Converts between packed ARGB colors and CAM16 appearance values. fromArgb runs the forward chain
 * (linearize, XYZ, cone responses, adaptation, compression, opponent axes, then J, C and h) with
 * ViewingParams.DEFAULT. fromJch builds an instance straight from given J, C and h. toArgb inverts
 * the chain with whatever ViewingParams it receives, so a round trip only matches when both
 * directions use the same parameters. Each instance also stores a value derived from J and two
 * cartesian coordinates from log-compressed colorfulness.
 */
package unnamed;

import android.graphics.Color;

// CAM16 color appearance model: converts between sRGB and CAM16
public final class Cam16Color {
    public final float hue;       // hue angle 0-360 in CAM16
    public final float chroma;    // colorfulness relative to white
    public final float lightness; // white-relative brightness 0-100
    /**
     * Both factories fill this with 1.7J/(1+0.007J); for J = 50 that is 85/1.35, about 62.96.
     */
    public final float  brightness;
    public final float opponentA; // cartesian opponent dimension a
    public final float opponentB; // cartesian opponent dimension b

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float opponentA, float opponentB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.opponentA = opponentA;
        this.opponentB = opponentB;
    }

    // Converts sRGB color to CAM16 perceptual color appearance values
    public static Cam16Color fromArgb(int argb) {
        ViewingParams viewing = ViewingParams.DEFAULT;
        float r = Defaults.linearized(Color.red(argb));
        float g = Defaults.linearized(Color.green(argb));
        float b = Defaults.linearized(Color.blue(argb));

        // linear sRGB to CIE XYZ
        float[][] m = Defaults.SRGB_TO_XYZ;
        float x = m[0][0] * r + m[0][1] * g + m[0][2] * b;
        float y = m[1][0] * r + m[1][1] * g + m[1][2] * b;
        float z = r * m[2][0] + g * m[2][1] + b * m[2][2];

        // XYZ to CAM16 cone responses
        float[][] ma = Defaults.XYZ_TO_CAM16RGB;
        float rc = ma[0][0] * x + ma[0][1] * y + ma[0][2] * z;
        float gc = ma[1][0] * x + ma[1][1] * y + ma[1][2] * z;
        float bc = x * ma[2][0] + y * ma[2][1] + z * ma[2][2];

        // chromatic adaptation applied in cone space
        float[] df = viewing.rgbD;
        float flRoot = viewing.flRoot;
        float surround = viewing.surroundC;
        float aw = viewing.aw;
        float rscid = df[0] * rc;
        float gscid = df[1] * gc;
        float bscid = df[2] * bc;

        // nonlinear compression of adapted responses
        float fl = viewing.fl;
        // abs is taken before pow so a negative adapted response does not yield NaN; signum
        // restores the sign below.
        float rp = (float) Math.pow(Math.abs(rscid) * fl / 100.0, 0.42);
        float gp = (float) Math.pow(Math.abs(gscid) * fl / 100.0, 0.42);
        float bp = (float) Math.pow(Math.abs(bscid) * fl / 100.0, 0.42);

        float ra = Math.signum(rscid) * 400.0F * rp / (rp + 27.13F);
        float ga = Math.signum(gscid) * 400.0F * gp / (gp + 27.13F);
        float ba = Math.signum(bscid) * 400.0F * bp / (bp + 27.13F);

        // compute opponent dimensions a and b
        float a = (float) (ga * -12.0 + ra * 11.0 + ba) / 11.0F;
        float bDim = (float) (ra + ga - ba * 2.0) / 9.0F;
        float ga20 = ga * 20.0F;
        float u = (21.0F * ba + (ra * 20.0F + ga20)) / 20.0F;
        float ac = (ra * 40.0F + ga20 + ba) / 20.0F;
        float hdeg = (float) Math.atan2(bDim, a) * 180.0F / 3.1415927F;

        // atan2 gives -180 to 180 degrees, so -90 becomes 270, keeping hue in [0, 360).
        if (hdeg < 0.0F) {
            hdeg += 360.0F;
        } else if (hdeg >= 360.0F) {
            hdeg -= 360.0F;
        }

        float hRad = 3.1415927F * hdeg / 180.0F;

        // lightness J
        float j = (float) Math.pow(ac * viewing.nbb / aw, viewing.z * surround) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;

        // colorfulness and chroma
        float t = (float) (Math.cos((hdeg < 20.14 ? 360.0F + hdeg : hdeg) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewing.nc * viewing.ncb * (float) Math.sqrt(bDim * bDim + a * a) / (u + 0.305F);
        // For hues below 20.14 degrees, 360 is added before the cosine in t. t is then divided by
        // u + 0.305 and raised to 0.9 here.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewing.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma is alpha times sqrt(J/100), so J = 0 always gives C = 0.
        float c = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * surround / awPlus4);

        // opponent cartesian coordinates from the scaled colorfulness
        float qPrime = (float) Math.log(flRoot * c * 0.0228F + 1.0F) * 43.85965F;
        float mPrime = qPrime * (float) Math.cos(hRad);
        float sPrime = qPrime * (float) Math.sin(hRad);

        return new Cam16Color(hdeg, c, j, 1.7F * j / (0.007F * j + 1.0F), mPrime, sPrime);
    }

    // Builds a CAM16 color from lightness, chroma and hue
    public static Cam16Color fromJch(float jPrime, float c, float hPrime) {
        // No range checks: hue is stored as given, not wrapped into [0, 360), and J and C are used
        // as passed.
        ViewingParams viewing = ViewingParams.DEFAULT;
        float surround = viewing.surroundC;
        double jRatio = jPrime / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = viewing.aw + 4.0F;
        float m = viewing.flRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * viewing.surroundC / awPlus4);
        // Same log compression and hue split as fromArgb, so for equal J, C and h both factories
        // produce the same opponentA and opponentB.
        float qPrime = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hRad = 3.1415927F * hPrime / 180.0F;
        float mPrime = qPrime * (float) Math.cos(hRad);
        float sPrime = qPrime * (float) Math.sin(hRad);

        return new Cam16Color(hPrime, c, jPrime, 1.7F * jPrime / (0.007F * jPrime + 1.0F), mPrime, sPrime);
    }

    // Converts this CAM16 color back to an ARGB integer
    public final int toArgb(ViewingParams viewing) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // With J = 0, sqrt(J/100) is zero, and with C = 0 the quotient is zero anyway, so alpha is
        // set to 0 without dividing.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }

        float n = viewing.n;
        float fl = viewing.fl;
        // 1.1111 is 1/0.9, which undoes the t^0.9 step of fromArgb.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hRad = hue * 3.1415927F / 180.0F;
        float et1 = (float) (Math.cos(2.0 + hRad) + 3.8) * 0.25F;
        // Inverts the J formula: ac = aw * (J/100)^(1/(c*z)).
        float ac = viewing.aw * (float) Math.pow(lightness / 100.0, 1.0 / viewing.surroundC / viewing.z);
        float easyP = et1 * 3846.1538F * viewing.nc * viewing.ncb;
        float p2 = ac / viewing.nbb;
        float sinHRad = (float) Math.sin(hRad);
        float cosHRad = (float) Math.cos(hRad);
        // gamma rebuilds the opponent magnitude from t, hue and the achromatic term p2; a and pb
        // are its parts along cos h and sin h.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * sinHRad + (11.0F * t * cosHRad + easyP * 23.0F));
        float a = cosHRad * gamma;
        float pb = gamma * sinHRad;
        float p2Scaled = p2 * 460.0F;
        // These three linear combinations, each divided by 1403, recover the compressed cone
        // responses from p2, a and pb.
        float ra = (288.0F * pb + (451.0F * a + p2Scaled)) / 1403.0F;
        float ga = (p2Scaled - 891.0F * a - 261.0F * pb) / 1403.0F;
        float ba = (p2Scaled - a * 220.0F - pb * 6300.0F) / 1403.0F;

        // Inverts the 400x/(x+27.13) compression; the clamp at 0 keeps pow from getting a negative
        // base, and 2.380952 is 1/0.42, which undoes the 0.42 exponent.
        float rax = (float) Math.max(0.0, Math.abs(ra) * 27.13 / (400.0 - Math.abs(ra)));
        float inverseFl = 100.0F / fl;
        float rscid = Math.signum(ra) * inverseFl * (float) Math.pow(rax, 2.380952380952381);
        float gax = (float) Math.max(0.0, Math.abs(ga) * 27.13 / (400.0 - Math.abs(ga)));
        float gscid = Math.signum(ga) * inverseFl * (float) Math.pow(gax, 2.380952380952381);
        float bax = (float) Math.max(0.0, Math.abs(ba) * 27.13 / (400.0 - Math.abs(ba)));
        float bscid = Math.signum(ba) * inverseFl * (float) Math.pow(bax, 2.380952380952381);

        float[] rgbD = viewing.rgbD;
        // Dividing by rgbD reverses the adaptation factors that fromArgb multiplied in.
        float rc = rscid / rgbD[0];
        float gc = gscid / rgbD[1];
        float bc = bscid / rgbD[2];
        float[][] maConversion = Defaults.CAM16RGB_TO_XYZ;

        float x = maConversion[0][0] * rc + maConversion[0][1] * gc + maConversion[0][2] * bc;
        float y = maConversion[1][0] * rc + maConversion[1][1] * gc + maConversion[1][2] * bc;
        float z = rc * maConversion[2][0] + gc * maConversion[2][1] + bc * maConversion[2][2];

        // argbFromXyz finishes the chain from XYZ back to a packed color.
        return ColorConversions.argbFromXyz(x, y, z);
    }
}
