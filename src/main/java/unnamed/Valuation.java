package unnamed;

/**
 * What a company is worth, as the save loaders fill the world's company values with it: cash less
 * the loan, plus every vehicle it owns at what it would sell for (SharedUtils.computeTotalWeight,
 * which the daily records use too).
 */
public final class Valuation {
    private Valuation() {
    }

    public static long netWorth(GameState game, ActionState company) {
        return SharedUtils.computeTotalWeight(company, game);
    }

    public static long netWorth(ActionState company, GameState game) {
        return SharedUtils.computeTotalWeight(company, game);
    }
}
