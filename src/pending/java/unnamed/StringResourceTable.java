package unnamed;

/**
 * Holds one accessor per string index across four factory families, all built once when the class
 * initializes. Each family uses every index in its range exactly once: family 1 covers 12 to 29,
 * families 2 and 3 cover 0 to 29, and family 4 covers 0 to 21. That gives 18 + 30 + 30 + 22 = 100
 * accessors, one per field. An index is unique only within its family; 12, for example, is used by
 * all four factory types. The class is abstract with only static members, so it cannot be
 * instantiated directly.
 */
public abstract class StringResourceTable {
    /**
     * A field's letter suffix carries no index: family1AccessorU wraps index 15 and
     * family1AccessorA wraps 12. Read the number from the static block before relying on which
     * entry a field reaches. Fields are declared in the same order they are assigned below.
     */
    public static final ResourceAccessor2 family1AccessorA;
    public static final ResourceAccessor2 family1AccessorB;
    public static final ResourceAccessor2 family1AccessorC;
    public static final ResourceAccessor2 family2AccessorD;
    public static final ResourceAccessor2 family2AccessorE;
    public static final ResourceAccessor2 family3AccessorF;
    public static final ResourceAccessor2 family3AccessorG;
    public static final ResourceAccessor2 family3AccessorH;
    public static final ResourceAccessor2 family4AccessorI;
    public static final ResourceAccessor2 family4AccessorJ;
    public static final ResourceAccessor2 family1AccessorK;
    public static final ResourceAccessor2 family2AccessorL;
    public static final ResourceAccessor2 family2AccessorM;
    public static final ResourceAccessor2 family2AccessorN;
    public static final ResourceAccessor2 family3AccessorO;
    public static final ResourceAccessor2 family3AccessorP;
    public static final ResourceAccessor2 family3AccessorQ;
    public static final ResourceAccessor2 family4AccessorR;
    public static final ResourceAccessor2 family4AccessorS;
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
    public static final ResourceAccessor2 family2AccessorA0;
    public static final ResourceAccessor2 family2AccessorB0;
    public static final ResourceAccessor2 family2AccessorC0;
    public static final ResourceAccessor2 family2AccessorD0;
    public static final ResourceAccessor2 family2AccessorE0;
    public static final ResourceAccessor2 family2AccessorF0;
    public static final ResourceAccessor2 family3AccessorG0;
    public static final ResourceAccessor2 family3AccessorH0;
    public static final ResourceAccessor2 family3AccessorI0;
    public static final ResourceAccessor2 family3AccessorJ0;
    public static final ResourceAccessor2 family3AccessorK0;
    public static final ResourceAccessor2 family3AccessorL0;
    public static final ResourceAccessor2 family3AccessorM0;
    public static final ResourceAccessor2 family3AccessorN0;
    public static final ResourceAccessor2 family3AccessorO0;
    public static final ResourceAccessor2 family3AccessorP0;
    public static final ResourceAccessor2 family3AccessorQ0;
    public static final ResourceAccessor2 family3AccessorR0;
    public static final ResourceAccessor2 family3AccessorS0;
    public static final ResourceAccessor2 family3AccessorT0;
    public static final ResourceAccessor2 family3AccessorU0;
    public static final ResourceAccessor2 family3AccessorV0;
    public static final ResourceAccessor2 family3AccessorW0;
    public static final ResourceAccessor2 family3AccessorX0;
    public static final ResourceAccessor2 family3AccessorY0;
    public static final ResourceAccessor2 family3AccessorZ0;
    public static final ResourceAccessor2 family3AccessorUpperA0;
    public static final ResourceAccessor2 family3AccessorUpperB0;
    public static final ResourceAccessor2 family3AccessorUpperC0;
    public static final ResourceAccessor2 family3AccessorUpperD0;
    public static final ResourceAccessor2 family4AccessorE0;
    public static final ResourceAccessor2 family4AccessorF0;
    public static final ResourceAccessor2 family4AccessorG0;
    public static final ResourceAccessor2 family4AccessorH0;
    public static final ResourceAccessor2 family4AccessorI0;
    public static final ResourceAccessor2 family4AccessorJ0;
    public static final ResourceAccessor2 family4AccessorK0;
    public static final ResourceAccessor2 family4AccessorL0;
    public static final ResourceAccessor2 family4AccessorM0;
    public static final ResourceAccessor2 family4AccessorN0;
    public static final ResourceAccessor2 family4AccessorO0;
    public static final ResourceAccessor2 family4AccessorP0;
    public static final ResourceAccessor2 family4AccessorQ0;
    public static final ResourceAccessor2 family4AccessorR0;
    public static final ResourceAccessor2 family4AccessorS0;
    public static final ResourceAccessor2 family4AccessorT0;
    public static final ResourceAccessor2 family4AccessorU0;
    public static final ResourceAccessor2 family4AccessorV0;

    static {
        // Every field is static final and assigned exactly once here. If any factory or accessor
        // constructor throws, class initialization fails with ExceptionInInitializerError, and
        // later use of the class raises NoClassDefFoundError. Indices run from 0 to 29, well
        // inside a byte, so the (byte) casts never change a value.
        Family1Factory f1a = new Family1Factory((byte) 12);
        // Each factory local is passed to exactly one accessor and read nowhere else.
        family1AccessorA = new ResourceAccessor2(f1a);

        Family1Factory f1b = new Family1Factory((byte) 14);
        family1AccessorB = new ResourceAccessor2(f1b);

        Family1Factory f1c = new Family1Factory((byte) 26);
        family1AccessorC = new ResourceAccessor2(f1c);

        Family2Factory f2d = new Family2Factory((byte) 8);
        family2AccessorD = new ResourceAccessor2(f2d);

        Family2Factory f2e = new Family2Factory((byte) 20);
        family2AccessorE = new ResourceAccessor2(f2e);

        Family3Factory f3f = new Family3Factory((byte) 2);
        family3AccessorF = new ResourceAccessor2(f3f);

        // Family 1 and family 3 both take 14 and 26 in this first block. The same number under
        // another factory type is a separate accessor.
        Family3Factory f3g = new Family3Factory((byte) 14);
        family3AccessorG = new ResourceAccessor2(f3g);

        Family3Factory f3h = new Family3Factory((byte) 26);
        family3AccessorH = new ResourceAccessor2(f3h);

        Family4Factory f4i = new Family4Factory((byte) 8);
        family4AccessorI = new ResourceAccessor2(f4i);

        Family4Factory f4j = new Family4Factory((byte) 20);
        family4AccessorJ = new ResourceAccessor2(f4j);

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

        Family3Factory f3o = new Family3Factory((byte) 7);
        family3AccessorO = new ResourceAccessor2(f3o);

        Family3Factory f3p = new Family3Factory((byte) 18);
        family3AccessorP = new ResourceAccessor2(f3p);

        Family3Factory f3q = new Family3Factory((byte) 29);
        family3AccessorQ = new ResourceAccessor2(f3q);

        Family4Factory f4r = new Family4Factory((byte) 10);
        family4AccessorR = new ResourceAccessor2(f4r);

        Family4Factory f4s = new Family4Factory((byte) 21);
        family4AccessorS = new ResourceAccessor2(f4s);

        // From here each family fills the indices the first nineteen assignments left free, in
        // ascending order. Family 1 restarts at 13 and skips 14, 23 and 26, which were taken
        // above. Nothing checks for a duplicate index, so a new accessor must use a number its
        // family has not used yet.
        Family1Factory f1t = new Family1Factory((byte) 13);
        family1AccessorT = new ResourceAccessor2(f1t);

        Family1Factory f1u = new Family1Factory((byte) 15);
        family1AccessorU = new ResourceAccessor2(f1u);

        Family1Factory f1v = new Family1Factory((byte) 16);
        family1AccessorV = new ResourceAccessor2(f1v);

        Family1Factory f1w = new Family1Factory((byte) 17);
        family1AccessorW = new ResourceAccessor2(f1w);

        Family1Factory f1x = new Family1Factory((byte) 18);
        family1AccessorX = new ResourceAccessor2(f1x);

        Family1Factory f1y = new Family1Factory((byte) 19);
        family1AccessorY = new ResourceAccessor2(f1y);

        Family1Factory f1z = new Family1Factory((byte) 20);
        family1AccessorZ = new ResourceAccessor2(f1z);

        Family1Factory f1A = new Family1Factory((byte) 21);
        family1AccessorUpperA = new ResourceAccessor2(f1A);

        Family1Factory f1B = new Family1Factory((byte) 22);
        family1AccessorUpperB = new ResourceAccessor2(f1B);

        Family1Factory f1C = new Family1Factory((byte) 24);
        family1AccessorUpperC = new ResourceAccessor2(f1C);

        Family1Factory f1D = new Family1Factory((byte) 25);
        family1AccessorUpperD = new ResourceAccessor2(f1D);

        Family1Factory f1E = new Family1Factory((byte) 27);
        family1AccessorUpperE = new ResourceAccessor2(f1E);

        Family1Factory f1F = new Family1Factory((byte) 28);
        family1AccessorUpperF = new ResourceAccessor2(f1F);

        Family1Factory f1G = new Family1Factory((byte) 29);
        family1AccessorUpperG = new ResourceAccessor2(f1G);

        // Family 2 runs from 0 to 29 and skips 4, 8, 15, 20 and 26, which were assigned in the
        // first block.
        Family2Factory f2H = new Family2Factory((byte) 0);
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

        Family2Factory f2f0 = new Family2Factory((byte) 29);
        family2AccessorF0 = new ResourceAccessor2(f2f0);

        // Family 3 runs from 0 to 28 here and skips 2, 7, 14, 18 and 26. Its 29 was assigned in
        // the first block as family3AccessorQ.
        Family3Factory f3g0 = new Family3Factory((byte) 0);
        family3AccessorG0 = new ResourceAccessor2(f3g0);

        Family3Factory f3h0 = new Family3Factory((byte) 1);
        family3AccessorH0 = new ResourceAccessor2(f3h0);

        Family3Factory f3i0 = new Family3Factory((byte) 3);
        family3AccessorI0 = new ResourceAccessor2(f3i0);

        Family3Factory f3j0 = new Family3Factory((byte) 4);
        family3AccessorJ0 = new ResourceAccessor2(f3j0);

        Family3Factory f3k0 = new Family3Factory((byte) 5);
        family3AccessorK0 = new ResourceAccessor2(f3k0);

        Family3Factory f3l0 = new Family3Factory((byte) 6);
        family3AccessorL0 = new ResourceAccessor2(f3l0);

        Family3Factory f3m0 = new Family3Factory((byte) 8);
        family3AccessorM0 = new ResourceAccessor2(f3m0);

        Family3Factory f3n0 = new Family3Factory((byte) 9);
        family3AccessorN0 = new ResourceAccessor2(f3n0);

        Family3Factory f3o0 = new Family3Factory((byte) 10);
        family3AccessorO0 = new ResourceAccessor2(f3o0);

        Family3Factory f3p0 = new Family3Factory((byte) 11);
        family3AccessorP0 = new ResourceAccessor2(f3p0);

        Family3Factory f3q0 = new Family3Factory((byte) 12);
        family3AccessorQ0 = new ResourceAccessor2(f3q0);

        Family3Factory f3r0 = new Family3Factory((byte) 13);
        family3AccessorR0 = new ResourceAccessor2(f3r0);

        Family3Factory f3s0 = new Family3Factory((byte) 15);
        family3AccessorS0 = new ResourceAccessor2(f3s0);

        Family3Factory f3t0 = new Family3Factory((byte) 16);
        family3AccessorT0 = new ResourceAccessor2(f3t0);

        Family3Factory f3u0 = new Family3Factory((byte) 17);
        family3AccessorU0 = new ResourceAccessor2(f3u0);

        Family3Factory f3v0 = new Family3Factory((byte) 19);
        family3AccessorV0 = new ResourceAccessor2(f3v0);

        Family3Factory f3w0 = new Family3Factory((byte) 20);
        family3AccessorW0 = new ResourceAccessor2(f3w0);

        Family3Factory f3x0 = new Family3Factory((byte) 21);
        family3AccessorX0 = new ResourceAccessor2(f3x0);

        Family3Factory f3y0 = new Family3Factory((byte) 22);
        family3AccessorY0 = new ResourceAccessor2(f3y0);

        Family3Factory f3z0 = new Family3Factory((byte) 23);
        family3AccessorZ0 = new ResourceAccessor2(f3z0);

        Family3Factory f3A0 = new Family3Factory((byte) 24);
        family3AccessorUpperA0 = new ResourceAccessor2(f3A0);

        Family3Factory f3B0 = new Family3Factory((byte) 25);
        family3AccessorUpperB0 = new ResourceAccessor2(f3B0);

        Family3Factory f3C0 = new Family3Factory((byte) 27);
        family3AccessorUpperC0 = new ResourceAccessor2(f3C0);

        Family3Factory f3D0 = new Family3Factory((byte) 28);
        family3AccessorUpperD0 = new ResourceAccessor2(f3D0);

        // Family 4 ends at 19 here and skips 8 and 10. With 20 and 21 assigned in the first block,
        // its full range is 0 to 21.
        Family4Factory f4E0 = new Family4Factory((byte) 0);
        family4AccessorE0 = new ResourceAccessor2(f4E0);

        Family4Factory f4F0 = new Family4Factory((byte) 1);
        family4AccessorF0 = new ResourceAccessor2(f4F0);

        Family4Factory f4G0 = new Family4Factory((byte) 2);
        family4AccessorG0 = new ResourceAccessor2(f4G0);

        Family4Factory f4H0 = new Family4Factory((byte) 3);
        family4AccessorH0 = new ResourceAccessor2(f4H0);

        Family4Factory f4I0 = new Family4Factory((byte) 4);
        family4AccessorI0 = new ResourceAccessor2(f4I0);

        Family4Factory f4J0 = new Family4Factory((byte) 5);
        family4AccessorJ0 = new ResourceAccessor2(f4J0);

        Family4Factory f4K0 = new Family4Factory((byte) 6);
        family4AccessorK0 = new ResourceAccessor2(f4K0);

        Family4Factory f4L0 = new Family4Factory((byte) 7);
        family4AccessorL0 = new ResourceAccessor2(f4L0);

        Family4Factory f4M0 = new Family4Factory((byte) 9);
        family4AccessorM0 = new ResourceAccessor2(f4M0);

        Family4Factory f4N0 = new Family4Factory((byte) 11);
        family4AccessorN0 = new ResourceAccessor2(f4N0);

        Family4Factory f4O0 = new Family4Factory((byte) 12);
        family4AccessorO0 = new ResourceAccessor2(f4O0);

        Family4Factory f4P0 = new Family4Factory((byte) 13);
        family4AccessorP0 = new ResourceAccessor2(f4P0);

        Family4Factory f4Q0 = new Family4Factory((byte) 14);
        family4AccessorQ0 = new ResourceAccessor2(f4Q0);

        Family4Factory f4R0 = new Family4Factory((byte) 15);
        family4AccessorR0 = new ResourceAccessor2(f4R0);

        Family4Factory f4S0 = new Family4Factory((byte) 16);
        family4AccessorS0 = new ResourceAccessor2(f4S0);

        Family4Factory f4T0 = new Family4Factory((byte) 17);
        family4AccessorT0 = new ResourceAccessor2(f4T0);

        Family4Factory f4U0 = new Family4Factory((byte) 18);
        family4AccessorU0 = new ResourceAccessor2(f4U0);

        Family4Factory f4V0 = new Family4Factory((byte) 19);
        family4AccessorV0 = new ResourceAccessor2(f4V0);
    }

    /**
     * Always reads family1AccessorU, the Family1Factory built with index 15, and returns a single
     * StringResource, not a collection. The cast throws ClassCastException if that accessor's
     * value is some other type.
     */
    public static final StringResource getStringTable() {
        return (StringResource) family1AccessorU.getValue();
    }
}
