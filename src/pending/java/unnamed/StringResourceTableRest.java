/*
 * Families 1 and 2 of StringResourceTable: their factories exist nowhere in the tree (no factory
 * class holds their 48 keys, and the .cvr files hold only unnamed gaps where those keys lie), and
 * nothing reads these fields by name. Moved here unchanged so StringResourceTable can build; each
 * moves back once its factory exists.
 */
package unnamed;

/**
 * The class is package-private, so only classes in package unnamed can read these fields. Of the
 * 48 fields, 18 are built with Family1Factory and 30 with Family2Factory.
 */
final class StringResourceTableRest {
    /**
     * The private constructor keeps the class from being instantiated, so everything is reached
     * through its static members.
     */
    private StringResourceTableRest() {
    }

    /**
     * Every field is a blank static final, so Java demands exactly one assignment to each in the
     * static block below. Dropping or repeating an assignment stops compilation.
     */
    public static final ResourceAccessor2 family1AccessorA;
    public static final ResourceAccessor2 family1AccessorB;
    public static final ResourceAccessor2 family1AccessorC;
    /**
     * The name prefix matches the factory used in each assignment: family2 fields get a
     * Family2Factory and family1 fields a Family1Factory, whatever letter follows.
     */
    public static final ResourceAccessor2 family2AccessorD;
    public static final ResourceAccessor2 family2AccessorE;
    /**
     * Field order here differs from index order. Within one family, the only thing that differs
     * between accessors is the byte passed to the factory, not the field's position or letter.
     */
    public static final ResourceAccessor2 family1AccessorK;
    public static final ResourceAccessor2 family2AccessorL;
    public static final ResourceAccessor2 family2AccessorM;
    public static final ResourceAccessor2 family2AccessorN;
    public static final ResourceAccessor2 family1AccessorT;
    public static final ResourceAccessor2 family1AccessorU;
    public static final ResourceAccessor2 family1AccessorV;
    public static final ResourceAccessor2 family1AccessorW;
    public static final ResourceAccessor2 family1AccessorX;
    public static final ResourceAccessor2 family1AccessorY;
    public static final ResourceAccessor2 family1AccessorZ;
    public static final ResourceAccessor2 family1AccessorUpperA;
    public static final ResourceAccessor2 family1AccessorUpperB;
    public static final ResourceAccessor2 family1AccessorUpperC;
    public static final ResourceAccessor2 family1AccessorUpperD;
    public static final ResourceAccessor2 family1AccessorUpperE;
    public static final ResourceAccessor2 family1AccessorUpperF;
    public static final ResourceAccessor2 family1AccessorUpperG;
    public static final ResourceAccessor2 family2AccessorUpperH;
    public static final ResourceAccessor2 family2AccessorUpperI;
    public static final ResourceAccessor2 family2AccessorUpperJ;
    public static final ResourceAccessor2 family2AccessorUpperK;
    public static final ResourceAccessor2 family2AccessorUpperL;
    public static final ResourceAccessor2 family2AccessorUpperM;
    public static final ResourceAccessor2 family2AccessorUpperN;
    public static final ResourceAccessor2 family2AccessorUpperO;
    public static final ResourceAccessor2 family2AccessorUpperP;
    public static final ResourceAccessor2 family2AccessorUpperQ;
    public static final ResourceAccessor2 family2AccessorUpperR;
    public static final ResourceAccessor2 family2AccessorUpperS;
    public static final ResourceAccessor2 family2AccessorUpperT;
    public static final ResourceAccessor2 family2AccessorUpperU;
    public static final ResourceAccessor2 family2AccessorUpperV;
    public static final ResourceAccessor2 family2AccessorUpperW;
    public static final ResourceAccessor2 family2AccessorUpperX;
    public static final ResourceAccessor2 family2AccessorUpperY;
    public static final ResourceAccessor2 family2AccessorUpperZ;
    /**
     * The A0 to F0 fields take family 2's last six indices: 23, 24, 25, 27, 28 and 29.
     */
    public static final ResourceAccessor2 family2AccessorA0;
    public static final ResourceAccessor2 family2AccessorB0;
    public static final ResourceAccessor2 family2AccessorC0;
    public static final ResourceAccessor2 family2AccessorD0;
    public static final ResourceAccessor2 family2AccessorE0;
    public static final ResourceAccessor2 family2AccessorF0;

    static {
        // Runs once, when the class is first initialized, in textual order. If any factory or
        // accessor constructor throws, initialization fails with ExceptionInInitializerError, and
        // later uses of the class fail too.
        Family1Factory f1a = new Family1Factory((byte) 12);
        // Each factory local is passed to exactly one accessor and read nowhere else.
        family1AccessorA = new ResourceAccessor2(f1a);

        Family1Factory f1b = new Family1Factory((byte) 14);
        family1AccessorB = new ResourceAccessor2(f1b);

        // Index 26 in family 1. family2AccessorN also takes 26, but through Family2Factory, and
        // the no-duplicate rule below applies within a family.
        Family1Factory f1c = new Family1Factory((byte) 26);
        family1AccessorC = new ResourceAccessor2(f1c);

        // First family 2 accessor. In this first block, family 2 indices are mixed in with family
        // 1 ones, and they are only put in order in the second block.
        Family2Factory f2d = new Family2Factory((byte) 8);
        family2AccessorD = new ResourceAccessor2(f2d);

        Family2Factory f2e = new Family2Factory((byte) 20);
        family2AccessorE = new ResourceAccessor2(f2e);

        // With 23, family 1 has now taken 12, 14, 26 and 23. These four are skipped when the
        // family continues from 13 below.
        Family1Factory f1k = new Family1Factory((byte) 23);
        family1AccessorK = new ResourceAccessor2(f1k);

        Family2Factory f2l = new Family2Factory((byte) 4);
        family2AccessorL = new ResourceAccessor2(f2l);

        // family2AccessorM also carries 15, but through Family2Factory. getStringTable reads
        // family1AccessorU, not this field.
        Family2Factory f2m = new Family2Factory((byte) 15);
        family2AccessorM = new ResourceAccessor2(f2m);

        Family2Factory f2n = new Family2Factory((byte) 26);
        family2AccessorN = new ResourceAccessor2(f2n);

        // From here each family fills the indices the first nineteen assignments left free, in
        // ascending order. Family 1 restarts at 13 and skips 14, 23 and 26, which were taken
        // above. Nothing checks for a duplicate index, so a new accessor must use a number its
        // family has not used yet.
        Family1Factory f1t = new Family1Factory((byte) 13);
        family1AccessorT = new ResourceAccessor2(f1t);

        Family1Factory f1u = new Family1Factory((byte) 15);
        family1AccessorU = new ResourceAccessor2(f1u);

        Family1Factory f1v = new Family1Factory((byte) 16);
        // Accessors T through Z hold 13 and 15 to 20 in letter order. The gap at 14 belongs to
        // family1AccessorB.
        family1AccessorV = new ResourceAccessor2(f1v);

        Family1Factory f1w = new Family1Factory((byte) 17);
        family1AccessorW = new ResourceAccessor2(f1w);

        Family1Factory f1x = new Family1Factory((byte) 18);
        family1AccessorX = new ResourceAccessor2(f1x);

        Family1Factory f1y = new Family1Factory((byte) 19);
        family1AccessorY = new ResourceAccessor2(f1y);

        Family1Factory f1z = new Family1Factory((byte) 20);
        family1AccessorZ = new ResourceAccessor2(f1z);

        // Fields UpperA to UpperG continue family 1 after z, running from 21 to 29 without 23 and
        // 26.
        Family1Factory f1A = new Family1Factory((byte) 21);
        family1AccessorUpperA = new ResourceAccessor2(f1A);

        Family1Factory f1B = new Family1Factory((byte) 22);
        family1AccessorUpperB = new ResourceAccessor2(f1B);

        // The jump from 22 to 24 is because family1AccessorK already holds 23.
        Family1Factory f1C = new Family1Factory((byte) 24);
        family1AccessorUpperC = new ResourceAccessor2(f1C);

        Family1Factory f1D = new Family1Factory((byte) 25);
        family1AccessorUpperD = new ResourceAccessor2(f1D);

        Family1Factory f1E = new Family1Factory((byte) 27);
        family1AccessorUpperE = new ResourceAccessor2(f1E);

        Family1Factory f1F = new Family1Factory((byte) 28);
        family1AccessorUpperF = new ResourceAccessor2(f1F);

        // With 29, family 1 covers every index from 12 through 29 exactly once: 18 accessors, none
        // of them below 12.
        Family1Factory f1G = new Family1Factory((byte) 29);
        family1AccessorUpperG = new ResourceAccessor2(f1G);

        // Family 2 runs from 0 to 29 and skips 4, 8, 15, 20 and 26, which were assigned in the
        // first block.
        Family2Factory f2H = new Family2Factory((byte) 0);
        // Family 2's second run begins at 0, so unlike family 1 it uses indices below 12.
        family2AccessorUpperH = new ResourceAccessor2(f2H);

        Family2Factory f2I = new Family2Factory((byte) 1);
        family2AccessorUpperI = new ResourceAccessor2(f2I);

        Family2Factory f2J = new Family2Factory((byte) 2);
        family2AccessorUpperJ = new ResourceAccessor2(f2J);

        Family2Factory f2K = new Family2Factory((byte) 3);
        family2AccessorUpperK = new ResourceAccessor2(f2K);

        Family2Factory f2L = new Family2Factory((byte) 5);
        family2AccessorUpperL = new ResourceAccessor2(f2L);

        Family2Factory f2M = new Family2Factory((byte) 6);
        family2AccessorUpperM = new ResourceAccessor2(f2M);

        Family2Factory f2N = new Family2Factory((byte) 7);
        family2AccessorUpperN = new ResourceAccessor2(f2N);

        // Index 9 follows 7 here because family2AccessorD holds 8.
        Family2Factory f2O = new Family2Factory((byte) 9);
        family2AccessorUpperO = new ResourceAccessor2(f2O);

        Family2Factory f2P = new Family2Factory((byte) 10);
        family2AccessorUpperP = new ResourceAccessor2(f2P);

        Family2Factory f2Q = new Family2Factory((byte) 11);
        family2AccessorUpperQ = new ResourceAccessor2(f2Q);

        Family2Factory f2R = new Family2Factory((byte) 12);
        family2AccessorUpperR = new ResourceAccessor2(f2R);

        Family2Factory f2S = new Family2Factory((byte) 13);
        family2AccessorUpperS = new ResourceAccessor2(f2S);

        Family2Factory f2T = new Family2Factory((byte) 14);
        family2AccessorUpperT = new ResourceAccessor2(f2T);

        Family2Factory f2U = new Family2Factory((byte) 16);
        family2AccessorUpperU = new ResourceAccessor2(f2U);

        Family2Factory f2V = new Family2Factory((byte) 17);
        family2AccessorUpperV = new ResourceAccessor2(f2V);

        Family2Factory f2W = new Family2Factory((byte) 18);
        family2AccessorUpperW = new ResourceAccessor2(f2W);

        Family2Factory f2X = new Family2Factory((byte) 19);
        family2AccessorUpperX = new ResourceAccessor2(f2X);

        Family2Factory f2Y = new Family2Factory((byte) 21);
        family2AccessorUpperY = new ResourceAccessor2(f2Y);

        Family2Factory f2Z = new Family2Factory((byte) 22);
        family2AccessorUpperZ = new ResourceAccessor2(f2Z);

        Family2Factory f2a0 = new Family2Factory((byte) 23);
        family2AccessorA0 = new ResourceAccessor2(f2a0);

        Family2Factory f2b0 = new Family2Factory((byte) 24);
        family2AccessorB0 = new ResourceAccessor2(f2b0);

        Family2Factory f2c0 = new Family2Factory((byte) 25);
        family2AccessorC0 = new ResourceAccessor2(f2c0);

        Family2Factory f2d0 = new Family2Factory((byte) 27);
        family2AccessorD0 = new ResourceAccessor2(f2d0);

        Family2Factory f2e0 = new Family2Factory((byte) 28);
        family2AccessorE0 = new ResourceAccessor2(f2e0);

        // After 29, family 2 has 30 accessors, one for each index from 0 through 29. A new family
        // 2 accessor would therefore need an index above 29, and at most 127, the largest byte
        // value.
        Family2Factory f2f0 = new Family2Factory((byte) 29);
        family2AccessorF0 = new ResourceAccessor2(f2f0);
    }

    /**
     * Always reads family1AccessorU, the Family1Factory built with index 15, and returns a single
     * StringResource, not a collection. The cast throws ClassCastException if that accessor's
     * value is some other type.
     */
    public static final StringResource getStringTable() {
        // Calling this static method first initializes the class if that has not happened yet, so
        // all 48 accessors are built before getValue runs.
        return (StringResource) family1AccessorU.getValue();
    }
}
