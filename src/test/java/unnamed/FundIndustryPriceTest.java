/*
 * Builds a world from one pack holding a single industry type with a 2 by 2 footprint. It funds
 * that type through world.apply for company 0, then checks that one industry was added and that
 * the company's money dropped by exactly Finance.priceOf(world, 40000).
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

/**
 * Funding a new industry (FundIndustryKey) charges the price the industries overlay shows for its
 * type: a type with no raw output and no flags costs 40000 in this year's money.
 */
public class FundIndustryPriceTest {
    @Test
    public void fundingChargesTheShownPrice() {
        List square = Arrays.asList(Arrays.asList("a", "a"), Arrays.asList("a", "a"));
        PackSprites mine = new PackSprites("test:mine", null, null, null, null, null, square, null, null, null, false, null, null, null,
                null, null, null, null, null, null);
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(Collections.singletonList(mine)), new LinkedHashMap(), 0L, new ArrayList(),
                new ArrayList());
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(Collections.singletonList(pack)),
                true);
        SeasonInfo type = (SeasonInfo) world.callbacks.industryTypes.get(0);
        // Guards the precondition of the expected price: the type must have no available-mask bits
        // and no flags, or 40000 would not be its base.
        assertEquals(0, type.availableMask | type.flags);
        StreamState company = (StreamState) world.companies.get(0);
        company.baseTime = 10000000L;
        int before = world.industries.size();

        world.apply(new FundIndustryKey(0, type.id));

        assertEquals(before + 1, world.industries.size());
        // Money is compared exactly, so any other charge made while funding would fail the test.
        assertEquals(10000000L - Finance.priceOf(world, 40000L), company.baseTime);
    }
}
