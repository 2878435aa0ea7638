/*
 * The member of ParamTable that nothing reads yet and whose class is still missing: the lazy
 * default spec, built by BrushSource kind 25 (BrushSource has no body anywhere), moved here
 * unchanged so ParamTable can build. It moves back into ParamTable once BrushSource exists.
 */
package unnamed;

final class ParamTableRest {
    private ParamTableRest() {
    }

    public static final TokenRef DEFAULT_SPEC = new TokenRef(new BrushSource((byte) 25));
}
