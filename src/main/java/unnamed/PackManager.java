/*
 * Keeps content packs as files in Registry.storage(): installed packs as "pack_<name>.ichpack" and
 * packs fetched for a session as "netpack_<name>_<version>_<hex>.ichpack". Each file is parsed
 * with PackLoader.loadZip, and the parsed pack is cached per file name together with the file's
 * last-modified time. For every sprite, buildSpriteSheets writes a ".rects" layout file and six
 * PNG size levels, named from a hash of the sprite's bytes. Installing, replacing or removing a
 * pack deletes the sprite files that no remaining pack still names. The three static maps are read
 * and written between lock.lock() and lock.unlock() calls in try/finally blocks.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class PackManager {
    /**
     * Guards packCache, spriteMaps and loadedPacks; every access to them in this class is
     * bracketed by lock() and a finally unlock().
     */
    public static final MultiStore lock = new MultiStore((byte) 27);
    /**
     * File name to Pair2(last-modified time, parsed pack); an entry counts only while the stored
     * time equals the file's current lastModified.
     */
    public static final HashMap packCache = new HashMap();
    /**
     * Parsed pack object to a map of sprite key to storage base name, filled lazily by
     * getSpriteName and dropped by evictCached.
     */
    public static final HashMap spriteMaps = new HashMap();
    /**
     * Pack name to the pack that resolveAll resolved for the current session; getSpriteName
     * consults it before the installed packs.
     */
    public static final HashMap loadedPacks = new HashMap();

    public static final PackManager INSTANCE = new PackManager();

    /**
     * Drops a file's cached parse and the sprite-name map of the pack it held, so the next lookup
     * re-reads the file and rebuilds the names.
     */
    public static void evictCached(String str) {
        MultiStore multiStore = lock;
        multiStore.lock();
        try {
            Pair2 cacheEntryRemove = (Pair2) packCache.remove(str);
            if (cacheEntryRemove != null) {
                spriteMaps.remove(cacheEntryRemove.second);
            }
        } finally {
            multiStore.unlock();
        }
    }

    /**
     * Both checks run before anything on disk changes: first the dependency check, then the image
     * check. Only if both pass is the old install removed, the new file written and its sprite
     * sheets built.
     */
    public static MenuEvent installPack(byte[] bytes) throws PackException {
        MenuEvent menuEventLoadZip = PackLoader.loadZip(bytes);
        String str = menuEventLoadZip.name;
        // The name is taken from the zip itself, so a pack named "base" is refused whatever the
        // caller intended.
        if (str.equals("base")) {
            throw new PackException(Launcher.singletonList("the base pack is already in the game"));
        }
        // Earlier installs under the same name are left out, so a reinstall is never checked
        // against its own previous version.
        ArrayList arrayListListInstalled = listInstalled();
        ArrayList arrayList = new ArrayList();
        for (Object menuEvent : arrayListListInstalled) {
            if (!((MenuEvent) menuEvent).name.equals(str)) {
                arrayList.add(menuEvent);
            }
        }
        List listSingletonList = Launcher.singletonList(PackLoader.getBasePack());
        Iterable iterable = menuEventLoadZip.requires;
        ArrayList arrayList2 = new ArrayList();
        // A required name that no other installed pack carries adds nothing to the list; the list
        // passed to PackSet.check is the base pack, the requirements found, and the new pack last.
        for (String required : (Iterable<String>) iterable) {
            Object match = null;
            for (Object next : arrayList) {
                if (((MenuEvent) next).name.equals(required)) {
                    match = next;
                    break;
                }
            }
            MenuEvent menuEvent2 = (MenuEvent) match;
            if (menuEvent2 != null) {
                arrayList2.add(menuEvent2);
            }
        }
        PackSet.check(ListUtils.plusElement(ListUtils.plus(listSingletonList, arrayList2), menuEventLoadZip));
        ArrayList arrayListValidatePack = validatePack(menuEventLoadZip);
        if (!arrayListValidatePack.isEmpty()) {
            throw new PackException(arrayListValidatePack);
        }
        // Removal must come before the write, because it deletes "pack_<name>.ichpack". Any sprite
        // shared with the old version is pruned here and rebuilt below, since buildSpriteSheets
        // skips only sprites whose .rects file exists.
        removePack(str);
        MultiStore storageStorage = Registry.storage();
        StringBuilder sb = new StringBuilder();
        sb.append("pack_");
        sb.append(str);
        sb.append(".ichpack");
        // For example, pack "roads" is stored as "pack_roads.ichpack", the form listInstalled
        // looks for.
        storageStorage.writeFileBytes(sb.toString(), bytes);
        buildSpriteSheets(menuEventLoadZip);
        return menuEventLoadZip;
    }

    /**
     * Deletes the files of every sprite of menuEvent whose storage name no pack in arrayList
     * produces. Names combine the pack name and a hash of the bytes, so a file survives only if a
     * listed pack of the same name holds identical image bytes.
     */
    public static void pruneSprites(MenuEvent menuEvent, ArrayList arrayList) {
        ArrayList keptNames = new ArrayList();
        for (Object obj : arrayList) {
            MenuEvent other = (MenuEvent) obj;
            Iterable otherSprites = (Iterable) other.sprites.values();
            ArrayList otherNames = new ArrayList(IterableUtils.collectionSizeOrDefault(otherSprites, 10));
            for (byte[] bArr : (Iterable<byte[]>) otherSprites) {
                otherNames.add(spriteName(other.name, bArr));
            }
            Sorts.addAllTo(keptNames, otherNames);
        }
        Set set = ListUtils.toSet(keptNames);
        Iterable ownSprites = (Iterable) menuEvent.sprites.values();
        ArrayList ownNames = new ArrayList(IterableUtils.collectionSizeOrDefault(ownSprites, 10));
        for (byte[] bArr : (Iterable<byte[]>) ownSprites) {
            ownNames.add(spriteName(menuEvent.name, bArr));
        }
        Set set1 = ListUtils.toSet(ownNames);
        // sprites of this pack that no other pack still uses
        Iterable keptIterable = (Iterable) set;
        // This computes ownNames minus keptNames. For example, own {A, B} and kept {B} deletes
        // only A's files; if nothing is kept, all own names are deleted.
        Collection collection;
        if (keptIterable instanceof Collection) {
            collection = (Collection) keptIterable;
        } else {
            collection = ListUtils.toList(keptIterable);
        }
        Set unusedNames;
        if (collection.isEmpty()) {
            unusedNames = ListUtils.toSet((Iterable) set1);
        } else {
            LinkedHashSet remaining;
            if (collection instanceof Set) {
                remaining = new LinkedHashSet();
                for (Object name : (Iterable) set1) {
                    if (!((Set) collection).contains(name)) {
                        remaining.add(name);
                    }
                }
            } else {
                remaining = new LinkedHashSet((Collection) set1);
                remaining.removeAll(collection);
            }
            unusedNames = remaining;
        }
        for (String name : (Set<String>) unusedNames) {
            // Besides "<name>.rects", every file beginning "<name>_" goes, which covers the
            // "<name>_0.png" to "<name>_5.png" levels buildSpriteSheets writes.
            Registry.storage().deleteFile(name + ".rects");
            ArrayList levelFiles = Registry.storage().listFilesWithPrefix(name + "_");
            for (Object levelFile : levelFiles) {
                Registry.storage().deleteFile((String) levelFile);
            }
        }
    }

    /**
     * Accepts any pack with the requested name and at least the requested version, ignoring the
     * checksum. For example, a request for version 3 is met by an installed version 4 but not by
     * version 2. Among installed packs, the first match in listInstalled order wins.
     */
    public static MenuEvent findCompatible(PackRef packRef) {
        int version = packRef.version;
        String name = packRef.name;
        if (name.equals("base")) {
            MenuEvent basePack = PackLoader.getBasePack();
            if (basePack.version >= version) {
                return basePack;
            }
            return null;
        }
        for (Object obj : listInstalled()) {
            MenuEvent menuEvent = (MenuEvent) obj;
            if (menuEvent.name.equals(name) && menuEvent.version >= version) {
                return menuEvent;
            }
        }
        return null;
    }

    /**
     * Needs an exact PackRef match, trying in turn the base pack, the installed packs and finally
     * the netpack file named after the ref; otherwise it returns null.
     */
    public static MenuEvent find(PackRef ref) {
        ref.getClass();
        // The base pack is known by its ref: its id is the one the loader reads, not "base".
        if (!ref.equals(PackLoader.getBasePack().ref())) {
            Object next = null;
            for (Object obj : listInstalled()) {
                if (((MenuEvent) obj).ref().equals(ref)) {
                    next = obj;
                    break;
                }
            }
            MenuEvent menuEvent = (MenuEvent) next;
            if (menuEvent != null) {
                return menuEvent;
            }
            // A null file name means the ref's name fails PackLoader.idPattern, so there is no
            // file to try.
            String strNetPackFileName = netPackFileName(ref);
            if (strNetPackFileName == null) {
                return null;
            }
            MenuEvent menuEventLoadPack = loadPack(strNetPackFileName);
            // The file's parsed contents must give the same ref again; a file whose contents
            // disagree with its name is not returned.
            if (menuEventLoadPack != null && menuEventLoadPack.ref().equals(ref)) {
                return menuEventLoadPack;
            }
            return null;
        }
        MenuEvent basePack = PackLoader.getBasePack();
        if (basePack.ref().equals(ref)) {
            return basePack;
        }
        return null;
    }

    /**
     * Stores bytes as the netpack file for packRef, but only after they parse, match the ref
     * exactly and pass validatePack. Then older net files of the same name are split into those
     * kept and those deleted, and the sprites of deleted files are pruned.
     */
    public static void replacePack(PackRef packRef, byte[] bytes) throws PackException {
        packRef.getClass();
        String str = packRef.name;
        bytes.getClass();
        String strNetPackFileName = netPackFileName(packRef);
        // Throws when the ref's name fails idPattern, the case in which netPackFileName returns
        // null.
        if (strNetPackFileName == null) {
            throw new PackException(Launcher.singletonList("a bad pack id"));
        }
        MenuEvent menuEventLoadZip = PackLoader.loadZip(bytes);
        if (!menuEventLoadZip.ref().equals(packRef)) {
            throw new PackException(Launcher.singletonList("not the pack asked for"));
        }
        ArrayList arrayListValidatePack = validatePack(menuEventLoadZip);
        if (!arrayListValidatePack.isEmpty()) {
            throw new PackException(arrayListValidatePack);
        }
        // The write and the eviction happen under one lock, so no other lookup can reuse the old
        // parse in between. The eviction also covers a rewrite that leaves the last-modified time
        // unchanged, which the timestamp check alone would miss.
        MultiStore multiStore = lock;
        multiStore.lock();
        try {
            Registry.storage().writeFileBytes(strNetPackFileName, bytes);
            evictCached(strNetPackFileName);
        } finally {
            multiStore.unlock();
        }
        // The sorted net files are split by pickEvery and skipEvery: files in the first part are
        // loaded and count as still in use, and every file in the second part is deleted.
        List listSortedWith = ListUtils.sortedWith(findNetPacks(str), new FocusComparator((byte) 13));
        Iterable iterablePickEvery = ListUtils.pickEvery(listSortedWith, 2);
        ArrayList arrayList = new ArrayList();
        for (String fileName : (Iterable<String>) iterablePickEvery) {
            MenuEvent menuEventLoadPack = loadPack(fileName);
            if (menuEventLoadPack != null) {
                arrayList.add(menuEventLoadPack);
            }
        }
        for (String str2 : (List<String>) ListUtils.skipEvery(listSortedWith, 2)) {
            // The pack is parsed before its file is deleted, because pruneSprites needs its sprite
            // list.
            MenuEvent menuEventLoadPack2 = loadPack(str2);
            Registry.storage().deleteFile(str2);
            evictCached(str2);
            if (menuEventLoadPack2 != null) {
                // A deleted file's sprites stay if the kept net packs, the installed pack of this
                // name or the pack now in loadedPacks under this name still use them.
                MenuEvent[] candidates = new MenuEvent[2];
                ArrayList arrayListListInstalled = listInstalled();
                Object obj = null;
                for (Object next : arrayListListInstalled) {
                    if (((MenuEvent) next).name.equals(str)) {
                        obj = next;
                        break;
                    }
                }
                candidates[0] = (MenuEvent) obj;
                multiStore.lock();
                MenuEvent menuEvent2;
                try {
                    menuEvent2 = (MenuEvent) loadedPacks.get(str);
                } finally {
                    multiStore.unlock();
                }
                candidates[1] = menuEvent2;
                pruneSprites(menuEventLoadPack2, ListUtils.plus(arrayList, Launcher.asList(candidates)));
            }
        }
    }

    /**
     * Gives "spr_<pack>_<hash in base 16>". Identical bytes within one pack share files, while the
     * same image in two packs gets separate files.
     */
    public static String spriteName(String str, byte[] bytes) {
        long hash = PackLoader.hash(new byte[][]{bytes});
        TextFieldKt.checkRadix(16);
        return "spr_" + str + "_" + ComposerUtil.formatHex(16, hash);
    }

    /**
     * Returns the parsed "pack_*.ichpack" files, reusing a cached parse while the file's
     * last-modified time is unchanged. A file that can't be read or fails to parse is silently
     * left out and not cached, so it is tried again on every call.
     */
    public static ArrayList listInstalled() {
        MultiStore multiStore = lock;
        multiStore.lock();
        ArrayList arrayList2;
        try {
            ArrayList arrayListListFilesWithPrefix = Registry.storage().listFilesWithPrefix("pack_");
            ArrayList arrayList = new ArrayList();
            for (Object obj : arrayListListFilesWithPrefix) {
                if (TextUtilsKt.endsWith((String) obj, ".ichpack", false)) {
                    arrayList.add(obj);
                }
            }
            Iterable iterableCopyOf = ListUtils.copyOf(arrayList);
            arrayList2 = new ArrayList();
            for (String str : (Iterable<String>) iterableCopyOf) {
                long jLastModified = Registry.storage().lastModified(str);
                Pair2 cacheEntry = (Pair2) packCache.get(str);
                MenuEvent menuEvent = null;
                // An entry whose pack is null is treated as a miss and the file is parsed afresh.
                if (cacheEntry != null
                        && ((Number) cacheEntry.first).longValue() == jLastModified
                        && cacheEntry.second != null) {
                    menuEvent = (MenuEvent) cacheEntry.second;
                } else {
                    try {
                        byte[] bytesReadBytes = Registry.storage().readBytes(str);
                        if (bytesReadBytes != null) {
                            MenuEvent loaded = PackLoader.loadZip(bytesReadBytes);
                            packCache.put(str, new Pair2(Long.valueOf(jLastModified), loaded));
                            menuEvent = loaded;
                        }
                    } catch (PackException unused) {
                    }
                }
                if (menuEvent != null) {
                    arrayList2.add(menuEvent);
                }
            }
        } finally {
            multiStore.unlock();
        }
        return arrayList2;
    }

    /**
     * Same caching as listInstalled for a single file, except that a cache hit is returned even
     * when its pack is null. It returns null for a missing or unparseable file.
     */
    public static MenuEvent loadPack(String str) {
        MultiStore multiStore = lock;
        multiStore.lock();
        try {
            long jLastModified = Registry.storage().lastModified(str);
            Pair2 cacheEntry = (Pair2) packCache.get(str);
            if (cacheEntry != null && ((Number) cacheEntry.first).longValue() == jLastModified) {
                return (MenuEvent) cacheEntry.second;
            }
            byte[] bytesReadBytes = Registry.storage().readBytes(str);
            if (bytesReadBytes == null) {
                return null;
            }
            try {
                MenuEvent menuEventLoadZip = PackLoader.loadZip(bytesReadBytes);
                packCache.put(str, new Pair2(Long.valueOf(jLastModified), menuEventLoadZip));
                return menuEventLoadZip;
            } catch (PackException unused) {
                return null;
            }
        } finally {
            multiStore.unlock();
        }
    }

    /**
     * Builds "netpack_<name>_<version>_<checksum in base 16>.ichpack". A name that
     * PackLoader.idPattern rejects gives null, so such a name never becomes part of a file name.
     */
    public static String netPackFileName(PackRef ref) {
        if (!PackLoader.idPattern.matches(ref.name)) {
            return null;
        }
        StringBuilder sb = new StringBuilder("netpack_");
        sb.append(ref.name);
        sb.append("_");
        sb.append(ref.version);
        sb.append("_");
        TextFieldKt.checkRadix(16);
        long j = ref.checksum;
        return LanguageQualifier.joinParts(sb, ComposerUtil.formatHex(16, j), ".ichpack");
    }

    public static ArrayList findNetPacks(String str) {
        String strQuote = Pattern.quote(str);
        strQuote.getClass();
        // Pattern.quote keeps regex characters in the name literal, and the pattern demands
        // digits, then hex, then ".ichpack" after the name.
        Pattern patternCompile = Pattern.compile("netpack_" + strQuote + "_\\d+_[0-9a-f]+\\.ichpack");
        patternCompile.getClass();
        ArrayList arrayListListFilesWithPrefix = Registry.storage().listFilesWithPrefix("netpack_" + str + "_");
        ArrayList arrayList = new ArrayList();
        for (Object obj : arrayListListFilesWithPrefix) {
            String str2 = (String) obj;
            str2.getClass();
            // The prefix listing alone can be too wide. For pack "road",
            // "netpack_road_x_1_ab.ichpack" has the prefix but belongs to "road_x"; the regex
            // rejects it because "x" is not digits.
            if (patternCompile.matcher(str2).matches()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * For each sprite it cuts the occupied part of every 256-pixel cell out of the 4 by 4 grid and
     * packs those parts into one sheet 1024 pixels wide. It then writes six halving PNG levels and
     * a ".rects" file with each cell's place and anchor offset. A sheet that is not 1024 by 1024
     * stops the whole method, so later sprites are not built either.
     */
    public static void buildSpriteSheets(MenuEvent menuEvent) {
        try {
            for (Map.Entry entry : (Set<Map.Entry>) menuEvent.sprites.entrySet()) {
                String key = (String) entry.getKey();
                byte[] value = (byte[]) entry.getValue();
                String baseName = spriteName(menuEvent.name, value);
                // Sprites whose .rects file already exists are skipped, which makes repeated calls
                // cheap.
                if (Registry.storage().readBytes(baseName.concat(".rects")) != null) {
                    continue;
                }
                if (PackSet.pictures == null) {
                    Checks.throwUninitializedProperty("pictures");
                    throw null;
                }
                PixelImage image = Pictures.decode(value);
                if (image.width != 1024 || image.height != 1024) {
                    ErrorLog.report("a sprite sheet should be 1024 by 1024");
                    return;
                }
                // bounds of each of the 16 cells, widened to a 32-pixel grid around the anchor (128, 96)
                IntRange range = RangeUtils.until(0, 16);
                ArrayList bounds = new ArrayList(IterableUtils.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (true) {
                    IntIterator indexIterator = (IntIterator) iterator;
                    if (!indexIterator.hasMore) {
                        break;
                    }
                    // Bounds are {left, top, right, bottom} inside the cell; an empty cell gets a
                    // zero-size box at the anchor.
                    int[] cellBounds = GoRules.findBounds(image, indexIterator.nextInt());
                    if (cellBounds == null) {
                        cellBounds = new int[]{128, 96, 128, 96};
                    }
                    // Left and top round down and right and bottom round up to multiples of 32
                    // away from the anchor. For example, bounds (100, 50, 200, 150) become (96,
                    // 32, 224, 160), and (0, 0, 256, 256) stays as it is.
                    int left = Math.floorDiv(cellBounds[0] - 128, 32) * 32 + 128;
                    int top = Math.floorDiv(cellBounds[1] - 96, 32) * 32 + 96;
                    int right = -Math.floorDiv(-(cellBounds[2] - 128), 32) * 32 + 128;
                    int bottom = -Math.floorDiv(-(cellBounds[3] - 96), 32) * 32 + 96;
                    bounds.add(new int[]{left, top, right, bottom});
                }
                // place the cells in rows on a sheet 1024 pixels wide
                List order = ListUtils.sortedWith(RangeUtils.until(0, 16), new SelectorComparator(bounds, (byte) 8));
                int[][] positions = new int[16][];
                for (int cell = 0; cell < 16; cell++) {
                    positions[cell] = new int[2];
                }
                int rowY = 0;
                int rowHeight = 0;
                int x = 0;
                // Shelf packing: cells go left to right, and a cell that would pass x = 1024
                // starts a new row below the tallest cell of the current row. A widened cell is at
                // most 256 wide, so it always fits on a fresh row.
                for (Number number : (List<Number>) order) {
                    int cell = number.intValue();
                    int width = ((int[]) bounds.get(cell))[2] - ((int[]) bounds.get(cell))[0];
                    int height = ((int[]) bounds.get(cell))[3] - ((int[]) bounds.get(cell))[1];
                    if (x + width > 1024) {
                        rowY += rowHeight;
                        rowHeight = 0;
                        x = 0;
                    }
                    int[] position = positions[cell];
                    position[0] = x;
                    position[1] = rowY;
                    x += width;
                    rowHeight = Math.max(rowHeight, height);
                }
                // The total height is rounded up to a multiple of 32, with at least 32. For
                // example, 200 becomes 224, and an all-empty sprite still gets 32.
                int sheetHeight = Math.max(32, -Math.floorDiv(-(rowY + rowHeight), 32) * 32);
                PixelImage sheet = new PixelImage(1024, sheetHeight);
                // Six values per cell for 16 cells.
                int[] rects = new int[96];
                for (int cell = 0; cell < 16; cell++) {
                    int[] cellBounds = (int[]) bounds.get(cell);
                    int left = cellBounds[0];
                    int top = cellBounds[1];
                    int right = cellBounds[2];
                    int bottom = cellBounds[3];
                    int sourceX = cell % 4 * 256;
                    int sourceY = cell / 4 * 256;
                    for (int y = top; y < bottom; y++) {
                        for (int column = left; column < right; column++) {
                            // Parts of the widened box that lie outside the 256 by 256 cell are
                            // not copied, so they keep the sheet's initial pixel values.
                            if (column >= 0 && y >= 0 && (column < 256 && y < 256)) {
                                int pixel = image.pixels[(sourceY + y) * 1024 + sourceX + column];
                                int[] position = positions[cell];
                                int target = (position[1] + y - top) * 1024 + position[0] + column - left;
                                sheet.pixels[target] = pixel;
                            }
                        }
                    }
                    // The six values are the sheet x and y, the width and height, and the box's
                    // top-left relative to the anchor (128, 96). For example, left 96 and top 32
                    // give offsets -32 and -64.
                    int offset = cell * 6;
                    int[] position = positions[cell];
                    rects[offset] = position[0];
                    rects[offset + 1] = position[1];
                    rects[offset + 2] = right - left;
                    rects[offset + 3] = bottom - top;
                    rects[offset + 4] = left - 128;
                    rects[offset + 5] = top - 96;
                }
                // five further levels, each half the size, averaged with alpha weighting
                ArrayList levels = new ArrayList();
                levels.add(sheet);
                for (int level = 0; level < 5; level++) {
                    PixelImage previous = (PixelImage) ListUtils.last(levels);
                    int previousWidth = previous.width;
                    // Integer halving drops an odd last row or column. For example, a height of
                    // 224 gives 112, 56, 28, 14 and 7.
                    int width = previousWidth / 2;
                    int height = previous.height / 2;
                    PixelImage half = new PixelImage(width, height);
                    for (int y = 0; y < height; y++) {
                        for (int column = 0; column < width; column++) {
                            int alphaSum = 0;
                            int redSum = 0;
                            int greenSum = 0;
                            int blueSum = 0;
                            for (int k = 0; k < 4; k++) {
                                int pixel = previous.pixels[k % 2 + column * 2 + (k / 2 + y * 2) * previousWidth];
                                int alpha = pixel >>> 24;
                                alphaSum += alpha;
                                redSum += (pixel >> 16 & 0xff) * alpha;
                                greenSum += (pixel >> 8 & 0xff) * alpha;
                                blueSum += (pixel & 0xff) * alpha;
                            }
                            // Colour is averaged weighted by alpha, so transparent pixels don't
                            // darken edges, and alpha is the rounded mean. For example, two opaque
                            // pixels (alpha 255) and two clear ones give alpha (510 + 2) / 4 =
                            // 128, with the colour of the opaque pair.
                            half.pixels[y * width + column] = alphaSum == 0 ? 0
                                    : (alphaSum + 2) / 4 << 24 | redSum / alphaSum << 16 | greenSum / alphaSum << 8
                                            | blueSum / alphaSum;
                        }
                    }
                    levels.add(half);
                }
                int level = 0;
                for (Object obj : levels) {
                    PixelImage levelImage = (PixelImage) obj;
                    MultiStore storage = Registry.storage();
                    // Level 0 is the full sheet and level 5 the smallest; getSpriteImage reads
                    // these names.
                    String levelName = new StringBuilder(baseName).append("_").append(level).append(".png").toString();
                    if (PackSet.pictures == null) {
                        Checks.throwUninitializedProperty("pictures");
                        throw null;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(levelImage.pixels, levelImage.width, levelImage.height,
                            Bitmap.Config.ARGB_8888);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    bitmap.recycle();
                    storage.writeFileBytes(levelName, stream.toByteArray());
                    level++;
                }
                // The .rects file is written last, so a build that fails partway leaves no .rects
                // file and is redone on the next call.
                MultiStore storage = Registry.storage();
                String rectsName = baseName.concat(".rects");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 96; i++) {
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append(String.valueOf(rects[i]));
                }
                storage.writeFileBytes(rectsName, TextUtilsKt.encodeToBytes(builder.toString()));
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, propagates as thrown, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves each pack the session names through command, skipping "base". It builds sprites for
     * each pack found and records it in loadedPacks by name, replacing any earlier pack of that
     * name; refs that resolve to null are ignored.
     */
    public static void resolveAll(Callbacks network, Command command) {
        network.getClass();
        Iterator it = network.packs.iterator();
        while (it.hasNext()) {
            PackRef packRef = (PackRef) it.next();
            if (!packRef.name.equals("base")) {
                MenuEvent menuEvent = (MenuEvent) command.invoke(packRef);
                if (menuEvent != null) {
                    buildSpriteSheets(menuEvent);
                    MultiStore multiStore = lock;
                    multiStore.lock();
                    try {
                        loadedPacks.put(menuEvent.name, menuEvent);
                    } finally {
                        multiStore.unlock();
                    }
                }
            }
        }
    }

    /**
     * Resolves every ref of network with a command that names the find method of this class.
     */
    public static void loadAll(Callbacks network) {
        resolveAll(network, new ActionDispatcher(1, INSTANCE, PackManager.class, "find",
                "find(Lcom/rm/interchange/sim/PackRef;)Lcom/rm/interchange/sim/Pack;", 0, (byte) 23));
    }

    /**
     * Returns the 96 layout values written by buildSpriteSheets, or null when the pack, sprite or
     * file is unknown. Parts that are not integers are dropped, so any count other than 96 also
     * gives null.
     */
    public static int[] getSpriteRects(String packName, String spriteKey) {
        String name = getSpriteName(packName, spriteKey);
        if (name != null) {
            byte[] bytes = Registry.storage().readBytes(name.concat(".rects"));
            if (bytes != null) {
                Iterable parts = StringSplits.split(TextUtilsKt.decodeToString(bytes), new String[]{","}, 6);
                ArrayList values = new ArrayList();
                for (String part : (Iterable<String>) parts) {
                    Integer value = TextUtilsKt.toIntOrNull(part);
                    if (value != null) {
                        values.add(value);
                    }
                }
                int[] rects = ListUtils.toIntArray(values);
                if (rects.length == 96) {
                    return rects;
                }
            }
        }
        return null;
    }

    /**
     * Deletes the installed file of a pack and prunes its sprites, keeping those still named by
     * the pack's net files or by a different pack loaded under the same name. Nothing is pruned
     * when no pack of that name is installed.
     */
    public static void removePack(String str) {
        ArrayList installed = listInstalled();
        Object match = null;
        for (Object next : installed) {
            if (((MenuEvent) next).name.equals(str)) {
                match = next;
                break;
            }
        }
        MenuEvent installedPack = (MenuEvent) match;
        MenuEvent stillLoaded = null;
        MultiStore multiStore = lock;
        multiStore.lock();
        try {
            MenuEvent current = (MenuEvent) loadedPacks.get(str);
            if (current != null) {
                // The comparison is by identity. Only the very object parsed from the installed
                // file is unloaded; another pack loaded under this name stays and protects its
                // sprites.
                if (current == installedPack) {
                    loadedPacks.remove(str);
                } else {
                    stillLoaded = current;
                }
            }
        } finally {
            multiStore.unlock();
        }
        Registry.storage().deleteFile("pack_" + str + ".ichpack");
        evictCached("pack_" + str + ".ichpack");
        if (installedPack != null) {
            ArrayList netPacks = findNetPacks(str);
            ArrayList others = new ArrayList();
            for (Object fileName : netPacks) {
                MenuEvent netPack = loadPack((String) fileName);
                if (netPack != null) {
                    others.add(netPack);
                }
            }
            pruneSprites(installedPack,
                    ListUtils.plus(others, stillLoaded != null ? Launcher.singletonList(stillLoaded) : EmptyItems.EMPTY));
        }
    }

    /**
     * level selects "<name>_<level>.png", 0 to 5 as written by buildSpriteSheets; any other level
     * or a missing file gives null.
     */
    public static byte[] getSpriteImage(int level, String packName, String spriteKey) {
        spriteKey.getClass();
        String name = getSpriteName(packName, spriteKey);
        if (name != null) {
            return Registry.storage().readBytes(new StringBuilder(name).append("_").append(level).append(".png").toString());
        }
        return null;
    }

    /**
     * Looks for a loaded pack first and falls back to an installed one. On the first request per
     * pack object, it builds and caches a map from sprite key to storage name; it returns null for
     * an unknown pack or key.
     */
    public static String getSpriteName(String str, String str2) {
        MultiStore multiStore = lock;
        multiStore.lock();
        try {
            MenuEvent menuEvent = (MenuEvent) loadedPacks.get(str);
            if (menuEvent == null) {
                Object match = null;
                for (Object next : listInstalled()) {
                    if (((MenuEvent) next).name.equals(str)) {
                        match = next;
                        break;
                    }
                }
                menuEvent = (MenuEvent) match;
                if (menuEvent == null) {
                    return null;
                }
            }
            HashMap map = spriteMaps;
            Object spriteNames = map.get(menuEvent);
            if (spriteNames == null) {
                LinkedHashMap linkedHashMap = menuEvent.sprites;
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(DistancesKt.initialMapCapacity(linkedHashMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    linkedHashMap2.put(entry.getKey(), spriteName(str, (byte[]) entry.getValue()));
                }
                map.put(menuEvent, linkedHashMap2);
                spriteNames = linkedHashMap2;
            }
            return (String) ((Map) spriteNames).get(str2);
        } finally {
            multiStore.unlock();
        }
    }

    /**
     * Returns readable problem messages, empty when the pack passes, covering every sprite image.
     * An image that isn't a PNG, isn't 1024 by 1024, or has a required cell that is empty or
     * touches its cell border gets a message such as "sprites/car.png: cell 3 is empty".
     */
    public static ArrayList validatePack(MenuEvent pack) {
        ArrayList arrayListValidatePack = new ArrayList();
        ArrayList arrayList = pack.links;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            String str = ((PackLink) obj).packName;
            if (str != null) {
                arrayList2.add(str);
            }
        }
        Set set = ListUtils.toSet(arrayList2);
        ArrayList arrayList3 = pack.spriteSets;
        ArrayList arrayList4 = new ArrayList();
        for (Object obj : arrayList3) {
            Map spriteNames = ((PackSprites) obj).spriteNames;
            if (spriteNames == null) {
                spriteNames = EmptyAlignments.EMPTY;
            }
            Sorts.addAllTo(arrayList4, (Iterable) spriteNames.values());
        }
        // Sprite names found both among the links' pack names and among the sprite sets' values.
        Set set2 = CollectionUtils.intersect(set, arrayList4);
        ArrayList arrayList5 = pack.pairs;
        ArrayList arrayList6 = new ArrayList();
        for (Object obj : arrayList5) {
            SpritePair pair = (SpritePair) obj;
            Sorts.addAllTo(arrayList6, Launcher.asList(new String[]{pair.firstName, pair.secondName}));
        }
        Set set3 = ListUtils.toSet(arrayList6);
        for (Map.Entry entry : (Set<Map.Entry>) pack.sprites.entrySet()) {
            String str2 = (String) entry.getKey();
            byte[] bArr = (byte[]) entry.getValue();
            PixelImage decode;
            try {
                if (PackSet.pictures == null) {
                    Checks.throwUninitializedProperty("pictures");
                    throw null;
                }
                decode = Pictures.decode(bArr);
            } catch (Exception e) {
                arrayListValidatePack.add("sprites/" + str2 + ".png can't be read as a PNG");
                continue;
            }
            // Only a sprite in that intersection that no pair names needs just its first four
            // cells filled; all others need all 16.
            int cellCount = set2.contains(str2) && !set3.contains(str2) ? 4 : 16;
            int height = decode.height;
            int width = decode.width;
            List problems;
            if (width == 1024 && height == 1024) {
                ArrayList arrayList7 = new ArrayList();
                problems = arrayList7;
                for (int cell = 0; cell < cellCount; cell++) {
                    int[] iArrFindBounds = GoRules.findBounds(decode, cell);
                    if (iArrFindBounds == null) {
                        arrayList7.add("cell " + (cell + 1) + " is empty");
                    } else {
                        int i = iArrFindBounds[0];
                        int i2 = iArrFindBounds[1];
                        int i3 = iArrFindBounds[2];
                        int i4 = iArrFindBounds[3];
                        // A bound at 0 or 256 means pixels reach the cell's border, which is
                        // reported as cut off.
                        if (i == 0 || i2 == 0 || i3 == 256 || i4 == 256) {
                            arrayList7.add("cell " + (cell + 1) + " is cut off at its edge");
                        }
                    }
                }
            } else {
                problems = Launcher.singletonList("should be 1024 by 1024 pixels, not " + width + " by " + height);
            }
            ArrayList messages = new ArrayList(IterableUtils.collectionSizeOrDefault(problems, 10));
            Iterator iterator = problems.iterator();
            while (iterator.hasNext()) {
                StringLists.addConcat("sprites/", str2, ".png: ", (String) iterator.next(), messages);
            }
            Sorts.addAllTo(arrayListValidatePack, messages);
        }
        return arrayListValidatePack;
    }

    /**
     * The unchecked cast lets any Throwable leave without being declared, and the RuntimeException
     * return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
