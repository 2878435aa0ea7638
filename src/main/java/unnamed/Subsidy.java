package unnamed;

/**
 * A subsidy (WorldMap.approaches): carrying a cargo from one place to another pays extra. Until
 * awarded it is on offer to all; then company holds it until the day it expires.
 */
public final class Subsidy {
    public final int cargo;
    public final int from;
    public final int to;
    public boolean awarded;
    public int company = -1;
    public int expires;

    public Subsidy(int cargo, int from, int to, boolean awarded) {
        this.cargo = cargo;
        this.from = from;
        this.to = to;
        this.awarded = awarded;
    }
}
