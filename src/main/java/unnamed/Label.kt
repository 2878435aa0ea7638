package unnamed

/**
 * A long the board reads and is redrawn by: the board screen keeps in it when the worker last
 * published (LabelSync), so a composition or draw that reads it runs again at each publication.
 */
open class Label(initial: Long) {
    private val state: ParcelableMutableState = StateFactory.mutableStateOf(java.lang.Long.valueOf(initial))

    fun getLong(): Long = (state.getValue() as Long)

    fun setLong(value: Long) {
        if (getLong() != value) {
            state.setValue(java.lang.Long.valueOf(value))
        }
    }
}
