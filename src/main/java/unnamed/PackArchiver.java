package unnamed;

/**
 * The files of a pack as the host sends them to a player who lacks it: packs are kept as their own
 * zip files (pack_<id>.ichpack when installed, netpack_... when fetched from a host), so the stored
 * bytes are the archive.
 */
public final class PackArchiver {
    public static final PackArchiver INSTANCE = new PackArchiver();

    private PackArchiver() {
    }

    /**
     * The zip of the pack the ref names, or null when this game has no such pack (the base pack
     * comes with every game and is never sent).
     */
    public static byte[] zip(PackRef ref) {
        if (ref.id.equals("base") || PackManager.find(ref) == null) {
            return null;
        }
        // find matched an installed pack or the net pack file for this ref; read whichever holds it.
        byte[] installed = Registry.storage().readBytes("pack_" + ref.id + ".ichpack");
        if (installed != null) {
            try {
                if (PackLoader.loadZip(installed).ref().equals(ref)) {
                    return installed;
                }
            } catch (PackException e) {
                // A damaged installed copy: the net pack file may still hold the right version.
            }
        }
        String netFile = PackManager.netPackFileName(ref);
        return netFile == null ? null : Registry.storage().readBytes(netFile);
    }
}
