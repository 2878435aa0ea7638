package unnamed;

/** A subsidy's line in the subsidies overlay (TwoArgLambda, kind 22). */
public final class Strings2 {
    private Strings2() {
    }

    // subsidy_offered_for: an offer no company has won yet, %1$d the months it stays on offer.
    public static final TokenRef unownedEntry = new TokenRef(new StringResourceFactory4((byte) 11));
    // subsidy_won_by: a subsidy a company holds, %1$s the company and %2$d the months it still runs.
    public static final TokenRef ownedEntry = new TokenRef(new StringResourceFactory4((byte) 14));
    // subsidy_route: where it runs, %1$s from and %2$s to (SubsidyPlaces.entryTitle).
    public static final TokenRef route = new TokenRef(new StringResourceFactory4((byte) 13));
}
