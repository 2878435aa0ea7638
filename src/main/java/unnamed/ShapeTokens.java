/*
 * Holds 70 shared LazyValue constants, each wrapping one supplier built from
 * StringResourceFactory, ShapeProvider or ResourceValueSupplier with a byte selector. It also
 * holds two TokenRef constants whose suppliers build an AppStringResource from a key and its
 * generated string id. The LazyValue fields are blank finals assigned in one static block, and
 * Java requires each to be assigned exactly once there, so a new field needs exactly one new
 * assignment. Static initialization runs in source order, so the block completes before sortTitle
 * and badgesLabel are set.
 */
package unnamed;

/**
 * Abstract with only static members, so it is used through its fields and cannot be instantiated
 * directly.
 */
public abstract class ShapeTokens {

    /**
     * Names run A to Z, then UpperA to UpperZ, then A0 to R0, but a name's letter has no link to
     * its selector or supplier type: shapeTokenE, for example, is ShapeProvider selector 10. Only
     * a field's assignment in the static block tells what it holds.
     */
    public static final LazyValue shapeTokenA;
    public static final LazyValue shapeTokenB;
    public static final LazyValue shapeTokenC;
    public static final LazyValue shapeTokenD;
    public static final LazyValue shapeTokenE;
    public static final LazyValue shapeTokenF;
    public static final LazyValue shapeTokenG;
    public static final LazyValue shapeTokenH;
    public static final LazyValue shapeTokenI;
    public static final LazyValue shapeTokenJ;
    public static final LazyValue shapeTokenK;
    public static final LazyValue shapeTokenL;
    public static final LazyValue shapeTokenM;
    public static final LazyValue shapeTokenN;
    public static final LazyValue shapeTokenO;
    public static final LazyValue shapeTokenP;
    public static final LazyValue shapeTokenQ;
    public static final LazyValue shapeTokenR;
    public static final LazyValue shapeTokenS;
    public static final LazyValue shapeTokenT;
    public static final LazyValue shapeTokenU;
    public static final LazyValue shapeTokenV;
    public static final LazyValue shapeTokenW;
    public static final LazyValue shapeTokenX;
    public static final LazyValue shapeTokenY;
    public static final LazyValue shapeTokenZ;
    public static final LazyValue shapeTokenUpperA;
    public static final LazyValue shapeTokenUpperB;
    public static final LazyValue shapeTokenUpperC;
    public static final LazyValue shapeTokenUpperD;
    public static final LazyValue shapeTokenUpperE;
    public static final LazyValue shapeTokenUpperF;
    public static final LazyValue shapeTokenUpperG;
    public static final LazyValue shapeTokenUpperH;
    public static final LazyValue shapeTokenUpperI;
    public static final LazyValue shapeTokenUpperJ;
    public static final LazyValue shapeTokenUpperK;
    public static final LazyValue shapeTokenUpperL;
    public static final LazyValue shapeTokenUpperM;
    public static final LazyValue shapeTokenUpperN;
    public static final LazyValue shapeTokenUpperO;
    public static final LazyValue shapeTokenUpperP;
    public static final LazyValue shapeTokenUpperQ;
    public static final LazyValue shapeTokenUpperR;
    public static final LazyValue shapeTokenUpperS;
    public static final LazyValue shapeTokenUpperT;
    public static final LazyValue shapeTokenUpperU;
    public static final LazyValue shapeTokenUpperV;
    public static final LazyValue shapeTokenUpperW;
    public static final LazyValue shapeTokenUpperX;
    public static final LazyValue shapeTokenUpperY;
    public static final LazyValue shapeTokenUpperZ;
    public static final LazyValue shapeTokenA0;
    public static final LazyValue shapeTokenB0;
    public static final LazyValue shapeTokenC0;
    public static final LazyValue shapeTokenD0;
    public static final LazyValue shapeTokenE0;
    public static final LazyValue shapeTokenF0;
    public static final LazyValue shapeTokenG0;
    public static final LazyValue shapeTokenH0;
    public static final LazyValue shapeTokenI0;
    public static final LazyValue shapeTokenJ0;
    public static final LazyValue shapeTokenK0;
    public static final LazyValue shapeTokenL0;
    public static final LazyValue shapeTokenM0;
    public static final LazyValue shapeTokenN0;
    public static final LazyValue shapeTokenO0;
    public static final LazyValue shapeTokenP0;
    public static final LazyValue shapeTokenQ0;
    public static final LazyValue shapeTokenR0;

    static {
        // An exception from any constructor in this block fails class initialization with
        // ExceptionInInitializerError, and later access to any field of ShapeTokens then throws
        // NoClassDefFoundError.
        shapeTokenA = new LazyValue(new StringResourceFactory((byte) 2));
        shapeTokenB = new LazyValue(new StringResourceFactory((byte) 4));
        // StringResourceFactory is used 28 times in all, once for each selector from 2 to 29, so
        // no two fields share one.
        shapeTokenC = new LazyValue(new StringResourceFactory((byte) 16));
        shapeTokenD = new LazyValue(new StringResourceFactory((byte) 28));
        // ShapeProvider is used 30 times in all, once for each selector from 0 to 29.
        shapeTokenE = new LazyValue(new ShapeProvider((byte) 10));
        shapeTokenF = new LazyValue(new ShapeProvider((byte) 21));
        // ResourceValueSupplier is used 12 times in all, once for each selector from 0 to 11.
        shapeTokenG = new LazyValue(new ResourceValueSupplier((byte) 3));
        shapeTokenH = new LazyValue(new ResourceValueSupplier((byte) 5));
        shapeTokenI = new LazyValue(new ResourceValueSupplier((byte) 6));
        shapeTokenJ = new LazyValue(new ResourceValueSupplier((byte) 7));
        // Assignments are grouped by neither type nor selector, so finding the field that uses a
        // given selector means searching the whole block.
        shapeTokenK = new LazyValue(new StringResourceFactory((byte) 13));
        shapeTokenL = new LazyValue(new StringResourceFactory((byte) 24));
        // These three ShapeProvider fields and the two above them take selectors 5, 10, 16, 21 and
        // 27, the ones the ascending ShapeProvider run further down skips.
        shapeTokenM = new LazyValue(new ShapeProvider((byte) 5));
        shapeTokenN = new LazyValue(new ShapeProvider((byte) 16));
        shapeTokenO = new LazyValue(new ShapeProvider((byte) 27));
        // These four and the four ResourceValueSupplier fields above use selectors 3 and 5 to 11,
        // leaving 0, 1, 2 and 4 for the last assignments in the block.
        shapeTokenP = new LazyValue(new ResourceValueSupplier((byte) 8));
        shapeTokenQ = new LazyValue(new ResourceValueSupplier((byte) 9));
        shapeTokenR = new LazyValue(new ResourceValueSupplier((byte) 10));
        shapeTokenS = new LazyValue(new ResourceValueSupplier((byte) 11));
        // StringResourceFactory continues in ascending selector order from 3 to 29, skipping 4,
        // 13, 16, 24 and 28, which fields above already use.
        shapeTokenT = new LazyValue(new StringResourceFactory((byte) 3));
        shapeTokenU = new LazyValue(new StringResourceFactory((byte) 5));
        shapeTokenV = new LazyValue(new StringResourceFactory((byte) 6));
        shapeTokenW = new LazyValue(new StringResourceFactory((byte) 7));
        shapeTokenX = new LazyValue(new StringResourceFactory((byte) 8));
        shapeTokenY = new LazyValue(new StringResourceFactory((byte) 9));
        shapeTokenZ = new LazyValue(new StringResourceFactory((byte) 10));
        shapeTokenUpperA = new LazyValue(new StringResourceFactory((byte) 11));
        shapeTokenUpperB = new LazyValue(new StringResourceFactory((byte) 12));
        shapeTokenUpperC = new LazyValue(new StringResourceFactory((byte) 14));
        shapeTokenUpperD = new LazyValue(new StringResourceFactory((byte) 15));
        shapeTokenUpperE = new LazyValue(new StringResourceFactory((byte) 17));
        shapeTokenUpperF = new LazyValue(new StringResourceFactory((byte) 18));
        shapeTokenUpperG = new LazyValue(new StringResourceFactory((byte) 19));
        shapeTokenUpperH = new LazyValue(new StringResourceFactory((byte) 20));
        shapeTokenUpperI = new LazyValue(new StringResourceFactory((byte) 21));
        shapeTokenUpperJ = new LazyValue(new StringResourceFactory((byte) 22));
        shapeTokenUpperK = new LazyValue(new StringResourceFactory((byte) 23));
        shapeTokenUpperL = new LazyValue(new StringResourceFactory((byte) 25));
        shapeTokenUpperM = new LazyValue(new StringResourceFactory((byte) 26));
        shapeTokenUpperN = new LazyValue(new StringResourceFactory((byte) 27));
        shapeTokenUpperO = new LazyValue(new StringResourceFactory((byte) 29));
        // ShapeProvider continues in ascending order from 0 to 29, skipping 5, 10, 16, 21 and 27,
        // already used above.
        shapeTokenUpperP = new LazyValue(new ShapeProvider((byte) 0));
        shapeTokenUpperQ = new LazyValue(new ShapeProvider((byte) 1));
        shapeTokenUpperR = new LazyValue(new ShapeProvider((byte) 2));
        shapeTokenUpperS = new LazyValue(new ShapeProvider((byte) 3));
        shapeTokenUpperT = new LazyValue(new ShapeProvider((byte) 4));
        shapeTokenUpperU = new LazyValue(new ShapeProvider((byte) 6));
        shapeTokenUpperV = new LazyValue(new ShapeProvider((byte) 7));
        shapeTokenUpperW = new LazyValue(new ShapeProvider((byte) 8));
        shapeTokenUpperX = new LazyValue(new ShapeProvider((byte) 9));
        shapeTokenUpperY = new LazyValue(new ShapeProvider((byte) 11));
        shapeTokenUpperZ = new LazyValue(new ShapeProvider((byte) 12));
        shapeTokenA0 = new LazyValue(new ShapeProvider((byte) 13));
        shapeTokenB0 = new LazyValue(new ShapeProvider((byte) 14));
        shapeTokenC0 = new LazyValue(new ShapeProvider((byte) 15));
        shapeTokenD0 = new LazyValue(new ShapeProvider((byte) 17));
        shapeTokenE0 = new LazyValue(new ShapeProvider((byte) 18));
        shapeTokenF0 = new LazyValue(new ShapeProvider((byte) 19));
        shapeTokenG0 = new LazyValue(new ShapeProvider((byte) 20));
        shapeTokenH0 = new LazyValue(new ShapeProvider((byte) 22));
        shapeTokenI0 = new LazyValue(new ShapeProvider((byte) 23));
        shapeTokenJ0 = new LazyValue(new ShapeProvider((byte) 24));
        shapeTokenK0 = new LazyValue(new ShapeProvider((byte) 25));
        shapeTokenL0 = new LazyValue(new ShapeProvider((byte) 26));
        shapeTokenM0 = new LazyValue(new ShapeProvider((byte) 28));
        shapeTokenN0 = new LazyValue(new ShapeProvider((byte) 29));
        // These four fill the remaining ResourceValueSupplier selectors.
        shapeTokenO0 = new LazyValue(new ResourceValueSupplier((byte) 0));
        shapeTokenP0 = new LazyValue(new ResourceValueSupplier((byte) 1));
        shapeTokenQ0 = new LazyValue(new ResourceValueSupplier((byte) 2));
        shapeTokenR0 = new LazyValue(new ResourceValueSupplier((byte) 4));
    }

    // The new-game screen's start setup heading and disasters switch; res/values, as the .cvr
    // tables hold no such keys.
    public static final TokenRef sortTitle =
            new TokenRef(() -> new AppStringResource("start_setup", com.rm.interchange.R.string.start_setup));
    /**
     * Like sortTitle, its supplier builds a new AppStringResource on every call, pairing the key
     * with the matching generated R.string id; since that id is a generated field, removing the
     * string resource breaks compilation here.
     */
    public static final TokenRef badgesLabel =
            new TokenRef(() -> new AppStringResource("disasters", com.rm.interchange.R.string.disasters));
}
