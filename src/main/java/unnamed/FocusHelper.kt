/*
 * Gathers static helpers for text layout and for a tile-based rail world, on an abstract class
 * whose four lifecycle members subclasses implement. The text helpers turn overflow mode numbers
 * into names, check line-count bounds and forward plural-string lookups to PluralStrings. The
 * world helpers read a GameState: signalKey packs a cell and one track bit into the integer key
 * that signalAt, isSignalCompatible and the key aliases use on state.signals, and directionBetween
 * turns two neighbouring cell indices into a direction code. The station helpers find the station
 * covering a cell and pick an unused name for a new station from the nearest town.
 */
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
 * The class holds no state, and every helper in the companion is static, so none of them needs an
 * instance or any call order.
 */
abstract class FocusHelper {

    abstract fun release()

    abstract fun setActive(active: Boolean)

    abstract fun setPaused(paused: Boolean)

    abstract fun refresh()

    companion object {
        const val DEFAULT_ICON_SIZE = 24f

        @JvmStatic
        fun overflowModeName(mode: Int): String {
            // Modes 1 to 5 map to names in a fixed, non-sequential pairing; every other value,
            // including 0 and negatives, gives "Invalid".
            if (mode == 1) {
                return "Clip"
            }
            if (mode == 2) {
                return "Ellipsis"
            }
            if (mode == 5) {
                return "MiddleEllipsis"
            }
            if (mode == 3) {
                return "Visible"
            }
            if (mode == 4) {
                return "StartEllipsis"
            }
            return "Invalid"
        }

        // The price of town action type this year, in whole 100s; the world (History) keeps the
        // town actions and their prices.
        @JvmStatic
        fun computeTimeLimit(state: GameState, action: Int): Long {
            return History.actionCost(state as WorldMap, action)
        }

        // Whether the company in companyId may take town action type in town now.
        @JvmStatic
        fun canApplyEffect(companyId: Int, action: Int, town: Town, state: GameState): Boolean {
            return History.canPerform(state as WorldMap, companyId, action, town)
        }

        // The plural string of quantity, filled from formatArgs, under the names some screens
        // call it by.
        @JvmStatic
        fun pluralStringResource(resource: PluralResource, quantity: Int, formatArgs: Array<Any?>, composer: Composer, changed: Int): String {
            return PluralStrings.pluralStringResource(resource, quantity, formatArgs, composer, changed)
        }

        // Same delegation as pluralStringResource, under a second name.
        @JvmStatic
        fun formatString(resource: PluralResource, quantity: Int, formatArgs: Array<Any?>, composer: Composer, changed: Int): String {
            return PluralStrings.pluralStringResource(resource, quantity, formatArgs, composer, changed)
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        @JvmStatic
        fun checkLineRange(minLines: Int, maxLines: Int) {
            if (minLines <= 0 || maxLines <= 0) {
                // The positivity check runs before the ordering check, so minLines 0 with maxLines
                // 3 reports the "greater than zero" message.
                ArgumentChecks.fail("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            if (minLines <= maxLines) {
                return
            }
            ArgumentChecks.fail("minLines $minLines must be less than or equal to maxLines $maxLines")
        }

        @JvmStatic
        fun isJobActive(context: CoroutineContext): Boolean {
            val job = context.get(JobBase.KEY) as Job?
            if (job != null) {
                return job.isActive
            }
            // A context without a Job counts as active.
            return true
        }

        @JvmStatic
        fun isSignalCompatible(tile: Int, bit: Int, side: Int, state: GameState): Boolean {
            val signal = signalAt(tile, bit, state)
            // signalAt gives -1 when nothing is stored, and that case passes.
            if (signal >= 0) {
                val type = signal shr 2
                // The high bits give the type and the low two bits give a side. Only types 1 and 3
                // must match the side, so signal 13 (type 3, side 1) fails for side 0 and passes
                // for side 1, while signal 9 (type 2) passes for any side.
                if ((if (type != 1 && type != 3) 0 else 1) != 0 && (signal and 3) != side) {
                    return false
                }
            }
            return true
        }

        /**
         * Packs a tile and a track bit into a signal key; a non-zero side gives the negative key.
         */
        @JvmStatic
        fun signalKey(tile: Int, bit: Int, side: Int): Int {
            // Each cell owns eight slots. The power-of-two bit picks slots 0 to 4, and any other
            // bit value shares slot 5, so tile 10 with bit 4 gives 82.
            val base = tile * 8
            val offset = when (bit) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                else -> 5
            }
            if (side == 0) {
                return base + offset
            }
            // The minus-one shift keeps the two sides apart even at tile 0, bit 1, where 0 becomes
            // -1; tile 10, bit 4 becomes -83.
            return -(base + offset) - 1
        }

        // The same cell-and-track-bit key under the names the signal, depot and block maps are
        // read by (GameLoop splits such a key back as cell = key / 8, slot = key % 8).
        @JvmStatic
        fun encodeDirectionKey(tile: Int, bit: Int, side: Int): Int {
            return signalKey(tile, bit, side)
        }

        @JvmStatic
        fun packKey(tile: Int, bit: Int, side: Int): Int {
            return signalKey(tile, bit, side)
        }

        // The station whose cells include tile, or null: the world's stationIndex names its slot
        // in stations, and the world makes every station as a Piece.
        @JvmStatic
        fun getItemAt(state: GameState, tile: Int): Piece? {
            // A cell missing from stationIndex gives null. A GameState that is not a WorldMap
            // makes the cast throw ClassCastException.
            val index = (state as WorldMap).stationIndex[tile] as Int?
            if (index != null) {
                return state.stations[index] as Piece?
            }
            return null
        }

        @JvmStatic
        fun pieceAt(state: GameState, tile: Int): Piece? {
            return getItemAt(state, tile)
        }

        // The cells a station covers, as a list of its own.
        @JvmStatic
        fun cellsOf(station: Station): ArrayList<Any?> {
            // The list is new, but its elements are the station's own.
            return ArrayList<Any?>(station.cells)
        }

        @JvmStatic
        fun directionBetween(from: Int, to: Int, state: GameState): Int? {
            val width = state.config.width
            // Cells are indexed row by row, so x is index mod width and y is index div width.
            val deltaX = to % width - from % width
            val deltaY = to / width - from / width
            // Only the four orthogonal neighbours yield a code: +x gives 1, -x gives 0, +y gives 3
            // and -y gives 2. With width 10, 12 to 13 gives 1, and 19 to 20 gives null because its
            // x step is -9.
            if (deltaX == 1 && deltaY == 0) {
                return 1
            }
            if (deltaX == -1 && deltaY == 0) {
                return 0
            }
            if (deltaX == 0 && deltaY == 1) {
                return 3
            }
            if (deltaX == 0 && deltaY == -1) {
                return 2
            }
            return null
        }

        // directionBetween under the name the AI's junction search calls it by.
        @JvmStatic
        fun directionOf(from: Int, to: Int, state: GameState): Int? {
            return directionBetween(from, to, state)
        }

        @JvmStatic
        fun appendToBucket(bucket: Any?, element: Any?): Any? {
            // A bucket is null, a lone element or an ArrayList. Callers must store the returned
            // value, because the first two cases return a different object than they received.
            if (bucket == null) {
                return element
            }
            if (bucket is ArrayList<*>) {
                (bucket as ArrayList<Any?>).add(element)
                return bucket
            }
            val list = ArrayList<Any?>(4)
            list.add(bucket)
            list.add(element)
            return list
        }

        @JvmStatic
        fun indicatorPosition(offset: Float, spacing: Float, extra: Float, index: Int, count: Int): Int {
            // Asking for the position one past the last item gives -1.
            if (index == count) {
                return -1
            }
            // The result is offset + spacing × max(index − 2, 0) + extra × min(index − 1, 1). For
            // offset 10, spacing 20, extra 5 and index 3 this is 10 + 20 + 5 = 35. Index 0 gives
            // offset − extra.
            val fullSteps = index - 2
            val partialSteps = index - 1
            return (extra * (if (partialSteps <= 1) partialSteps else 1) +
                (spacing * (if (fullSteps < 0) 0 else fullSteps) + offset)).roundToInt()
        }

        @JvmStatic
        fun signalAt(tile: Int, bit: Int, state: GameState): Int {
            // Only the side-0 key is read, so stored signals are found by cell and bit alone.
            val signal = state.signals[signalKey(tile, bit, 0)] as Int?
            if (signal != null) {
                return signal
            }
            return -1
        }

        @JvmStatic
        fun uniqueStationName(x: Int, y: Int, state: GameState): String {
            // The nearest town is measured by the larger of the x and y gaps, so (53, 49) is 3
            // away from a town at (50, 50).
            val town = state.towns.minByOrNull { entry ->
                val candidate = entry as Town
                Math.max(Math.abs(candidate.x - x), Math.abs(candidate.y - y))
            } as Town?
            if (town != null) {
                val townY = town.y
                val townX = town.x
                val name = town.name
                // A town more than 20 cells away on either axis yields no name at all.
                if (Math.max(Math.abs(townX - x), Math.abs(townY - y)) <= 20) {
                    val usedNames = state.stations.mapNotNull { entry -> (entry as Station?)?.name }.toSet()
                    if (!usedNames.contains(name)) {
                        return name
                    }
                    val offsetX = x - townX
                    val offsetY = y - townY
                    // The suffix facing the site from the town is tried first, with horizontal
                    // winning ties, and then all five in order. For a site at (53, 49) and a town
                    // at (50, 50), East comes first, giving order 1, 0, 2, 3, 4.
                    val order = listOf(
                        if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                            if (offsetX > 0) 1 else 3
                        } else {
                            if (offsetY > 0) 2 else 0
                        },
                        0,
                        1,
                        2,
                        3,
                        4
                    ).distinct()
                    val suffixes = listOf(" North", " East", " South", " West", " Central")
                    val frenchSuffixes = listOf("-Nord", "-Est", "-Sud", "-Ouest", "-Centre")
                    for (index in order) {
                        // The town's french flag picks which of the two suffix lists is used.
                        val candidate = name + (if (town.french) frenchSuffixes else suffixes)[index]
                        if (!usedNames.contains(candidate)) {
                            return candidate
                        }
                    }
                }
            }
            // An empty string means there is no town in range, or the bare name and all five
            // suffixed names are taken.
            return ""
        }

        @JvmStatic
        fun toAndroidRect(rect: IntRect): Rect {
            return Rect(rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}
