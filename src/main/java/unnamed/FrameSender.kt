package unnamed

// The worker loop's way to a world's bytes and back: a host sends its world (and saves it) in
// the save format.
object FrameSender {
    /** The world in save, its packs found by resolve; a pack it can't find fails the load. */
    @JvmStatic
    fun loadPack(save: ByteArray, resolve: (PackRef) -> Any?): WorldMap =
        SaveCodec.readSave(save, object : Command {
            override fun invoke(obj: Any?): Any? = resolve(obj as PackRef)
        })

    /** Finds the base pack alone, for a loop that was given no pack resolver. */
    @JvmStatic
    fun basePack(ref: PackRef): MenuEvent? {
        val base = PackLoader.getBasePack()
        return if (base.ref() == ref) base else null
    }

    @JvmStatic
    fun encode(world: WorldMap, flags: Int): ByteArray = SaveCodec.saveGame(world, flags)
}
