/*
 * Static game rules over a WorldMap of tiles that carry connector bitmasks: judging and pricing a
 * traced line of pieces, reading corner heights, ticking fires and regions, and paying income,
 * along with several composer-driven UI functions. For a line segment, computeFlags marks each
 * entry valid and writes accepted masks into a HashMap that the connectorAt and levelAt callbacks
 * read back, so later checks see the line as if it were already placed. getMoves, buildMoves,
 * addMove and buildCandidates then turn end adjustments into MoveScore records, and estimateCost
 * sums them. Legality reaches corner heights through isLegalPlacement, scoreAt, cornerLevel and
 * isUnsafe. tickFires and accrueIncome share per-bucket worker totals through applyPlayerTotals,
 * which sets totalsReady so that accrueIncome can skip its own counting pass. Each UI function
 * opens a composer group, folds its parameters into dirty bits, runs or skips the body, and
 * registers a restart block when endGroup returns a scope.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Members of GoRules that nothing live calls and that need classes of another version of the
 * world (kept unchanged here, "Rest split"); see README.
 */
public abstract class GoRulesRest extends GoRules {
   /**
    * True only when the player owns the cell and it has no tunnel, reservation, platform, blocked
    * tile or foreign claim. The banned check runs only when checkBanned is set. addMove passes
    * false because it consults its own isBanned callback and Header.isBanned separately, while
    * buildCandidates passes true so that banned cells are never candidates.
    */
   public static final boolean canPlace(int player, int index, WorldMap map, boolean checkBanned) {
      return map.owners[index] == player && !map.tunnels.containsKey(index) && !map.reserved.containsKey(index)
            && !map.platformIds.containsKey(index) && !MiscUtils.isBlockedTile(map, index)
            && !SharedOps.isForeignClaim(player, index, map) && (!checkBanned || !Header.isBanned(map, index));
   }

   /**
    * Tells whether the neighbour in direction dir links back to this cell. It does when one of its
    * connector pieces reaches toward dir ^ 1, the reverse direction (0 and 1 pair, 2 and 3 pair),
    * or when it carries a platform. A negative neighbour index means the step leaves the map and
    * gives false. Connectors are read through connectorAt, so tentative masks from a line being
    * placed count as if they were on the map.
    */
   public static final boolean isCapturable(WorldMap map, int index, int dir, Command connectorAt) {
      int width = map.config.width;
      int neighbor = neighborIndex(map, index % width, index / width, dir);
      if (neighbor >= 0) {
         int connectors = ((Number) connectorAt.invoke(neighbor)).intValue();
         int[] pieces = DirectionTables.PIECES;
         // All six pieces are tried, and any one that is both in the neighbour's mask and reaches
         // back toward this cell is enough.
         for (int k = 0; k < 6; k++) {
            int piece = pieces[k];
            if ((connectors & piece) != 0 && DirectionTables.connects(piece, dir ^ 1)) {
               return true;
            }
         }
         // No piece points back, so only a platform on the neighbour can still count as a link.
         if (!map.platformIds.containsKey(neighbor)) {
            return false;
         }
         return true;
      }
      return false;
   }

   /**
    * Removal value of one piece on this cell: a tier-dependent base scaled by MiscUtils with
    * removeRate. estimateCost adds it once per valid removing entry, and buildCandidates
    * multiplies it by the number of pieces a cell loses.
    */
   public static final long getBaseValue(WorldMap map, Segment segment, int index) {
      int level = segment.level();
      // Chained ternary: level 1 → 100L, level 2 → 400L, otherwise 20L.
      return MiscUtils.scaleCostDefault(map, level != 1 ? level != 2 ? 20L : 400L : 100L, Header.removeRate, index, 8);
   }

   /**
    * Scans the 5×5 block centred on (x, y). Any obstructed in-bounds cell makes the result true at
    * once. Otherwise the result is true when at least 12 cells stand strictly higher than the
    * centre.
    */
   public static final boolean isCrowded(int x, int y, WorldMap map) {
      // The centre cell is in range but never higher than itself, so at most 24 cells can count.
      // Off-map cells are skipped, yet edge cells still need 12.
      int level = MathHelpers.levelAt(x, y, map);
      int higher = 0;
      for (int dy = -2; dy < 3; dy++) {
         for (int dx = -2; dx < 3; dx++) {
            int nx = x + dx;
            int ny = y + dy;
            // Cells off the map neither add to the count nor can end the scan early.
            if (map.inBounds(nx, ny)) {
               if (map.isObstructed(nx, ny)) {
                  // An obstruction anywhere in the block decides the result before the height
                  // count is finished, even if it is the centre cell.
                  return true;
               }
               if (MathHelpers.levelAt(nx, ny, map) > level) {
                  higher++;
               }
            }
         }
      }
      // Example: 12 higher cells give true and 11 give false, however many of the 24 surrounding
      // cells are on the map.
      return higher >= 12;
   }

   /**
    * Shape 0 means the shape is read from the cell's slope group. A shape still 0 after that
    * lookup, or a submerged cell, is never unsafe. Callers in this file pass connector masks as
    * the shape, so mask 0 falls back to the slope and masks 1 and 2 act as shapes 1 and 2. Any
    * other nonzero shape is unsafe unless the cell is submerged, because the corner test below
    * accepts only shapes 1 and 2.
    */
   public static final boolean isUnsafe(WorldMap map, int x, int y, int shape) {
      if (shape == 0) {
         shape = groupOf(map.slopes[map.indexOf(x, y)]);
      }
      if (shape != 0 && !map.isSubmerged(x, y)) {
         // A tunnel skips the corner comparison, so a tunnel cell with a nonzero shape is always
         // unsafe when it is not submerged.
         if (!map.tunnels.containsKey(map.indexOf(x, y))) {
            int h00 = map.cornerHeight(x, y);
            int h10 = map.cornerHeight(x + 1, y);
            int h11 = map.cornerHeight(x + 1, y + 1);
            int h01 = map.cornerHeight(x, y + 1);
            // Shape 1 is safe only when the two corners on each x edge are equal, for example h00
            // = h01 = 2 and h10 = h11 = 3. Shape 2 is safe only when the two corners on each y
            // edge are equal.
            if (shape != 1 ? shape == 2 && h00 == h10 && h01 == h11 : h00 == h01 && h10 == h11) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   /**
    * Placement cost of one piece: levelCost for the segment's level, scaled by the rate the level
    * picks (1 → tier1Rate, 2 → tier2Rate, anything else → baseRate). estimateCost charges it once
    * per valid adding entry, and addMove multiplies it by the net number of pieces added.
    */
   public static final long scoreFor(WorldMap map, Segment segment, int index) {
      long cost = ValueProvider2.levelCost(segment.level());
      int level = segment.level();
      return MiscUtils.scaleCostDefault(map, cost,
            level != 1 ? level != 2 ? Header.baseRate : Header.tier2Rate : Header.tier1Rate, index, 8);
   }

   /**
    * Checks that the cell is in bounds, unobstructed and accepted by BoardUtils.canConnect. It
    * then checks that every piece in connectors agrees in corner height with each neighbour piece
    * that points back at it. connectorAt and levelAt let a caller judge a planned state:
    * computeFlags and addMove pass callbacks that also see masks not yet written to the map.
    */
   public static final boolean isLegalPlacement(WorldMap map, int x, int y, int connectors, Command connectorAt,
         Integer level, Command levelAt) {
      int[] pieces = DirectionTables.PIECES;
      // When level is null the cell's level comes from ValueProvider2.levelOf. Otherwise the given
      // level is used, which lets callers test a planned level that differs from the map.
      if (map.inBounds(x, y) && !map.isObstructed(x, y) && BoardUtils.canConnect(map, map.indexOf(x, y),
            BoardUtils.dirsOf(connectors),
            level != null ? level.intValue() : ValueProvider2.levelOf(map, map.indexOf(x, y)), connectorAt, levelAt)) {
         for (int k = 0; k < 6; k++) {
            int piece = pieces[k];
            // Every piece present in connectors is checked, including pieces already on the cell,
            // not only the bit being added.
            if ((connectors & piece) != 0) {
               // two directions packed as (first & 3) and (second >> 2)
               int ends;
               if (piece == 1) {
                  ends = 4;
               } else if (piece == 2) {
                  ends = 14;
               } else if (piece == 4) {
                  ends = 2;
               } else if (piece == 8) {
                  ends = 6;
               } else if (piece == 16) {
                  ends = 13;
               } else if (piece == 32) {
                  ends = 12;
               } else {
                  // A value outside the six known pieces is passed to Logger.fail, and the method
                  // returns false.
                  Logger.fail("Not a piece: ", piece);
                  return false;
               }

               // Each piece packs its two end directions: the low two bits hold one and the bits
               // above hold the other. Piece 1 → 4 → {0,1}, piece 2 → 14 → {2,3}, piece 4 → 2 →
               // {2,0}, piece 8 → 6 → {2,1}, piece 16 → 13 → {1,3}, piece 32 → 12 → {0,3}.
               int[] dirs = {ends & 3, ends >> 2};
               for (int d = 0; d < 2; d++) {
                  int dir = dirs[d];
                  // A negative index means this end points off the map. Such an end is skipped, so
                  // a map edge never rejects a piece.
                  int neighbor = neighborIndex(map, x, y, dir);
                  if (neighbor >= 0) {
                     int neighborConnectors = ((Number) connectorAt.invoke(neighbor)).intValue();
                     int opposite = dir ^ 1;
                     for (int m = 0; m < 6; m++) {
                        int kind = pieces[m];
                        if ((neighborConnectors & kind) != 0 && DirectionTables.connects(kind, opposite)) {
                           int width = map.config.width;
                           // scoreAt reads the corner on the shared edge, so both sides measure
                           // the same map point. For dir 1 this cell reads (x+1, y), and the
                           // neighbour at x+1, asked with dir 0, reads its own corner (x, y),
                           // which is that same point. A single mismatch rejects the placement.
                           if (scoreAt(map, neighbor % width, neighbor / width, neighborConnectors, opposite)
                                 != scoreAt(map, x, y, connectors, dir)) {
                              return false;
                           }
                           // Only the first neighbour piece that points back is compared; any
                           // further such pieces are not checked.
                           break;
                        }
                     }
                  }
               }
            }
         }
         // Reached when no mismatch was found. This includes connectors 0, where no piece is
         // checked at all.
         return true;
      }
      return false;
   }

   /**
    * levelAt is always a TileFilter of kind 17, whatever defaults holds. Only connectorAt and
    * level depend on the flag bits.
    */
   public static boolean isLegalPlacementWithDefaults(WorldMap map, int x, int y, int connectors,
         BoundsCallback connectorAt, Integer level, int defaults) {
      // Flag 8 replaces connectorAt and flag 0x10 drops level, so the level is looked up.
      return isLegalPlacement(map, x, y, connectors,
            (defaults & 8) != 0 ? new TileFilter(map, (byte) 16) : connectorAt,
            (defaults & 0x10) != 0 ? null : level, new TileFilter(map, (byte) 17));
   }

   /**
    * Builds the adjustments a line segment needs beyond its own entries. computeFlags runs first
    * and fills newConnectors with every accepted change, and the IndexMapper2 and BoundsCallback
    * read that map back. Every later step therefore sees the line as if it had been placed.
    * estimateCost adds the costs of the returned MoveScores to its own total.
    */
   public static final List getMoves(WorldMap map, Segment segment) {
      if ((segment.flags & 1) != 0) {
         int[] line = DirectionTables.traceLine(map, segment.fromX, segment.fromY, segment.toX, segment.toY, segment.shape);
         if (line != null) {
            HashMap newConnectors = new HashMap<>();
            boolean[] valid = computeFlags(map, segment, line, newConnectors);
            IndexMapper2 connectorAt = new IndexMapper2(newConnectors, map, (byte) 1);
            BoundsCallback levelAt = new BoundsCallback(newConnectors, segment, map, (byte) 21);
            // Removal skips the forced-piece search. It builds candidates from the cells the line
            // touches plus one cell past each end, reading connectors through an ActionDispatcher
            // over the tentative mapper.
            if (segment.removing) {
               return buildCandidates(map, segment, line, new ActionDispatcher(connectorAt, (byte) 17));
            }
            // Dividing a packed entry by 64 drops the connector bit and leaves the cell, giving
            // the first and last cells of the line.
            int[] ends = {ArrayUtils.first(line) / 64, ArrayUtils.last(line) / 64};
            for (int k = 0; k < 2; k++) {
               int end = ends[k];
               // Forced pieces at both ends go into newConnectors, the map handed to connectorAt
               // and levelAt, before buildMoves reads them.
               int forced = findForcedMove(map, segment, end, connectorAt, levelAt);
               // A result of 0 means there is no forced piece, so that end keeps whatever mask
               // computeFlags left in newConnectors.
               if (forced != 0) {
                  newConnectors.put(end, forced);
               }
            }
            // buildMoves receives the valid flags from computeFlags and a TileFilter of kind 14 as
            // its banned check.
            return buildMoves(map, segment, line, valid, connectorAt, levelAt, new TileFilter(map, (byte) 14));
         }
      }
      // A segment without flag bit 1, or one whose line cannot be traced, produces no adjustments.
      return EmptyItems.LIST;
   }

   /**
    * Walks the traced line in order and marks each entry valid when its bit can be added to, or
    * removed from, its cell. Each accepted change is written to newConnectors at once, and
    * connectorAt reads it back. A later entry on the same cell therefore sees the bits from
    * earlier entries. The returned array always has one flag per line entry.
    */
   public static final boolean[] computeFlags(WorldMap map, Segment segment, int[] line, HashMap newConnectors) {
      IndexMapper2 connectorAt = new IndexMapper2(newConnectors, map, (byte) 0);
      BoundsCallback levelAt = new BoundsCallback(newConnectors, segment, map, (byte) 21);
      boolean removing = segment.removing;
      int player = segment.player;
      // When adding at a level the map does not support, every flag is false and newConnectors is
      // left untouched.
      if (!removing && !ValueProvider2.supportsLevel(map, segment.level())) {
         return new boolean[line.length];
      }
      int length = line.length;
      boolean[] valid = new boolean[length];
      for (int k = 0; k < length; k++) {
         int entry = line[k];
         // Entries pack cell × 64 + connector bit. Example: entry 200 is cell 3 with bit 8.
         int index = entry / 64;
         int bit = entry % 64;
         // current combines the map with every entry accepted earlier in this call, because
         // connectorAt reads newConnectors first.
         int current = ((Number) connectorAt.invoke(index)).intValue();
         HashMap tunnels = map.tunnels;
         byte[] owners = map.owners;
         byte[] slopes = map.slopes;
         boolean ok;
         // Blocked tiles pass only if they are sloped and accept this bit. A nonzero level
         // requires a flat cell. A cell that already has connectors must sit at the segment level.
         if (!tunnels.containsKey(index) && !map.reserved.containsKey(index)
               && (!MiscUtils.isBlockedTile(map, index) || slopes[index] != 0 && CellFlags.allowsConnector(index, bit, map))
               && !map.platformIds.containsKey(index) && !SharedOps.isForeignClaim(player, index, map)
               && (removing || TileChecks.isBuildable(map, index))
               && (segment.level() == 0 || slopes[index] == 0)
               && (current == 0 || ((Number) levelAt.invoke(Integer.valueOf(index))).intValue() == segment.level())) {
            // Removal needs the bit to be present on a cell the player owns. Adding rejects a bit
            // that is already present, and rejects any occupied cell owned by someone else.
            if (removing) {
               ok = (current & bit) != 0 && owners[index] == player;
            } else if ((current & bit) != 0 || current != 0 && owners[index] != player) {
               ok = false;
            } else {
               int width = map.config.width;
               // Legality is judged with the new mask current | bit, through the same tentative
               // callbacks, so neighbours placed earlier on this line are compared too.
               ok = isLegalPlacement(map, index % width, index / width, current | bit, connectorAt, segment.level(), levelAt);
            }
         } else {
            ok = false;
         }
         if (ok) {
            // Only accepted entries change newConnectors. A rejected entry leaves later entries on
            // the same cell judging it as before.
            newConnectors.put(index, removing ? current & ~bit : current | bit);
         }
         valid[k] = ok;
      }
      return valid;
   }

   /**
    * Returns null when the line cannot be traced. Otherwise it returns the computeFlags result
    * against a fresh tentative map, so no state is shared with any caller's map.
    */
   public static final boolean[] validFlags(WorldMap map, Segment segment) {
      int[] line = DirectionTables.traceLine(map, segment.fromX, segment.fromY, segment.toX, segment.toY, segment.shape);
      if (line == null) {
         return null;
      }
      return computeFlags(map, segment, line, new HashMap<>());
   }

   /**
    * Leaves groups until target falls strictly between the current parent and the reader's end, or
    * until both parent and target are 0. Each pass skips the rest of the current group, calls
    * recorder.record() if the parent then carries a mark, and ends the group. The parent therefore
    * moves outward by one group per pass.
    */
   public static final void advanceUntil(GroupReader reader, ChangeRecorder recorder, int target) {
      while (true) {
         int parent = reader.parent;
         if (target > parent && target < reader.end || parent == 0 && target == 0) {
            return;
         }
         // The mark is tested after skipGroup and before endGroup, so it is read for reader.parent
         // at that point in the traversal.
         reader.skipGroup();
         if (reader.hasMark(reader.parent)) {
            recorder.record();
         }
         reader.endGroup();
      }
   }

   /**
    * Returns a Pair2 of the total cost and the number of valid entries, or (-1, 0) when the line
    * cannot be traced. Example when adding two bits on a cell with no connectors: the first entry
    * pays scoreFor plus clearingCost, and the second sees the first entry's bit in placed, so it
    * pays only scoreFor.
    */
   public static final Pair2 estimateCost(WorldMap map, Segment segment) {
      Long none = -1L;
      Integer zero = 0;
      int[] line = DirectionTables.traceLine(map, segment.fromX, segment.fromY, segment.toX, segment.toY, segment.shape);
      if (line == null) {
         return new Pair2(none, zero);
      }
      // validFlags traces the same line again and judges it against its own fresh tentative map,
      // so its flags line up index for index with line.
      boolean[] valid = validFlags(map, segment);
      if (valid == null) {
         return new Pair2(none, zero);
      }
      HashMap placed = new HashMap<>();
      int length = line.length;
      long adjustments = 0L;
      int count = 0;
      long total = 0L;
      for (int k = 0; k < length; k++) {
         int entry = line[k];
         if (valid[k]) {
            int index = entry / 64;
            int bit = entry % 64;
            // count includes every valid entry, whether the segment is adding or removing.
            count++;
            if (segment.removing) {
               // Removal is priced per entry at the base value, with no clearing or slope charge.
               total += getBaseValue(map, segment, index);
            } else {
               // placed carries the bits already added in this estimate, so a cell that repeats
               // builds on its own earlier entry rather than on the map.
               Integer pending = (Integer) placed.get(index);
               int current;
               if (pending != null) {
                  current = pending;
               } else {
                  current = map.connectors[index];
               }
               // Clearing cost is charged only while the cell has no connectors yet.
               total = scoreFor(map, segment, index) + (current == 0 ? Header.clearingCost(map, index) : 0L) + total;
               int width = map.config.width;
               // The slope surcharge is charged only on the entry that turns the cell from safe to
               // unsafe. Once placed holds an unsafe mask, further entries on that cell add no
               // surcharge.
               if (!isUnsafe(map, index % width, index / width, current)) {
                  if (isUnsafe(map, index % width, index / width, current | bit)) {
                     total += MiscUtils.scaleCost(map, 250L, Header.slopeRate, index, true);
                  }
               }
               placed.put(index, current | bit);
            }
         }
      }
      // Adds the costs of end adjustments from getMoves, which traces the line again.
      Iterator iterator = getMoves(map, segment).iterator();
      while (iterator.hasNext()) {
         adjustments += ((MoveScore) iterator.next()).cost;
      }
      // The cost includes the adjustments from getMoves, but the count covers only the valid line
      // entries.
      Long sum = total + adjustments;
      Integer placedCount = count;
      return new Pair2(sum, placedCount);
   }

   /**
    * Walks the valid entries and proposes changes at the ends of the line. One kind of move gives
    * the outward neighbour a piece that reaches back. The other replaces a crossing bit at an end
    * whose outward neighbour does not link. endVariant picks the connector variant from the
    * segment flags and from which end is being handled.
    */
   public static final List buildMoves(WorldMap map, Segment segment, int[] line, boolean[] valid, Command connectorAt,
         Command levelAt, Command isBanned) {
      // Moves are built only when adding, with flag bit 1, over a line of at least two entries.
      // overrides records every changed cell, so addMove sets at most one move per cell.
      if (!segment.removing && (segment.flags & 1) != 0 && line.length >= 2) {
         ArrayList moves = new ArrayList<>();
         HashMap overrides = new HashMap<>();
         // overrides is shared with current and with addMove, which writes each accepted
         // after-mask into it. Later entries therefore read the adjusted masks.
         MemoFunction current = new MemoFunction(overrides, connectorAt, (byte) 27);
         int length = line.length;
         for (int k = 0; k < length; k++) {
            if (valid[k]) {
               int entry = line[k];
               int index = entry / 64;
               int bit = entry % 64;
               // Only entries whose bit is present in the current mask take part; other valid
               // entries produce no move.
               int mask = ((Number) current.invoke(index)).intValue();
               if ((mask & bit) != 0) {
                  boolean isFirst = k == 0;
                  // isEnd is true for the first and the last entry. A line of exactly two entries
                  // has both entries as ends.
                  boolean isEnd = isFirst || k == line.length - 1;
                  int chainDir = directionOf(map, line, k);
                  int placeDir = DirectionTables.placementDir(bit, chainDir);
                  // Mask 3 holds both pieces 1 and 2. At an end whose outward neighbour does not
                  // connect back, the crossing bit is swapped for a piece bent toward the chain.
                  if (bit != 1 && bit != 2 || mask != 3) {
                     if (isEnd) {
                        int width = map.config.width;
                        int neighbor = neighborIndex(map, index % width, index / width, placeDir);
                        if (neighbor >= 0) {
                           // Horizontal placement looks for a lone piece 2 (ends 2 and 3), and
                           // vertical placement for a lone piece 1. That neighbour gains a
                           // connector pointing back at this cell.
                           int neighborBit = placeDir != 0 && placeDir != 1 ? 1 : 2;
                           // Only a neighbour holding exactly that single piece is adjusted. A
                           // neighbour with any other mask is left as it is.
                           if (((Number) current.invoke(Integer.valueOf(neighbor))).intValue() == neighborBit) {
                              int opposite = placeDir ^ 1;
                              addMove(map, current, segment, levelAt, moves, overrides, isBanned, neighbor, neighborBit,
                                    neighborBit | DirectionTables.connectorFor(opposite, endVariant(segment, opposite, isFirst)), 0);
                           }
                        }
                     }
                  } else if (isEnd && !isCapturable(map, index, placeDir, current)) {
                     // Passing bit as removed lets addMove discount the dropped piece. Example:
                     // with mask 3 and bit 1, if connectorFor yields piece 4, then after is 2 | 4
                     // = 6. One piece is added and one removed, so the cost is 0 plus any slope
                     // charge.
                     addMove(map, current, segment, levelAt, moves, overrides, isBanned, index, mask,
                           ~bit & mask | DirectionTables.connectorFor(chainDir, endVariant(segment, chainDir, isFirst)), bit);
                  }
               }
            }
         }
         return moves;
      }
      return EmptyItems.LIST;
   }

   /**
    * Records one adjustment move when all of these hold: the cell has no override yet, the player
    * may place there, its level matches, the isBanned callback says no, and the after-mask is
    * legal. A ban reported by Header.isBanned blocks the move only when it drops pieces other than
    * removed. The accepted after-mask goes into overrides, which stops a second move on the cell
    * and feeds later legality checks.
    */
   public static final void addMove(WorldMap map, MemoFunction connectorAt, Segment segment, Command levelAt,
         ArrayList moves, HashMap overrides, Command isBanned, int index, int before, int after, int removed) {
      int[] pieces = DirectionTables.PIECES;
      if (!overrides.containsKey(index) && canPlace(segment.player, index, map, false)
            && ((Number) levelAt.invoke(Integer.valueOf(index))).intValue() == segment.level()
            && !(Boolean) isBanned.invoke(index)) {
         int width = map.config.width;
         if (isLegalPlacement(map, index % width, index / width, after, connectorAt, segment.level(), levelAt)
               && ((~after & before & ~removed) == 0 || !Header.isBanned(map, index))) {
            int x = index % width;
            int y = index / width;
            int added = 0;
            for (int k = 0; k < 6; k++) {
               int piece = pieces[k];
               // added counts the pieces present in after and absent from before.
               if ((after & piece) != 0 && (piece & before) == 0) {
                  added++;
               }
            }
            int removedCount = 0;
            for (int k = 0; k < 6; k++) {
               if ((pieces[k] & removed) != 0) {
                  removedCount++;
               }
            }
            // Cost is paid per net added piece and never goes below zero. Example: adding two
            // pieces while removing one costs one scoreFor.
            long cost = scoreFor(map, segment, index) * Math.max(0, added - removedCount);
            // The slope surcharge applies only when the move turns a safe cell unsafe.
            long slopeCost = !isUnsafe(map, x, y, before) && isUnsafe(map, x, y, after)
                  ? MiscUtils.scaleCost(map, 250L, Header.slopeRate, index, true) : 0L;
            // overrides takes the after-mask right after the move is recorded, so current returns
            // it for this cell from then on.
            moves.add(new MoveScore(index, before, after, cost + slopeCost));
            overrides.put(index, after);
         }
      }
   }

   /**
    * Picks the variant code passed to DirectionTables.connectorFor. Dirs other than 0 and 1 test
    * flag 2 at the first end and flag 8 at the last, giving 0 when set and 1 otherwise. Dirs 0 and
    * 1 test flag 4 at the first end and flag 16 at the last, giving 2 when set and 3 otherwise.
    * Example: flags 20 with dir 0 at the first end tests bit 4, which is set, so the result is 2.
    */
   public static final int endVariant(Segment segment, int dir, boolean isFirst) {
      if (dir != 0 && dir != 1) {
         if ((segment.flags & (!isFirst ? 8 : 2)) != 0) {
            return 0;
         }
         return 1;
      }
      if ((segment.flags & (isFirst ? 4 : 16)) != 0) {
         return 2;
      }
      return 3;
   }

   /**
    * For removal, gathers the distinct cells of the line plus the cell one step beyond each end,
    * when that cell is on the map and not on the line. Each candidate the player may place on at
    * the segment level loses every bent piece that reaches into an unlinked line cell. A MoveScore
    * is emitted only for candidates that lose something.
    */
   public static final ArrayList buildCandidates(WorldMap map, Segment segment, int[] line, Command connectorAt) {
      ArrayList cells = new ArrayList<>(line.length);
      for (int entry : line) {
         cells.add(Integer.valueOf(entry / 64));
      }
      Set occupied = ListUtils.toSet(cells);
      ArrayList result = new ArrayList<>(ListUtils.distinct(cells));
      // A single-entry line adds no end neighbours.
      if (line.length > 1) {
         int[] ends = {0, line.length - 1};
         for (int k = 0; k < 2; k++) {
            int position = ends[k];
            int entry = line[position];
            int index = entry / 64;
            int width = map.config.width;
            int neighbor = neighborIndex(map, index % width, index / width,
                  DirectionTables.placementDir(entry % 64, directionOf(map, line, position)));
            // End neighbours already on the line are not added again, so result holds each cell
            // once.
            if (neighbor >= 0 && !occupied.contains(neighbor)) {
               result.add(Integer.valueOf(neighbor));
            }
         }
      }
      ArrayList output = new ArrayList<>();
      Iterator iterator = result.iterator();
      while (iterator.hasNext()) {
         Integer id = (Integer) iterator.next();
         // canPlace runs with checkBanned set, and the map level must equal the segment level.
         if (canPlace(segment.player, id, map, true) && ValueProvider2.levelOf(map, id.intValue()) == segment.level()) {
            int existing = ((Number) connectorAt.invoke(id)).intValue();
            int[] kinds = {4, 8, 16, 32};
            int remaining = existing;
            for (int k = 0; k < 4; k++) {
               int kind = kinds[k];
               // Only bent pieces (4–32) can be dropped, and never the last piece left. A piece
               // goes when one of its ends points into a line cell that does not connect back.
               if ((remaining & kind) != 0 && remaining != kind) {
                  int ends;
                  if (kind == 1) {
                     ends = 4;
                  } else if (kind == 2) {
                     ends = 14;
                  } else if (kind == 4) {
                     ends = 2;
                  } else if (kind == 8) {
                     ends = 6;
                  } else if (kind == 16) {
                     ends = 13;
                  } else if (kind == 32) {
                     ends = 12;
                  } else {
                     Logger.fail("Not a piece: ", kind);
                     return null;
                  }

                  // Same end table as in isLegalPlacement.
                  int[] dirs = {ends & 3, ends >> 2};
                  for (int d = 0; d < 2; d++) {
                     int dir = dirs[d];
                     if (occupied.contains(neighborIndex(map, id.intValue() % map.config.width, id.intValue() / map.config.width, dir))
                           && !isCapturable(map, id, dir, connectorAt)) {
                        // Kinds are tried in the order 4, 8, 16, 32 against the mask as it stands.
                        // Example: existing 12 (pieces 4 and 8), both facing unlinked line cells:
                        // 4 is dropped, leaving 8, and then 8 is kept because it is the last
                        // piece.
                        remaining &= ~kind;
                        break;
                     }
                  }
               }
            }
            // Cells that lose nothing produce no MoveScore.
            if (remaining != existing) {
               int cell = id;
               long placeValue = getBaseValue(map, segment, id);
               int[] pieces = DirectionTables.PIECES;
               int removedCount = 0;
               for (int k = 0; k < 6; k++) {
                  int piece = pieces[k];
                  if ((existing & piece) != 0 && (piece & remaining) == 0) {
                     removedCount++;
                  }
               }
               // The value is the base value times the number of pieces dropped.
               output.add(new MoveScore(cell, existing, remaining, placeValue * removedCount));
            }
         }
      }
      return output;
   }

   /**
    * Applies a SemanticsBlock of kind 12 to modifier, passing false as the second argument of
    * Semantics.apply.
    */
   public static final UiModifier withSemantics(UiModifier modifier) {
      return Semantics.apply(modifier, false, new SemanticsBlock((byte) 12));
   }

   /**
    * From API 34 the intent is sent with ActivityOptions that OptionsCompat adjusts:
    * applyLaunchMode from API 36, applyLegacyLaunchMode before that. Older versions send the
    * intent plainly. A cancelled intent is only logged under the tag TextClassification.
    */
   public static void sendPendingIntent(PendingIntent pendingIntent) {
      try {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 34) {
            try {
               ActivityOptions options = ActivityOptions.makeBasic();
               if (sdk >= 36) {
                  OptionsCompat.applyLaunchMode(options);
               } else {
                  OptionsCompat.applyLegacyLaunchMode(options);
               }
               pendingIntent.send(options.toBundle());
               return;
            } catch (PendingIntent.CanceledException e) {
               Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
               return;
            }
         }
         try {
            pendingIntent.send();
         } catch (PendingIntent.CanceledException e) {
            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
         }
      } catch (Throwable thrown) {
         // Any other throwable, checked or not, leaves through whatever rethrowUnchecked returns.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Sums each player's column across the per-bucket arrays filled by the worker tasks: cellCount
    * from counts and production from amounts. Example: two buckets whose count rows hold 3 and 4
    * at index 0 give player 0 a cellCount of 7. The old totals are overwritten, not added to.
    */
   public static final void applyPlayerTotals(WorldMap map, int[][] counts, long[][] amounts) {
      // The count is fixed before the loop. Ids outside 0–7 are skipped, and each row must have at
      // least eight slots.
      ArrayList players = map.players;
      int size = players.size();
      int k = 0;
      while (k < size) {
         Object o = players.get(k);
         k++;
         PlayerState player = (PlayerState) o;
         int id = player.id;
         if (id >= 0 && id < 8) {
            int count = 0;
            for (int[] row : counts) {
               count += row[id];
            }
            player.cellCount = count;
            long amount = 0L;
            for (long[] row : amounts) {
               amount += row[id];
            }
            player.production = amount;
         }
      }
      // Tells accrueIncome that these totals are current.
      map.totalsReady = true;
   }

   public static final List splitRanges(int count) {
      // This parses as ((count + 7) / 8 + 3) & ~3: one eighth of count, rounded up, then rounded
      // up to a multiple of 4. Example: count 100 gives 13, then 16, so the ranges are [0,16),
      // [16,32) … [96,100). count 0 gives chunk 0 and the empty list. Any count from 1 up gives a
      // chunk of at least 4.
      int chunk = (count + 7) / 8 + 3 & ~3;
      if (chunk == 0) {
         return EmptyItems.LIST;
      }
      // Starts step through 0, chunk, 2·chunk and so on below count, and each range runs to the
      // next start or to count, whichever is smaller.
      IntProgression steps = RangeUtils.step(RangeUtils.until(0, count), chunk);
      ArrayList ranges = new ArrayList<>(CollectionUtils.sizeOrDefault(steps, 10));
      Iterator iterator = steps.iterator();
      while (true) {
         StepIterator stepIterator = (StepIterator) iterator;
         if (!stepIterator.hasNextValue) {
            return ranges;
         }
         int start = stepIterator.nextInt();
         ranges.add(RangeUtils.until(start, Math.min(start + chunk, count)));
      }
   }

   /**
    * Height reported for one corner of cell (x, y): corner 0 is (x, y), 1 is (x+1, y), 2 is (x+1,
    * y+1) and 3 is (x, y+1), following the final lookup. Platforms are handled first, then unsafe
    * cells are levelled, and safe cells give the corner's own height. isLegalPlacement compares
    * these values through scoreAt.
    */
   public static final int cornerLevel(WorldMap map, int x, int y, int shape, int corner) {
      if (shape == 0) {
         shape = groupOf(map.slopes[map.indexOf(x, y)]);
      }
      int h00 = map.cornerHeight(x, y);
      int h10 = map.cornerHeight(x + 1, y);
      int h11 = map.cornerHeight(x + 1, y + 1);
      int h01 = map.cornerHeight(x, y + 1);
      Number platformId = (Integer) map.platformIds.get(map.indexOf(x, y));
      // A platform id with no entry in platforms is handled as if there were no platform.
      if (platformId != null) {
         int id = platformId.intValue();
         Platform platform = (Platform) map.platforms.get(id);
         if (platform != null) {
            int height = platform.height;
            // A fixed platform reports its height for every corner, whatever the shape or
            // orientation.
            if (platform.fixed) {
               return height;
            }
            // A platform no higher than the highest corner is ignored, and the terrain rules below
            // apply.
            if (height > Math.max(Math.max(h00, h10), Math.max(h11, h01))) {
               int orientation = TileChecks.orientation(x, y, map);
               // Orientation decides which two corners take the platform height: 0 → corners 0 and
               // 3, 1 → 1 and 2, 2 → 0 and 1, anything else → 2 and 3. The other two corners
               // report h00, not their own height.
               if (orientation != 0 ? orientation != 1 ? orientation != 2 ? corner != 2 && corner != 3
                     : corner != 0 && corner != 1 : corner != 1 && corner != 2
                     : corner != 0 && corner != 3) {
                  return h00;
               }
               return height;
            }
         }
      }
      // Unsafe cells are levelled to the higher side. Shape 1 pairs corners 0/3 and 1/2, shape 2
      // pairs 0/1 and 2/3, and tunnels or other shapes take the maximum of all four corners.
      // Example: shape 1, h00 2, h01 3 gives 3 for corners 0 and 3.
      if (isUnsafe(map, x, y, shape)) {
         if (map.tunnels.containsKey(map.indexOf(x, y))) {
            return Math.max(Math.max(h00, h10), Math.max(h11, h01));
         }
         if (shape != 1) {
            if (shape != 2) {
               return Math.max(Math.max(h00, h10), Math.max(h11, h01));
            }
            if (corner != 0 && corner != 1) {
               return Math.max(h01, h11);
            }
            return Math.max(h00, h10);
         }
         if (corner != 0 && corner != 3) {
            return Math.max(h10, h11);
         }
         return Math.max(h00, h01);
      }
      // Safe or submerged cells report their raw corner heights. Any corner value other than 0, 1
      // or 2 reads h01.
      if (corner != 0) {
         if (corner != 1) {
            if (corner != 2) {
               return h01;
            }
            return h11;
         }
         return h10;
      }
      return h00;
   }

   /**
    * Shifts value into the upper 32 bits and leaves the low half zero; a negative value also sets
    * the sign bit. Example: 3 gives 0x300000000.
    */
   public static final long toHighBits(int value) {
      int base = PackedValues.BASE;
      return (long) value << 32;
   }

   /**
    * Draws a dropdown selector: a clipped, rounded, clickable row holding an icon, the label and a
    * down arrow, followed by a menu of options whose visibility comes from a remembered boolean
    * state. Parameter slots are three bits apart (label 0x6, description 0x30, icon 0x180, and so
    * on). In each slot the lower bit means unchanged and the higher bit means changed.
    */
   public static final void selectorRow(String label, String description, IconKind icon, UiModifier modifier,
         ArrayList options, LabelProvider labels, int selected, Command colorOf, Command onSelect, Composer composer,
         int changed, int defaults) {
      composer.startGroup(-626790263);
      int dirty;
      // When changed already carries bits for label's slot, the caller's knowledge is kept and no
      // comparison is made. The same rule applies to every slot below.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(description) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(icon.ordinal()) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(options) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(labels) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changed(selected) ? 1048576 : 524288;
      }
      // Defaults bit 0x80 means colorOf was omitted, and colors becomes null once the body runs.
      int colorDefault = defaults & 0x80;
      Command colors;
      // A defaulted colorOf gets both bits of its slot, including the unchanged bit that the skip
      // test reads.
      if (colorDefault != 0) {
         dirty |= 0xc00000;
         colors = colorOf;
      } else if ((0xc00000 & changed) == 0) {
         colors = colorOf;
         dirty |= composer.changedInstance(colorOf) ? 8388608 : 4194304;
      } else {
         colors = colorOf;
      }
      int flags = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(onSelect) ? 67108864 : 33554432) : dirty;
      // The masked flags equal 38347922 only when bit 0 is clear and every parameter carries its
      // unchanged bit. That is the one case in which the body may be skipped.
      if (composer.shouldExecute(flags & 1, (flags & 0x2492493) != 38347922)) {
         if (colorDefault != 0) {
            colors = null;
         }
         ThemeColors scheme = (ThemeColors) composer.consume(ThemeLocals.colors);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         // expanded is created once for this call site and starts false. Both remembered
         // ToggleActions below hold it: the first is the row's click action and the second the
         // menu's dismiss action.
         if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }
         StateHolder expanded = (StateHolder) remembered;
         BoxPolicy boxPolicy = LayoutPolicies.box(Colors.topStart, false);
         int hash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalMap();
         UiModifier boxModifier = ModifierUtils.materialize(composer, modifier);
         // Each layout node follows the same order: start a reusable node, create it when
         // inserting or reuse it otherwise, then set the measure policy, locals, compound key hash
         // and modifier before emitting children. end(true) closes the node.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         ContentSlot3 constructor = NodeFactories.constructor;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeSetter setPolicy = Colors.setMeasurePolicy;
         SharedOps.set(setPolicy, composer, boxPolicy);
         NodeSetter setLocals = Colors.setLocals;
         SharedOps.set(setLocals, composer, locals);
         Integer hashKey = hash;
         NodeSetter setHash = Colors.setCompoundKey;
         SharedOps.set(setHash, composer, hashKey);
         HashSetter applyHash = Colors.setModifierHash;
         SharedOps.applyHash(composer, applyHash);
         NodeSetter setModifier = Colors.setModifier;
         SharedOps.set(setModifier, composer, boxModifier);
         Fill root = Fill.EMPTY;
         UiModifier fillWidth = Sizes.fillWidth(root, 1.0F);
         Set registry = Widgets.REGISTRY;
         UiModifier background = Helpers.background(
               UiUtils.clip(Sizes.heightIn(fillWidth, 48.0F, 0.0F, 2), RoundedShapes.of(10.0F)), scheme.surface,
               Header.defaultShape);
         // The label semantics are rebuilt when the description slot reads as changed.
         boolean descriptionChanged = (flags & 0x70) == 32;
         Object labelSemantics = composer.rememberedValue();
         if (descriptionChanged || labelSemantics == empty) {
            labelSemantics = new LabelSemantics(description, (byte) 5);
            composer.updateRememberedValue(labelSemantics);
         }
         UiModifier withLabel = Semantics.apply(background, false, (Command) labelSemantics);
         Object open = composer.rememberedValue();
         if (open == empty) {
            open = new ToggleAction(expanded, (byte) 18);
            composer.updateRememberedValue(open);
         }
         UiModifier clickable = DirectionTables.paddingDefault(
               Header.clickable(withLabel, false, null, null, (Action) open, 15), 8.0F, 0.0F, 2);
         VerticalAlignment center = Colors.centerVertically;
         RowPolicy rowPolicy = RowLayouts.create(new SpacedArrangement(6.0F, true, new Logger((byte) 2)), center, composer, 54);
         int rowHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
         UiModifier rowModifier = ModifierUtils.materialize(composer, clickable);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         SharedOps.set(setPolicy, composer, rowPolicy);
         SharedOps.set(setLocals, composer, rowLocals);
         NodeHelpers.setCompoundHash(rowHash, composer, setHash, composer, applyHash);
         SharedOps.set(setModifier, composer, rowModifier);
         ColorBox box;
         long tint;
         // The tint comes from colors for the selected value, or from the theme when colors is
         // missing or returns null.
         if (colors != null && (box = (ColorBox) colors.invoke(selected)) != null) {
            tint = box.color;
         } else {
            tint = scheme.iconTint;
         }
         // flags >> 6 & 0xe moves icon's dirty bits (0x180) into the first parameter slot of the
         // icon call, and 0x180 marks that call's other parameters.
         ValueProvider2.icon(icon, tint, Sizes.size(root, 17.0F), composer, flags >> 6 & 0xe | 0x180);
         long textColor = scheme.textColor;
         TextStyleSpec body = TextStyles.BODY;
         TextViews.text(label, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
               null, body, composer, flags & 0xe, 12607872, 110584);
         long arrowTint = scheme.secondaryText;
         UiModifier arrowSize = Sizes.size(root, 12.0F);
         ValueProvider2.icon(IconKind.Down, arrowTint, arrowSize, composer, 390);
         // This end closes the row. The dropdown is emitted after it and before the box closes, so
         // it is a child of the box.
         composer.end(true);
         boolean isExpanded = (Boolean) expanded.getValue();
         Object dismiss = composer.rememberedValue();
         if (dismiss == empty) {
            dismiss = new ToggleAction(expanded, (byte) 19);
            composer.updateRememberedValue(dismiss);
         }
         Menus.dropdown(isExpanded, (Action) dismiss, null, 0L, null, null, null, scheme.menuBackground, 0.0F,
               ComposableLambdas.rememberComposableLambda(109062654, new MenuContent(options, onSelect, labels, selected, scheme, expanded, colors),
                     composer), composer, 48);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      // endGroup returns a scope only when the composer needs a restart block. The block keeps the
      // original changed and defaults, so a rerun applies the same defaults again.
      ScopeUpdate update = composer.endGroup();
      if (update != null) {
         update.block = new SelectorRowRestart(label, description, icon, modifier, options, labels, selected, colors, onSelect,
               changed, defaults);
      }
   }

   /**
    * Shows a labelled button with the Map icon, the resolved map label and a remembered icon
    * lambda over the theme colours. Only onClick has a slot, and it is never compared here, so the
    * body is skipped only when changed itself marks onClick unchanged.
    */
   public static final void mapButton(Action onClick, Composer composer, int changed) {
      composer.startGroup(-1775232597);
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ThemeColors scheme = (ThemeColors) composer.consume(ThemeLocals.colors);
         String text = StringLookup.resolve((TextResource) UiStrings.mapLabel.getValue(), composer);
         ComposableBlock content = ComposableLambdas.rememberComposableLambda(-2013808186, new IconContent(scheme, (byte) 1), composer);
         Widgets.labeledButton(text, onClick, IconKind.Map, 0.0F, false, null, null, null, content, composer, 100663728, 248);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endGroup();
      if (update != null) {
         update.block = new ButtonRestart(onClick, changed, (byte) 2);
      }
   }

   /**
    * Runs one fire tick. FireSpreadTask first runs over the rows in buckets, each of which
    * collects change records and per-player totals. The totals are then applied and the changes
    * replayed in bucket order on the calling thread. After that come the drought checks for many
    * ignitions and for a large fire, then spread from state-4 cells, and finally decay of burning
    * and smoke entries. Year, season and seed are derived from the current day, so the seed is the
    * same for every call on one day.
    */
   public static final void tickFires(WorldMap map) {
      int year = CommonUtils.yearOf(map.config.seed, map.currentDay());
      int season = CommonUtils.seasonOf(map.config.seed, map.currentDay());
      int seed = map.currentDay() * 977 + map.seedOffset;
      List regions = ListUtils.copyOf(map.regions.entries);
      // Work is split into WorkerPool.threads × 4 buckets. Each bucket gets its own change list
      // and its own counts and amounts rows of eight player slots.
      int buckets = WorkerPool.threads * 4;
      ArrayList[] changes = new ArrayList[buckets];
      for (int k = 0; k < buckets; k++) {
         changes[k] = new ArrayList<>();
      }
      byte[] fireStates = map.fireStates;
      // previous is copied before the workers run, so the large-fire check can compare active-cell
      // counts before and after this tick.
      byte[] previous = Arrays.copyOf(fireStates, fireStates.length);
      int version = map.regions.version;
      int[][] counts = new int[buckets][];
      for (int k = 0; k < buckets; k++) {
         counts[k] = new int[8];
      }
      long[][] amounts = new long[buckets][];
      for (int k = 0; k < buckets; k++) {
         amounts[k] = new long[8];
      }
      boolean scaled = map.config.scaledIncome;
      int drought = Weather.droughtLevel(map, year);
      boolean dry = drought > 0;
      int height = map.config.height;
      FireSpreadTask task = new FireSpreadTask(regions, map, counts, scaled, amounts, previous, changes, dry, seed, year,
            season, version, drought);
      WorkerPool.runAll(buckets, new RowTask((byte) 1, height, buckets, task));
      // These totals also set totalsReady, so accrueIncome can reuse them instead of running
      // ProductionTask.
      applyPlayerTotals(map, counts, amounts);
      int ignited = 0;
      int firstIgnited = -1;
      // Changes are applied bucket by bucket in list order. Within one tick, a later change to the
      // same cell sees what earlier ones wrote.
      for (int b = 0; b < buckets; b++) {
         Iterator iterator = changes[b].iterator();
         while (iterator.hasNext()) {
            int[] change = (int[]) iterator.next();
            int cell = change[1];
            int kind = change[0];
            // Change kinds: 0 → smoke for five ticks, 1 and 5 → start burning, 2 → state 4 if the
            // cell is at 0, 3 → clear fuel, 4 → extinguish and reset the state, and anything else
            // is ignored.
            if (kind != 0) {
               if (kind != 1) {
                  if (kind == 2) {
                     byte[] states = map.fireStates;
                     if ((states[cell] & 0xff) == 0) {
                        states[cell] = 4;
                        int width = map.config.width;
                        map.invalidate(cell % width, cell / width);
                     }
                     continue;
                  }
                  if (kind == 3) {
                     map.fuel[cell] = 0;
                     int width = map.config.width;
                     map.invalidate(cell % width, cell / width);
                     continue;
                  }
                  if (kind == 4) {
                     int width = map.config.width;
                     Helpers.extinguish(cell % width, cell / width, map);
                     map.fireStates[cell] = 0;
                     continue;
                  }
                  if (kind != 5) {
                     continue;
                  }
               }
               if (!map.burning.containsKey(cell)) {
                  // The low 16 bits hold a countdown of 6 to 11 and the upper bits hold 0x10000.
                  // The decay loop changes only the low 16 bits.
                  map.burning.put(cell, 0x10000 | map.random.nextInt(6) + 6);
                  MiscUtils.postEvent(7, cell, map);
                  // Only kind 1 counts toward the ignition total, and only when the cell was not
                  // already burning.
                  if (change[0] == 1) {
                     if (ignited == 0) {
                        firstIgnited = cell;
                     }
                     ignited++;
                  }
               }
               continue;
            }
            map.smoke.put(cell, 5);
         }
      }
      largeFire:
      {
         // This is checked only in drought. Event 44 fires when active cells (states 1–4) go from
         // under 40 to 40 or more. It is suppressed by a code-44 event within the last 1920 ticks
         // or a code-44 milestone this month.
         if (drought > 0) {
            // Three or more kind-1 ignitions in one drought tick post event 45 at the first cell
            // ignited.
            if (ignited >= 3) {
               MiscUtils.postEvent(45, firstIgnited, map);
            }
            MapConfig config = map.config;
            int cells = config.width * config.height;
            long sumX = 0L;
            long sumY = 0L;
            int before = 0;
            int after = 0;
            // States 1 to 4 count as active both in previous and in the current array. The x and y
            // sums cover only the cells active now.
            for (int c = 0; c < cells; c++) {
               int old = previous[c] & 0xff;
               if (1 <= old && old < 5) {
                  before++;
               }
               int now = map.fireStates[c] & 0xff;
               if (1 <= now && now < 5) {
                  after++;
                  int width = map.config.width;
                  sumX += (long) (c % width);
                  sumY += (long) (c / width);
               }
            }
            // Event 44 fires only on the tick the count crosses 40, not on later ticks while it
            // stays at 40 or more.
            if (before < 40 && after >= 40) {
               int month = CommonUtils.monthOf(map.config.seed, map.currentDay());
               int currentYear = CommonUtils.yearOf(map.config.seed, map.currentDay());
               ArrayList events = map.events;
               int eventCount = events.size();
               for (int k = 0; k < eventCount; k++) {
                  MapEvent event = (MapEvent) events.get(k);
                  if (event.code == 44 && map.elapsedTicks - event.time <= 1920L) {
                     break largeFire;
                  }
               }
               List milestones = map.milestones;
               Iterator iterator = milestones.iterator();
               while (iterator.hasNext()) {
                  Milestone milestone = (Milestone) iterator.next();
                  if (milestone.code == 44 && milestone.year == currentYear && milestone.month == month) {
                     break largeFire;
                  }
               }
               long total = after;
               // after is at least 40 here, so the division is safe. The centre is the mean
               // coordinate, and the nearest active cell by Manhattan distance wins; ties keep the
               // first in row-major order.
               int centerX = (int) (sumX / total);
               int centerY = (int) (sumY / total);
               MapConfig current = map.config;
               int count = current.width * current.height;
               int best = Integer.MAX_VALUE;
               int bestCell = -1;
               for (int c = 0; c < count; c++) {
                  int state = map.fireStates[c] & 0xff;
                  if (1 <= state && state < 5) {
                     int distance = Math.abs(c / map.config.width - centerY) + Math.abs(c % map.config.width - centerX);
                     if (distance < best) {
                        bestCell = c;
                        best = distance;
                     }
                  }
               }
               MiscUtils.postEvent(44, bestCell, map);
            }
         }
      }
      // Spread runs after the replay, so cells set to state 4 in this tick spread at once. Entries
      // from spread carry 2 in the upper bits, and entries from the replay carry 1.
      MapConfig config = map.config;
      int cellCount = config.width * config.height;
      for (int c = 0; c < cellCount; c++) {
         if ((map.fireStates[c] & 0xff) == 4) {
            int width = map.config.width;
            int cellX = c % width;
            int cellY = c / width;
            // Every in-bounds cell in the 3×3 block, the state-4 cell included, catches fire if it
            // has connectors.
            for (int dy = -1; dy < 2; dy++) {
               for (int dx = -1; dx < 2; dx++) {
                  int nx = cellX + dx;
                  int ny = cellY + dy;
                  if (map.inBounds(nx, ny)) {
                     int neighbor = map.indexOf(nx, ny);
                     // A cell that is already burning keeps its entry and its countdown.
                     if (map.connectors[neighbor] != 0 && !map.burning.containsKey(neighbor)) {
                        // 131078 is 0x20006: a countdown of 6 with 2 in the upper bits.
                        map.burning.put(neighbor, 131078);
                        MiscUtils.postEvent(8, neighbor, map);
                     }
                  }
               }
            }
         }
      }
      Set burningCells = map.burning.keySet();
      // The loop iterates a snapshot because it removes and replaces entries as it goes. Cells lit
      // this tick already decay in this call.
      for (Object o : ListUtils.snapshot((Iterable) burningCells)) {
         int cell = ((Number) o).intValue();
         int packed = ((Number) StateUtils.require(cell, map.burning)).intValue();
         PlayerState owner = (PlayerState) ListUtils.getOrNull(map.owners[cell], map.players);
         int tier = owner != null ? owner.tier : 1;
         // Cells with no owner use tier 1's decay rate.
         int remaining = (0xffff & packed) - ValueProvider2.DECAY_RATES[tier];
         Integer key = cell;
         // Example: with a decay rate of 2, a countdown of 6 becomes 4, then 2, and the entry is
         // removed on the third call.
         if (remaining <= 0) {
            map.burning.remove(key);
            continue;
         }
         // The upper bits are kept, so the 1 or 2 written at ignition survives each decay step.
         map.burning.put(key, packed & ~0xffff | remaining);
      }
      Set smokeCells = map.smoke.keySet();
      for (Object o : ListUtils.snapshot((Iterable) smokeCells)) {
         int cell = ((Number) o).intValue();
         // A fresh 5 is decremented in the same call, so the entry is removed on the fifth call,
         // counting the one that set it.
         int remaining = ((Number) StateUtils.require(cell, map.smoke)).intValue() - 1;
         Integer key = cell;
         if (remaining <= 0) {
            map.smoke.remove(key);
            continue;
         }
         map.smoke.put(key, remaining);
      }
   }

   /**
    * Icon button wrapped in a tooltip box. The box receives a position remembered per pixel
    * offset, a remembered text lambda, a holder over the shared tooltip status, and the button
    * content as a remembered lambda.
    */
   public static final void tooltipIconButton(float size, int changed, int defaults, Action onClick, Composer composer,
         IconKind icon, String tooltip, boolean enabled, boolean showTooltip) {
      composer.startGroup(-175240423);
      // tooltip is compared on every call, even when changed already carries bits for its slot.
      int dirty = ((changed & 6) == 0 ? (composer.changed(icon.ordinal()) ? 4 : 2) | changed : changed)
            | (composer.changed(tooltip) ? 32 : 16);
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(enabled) ? 256 : 128;
      }
      // Defaults bit 0x10 turns showTooltip on.
      int tooltipDefault = defaults & 0x10;
      int flags;
      // A defaulted showTooltip gets both bits of its slot, 0x6000, and is set to true once the
      // body runs.
      if (tooltipDefault != 0) {
         flags = dirty | 0x6000;
      } else {
         flags = dirty | (composer.changed(showTooltip) ? 16384 : 8192);
      }
      if ((0x30000 & changed) == 0) {
         flags |= composer.changedInstance(onClick) ? 131072 : 65536;
      }
      if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
         if (tooltipDefault != 0) {
            showTooltip = true;
         }
         float spacing = TooltipMetrics.SPACING;
         AnchorSpec anchor = TooltipLayout.ANCHOR;
         int offset = ((PixelDensity) composer.consume(UiLocals.density)).toPixels(4.0F);
         boolean offsetChanged = composer.changed(offset);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         // The position is rebuilt whenever the 4 dp offset maps to a different pixel count.
         if (offsetChanged || remembered == empty) {
            remembered = new TooltipPosition(offset);
            composer.updateRememberedValue(remembered);
         }
         TooltipPosition position = (TooltipPosition) remembered;
         ComposableBlock text = ComposableLambdas.rememberComposableLambda(-461174716, new TooltipText(tooltip, (byte) 4), composer);
         TooltipStatus shared = Tooltips.SHARED;
         // changed(false) records a constant input, so the holder is rebuilt only when the shared
         // status object differs from the one last remembered.
         boolean stateChanged = composer.changed(false) | composer.changed(shared);
         Object holder = composer.rememberedValue();
         if (stateChanged || holder == empty) {
            holder = new TooltipHolder(shared);
            composer.updateRememberedValue(holder);
         }
         TooltipLayout.box(position, text, (TooltipHolder) holder, null, false,
               ComposableLambdas.rememberComposableLambda(-257025956, new TooltipContent(size, enabled, tooltip, showTooltip, onClick, icon), composer),
               composer, 100663344);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endGroup();
      if (update != null) {
         update.block = new TooltipButtonRestart(icon, tooltip, enabled, size, showTooltip, onClick, changed, defaults);
      }
   }

   /**
    * Smoke gives 25 whether or not the cell has connectors. Without smoke, a cell with no
    * connectors gives -1. Moisture is read unsigned (0 to 255): under 70 gives 40, 70 to 139 gives
    * 80, and 140 or more gives -1.
    */
   public static final int fireRisk(WorldMap map, int index) {
      if (map.smoke.containsKey(index)) {
         return 25;
      }
      if (map.connectors[index] == 0) {
         return -1;
      }
      byte moisture = map.moisture[index];
      if ((moisture & 0xff) < 70) {
         return 40;
      }
      if ((moisture & 0xff) < 140) {
         return 80;
      }
      return -1;
   }

   /**
    * Lays content out in a full-width flow row with 10 of spacing between lines, its arrangement
    * chosen by compact.
    */
   public static final void wrappingRow(boolean compact, ComposableBlock content, Composer composer, int changed) {
      composer.startGroup(-583607554);
      int flags = (composer.changed(compact) ? 4 : 2) | changed;
      // The mask 0x13 covers bit 0 and the unchanged bits of compact and content. Matching 18
      // means both read as unchanged and bit 0 is clear, so the body may be skipped.
      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         UiModifier fill = Sizes.fillWidth(Fill.EMPTY, 1.0F);
         // Compact rows hold at most two centred items; otherwise up to seven, start-aligned.
         int maxItems = compact ? 2 : 7;
         Spacing spacing;
         if (compact) {
            HorizontalAlignment center = Colors.centerHorizontally;
            spacing = new SpacedArrangement(10.0F, true, new AlignedSpacing(center));
         } else {
            spacing = Layouts.START;
         }
         CommonUtils.flowRow(fill, spacing, Layouts.uniform(10.0F), null, maxItems, 0,
               ComposableLambdas.rememberComposableLambda(-62104285, new FlowContent(content, (byte) 2), composer), composer, 1573254, 40);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endGroup();
      if (update != null) {
         update.block = new FlowRestart(compact, content, changed, (byte) 3);
      }
   }

   /**
    * Runs RegionTask over every row of the map. The seed changes every 64 ticks here, while
    * tickFires derives its seed from the current day. The drought level is tripled into a bonus.
    */
   public static final void tickRegions(WorldMap map) {
      int year = CommonUtils.yearOf(map.config.seed, map.currentDay());
      int season = CommonUtils.seasonOf(map.config.seed, map.currentDay());
      // The seed changes once every 64 ticks.
      int seed = (int) (map.elapsedTicks / 64L) * 977 + map.seedOffset;
      List regions = ListUtils.copyOf(map.regions.entries);
      boolean hasClaims = !map.claims.isEmpty();
      // Without events the drought bonus is zero.
      int droughtBonus = map.config.eventsEnabled ? Weather.droughtLevel(map, year) * 3 : 0;
      BoardUtils.forEachRow(map.config.height, new RegionTask(regions, map, seed, year, season, droughtBonus, hasClaims));
   }

   /**
    * Shows a choice row over one catalog group's entries, sorted and preceded by -1, and beside it
    * a text field with an add button. The page comes from the pageIndex composition local. The
    * button's action captures everything needed to add the typed name at this page, group and
    * slot.
    */
   public static final void entryEditor(Catalog catalog, int group, int slot, int selected, Command onAdd,
         Command onSelect, Composer composer, int changed) {
      composer.startGroup(1818052649);
      int flags = changed | (composer.changedInstance(catalog) ? 4 : 2) | (composer.changed(slot) ? 256 : 128)
            | (composer.changed(selected) ? 2048 : 1024) | (composer.changedInstance(onAdd) ? 16384 : 8192)
            | (composer.changedInstance(onSelect) ? 131072 : 65536);
      if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
         int page = ((Number) composer.consume(ThemeLocals.pageIndex)).intValue();
         // getOrNull is used at both levels, so a page or group index out of range leads to an
         // empty list rather than a failure.
         List pages = (List) ListUtils.getOrNull(page, catalog.lists);
         List entries;
         if (pages != null) {
            entries = (List) ListUtils.getOrNull(group, pages);
         } else {
            entries = null;
         }
         // A missing page or group gives an empty list.
         List sorted = ListUtils.sortedWith(entries == null ? EmptyItems.LIST : entries, new EntryComparator((byte) 18));
         // choiceRow gets flags >> 6 & 0x1c70, which moves selected's dirty bits into its second
         // slot and onSelect's into its fourth.
         List none = ModifierUtils.singleList(-1);
         ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(sorted, 10));
         Iterator iterator = sorted.iterator();
         while (iterator.hasNext()) {
            ids.add(Integer.valueOf(((CatalogEntry) iterator.next()).id));
         }
         // The choices start with -1 ahead of the sorted entry ids.
         Widgets.choiceRow(ListUtils.plus(none, ids), selected, new EntryLabeler(sorted, (byte) 16), onSelect, composer,
               flags >> 6 & 0x1c70);
         boolean pageChanged = composer.changed(page);
         int slotBits = flags & 0x380;
         // The typed text resets when the page changes or the slot reads as changed.
         boolean reset = pageChanged | slotBits == 256;
         Object remembered = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         if (reset || remembered == empty) {
            remembered = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(remembered);
         }
         StateHolder input = (StateHolder) remembered;
         // name is trimmed, and that trimmed value is used for both the duplicate test and the add
         // action.
         String name = RangeUtils.trimText((String) input.getValue());
         // a name can be added only when it is non-empty and not already listed
         boolean canAdd;
         if (name.length() > 0) {
            canAdd = true;
            Iterator entryIterator = sorted.iterator();
            while (entryIterator.hasNext()) {
               if (TextMatch.matches(((CatalogEntry) entryIterator.next()).name, name)) {
                  canAdd = false;
                  break;
               }
            }
         } else {
            canAdd = false;
         }
         VerticalAlignment center = Colors.centerVertically;
         RowPolicy rowPolicy = RowLayouts.create(new SpacedArrangement(8.0F, true, new Logger((byte) 2)), center, composer, 54);
         int hash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalMap();
         UiModifier rowModifier = ModifierUtils.materialize(composer, Fill.EMPTY);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         ContentSlot3 constructor = NodeFactories.constructor;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeSetter setPolicy = Colors.setMeasurePolicy;
         SharedOps.set(setPolicy, composer, rowPolicy);
         NodeSetter setLocals = Colors.setLocals;
         SharedOps.set(setLocals, composer, locals);
         Integer hashKey = hash;
         NodeSetter setHash = Colors.setCompoundKey;
         SharedOps.set(setHash, composer, hashKey);
         HashSetter applyHash = Colors.setModifierHash;
         SharedOps.applyHash(composer, applyHash);
         NodeSetter setModifier = Colors.setModifier;
         SharedOps.set(setModifier, composer, rowModifier);
         WeightModifier weight = new WeightModifier(1.0F, true);
         BoxPolicy boxPolicy = LayoutPolicies.box(Colors.topStart, false);
         int boxHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
         UiModifier boxModifier = ModifierUtils.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         SharedOps.set(setPolicy, composer, boxPolicy);
         SharedOps.set(setLocals, composer, boxLocals);
         NodeHelpers.setCompoundHash(boxHash, composer, setHash, composer, applyHash);
         SharedOps.set(setModifier, composer, boxModifier);
         // The field shows the untrimmed input. Its remembered TextUpdater holds input and is
         // rebuilt when composer.changed(input) reports a different state object.
         String value = (String) input.getValue();
         String hint = StringLookup.resolve((TextResource) MoreStrings.inputHint.getValue(), composer);
         boolean inputChanged = composer.changed(input);
         Object updater = composer.rememberedValue();
         if (inputChanged || updater == empty) {
            updater = new TextUpdater(input, (byte) 6);
            composer.updateRememberedValue(updater);
         }
         TextFields.field(value, hint, (Command) updater, false, 0, composer, 0, 24);
         composer.end(true);
         String buttonLabel = StringLookup.resolve((TextResource) UiStrings.confirmLabel.getValue(), composer);
         // addChanged reads onAdd's slot as changed.
         boolean addChanged = (flags & 0xe000) == 16384;
         // The add action captures the trimmed name, page, group and slot, so it is rebuilt when
         // any of these change.
         boolean rebuild = composer.changed(page) | composer.changed(group) | addChanged | slotBits == 256 | composer.changed(name)
               | composer.changed(input);
         Object action = composer.rememberedValue();
         if (rebuild || action == empty) {
            AddEntryAction add = new AddEntryAction(onAdd, page, group, slot, name, input);
            composer.updateRememberedValue(add);
            action = add;
         }
         Buttons.primary(buttonLabel, canAdd, true, (Action) action, composer, 384, 0);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endGroup();
      if (update != null) {
         update.block = new EntryEditorRestart(catalog, group, slot, selected, onAdd, onSelect, changed);
      }
   }

   /**
    * Pays each player once per call from values kept in thousandths. Base income comes from
    * cellCount × INCOME_RATES[tier] plus production, recounted only when totalsReady is false.
    * Activity income comes from unfinished routes, workers, workshops and vehicles. A separate
    * claim bonus follows. Whole units go to payOut with code 6 for income and code 7 for the
    * bonus; the part below 1000 is carried in incomeRemainder and bonusRemainder. Nothing happens
    * when there are no players.
    */
   public static final void accrueIncome(WorldMap map) {
      int[] rates = ValueProvider2.INCOME_RATES;
      HashMap pendingClaims = map.pendingClaims;
      HashMap claims = map.claims;
      byte[] owners = map.owners;
      ArrayList players = map.players;
      if (!players.isEmpty()) {
         // This recount repeats the worker pass that tickFires uses, with ProductionTask in place
         // of FireSpreadTask, and ends in applyPlayerTotals.
         if (!map.totalsReady) {
            int buckets = WorkerPool.threads * 4;
            int[][] counts = new int[buckets][];
            for (int k = 0; k < buckets; k++) {
               counts[k] = new int[8];
            }
            long[][] amounts = new long[buckets][];
            for (int k = 0; k < buckets; k++) {
               amounts[k] = new long[8];
            }
            MapConfig config = map.config;
            boolean scaled = config.scaledIncome;
            int height = config.height;
            ProductionTask task = new ProductionTask(map, counts, scaled, amounts);
            WorkerPool.runAll(buckets, new RowTask((byte) 1, height, buckets, task));
            applyPlayerTotals(map, counts, amounts);
         }
         // Example: an unfinished route with 3 links and 2 stops adds 600 + 100 = 700 to its owner
         // before any extras.
         long[] activityIncome = new long[8];
         Iterator routes = map.routes.iterator();
         while (routes.hasNext()) {
            Route route = (Route) routes.next();
            if (route != null && !route.finished) {
               int owner = route.owner;
               if (owner >= 0 && owner < 8) {
                  long current = activityIncome[owner];
                  long stopIncome = route.stops.size() * 50L;
                  // Each unfinished route earns 200 per link and 50 per stop. Each set extras bit
                  // k (0–5) adds PERIODS[k] × 1000 / 30.
                  activityIncome[owner] = route.links.size() * 200L + stopIncome + current;
                  if (route.extras != 0) {
                     int routeOwner = route.owner;
                     long base = activityIncome[routeOwner];
                     long extra = 0L;
                     for (int k = 0; k < 6; k++) {
                        if ((route.extras & 1 << k) != 0) {
                           extra = UiUtils.PERIODS[k] * 1000L / 30L + extra;
                        }
                     }
                     activityIncome[routeOwner] = base + extra;
                  }
               }
            }
         }
         Iterator workers = map.workers.iterator();
         while (workers.hasNext()) {
            Object o = workers.next();
            // owners is a byte array, so owner codes above 127 read as negative and are skipped
            // like any id outside 0 to 7.
            byte owner = owners[((Number) o).intValue()];
            if (owner >= 0 && owner < 8) {
               activityIncome[owner] += 30L;
            }
         }
         for (Object o : map.workshops.keySet()) {
            byte owner = owners[((Number) o).intValue()];
            if (owner >= 0 && owner < 8) {
               activityIncome[owner] += 30L;
            }
         }
         Iterator vehicles = map.vehicles.iterator();
         while (vehicles.hasNext()) {
            Vehicle vehicle = (Vehicle) vehicles.next();
            if (vehicle != null) {
               int owner = vehicle.owner;
               if (owner >= 0 && owner < 8) {
                  // Each vehicle adds VEHICLE_COSTS for its type to its owner's activity income.
                  activityIncome[owner] += (long) ValueProvider2.VEHICLE_COSTS[vehicle.type];
               }
            }
         }
         long[] claimIncome;
         // A valid claim adds 100 and a valid pending claim adds 30. The array stays null when
         // neither map has entries.
         if (claims.isEmpty() && pendingClaims.isEmpty()) {
            claimIncome = null;
         } else {
            claimIncome = new long[8];
            for (Map.Entry entry : (Set<Map.Entry>) claims.entrySet()) {
               int cell = ((Number) entry.getKey()).intValue();
               int owner = ((Number) entry.getValue()).intValue();
               if (owner >= 0 && owner < 8 && CellFlags.isClaimValid(cell, owner, map, false)) {
                  claimIncome[owner] += 100L;
               }
            }
            for (Map.Entry entry : (Set<Map.Entry>) pendingClaims.entrySet()) {
               int cell = ((Number) entry.getKey()).intValue();
               int owner = ((Number) entry.getValue()).intValue();
               if (owner >= 0 && owner < 8 && CellFlags.isClaimValid(cell, owner, map, true)) {
                  claimIncome[owner] += 30L;
               }
            }
         }
         // incomeRate and bonusRate are read once and used for every player, and they take effect
         // only when income is scaled.
         int incomeRate = MiscUtils.incomeRate(map);
         int bonusRate = MiscUtils.bonusRate(map);
         int size = players.size();
         int k = 0;
         while (k < size) {
            Object o = players.get(k);
            k++;
            PlayerState player = (PlayerState) o;
            int id = player.id;
            if (id >= 0 && id < 8) {
               long remainder = player.incomeRemainder;
               boolean scaled = map.config.scaledIncome;
               int count = player.cellCount;
               int tier = player.tier;
               long income;
               if (scaled) {
                  // Scaled income applies incomeRate and bonusRate in thousandths. Unscaled income
                  // adds the raw values.
                  long base = (long) count * rates[tier] * incomeRate / 1000L;
                  income = player.production * bonusRate / 1000L + base + activityIncome[id];
               } else {
                  income = (long) count * rates[tier] + player.production + activityIncome[id];
               }
               // whole units are paid out, the remainder is carried over
               long payout = Helpers.clampPayout(map, (player.incomeRemainder = remainder + income) / 1000L);
               // Java % keeps the sign, so a negative sum carries a negative remainder. Only the
               // part under 1000 is kept; anything clampPayout cuts off is not carried. Example:
               // 400 + 2750 = 3150 pays 3 if unclamped and keeps 150.
               player.incomeRemainder %= 1000L;
               // A payout of zero or less is not paid, but the remainder is still updated above.
               if (payout > 0L) {
                  Helpers.payOut(map, player, 6, payout);
               }
               long bonus;
               if (claimIncome != null) {
                  bonus = claimIncome[player.id];
               } else {
                  bonus = 0L;
               }
               // The bonus runs even with no new claims, as long as a remainder is still pending.
               if (bonus > 0L || player.bonusRemainder != 0L) {
                  long bonusPayout = Helpers.clampPayout(map, (player.bonusRemainder += bonus) / 1000L);
                  player.bonusRemainder %= 1000L;
                  if (bonusPayout > 0L) {
                     Helpers.payOut(map, player, 7, bonusPayout);
                  }
               }
            }
         }
      }
   }

   public static final boolean isBurning(WorldMap map, int index) {
      return map.burning.containsKey(index);
   }

   /**
    * Looks for a bent piece to replace a crossing. The cell must hold mask 3 (pieces 1 and 2),
    * belong to the segment's player, sit at the segment level, and be neither banned nor locked.
    * The result is the chosen piece, or 0 when nothing is forced. getMoves uses it on both line
    * ends with tentative callbacks, and applyForcedMove uses it to write straight to the map.
    */
   public static final int findForcedMove(WorldMap map, Segment segment, int index, Command connectorAt, Command levelAt) {
      if (((Number) connectorAt.invoke(Integer.valueOf(index))).intValue() == 3 && map.owners[index] == segment.player
            && ((Number) levelAt.invoke(Integer.valueOf(index))).intValue() == segment.level()
            && !Header.isBanned(map, index) && !CellFlags.isLocked(map, index)) {
         int[] horizontal = {0, 1};
         ArrayList horizontalLinks = new ArrayList<>();
         for (int k = 0; k < 2; k++) {
            int dir = horizontal[k];
            // A direction counts when isCapturable finds that its neighbour links back.
            if (isCapturable(map, index, dir, connectorAt)) {
               horizontalLinks.add(Integer.valueOf(dir));
            }
         }
         int[] vertical = {2, 3};
         ArrayList verticalLinks = new ArrayList<>();
         for (int k = 0; k < 2; k++) {
            int dir = vertical[k];
            if (isCapturable(map, index, dir, connectorAt)) {
               verticalLinks.add(Integer.valueOf(dir));
            }
         }
         // It needs exactly one horizontal and one vertical link. Example: links 0 and 2 select
         // piece 4, whose ends are {2,0}. Only the first piece joining both is tried; if that
         // placement is illegal the result is 0.
         if (horizontalLinks.size() == 1 && verticalLinks.size() == 1) {
            int first = ((Number) horizontalLinks.get(0)).intValue();
            int second = ((Number) verticalLinks.get(0)).intValue();
            int[] pieces = DirectionTables.PIECES;
            for (int k = 0; k < 6; k++) {
               int piece = pieces[k];
               if (DirectionTables.connects(piece, first) && DirectionTables.connects(piece, second)) {
                  int width = map.config.width;
                  if (isLegalPlacement(map, index % width, index / width, piece, connectorAt, segment.level(), levelAt)) {
                     return piece;
                  }
                  return 0;
               }
            }
            // Reached only if no piece connects both directions: failMessage is called and 0 is
            // returned.
            Logger.failMessage("Array contains no element matching the predicate.");
            return 0;
         }
      }
      return 0;
   }

   public static final LongBox wrapLong(long value) {
      return new LongBox(value);
   }

   public static final int scoreAt(WorldMap map, int x, int y, int connectors, int dir) {
      // Dirs 0 and 2 both use corner 0 (x, y), dir 1 uses corner 1 (x+1, y), and every other dir
      // uses corner 3 (x, y+1). Each choice lies on the edge shared with neighborIndex's cell in
      // that direction. The connector mask is passed on as cornerLevel's shape.
      if (dir != 0) {
         if (dir == 1) {
            return cornerLevel(map, x, y, connectors, 1);
         }
         if (dir != 2) {
            return cornerLevel(map, x, y, connectors, 3);
         }
      }
      return cornerLevel(map, x, y, connectors, 0);
   }

   /**
    * Width is unbounded unless soft wrap is on or overflow is 2, 4 or 5, and it is also unbounded
    * when the incoming constraints have no bounded width. When min and max width differ, the
    * measured width is rounded up and clamped into that range; otherwise the max is used. Example:
    * min 0, max 300 and width 120.2 give 121.
    */
   public static final long textConstraints(long constraints, boolean softWrap, int overflow, float width) {
      int maxWidth;
      if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !ConstraintBits.hasBoundedWidth(constraints)) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = ConstraintBits.maxWidth(constraints);
      }
      return UiUtils.constraints(0, ConstraintBits.minWidth(constraints) != maxWidth
            ? RangeUtils.coerceIn(MathHelpers.ceilToInt(width), ConstraintBits.minWidth(constraints), maxWidth)
            : maxWidth, 0, ConstraintBits.maxHeight(constraints));
   }

   /**
    * Calls GroupMarkers.mark with 0 before consuming key.
    */
   public static final LocalValue readLocal(LocalKey key, Composer composer) {
      GroupMarkers.mark(0, composer);
      return (LocalValue) composer.consume(key);
   }

   /**
    * True when any of the six pieces on this cell has a marker under markerKey(index, piece, 0).
    * applyForcedMove removes exactly these keys.
    */
   public static final boolean hasMarker(WorldMap map, int index) {
      int[] pieces = DirectionTables.PIECES;
      for (int k = 0; k < 6; k++) {
         int piece = pieces[k];
         if (map.markers.containsKey(SharedOps.markerKey(index, piece, 0))) {
            return true;
         }
      }
      return false;
   }

   /**
    * From API 29 the check goes to TraceSupport. Before that, Trace.isTagEnabled is reached by
    * reflection with the TRACE_TAG_APP value, and both are kept in static fields after the first
    * lookup.
    */
   public static boolean isTraceEnabled() {
      if (Build.VERSION.SDK_INT >= 29) {
         return TraceSupport.isEnabled();
      }
      try {
         Method method = isTagEnabledMethod;
         if (method == null) {
            // The tag is stored before the method is cached, so a cached method always has its
            // tag.
            traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
            Class[] types = {long.class};
            method = Trace.class.getMethod("isTagEnabled", types);
            isTagEnabledMethod = method;
         }
         return (Boolean) method.invoke(null, traceTagApp);
      } catch (Exception e) {
         // An exception thrown inside isTagEnabled is rethrown, unchanged if unchecked and wrapped
         // otherwise. Lookup failures are logged at verbose level and give false.
         if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
         }
         Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
         return false;
      }
   }

   /**
    * Writes the findForcedMove result straight to the map, judged with TileFilter callbacks of
    * kinds 13 and 15. The connector mask keeps only bits present in the new piece, all six marker
    * keys are cleared, the cell is invalidated, and onNetworkChanged runs. A result of 0 leaves
    * the map untouched.
    */
   public static final void applyForcedMove(WorldMap map, Segment segment, int index) {
      int forced = findForcedMove(map, segment, index, new TileFilter(map, (byte) 13), new TileFilter(map, (byte) 15));
      if (forced == 0) {
         return;
      }
      map.connectors[index] = (byte) forced;
      byte[] masks = map.connectorMask;
      // Example: a mask of 3 with forced piece 4 becomes 3 & 4 = 0.
      masks[index] = (byte) (forced & masks[index]);
      int[] pieces = DirectionTables.PIECES;
      for (int k = 0; k < 6; k++) {
         int kind = pieces[k];
         map.markers.remove(Integer.valueOf(SharedOps.markerKey(index, kind, 0)));
      }
      int width = map.config.width;
      map.invalidate(index % width, index / width);
      MiscUtils.onNetworkChanged(map);
   }

   public abstract Typeface createTypeface(Context context, FontEntry[] entries);

   /**
    * Gives exactly the isCrowded result for the same cell.
    */
   public static final boolean isThreatened(int x, int y, WorldMap map) {
      return isCrowded(x, y, map);
   }

   /**
    * Gives exactly the cornerLevel result. A connector mask or shape passed as shape goes straight
    * through to it.
    */
   public static final int scoreForNeighbor(WorldMap map, int x, int y, int shape, int corner) {
      return cornerLevel(map, x, y, shape, corner);
   }
}
