package unnamed

// The world's actions in their wire form: CommandCodec writes each under its tag and reads it
// back field by field. Each acts for the company slot in its first field. Where readCommand
// hands a text over before the ints it read first, the constructor keeps that order.
// The commands whose fields line up with one of the world's own actions are that action (the
// editor actions follow one another here as in the world's apply; Road alone has two flags, the
// older tag 19 reading it without the tram flag); the extension properties give its fields the
// wire names, in the order of its constructor.

typealias Command1 = ElevateAction

val ElevateAction.first: Int get() = company
val ElevateAction.second: Int get() = x
val ElevateAction.third: Int get() = y
val ElevateAction.fourth: Boolean get() = raise

data class Command2(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int, @JvmField val seventh: Boolean) : Action {
    override fun getCompany(): Int = first
}

// Levelling an area, the terrain command after raising/lowering one corner (tag 3 after tag 1).
typealias Command3 = LevelAction

val LevelAction.first: Int get() = company
val LevelAction.second: Int get() = x1
val LevelAction.third: Int get() = y1
val LevelAction.fourth: Int get() = x2
val LevelAction.fifth: Int get() = y2
val LevelAction.sixth: Int get() = level

data class Command4(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int) : Action {
    override fun getCompany(): Int = first
}

// One signal: the rivals place it by these six fields. The older tag 5 has no variant, read as
// 0, the variant the world falls back to.
typealias Command5 = SignalAction

val SignalAction.first: Int get() = company
val SignalAction.second: Int get() = x
val SignalAction.third: Int get() = y
val SignalAction.fourth: Int get() = direction
val SignalAction.fifth: Int get() = kind
val SignalAction.sixth: Int get() = variant

// Building or removing track: the only command of nine fields. The wire puts the remove flag
// last, after the options and the track kind (the rivals' track calls pass it last too), so the
// reader builds it through this function, in wire order.
typealias Command6 = TrackAction

fun Command6(company: Int, startX: Int, startY: Int, endX: Int, endY: Int, shape: Int, options: Int, trackKind: Int, remove: Boolean): TrackAction =
    TrackAction(company, startX, startY, endX, endY, shape, remove, options, trackKind)

val TrackAction.first: Int get() = company
val TrackAction.second: Int get() = startX
val TrackAction.third: Int get() = startY
val TrackAction.fourth: Int get() = endX
val TrackAction.fifth: Int get() = endY
val TrackAction.sixth: Int get() = shape
val TrackAction.seventh: Int get() = options
val TrackAction.eighth: Int get() = trackKind
val TrackAction.ninth: Boolean get() = remove

// Clearing one cell: like the bridge commands (tags 13 to 15) it sits between the track and the
// road commands here, where the world keeps its building actions.
typealias Command7 = ClearOperation

val ClearOperation.first: Int get() = company
val ClearOperation.second: Int get() = x
val ClearOperation.third: Int get() = y

typealias Command8 = AutoTrackAction

val AutoTrackAction.first: Int get() = company
val AutoTrackAction.second: Int get() = startX
val AutoTrackAction.third: Int get() = startY
val AutoTrackAction.fourth: Int get() = endX
val AutoTrackAction.fifth: Int get() = endY
val AutoTrackAction.sixth: Int get() = trackKind

typealias Command9 = BridgeRemoveAction

val BridgeRemoveAction.first: Int get() = company
val BridgeRemoveAction.second: Int get() = x
val BridgeRemoveAction.third: Int get() = y

typealias Command10 = Road

val Road.first: Int get() = company
val Road.second: Int get() = sx
val Road.third: Int get() = sy
val Road.fourth: Int get() = ex
val Road.fifth: Int get() = ey
val Road.sixth: Int get() = surface
val Road.seventh: Boolean get() = remove
val Road.eighth: Boolean get() = tram

// The road commands (tags 19 to 25) that name one cell: the one-way sign, then the stop.
typealias Command11 = RoadOneWay

val RoadOneWay.first: Int get() = company
val RoadOneWay.second: Int get() = x
val RoadOneWay.third: Int get() = y

typealias Command12 = RoadStopId

val RoadStopId.first: Int get() = company
val RoadStopId.second: Int get() = x
val RoadStopId.third: Int get() = y

typealias Command13 = RoadDepotAction

val RoadDepotAction.first: Int get() = company
val RoadDepotAction.second: Int get() = x
val RoadDepotAction.third: Int get() = y
val RoadDepotAction.fourth: Int get() = direction

data class Command14(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command15(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: IntArray) : Action {
    override fun getCompany(): Int = first
}

// The ship commands: a shipyard (tag 26), then the ships bought there (tag 27).
typealias Command16 = ShipyardPosition

val ShipyardPosition.first: Int get() = company
val ShipyardPosition.second: Int get() = x
val ShipyardPosition.third: Int get() = y

typealias Command17 = ShipPurchaseAction

val ShipPurchaseAction.first: Int get() = company
val ShipPurchaseAction.second: Int get() = depot
val ShipPurchaseAction.third: Int get() = model
val ShipPurchaseAction.fourth: Int get() = cargo
val ShipPurchaseAction.fifth: Int get() = count
val ShipPurchaseAction.sixth: Boolean get() = autoRoute

typealias Command18 = FleetSellAction

val FleetSellAction.first: Int get() = company
val FleetSellAction.second: Int get() = kind
val FleetSellAction.third: Int get() = vehicle

typealias Command19 = HistoryAction

val HistoryAction.first: Int get() = company
val HistoryAction.second: Int get() = townIndex
val HistoryAction.third: Int get() = actionType

data class Command20(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command21(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

// Building and removing an airport, next to each other as in the world's apply.
typealias Command22 = Airport

val Airport.first: Int get() = company
val Airport.second: Int get() = x
val Airport.third: Int get() = y
val Airport.fourth: Int get() = kind
val Airport.fifth: Int get() = axis

typealias Command23 = AirportRemoveAction

val AirportRemoveAction.first: Int get() = company
val AirportRemoveAction.second: Int get() = x
val AirportRemoveAction.third: Int get() = y

data class Command24(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int) : Action {
    override fun getCompany(): Int = first
}

// A vehicle order: the rivals send it for ships (second false) and aircraft (second true).
typealias Command25 = OrderAction

val OrderAction.first: Int get() = company
val OrderAction.second: Boolean get() = shared
val OrderAction.third: Int get() = unitId
val OrderAction.fourth: Int get() = action
val OrderAction.fifth: IntArray get() = args

typealias Command26 = BridgeUpgradeAction

val BridgeUpgradeAction.first: Int get() = company
val BridgeUpgradeAction.second: Int get() = x
val BridgeUpgradeAction.third: Int get() = y
val BridgeUpgradeAction.fourth: Boolean get() = reinforced

data class Command27(@JvmField val first: Int, @JvmField val second: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command28(@JvmField val first: Int, @JvmField val second: Boolean, @JvmField val third: Int, @JvmField val fourth: Long) : Action {
    override fun getCompany(): Int = first
}

data class Command29(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int, @JvmField val seventh: Boolean) : Action {
    override fun getCompany(): Int = first
}

// The early rail commands: a station (tag 6); the depot on a track kind came later (tag 36).
typealias Command30 = StationAction

val StationAction.first: Int get() = company
val StationAction.second: Int get() = x
val StationAction.third: Int get() = y

typealias Command31 = DepotAction

val DepotAction.first: Int get() = company
val DepotAction.second: Int get() = x
val DepotAction.third: Int get() = y
val DepotAction.fourth: Int get() = direction
val DepotAction.fifth: Int get() = trackKind

data class Command32(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int) : Action {
    override fun getCompany(): Int = first
}

// The first commit's Loan record (company, borrow) has this shape; the world calls the loan step
// BidAction, and the rivals borrow and repay with it one step at a time.
typealias Command33 = BidAction

val BidAction.first: Int get() = company
val BidAction.second: Boolean get() = borrow

// Taking over a company follows the loan step (tag 11 after 10), as in the world's apply.
typealias Command34 = TakeoverAction

val TakeoverAction.first: Int get() = company
val TakeoverAction.second: Int get() = target

// Equipping an airport: a command of the airport days (tag 37, after the airports' 32 and 33).
typealias Command35 = UpgradeCommand

val UpgradeCommand.first: Int get() = company
val UpgradeCommand.second: Int get() = runwayId
val UpgradeCommand.third: Int get() = upgrade

// Buying a company outright: the last of the four company commands (33..36) the editor never
// runs, as ExchangeAction is in the world.
typealias Command36 = ExchangeAction

val ExchangeAction.first: Int get() = company
val ExchangeAction.second: Int get() = target

typealias Command37 = RenameCompany

val RenameCompany.first: Int get() = company
val RenameCompany.second: String get() = name

// A player taking a company slot (the host sends it to everyone when a joining player gets one).
typealias Command38 = JoinAction

val JoinAction.first: Int get() = slot
val JoinAction.second: String get() = name

typealias Command39 = LogoAction

val LogoAction.first: Int get() = company
val LogoAction.second: ByteArray get() = logo

typealias Command40 = EditorTerrainAction

val EditorTerrainAction.first: Int get() = company
val EditorTerrainAction.second: Int get() = x1
val EditorTerrainAction.third: Int get() = y1
val EditorTerrainAction.fourth: Int get() = x2
val EditorTerrainAction.fifth: Int get() = y2
val EditorTerrainAction.sixth: Int get() = mode
val EditorTerrainAction.seventh: Int get() = level

typealias Command41 = EditorTownAction

val EditorTownAction.first: Int get() = company
val EditorTownAction.second: Int get() = x
val EditorTownAction.third: Int get() = y
val EditorTownAction.fourth: String get() = name
val EditorTownAction.fifth: Int get() = size

typealias Command42 = GrowTown

val GrowTown.first: Int get() = company
val GrowTown.second: Int get() = town
val GrowTown.third: Int get() = size

data class Command43(@JvmField val first: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val second: String) : Action {
    override fun getCompany(): Int = first
}

typealias Command44 = RemoveIndustry

val RemoveIndustry.first: Int get() = company
val RemoveIndustry.second: Int get() = industry

typealias Command45 = EditorClearAction

val EditorClearAction.first: Int get() = company
val EditorClearAction.second: Int get() = x1
val EditorClearAction.third: Int get() = y1
val EditorClearAction.fourth: Int get() = x2
val EditorClearAction.fifth: Int get() = y2
val EditorClearAction.sixth: Boolean get() = removeObjects

typealias Command46 = EditorObjectivesAction

val EditorObjectivesAction.first: Int get() = company

@Suppress("UNCHECKED_CAST")
val EditorObjectivesAction.goals: List<Objective> get() = objectives as List<Objective>

typealias Command47 = SetScenario

val SetScenario.first: Int get() = company
val SetScenario.second: String get() = title
val SetScenario.third: String get() = intro
val SetScenario.fourth: Long get() = money
val SetScenario.fifth: Long get() = loan
val SetScenario.sixth: Int get() = win
val SetScenario.seventh: Int get() = startYear
val SetScenario.eighth: String get() = chapter

data class Command48(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: IntArray) : Action {
    override fun getCompany(): Int = first
}
