package unnamed

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewParent
import com.rm.interchange.R
import java.io.IOException
import java.util.Collections
import kotlin.math.roundToInt

/**
 * Members of FocusHelper that nothing in the program calls yet and that need classes the program
 * does not have (other versions' names): 2-D focus search, layout constraints, town and station
 * rules on another world model, menu and plural-text composables. They wait here, unchanged,
 * until those classes exist.
 */
abstract class FocusHelperRest : FocusHelper() {
    companion object {
        @JvmStatic
        fun tryMoveFocusWithin(
            direction: Int,
            visitor: FocusVisitor,
            target: FocusTarget,
            rect: FloatRect,
        ): Boolean {
            if (searchFocusInChildTree(direction, visitor, target, rect)) {
                return true
            }
            (Internals.requireOwner(target).getFocusOwner() as FocusOwnerImpl).clearOwnerFocus()
            FocusEvents.refresh(target)
            return false
        }

        @JvmStatic
        fun normalizeRectLong(constraints: Long): Long {
            return ConstraintsFactory.create(
                ConstraintValues.minWidth(constraints),
                ConstraintValues.maxWidth(constraints),
                ConstraintValues.minHeight(constraints),
                ConstraintValues.maxHeight(constraints)
            )
        }

        /**
         * Walks up the view hierarchy until a view tagged with a saved state registry owner is found.
         */
        @JvmStatic
        fun findSavedStateRegistryOwner(view: View): SavedStateOwner? {
            var current: View? = view
            while (current != null) {
                // The view itself is checked before its ancestors. The walk stops at the first
                // parent that is not a View and then returns null.
                val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
                val owner: SavedStateOwner? = if (tag is SavedStateOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent: ViewParent? = ComposeApply.parentOf(current)
                current = if (parent is View) {
                    parent
                } else {
                    null
                }
            }
            return null
        }

        @JvmStatic
        fun toComposeRect(rect: RectF): FloatRect {
            return FloatRect(rect.left, rect.top, rect.right, rect.bottom)
        }

        @JvmStatic
        fun allListsEmpty(station: Station): Boolean {
            // A station with no rail, road, stop or airport tiles left is removed by its callers.
            return station.railTiles.isEmpty() &&
                station.roadTiles.isEmpty() &&
                station.stopTiles.isEmpty() &&
                station.airportTiles.isEmpty()
        }

        @JvmStatic
        fun isNotRtl(text: StyledText): Boolean {
            val style = text.platformStyle
            val paragraph = style?.paragraph
            val direction: DirectionValue? = if (style != null && paragraph != null) {
                DirectionValue(paragraph.directionValue)
            } else {
                null
            }
            // Only a paragraph direction value of 1 gives false. A missing style or paragraph
            // gives true.
            return !(direction != null && direction.value == 1)
        }

        // A town action runs only when the town exists, canPerformTownAction allows it and the
        // company can pay. Otherwise nothing changes and nothing is charged. The charge follows
        // the effect. The statue branch returns before charging when no statue type or site is
        // found.
        @JvmStatic
        fun applyWeightedAction(state: GameState, company: Company, action: TownAction) {
            val companyId = company.id
            val actionType = action.actionType
            val town = state.towns.getOrNull(action.townIndex) as Town?
            if (town != null && canPerformTownAction(companyId, actionType, town, state)) {
                val cost = computeTimeLimit(state, actionType)
                if (company.money >= cost) {
                    when (actionType) {
                        0, 1, 2 -> {
                            val radius = TownActions.radii[actionType]
                            val boost = TownActions.boosts[actionType]
                            val iterator = state.stations.iterator()
                            while (iterator.hasNext()) {
                                val station = iterator.next() as Station?
                                if (station != null && station.owner == companyId && !station.closed &&
                                    Geo.distance(station.x, station.y, town.x, town.y) <= radius
                                ) {
                                    // Each of the 20 cargo ratings rises by the action's boost,
                                    // capped at 255.
                                    for (cargo in 0 until 20) {
                                        val ratings = station.ratings
                                        ratings[cargo] = Math.min(255, ratings[cargo] + boost)
                                    }
                                }
                            }
                        }

                        3 -> town.advertTimer = 180

                        4 -> {
                            // findStatueTile only returns a tile with a road on some side, so the
                            // first() below finds a facing. Without such a road it would throw
                            // NoSuchElementException.
                            val tile = findStatueTile(state, town)
                            val statue = state.catalog.buildingTypes.firstOrNull { type ->
                                (type as BuildingType).isStatue
                            } as BuildingType?
                            if (statue == null || tile < 0) {
                                return
                            }
                            val width = state.mapInfo.width
                            val tileX = tile % width
                            val tileY = tile / width
                            // the statue faces the first neighbouring road
                            val facing = (0 until 4).first { dir ->
                                val nx = (if (dir == 0) -1 else if (dir == 1) 1 else 0) + tileX
                                val ny = tileY + (if (dir == 2) -1 else if (dir == 3) 1 else 0)
                                state.inBounds(nx, ny) && state.roads[state.indexOf(nx, ny)].toInt() != 0
                            }
                            // The facing is taken from neighbouring roads before the tile itself
                            // is cleared.
                            Internals.clearTile(state, tile)
                            // The stored value is the type id plus one, with the facing in bit 12
                            // and up. The + 1 keeps a type-0 statue from reading as 0, which the
                            // rest of this file treats as no building. Example: type 3 facing 2
                            // gives 4 or 8192 = 8196.
                            state.buildings[tile] = ((statue.id + 1) or (facing shl 12)).toShort()
                            state.buildingYears[tile] =
                                Helpers.yearOf(state.mapInfo.startYear, state.currentDay()).toShort()
                            state.buildingTowns[tile] = town.id.toShort()
                            town.statueTiles[companyId] = tile
                            val ratings = town.ratings
                            // The company's rating in the town rises by 200, capped at 1000.
                            ratings[companyId] = Math.min(1000, ratings[companyId] + 200)
                            // Coverage is flagged dirty so the next population lookup rebuilds the
                            // covered ranges before isCoveredTile reads them.
                            state.coverageDirty = true
                            state.modified = true
                            state.markDirty(tileX, tileY)
                        }

                        5 -> town.fundTimer = 90

                        6 -> {
                            town.exclusiveCompany = companyId
                            town.exclusiveDays = 365
                        }

                        else -> {
                        }
                    }
                    Money.charge(state, company, 0, cost)
                    return
                }
            }
        }

        @JvmStatic
        fun requireNotNullJob(context: CoroutineContext): Job? {
            val job = context.get(JobBase.KEY) as Job?
            if (job != null) {
                return job
            }
            Errors.illegalStateFor(context, "Current context doesn't contain Job in it: ")
            return null
        }

        @JvmStatic
        fun allStationTiles(station: Station): ArrayList<Int> {
            return ListOps.concat(
                ListOps.concat(ListOps.concat(station.railTiles, station.roadTiles), station.stopTiles),
                station.airportTiles
            )
        }

        @JvmStatic
        fun canPerformTownAction(companyId: Int, action: Int, town: Town, state: GameState): Boolean {
            // Actions 3 to 6 each have their own gate. A statue needs the company to have none yet
            // and a site to exist. The advert and the fund need their timers at 0. Exclusivity
            // needs no company to hold it. Any other action passes only inside 0..6, which leaves
            // 0, 1 and 2, so applyWeightedAction indexes TownActions.costs only with 0..6.
            if (if (action == 4) {
                    town.statueTiles[companyId] < 0 && findStatueTile(state, town) >= 0
                } else if (action == 3) {
                    town.advertTimer == 0
                } else if (action == 5) {
                    town.fundTimer == 0
                } else if (action == 6) {
                    town.exclusiveCompany < 0
                } else {
                    action >= 0 && action < 7
                }
            ) {
                return true
            }
            return false
        }

        // Returns the last value a progression from start toward end actually reaches with this
        // step. Floor modulo is used so that negative bounds work. Example: start 0, end 10, step
        // 3 gives 9, and start 10, end 0, step -3 gives 1. When the range is empty for the step's
        // sign, end itself is returned. A zero step is reported as an illegal argument.
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val diff = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                if (step >= 0) {
                    Errors.illegalArgument("Step is zero.")
                    return 0
                }
                if (start > end) {
                    val negativeStep = -step
                    val startRemainder = start % negativeStep
                    val startMod = if (startRemainder < 0) startRemainder + negativeStep else startRemainder
                    val endRemainder = end % negativeStep
                    val diff = (startMod - (if (endRemainder < 0) endRemainder + negativeStep else endRemainder)) %
                        negativeStep
                    return (if (diff < 0) diff + negativeStep else diff) + end
                }
            }
            return end
        }

        @JvmStatic
        fun purchaseCost(state: GameState, offer: TrainOffer): Long {
            val engine = offer.engine
            val enginePrice = engine.price
            // The price is the wagon price times count, plus the engine, plus the tender's price
            // if the engine has one, all passed through scaleCost together.
            val total = offer.wagon.price * offer.count + enginePrice
            val tender = state.catalog.modelById(engine.tenderId)
            return Money.scaleCost(state, total + (tender?.price ?: 0L))
        }

        @JvmStatic
        fun castToSegment(value: Any?): Segment? {
            // Globals.closedSegment is a sentinel compared by identity, and any other value is
            // cast to Segment.
            if (value !== Globals.closedSegment) {
                return value as Segment
            }
            Errors.illegalState("Does not contain segment")
            return null
        }

        @JvmStatic
        fun trainsOnRoute(state: GameState, company: Company, route: Route): ArrayList<Train> {
            val trains = state.trains
            val matching = ArrayList<Any?>()
            for (entry in trains) {
                val train = entry as Train?
                if (train != null && train.owner == company.id && Geo.servesRoute(train, route)) {
                    matching.add(entry)
                }
            }
            val result = ArrayList<Train>(matching.size)
            for (entry in matching) {
                result.add(entry as Train)
            }
            return result
        }

        @JvmStatic
        fun computeScoreDelta(
            state: GameState,
            company: Company,
            mode: Int,
            fixedIncome: Int,
            demand: Int,
            from: TrackPiece,
            to: TrackPiece,
            offer: TrainOffer,
            routeLength: Int
        ): Long {
            val defaultMultiplier = 1
            val fromCell = from.cellAt(state, 1)
            val toCell = to.cellAt(state, 1)
            val capacityPerWagon = offer.wagon.capacity
            val wagonCount = offer.count
            val capacity = capacityPerWagon * wagonCount
            val engine = offer.engine
            var speed = engine.speed
            // Speeds below 1 count as 1 so the division is defined. Example: routeLength 100 at
            // speed 120 gives 25200 / 600 + 4 = 46 days. The + 4 keeps tripDays at 4 or more, so
            // the round-trip divisions below never divide by zero.
            val tripDays = routeLength * 252 / ((if (speed < 1) 1 else speed) * 5) + 4
            val minimumPenalty = 0
            val income: Int
            if (mode == 0) {
                val demandUnits = demand * 15
                val roundTrip = tripDays * 2
                var speedBonus: Int
                // Shorter round trips earn a larger bonus, and every bracket then gets 73 added.
                // Example: 46 days each way is a 92-day round trip, so the bonus is 0 + 73.
                if (roundTrip <= 7) {
                    speedBonus = 95
                } else if (roundTrip <= 15) {
                    speedBonus = 65
                } else if (roundTrip <= 30) {
                    speedBonus = 45
                } else if (roundTrip <= 52) {
                    speedBonus = 25
                } else {
                    speedBonus = 0
                }
                speedBonus += 73
                speed -= 50
                // Speed above 50 adds a quarter of the excess, capped at 42. A speed at or below
                // 50 adds nothing. Example: speed 120 adds 17, and with demand 100 (1500 units)
                // income is (17 + 73) * 1500 / 4080 = 33.
                income = ((speed / 4).coerceIn(0, 42) + speedBonus) * demandUnits / 4080
            } else {
                income = fixedIncome
            }
            // Yearly volume is capped twice: by the round trips that fit in 365 days times train
            // capacity, and by twelve times the income figure. Example: 365 / 92 = 3 trips of
            // capacity 150 is 450, against 33 * 12 = 396, so 396 is used.
            val transported = Math.min(365 / (tripDays * 2) * capacity, income * 12)
            val width = state.mapInfo.width
            val distanceX = Math.abs(fromCell % width - toCell % width)
            // This is the Manhattan distance in tiles between the two end cells.
            val distance = Math.abs(fromCell / width - toCell / width) + distanceX
            // A negative penalty base is treated as 0 below, so efficiency never exceeds 100. On
            // the other side it is floored at 33.
            val penaltyBase = tripDays +
                (if (mode == 0) 0 else capacity * 15 / (if (fixedIncome < 1) 1 else fixedIncome)) -
                PlacementRates.distanceRates[mode] * distance - PlacementRates.baseOffsets[mode]
            val efficiency = 100 - (if (penaltyBase >= 0) penaltyBase else minimumPenalty) *
                PlacementRates.penaltyRates[mode]
            val clampedEfficiency = if (efficiency < 33) 33 else efficiency
            val multiplier = if (mode == 0) 2 else defaultMultiplier
            val revenue = Money.scaleIncome(
                state,
                transported.toLong() * distance * PlacementRates.incomeRates[mode] * clampedEfficiency / 10000L
            ) * multiplier
            val engineRunning = engine.runningCost
            val running = offer.wagon.runningCost * wagonCount + engineRunning
            val tender = state.catalog.modelById(engine.tenderId)
            // The result is the yearly revenue, minus the scaled running costs of wagons, engine
            // and tender. It also subtracts a track upkeep term: routeLength times the company's
            // cost rate, times 365, divided by 1000.
            return revenue - Money.scaleCost(state, running + (tender?.runningCost ?: 0L)) -
                Money.scaleCost(state, routeLength.toLong() * Internals.costRates[company.costLevel] * 365L / 1000L)
        }

        @JvmStatic
        fun populationScore(state: GameState, includeTown: Boolean, piece: TrackPiece, area: Area): Int {
            val base = nearbyPopulation(state, piece)
            var extra = 0
            if (includeTown) {
                val townIndex = area.townIndex
                if (townIndex >= 0) {
                    val towns = state.towns
                    val buildings = state.buildings
                    val town = towns.getOrNull(townIndex) as Town?
                    if (town != null) {
                        val townY = town.y
                        val townX = town.x
                        if (state.coverageDirty) {
                            Coverage.rebuild(state)
                        }
                        val startCell = piece.cellAt(state, 1)
                        val endCell = piece.cellAt(state, piece.length)
                        val width = state.mapInfo.width
                        // This is the same ±4 box around the track as in nearbyPopulation, but
                        // unclipped, since it is only used for the inside and outside tests.
                        val minX = Math.min(startCell % width, endCell % width) - 4
                        val maxX = Math.max(startCell % width, endCell % width) + 4
                        val minY = Math.min(startCell / width, endCell / width) - 4
                        val maxY = Math.max(startCell / width, endCell / width) + 4
                        // only counts the town when it lies outside the area already covered by the track
                        if (minX > townX || townX > maxX || minY > townY || townY > maxY) {
                            var row = Math.max(0, townY - 4)
                            val lastRow = Math.min(state.mapInfo.height - 1, townY + 4)
                            var sum: Int
                            if (row <= lastRow) {
                                sum = 0
                                while (true) {
                                    var col = Math.max(0, townX - 4)
                                    val lastCol = Math.min(state.mapInfo.width - 1, townX + 4)
                                    if (col <= lastCol) {
                                        while (true) {
                                            val tile = state.indexOf(col, row)
                                            // Tiles inside the track box are skipped, because
                                            // nearbyPopulation already counted them in base.
                                            if ((minX > col || col > maxX || minY > row || row > maxY) &&
                                                buildings[tile].toInt() != 0 && !isCoveredTile(state, tile)
                                            ) {
                                                val type = state.catalog.buildingTypes
                                                    .getOrNull(Helpers.typeIndex(buildings[tile])) as BuildingType?
                                                if (type != null) {
                                                    sum = type.residents + type.jobs + sum
                                                }
                                            }
                                            if (col == lastCol) {
                                                break
                                            }
                                            col++
                                        }
                                    }
                                    if (row == lastRow) {
                                        break
                                    }
                                    row++
                                }
                            } else {
                                sum = 0
                            }
                            // Buildings around the town centre but outside the track box count at
                            // half weight. Example: 121 residents plus jobs add 60.
                            extra = sum / 2
                        }
                    }
                } else {
                    extra = 0
                }
            } else {
                extra = 0
            }
            return base + extra
        }

        @JvmStatic
        fun buildSaveInfo(state: GameState, companyIndex: Int): ByteArray {
            val info = state.mapInfo
            val day = state.currentDay()
            val startYear = info.startYear
            val company = state.companies.getOrNull(companyIndex) as Company?
            val money = company?.money ?: 0L
            val width = info.width
            val height = info.height
            val region = info.region.ordinal
            // This writes the key=value lines that listSavedGames reads back. money is 0 when the
            // index has no company.
            return ("day=$day\nstartYear=$startYear\nmoney=$money\nwidth=$width\nheight=$height\nregion=$region\n")
                .encodeToByteArray()
        }

        @JvmStatic
        fun handleCommandResult(
            direction: Int,
            visitor: FocusVisitor,
            target: FocusTarget,
            rect: FloatRect?
        ): Boolean? {
            var searchRect = rect
            // Ordinal 1 is handled as an active parent, and its active child is searched first.
            // Ordinals 0 and 2 search for the nearest node. Ordinal 3 visits the target if it can
            // take focus, otherwise it searches inside it.
            val ordinal = target.focusState().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val child = FocusQueries.activeChild(target)
                    if (child != null) {
                        val childOrdinal = child.focusState().ordinal
                        if (childOrdinal != 0) {
                            if (childOrdinal == 1) {
                                val result = handleCommandResult(direction, visitor, child, searchRect)
                                // A true or null result from the child passes up unchanged, and
                                // only false moves the search up to this level.
                                if (result != false) {
                                    return result
                                }
                                // Without a rect, the search starts from the rect of the currently
                                // focused node below the child.
                                if (searchRect == null) {
                                    if (child.focusState() != FocusStateKind.ActiveParent) {
                                        Errors.illegalState("Searching for active node in inactive hierarchy")
                                        return null
                                    }
                                    val focused = FocusQueries.findActiveFocusNode(child)
                                    if (focused == null) {
                                        Errors.illegalState("ActiveParent must have a focusedChild")
                                        return null
                                    }
                                    searchRect = FocusQueries.focusRect(focused)
                                }
                                return tryMoveFocusWithin(direction, visitor, target, searchRect)
                            }
                            if (childOrdinal != 2) {
                                if (childOrdinal != 3) {
                                    Errors.noWhenBranch()
                                    return null
                                }
                                Errors.illegalState("ActiveParent must have a focusedChild")
                                return null
                            }
                        }
                        // Child ordinals 0 and 2 land here. The search within this target starts
                        // from the child's rect unless a rect was passed in.
                        return tryMoveFocusWithin(direction, visitor, target, searchRect ?: FocusQueries.focusRect(child))
                    }
                    Errors.illegalState("ActiveParent must have a focusedChild")
                    return null
                }
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (target.focusProperties().canFocus) {
                            return visitor.invoke(target) as Boolean
                        }
                        if (searchRect == null) {
                            return searchFocusNearest(target, direction, visitor)
                        }
                        return searchFocusInChildTree(direction, visitor, target, searchRect)
                    }
                    Errors.noWhenBranch()
                    return null
                }
            }
            return searchFocusNearest(target, direction, visitor)
        }

        @JvmStatic
        fun invokeOnCompletionHandler(job: Job, onCancelling: Boolean, handler: CompletionHandler): DisposableRef {
            // A JobSupportImpl receives the handler directly. Any other job gets it wrapped in a
            // function adapter.
            if (job is JobSupportImpl) {
                return job.invokeOnCompletionInternal(onCancelling, handler)
            }
            return job.invokeOnCompletion(
                handler.onCancelling(),
                onCancelling,
                FunctionAdapter(
                    1,
                    handler,
                    CompletionHandler::class.java,
                    "invoke",
                    "invoke(Ljava/lang/Throwable;)V",
                    0,
                    19.toByte()
                )
            )
        }

        @JvmStatic
        fun hasFocusableProperty(node: SemanticsNodeRef): Boolean {
            val config = node.config()
            val key: SemanticsKey = SemanticsKeys.focused
            // Only the presence of the focused key is tested, not its value.
            return config.props.contains(key)
        }

        @JvmStatic
        fun isBetterCandidate(
            candidate: FloatRect,
            current: FloatRect,
            focused: FloatRect,
            direction: Int
        ): Boolean {
            // A candidate must lie in direction. It then wins in three cases: the current best
            // does not lie in direction; it beats the current one by beam rules; or the current
            // one does not beat it by beam rules and it has the lower score.
            return isCandidateInDirection(direction, candidate, focused) &&
                (
                    !isCandidateInDirection(direction, current, focused) ||
                        isBeyondBoundary(focused, candidate, current, direction) ||
                        !isBeyondBoundary(focused, current, candidate, direction) &&
                        computeFocusScore(direction, focused, candidate) < computeFocusScore(direction, focused, current)
                    )
        }

        // Directions here are 3 left, 4 right, 5 up and 6 down, going by which edges are compared.
        // For left, the rect's left edge must lie left of the focused left edge, and its right
        // edge left of the focused right edge. The other directions mirror this. Any other value
        // reports an illegal state.
        @JvmStatic
        fun isCandidateInDirection(direction: Int, rect: FloatRect, focused: FloatRect): Boolean {
            if (direction == 3) {
                val right = focused.right
                val left = focused.left
                val rectRight = rect.right
                return (right > rectRight || left >= rectRight) && left > rect.left
            }
            if (direction == 4) {
                val left = focused.left
                val right = focused.right
                val rectLeft = rect.left
                return (left < rectLeft || right <= rectLeft) && right < rect.right
            }
            if (direction == 5) {
                val bottom = focused.bottom
                val top = focused.top
                val rectBottom = rect.bottom
                return (bottom > rectBottom || top >= rectBottom) && top > rect.top
            }
            if (direction == 6) {
                val top = focused.top
                val bottom = focused.bottom
                val rectTop = rect.top
                return (top < rectTop || bottom <= rectTop) && bottom < rect.bottom
            }
            Errors.illegalState("This function should only be used for 2-D focus search")
            return false
        }

        // The score weights the gap along the direction 13 times as much as the offset between
        // centres across it: minor² + 13 · major². The gap is clamped at 0 for overlapping rects,
        // and both distances are truncated to whole numbers before squaring. Example: moving left,
        // a gap of 20 with centres 10 apart gives 100 + 13 · 400 = 5300.
        @JvmStatic
        fun computeFocusScore(direction: Int, source: FloatRect, candidate: FloatRect): Long {
            val near: Float
            val far: Float
            if (direction == 3) {
                near = source.left
                far = candidate.right
            } else if (direction == 4) {
                near = candidate.left
                far = source.right
            } else if (direction == 5) {
                near = source.top
                far = candidate.bottom
            } else {
                if (direction != 6) {
                    Errors.illegalState("This function should only be used for 2-D focus search")
                    return 0L
                }
                near = candidate.top
                far = source.bottom
            }
            val gap = near - far
            val majorDistance = (if (gap < 0.0f) 0.0f else gap).toLong()
            val sourceMid: Float
            val candidateStart: Float
            val candidateEnd: Float
            if (direction == 3 || direction == 4) {
                val sourceTop = source.top
                sourceMid = (source.bottom - sourceTop) / 2.0f + sourceTop
                candidateStart = candidate.top
                candidateEnd = candidate.bottom
            } else {
                if (direction != 5 && direction != 6) {
                    Errors.illegalState("This function should only be used for 2-D focus search")
                    return 0L
                }
                val sourceLeft = source.left
                sourceMid = (source.right - sourceLeft) / 2.0f + sourceLeft
                candidateStart = candidate.left
                candidateEnd = candidate.right
            }
            val minorDistance = (sourceMid - ((candidateEnd - candidateStart) / 2.0f + candidateStart)).toLong()
            return minorDistance * minorDistance + 13L * majorDistance * majorDistance
        }

        @JvmStatic
        fun isSegmentClosed(value: Any?): Boolean {
            return value === Globals.closedSegment
        }

        @JvmStatic
        fun hasOwnLookaheadRoot(node: UiNode): Boolean {
            if (node.lookaheadRoot != null) {
                val parent = node.parent()
                // True when the node has a lookahead root its parent lacks, or when its layout
                // delegate is detached.
                if ((parent?.lookaheadRoot) == null || node.layoutDelegate.detached) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasActiveStationAt(state: GameState, tile: Int): Boolean {
            // A closed station and an emptied slot both count as no station.
            val index = state.stationTileMap[tile] as Int?
            if (index != null) {
                val station = state.stations.getOrNull(index) as Station?
                if (station != null && !station.closed) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun depotExitTile(state: GameState, company: Company, route: Route): Int {
            val depot = state.depots.getOrNull(route.depotIndex) as Depot?
            if (depot != null) {
                val tile = depot.tile
                val facing = depot.direction
                val width = state.mapInfo.width
                // The exit is the tile the depot faces. It counts only if the company owns it and
                // it is not a station tile. It also needs a signal entry for bit 1 when the depot
                // faces along x, or bit 2 when it faces along y. Otherwise -1 is returned.
                val exitX = tile % width + (if (facing == 0) -1 else if (facing == 1) 1 else 0)
                val exitY = tile / width + (if (facing == 2) -1 else if (facing == 3) 1 else 0)
                if (state.inBounds(exitX, exitY)) {
                    val exitTile = state.indexOf(exitX, exitY)
                    if (state.owners[exitTile].toInt() == company.id &&
                        !state.stationTileMap.containsKey(exitTile) &&
                        state.signals.containsKey(signalKey(exitTile, if (facing != 0 && facing != 1) 2 else 1, 0))
                    ) {
                        return exitTile
                    }
                }
            }
            return -1
        }

        /**
         * Breadth-first search over the company's track from the first station to the second.
         */
        @JvmStatic
        fun findTrackPath(state: GameState, company: Company, route: Route, allowed: HashSet<Int>): ArrayList<Int>? {
            val bits = Shared.trackBits
            val tracks = state.trackBits
            val stations = state.stations
            val from = stations.getOrNull(route.fromStation) as Station?
            if (from != null) {
                val to = stations.getOrNull(route.toStation) as Station?
                if (to != null) {
                    val parents = HashMap<Int, Int>()
                    val queue = ArrayList<Int>()
                    val iterator = from.railTiles.iterator()
                    while (iterator.hasNext()) {
                        val tile = (iterator.next() as Number).toInt()
                        // Only start tiles that pass isPathableTile are seeded. With none, the
                        // queue stays empty and null is returned.
                        if (isPathableTile(allowed, state, company, from, to, tile)) {
                            // A parent of -1 marks a start tile and ends the walk back in the
                            // reconstruction below.
                            parents[tile] = -1
                            queue.add(tile)
                        }
                    }
                    var head = 0
                    var found = -1
                    while (true) {
                        if (head >= queue.size) {
                            found = -1
                            break
                        }
                        val next = head + 1
                        found = queue[head]
                        val stationId = state.stationTileMap[found] as Int?
                        val targetId = to.id
                        // The search ends at the first dequeued tile of the destination station.
                        // Tiles leave the queue in the order they were added, so that tile takes
                        // the fewest steps from any start tile.
                        if (stationId != null && stationId == targetId) {
                            break
                        }
                        val mask = tracks[found]
                        for (dir in 0 until 4) {
                            var bitIndex = 0
                            while (bitIndex < 6) {
                                val bit = bits[bitIndex]
                                if ((mask.toInt() and bit) == 0 || !Shared.bitFacesDirection(bit, dir)) {
                                    bitIndex++
                                    continue
                                }
                                val width = state.mapInfo.width
                                val nextX = (if (dir == 0) -1 else if (dir == 1) 1 else 0) + found % width
                                val nextY = (if (dir == 2) -1 else if (dir == 3) 1 else 0) + found / width
                                if (state.inBounds(nextX, nextY)) {
                                    val neighbour = state.indexOf(nextX, nextY)
                                    // dir xor 1 swaps 0 with 1 and 2 with 3, giving the direction
                                    // that points back at the current tile. The neighbour is
                                    // entered only if one of its track bits faces that way.
                                    val opposite = dir xor 1
                                    if (!parents.containsKey(neighbour) &&
                                        isPathableTile(allowed, state, company, from, to, neighbour)
                                    ) {
                                        for (otherIndex in 0 until 6) {
                                            val otherBit = bits[otherIndex]
                                            if ((tracks[neighbour].toInt() and otherBit) != 0 &&
                                                Shared.bitFacesDirection(otherBit, opposite)
                                            ) {
                                                parents[neighbour] = found
                                                queue.add(neighbour)
                                                break
                                            }
                                        }
                                    }
                                }
                                // Only the first track bit facing this direction is followed. The
                                // break leaves the bit loop whether or not the neighbour was
                                // queued.
                                break
                            }
                        }
                        head = next
                    }
                    if (found < 0) {
                        return null
                    }
                    val path = ArrayList<Int>()
                    var step = found
                    while (step >= 0) {
                        path.add(step)
                        // getValue cannot miss here, because every queued tile was given a parent
                        // before it was added.
                        step = parents.getValue(step)
                    }
                    // The walk back runs from destination to start, so reversing it gives a path
                    // that begins on a tile of the first station.
                    Collections.reverse(path)
                    return path
                }
            }
            return null
        }

        @JvmStatic
        fun isPathableTile(
            allowed: HashSet<Int>,
            state: GameState,
            company: Company,
            from: Station,
            to: Station,
            tile: Int
        ): Boolean {
            val companyId = company.id
            // Tiles in allowed only need to be owned by the company. Any other owned tile must
            // also carry exactly one track piece. It must have no signals entry keyed by the tile
            // index and no depot, and it may belong to no station other than the two endpoints.
            if (allowed.contains(tile)) {
                if (state.owners[tile].toInt() != companyId) {
                    return false
                }
            } else {
                if (state.owners[tile].toInt() != companyId) {
                    return false
                }
                val bits = Shared.trackBits
                var pieces = 0
                for (bitIndex in 0 until 6) {
                    if ((bits[bitIndex] and state.trackBits[tile].toInt()) != 0) {
                        pieces++
                    }
                }
                if (pieces != 1 || state.signals.containsKey(tile) || state.depotTileMap.containsKey(tile)) {
                    return false
                }
                val stationId = state.stationTileMap[tile] as Int?
                if (stationId != null) {
                    if (stationId != from.id && stationId != to.id) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun listSavedGames(): ArrayList<SaveInfo> {
            val files = Storage.instance().listFiles("")
            val saves = ArrayList<Any?>()
            for (entry in files) {
                if ((entry as String).endsWith(".ichg", false)) {
                    saves.add(entry)
                }
            }
            val result = ArrayList<SaveInfo>()
            for (entry in saves) {
                val file = entry as String
                // Saves are files ending in .ichg, matched case-sensitively. The info file shares
                // the name with a .info suffix.
                val name = file.removeSuffix(".ichg")
                val bytes = Storage.instance().readBytes(name + ".info")
                var info: SaveInfo? = null
                // A save without a readable .info file is left out of the list and not registered.
                if (bytes != null) {
                    val pairs = ArrayList<Pair<String, String>>()
                    for (line in bytes.decodeToString().lines()) {
                        // Lines split at the first '=' only, so values may contain '='. Lines
                        // without one are dropped.
                        var parts: List<String>? = line.split("=", limit = 2)
                        if (parts!!.size != 2) {
                            parts = null
                        }
                        val pair = if (parts != null) Pair(parts[0], parts[1]) else null
                        if (pair != null) {
                            pairs.add(pair)
                        }
                    }
                    val values = pairs.toMap()
                    val day = values["day"]?.toIntOrNull(10) ?: 0
                    // Missing or unparsable values fall back to defaults: startYear to 1850,
                    // everything else to 0.
                    val startYear = values["startYear"]?.toIntOrNull(10) ?: 1850
                    val money = values["money"]?.toLongOrNull() ?: 0L
                    val width = values["width"]?.toIntOrNull(10) ?: 0
                    val height = values["height"]?.toIntOrNull(10) ?: 0
                    val region = values["region"]?.toIntOrNull(10) ?: 0
                    Storage.instance().registerFile(file)
                    info = SaveInfo(name, day, startYear, money, width, height, region)
                }
                if (info != null) {
                    result.add(info)
                }
            }
            return result
        }

        @JvmStatic
        suspend fun loadPluralString(
            resource: PluralRes,
            quantity: Int,
            reader: ResourceReaderRef,
            environment: ResourceEnv
        ): String? {
            val candidate = ResourceSelector.resolve(resource, environment)
            val plurals = PluralTexts.readPluralItem(candidate, reader) as PluralItem
            val language = environment.language
            val region = environment.region
            var locale: String? = language.value
            // Locale lookup tries language_region first, then language alone, then the default
            // rules.
            val withRegion = locale + "_" + region.value
            val indices = PluralLocales.indexByLocale
            if (indices.containsKey(withRegion)) {
                locale = withRegion
            } else if (!indices.containsKey(locale)) {
                locale = null
            }
            val rules = if (locale == null) {
                PluralRules.DEFAULT
            } else {
                val index = (indices[locale] as Number).toInt()
                PluralRules.cache.getOrLoad(java.lang.Integer(index), RuleLoader(index, null))
            }
            for (rule in (rules as PluralRules).rules) {
                // The first matching rule decides the category. A missing text for it falls back
                // to OTHER. With neither present, an IllegalStateException names the key, the
                // category and the quantity.
                if (rule.condition.matches(quantity)) {
                    val category = rule.category
                    val text = plurals.items[category] as String?
                    if (text == null) {
                        val fallback = plurals.items[PluralCategoryKind.OTHER] as String?
                        if (fallback == null) {
                            throw IllegalStateException(
                                "Quantity string ID=`" + resource.key + "` does not have the pluralization " +
                                    category + " for quantity " + quantity + "!"
                            )
                        }
                        return fallback
                    }
                    return text
                }
            }
            // This is reached only when no rule matches quantity.
            Errors.noSuchElement("Array contains no element matching the predicate.")
            return null
        }

        @JvmStatic
        suspend fun loadFormattedPluralString(
            resource: PluralRes,
            quantity: Int,
            formatArgs: ArrayList<String>,
            reader: ResourceReaderRef,
            environment: ResourceEnv
        ): String {
            val text = loadPluralString(resource, quantity, reader, environment) as String
            return PluralTexts.argumentPattern.replace(text, FormatArgReplacer(formatArgs, 4.toByte()))
        }

        @JvmStatic
        fun MenuPopupContent(
            modifier: UiModifier,
            expandedState: VisibilityState,
            transformOrigin: TransformOriginState,
            scrollState: ScrollStateRef,
            shape: ShapeSpec,
            containerColor: Long,
            shadowElevation: Float,
            content: ComposableBlock,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(848986741)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(expandedState)) 32 else 16) or
                (if (composer.changed(scrollState)) 2048 else 1024) or
                (if (composer.changed(shape)) 16384 else 8192) or
                (if (composer.changed(containerColor)) 131072 else 65536) or
                (if (composer.changed(0.0f)) 1048576 else 524288) or
                (if (composer.changed(shadowElevation)) 8388608 else 4194304) or
                (if (composer.changed(null)) 67108864 else 33554432) or
                (if (composer.changedInstance(content)) 536870912 else 268435456)
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                val transition = Anim.rememberTransition(
                    expandedState,
                    "DropDownMenu",
                    composer,
                    ((dirty shr 3) and 0xe) or 0x30
                )
                val target = transition.targetState
                val scaleSpec = Anim.motionSpec(MotionToken.FastSpatial, composer)
                val alphaSpec = Anim.motionSpec(MotionToken.FastEffects, composer)
                val converter = Rules.floatConverter
                val currentExpanded = transition.currentState() as Boolean
                composer.startReplaceGroup(143964305)
                // Scale animates between 0.8 collapsed and 1.0 expanded, and alpha between 0 and
                // 1, both driven by the same transition.
                val currentScale = if (currentExpanded) 1.0f else 0.8f
                composer.end(false)
                val targetExpanded = target.getValue() as Boolean
                composer.startReplaceGroup(143964305)
                val targetScale = if (targetExpanded) 1.0f else 0.8f
                composer.end(false)
                transition.segment()
                composer.startReplaceGroup(-745957716)
                composer.end(false)
                val scale = Anim.animateValue(transition, currentScale, targetScale, scaleSpec, converter, composer, 0)
                val currentVisible = transition.currentState() as Boolean
                composer.startReplaceGroup(892761509)
                val currentAlpha = if (currentVisible) 1.0f else 0.0f
                composer.end(false)
                val targetVisible = target.getValue() as Boolean
                composer.startReplaceGroup(892761509)
                val targetAlpha = if (!targetVisible) 0.0f else 1.0f
                composer.end(false)
                transition.segment()
                composer.startReplaceGroup(2839488)
                composer.end(false)
                val alpha = Anim.animateValue(transition, currentAlpha, targetAlpha, alphaSpec, converter, composer, 0)
                val inspectionMode = composer.consume(InspectionLocals.inspectionMode) as Boolean
                val invalid = composer.changed(inspectionMode) or composer.changed(scale) or
                    ((dirty and 0x70) == 32) or composer.changed(alpha)
                var layerBlock = composer.rememberedValue()
                // The layer block is rebuilt on first use, or when inspection mode, scale, alpha
                // or the expanded-state argument changed.
                if (invalid || layerBlock === ComposerConsts.EMPTY) {
                    val created = MenuLayerBlock(inspectionMode, expandedState, transformOrigin, scale, alpha)
                    composer.updateRememberedValue(created)
                    layerBlock = created
                }
                SurfaceBox.render(
                    Shared.graphicsLayer(BaseModifier.EMPTY, layerBlock as OneArgBlock),
                    shape,
                    containerColor,
                    shadowElevation,
                    ComposableLambdas.composableLambda(
                        -1463404422,
                        MenuContentBlock(modifier, scrollState, content, 0.toByte()),
                        composer
                    ),
                    composer,
                    8
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MenuContentRestart(
                    modifier,
                    expandedState,
                    transformOrigin,
                    scrollState,
                    shape,
                    containerColor,
                    shadowElevation,
                    content,
                    changed
                )
            }
        }

        /**
         * Returns the 9 tiles along a direction from the packed start value, followed by the 9 tiles
         * one step to the side.
         */
        @JvmStatic
        fun getNeighborIndices(state: GameState, packed: Int): IntArray {
            // packed holds cell * 16 + direction * 4 + side. Example: 16007 is cell 1000,
            // direction 1 and side 3. That gives the nine cells from 1000 stepping in +x, then the
            // cell at y + 1 of each.
            val startCell = packed / 16
            val direction = packed / 4 % 4
            val side = packed % 4
            val cells = IntArray(18)

            for (step in 0 until 9) {
                val startX = startCell % state.mapInfo.width
                val x = (if (direction != 0) (if (direction != 1) 0 else 1) else -1) * step + startX
                val y = (if (direction != 2) (if (direction != 3) 0 else 1) else -1) * step +
                    startCell / state.mapInfo.width
                cells[step] = state.indexOf(x, y)

                val sideX = x + (if (side != 0) (if (side != 1) 0 else 1) else -1)
                val sideY = y + (if (side != 2) (if (side != 3) 0 else 1) else -1)

                cells[step + 9] = state.indexOf(sideX, sideY)
            }

            return cells
        }

        @JvmStatic
        fun ThemedCard(
            text: ComposableBlock,
            onClick: NoArgBlock,
            modifier: UiModifier,
            leadingIcon: TwoArgBlock,
            trailingIcon: TwoArgBlock,
            enabled: Boolean,
            colors: ItemColors,
            padding: PaddingSpec,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1325192924)

            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(leadingIcon)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(trailingIcon)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changed(enabled)) 131072 else 65536)
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(padding)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
            }

            if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val rippleColor = ColorOps.unspecified
                // Item size is at least 112 by 48 and at most 280 wide. Height is left unbounded,
                // since NaN means unspecified.
                val itemModifier = Helpers.padding(
                    Sizing.sizeIn(
                        Sizing.fillMaxWidth(
                            Shared.clickable(
                                modifier,
                                null,
                                if (DpOps.equal(Float.NaN, Float.NaN) && ColorCompare.equal(rippleColor, rippleColor)) {
                                    Ripples.fallback
                                } else {
                                    RippleFactory(rippleColor, true)
                                },
                                enabled,
                                onClick,
                                24
                            ),
                            1.0f
                        ),
                        112.0f,
                        48.0f,
                        280.0f,
                        Float.NaN
                    ),
                    padding
                )
                val alignment = Keys.centerVertically
                val policy = RowLayout.measurePolicy(Helpers.startArrangement, alignment, composer, 48)
                val hash = Helpers.compositeKeyHash(composer)
                val locals = composer.currentLocalMap()
                val materialized = Storage.materialize(composer, itemModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNode.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                ComposeApply.set(Keys.setMeasurePolicy, composer, policy)
                ComposeApply.set(Keys.setLocalMap, composer, locals)
                val hashSetter = Keys.setCompositeKeyHash
                // The composite key hash is written only on insert, or when it differs from the
                // remembered value.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    Outlined.updateCompositeHash(hash, composer, hash, hashSetter)
                }
                ComposeApply.set(Keys.setModifier, composer, materialized)
                TextStyleProvider.provide(
                    (composer.consume(TypeScaleLocal.local) as TypeScale).labelLarge,
                    ComposableLambdas.composableLambda(
                        865999929,
                        MenuItemContent(leadingIcon, colors, enabled, trailingIcon, text),
                        composer
                    ),
                    composer,
                    48
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MenuItemRestart(
                    text,
                    onClick,
                    modifier,
                    leadingIcon,
                    trailingIcon,
                    enabled,
                    colors,
                    padding,
                    changed
                )
            }
        }

        @JvmStatic
        fun getDistanceToCell(state: GameState, company: Company, townIndex: Int): Int {
            val town = state.towns.getOrNull(townIndex) as Town? ?: return 0
            // The company's town rating maps onto 0..4 in steps of 60, starting from -100.
            // Example: rating 50 gives 150 / 60 = 2, 140 and above give 4, and -100 or less give
            // 0. A missing town gives 0.
            return ((town.ratings[company.id] + 100) / 60).coerceIn(0, 4)
        }

        @JvmStatic
        fun EmptyLayout(composer: Composer, modifier: UiModifier) {
            val policy = EmptyPolicies.INSTANCE
            val hash = composer.compoundKeyHash.hashCode()
            val materialized = Storage.materialize(composer, modifier)
            val locals = composer.currentLocalMap()
            composer.startReusableNode()
            // A new node is created only while inserting. Otherwise the existing node is reused
            // and its properties set again.
            if (composer.inserting) {
                composer.createNode(UiNode.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            ComposeApply.set(Keys.setMeasurePolicy, composer, policy)
            ComposeApply.set(Keys.setLocalMap, composer, locals)
            ComposeApply.init(composer, Keys.initNode)
            ComposeApply.set(Keys.setModifier, composer, materialized)
            val boxedHash: Int = hash
            ComposeApply.set(Keys.setCompositeKeyHash, composer, boxedHash)
            composer.end(true)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: OneArgBlock?) {
            // A transform wins over the element's own type. null and CharSequence values are
            // appended as they are, so a null element writes the four letters null. A Char is
            // appended as one character, and anything else through toString.
            if (transform != null) {
                (builder as Appendable).append(transform.invoke(element) as CharSequence)
                return
            }
            if (element == null || element is CharSequence) {
                (builder as Appendable).append(element as CharSequence?)
                return
            }
            if (element is Char) {
                (builder as Appendable).append(element)
                return
            }
            (builder as Appendable).append(element.toString() as CharSequence)
        }

        @JvmStatic
        fun withAlphaFactor(factor: Float, color: Long): Long {
            // NaN, or a factor of 1 or more, leaves the colour unchanged. Below that, the alpha is
            // multiplied by factor.
            if (!factor.isNaN() && !(factor >= 1.0f)) {
                return ColorOps.withAlpha(ColorOps.alphaOf(color) * factor, color)
            }
            return color
        }

        @JvmStatic
        fun requireComposition(composition: CompositionHandle?): CompositionHandle? {
            if (composition != null) {
                return composition
            }
            RuntimeErrors.report("Inconsistent composition")
            Errors.unreachable()
            return null
        }

        // This decides by beam. The result can only be true when candidate overlaps the focused
        // rect across the direction and other does not. Then candidate wins if other is not wholly
        // past the focused near edge. Left and right always win. Up and down win when candidate's
        // gap is smaller than the distance to other's far edge, taken as at least 1.
        @JvmStatic
        fun isBeyondBoundary(
            focused: FloatRect,
            candidate: FloatRect,
            other: FloatRect,
            direction: Int
        ): Boolean {
            val overlapsOther = overlapsInDirection(direction, other, focused)
            val otherTop = other.top
            val otherBottom = other.bottom
            val otherLeft = other.left
            val otherRight = other.right
            val focusedBottom = focused.bottom
            val focusedTop = focused.top
            val focusedRight = focused.right
            val focusedLeft = focused.left
            if (!overlapsOther && overlapsInDirection(direction, candidate, focused)) {
                if (direction == 3) {
                    if (!(focusedLeft >= otherRight)) {
                        return true
                    }
                } else if (direction == 4) {
                    if (!(focusedRight <= otherLeft)) {
                        return true
                    }
                } else if (direction == 5) {
                    if (!(focusedTop >= otherBottom)) {
                        return true
                    }
                } else {
                    if (direction != 6) {
                        Errors.illegalState("This function should only be used for 2-D focus search")
                        return false
                    }
                    if (!(focusedBottom <= otherTop)) {
                        return true
                    }
                }
                // For horizontal moves a candidate in the beam always beats one outside it, so the
                // distance comparison below only decides up and down.
                if (direction == 3 || direction == 4) {
                    return true
                }
                var candidateDistance: Float
                if (direction == 3) {
                    candidateDistance = focusedLeft - candidate.right
                } else if (direction == 4) {
                    candidateDistance = candidate.left - focusedRight
                } else if (direction == 5) {
                    candidateDistance = focusedTop - candidate.bottom
                } else {
                    if (direction != 6) {
                        Errors.illegalState("This function should only be used for 2-D focus search")
                        return false
                    }
                    candidateDistance = candidate.top - focusedBottom
                }
                if (candidateDistance < 0.0f) {
                    candidateDistance = 0.0f
                }
                val otherFarEdge: Float
                if (direction == 3) {
                    otherFarEdge = focusedLeft - otherLeft
                } else if (direction == 4) {
                    otherFarEdge = otherRight - focusedRight
                } else if (direction == 5) {
                    otherFarEdge = focusedTop - otherTop
                } else {
                    if (direction != 6) {
                        Errors.illegalState("This function should only be used for 2-D focus search")
                        return false
                    }
                    otherFarEdge = otherBottom - focusedBottom
                }
                return candidateDistance < (if (otherFarEdge < 1.0f) 1.0f else otherFarEdge)
            }
            return false
        }

        @JvmStatic
        fun findCandidates(state: GameState, request: SignalRequest): List<SignalPlacement>? {
            if (!request.cancelled) {
                val route = Shared.findRoute(
                    state,
                    request.fromX,
                    request.fromY,
                    request.toX,
                    request.toY,
                    request.mode
                )
                if (route != null) {
                    // Spacing is clamped to 2..8, so the step is always positive.
                    val step = request.spacing.coerceIn(2, 8)
                    val placements = ArrayList<SignalPlacement>()
                    val lastIndex = route.size - 1
                    if (step > 0) {
                        // This is the index of the last entry visited: the largest multiple of
                        // step that is not past lastIndex. Example: 10 entries with step 4 give
                        // lastIndex 9 and visit entries 0, 4 and 8. An empty route gives lastIndex
                        // -1, which yields -1 here, so no entry is read.
                        val alignedToEnd = progressionLastElement(0, lastIndex, step)
                        if (alignedToEnd >= 0) {
                            var index = 0
                            while (true) {
                                val entry = route[index]
                                // Each route entry packs a cell and a track bit mask as cell * 64
                                // + mask, so the mask must stay below 64. Example: 130 is cell 2
                                // with mask 2.
                                val cell = entry / 64
                                val bitMask = entry % 64
                                val width = state.mapInfo.width
                                val cellX = cell % width
                                val cellY = cell / width
                                if (state.owners[cell].toInt() == request.owner &&
                                    canPlaceSignal(cellX, cellY, bitMask, state)
                                ) {
                                    val directions = intArrayOf(
                                        Shared.signalDirections(bitMask) and 3,
                                        Shared.signalDirections(bitMask) shr 2
                                    )
                                    // Facing comes from the neighbouring route entry. Later
                                    // entries use the one before them. The first entry has no
                                    // predecessor, so it looks at the following entry and passes
                                    // that through resolveDirection. A one-entry route, or an
                                    // unresolved neighbour, falls back to the first of the two
                                    // directions.
                                    val resolver = NeighbourDirection(directions, state, cellX, cellY, 0.toByte())
                                    val resolved: Int?
                                    if (index > 0) {
                                        resolved = resolver.invoke(route[index - 1] / 64) as Int?
                                    } else if (route.size > 1) {
                                        val neighbour = resolver.invoke(route[1] / 64) as Int?
                                        if (neighbour != null) {
                                            resolved = Shared.resolveDirection(bitMask, neighbour)
                                        } else {
                                            resolved = null
                                        }
                                    } else {
                                        resolved = null
                                    }
                                    val facing = resolved ?: directions[0]
                                    placements.add(SignalPlacement(cellX, cellY, bitMask, facing))
                                }
                                if (index == alignedToEnd) {
                                    return placements
                                }
                                index += step
                            }
                        }
                        return placements
                    }
                    Errors.illegalArgument("Step must be positive, was: $step.")
                    return null
                }
            }
            return emptyList()
        }

        @JvmStatic
        fun overlapsInDirection(direction: Int, rect: FloatRect, other: FloatRect): Boolean {
            if (direction == 3 || direction == 4) {
                return rect.bottom > other.top && rect.top < other.bottom
            }
            if (direction == 5 || direction == 6) {
                return rect.right > other.left && rect.left < other.right
            }
            Errors.illegalState("This function should only be used for 2-D focus search")
            return false
        }

        @JvmStatic
        fun rememberPluralText(
            resource: PluralRes,
            quantity: Int,
            formatArgs: Array<Any>,
            composer: Composer,
            changed: Int
        ): String {
            val reader = FocusQueries.readLocal(ResourceLocals.reader, composer) as ResourceReaderRef
            val args = ArrayList<String>(formatArgs.size)
            for (arg in formatArgs) {
                args.add(arg.toString())
            }
            val key: Int = quantity
            var placeholder = composer.rememberedValue()
            val empty = ComposerConsts.EMPTY
            // The placeholder is created once and kept across recompositions.
            if (placeholder === empty) {
                placeholder = PlaceholderProvider(8.toByte())
                composer.updateRememberedValue(placeholder)
            }
            val initial = placeholder as NoArgBlock
            val resourceChanged = ((changed and 0xe) xor 6) > 4 && composer.changed(resource) || (changed and 6) == 4
            val invalid = (((changed and 0x70) xor 0x30) > 32 && composer.changed(quantity) || (changed and 0x30) == 32) or
                resourceChanged or composer.changedInstance(args) or composer.changedInstance(reader)
            var loader = composer.rememberedValue()
            // The loader is rebuilt on first use, or when the resource, quantity, arguments or
            // reader changed.
            if (invalid || loader === empty) {
                val created = PluralTextLoader(resource, quantity, args, reader, null)
                composer.updateRememberedValue(created)
                loader = created
            }
            return Anim.rememberLoaded(resource, key, args, initial, loader as TwoArgBlock, composer).getValue() as String
        }

        @JvmStatic
        fun buyTrain(
            state: GameState,
            company: Company,
            route: Route,
            offer: TrainOffer
        ) {
            val companyId = company.id
            val countBefore = state.trains.size
            val depotIndex = route.depotIndex
            val toStation = route.toStation
            val engineId = offer.engine.id
            val wagonId = offer.wagon.id
            val wagonCount = offer.count
            val option = route.option
            state.submit(BuyTrainCommand(company.id, depotIndex, engineId, wagonId, wagonCount, option))

            val trains = state.trains
            // Success of the buy command is read from the train list growing, and the new train is
            // taken as the last entry.
            if (trains.size == countBefore) return

            val index = trains.size - 1
            val express = route.isExpress()
            val fromStation = route.fromStation
            // For express routes the two stops carry flag bits 0x10000 and 0x80000 above the
            // station index. Station indices must therefore stay below 0x10000 so the two do not
            // overlap.
            val stops = if (express) {
                intArrayOf(fromStation or 0x10000, toStation or 0x80000)
            } else {
                intArrayOf(fromStation, toStation)
            }
            // The order command carrying the stops is submitted before the one without, for the
            // same train index.
            state.submit(TrainOrderCommand(companyId, index, 1, stops))
            state.submit(TrainOrderCommand(companyId, index, 0))
        }

        @JvmStatic
        fun collectActiveItems(state: GameState): ArrayList<Any> {
            val trains = state.trains
            val activeTrains = ArrayList<Any?>()
            for (entry in trains) {
                val train = entry as Train?
                if (train != null && train.state == 0) {
                    activeTrains.add(entry)
                }
            }
            val trainList = ArrayList<Train>(activeTrains.size)
            for (entry in activeTrains) {
                trainList.add(entry as Train)
            }
            val roadVehicles = state.roadVehicles
            val activeRoad = ArrayList<Any?>()
            for (entry in roadVehicles) {
                val vehicle = entry as RoadVehicle?
                if (vehicle != null && vehicle.state == 0) {
                    activeRoad.add(entry)
                }
            }
            val roadList = ArrayList<RoadVehicle>(activeRoad.size)
            for (entry in activeRoad) {
                roadList.add(entry as RoadVehicle)
            }
            // Ships are taken without the state filter the other kinds get. The result lists
            // trains, then road vehicles, then ships, then aircraft.
            val combined = ListOps.concat(ListOps.concat(trainList, roadList), ListOps.nonNull(state.ships))
            val aircraft = state.aircraft
            val activeAircraft = ArrayList<Any?>()
            for (entry in aircraft) {
                val plane = entry as Aircraft?
                if (plane != null && plane.state == 0) {
                    activeAircraft.add(entry)
                }
            }
            val aircraftList = ArrayList<Aircraft>(activeAircraft.size)
            for (entry in activeAircraft) {
                aircraftList.add(entry as Aircraft)
            }
            return ListOps.concat(combined, aircraftList)
        }

        @JvmStatic
        fun routeTileSet(state: GameState, company: Company, route: Route): HashSet<Int> {
            val tiles = HashSet<Int>()
            val iterator = route.tiles.iterator()
            while (iterator.hasNext()) {
                val packed = iterator.next()
                val cells = getNeighborIndices(state, (packed as Number).toInt())
                // Each route entry contributes its 18 cells, and the set drops overlaps between
                // neighbouring entries.
                tiles.addAll(cells.asIterable())
            }
            val exitTile = depotExitTile(state, company, route)
            // A negative exit tile means the depot has no usable exit, so it is left out.
            var exit: Int? = exitTile
            if (exitTile < 0) {
                exit = null
            }
            if (exit != null) {
                tiles.add(exit)
            }
            return tiles
        }

        /**
         * Sums residents and jobs of the buildings around the track piece that are not on it
         * and not already covered.
         */
        @JvmStatic
        fun nearbyPopulation(state: GameState, piece: TrackPiece): Int {
            val dirty = state.coverageDirty
            val buildings = state.buildings
            // Covered ranges are rebuilt first when flagged dirty, because isCoveredTile reads
            // them in the scan below.
            if (dirty) {
                Coverage.rebuild(state)
            }
            val startCell = piece.cellAt(state, 1)
            val endCell = piece.cellAt(state, piece.length)
            val width = state.mapInfo.width
            var total = 0
            // The scan box is the piece's two end cells widened by 4 on every side and clipped to
            // the map. Example: ends at x 10 and 14 give columns 6..18.
            val fromX = Math.max(0, Math.min(startCell % width, endCell % width) - 4)
            val toX = Math.min(width - 1, Math.max(startCell % width, endCell % width) + 4)
            var row = Math.max(0, Math.min(startCell / width, endCell / width) - 4)
            val info = state.mapInfo
            val lastRow = Math.min(info.height - 1, Math.max(startCell / info.width, endCell / info.width) + 4)
            // Tiles of the piece itself, step 0 through lastStep, are excluded from the sum.
            val pathTiles = (0..piece.lastStep()).map { step -> piece.tileIndex(state, step) }
            val pathSet = pathTiles.toSet()
            if (row <= lastRow) {
                while (true) {
                    if (fromX <= toX) {
                        var col = fromX
                        while (true) {
                            val tile = state.indexOf(col, row)
                            if (buildings[tile].toInt() != 0 && !pathSet.contains(tile) && !isCoveredTile(state, tile)) {
                                val type = state.catalog.buildingTypes
                                    .getOrNull(Helpers.typeIndex(buildings[tile])) as BuildingType?
                                if (type != null) {
                                    total = type.residents + type.jobs + total
                                }
                            }
                            if (col == toX) {
                                break
                            }
                            col++
                        }
                    }
                    if (row == lastRow) {
                        return total
                    }
                    row++
                }
            }
            return total
        }

        @JvmStatic
        fun isTileEmpty(state: GameState, tile: Int): Boolean {
            val width = state.mapInfo.width
            // A tile counts as empty only when it is not water and no map layer or tile lookup
            // holds anything on it.
            return !state.isWater(tile % width, tile / width) && state.trackBits[tile].toInt() == 0 &&
                state.roads[tile].toInt() == 0 && state.buildings[tile].toInt() == 0 &&
                state.objects[tile].toInt() == 0 && !state.stationTileMap.containsKey(tile) &&
                !state.depotTileMap.containsKey(tile) && !state.roadStopMap.containsKey(tile) &&
                !state.bridgeEndMap.containsKey(tile) && !state.bridgeTileMap.containsKey(tile) &&
                !state.dockTiles.contains(tile) && !state.airportTileMap.containsKey(tile) &&
                !state.reservedTiles.contains(tile)
        }

        /**
         * Binary search over the even positions of the sorted covered-tile pairs.
         */
        @JvmStatic
        fun isCoveredTile(state: GameState, tile: Int): Boolean {
            val ranges = state.coveredRanges
            // coveredRanges is read as pairs, and only the first value of each pair is compared,
            // so those values must be sorted ascending. An odd trailing value is ignored. An empty
            // array gives high = -1 and the result false.
            var high = ranges.size / 2 - 1
            var low = 0
            while (low <= high) {
                // ushr 1 halves the sum as unsigned, so the midpoint stays right even if low +
                // high overflows Int.
                val mid = (low + high) ushr 1
                val value = ranges[mid * 2]
                if (value == tile) {
                    return true
                }
                if (value < tile) {
                    low = mid + 1
                    continue
                }
                high = mid - 1
            }
            return false
        }

        @JvmStatic
        fun distanceCost(x: Int, y: Int, tile: Int, state: GameState): Int {
            val distanceX = Math.abs(tile % state.mapInfo.width - x)
            // This is the Manhattan distance times 8. Example: from (2, 3) to the tile at (5, 7)
            // costs (4 + 3) * 8 = 56.
            return (Math.abs(tile / state.mapInfo.width - y) + distanceX) * 8
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            Errors.indexOutOfBounds("index: $index, size: $size")
        }

        @JvmStatic
        fun createBoundsRect(state: GameState, plan: BuildingPlan, targetX: Int, targetY: Int): Area {
            val layout = state.catalog.stationLayouts[plan.layoutId] as Layout?
            val x = plan.x
            val y = plan.y
            val rotation = plan.rotation
            // The area is the layout's rotated footprint widened by 3 tiles on each side. Example:
            // x 10 with width 4 covers 7..16.
            return Area(
                x - 3,
                y - 3,
                Storage.layoutWidth(layout, rotation) + x + 2,
                Storage.layoutHeight(layout, rotation) + y + 2,
                targetX,
                targetY,
                -1
            )
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, this accepts index == size, as an insertion position.
            if (index >= 0 && index <= size) {
                return
            }
            Errors.indexOutOfBounds("index: $index, size: $size")
        }

        @JvmStatic
        fun trainOptions(state: GameState, cargo: Int, amount: Int, maxTiles: Int, fullyLoaded: Boolean): List<TrainOffer> {
            val year = Helpers.yearOf(state.mapInfo.startYear, state.currentDay())
            val catalog = state.catalog
            val wagons = catalog.availableModels(year, false)
            val suitable = ArrayList<Any?>()
            for (entry in wagons) {
                val model = entry as VehicleModel
                // Wagons qualify only with positive capacity, which also keeps the rounded-up
                // division by wagonCapacity below defined.
                if (Cargo.supports(model.cargoTypes, cargo) && model.capacity > 0 && model.retired == 0) {
                    suitable.add(entry)
                }
            }
            val sortKey = SortKey(22.toByte())
            val wagon = ListOps.pickWith(suitable, ThenComparator(sortKey, 5.toByte())) as VehicleModel?
            if (wagon == null) {
                return emptyList()
            }
            val wagonWeight = wagon.weight
            val wagonLength = wagon.length
            val wagonCapacity = wagon.capacity
            val offers = ArrayList<TrainOffer>()
            val engines = catalog.availableModels(year, true)
            for (entry in engines) {
                val engine = entry as VehicleModel
                val kind = engine.kind
                val engineLength = engine.length
                val tenderId = engine.tenderId
                val engineWeight = engine.weight
                val power = engine.power
                // Models of kind 2 are never offered as engines.
                if (kind != 2) {
                    // Train length is measured as 16 units per tile. Example: maxTiles 3 allows
                    // 48. An engine of 12 with a tender of 8 leaves 28, room for 3 wagons of
                    // length 8.
                    val maxLength = maxTiles * 16
                    val tender = catalog.modelById(tenderId)
                    if (maxLength - engineLength - (tender?.length ?: 0) >= wagonLength) {
                        // The wagon count rounds up, so 100 units at capacity 30 need 4, clamped
                        // to what fits (3 in the example). For a positive wagonLength the length
                        // check above keeps the upper bound at 1 or more, which coerceIn requires.
                        val needed = (amount + wagonCapacity - 1) / wagonCapacity
                        val tenderForLength = catalog.modelById(tenderId)
                        var count = needed.coerceIn(
                            1,
                            (maxLength - engineLength - (tenderForLength?.length ?: 0)) / wagonLength
                        )
                        val powerFactor: Int
                        // A fully loaded train needs power at least equal to its weight. Otherwise
                        // the requirement is three times the weight.
                        if (fullyLoaded) {
                            powerFactor = 1
                        } else {
                            powerFactor = 3
                        }
                        if (fullyLoaded) {
                            // Only in the fully loaded case are wagons dropped one at a time until
                            // the engine copes. count never drops below 1, and the check after the
                            // loop can still reject the engine.
                            while (count > 1) {
                                val tenderModel = catalog.modelById(tenderId)
                                // Each wagon counts its own weight plus its capacity.
                                if (power >= ((wagonWeight + wagonCapacity) * count +
                                        ((tenderModel?.weight ?: 0) + engineWeight)) * powerFactor
                                ) {
                                    break
                                }
                                count--
                            }
                        }
                        val tenderModel = catalog.modelById(tenderId)
                        if (power >= ((wagonWeight + wagonCapacity) * count +
                                (engineWeight + (tenderModel?.weight ?: 0))) * powerFactor
                        ) {
                            offers.add(TrainOffer(engine, wagon, count))
                        }
                    }
                }
            }
            return offers
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so an out-of-range index throws
            // IndexOutOfBoundsException even when fromIndex > toIndex.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex <= toIndex) {
                return
            }
            Errors.illegalArgument("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        @JvmStatic
        fun searchFocusInChildTree(
            direction: Int,
            visitor: FocusVisitor,
            target: FocusTarget,
            rect: FloatRect
        ): Boolean {
            val visitNodeList = ObjectVector(arrayOfNulls<FocusTarget>(16))

            if (!target.node.isAttached) {
                StateChecks.fail("visitChildren called on an unattached node")
            }

            val stack = ObjectVector(arrayOfNulls<ModifierNode>(16))
            val root = target.node
            val firstChild = root.child

            if (firstChild == null) {
                Internals.addChildren(stack, root)
            } else {
                stack.add(firstChild)
            }

            while (true) {
                var size = stack.size
                if (size == 0) {
                    break
                }
                size--
                var node: ModifierNode? = stack.removeAt(size) as ModifierNode
                // A node whose chain carries no 0x400 kind bit at all is skipped, and its children
                // are queued instead.
                if ((node!!.aggregateChildKindSet and 0x400) == 0) {
                    Internals.addChildren(stack, node)
                    continue
                }
                while (node != null) {
                    if ((node.kindSet and 0x400) != 0) {
                        var branches: ObjectVector? = null
                        var current: ModifierNode? = node
                        while (current != null) {
                            if (current is FocusTarget) {
                                if (current.isAttached) {
                                    // Only attached focus targets become candidates. Their own
                                    // descendants are reached only through tryMoveFocusWithin
                                    // below.
                                    visitNodeList.add(current)
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                // Delegates with the 0x400 bit are handled by count. A single one
                                // replaces current and is walked in place. With several, all of
                                // them go onto branches and are popped one at a time.
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                branches.add(current)
                                                current = null
                                            }
                                            branches.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = Internals.popOrNull(branches)
                        }
                        break
                    }
                    node = node.child
                }
            }

            // Candidates are tried nearest first. A target that cannot take focus is searched
            // inside, and if that fails it is removed and the next nearest is tried. The loop ends
            // when none lies in direction.
            while (visitNodeList.size != 0) {
                val focusTargetNode = findClosestNode(visitNodeList, rect, direction) ?: break

                if (focusTargetNode.focusProperties().canFocus) {
                    return visitor.invoke(focusTargetNode) as Boolean
                }

                if (tryMoveFocusWithin(direction, visitor, focusTargetNode, rect)) {
                    return true
                }

                visitNodeList.remove(focusTargetNode)
            }

            return false
        }

        /**
         * Performs a demolition on the tile given by [target] for the company.
         */
        @JvmStatic
        fun performBlockedMove(state: GameState, company: Company, target: TileTarget) {
            val bits = Shared.trackBits
            val signals = state.signals
            val trackFlags = state.trackFlags
            val tracks = state.trackBits
            val bridges = state.bridges
            val bridgeEnds = state.bridgeEndMap
            val roads = state.roads
            val roadStops = state.roadStopMap
            val owners = state.owners
            val depotTiles = state.depotTileMap
            val stations = state.stations
            val depots = state.depots
            val companyId = company.id
            val x = target.x
            val y = target.y
            if (state.inBounds(x, y)) {
                val tile = state.indexOf(x, y)
                // Nothing happens off the map, on tiles the company may not touch, or on locked
                // tiles.
                if (Rules.ownsTile(companyId, tile, state) && !Occupancy.isLocked(state, tile)) {
                    val depot = depotAt(state, tile)
                    if (depot != null) {
                        val trains = state.trains
                        // Any depot on the tile with a train inside blocks the demolition,
                        // whatever else the tile holds.
                        if (trains.any { entry ->
                                val train = entry as Train?
                                train != null && (train.depotIndex == depot.id && train.inDepot)
                            }
                        ) {
                            return
                        }
                    }
                    // Every branch below first needs the scaled fee of 50 available, even the ones
                    // that charge through chargeDemolition.
                    if (company.money >= Money.scaleCost(state, 50L)) {
                        val roadStationIndex = roadStops[tile] as Int?
                        if (roadStationIndex != null) {
                            // A road stop with a vehicle on it is left alone, and the call then
                            // ends without trying any other kind.
                            if (!Occupancy.isOccupied(state, tile)) {
                                Money.charge(state, company, 0, Money.scaleCost(state, 50L))
                                roadStops.remove(tile)
                                val station = stations[roadStationIndex] as Station
                                station.roadTiles.remove(tile)
                                if (allListsEmpty(station)) {
                                    removeStation(state, roadStationIndex)
                                }
                                state.markDirty(x, y)
                                Helpers.rebuildGraph(state)
                                Network.refreshRoads(state)
                                return
                            }
                        } else {
                            val airports = state.airports
                            val airportTiles = state.airportTileMap
                            val dockMap = state.dockMap
                            val docks = state.dockTiles
                            val ships = state.ships
                            val busStops = state.busStopMap
                            val width = state.mapInfo.width
                            val tileX = tile % width
                            val tileY = tile / width
                            val truckStops = state.truckStopMap
                            val truckStationIndex = truckStops[tile] as Int?
                            if (truckStationIndex != null) {
                                // Truck and bus stops are removed only for their station's owner,
                                // and only if chargeDemolition succeeds.
                                val station = stations[truckStationIndex] as Station?
                                if (station != null && station.owner == companyId && Network.chargeDemolition(company, state)) {
                                    truckStops.remove(tile)
                                    state.truckStopDirs.remove(tile)
                                    owners[tile] = -1
                                    station.stopTiles.remove(tile)
                                    if (allListsEmpty(station)) {
                                        removeStation(state, truckStationIndex)
                                    }
                                    state.markDirty(tileX, tileY)
                                    Helpers.rebuildGraph(state)
                                    Network.refreshStations(state)
                                    return
                                }
                            } else {
                                val busStationIndex = busStops[tile] as Int?
                                if (busStationIndex != null) {
                                    val station = stations[busStationIndex] as Station?
                                    if (station != null && station.owner == companyId && Network.chargeDemolition(company, state)) {
                                        busStops.remove(tile)
                                        station.stopTiles.remove(tile)
                                        if (allListsEmpty(station)) {
                                            removeStation(state, busStationIndex)
                                        }
                                        state.markDirty(tileX, tileY)
                                        Network.refreshStations(state)
                                        return
                                    }
                                } else {
                                    var shipDepot = depotAt(state, tile)
                                    if (shipDepot != null) {
                                        // Only depots of kind 2 are handled here. Other kinds fall
                                        // through to the dock, airport and road depot checks.
                                        if (shipDepot.kind != 2) {
                                            shipDepot = null
                                        }
                                        if (shipDepot != null) {
                                            val shipDepotId = shipDepot.id
                                            if (shipDepot.owner == companyId) {
                                                if (ships.any { entry ->
                                                        val ship = entry as Ship?
                                                        ship != null && ship.inDepot && ship.depotIndex == shipDepotId
                                                    }
                                                ) {
                                                    return
                                                }
                                                if (!Network.chargeDemolition(company, state)) {
                                                    return
                                                }
                                                depotTiles.remove(tile)
                                                depots[shipDepotId] = null
                                                owners[tile] = -1
                                                Depots.release(state, shipDepot)
                                                state.markDirty(tileX, tileY)
                                                Network.refreshStations(state)
                                                return
                                            }
                                            // A ship depot owned by another company ends the call
                                            // without trying the other kinds.
                                            return
                                        }
                                    }
                                    if (!docks.contains(tile) && !dockMap.containsKey(tile)) {
                                        val airportIndex = airportTiles[tile] as Int?
                                        if (airportIndex != null) {
                                            val airport = airports.getOrNull(airportIndex) as Airport?
                                            if (airport != null && airport.owner == companyId) {
                                                val airportId = airport.id
                                                val hangarIndex = airport.hangar
                                                val aircraft = state.aircraft
                                                // Aircraft block removal while in this airport's
                                                // hangar, or while at the airport outside it with
                                                // status 0 or a positive state.
                                                if (aircraft.any { entry ->
                                                        val plane = entry as Aircraft?
                                                        plane != null && (
                                                            plane.inHangar && plane.hangarIndex == hangarIndex ||
                                                                !plane.inHangar && plane.airportIndex == airportId &&
                                                                (plane.status == 0 || plane.state > 0)
                                                            )
                                                    }
                                                ) {
                                                    return
                                                }
                                                if (company.money >= Money.scaleCost(state, 50L)) {
                                                    Money.charge(state, company, 0, Money.scaleCost(state, 50L))
                                                    val station = stations[airport.station] as Station?
                                                    val cells = Internals.airportTileList(airport, state)
                                                    for (entry in cells) {
                                                        val cell = (entry as Number).toInt()
                                                        airportTiles.remove(cell)
                                                        owners[cell] = -1
                                                        station?.airportTiles?.remove(cell)
                                                        val mapWidth = state.mapInfo.width
                                                        state.markDirty(cell % mapWidth, cell / mapWidth)
                                                    }
                                                    val hangar = depots.getOrNull(hangarIndex) as Depot?
                                                    depotTiles.remove(hangar?.tile ?: -1)
                                                    depots[hangarIndex] = null
                                                    airports[airportId] = null
                                                    if (hangar != null) {
                                                        Depots.release(state, hangar)
                                                    }
                                                    if (station != null && allListsEmpty(station)) {
                                                        removeStation(state, station.id)
                                                    }
                                                    // Aircraft still pointing at the removed airport get
                                                    // -1, so they no longer reference its null slot.
                                                    for (entry in aircraft) {
                                                        val plane = entry as Aircraft?
                                                        if (plane != null && plane.airportIndex == airportId) {
                                                            plane.airportIndex = -1
                                                        }
                                                    }
                                                    Helpers.rebuildGraph(state)
                                                    return
                                                }
                                            }
                                        } else {
                                            var roadDepot = depotAt(state, tile)
                                            if (roadDepot != null) {
                                                // Only kind 1 depots count as road depots here, and
                                                // the road on the tile goes with the depot.
                                                if (roadDepot.kind != 1) {
                                                    roadDepot = null
                                                }
                                                if (roadDepot != null) {
                                                    val roadDepotId = roadDepot.id
                                                    val facing = roadDepot.direction
                                                    val roadVehicles = state.roadVehicles
                                                    if (roadVehicles.any { entry ->
                                                            val vehicle = entry as RoadVehicle?
                                                            vehicle != null && vehicle.inDepot && vehicle.depotIndex == roadDepotId
                                                        }
                                                    ) {
                                                        return
                                                    }
                                                    Money.charge(state, company, 0, Money.scaleCost(state, 50L))
                                                    depotTiles.remove(tile)
                                                    depots[roadDepotId] = null
                                                    Depots.release(state, roadDepot)
                                                    roads[tile] = 0
                                                    state.roadTypes[tile] = 0
                                                    state.roadLinks[tile] = -1
                                                    // Example: a depot facing 1 opens toward x + 1. On
                                                    // that neighbour, the road bit for direction 0 (1
                                                    // shl (1 xor 1)) is cleared, and its other links
                                                    // stay.
                                                    val neighbour = state.indexOf(
                                                        x + (if (facing == 0) -1 else if (facing == 1) 1 else 0),
                                                        y + (if (facing == 2) -1 else if (facing == 3) 1 else 0)
                                                    )
                                                    // drop the neighbour's road link back into the depot
                                                    roads[neighbour] =
                                                        (roads[neighbour].toInt() and (1 shl (facing xor 1)).inv()).toByte()
                                                    state.markDirty(x, y)
                                                    Network.refreshRoads(state)
                                                    return
                                                }
                                            }
                                            // A tile that is not a bridge end is cleared as plain
                                            // track. That removes signals for all six bits, any
                                            // rail station and train depot entries, then the
                                            // track, flags and ownership.
                                            val bridgeIndex = bridgeEnds[tile] as Int?
                                            if (bridgeIndex == null) {
                                                Money.charge(state, company, 0, Money.scaleCost(state, 50L))
                                                for (bitIndex in 0 until 6) {
                                                    signals.remove(signalKey(tile, bits[bitIndex], 0))
                                                }
                                                val railStationIndex = state.stationTileMap.remove(tile) as Int?
                                                if (railStationIndex != null) {
                                                    val station = stations[railStationIndex] as Station
                                                    station.railTiles.remove(tile)
                                                    if (allListsEmpty(station)) {
                                                        removeStation(state, railStationIndex)
                                                    }
                                                }
                                                val trainDepotIndex = depotTiles.remove(tile) as Int?
                                                if (trainDepotIndex != null) {
                                                    val trainDepot = depots[trainDepotIndex] as Depot?
                                                    if (trainDepot != null) {
                                                        depots[trainDepotIndex] = null
                                                        Depots.release(state, trainDepot)
                                                    }
                                                }
                                                tracks[tile] = 0
                                                trackFlags[tile] = 0
                                                state.trackExtras.remove(tile)
                                                owners[tile] = -1
                                                state.markDirty(x, y)
                                                Helpers.rebuildGraph(state)
                                                return
                                            }
                                            val bridge = bridges[bridgeIndex] as Bridge?
                                            if (bridge != null) {
                                                val occupancy = state.occupancy
                                                val startX = bridge.startX
                                                val stepX = (bridge.endX - startX).coerceIn(-1, 1)
                                                val startY = bridge.startY
                                                val stepY = (bridge.endY - startY).coerceIn(-1, 1)
                                                // Cells run from the start end to the far end
                                                // inclusive, length() + 2 of them. coerceIn turns
                                                // the end offset into a unit step along the bridge
                                                // axis. Example: a bridge from (4, 7) to (8, 7)
                                                // steps by (1, 0).
                                                val cells = (0..bridge.length() + 1).map { step ->
                                                    state.indexOf(stepX * step + startX, step * stepY + startY)
                                                }
                                                // Occupancy is read under both the cell and -cell -
                                                // 1, the same negation signalKey uses for its second
                                                // side. A positive count under either key blocks the
                                                // whole demolition.
                                                if (cells.any { cell ->
                                                        ((occupancy[cell] as Int?) ?: 0) > 0 ||
                                                            ((occupancy[-cell - 1] as Int?) ?: 0) > 0
                                                    }
                                                ) {
                                                    return
                                                }
                                                var position = 0
                                                for (cell in cells) {
                                                    val next = position + 1
                                                    // Only the two end cells carry track, flags,
                                                    // ownership and signals. Interior cells just leave
                                                    // the bridge-tile map.
                                                    if (position != 0 && position != cells.size - 1) {
                                                        state.bridgeTileMap.remove(cell)
                                                    } else {
                                                        bridgeEnds.remove(cell)
                                                        tracks[cell] = 0
                                                        trackFlags[cell] = 0
                                                        owners[cell] = -1
                                                        for (bitIndex in 0 until 6) {
                                                            signals.remove(signalKey(cell, bits[bitIndex], 0))
                                                        }
                                                    }
                                                    val mapWidth = state.mapInfo.width
                                                    state.markDirty(cell % mapWidth, cell / mapWidth)
                                                    position = next
                                                }
                                                bridges[bridge.id] = null
                                                Helpers.rebuildGraph(state)
                                                // In this branch the fee is charged after the bridge
                                                // is gone, while the plain-track branch above
                                                // charges first.
                                                Money.charge(state, company, 0, Money.scaleCost(state, 50L))
                                                return
                                            }
                                        }
                                    } else if (owners[tile].toInt() == companyId) {
                                        // A dock is removed only while no ship outside a depot has
                                        // this tile as its shipDepotTile.
                                        if (ships.any { entry ->
                                                val ship = entry as Ship?
                                                ship != null && !ship.inDepot && Network.shipDepotTile(state, ship) == tile
                                            }
                                        ) {
                                            return
                                        }
                                        if (Network.chargeDemolition(company, state)) {
                                            docks.remove(tile)
                                            dockMap.remove(tile)
                                            owners[tile] = -1
                                            state.ownershipGrid.cells[tile] = 0
                                            state.markDirty(tileX, tileY)
                                            Network.refreshStations(state)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun isDemolishableBuilding(state: GameState, company: Company, tile: Int): Boolean {
            // A negative demolish cost marks a building the company may not remove.
            return state.buildings[tile].toInt() != 0 && state.roads[tile].toInt() == 0 &&
                state.trackBits[tile].toInt() == 0 && !state.stationTileMap.containsKey(tile) &&
                Rules.demolishCost(company.id, tile, state) >= 0L
        }

        @JvmStatic
        fun collectFocusableNodes(target: FocusTarget, out: ObjectVector) {
            if (!target.node.isAttached) {
                StateChecks.fail("visitChildren called on an unattached node")
            }
            val stack = ObjectVector(arrayOfNulls<ModifierNode>(16))
            val root = target.node
            val firstChild = root.child
            if (firstChild == null) {
                Internals.addChildren(stack, root)
            } else {
                stack.add(firstChild)
            }
            while (true) {
                var size = stack.size
                if (size == 0) {
                    return
                }
                size--
                var node: ModifierNode? = stack.removeAt(size) as ModifierNode
                if ((node!!.aggregateChildKindSet and 0x400) == 0) {
                    Internals.addChildren(stack, node)
                    continue
                }
                while (node != null) {
                    if ((node.kindSet and 0x400) != 0) {
                        var branches: ObjectVector? = null
                        var current: ModifierNode? = node
                        while (current != null) {
                            if (current is FocusTarget) {
                                // Deactivated layout nodes are skipped. A target that cannot take
                                // focus is replaced by the focusable targets inside it, found
                                // recursively.
                                if (current.isAttached && !Internals.requireLayoutNode(current).isDeactivated) {
                                    if (current.focusProperties().canFocus) {
                                        out.add(current)
                                    } else {
                                        collectFocusableNodes(current, out)
                                    }
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                branches.add(current)
                                                current = null
                                            }
                                            branches.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = Internals.popOrNull(branches)
                        }
                        break
                    }
                    node = node.child
                }
            }
        }

        @JvmStatic
        fun swapRectByOrientation(constraints: Long, orientation: LayoutOrientation): Long {
            val horizontal = LayoutOrientation.Horizontal
            // Horizontal keeps the constraints, and any other orientation swaps the width and
            // height bounds. Example: widths 0..100 and heights 10..50 become widths 10..50 and
            // heights 0..100.
            return ConstraintsFactory.create(
                if (orientation == horizontal) ConstraintValues.minWidth(constraints) else ConstraintValues.minHeight(constraints),
                if (orientation == horizontal) ConstraintValues.maxWidth(constraints) else ConstraintValues.maxHeight(constraints),
                if (orientation == horizontal) ConstraintValues.minHeight(constraints) else ConstraintValues.minWidth(constraints),
                if (orientation == horizontal) ConstraintValues.maxHeight(constraints) else ConstraintValues.maxWidth(constraints)
            )
        }

        @JvmStatic
        fun canPlaceSignal(x: Int, y: Int, bit: Int, state: GameState): Boolean {
            if (state.inBounds(x, y)) {
                val tile = state.indexOf(x, y)
                if (!state.stationTileMap.containsKey(tile) && !state.depotTileMap.containsKey(tile)) {
                    val mask = state.trackMaskAt(x, y)
                    // The bit must be present on the tile, and the tile's mask must be that bit
                    // alone or exactly 20 or 40.
                    if ((mask and bit) != 0 && (mask == bit || mask == 20 || mask == 40)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun clearLeftConstraint(constraints: Long, flags: Int): Long {
            // Minimum width is always dropped to 0, and minimum height survives only when flag bit
            // 4 is set. Both maxima are kept.
            return ConstraintsFactory.create(
                0,
                ConstraintValues.maxWidth(constraints),
                if ((flags and 4) != 0) ConstraintValues.minHeight(constraints) else 0,
                ConstraintValues.maxHeight(constraints)
            )
        }

        @JvmStatic
        fun signalCost(state: GameState, request: SignalRequest): Pair<Long, Int> {
            // findCandidates returns null only on its non-positive step branch, which its 2..8
            // clamp on spacing rules out, so this assertion holds.
            val placements = findCandidates(state, request)!!
            // Only placements with no signal already stored at side 0 are counted. Each counted
            // signal costs the scaled fee of 200.
            val count = placements.count { placement ->
                state.signals[signalKey(state.indexOf(placement.x, placement.y), placement.mask, 0)] == null
            }
            val cost: Long = Money.scaleCost(state, 200L) * count
            val boxedCount: Int = count
            return Pair(cost, boxedCount)
        }

        @JvmStatic
        fun depotAt(state: GameState, tile: Int): Depot? {
            val index = state.depotTileMap[tile] as Int?
            if (index != null) {
                return state.depots[index] as Depot?
            }
            return null
        }

        @JvmStatic
        fun removeStation(state: GameState, stationIndex: Int) {
            // The slot is set to null instead of removed, so every other station keeps the index
            // that the tile maps and schedules hold.
            state.stations[stationIndex] = null
            // Schedules are cleaned only for vehicles collectActiveItems returns: trains, road
            // vehicles and aircraft in state 0, plus every non-null ship.
            val vehicles = collectActiveItems(state)
            for (vehicle in vehicles) {
                (vehicle as Vehicle).schedule().removeAll(StopMatcher(stationIndex, 5.toByte()))
            }
        }

        /**
         * Finds the free land tile next to a road closest to the town centre, within 6 tiles.
         */
        @JvmStatic
        fun findStatueTile(state: GameState, town: Town): Int {
            val centerX = town.x
            val centerY = town.y
            val types = state.catalog.buildingTypes
            // Without any statue building type there is nothing to place, so no site is searched.
            if (!types.any { entry -> (entry as BuildingType).isStatue }) {
                return -1
            }
            // This scans the 13 by 13 square within 6 tiles of the centre in row order. A later
            // tile replaces the best one only when strictly closer, so ties keep the first tile
            // found.
            var row = centerY - 6
            val lastRow = centerY + 6
            if (row <= lastRow) {
                var bestDistance = Int.MAX_VALUE
                var bestTile = -1
                while (true) {
                    var col = centerX - 6
                    val lastCol = centerX + 6
                    if (col <= lastCol) {
                        while (true) {
                            if (state.inBounds(col, row) && state.isLand(col, row) && !state.isWater(col, row)) {
                                val tile = state.indexOf(col, row)
                                // The site must be unreserved and unowned, and free of track,
                                // stations, depots, docks, airports and bridges.
                                if (!Helpers.isReserved(state, tile) && state.trackBits[tile].toInt() == 0 &&
                                    state.owners[tile].toInt() == -1 && !state.stationTileMap.containsKey(tile) &&
                                    !state.depotTileMap.containsKey(tile) && !state.dockTiles.contains(tile) &&
                                    !state.airportTileMap.containsKey(tile) && !state.reservedTiles.contains(tile) &&
                                    !state.bridgeEndMap.containsKey(tile) && !state.bridgeTileMap.containsKey(tile)
                                ) {
                                    if ((0 until 4).any { dir ->
                                            val nx = (if (dir == 0) -1 else if (dir == 1) 1 else 0) + col
                                            val ny = row + (if (dir == 2) -1 else if (dir == 3) 1 else 0)
                                            state.inBounds(nx, ny) && state.roads[state.indexOf(nx, ny)].toInt() != 0
                                        }
                                    ) {
                                        val distance = Geo.distance(col, row, centerX, centerY)
                                        if (distance < bestDistance) {
                                            bestDistance = distance
                                            bestTile = tile
                                        }
                                    }
                                }
                            }
                            if (col == lastCol) {
                                break
                            }
                            col++
                        }
                    }
                    if (row == lastRow) {
                        return bestTile
                    }
                    row++
                }
            }
            return -1
        }

        @JvmStatic
        fun checkNotNullX(context: CoroutineContext) {
            val job = context.get(JobBase.KEY) as Job?
            if (job != null && !job.isActive()) {
                throw job.cancellationException()
            }
        }

        /**
         * Returns up to four track pieces inside [area], best scored first.
         */
        @JvmStatic
        fun findPlacementCandidates(
            state: GameState,
            company: Company,
            area: Area,
            extended: Boolean,
            countPopulation: Boolean,
            allowDemolition: Boolean
        ): ArrayList<TrackPiece> {
            val minY = area.minY
            val townIndex = area.townIndex
            val scored = ArrayList<Pair<TrackPiece, Int>>()
            val demolishLimit: Int
            // Demolishing town buildings is only considered when it is allowed, population is
            // counted and the area has a town. The limit then comes from the company's standing
            // there, and 0 disables demolition.
            if (allowDemolition && countPopulation && townIndex >= 0) {
                demolishLimit = getDistanceToCell(state, company, townIndex)
            } else {
                demolishLimit = 0
            }
            val lengths: IntArray
            if (demolishLimit > 0) {
                // With demolition enabled, pieces of length 4 are tried after the length-5 ones.
                lengths = intArrayOf(5, 4)
            } else {
                lengths = intArrayOf(5)
            }
            val extendedStep = if (extended) 1 else 0
            for (length in lengths) {
                val targetY = area.targetY
                val targetX = area.targetX
                val maxX = area.maxX
                val minX = area.minX
                val maxY = area.maxY
                var row = minY
                if (minY <= maxY) {
                    while (true) {
                        if (minX <= maxX) {
                            var col = minX
                            while (true) {
                                var dir = 0
                                while (dir < 4) {
                                    val dirX = if (dir == 0) -1 else if (dir == 1) 1 else 0
                                    val dirY = if (dir == 2) -1 else if (dir == 3) 1 else 0
                                    val back = extendedStep + 1
                                    // The start sits one tile behind (col, row) along dir, or two
                                    // tiles when extended. Example: dir 1 at (10, 5) starts at (9,
                                    // 5), or at (8, 5) when extended.
                                    val startX = col - dirX * back
                                    val startY = row - dirY * back
                                    val piece = TrackPiece(startX, startY, dir, length, extendedStep)
                                    val lastStep = piece.lastStep()
                                    if (state.inBounds(startX, startY)) {
                                        if (state.inBounds(dirX * lastStep + startX, dirY * lastStep + startY)) {
                                            val reach = extendedStep + length
                                            val endX = dirX * reach + startX
                                            val endY = dirY * reach + startY
                                            // The point reached after extendedStep + length steps
                                            // must lie inside the area, not just on the map.
                                            if (endX <= maxX && minX <= endX && endY <= maxY && minY <= endY) {
                                                val height = state.heightAt(col, row)
                                                // Without extension the check begins at step 1, so
                                                // step 0 is not tested.
                                                var step = if (!extended) 1 else 0
                                                var reused = 0
                                                var valid = false
                                                if (step <= lastStep) {
                                                    reused = 0
                                                    while (true) {
                                                        val cell = piece.tileIndex(state, step)
                                                        val width = state.mapInfo.width
                                                        if (state.isLand(cell % width, cell / width)) {
                                                            // Every checked tile must be land at the height of
                                                            // (col, row). It must also be one of three things:
                                                            // empty; the last tile, holding a road without track
                                                            // that connects along the piece's axis; or a
                                                            // demolishable building of this town. reused only
                                                            // rises when the first two options fail, and once it
                                                            // passes demolishLimit the tile is rejected.
                                                            if (state.heightAt(cell % width, cell / width) == height &&
                                                                (
                                                                    isTileEmpty(state, cell) ||
                                                                        step == lastStep && state.roads[cell].toInt() != 0 &&
                                                                        state.trackBits[cell].toInt() == 0 &&
                                                                        Network.hasRoadConnection(
                                                                            cell,
                                                                            if (dir != 0 && dir != 1) 2 else 1,
                                                                            state
                                                                        ) ||
                                                                        demolishLimit != 0 &&
                                                                        isDemolishableBuilding(state, company, cell) &&
                                                                        state.buildingTowns[cell].toInt() == townIndex &&
                                                                        ++reused <= demolishLimit
                                                                    )
                                                            ) {
                                                                if (step != lastStep) {
                                                                    step++
                                                                    continue
                                                                }
                                                                valid = true
                                                                break
                                                            }
                                                        }
                                                        valid = false
                                                        break
                                                    }
                                                } else {
                                                    valid = true
                                                    reused = 0
                                                }
                                                if (valid && !Helpers.isBlocked(state, company, col, row)) {
                                                    val endCell = piece.tileIndex(state, piece.lastStep())
                                                    // The two products sum to the dot product of the
                                                    // direction with the vector to the target. A
                                                    // negative value means the piece points away.
                                                    // Example: a target 5 tiles east with dir 0 gives
                                                    // -5, so 12 is added.
                                                    val alongX = (targetX - col) * dirX
                                                    // pieces pointing away from the target get a penalty
                                                    val awayPenalty = if ((targetY - row) * dirY + alongX < 0) 12 else 0
                                                    val populationBonus =
                                                        if (countPopulation) nearbyPopulation(state, piece) / 10 else 0
                                                    val width = state.mapInfo.width
                                                    // The score adds 4 per building to demolish and the
                                                    // distance from the piece's end to the target. It
                                                    // subtracts a tenth of the nearby population when
                                                    // that is counted.
                                                    val score: Int = reused * 4 + (
                                                        Geo.distance(endCell % width, endCell / width, targetX, targetY) +
                                                            awayPenalty - populationBonus
                                                        )
                                                    scored.add(Pair(piece, score))
                                                }
                                            }
                                        }
                                    }
                                    dir++
                                }
                                if (col == maxX) {
                                    break
                                }
                                col++
                            }
                        }
                        if (row == maxY) {
                            break
                        }
                        row++
                    }
                }
            }
            val baseKey = SortKey(23.toByte())
            val firstOrder = ThenComparator(baseKey, 6.toByte())
            val secondOrder = ThenComparator(firstOrder, 7.toByte())
            val thirdOrder = ThenComparator(secondOrder, 8.toByte())
            // Only the first four pieces of the sorted list are returned, so this comparator chain
            // decides which candidates survive.
            scored.sortWith(ThenComparator(thirdOrder, 9.toByte()))
            val best = scored.take(4)
            val result = ArrayList<TrackPiece>(best.size)
            for (pair in best) {
                result.add(pair.first)
            }
            return result
        }

        @JvmStatic
        fun findClosestNode(
            nodes: ObjectVector,
            focusedRect: FloatRect,
            direction: Int
        ): FocusTarget? {
            var bestCandidate: FocusTarget? = null
            // The starting best rect is the focused rect moved by its own size plus one in the
            // opposite direction. It never lies in direction itself, so the first eligible
            // candidate in direction replaces it.
            var bestRect = when (direction) {
                3 -> focusedRect.translate(focusedRect.right - focusedRect.left + 1.0f, 0.0f)
                4 -> focusedRect.translate(-(focusedRect.right - focusedRect.left + 1.0f), 0.0f)
                5 -> focusedRect.translate(0.0f, focusedRect.bottom - focusedRect.top + 1.0f)
                6 -> focusedRect.translate(0.0f, -(focusedRect.bottom - focusedRect.top + 1.0f))
                else -> {
                    Errors.illegalState("This function should only be used for 2-D focus search")
                    return null
                }
            }

            val content = nodes.content
            val size = nodes.size

            for (index in 0 until size) {
                val candidate = content[index] as FocusTarget

                if (FocusQueries.isEligibleForFocusSearch(candidate)) {
                    val otherRect = FocusQueries.focusRect(candidate)

                    if (isBetterCandidate(otherRect, bestRect, focusedRect, direction)) {
                        bestCandidate = candidate
                        bestRect = otherRect
                    }
                }
            }

            return bestCandidate
        }

        @JvmStatic
        fun searchFocusNearest(
            target: FocusTarget,
            direction: Int,
            callback: OneArgBlock
        ): Boolean {
            val nodes = ObjectVector(arrayOfNulls<FocusTarget>(16))
            collectFocusableNodes(target, nodes)

            val size = nodes.size
            // With no collected nodes nothing is visited and false is returned. A single node is
            // visited without any geometry.
            if (size <= 1) {
                val node = (if (size == 0) null else nodes.content[0]) as FocusTarget?
                if (node != null) {
                    return callback.invoke(node) as Boolean
                }
            } else {
                var searchDirection = direction
                // Direction 7 is searched as direction 4.
                if (searchDirection == 7) {
                    searchDirection = 4
                }

                val startRect: FloatRect
                // Right and down searches start from a zero-size rect at the target's top-left
                // corner. Left and up searches start from its bottom-right corner, so the search
                // sweeps in from the opposite edge.
                if (searchDirection == 4 || searchDirection == 6) {
                    val bounds = FocusQueries.focusRect(target)
                    startRect = FloatRect(bounds.left, bounds.top, bounds.left, bounds.top)
                } else {
                    if (searchDirection != 3 && searchDirection != 5) {
                        Errors.illegalState("This function should only be used for 2-D focus search")
                        return false
                    }
                    val bounds = FocusQueries.focusRect(target)
                    startRect = FloatRect(bounds.right, bounds.bottom, bounds.right, bounds.bottom)
                }
                val node = findClosestNode(nodes, startRect, searchDirection)
                if (node != null) {
                    return callback.invoke(node) as Boolean
                }
            }
            return false
        }

        @JvmStatic
        fun toRectF(rect: FloatRect): RectF {
            return RectF(rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}
