/*
 * Holds named resource sets as static LazyValue fields, each built from a provider chosen by a
 * byte code or from a supplier lambda. Alias fields further down give some of these sets the names
 * the screens use, and the last few fields wrap sets as StringArrayEntry.
 */
package unnamed;

public abstract class ProtocolConstants {
    /**
     * Each field is fixed to one provider code. The staticType fields use StaticProvider codes 9
     * through 29, each exactly once, and the resourceType fields use ResourceFactory codes 0
     * through 8, each exactly once. The letters do not follow code order: staticTypeB is 11 and
     * resourceTypeK is 0.
     */
    public static final LazyValue staticTypeA;
    public static final LazyValue staticTypeB;
    public static final LazyValue staticTypeC;
    public static final LazyValue staticTypeD;
    public static final LazyValue staticTypeE;
    public static final LazyValue staticTypeF;
    public static final LazyValue staticTypeG;
    public static final LazyValue staticTypeH;
    public static final LazyValue staticTypeI;
    public static final LazyValue resourceTypeJ;
    public static final LazyValue resourceTypeK;
    public static final LazyValue resourceTypeL;
    public static final LazyValue resourceTypeM;
    public static final LazyValue resourceTypeN;
    public static final LazyValue resourceTypeO;
    public static final LazyValue resourceTypeP;
    public static final LazyValue resourceTypeQ;
    public static final LazyValue resourceTypeR;
    public static final LazyValue staticTypeS;
    public static final LazyValue staticTypeT;
    public static final LazyValue staticTypeU;
    public static final LazyValue staticTypeV;
    public static final LazyValue staticTypeW;
    public static final LazyValue staticTypeX;
    public static final LazyValue staticTypeY;
    public static final LazyValue staticTypeZ;
    public static final LazyValue staticTypeAA;
    public static final LazyValue staticTypeAB;
    public static final LazyValue staticTypeAC;
    public static final LazyValue staticTypeAD;

    static {
        // Static initializers run in textual order, and the alias fields below read these fields.
        // The block must therefore stay above them, or the aliases would capture null.
        staticTypeA = new LazyValue(new StaticProvider((byte) 19));
        staticTypeB = new LazyValue(new StaticProvider((byte) 11));
        staticTypeC = new LazyValue(new StaticProvider((byte) 23));
        staticTypeD = new LazyValue(new StaticProvider((byte) 24));
        staticTypeE = new LazyValue(new StaticProvider((byte) 25));
        staticTypeF = new LazyValue(new StaticProvider((byte) 26));
        staticTypeG = new LazyValue(new StaticProvider((byte) 27));
        staticTypeH = new LazyValue(new StaticProvider((byte) 28));
        staticTypeI = new LazyValue(new StaticProvider((byte) 29));
        resourceTypeJ = new LazyValue(new ResourceFactory((byte) 1));
        resourceTypeK = new LazyValue(new ResourceFactory((byte) 0));
        resourceTypeL = new LazyValue(new ResourceFactory((byte) 2));
        resourceTypeM = new LazyValue(new ResourceFactory((byte) 3));
        resourceTypeN = new LazyValue(new ResourceFactory((byte) 4));
        resourceTypeO = new LazyValue(new ResourceFactory((byte) 5));
        resourceTypeP = new LazyValue(new ResourceFactory((byte) 6));
        resourceTypeQ = new LazyValue(new ResourceFactory((byte) 7));
        resourceTypeR = new LazyValue(new ResourceFactory((byte) 8));
        staticTypeS = new LazyValue(new StaticProvider((byte) 9));
        staticTypeT = new LazyValue(new StaticProvider((byte) 10));
        staticTypeU = new LazyValue(new StaticProvider((byte) 12));
        staticTypeV = new LazyValue(new StaticProvider((byte) 13));
        staticTypeW = new LazyValue(new StaticProvider((byte) 14));
        staticTypeX = new LazyValue(new StaticProvider((byte) 15));
        staticTypeY = new LazyValue(new StaticProvider((byte) 16));
        staticTypeZ = new LazyValue(new StaticProvider((byte) 17));
        staticTypeAA = new LazyValue(new StaticProvider((byte) 18));
        staticTypeAB = new LazyValue(new StaticProvider((byte) 20));
        staticTypeAC = new LazyValue(new StaticProvider((byte) 21));
        staticTypeAD = new LazyValue(new StaticProvider((byte) 22));
    }

    // The names the screens read three of these arrays by: months (formatDate's month names),
    // weekdays (formatDateTime's day names) and regions (the new-game screen's region choices, and
    // a scenario's region in its description).
    public static final LazyValue monthNames = resourceTypeN;
    /**
     * Each alias holds the very same LazyValue object as the field it names, not a second one, so
     * both names reach one provider.
     */
    public static final LazyValue dayNames = staticTypeAB;
    public static final LazyValue SizeNames = resourceTypeO;
    // goal_kinds: the names of the goals' kinds (the goals section, CityUiSections.FlagSection).
    public static final LazyValue FlagNames = staticTypeH;

    // The new-game screen's level names (ListScreenContent2's labeled rows): town_levels for its
    // towns, industry_levels for its industries (none to many, as GridSize's densities 0..3), and
    // one scale for its economy and weather, which the screen labels with the same list.
    public static final LazyValue TerrainNames = staticTypeX;
    /**
     * Unlike the coded fields, these two build their sets through levels(), from table offsets
     * written here.
     */
    public static final LazyValue DensityNames = new LazyValue(() -> levels("industry_levels", 53397L, 55L, 47285L, 49L));
    public static final LazyValue StyleNames = new LazyValue(() -> levels("harshness_levels", 53453L, 58L, 47335L, 54L));

    /**
     * Builds a set named "string-array:" plus the name, found in two compiled string tables by
     * byte offset and size. The French table is used for the locale set {fr}, and the default
     * table for DefaultLocale. For industry_levels that is offset 53397, size 55 in French and
     * 47285, size 49 by default; harshness_levels uses 53453/58 and 47335/54.
     */
    private static NamedSetHolder levels(String name, long frOffset, long frSize, long offset, long size) {
        return new NamedSetHolder("string-array:" + name, SetUtils.setOf(new ResourceLocation[]{
                new ResourceLocation(SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", frOffset, frSize),
                new ResourceLocation(DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", offset, size)}));
    }
    // Its other choices' names, read as StringArrayEntry: rival_levels, the start setups (res/values:
    // the .cvr tables hold no such array) and goal_sets (StaticProvider's default entry).
    public static final LazyValue unreadOptions = new LazyValue(() -> new StringArrayEntry((NamedSetBase) resourceTypeP.getValue()));
    /**
     * This is the only entry here built from an Android resource id instead of a NamedSetBase.
     */
    public static final LazyValue sortOptions =
            new LazyValue(() -> new StringArrayEntry("start_setups", com.rm.interchange.R.array.start_setups));
    /**
     * Builds a new StaticProvider with code 0, which no field above uses, and invokes it at once
     * inside the supplier instead of holding it in its own LazyValue.
     */
    public static final LazyValue iconOptions =
            new LazyValue(() -> new StringArrayEntry((NamedSetBase) new StaticProvider((byte) 0).invoke()));
}
