/*
 * Lists, reads, names and autosaves world saves. User saves live in app storage and scenario
 * entries in the scenario packs; both are .ichscn files that loadSave turns into Scope2 list
 * entries by parsing only their header. readSaveBytes later fetches a chosen entry's full bytes
 * using the same naming as listSaves. autosave keeps lastSavedHash under the shared lock so an
 * unchanged world is not written again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SaveManager {
    public static final SaveManager INSTANCE = new SaveManager();
    /**
     * Hash of the world at the last autosave write, starting at 0; compared under the lock to skip
     * writes when nothing changed.
     */
    public static long lastSavedHash = 0;
    public static boolean autosaveEnabled;
    public static final MultiStore lock = new MultiStore((byte) 27);

    /**
     * Writes only when autosave is enabled, the world is in editor mode and its hash differs from
     * the last written one; the check and update run between lock2 and unlock2, and the finally
     * releases the lock even when saving throws.
     */
    public static void autosave(WorldMap worldMap) {
        // Throws NullPointerException for a null world before the lock is taken.
        worldMap.getClass();
        MultiStore reentrantLock = lock;
        reentrantLock.lock2();
        try {
            if (autosaveEnabled && worldMap.editorMode) {
                long computeChecksum = worldMap.computeHash();
                if (computeChecksum != lastSavedHash) {
                    Registry.getStorage().writeFileBytes("editor-autosave.edit", SaveCodec.saveGame(worldMap, 2));
                    // Updated only after the write returns, so a throwing write leaves the old
                    // hash and the next call tries again.
                    lastSavedHash = computeChecksum;
                }
            }
        } finally {
            reentrantLock.unlock2();
        }
    }

    /**
     * Reads only the magic bytes, the version and the optional header fields, not the world
     * itself.
     */
    public static Scope2 loadSave(String name, byte[] bytes, boolean userSave) {
        int i = 0;
        String description = null;
        SaveHeader header;
        // An unreadable or unsupported header falls back to the file name and empty details.
        if (bytes != null) {
            try {
                int length = bytes.length;
                ByteReader reader = new ByteReader(bytes, length, null);
                for (byte b : SaveCodec.magic) {
                    // Each magic byte is masked with 0xff before comparing, so a byte of -1 is
                    // compared as 255.
                    if (reader.readByte() != (b & 0xff)) {
                        throw new SaveFormatException("not an Interchange save", 0);
                    }
                }
                int version = (int) reader.readLong();
                // Only versions 30 to 79 with the flag set carry title, description and count;
                // other versions get no header.
                if (version >= 30 && version <= 79 && reader.readBoolean()) {
                    String readTitle = o92.G1(reader.readString(), 60);
                    String readDescription = o92.G1(reader.readString(), 4000);
                    int readCount = (int) reader.readLong();
                    header = new SaveHeader(0, 0);
                    header.title = readTitle;
                    header.description = readDescription;
                    header.count = readCount;
                } else {
                    header = null;
                }
            } catch (Exception e) {
                // Any exception, including the magic mismatch thrown above, leaves the header null
                // instead of reaching the caller.
                header = null;
            }
        } else {
            header = null;
        }
        String title;
        if (header != null) {
            title = (String) header.title;
        } else {
            title = null;
        }
        if (title == null) {
            title = "";
        }
        // The display name is the title unless o92.s1 holds for it, in which case the file name is
        // used.
        String displayName = o92.s1(title) ? name : title;
        if (header != null) {
            description = (String) header.description;
        }
        String descriptionText = description == null ? "" : description;
        // Without a header the count is 0.
        int count = header != null ? header.count : i;
        return new Scope2(name, displayName, descriptionText, count, userSave);
    }

    /**
     * Keeps only letters, digits, spaces, hyphens and underscores, then passes the result through
     * o92.H1 and o92.G1 with 60; for "My/Save!" the filter step yields "MySave". A null argument
     * throws NullPointerException at getClass.
     */
    public static String sanitizeName(String str) {
        str.getClass();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = str.length();
        while (i < length) {
            char charAt = str.charAt(i);
            i++;
            char c = charAt;
            if (Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '_') {
                sb.append(c);
            }
        }
        return o92.G1(o92.H1(sb.toString()).toString(), 60);
    }

    /**
     * User saves are the storage names v92.b1 matches against .ichscn, loaded with userSave true;
     * pack entries are read under scenarios/ and loaded with userSave false.
     */
    public static ArrayList listSaves() {
        ArrayList listFilesWithPrefix = Registry.getStorage().listFilesWithPrefix("");
        ArrayList arrayList = new ArrayList();
        Iterator it = listFilesWithPrefix.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (v92.b1(str, ".ichscn", false)) {
                arrayList.add(str);
            }
        }
        ArrayList collection = new ArrayList(xr.h0(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            String fileName = (String) it2.next();
            collection.add(loadSave(o92.x1(fileName, ".ichscn"), Registry.getStorage().readBytes(fileName), true));
        }
        Iterable packs = Registry.scenarioPacks.listPacks();
        ArrayList packFiles = new ArrayList();
        for (Object pack : packs) {
            if (v92.b1((String) pack, ".ichscn", false)) {
                packFiles.add(pack);
            }
        }
        ArrayList collection2 = new ArrayList(xr.h0(packFiles, 10));
        Iterator it3 = packFiles.iterator();
        while (it3.hasNext()) {
            String packName = (String) it3.next();
            collection2.add(loadSave(o92.x1(packName, ".ichscn"), Registry.scenarioPacks.readBytes("scenarios/".concat(packName)), false));
        }
        
        // The pack list is passed to wr.K0 with SortComparator 5 and combined with the user list
        // by wr.G0.
        return wr.G0(collection, wr.K0(collection2, new SortComparator((byte) 5)));
    }

    /**
     * The Load list's line for a save of an untitled (generated) world: its date and the first
     * player's money, in the device's language; blank where the app's strings aren't there (a world
     * saved outside the app).
     */
    public static String summary(WorldMap world) {
        if (ResourceFileReader.assets() == null) {
            return "";
        }
        String date = DurationFormatKt.formatDuration(world.getPhase(), world.config.startYear, null);
        // The first slot whose company is present, not vacant and owned supplies the money; if
        // none qualifies, only the date is returned.
        for (int slot = 0; slot < world.companies.size(); slot++) {
            StreamState company = (StreamState) world.companies.get(slot);
            if (company != null && !company.vacant && CollectionToArray.isOwned(world, slot)) {
                return date + " \u00b7 " + SettingsComponentsKt.formatDuration(company.baseTime, null);
            }
        }
        return date;
    }

    /**
     * Rebuilds the path from the base name the same way listSaves read it: app storage for user
     * saves, scenarios/ in the packs otherwise.
     */
    public static byte[] readSaveBytes(Scope2 scope) {
        String baseName = scope.baseName;
        if (scope.userSave) {
            return Registry.getStorage().readBytes(baseName.concat(".ichscn"));
        }
        return Registry.scenarioPacks.readBytes("scenarios/" + baseName + ".ichscn");
    }
}
