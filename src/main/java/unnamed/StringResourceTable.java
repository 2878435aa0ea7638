/*
 * Holds a fixed table of static string-resource handles that are built once, when the class is
 * initialized, and are then read directly as fields. stationCountLabel wraps a
 * StringResourceProvider8 for index 19 in a TokenRef. Each of the 52 accessor fields wraps a
 * Family3Factory or Family4Factory created with its own byte index, and the static block assigns
 * them all. Two alias fields at the end reuse accessors that already exist rather than building
 * new ones. The class is abstract and declares no constructor, and all of its state lives in these
 * statics.
 */
package unnamed;

public abstract class StringResourceTable {
    // The stop page's count row (StopDetailsContent): the cells a station covers.
    public static final TokenRef stationCountLabel = new TokenRef(new StringResourceProvider8((byte) 19));

    /**
     * Blank finals: the static block below must assign each one exactly once, or Java rejects the
     * class at compile time, so removing an assignment there is not possible without removing the
     * field.
     */
    public static final ResourceAccessor2 family3AccessorF;
    public static final ResourceAccessor2 family3AccessorG;
    public static final ResourceAccessor2 family3AccessorH;
    /**
     * family3 fields take Family3Factory indices and family4 fields take Family4Factory indices.
     * The letter suffix does not follow index order: family3AccessorF is index 2, while
     * family3AccessorG0 is index 0.
     */
    public static final ResourceAccessor2 family4AccessorI;
    public static final ResourceAccessor2 family4AccessorJ;
    public static final ResourceAccessor2 family3AccessorO;
    public static final ResourceAccessor2 family3AccessorP;
    public static final ResourceAccessor2 family3AccessorQ;
    public static final ResourceAccessor2 family4AccessorR;
    public static final ResourceAccessor2 family4AccessorS;
    /**
     * From here the suffixes gain a trailing 0 and mostly follow rising index order, filling the
     * gaps left by the ten fields declared above.
     */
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

        // Runs once, when the class is first initialized. The order of assignment differs from the
        // order of declaration, which does no harm because no assignment here reads another field.
        Family3Factory f3f = new Family3Factory((byte) 2);
        family3AccessorF = new ResourceAccessor2(f3f);

        // Across the block, Family3Factory receives each index from 0 to 29 exactly once, and
        // Family4Factory each index from 0 to 21 exactly once. A repeated index would give two
        // fields built from the same value.
        Family3Factory f3g = new Family3Factory((byte) 14);
        family3AccessorG = new ResourceAccessor2(f3g);

        Family3Factory f3h = new Family3Factory((byte) 26);
        family3AccessorH = new ResourceAccessor2(f3h);

        Family4Factory f4i = new Family4Factory((byte) 8);
        family4AccessorI = new ResourceAccessor2(f4i);

        Family4Factory f4j = new Family4Factory((byte) 20);
        family4AccessorJ = new ResourceAccessor2(f4j);

        // This second group of five (Family3 7, 18, 29 and Family4 10, 21) continues the
        // out-of-order assignments before the sequential runs begin.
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

        // Family3 index 0, which removeText below aliases.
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

        // Family3 index 22, which ROAD_WORKS below aliases.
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

        // The Family4 run goes from 0 to 19, skipping 8 and 10, which family4AccessorI and
        // family4AccessorR took above. Indices 20 and 21 went to family4AccessorJ and
        // family4AccessorS.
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

    // The names the screens read two of these entries by: road_works (a tile's road works count)
    // and remove (the remove button of a list entry).
    public static final ResourceAccessor2 ROAD_WORKS = family3AccessorY0;
    /**
     * Declared after the static block so the accessors it and ROAD_WORKS copy are already
     * assigned; placed above the block, Java would reject reading a blank final before it is
     * definitely assigned. The alias shares the object, so removeText and family3AccessorG0 are
     * one accessor (index 0).
     */
    public static final ResourceAccessor2 removeText = family3AccessorG0;
}
