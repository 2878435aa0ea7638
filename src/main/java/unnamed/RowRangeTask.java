/*
 * Advances a grid simulation over a band of rows. Each call takes an output-list index, a start
 * row and an exclusive end row. For every cell in those rows it combines a sample from
 * AppHelpers.sampleCell with the four byte buffers held in buffers, then writes the new values
 * back in place. Open cells update bands, values, scores and weights, while blocked, protected or
 * pending cells update only values and bands. Cells picked as candidates are appended to
 * outputLists at the given index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RowRangeTask implements ThreeArgFunction {
   public final List points;
   public final GameState grid;
   public final Region2 source;
   public final int tileX;
   public final int tileY;
   public final CellGrid buffers;
   public final byte[] levels;
   public final boolean enableSmoothing;
   public final int strength;
   public final boolean[] locked;
   public final int bias;
   public final ArrayList[] outputLists;
   public final boolean preserve;

   public RowRangeTask(List points, GameState grid, Region2 source, int tileX, int tileY, CellGrid buffers, byte[] levels, boolean enableSmoothing, int strength, boolean[] locked, int bias, ArrayList[] outputLists, boolean preserve) {
      this.points = points;
      this.grid = grid;
      this.source = source;
      this.tileX = tileX;
      this.tileY = tileY;
      this.buffers = buffers;
      this.levels = levels;
      this.enableSmoothing = enableSmoothing;
      this.strength = strength;
      this.locked = locked;
      this.bias = bias;
      this.outputLists = outputLists;
      this.preserve = preserve;
   }

   @Override
   public final Object invoke(Object outputIndexArg, Object startRowArg, Object endRowArg) {
      int outputIndex = (Integer)outputIndexArg;
      int y = (Integer)startRowArg;
      int endRow = (Integer)endRowArg;

      for(; y < endRow; ++y) {
         ArrayList filtered = new ArrayList<>();
         Iterator iterator = this.points.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            Entity entity = (Entity)element;
            // positions are in 1/256 tile units; keep entities whose radius reaches this row
            if (Math.abs(y * 256L + 128L - entity.y) < entity.radius * 256L) {
               filtered.add(element);
            }
         }

         GameState terrainData = this.grid;
         int width = terrainData.size.width;

         for(int x = 0; x < width; ++x) {
            int index = terrainData.indexOf(x, y);
            int h = AppHelpers.levelAt(x, y, terrainData);
            CellGrid cellBuffers = this.buffers;
            int historyCursor = cellBuffers.anomaly;
            byte[] weightBuffer = cellBuffers.weights;
            byte[] scoreBuffer = cellBuffers.scores;
            byte[] valueBuffer = cellBuffers.values;
            byte[] bandBuffer = cellBuffers.bands;
            int height = terrainData.size.height;
            // Only entities near this row reach sampleCell; the score, influence and moved flag it
            // returns drive every branch below.
            CellResult sample = AppHelpers.sampleCell(this.source, this.tileX, this.tileY, historyCursor, filtered, height, x, y, h);
            int areaScore = sample.score;
            int baseInfluence = sample.influence;
            // Buffers are read unsigned, 0 to 255, while every write below clamps to 0..250 first.
            int areaSum = bandBuffer[index] & 255;
            int areaMax = valueBuffer[index] & 255;
            int areaMin = scoreBuffer[index] & 255;
            int areaAvg = weightBuffer[index] & 255;
            boolean blocked = terrainData.isBlocked(x, y);
            // seed is reset for each cell, so the later seed += 7 affects only this cell's growth
            // roll.
            int seed = this.bias;
            int decayFactor = 5;
            // Cells that are blocked, protected or pending take the reduced update in the else
            // branch.
            if (!blocked && (!terrainData.protectedCells.contains(index) && !terrainData.pendingCells.containsKey(index))) {
               int smoothing;
               if (areaScore <= 0) {
                  // Influence is scaled by how negative the score is: with influence 100, a score
                  // of -120 adds dither(150), -70 adds dither(100) and -20 adds dither(50).
                  areaSum += AppHelpers.dither(areaScore < -100 ? baseInfluence * 3 / 2 : (areaScore > -50 ? baseInfluence / 2 : baseInfluence), x, y, seed);
                  if (this.enableSmoothing && areaScore > -50) {
                     int elevation = terrainData.elevationAt(x, y);
                     int nextX = x + 1;
                     int upperSum = terrainData.elevationAt(nextX, y) + elevation;
                     int nextY = y + 1;
                     int lowerLeft = terrainData.elevationAt(x, nextY);
                     // Smoothing applies only where the two elevations on row y sum higher than
                     // the two on row y+1.
                     if (upperSum > terrainData.elevationAt(nextX, nextY) + lowerLeft) {
                        smoothing = Math.min(areaSum, AppHelpers.dither(40, x, y, seed));
                     } else {
                        smoothing = 0;
                     }
                  } else {
                     smoothing = 0;
                  }
               } else {
                  // Example: influence 100 and score 4 give runoff 102, raised to 153 when row y
                  // is higher than row y+1, cut to 61 when it is lower, and kept at 102 when they
                  // are level.
                  int runoff = baseInfluence / 2 + areaScore * 13;
                  int elevation = terrainData.elevationAt(x, y);
                  int nextX = x + 1;
                  int upperSum = terrainData.elevationAt(nextX, y) + elevation;
                  int nextY = y + 1;
                  int lowerLeft = terrainData.elevationAt(x, nextY);
                  int scaledRunoff;
                  // the slope between this row and the next scales the runoff
                  if (upperSum > terrainData.elevationAt(nextX, nextY) + lowerLeft) {
                     scaledRunoff = runoff * 3 / 2;
                  } else {
                     int elevationAgain = terrainData.elevationAt(x, y);
                     int upperSumAgain = terrainData.elevationAt(nextX, y) + elevationAgain;
                     int lowerLeftAgain = terrainData.elevationAt(x, nextY);
                     scaledRunoff = upperSumAgain < terrainData.elevationAt(nextX, nextY) + lowerLeftAgain ? runoff * 3 / 5 : runoff;
                  }

                  // Capping at areaSum keeps remaining from going negative.
                  smoothing = Math.min(areaSum, AppHelpers.dither(scaledRunoff, x, y, seed));
               }

               int remaining = areaSum - smoothing;
               if (areaScore > -50) {
                  decayFactor = 15;
               }

               int newBand = remaining - AppHelpers.dither(remaining * decayFactor, x, y, seed);
               int newScore = smoothing * 3 + (areaScore > 0 ? AppHelpers.dither(baseInfluence, x, y, seed) + areaMin : areaMin);
               // A cell with zero weight loses a twelfth of its score, so 60 becomes 55.
               if (areaAvg == 0) {
                  newScore -= newScore / 12;
               }

               if (areaScore > 0) {
                  newScore -= AppHelpers.dither(areaScore * 3 + 50, x, y, seed);
               }

               // Negative scores add weight, less as weight and band grow: score -50 with weight 0
               // and band 0 gives 50*120/10*20/20 = 600 before dithering; positive scores wear
               // down a nonzero weight.
               int newWeight = areaScore < 0 ? AppHelpers.dither(-areaScore * 120 / (areaAvg + 10) * 20 / (newBand + 20), x, y, seed) + areaAvg
                     : (areaAvg > 0 ? areaAvg - AppHelpers.dither(areaScore * 20 + 50, x, y, seed) : areaAvg);
               // A moved sample raises the value by dithered influence; otherwise a score from -60
               // up to -1, with new score above 80 and band below 2, adds one; a dithered amount
               // depending on the score is then taken off.
               int newValue = (sample.moved ? AppHelpers.dither(baseInfluence, x, y, seed) + areaMax
                     : (-60 <= areaScore && areaScore < 0 && newScore > 80 && newBand < 2 ? areaMax + 1 : areaMax))
                     - AppHelpers.dither(areaScore > 0 ? areaScore * 10 + 200 : 30, x, y, seed);
               // The labelled block lets a neighbour hit jump past the whole bonus with one break.
               neighbors: {
                  if (terrainData.featureMask[index] != 0) {
                     int localStrength = this.strength;
                     if (localStrength >= 25 && areaScore <= -50 && !this.locked[index]) {
                        // a neighbour in state 2 or 3 cancels the bonus
                        for(int dy = -1; dy < 2; ++dy) {
                           for(int dx = -1; dx < 2; ++dx) {
                              int nx = x + dx;
                              int ny = y + dy;
                              // The scan covers the cell itself and the eight around it, skipping
                              // positions outside the grid.
                              if (terrainData.contains(nx, ny)) {
                                 if ((terrainData.cellBits[terrainData.indexOf(nx, ny)] & 3) >= 2) {
                                    break neighbors;
                                 }
                              }
                           }
                        }

                        int bonus;
                        // With strength 40 and influence 30 the bonus is dither(25*30/15 = 50);
                        // with no influence, strength 40 and band under 40 it is dither(10*12 =
                        // 120).
                        if (baseInfluence > 0) {
                           localStrength -= 15;
                           bonus = AppHelpers.dither(localStrength * baseInfluence / 15, x, y, seed);
                           newBand += bonus;
                        } else if (localStrength >= 35 && newBand < 40) {
                           localStrength -= 30;
                           bonus = AppHelpers.dither(localStrength * 12, x, y, seed);
                           newBand += bonus;
                        }
                     }
                  }
               }

               // A band of 120 or more at level 10 or above on an unoccupied cell, with a positive
               // score or influence of at least 1500, becomes a candidate when the hash roll is
               // under 6.
               if (newBand >= 120 && AppHelpers.levelAt(x, y, terrainData) >= 10 && !terrainData.isOccupied(x, y) && (areaScore > 0 || baseInfluence >= 1500)
                     && AppHelpers.hashRoll(x, y, seed + 9) < 6) {
                  this.outputLists[outputIndex].add(index);
               }

               int finalBand;
               if (terrainData.growthMask[index] != 0) {
                  finalBand = 2;
                  // Bands above 2 get a roll when influence is 0 or the band is at least 40: under
                  // the threshold the band drops to two-thirds, or to 2 when preserve is set;
                  // otherwise it stays as computed.
                  if (newBand > 2 && (baseInfluence == 0 || newBand >= 40)) {
                     int owned;
                     if (terrainData.ownerIds[index] >= 0) {
                        owned = 1;
                     } else {
                        owned = 0;
                     }

                     NameEntry areaEntry;
                     if (owned != 0) {
                        areaEntry = null;
                     } else {
                        ArrayList entries = terrainData.entries;
                        areaEntry = (NameEntry)Lists.getOrNull(terrainData.entryIndex[index], entries);
                     }

                     // Owned cells use 64, unowned cells whose entry has over 5000 population use
                     // 128, and any other unowned cell uses 70.
                     int threshold = owned != 0 ? 64 : (areaEntry != null && areaEntry.population > 5000 ? 128 : 70);
                     seed += 7;
                     if (AppHelpers.hashRoll(x, y, seed) < threshold) {
                        if (!this.preserve) {
                           finalBand = newBand * 2 / 3;
                        }
                     } else {
                        finalBand = newBand;
                     }
                  } else {
                     finalBand = newBand;
                  }
               } else {
                  finalBand = newBand;
               }

               // Excluded cells end with a zero band whatever was computed above.
               if (terrainData.excluded.contains(index)) {
                  finalBand = 0;
               }

               // A value of 250 is stored as the byte -6 and read back as 250 through the & 255
               // mask.
               bandBuffer[index] = (byte)Algorithms.clamp(finalBand, 0, 250);
               valueBuffer[index] = (byte)Algorithms.clamp(newValue, 0, 250);
               scoreBuffer[index] = (byte)Algorithms.clamp(newScore, 0, 250);
               weightBuffer[index] = (byte)Algorithms.clamp(newWeight, 0, 250);
            } else {
               int level = this.levels[index];
               if (areaScore < 0) {
                  // Example: score -20, value 0, band 0 and level 0 give inflow 600 and level 3,
                  // so the value becomes dither(200), capped at 250.
                  int inflow = -areaScore * 30 / (areaMax + 3) * 10 / (areaSum + 10) * 3;
                  level += 3;
                  areaMax = Math.min(250, AppHelpers.dither(Math.min(inflow / level, 400), x, y, seed) + areaMax);
               } else if (areaMax > 0) {
                  areaMax = Math.max(0, areaMax - AppHelpers.dither(areaScore * 15 + 100, x, y, seed));
               }

               int band;
               // A value under 5 clears the band.
               if (areaMax >= 5) {
                  int rawBand = areaSum + (areaScore <= 0 ? AppHelpers.dither(baseInfluence, x, y, seed) : 0);
                  if (areaScore > 0) {
                     rawBand -= AppHelpers.dither(baseInfluence / 2 + areaScore * 15, x, y, seed);
                  }

                  band = Algorithms.clamp(rawBand, 0, 250);
               } else {
                  band = 0;
               }

               // Scores and weights of these cells are left as they were.
               valueBuffer[index] = (byte)areaMax;
               bandBuffer[index] = (byte)band;
            }
         }
      }

      return Unit.INSTANCE;
   }
}
