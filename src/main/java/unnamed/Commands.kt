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

data class Command3(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command4(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command5(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command6(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int, @JvmField val seventh: Int, @JvmField val eighth: Int, @JvmField val ninth: Boolean) : Action {
    override fun getCompany(): Int = first
}

data class Command7(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command8(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command9(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

typealias Command10 = Road

val Road.first: Int get() = company
val Road.second: Int get() = sx
val Road.third: Int get() = sy
val Road.fourth: Int get() = ex
val Road.fifth: Int get() = ey
val Road.sixth: Int get() = surface
val Road.seventh: Boolean get() = remove
val Road.eighth: Boolean get() = tram

data class Command11(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command12(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command13(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command14(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command15(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: IntArray) : Action {
    override fun getCompany(): Int = first
}

data class Command16(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command17(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Boolean) : Action {
    override fun getCompany(): Int = first
}

data class Command18(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command19(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command20(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command21(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command22(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command23(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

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

data class Command26(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Boolean) : Action {
    override fun getCompany(): Int = first
}

data class Command27(@JvmField val first: Int, @JvmField val second: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command28(@JvmField val first: Int, @JvmField val second: Boolean, @JvmField val third: Int, @JvmField val fourth: Long) : Action {
    override fun getCompany(): Int = first
}

data class Command29(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int, @JvmField val seventh: Boolean) : Action {
    override fun getCompany(): Int = first
}

data class Command30(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command31(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command32(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int, @JvmField val fifth: Int, @JvmField val sixth: Int) : Action {
    override fun getCompany(): Int = first
}

// The first commit's Loan record (company, borrow) has this shape; the world calls the loan step
// BidAction, and the rivals borrow and repay with it one step at a time.
typealias Command33 = BidAction

val BidAction.first: Int get() = company
val BidAction.second: Boolean get() = borrow

data class Command34(@JvmField val first: Int, @JvmField val second: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command35(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) : Action {
    override fun getCompany(): Int = first
}

// Buying a company outright: the last of the four company commands (33..36) the editor never
// runs, as ExchangeAction is in the world.
typealias Command36 = ExchangeAction

val ExchangeAction.first: Int get() = company
val ExchangeAction.second: Int get() = target

data class Command37(@JvmField val second: String, @JvmField val first: Int) : Action {
    override fun getCompany(): Int = first
}

data class Command38(@JvmField val second: String, @JvmField val first: Int) : Action {
    override fun getCompany(): Int = first
}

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

data class Command47(@JvmField val first: Int, @JvmField val second: String, @JvmField val third: String, @JvmField val fourth: Long, @JvmField val fifth: Long, @JvmField val sixth: Int, @JvmField val seventh: Int, @JvmField val eighth: String) : Action {
    override fun getCompany(): Int = first
}

data class Command48(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: IntArray) : Action {
    override fun getCompany(): Int = first
}
