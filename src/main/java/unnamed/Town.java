package unnamed;

/**
 * One town: its centre cell, radius and name, the houses and people it has grown to, what it
 * wants and gets per cargo, and its rating of each company (slot-indexed, 0..1000, new companies
 * start at 300).
 */
public class Town {
    public final int id;
    public final int x;
    public final int y;
    public int radius;
    public final String name;
    public final boolean french;
    // The French flag under the name the company-name builder reads.
    public final boolean bus;
    public final int[] ratings;
    public final int[] companySupply;
    public final int[] companyDemand;
    public int population;
    public int buildings;
    public int growthTimer;
    public int passengers;
    public int mail;
    public int goods;
    public int food;
    public int water;
    public int supplied;
    public int demand;
    public int level;
    // Town actions: days left of road works (road vehicles crawl over the town's own roads while
    // they last) and of a building fund, the slot holding exclusive rights (-1 none) and its days
    // left, and each company's statue cell (-1 none).
    public int advertTimer;
    public int fundTimer;
    public int exclusiveCompany;
    public int exclusiveDays;
    public final int[] statueTiles;

    public Town(int id, int x, int y, int radius, String name, boolean french) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.name = name;
        this.french = french;
        this.bus = french;
        this.population = 0;
        this.buildings = 0;
        this.growthTimer = 0;
        this.passengers = 0;
        this.mail = 0;
        this.goods = 0;
        this.food = 0;
        this.water = 0;
        this.supplied = 0;
        this.demand = 0;
        this.level = 0;
        // Ratings and statues are per company slot, supply and demand per cargo kind.
        this.ratings = new int[8];
        this.companySupply = new int[32];
        this.companyDemand = new int[32];
        this.exclusiveCompany = -1;
        this.statueTiles = new int[8];
        java.util.Arrays.fill(this.statueTiles, -1);
    }
}
