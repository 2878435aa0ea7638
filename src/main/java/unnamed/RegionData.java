package unnamed;

import java.util.ArrayList;

/**
 * The world as a vehicle card reads it: the companies' names by slot (a company with no name, or
 * an empty slot, as "") and the world itself for the stations its orders name.
 */
public final class RegionData {
    public final WorldMap world;
    public final ArrayList companyNames = new ArrayList();

    public RegionData(WorldMap world) {
        this.world = world;
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            this.companyNames.add(company != null && company.label != null ? company.label : "");
        }
    }
}
