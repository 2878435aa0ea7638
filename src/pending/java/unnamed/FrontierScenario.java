/*
 * Defines a scenario on a 128 by 128 grid. getDefaultConfig returns a fixed GridSize, and
 * drawBoard shapes the terrain and lays out forest, a water channel, relief and two rail paths.
 * createBuildings then masks the channel and a pond, places and grows two named towns, adds a
 * logging camp and a sawmill, and returns two Objectives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FrontierScenario extends GroupUtils {
	public static final FrontierScenario instance = new FrontierScenario();

	public static final GridSize descriptor = new GridSize(128, 128, ((long) 18360 * 1000) + 1, 1836,
			Region2.MIXED, 0, 2, 0, 67101696);

	public static final int duration = ((int) 200 * 1000);

	/**
	 * Returns a flat array of x, height pairs every 4 columns, with height 70 at startX and 70
	 * plus a sampled offset after that, ending with the pair (endX, 70). Example: 28 to 55 gives x
	 * = 28, 32, …, 52 and then 55, which is 8 pairs or 16 ints. If startX is not below endX, the
	 * result is just [endX, 70].
	 */
	public static final int[] buildPath(WorldMap world, int startX, int endX, int seed) {
		List points = new ArrayList();
		int x = startX;
		while (x < endX) {
			points.add(Integer.valueOf(x));
			int base;
			if (x == startX) {
				base = 70;
			} else {
				base = 70 + Column.sampleHeight(world, x, seed, 6, 2);
			}
			points.add(Integer.valueOf(base));
			x += 4;
		}
		points.add(Integer.valueOf(endX));
		points.add(Integer.valueOf(70));
		return ListUtils.toIntArray(points);
	}

	@Override
	public final GridSize getDefaultConfig() {
		return descriptor;
	}

	@Override
	public final void drawBoard(WorldMap world) {
		Column.smoothTerrain(world, 2);
		AnimationEndResult plain = new AnimationEndResult(world);
		int[] elevation = Column.noiseField(world, 60, 0, 65, world.config.seed, 8, 5, 3);
		plain.mark(elevation, 1);
		int[] slope = Column.computeSlope(world, plain);
		byte[] cells = world.heights;
		int count = cells.length;
		for (int i = 0; i < count; i++) {
			// Cells whose slope value is Integer.MAX_VALUE are left alone.
			int ix = slope[i];
			if (ix != Integer.MAX_VALUE) {
				// cost = 8 − slope/2, capped at 24, only ever raises a cell. Example: slope 4
				// gives 6, lifting a cell of 3 to 6, and slope −40 gives 28, capped to 24.
				int cost = 8 - (ix / 2);
				if (cost > 24) {
					cost = 24;
				}
				if (cost > cells[i]) {
					cells[i] = (byte) cost;
				}
			}
		}
		AnimationEndResult forest = new AnimationEndResult(world);
		forest.fillRect(30, 40, 96, 76);
		AnimationEndResult treeCover = forest.render(6, 4, null);
		Column.applyLayer(world, treeCover, 2);
		AnimationEndResult bank = new AnimationEndResult(world);
		int bankX0 = 56;
		int bankY0 = 68;
		int bankX1 = 69;
		bank.fillRect(bankX0, bankY0, bankX1, 72);
		AnimationEndResult channel = new AnimationEndResult(world);
		// The channel is the bank rectangle (56..69 by 68..72) shrunk by one cell on every side.
		// createBuildings masks the same 57..68 by 69..71 rectangle.
		channel.fillRect(bankX0 + 1, bankY0 + 1, bankX1 - 1, 71);
		Column.applyPattern(world, channel, 1);
		AnimationEndResult relief = new AnimationEndResult(world);
		relief.fillRing(4, 70, 30, 54, 80, 1);
		relief.fillRing(122, 66, 28, 52, 80, 2);
		Column.scatterObjects(world, relief, 4, 1, 8);
		AnimationEndResult rail = new AnimationEndResult(world);
		// The two paths stop at x 55 and start at x 70, just outside the bank's x span of 56..69,
		// and bank is passed to placeFeatures along with them.
		int[] trackOneRange = buildPath(world, 28, 55, 3);
		rail.mark(trackOneRange, 1);
		int[] trackTwoRange = buildPath(world, 70, 100, 4);
		rail.mark(trackTwoRange, 1);
		Column.placeFeatures(world, rail, 1, 2, bank);
	}

	@Override
	public final List createBuildings(WorldMap world) {
		AnimationEndResult channel = new AnimationEndResult(world);
		channel.fillRect(57, 69, 68, 71);
		Column.applyMask(world, channel, 3);
		AnimationEndResult pond = new AnimationEndResult(world);
		pond.fillRing(92, 66, 8, 6, 0, 0);
		Column.applyMask(world, pond, 2);
		int portTown = Column.placeNamedCity(world, "Port Ellery", 43, 52, 3, false);
		int inlandTown = Column.placeNamedCity(world, "Carrick Landing", 84, 52, 3, false);
		int[] townIds = new int[]{portTown, inlandTown};
		for (int t = 0; t < 2; t++) {
			int id = townIds[t];
			// Each town gets two GrowTown commands.
			for (int round = 0; round < 2; round++) {
				world.applyCommand(new GrowTown(0, id, 3));
			}
		}
		Column.placeBuilding(90, 66, world, "base:logging_camp");
		Objective[] agents = new Objective[2];
		int lumberMill = Column.placeBuilding(40, 66, world, "base:sawmill");
		// Taking the min and max of the town ids makes the pair independent of which town was
		// placed first.
		agents[0] = new Objective(2, 500L, 1846, 0, Math.min(portTown, inlandTown), Math.max(portTown, inlandTown), 0, 0, 200);
		// The second objective uses the sawmill's id and the start year from descriptor.
		agents[1] = new Objective(1, 10000L, 1846, 2, 0, 0, lumberMill, descriptor.startYear, 48);
		return Launcher.listOf(agents);
	}

	@Override
	public final long getStartMoney() {
		// Start money is duration as a long, which is 200000.
		return (long) duration;
	}
}
