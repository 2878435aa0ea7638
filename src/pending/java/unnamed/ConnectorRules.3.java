package unnamed;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ConnectorRules implements PlanningStrategy {

	// Estimates the travel time over the given path steps, slowing down on turns and curves.
	public static final int estimateTravelTime(WorldMap world, TrainConfig config, int distance, int[] steps) {
		// At full speed each unit of distance costs 16. With null steps only this and the
		// locomotive speed count.
		int baseTime = distance * 16;
		int minSpeed = 1;
		int slowdown;
		if (steps != null) {
			VehicleType locomotive = config.locomotive;
			int maxSpeed = locomotive.getMaxSpeed();
			int length = steps.length;
			int[] pieces = new int[length];
			int index = 0;
			outer: while (true) {
				// Starts at 2 because mask 4 leaves it unchanged in the chain below. Masks 1, 2, 8
				// and 16 give 0, 1, 3 and 4, and any other mask gives 5.
				int pieceIndex = 2;
				if (index >= length) {
					break;
				}
				int step = steps[index];
				int tile = step / 16;
				int fromDir = step / 4 % 4;
				int toDir = step % 4;
				int[] masks = TrackPieces.pieceMasks;
				for (int k = 0; k < 6; k++) {
					int mask = masks[k];
					if (TrackPieces.connects(mask, fromDir) && TrackPieces.connects(mask, toDir)) {
						if (mask != 1) {
							if (mask != 2) {
								if (mask != 4) {
									pieceIndex = mask != 8 ? mask != 16 ? 5 : 4 : 3;
								}
							} else {
								pieceIndex = 1;
							}
						} else {
							pieceIndex = 0;
						}
						pieces[index] = PathSteps.encode(tile, pieceIndex, steps[index] / 4 % 4, 0);
						index++;
						continue outer;
					}
				}
				// Reached when none of the six masks joins both directions of the step. The return
				// runs only if this call comes back normally.
				Failures.noSuchElement("Array contains no element matching the predicate.");
				return 0;
			}
			int[] limits = new int[length];
			if (length >= 2) {
				int[] turns = new int[length];
				for (int k = 1; k < length; k++) {
					// Folds the heading change into -4..3, and the +12 keeps the % operand
					// non-negative for changes down to -12. For example, headings 7 then 0 give
					// (0-7+12)%8-4 = 1, and headings 0 then 7 give (7+12)%8-4 = -1.
					turns[k] = (PathSteps.heading(pieces[k]) - PathSteps.heading(pieces[k - 1]) + 12) % 8 - 4;
				}
				// Steps where the heading changes by two or more within three steps count as curves.
				boolean[] curved = new boolean[length];
				for (int start = 1; start < length; start++) {
					int end = Math.min(length, start + 3);
					int sum = 0;
					for (int k = start; k < end; k++) {
						sum += turns[k];
						// Once the running sum of up to three turns from start reaches 2 either
						// way, every step from start through k is marked.
						if ((sum >= 2 || sum <= -2) && start <= k) {
							int mark = start;
							while (true) {
								curved[mark] = true;
								if (mark == k) {
									break;
								}
								mark++;
							}
						}
					}
				}
				for (int k = 1; k < length; k++) {
					// Curves are capped at 60 and single turns at 100. Zero means no limit, and
					// limits[0] always stays zero.
					limits[k] = curved[k] ? 60 : turns[k] != 0 ? 100 : 0;
				}
			}
			VehicleType tender = world.catalog.vehicleType(locomotive.tenderId);
			int tenderLength = tender != null ? tender.length : 0;
			VehicleType extraCar = config.extraCar;
			int extraLength = tenderLength + (extraCar != null ? extraCar.length : 0);
			int headLength = locomotive.length + extraLength;
			// Ceiling of the total train length over 16. For example, three wagons of length 20
			// and a head of 30 give (60+30+15)/16 = 6 tiles.
			int trainTiles = (config.wagonType.length * config.wagonCount + headLength + 15) / 16;
			int stepCount = steps.length;
			int[] effective = new int[stepCount];
			// A speed limit holds for the whole train length behind the limited step.
			for (int k = 0; k < length; k++) {
				int limit = limits[k];
				// Limits at or above maxSpeed never slow the train, so they are skipped.
				if (limit != 0 && limit < maxSpeed) {
					// The window starts one step before the limited step and runs trainTiles steps
					// past it, clipped to the path. Where windows overlap the lowest limit wins,
					// and 0 means no limit is set yet.
					int from = Math.max(0, k - 1);
					int to = Math.min(steps.length - 1, k + trainTiles);
					if (from <= to) {
						while (true) {
							int current = effective[from];
							if (current == 0 || limit < current) {
								effective[from] = limit;
							}
							if (from == to) {
								break;
							}
							from++;
						}
					}
				}
			}
			slowdown = 0;
			for (int k = 0; k < stepCount; k++) {
				int limit = effective[k];
				if (limit > 0) {
					// Each limited step takes maxSpeed/limit times its 16 units, and only the
					// excess over the 16 already in baseTime is added. For example, maxSpeed 120
					// with limit 60 gives 120*16/60-16 = 16 extra, so the step counts double.
					slowdown = maxSpeed * 16 / limit - 16 + slowdown;
				}
			}
		} else {
			slowdown = 0;
		}
		int scaled = (baseTime + slowdown) * 252;
		int speed = config.locomotive.getMaxSpeed();
		// Speed is clamped to at least 1, so this never divides by zero. For example, distance 10
		// with no slowdown and speed 100 gives 160*252/8000 + 4 = 9.
		return scaled / ((speed >= 1 ? speed : minSpeed) * 80) + 4;
	}

	// Counts occupied tiles in the 5x5 area around (x, y) that do not belong to the cell.
	public static final int countForeignNeighbors(WorldMap world, CellInfo cell, int x, int y) {
		int row = y - 2;
		int lastRow = y + 2;
		int count = 0;
		if (row <= lastRow) {
			while (true) {
				int column = x - 2;
				int lastColumn = x + 2;
				if (column <= lastColumn) {
					while (true) {
						// Off-map tiles are skipped, and the centre tile itself counts too.
						if (world.inBounds(column, row)) {
							int tile = world.tileIndex(column, row);
							if (world.tracks[tile] != 0) {
								Integer station = (Integer) world.stationByTile.get(tile);
								int id = cell.id;
								if (station == null || station.intValue() != id) {
									count++;
								}
							}
						}
						if (column == lastColumn) {
							break;
						}
						column++;
					}
				}
				if (row == lastRow) {
					return count;
				}
				row++;
			}
		}
		return count;
	}

	public static final boolean isOwnedByOther(int owner, int tile, WorldMap world) {
		CellInfo cell = getCellInfo(world, tile);
		// A tile without cell info never counts as owned by another.
		return cell != null && cell.owner != owner;
	}

	public static final long trainPrice(WorldMap world, TrainConfig config) {
		VehicleType locomotive = config.locomotive;
		long locomotivePrice = locomotive.price;
		long total = config.wagonType.price * config.wagonCount + locomotivePrice;
		VehicleType tender = world.catalog.vehicleType(locomotive.tenderId);
		long withTender = total + (tender != null ? tender.price : 0L);
		VehicleType extraCar = config.extraCar;
		// The tender is added only when the catalog has a type for the tender id, and the total is
		// then passed through Pricing.scale.
		return Pricing.scale(world, withTender + (extraCar != null ? extraCar.price : 0L));
	}

	public static final ConnectionPlan planConnection(WorldMap world, SegmentRequest request, Route from, Route to,
			boolean useTowns, boolean strict) {
		int mode = request.mode;
		int toDemand = 0;
		// Endpoint demand is adjusted only in mode 0. Other modes leave both demands at 0.
		boolean direct = mode == 0;
		int fromScore = direct ? routeScore(world, from) : 0;
		int toScore = direct ? routeScore(world, to) : 0;
		// distance is the Manhattan distance between the last cells of the two routes, with tiles
		// numbered row * width + column.
		int fromColumn = from.cellAt(world, from.lastIndex()) % world.size.width;
		int dx = Math.abs(fromColumn - to.cellAt(world, to.lastIndex()) % world.size.width);
		int distance = Math.abs(from.cellAt(world, from.lastIndex()) / world.size.width
				- to.cellAt(world, to.lastIndex()) / world.size.width) + dx;
		int fromDemand = direct ? adjustEndpointDemand(useTowns, world, distance, from, request.start, fromScore, toScore) : 0;
		if (direct) {
			toDemand = adjustEndpointDemand(useTowns, world, distance, to, request.end, toScore, fromScore);
		}
		// The search is skipped only when strict is set, the mode is 0 or 1 and at least one route
		// scores 0. Null is returned then, or when no path is found.
		if (!strict || !direct && mode != 1 || Math.min(routeScore(world, from), routeScore(world, to)) != 0) {
			List paths = findPaths(world, request.mode, 10000, Math.min(from.length, to.length), strict, distance);
			if (!paths.isEmpty()) {
				return new ConnectionPlan(fromDemand, toDemand, paths);
			}
		}
		return null;
	}

	public static final ArrayList trainsOfPlayer(WorldMap world, PlayerState player, TrainFilter filter) {
		ArrayList trains = world.trains;
		ArrayList matching = new ArrayList<>();
		int size = trains.size();
		int index = 0;
		int k = 0;
		while (k < size) {
			Object o = trains.get(k);
			k++;
			TrainConsist train = (TrainConsist) o;
			if (train != null && train.ownerId == player.id && TrainFilters.matches(train, filter)) {
				matching.add(o);
			}
		}
		// The result is a new list, so changing it leaves world.trains untouched.
		ArrayList result = new ArrayList<>(IterableHelpers.sizeOrDefault(matching, 10));
		int matchingSize = matching.size();
		while (index < matchingSize) {
			Object o = matching.get(index);
			index++;
			TrainConsist train = (TrainConsist) o;
			result.add(train);
		}
		return result;
	}

	// Adds part of the buildings around the endpoint's town that the route does not cover yet.
	public static final int adjustEndpointDemand(boolean useTowns, WorldMap world, int distance, Route route, Rect3 endpoint,
			int ownScore, int otherScore) {
		int townIndex = endpoint.townIndex;
		if (useTowns && townIndex >= 0) {
			Town town = (Town) ListHelpers.getOrNull(townIndex, world.towns);
			if (town != null) {
				int firstTile = route.pointAt(world, 1);
				int dx = Math.abs(town.x - firstTile % world.size.width);
				// Weights fall with distance, and the +8 keeps the divisors positive. ownWeight
				// uses the town's distance to the route's first point, and otherWeight the
				// distance between the endpoints.
				long ownWeight = (ownScore + 20) * 256L / (Math.abs(town.y - firstTile / world.size.width) + dx + 8);
				long otherWeight = (otherScore + 20) * 256L / (distance + 8);
				ArrayList towns = world.towns;
				short[] buildings = world.buildings;
				Town sameTown = (Town) ListHelpers.getOrNull(townIndex, towns);
				int bonus = 0;
				if (sameTown != null) {
					int townY = sameTown.y;
					int townX = sameTown.x;
					if (world.townsDirty) {
						SharedUtils.rebuildTowns(world);
					}
					int startTile = route.pointAt(world, 1);
					int endTile = route.pointAt(world, route.length);
					int width = world.size.width;
					int minX = Math.min(startTile % width, endTile % width) - 4;
					int width1 = world.size.width;
					int maxX = Math.max(startTile % width1, endTile % width1) + 4;
					int width2 = world.size.width;
					int minY = Math.min(startTile / width2, endTile / width2) - 4;
					int width3 = world.size.width;
					int maxY = Math.max(startTile / width3, endTile / width3) + 4;
					// Buildings are counted only when the town centre lies outside the route's
					// bounding box widened by 4 tiles.
					if (minX > townX || townX > maxX || minY > townY || townY > maxY) {
						int row = Math.max(0, townY - 4);
						int lastRowLimit = world.size.height - 1;
						townY += 4;
						int lastRow = Math.min(lastRowLimit, townY);
						int total;
						if (row <= lastRow) {
							total = 0;
							while (true) {
								int column = Math.max(0, townX - 4);
								int lastColumn = Math.min(world.size.width - 1, townX + 4);
								if (column <= lastColumn) {
									while (true) {
										int tile = world.tileIndex(column, row);
										// Sums the 9x9 area around the town, clipped to the map,
										// over tiles outside the widened box that hold a building
										// and are not reserved.
										if ((minX > column || column > maxX || minY > row || row > maxY) && buildings[tile] != 0
												&& !isTileReserved(world, tile)) {
											ArrayList types = world.catalog.buildingTypes;
											BuildingType type = (BuildingType) ListHelpers.getOrNull(BuildingRules.typeIndex(buildings[tile]), types);
											if (type != null) {
												total = type.population + type.jobs + total;
											}
										}
										if (column == lastColumn) {
											break;
										}
										column++;
									}
								}
								if (row == lastRow) {
									break;
								}
								row++;
							}
						} else {
							total = 0;
						}
						bonus = total / 2;
					}
				}
				// The endpoint gains the bonus times the other side's share of the weights. For
				// example, a total of 200 gives a bonus of 100, and with ownWeight 256 and
				// otherWeight 768 this adds 100*768/1024 = 75.
				return ownScore + (int) (bonus * otherWeight / (ownWeight + otherWeight));
			}
		}
		// The score stays unchanged when towns are off, the town index is negative or no town
		// exists at that index.
		return ownScore;
	}

	// Returns 1 or -1 for the side of the turn from the reversed heading to the new one, 0 when going straight back.
	public static final int turnDirection(int from, int to) {
		int opposite = from ^ 1;
		int toX = 0;
		if (to == opposite) {
			return 0;
		}
		// Directions 0 and 1 run along -x and +x, and 2 and 3 along -y and +y. Using from ^ 1
		// swaps each pair.
		int oppositeY = opposite != 2 ? opposite != 3 ? 0 : 1 : -1;
		int crossTerm = (opposite != 0 ? opposite != 1 ? 0 : 1 : -1) * (to != 2 ? to != 3 ? 0 : 1 : -1);
		if (to != 0) {
			if (to == 1) {
				toX = 1;
			}
		} else {
			toX = -1;
		}
		// This is the sign of the cross product of the reversed heading and the new one. For
		// example, from 0 gives opposite 1 (+x), and to 3 (+y) gives 1*1 - 0*0 = 1, so the result
		// is 1.
		if (crossTerm - oppositeY * toX > 0) {
			return 1;
		}
		return -1;
	}

	// Rebuilds the step list from the search's parent links, then extends it through the target station.
	public static final int[] tracePath(WorldMap world, int start, int end, HashMap parents, int stationId) {
		ArrayList steps = new ArrayList<>();
		int node = end;
		while (node != start) {
			// Each parent entry holds the parent node above its low three bits and the piece index
			// in those three bits.
			long entry = ((Number) SharedUtils.getValue(node, parents)).longValue();
			node = (int) (entry >>> 3);
			// Only the low 28 bits of a node hold its state. Halved, state/8 is the tile, state%4
			// the direction and state/4%2 one more bit.
			int state = (0xfffffff & node) / 2;
			steps.add(Integer.valueOf(PathSteps.encode(state / 8, (int) (entry & 7L), state % 4, state / 4 % 2)));
		}
		// Steps were collected from end back to start, and reversing them puts them in travel
		// order.
		Collections.reverse(steps);
		int last = end & 0xfffffff;
		steps.add(Integer.valueOf(encodeFinalStep(last / 16, last / 2 % 4, world)));
		if (stationId >= 0) {
			while (true) {
				int next = PathSteps.next(world, ((Number) ListHelpers.last(steps)).intValue());
				if (next < 0) {
					break;
				}
				Integer station = (Integer) world.stationByTile.get(next >>> 6);
				// Extends through consecutive tiles of the given station. It stops when no next
				// step exists, the step leaves the station, or the list already holds more than 64
				// steps.
				if (station == null || station.intValue() != stationId || steps.size() > 64) {
					break;
				}
				steps.add(Integer.valueOf(next));
			}
		}
		return ListHelpers.toIntArray(steps);
	}

	public static final int remainingPathCost(WorldMap world, TrainConsist train, int step, int index) {
		HashMap stations = world.stationByTile;
		int[] path = train.path;
		if (path != null) {
			int target = train.targetStation();
			// A cost is given only while the train stands on this exact step of its path. A target
			// of -2, or -1 while the train waits, gives -1.
			if (index < path.length && path[index] == step && target != -2 && (target != -1 || !TrainState.isWaiting(world, train))) {
				if (target >= 0) {
					Integer station = (Integer) stations.get(step >>> 6);
					if (station != null && station.intValue() == target) {
						return -1;
					}
				}
				int length = path.length;
				int cost = 0;
				for (int k = index + 1; k < length; k++) {
					int kind = PathSteps.kind(path[k]);
					int stationCost = 16;
					// Kinds 1 and 2 cost 16 and other kinds 11. Station tiles with zero flags add
					// 16 more.
					int stepCost = kind != 1 && kind != 2 ? 11 : 16;
					if (PathSteps.flags(path[k]) != 0 || !stations.containsKey(path[k] >>> 6)) {
						stationCost = 0;
					}
					cost += stepCost + stationCost;
					// Gives up with -1 once the sum passes 1024.
					if (cost > 1024) {
						return -1;
					}
				}
				return cost;
			}
		}
		return -1;
	}

	public static final int encodePiece(int index, int mask, int side) {
		int pieceIndex = 0;
		int base = index * 8;
		// Masks 1, 2, 4, 8 and 16 map to pieces 0 to 4, and any other mask maps to 5.
		if (side == 0) {
			if (mask != 1) {
				if (mask != 2) {
					if (mask != 4) {
						if (mask != 8) {
							if (mask != 16) {
								pieceIndex = 5;
							} else {
								pieceIndex = 4;
							}
						} else {
							pieceIndex = 3;
						}
					} else {
						pieceIndex = 2;
					}
				} else {
					pieceIndex = 1;
				}
			}
			return base + pieceIndex;
		}
		if (mask != 1) {
			if (mask != 2) {
				if (mask != 4) {
					if (mask != 8) {
						if (mask != 16) {
							pieceIndex = 5;
						} else {
							pieceIndex = 4;
						}
					} else {
						pieceIndex = 3;
					}
				} else {
					pieceIndex = 2;
				}
			} else {
				pieceIndex = 1;
			}
		}
		// Side 0 gives index*8 + piece, which is never negative. Any other side gives its bitwise
		// complement, which is always negative. For example, index 3 with mask 4 gives 26 or -27.
		return -(base + pieceIndex) - 1;
	}

	public static final void writeSegmentSearch(DataWriter out, SegmentSearch search, int capacity) {
		HashMap blocks = search.pathBlocks;
		ArrayList requests = search.requests;
		// The order of writes here is the stream format, and a reader has to consume the same
		// fields in the same order.
		out.writeVarInt(requests.size());
		int costIndex = 0;
		int k = 0;
		while (k < requests.size()) {
			Object o = requests.get(k);
			k++;
			SegmentRequest request = (SegmentRequest) o;
			out.writeInt(request.fromIndex);
			out.writeInt(request.toIndex);
			out.writeInt(request.mode);
			out.writeInt(request.priority);
			writeRect(out, request.start);
			writeRect(out, request.end);
		}
		out.writeInt(search.startTile);
		out.writeByte(search.reversed ? 1 : 0);
		out.writeInt(search.goalTile);
		out.writeInt(search.maxCost);
		out.writeInt(search.bestCost);
		out.writeInt(search.iterations);
		ArrayList fromRoutes = search.fromRoutes;
		ArrayList toRoutes = search.toRoutes;
		List[] routeLists = new List[2];
		routeLists[0] = fromRoutes;
		routeLists[1] = toRoutes;
		for (List routes : (List<List>) ArrayHelpers.listOf(routeLists)) {
			// Each route list and each optional section is preceded by a 1 or 0 presence byte.
			out.writeByte(routes != null ? 1 : 0);
			if (routes != null) {
				out.writeVarInt(routes.size());
				for (Route route : (List<Route>) routes) {
					out.writeInt(route.origin);
					out.writeInt(route.heading);
					out.writeInt(route.offset);
					out.writeInt(route.length);
					out.writeInt(route.flags);
				}
			}
		}
		out.writeInt(search.stage);
		out.writeInt(search.bestNode);
		out.writeInt(search.expanded);
		out.writeInt(search.budget);
		Set keys = blocks.keySet();
		// Keys are sorted so the output does not depend on HashMap iteration order.
		List sortedKeys = ListHelpers.sorted((Iterable) keys);
		out.writeVarInt(sortedKeys.size());
		for (Object key : sortedKeys) {
			int keyValue = ((Number) key).intValue();
			byte[] block = (byte[]) blocks.get(keyValue);
			out.writeInt(keyValue);
			out.writeByte(block != null ? 1 : 0);
			if (block != null) {
				out.writeBytes(block);
			}
		}
		out.writeByte(search.scoreTables != null ? 1 : 0);
		ScoreTables tables = search.scoreTables;
		if (tables != null) {
			if (tables == null) {
				tables = new ScoreTables(capacity);
				search.scoreTables = tables;
			}
			for (IntTable table : (List<IntTable>) ArrayHelpers.listOf(new IntTable[]{(IntTable) tables.forward, (IntTable) tables.backward})) {
				ArrayList entries = new ArrayList<>();
				if (table.dense) {
					if (table.count > 0) {
						int length = table.values.length;
						for (int slot = 0; slot < length; slot++) {
							// Integer.MIN_VALUE marks an empty dense slot. Slots are visited in
							// order, so keys ascend and the differences written below are
							// non-negative.
							if (table.values[slot] != Integer.MIN_VALUE) {
								Integer entryKey = slot;
								Integer entryValue = table.values[slot];
								entries.add(new ValuePair(entryKey, entryValue));
							}
						}
					}
				} else {
					int length = table.keys.length;
					for (int slot = 0; slot < length; slot++) {
						int tableKey = table.keys[slot];
						// Negative keys mark unused sparse slots.
						if (tableKey >= 0) {
							Integer entryKey = tableKey;
							Integer entryValue = table.values[slot];
							entries.add(new ValuePair(entryKey, entryValue));
						}
					}
					if (entries.size() > 1) {
						Sorting.sortWith(entries, new IndexedComparator((byte) 14));
					}
				}
				out.writeVarInt(entries.size());
				int entryCount = entries.size();
				int previousKey = 0;
				int position = 0;
				// Keys are written as differences to the previous key.
				while (position < entryCount) {
					Object o = entries.get(position);
					position++;
					ValuePair pair = (ValuePair) o;
					int entryKey = ((Number) pair.first).intValue();
					int entryValue = ((Number) pair.second).intValue();
					out.writeVarInt(entryKey - previousKey);
					out.writeInt(entryValue);
					previousKey = entryKey;
				}
			}
		}
		ByteQueue queue = search.openQueue;
		out.writeByte(queue != null ? 1 : 0);
		if (queue != null) {
			out.writeInt(queue.capacity);
			out.writeBytes((byte[]) queue.data);
			out.writeInt(queue.head);
			out.writeInt(queue.tail);
			// After the raw data, only the slots from head up to tail are written.
			int head = queue.head;
			int tail = queue.tail;
			for (; head < tail; head++) {
				out.writeInt(((int[]) queue.slots)[head]);
			}
		}
		SearchState state = search.searchState;
		out.writeByte(state == null ? 0 : 1);
		if (state != null) {
			out.writeByte(state.finished ? 1 : 0);
			out.writeInt(state.cursor);
			out.writeInt(state.bound);
			out.writeByte(state.exhausted ? 1 : 0);
			LongList visited = state.visited;
			long[] visitedItems = Arrays.copyOf(visited.items, visited.size);
			out.writeVarInt(visitedItems.length);
			for (long item : visitedItems) {
				// Each visited long is written as its high 32 bits, then its low 32 bits.
				out.writeInt((int) (item >>> 32));
				out.writeInt((int) item);
			}
			IntIntMap costs = search.costMap(capacity);
			out.writeVarInt(costs.size);
			int costCount = costs.size;
			for (; costIndex < costCount; costIndex++) {
				int costKey = costs.keys[costIndex];
				out.writeInt(costKey);
				out.writeInt(costs.costOf(costKey));
				out.writeInt(costs.parentOf(costKey));
			}
		}
	}

	// Looks for a free tile on the cell's border, starting from the middle, and makes it the cell's entrance.
	public static final void placeCellEntrance(WorldMap world, CellInfo cell, int axis) {
		HashMap entrances = world.entrances;
		int id = cell.id;
		ArrayList tiles = cell.tiles;
		// Does nothing unless the cell is open, has no entrance yet and has at least one tile.
		if (!cell.closed && cell.entranceTile < 0 && !tiles.isEmpty()) {
			MapSize size = world.size;
			int minX = size.width;
			int minY = size.height;
			Iterator iterator = tiles.iterator();
			int maxX = -1;
			int maxY = -1;
			while (iterator.hasNext()) {
				Object o = iterator.next();
				int tile = ((Number) o).intValue();
				int width = world.size.width;
				int x = tile % width;
				int y = tile / width;
				minX = Math.min(minX, x);
				minY = Math.min(minY, y);
				maxX = Math.max(maxX, x);
				maxY = Math.max(maxY, y);
			}
			// Axis 1 tries columns with entrances above or below the cell. Any other axis tries
			// rows with entrances left or right.
			boolean vertical = axis == 1;
			int low = vertical ? minX : minY;
			int high = vertical ? maxX : maxY;
			int middle = (low + high) / 2;
			int attempts = (high - low) * 2;
			if (attempts >= 0) {
				int attempt = 0;
				while (true) {
					int line;
					if (attempt % 2 == 1) {
						// Lines alternate around the middle. For low 2 and high 7, middle 4 gives
						// 4, 3, 5, 2, 6, 7. With 2*(high-low) attempts the longer side is still
						// reached, and lines outside low..high are skipped.
						line = middle - (attempt + 1) / 2;
					} else {
						line = attempt / 2 + middle;
					}
					if (low <= line && line <= high) {
						// Each candidate holds the outside x and y, the inside x and y and the direction.
						int[] before = new int[5];
						if (vertical) {
							before[0] = line;
							before[1] = minY - 1;
							before[2] = line;
							before[3] = minY;
							before[4] = 3;
						} else {
							before[0] = minX - 1;
							before[1] = line;
							before[2] = minX;
							before[3] = line;
							before[4] = 1;
						}
						int[] after = new int[5];
						if (vertical) {
							after[0] = line;
							after[1] = maxY + 1;
							after[2] = line;
							after[3] = maxY;
							after[4] = 2;
						} else {
							after[0] = maxX + 1;
							after[1] = line;
							after[2] = maxX;
							after[3] = line;
							after[4] = 0;
						}
						// The side with fewer foreign track tiles around its outside tile is tried
						// first. On a tie the before side comes first.
						for (Iterator candidates = (countForeignNeighbors(world, cell, after[0], after[1]) < countForeignNeighbors(world, cell, before[0], before[1])
								? ArrayHelpers.listOf(new int[][]{after, before}) : ArrayHelpers.listOf(new int[][]{before, after})).iterator(); candidates.hasNext();) {
							int[] candidate = (int[]) candidates.next();
							int outsideX = candidate[0];
							int outsideY = candidate[1];
							int insideX = candidate[2];
							int insideY = candidate[3];
							boolean outsideInBounds = world.inBounds(outsideX, outsideY);
							HashMap stations = world.stationByTile;
							if (outsideInBounds && world.inBounds(insideX, insideY)) {
								Integer station = (Integer) stations.get(world.tileIndex(insideX, insideY));
								// The inside tile must belong to this cell's station, and the
								// outside tile must be dry and buildable.
								if (station != null && station.intValue() == id && !world.isWater(outsideX, outsideY) && world.isBuildable(outsideX, outsideY)) {
									int height = world.heightAt(insideX, insideY);
									int nextX = insideX + 1;
									int higher = Math.max(height, world.heightAt(nextX, insideY));
									insideY++;
									int highest = Math.max(higher, Math.max(world.heightAt(nextX, insideY), world.heightAt(insideX, insideY)));
									// The outside height must equal the highest of the inside tile
									// and its +x, +y and diagonal neighbours.
									if (world.heightAt(outsideX, outsideY) == highest) {
										int tile = world.tileIndex(outsideX, outsideY);
										// The outside tile must be free of track, road, structures
										// and every other feature checked here.
										if (world.tracks[tile] == 0 && world.roadPieces[tile] == -1 && world.structures[tile] == -1 && !BuildingRules.isProtected(world, tile)
												&& !stations.containsKey(tile) && !world.signals.containsKey(tile)
												&& !world.crossings.containsKey(tile) && !world.depots.containsKey(tile)
												&& !world.bridges.containsKey(tile) && !world.tunnels.contains(tile) && !world.platforms.containsKey(tile)
												&& !world.reservedTiles.contains(tile) && !world.stationTiles.containsKey(tile)
												&& !world.pendingTiles.containsKey(tile) && !entrances.containsKey(tile) && !world.blockedTiles.contains(tile)) {
											int entrance = world.tileIndex(candidate[0], candidate[1]);
											PathSteps.prepareTile(world, entrance);
											cell.entranceTile = entrance;
											cell.entranceSeed = RandomMix.mix(world.size.seed, world.currentTick());
											cell.entranceDirection = candidate[4];
											entrances.put(entrance, id);
											world.markDirty(candidate[0], candidate[1]);
											refreshCellInfo(world, cell);
											return;
										}
									}
								}
							}
						}
					}
					if (attempt == attempts) {
						// If no line yields a suitable tile, the cell keeps no entrance.
						return;
					}
					attempt++;
				}
			}
		}
	}
}
