package unnamed

// The worker loop names the lockstep messages as another version of the program did.

/** An action the host scheduled for a frame. */
typealias InputMessage = FrameMarker

/** A frame the host ran: its steps (input), the frame it started at and the world's checksum, 0 when none. */
typealias FrameMessage = FrameSnapshot

val FrameSnapshot.input: Int
    get() = ticks

/** A list kept as a queue: the element goes in at its end. */
fun <T> MutableList<T>.addLast(element: T) {
    add(element)
}
