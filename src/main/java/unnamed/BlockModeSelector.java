/*
 * Assigns a terrain code, and on some cells a resource code, to every non-empty cell in a band of
 * map rows. invoke walks rows from its first argument up to its second, and each column across the
 * configured width. For each cell it takes the highest of the cell's four corner heights and
 * combines it with latitude, the two noise fields, their offsets and the roughness limit to choose
 * a terrain, which it writes to worldMap.terrain. A second noise test, scaled by density, decides
 * whether a resource is written, and the chosen terrain decides which one.
 */
package unnamed;

public final class BlockModeSelector implements gh0 {
    public final WorldMap map;
    public final int[] primaryField;
    public final int primaryOffset;
    public final int[] secondaryField;
    public final int secondaryOffset;
    public final int[] roughness;
    public final int roughnessLimit;
    public final int density;

    public BlockModeSelector(WorldMap worldMap, int[] primaryField, int primaryOffset, int[] secondaryField, int secondaryOffset, int[] roughness, int roughnessLimit, int density) {
        this.map = worldMap;
        this.primaryField = primaryField;
        this.primaryOffset = primaryOffset;
        this.secondaryField = secondaryField;
        this.secondaryOffset = secondaryOffset;
        this.roughness = roughness;
        this.roughnessLimit = roughnessLimit;
        this.density = density;
    }

    @Override
    public final Object invoke(Object from, Object to) {
        // Both bounds arrive as boxed Integers and the range is half-open, so a start at or past
        // the end writes nothing.
        int row = (Integer) from;
        int endRow = (Integer) to;
        for (; row < endRow; row++) {
            WorldMap worldMap = this.map;
            int width = worldMap.config.width;
            for (int column = 0; column < width; column++) {
                int cell = worldMap.toCellIndex(column, row);
                if (!worldMap.isEmptyBlock(column, row)) {
                    int nextColumn = column + 1;
                    int nextRow = row + 1;
                    // The four corners are (column,row), (column+1,row), (column+1,row+1) and
                    // (column,row+1), so this reads one column and one row past the cell itself.
                    int maxHeight = Math.max(
                            Math.max(worldMap.getCellValue(column, row), worldMap.getCellValue(nextColumn, row)),
                            Math.max(worldMap.getCellValue(nextColumn, nextRow), worldMap.getCellValue(column, nextRow)));
                    // Integer scaling puts rows below the height into 0..199; row 50 of a height
                    // of 100 gives 100.
                    int latitude = row * 200 / worldMap.config.height;
                    // Each height unit lowers primary by 9: a field value of 200, latitude 100,
                    // height 10 and offset 0 give 50 + 100 - 90 = 60.
                    int primary = this.primaryField[cell] / 4 + latitude - maxHeight * 9 + this.primaryOffset;
                    int secondary = this.secondaryField[cell] + this.secondaryOffset;
                    int terrain;
                    // Order matters: a height of 17 or more always gives 5, even on smooth ground;
                    // heights 13 to 16, or ground rougher than the limit, fall through to 3.
                    if (maxHeight >= 17) {
                        terrain = 5;
                    } else if (maxHeight < 13 && this.roughness[cell] <= this.roughnessLimit) {
                        // For example, primary 120 with secondary 100 gives 1, and primary 60 with
                        // secondary 150 gives 2; anything not caught by the three tests gives 0.
                        if (primary < 25) {
                            terrain = 4;
                        } else if (secondary < 105 && primary > 110) {
                            terrain = 1;
                        } else if (secondary > 140 && primary < 140) {
                            terrain = 2;
                        } else {
                            terrain = 0;
                        }
                    } else {
                        terrain = 3;
                    }
                    worldMap.terrain[cell] = (byte) terrain;
                    // Resources are only placed where no corner of the cell is at height zero.
                    if (Math.min(
                            Math.min(worldMap.getCellValue(column, row), worldMap.getCellValue(nextColumn, row)),
                            Math.min(worldMap.getCellValue(nextColumn, nextRow), worldMap.getCellValue(column, nextRow))) != 0
                            && BoardRules.cellNoise(worldMap, column, row, 3) * 256 < this.density * 255 + 1) {
                        // Reached only past the density gate noise*256 < density*255+1; density
                        // 128 gives a bound of 32641, so noise values from 0 to 127 pass. Cells
                        // that fail the gate keep whatever resource they held before.
                        int noise1 = BoardRules.cellNoise(worldMap, column, row, 1);
                        int noise2 = BoardRules.cellNoise(worldMap, column, row, 2);
                        // If the terrain's own test fails, the 0 left here is still written, which
                        // overwrites any earlier resource for the cell.
                        int resource = 0;
                        switch (terrain) {
                            case 0:
                                if (noise1 < 40) {
                                    int ignored = Config2.value;
                                    int kind = 5;
                                    if (primary > 130 && noise2 < 150) {
                                        kind = 3;
                                    } else if (noise2 < 200) {
                                        kind = 4;
                                    }
                                    // The kind goes above the low two bits and noise1's parity
                                    // picks 1 or 2 below it: kind 3 with noise1 17 gives 12 | 2 =
                                    // 14.
                                    resource = kind << 2 | noise1 % 2 + 1;
                                }
                                break;
                            case 1:
                                if (noise1 < 10) {
                                    int ignored = Config2.value;
                                    resource = 22;
                                }
                                break;
                            case 2: {
                                int ignored = Config2.value;
                                int grade = 1;
                                if (noise2 < 100) {
                                    grade = 0;
                                } else if (noise2 < 160) {
                                    grade = 2;
                                } else if (noise2 >= 210) {
                                    grade = noise2 < 235 ? 4 : 5;
                                }
                                // Noise2 of 160 to 209 keeps grade 1; for example, noise2 220
                                // gives grade 4 and noise1 50 gives low bits 3, so the result is
                                // 19.
                                resource = grade << 2 | (noise1 >= 200 ? 2 : 3);
                                break;
                            }
                            case 3:
                                // Terrain 3 also covers rough ground below height 13; only that
                                // low part can receive resource 5.
                                if (noise1 < 45 && maxHeight < 13) {
                                    int ignored = Config2.value;
                                    resource = 5;
                                }
                                break;
                            case 4:
                                if (noise1 < 12) {
                                    int ignored = Config2.value;
                                    resource = 1;
                                }
                                break;
                            default:
                                break;
                        }
                        worldMap.resources[cell] = (byte) resource;
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
