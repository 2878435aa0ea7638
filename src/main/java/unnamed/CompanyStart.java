package unnamed;

/**
 * A company that joins a running game gets the start capital of the current year.
 */
public final class CompanyStart {
    private CompanyStart() {
    }

    public static void initialize(WorldMap world, StreamState company) {
        company.baseTime = TimeRules.startCapital(TimeRules.yearAt(world.config.startYear, world.getPhase()));
        company.elapsed = 0L;
        company.vacant = false;
    }
}
