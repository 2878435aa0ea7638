/*
 * Reads typed fields out of a map of parsed values, checking each value's shape and range, and
 * adds a message to the errors list for every problem it finds. Each reader asks for its key
 * through getRaw, which records the key in seenKeys. reportUnknownFields then compares the map's
 * keys against that set and adds the unread ones to the warnings list held in state. So every
 * reader a caller needs must run before reportUnknownFields. Most readers return null on a missing
 * or malformed field. readSeasons returns twelve defaults in some cases, and the map readers can
 * return a value even after adding an error.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class serving several roles. Which constructor ran decides what the five fields hold. Each
 * method casts the fields to the types its own constructor stored, so calling it on an instance
 * built by another constructor fails with a ClassCastException.
 * Only the pack-manifest reader role is created in the program; the other roles stand in its Rest file.
 */
public class JobState {
    /**
     * Text placed in front of every message; each method casts it to String.
     */
    public Object source;
    /**
     * The fields to read, looked up by key through getRaw. readCarries also looks at the "carries"
     * entry directly before choosing a reader.
     */
    public Object values;
    /**
     * Receives every type, range and missing-field message from the readers. The constructor's
     * errors list is stored here.
     */
    public final Object errors;
    /**
     * Receives only the unknown-field messages from reportUnknownFields. The constructor stores
     * its warnings list here.
     */
    public Object state;
    /**
     * Every key asked for through getRaw, whether or not the map had it.
     */
    public Object seenKeys;

    /**
     * These static forms always pass required as false, so a missing field gives null with no
     * message. A present field of the wrong type is still reported.
     */
    public static ArrayList readStringListOptional(JobState reader, String name) {
        return reader.readStringList(name, false);
    }

    public static Integer readBoundedIntOptional(JobState reader, String name, int min, int max) {
        return reader.readBoundedInt(name, min, max, false);
    }

    public static String readTextOptional(JobState reader, String name) {
        return reader.readText(name, false);
    }

    // The same readers under the names the pack loader calls them by.
    public static String readString(JobState reader, String name) {
        return readTextOptional(reader, name);
    }

    public static Integer readInt(JobState reader, String name, int min, int max) {
        return readBoundedIntOptional(reader, name, min, max);
    }

    public static ArrayList readList(JobState reader, String name) {
        return readStringListOptional(reader, name);
    }

    /**
     * Delegates to readTranslations, so the language-code and English checks apply to any map read
     * this way.
     */
    public LinkedHashMap readStringMap(String name, boolean required) {
        return readTranslations(name, required);
    }

    /**
     * Never required. Only a Boolean value is accepted, so the text "true" or the number 1 is
     * reported and gives null.
     */
    public Boolean readBoolean(String name) {
        Object raw = this.getRaw(name, false);
        if (raw == null) {
            return null;
        } else {
            Boolean bool;
            if (raw instanceof Boolean) {
                bool = (Boolean)raw;
            } else {
                bool = null;
            }

            if (bool == null) {
                ArrayList errors = (ArrayList)this.errors;
                Logger.report((String)this.source, ": \"", name, "\" should be true or false", errors);
                return null;
            } else {
                return bool;
            }
        }
    }

    /**
     * Reads twelve whole numbers, one per month. A missing field gives null unless required is
     * true. A malformed field adds an error and then falls through to the same required check.
     */
    public ArrayList readSeasons(boolean required) {
        // Filled into all twelve months when the field is required but absent or malformed, or
        // when the list has the wrong length.
        Integer defaultSeason = 100;
        ArrayList errors = (ArrayList)this.errors;
        Object raw = this.getRaw("seasons", false);
        ArrayList seasons;
        if (raw != null) {
            List rawSeasons;
            if (raw instanceof List) {
                rawSeasons = (List)raw;
            } else {
                rawSeasons = null;
            }

            if (rawSeasons != null) {
                boolean allWholeNumbers = true;

                for (Object item : rawSeasons) {
                    // Only Long items count as whole numbers, so one Double such as 2.0 rejects
                    // the whole list.
                    if (!(item instanceof Long)) {
                        allWholeNumbers = false;
                        break;
                    }
                }

                if (allWholeNumbers) {
                    seasons = new ArrayList<>(CollectionUtil.sizeOrDefault(rawSeasons, 10));

                    for (Object item : rawSeasons) {
                        // Each Long passes through coerceInLong with the int bounds before the
                        // narrowing cast.
                        seasons.add(Integer.valueOf((int) BoardUtils2.coerceInLong((Long) item, -2147483648L, 2147483647L)));
                    }
                } else {
                    errors.add(((String)this.source).concat(": \"seasons\" should be a list of whole numbers"));
                    seasons = null;
                }
            } else {
                errors.add(((String)this.source).concat(": \"seasons\" should be a list of whole numbers"));
                seasons = null;
            }
        } else {
            seasons = null;
        }

        // Example: if "seasons" is missing and required is true, the result is twelve copies of
        // 100 with no message. With required false, the result is null.
        if (seasons == null) {
            if (required) {
                ArrayList defaultSeasons = new ArrayList<>(12);

                for (int i = 0; i < 12; ++i) {
                    defaultSeasons.add(defaultSeason);
                }

                return defaultSeasons;
            }

            return null;
        } else {
            // Any other length is reported, and the given values are dropped. Example: an 11-item
            // list adds "needs twelve months" and returns twelve copies of 100.
            if (seasons.size() != 12) {
                errors.add(((String)this.source).concat(": \"seasons\" needs twelve months"));
                ArrayList defaultSeasons = new ArrayList<>(12);

                for (int i = 0; i < 12; ++i) {
                    defaultSeasons.add(defaultSeason);
                }

                return defaultSeasons;
            } else {
                int size = seasons.size();

                for (int i = 0; i < size; ++i) {
                    int season = ((Number) seasons.get(i)).intValue();

                    // Stops at the first month outside 0..1000 and adds one message, but still
                    // returns the list as read. Example: a 1200 in March stays 1200.
                    if (season < 0 || season > 1000) {
                        errors.add(((String)this.source).concat(": \"seasons\" should be from 0 to 1000 each"));
                        return seasons;
                    }
                }

                return seasons;
            }
        }
    }

    /**
     * An empty list passes and gives an empty ArrayList. A non-list value, or one non-text item,
     * gives a single message and null.
     */
    public ArrayList readStringList(String name, boolean required) {
        Object raw = this.getRaw(name, required);

        if (raw == null) {
            return null;
        } else {
            List rawList;

            if (raw instanceof List) {
                rawList = (List) raw;
            } else {
                rawList = null;
            }

            if (rawList != null) {
                boolean allStrings = true;

                for (Object item : rawList) {
                    if (!(item instanceof String)) {
                        allStrings = false;
                        break;
                    }
                }

                if (allStrings) {
                    ArrayList strings = new ArrayList<>(CollectionUtil.sizeOrDefault(rawList, 10));

                    for (Object item : rawList) {
                        strings.add((String) item);
                    }

                    return strings;
                }
            }

            // Reached both when the value is not a List and when some item is not a String.
            ArrayList errors = (ArrayList) this.errors;
            Logger.report((String) this.source, ": \"", name, "\" should be a list of text [ \"...\" ]", errors);
            return null;
        }
    }

    /**
     * The direct map lookup does not touch seenKeys, but both branches then read through getRaw,
     * so "carries" still counts as seen. A single text value is wrapped in a one-item list by
     * ListBuilders.single.
     */
    public List readCarries() {
        // "carries" may be a single name or a list of names.
        if (((Map) this.values).get("carries") instanceof String) {
            String carries = readText("carries", false);
            if (carries != null) {
                return ListBuilders.single(carries);
            }
            return null;
        }
        return readStringList("carries", false);
    }

    /**
     * Only String values pass. A number or list gives a "should be text" message and null.
     */
    public String readText(String name, boolean required) {
        Object raw = this.getRaw(name, required);
        if (raw == null) {
            return null;
        } else {
            String text;
            if (raw instanceof String) {
                text = (String)raw;
            } else {
                text = null;
            }

            if (text == null) {
                ArrayList errors = (ArrayList)this.errors;
                Logger.report((String)this.source, ": \"", name, "\" should be text in quotes", errors);
                return null;
            } else {
                return text;
            }
        }
    }

    /**
     * The bounds are inclusive and are compared as long before the int cast, so out-of-int-range
     * values are rejected rather than wrapped. Example: with min 1 and max 100, a value of 150
     * adds "should be from 1 to 100" and gives null, and a value of 100 gives 100.
     */
    public Integer readBoundedInt(String name, int min, int max, boolean required) {
        ArrayList errors = (ArrayList)this.errors;
        Object raw = this.getRaw(name, required);
        if (raw == null) {
            return null;
        } else {
            Long longValue;
            if (raw instanceof Long) {
                longValue = (Long)raw;
            } else {
                longValue = null;
            }

            if (longValue != null) {
                long value = longValue;
                if (value >= min && value <= max) {
                    return (int)value;
                } else {
                    errors.add(((String)this.source).concat(": \"" + name + "\" should be from " + min + " to " + max));
                    return null;
                }
            } else {
                Logger.report((String)this.source, ": \"", name, "\" should be a whole number", errors);
                return null;
            }
        }
    }

    /**
     * Never required. Every value must be a String, or the whole field is reported once and gives
     * null. Keys are cast to String while copying into an insertion-ordered map.
     */
    public LinkedHashMap readNameMap(String name) {
        Object raw = this.getRaw(name, false);
        if (raw == null) {
            return null;
        } else {
            Map data;
            if (raw instanceof Map) {
                data = (Map)raw;
            } else {
                data = null;
            }

            if (data != null) {
                boolean allStrings = true;

                for (Object value : data.values()) {
                    if (!(value instanceof String)) {
                        allStrings = false;
                        break;
                    }
                }

                if (allStrings) {
                    int capacity = SimUtilsKt.initialMapCapacity(CollectionUtil.sizeOrDefault(data.entrySet(), 10));
                    LinkedHashMap names = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

                    for (Object element : data.entrySet()) {
                        Map.Entry entry = (Map.Entry) element;
                        String key = (String) entry.getKey();
                        names.put(key, (String) entry.getValue());
                    }

                    return names;
                } else {
                    ArrayList errors = (ArrayList) this.errors;
                    Logger.report((String) this.source, ": \"", name, "\" should be { \"name\": \"...\" }", errors);
                    return null;
                }
            } else {
                ArrayList errors = (ArrayList)this.errors;
                Logger.report((String)this.source, ": \"", name, "\" should be { \"name\": \"...\" }", errors);
                return null;
            }
        }
    }

    /**
     * Only a non-map value or a non-text value rejects the field. Unknown language codes and a
     * missing "en" each add a message, but the map is still copied and returned with every entry,
     * unknown codes included.
     */
    public LinkedHashMap readTranslations(String name, boolean required) {
        ArrayList errors = (ArrayList) this.errors;
        Object raw = this.getRaw(name, required);
        if (raw == null) {
            return null;
        }

        Map data;
        if (raw instanceof Map) {
            data = (Map) raw;
        } else {
            data = null;
        }

        if (data != null) {
            boolean allStrings = true;

            for (Object value : data.values()) {
                if (!(value instanceof String)) {
                    allStrings = false;
                    break;
                }
            }

            if (!allStrings) {
                Logger.report((String) this.source, ": \"", name, "\" should be { \"en\": \"...\", \"fr\": \"...\" }", errors);
                return null;
            }

            // Each key missing from Languages.CODES adds its own message. The loop does not stop,
            // so two unknown codes give two messages.
            for (Object language : data.keySet()) {
                if (!ListUtils.contains((Iterable) Languages.CODES, language)) {
                    String sourceName = (String) this.source;
                    errors.add(new StringBuilder(sourceName).append(": \"").append(name).append("\" has an unknown language \"")
                            .append(language).append("\" (en or fr)").toString());
                }
            }

            // Checked after the language loop, so a map lacking "en" can collect both unknown-code
            // messages and this one.
            if (!data.containsKey("en")) {
                Logger.report((String) this.source, ": \"", name, "\" needs English, \"en\"", errors);
            }

            int capacity = SimUtilsKt.initialMapCapacity(CollectionUtil.sizeOrDefault(data.entrySet(), 10));
            LinkedHashMap translations = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

            for (Object element : data.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                String languageCode = (String) entry.getKey();
                translations.put(languageCode, (String) entry.getValue());
            }

            return translations;
        }

        Logger.report((String) this.source, ": \"", name, "\" should be { \"en\": \"...\", \"fr\": \"...\" }", errors);
        return null;
    }

    /**
     * The key is recorded before the lookup, so even an absent optional key is treated as read by
     * reportUnknownFields. A key present with a null value is treated the same as a missing one.
     */
    public Object getRaw(String key, boolean required) {
        ((HashSet) this.seenKeys).add(key);
        Object value = ((Map) this.values).get(key);
        if (value == null && required) {
            ArrayList errors = (ArrayList)this.errors;
            Logger.report((String)this.source, ": \"", key, "\" is missing", errors);
        }

        return value;
    }

    /**
     * Static, and it reports nothing. It returns null for a null map, a missing or non-map entry,
     * an empty map, or any non-Long value. Otherwise it copies each entry with its value passed to
     * coerceInLong between 0 and the int maximum.
     */
    public static final LinkedHashMap readIntMap(Map map, String name) {
        LinkedHashMap result = null;
        Object raw = map != null ? map.get(name) : null;
        Map data;
        if (raw instanceof Map) {
            data = (Map)raw;
        } else {
            data = null;
        }

        // An empty map gives null rather than an empty result, so readRecipe treats "inputs": {}
        // as a malformed recipe.
        if (data != null && !data.isEmpty()) {
            boolean allLongs = true;

            for (Object value : data.values()) {
                if (!(value instanceof Long)) {
                    allLongs = false;
                    break;
                }
            }

            if (!allLongs) {
                return result;
            }

            Iterable entries = (Iterable)data.entrySet();
            int capacity = SimUtilsKt.initialMapCapacity(CollectionUtil.sizeOrDefault(entries, 10));
            result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

            for (Object element : entries) {
                Map.Entry entry = (Map.Entry) element;
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                result.put(key, (int) BoardUtils2.coerceInLong((Long) value, 0L, 2147483647L));
            }
        }

        return result;
    }

    /**
     * Values must all be Long, or the field is reported and gives null. The range check adds at
     * most one message, for the first value outside 0..max, and does not stop the copy. Example:
     * with max 10, {"a": 12} adds one message and still returns a map, its value passed to
     * coerceInLong with bounds 0 and 10.
     */
    public LinkedHashMap readBoundedIntMap(String name, int max) {
        ArrayList errors = (ArrayList)this.errors;
        Object raw = this.getRaw(name, false);
        if (raw == null) {
            return null;
        } else {
            Map data;
            if (raw instanceof Map) {
                data = (Map)raw;
            } else {
                data = null;
            }

            if (data != null) {
                boolean allLongs = true;

                for (Object value : data.values()) {
                    if (!(value instanceof Long)) {
                        allLongs = false;
                        break;
                    }
                }

                if (!allLongs) {
                    Logger.report((String) this.source, ": \"", name, "\" should be { \"name\": whole number }", errors);
                    return null;
                }

                for (Object element : data.values()) {
                    long value = (Long) element;
                    if (0L <= value && value <= max) {
                        continue;
                    }

                    errors.add(((String)this.source).concat(": \"" + name + "\" should be from 0 to " + max + " each"));
                    break;
                }

                Iterable entries = (Iterable)data.entrySet();
                int capacity = SimUtilsKt.initialMapCapacity(CollectionUtil.sizeOrDefault(entries, 10));
                LinkedHashMap destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

                for (Object element : entries) {
                    Map.Entry entry = (Map.Entry) element;
                    String variableKey = (String) entry.getKey();
                    Object value = entry.getValue();

                    destination.put(variableKey, (int) BoardUtils2.coerceInLong((Long) value, 0L, (long) max));
                }

                return destination;
            } else {
                Logger.report((String) this.source, ": \"", name, "\" should be { \"name\": whole number }", errors);
                return null;
            }
        }
    }

    /**
     * Needs a map whose only keys are "inputs" and "makes", each a non-empty map of whole numbers.
     * Any other shape adds one message and gives null.
     */
    public Recipe readRecipe() {
        ArrayList errors = (ArrayList)this.errors;
        Object raw = this.getRaw("recipe", false);
        if (raw == null) {
            return null;
        } else {
            Map map = raw instanceof Map ? (Map) raw : null;
            LinkedHashMap inputs = readIntMap(map, "inputs");
            LinkedHashMap makes = readIntMap(map, "makes");
            if (map != null && inputs != null && makes != null) {
                boolean keysValid = true;

                // A third key such as "time" fails the shape check even when both required maps
                // are valid.
                for (Object key : map.keySet()) {
                    if (!ComposeUtils3.areEqual(key, "inputs") && !ComposeUtils3.areEqual(key, "makes")) {
                        keysValid = false;
                        break;
                    }
                }

                if (!keysValid) {
                    errors.add(((String)this.source).concat(": \"recipe\" should be { \"inputs\": { \"cargo\": n }, \"makes\": { \"cargo\": n } }"));
                    return null;
                } else {
                    // Input and output amounts are checked together as one list. Only the first
                    // bad amount is reported, and the Recipe is still built with it.
                    ArrayList amounts = ListUtils.plus(inputs.values(), (Iterable) makes.values());
                    int size = amounts.size();

                    for (int i = 0; i < size; i++) {
                        int amount = ((Number) amounts.get(i)).intValue();
                        // Accepts 1 to 100 inclusive. Example: an amount of 0 or 101 adds the
                        // message, and an amount of 100 passes.
                        if (1 > amount || amount >= 101) {
                            errors.add(((String) this.source).concat(": \"recipe\" amounts should be from 1 to 100"));
                            break;
                        }
                    }

                    return new Recipe(inputs, makes);
                }
            } else {
                errors.add(((String)this.source).concat(": \"recipe\" should be { \"inputs\": { \"cargo\": n }, \"makes\": { \"cargo\": n } }"));
                return null;
            }
        }
    }

    /**
     * Must run after every reader the caller uses, since a field read later would already have
     * been flagged. Unread keys go to the list in state, not to errors, and each one gives its own
     * message.
     */
    public void reportUnknownFields() {
        for (Object parameterName : ((Map) values).keySet()) {
            if (!ListUtils.contains((HashSet) seenKeys, parameterName)) {
                ArrayList errors = (ArrayList) this.state;
                String modelName = (String) source;
                errors.add(modelName + ": unknown field \"" + parameterName + "\"");
            }
        }
    }

    /**
     * seenKeys starts empty for each instance, so keys read on one reader never hide unknown
     * fields on another.
     */
    public JobState(String source, Map values, ArrayList errors, ArrayList warnings) {
        this.source = source;
        this.values = values;
        this.errors = errors;
        this.state = warnings;
        this.seenKeys = new HashSet<>();
    }

}
