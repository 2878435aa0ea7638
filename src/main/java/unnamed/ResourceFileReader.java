package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

/**
 * Reads string, plural and string-array entries from the composeResources .cvr files in the app's
 * assets. Each entry is one line "kind|name|payload" lying at the offset and size its ResourceItem
 * gives; trailing spaces only pad a line to that size. A plural payload is "quantity=text" parts
 * and a string-array payload is its items, both separated by '|'. "\n" in a text stands for a line
 * break.
 */
public abstract class ResourceFileReader {
    /**
     * Whole files by asset path; each file is read once and then sliced.
     */
    public static final ConcurrentHashMap<String, byte[]> files = new ConcurrentHashMap<>();

    /**
     * The same files as text (a line break put before the first line), for entries found by key.
     */
    private static final ConcurrentHashMap<String, String> texts = new ConcurrentHashMap<>();

    /**
     * The app's assets; MainActivity sets them with the other stores it publishes.
     */
    public static volatile ByteSource assets;

    public static ByteSource assets() {
        return assets;
    }

    public static byte[] readFile(ByteSource source, String path) {
        byte[] bytes = files.get(path);
        if (bytes == null) {
            bytes = source.readBytes(path);
            if (bytes == null) {
                throw new IllegalStateException("Missing resource file: " + path);
            }
            files.put(path, bytes);
        }
        return bytes;
    }

    /**
     * A whole resource file (an image, a data file) by its asset path, read fresh each time.
     */
    public static byte[] readBytes(String path) {
        ByteSource source = assets();
        byte[] bytes = source != null ? source.readBytes(path) : null;
        if (bytes == null) {
            throw new IllegalStateException("Missing resource file: " + path);
        }
        return bytes;
    }

    /**
     * The item for the language, else the one without qualifiers (the values folder).
     */
    public static ResourceItem select(NamedSetBase resource, Locale locale) {
        String language = locale.getLanguage();
        ResourceItem fallback = null;
        for (Iterator it = resource.items.iterator(); it.hasNext(); ) {
            ResourceItem item = (ResourceItem) it.next();
            if (item.qualifiers.isEmpty()) {
                fallback = item;
                continue;
            }
            for (Object qualifier : item.qualifiers) {
                if (String.valueOf(qualifier).equals(language)) {
                    return item;
                }
            }
        }
        if (fallback == null) {
            throw new IllegalStateException("Resource " + resource.key + " has no entry for " + locale);
        }
        return fallback;
    }

    /**
     * The payload of an entry's line, after checking that the line is the entry it should be.
     */
    public static String readPayload(ByteSource source, NamedSetBase resource, ResourceItem item) {
        byte[] file = readFile(source, item.path);
        int offset = (int) item.offset;
        int size = (int) item.size;
        boolean inside = offset >= 0 && size >= 0 && offset + size <= file.length;
        String line = inside ? new String(file, offset, size, StandardCharsets.UTF_8) : "";
        int end = line.length();
        while (end > 0 && line.charAt(end - 1) == ' ') {
            end--;
        }
        line = line.substring(0, end);
        // The key "string:name" is written "string|name|" at the start of its line.
        String head = resource.key.replaceFirst(":", "|") + "|";
        if (!line.startsWith(head)) {
            // Some tables (ResourceProvider, StringResourceProvider3 ...) give the slices of another
            // version of the file; the file holds each key once, on a line of its own.
            String text = texts.computeIfAbsent(item.path, path -> "\n" + new String(file, StandardCharsets.UTF_8));
            int start = text.indexOf("\n" + head);
            if (start < 0) {
                throw new IllegalStateException("Entry " + resource.key + " not found at " + item.path + "/" + offset);
            }
            int stop = text.indexOf('\n', start + 1);
            line = text.substring(start + 1, stop < 0 ? text.length() : stop).trim();
        }
        return line.substring(head.length());
    }

    public static String unescape(String text) {
        return text.replace("\\n", "\n");
    }

    public static String getString(ByteSource source, NamedSetBase resource, Locale locale) {
        if (resource instanceof AppStringResource) return ((AppStringResource) resource).text(source, locale);
        return unescape(readPayload(source, resource, select(resource, locale)));
    }

    public static List<String> getStringArray(ByteSource source, NamedSetBase resource, Locale locale) {
        String payload = readPayload(source, resource, select(resource, locale));
        ArrayList<String> items = new ArrayList<>();
        for (String item : payload.split("\\|", -1)) {
            items.add(unescape(item));
        }
        return items;
    }

    /**
     * The texts of a plural by quantity name ("one", "other" ...).
     */
    public static Map<String, String> getPlurals(ByteSource source, NamedSetBase resource, Locale locale) {
        String payload = readPayload(source, resource, select(resource, locale));
        LinkedHashMap<String, String> texts = new LinkedHashMap<>();
        for (String part : payload.split("\\|")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                texts.put(part.substring(0, eq), unescape(part.substring(eq + 1)));
            }
        }
        return texts;
    }

    /**
     * Plural category of a count: French puts 0 and 1 in "one", English only 1.
     */
    public static String pluralCategory(Locale locale, int count) {
        if ("fr".equals(locale.getLanguage())) {
            return count == 0 || count == 1 ? "one" : "other";
        }
        return count == 1 ? "one" : "other";
    }

    public static String getPlural(ByteSource source, NamedSetBase resource, Locale locale, int count) {
        Map<String, String> texts = getPlurals(source, resource, locale);
        String text = texts.get(pluralCategory(locale, count));
        if (text == null) {
            text = texts.get("other");
        }
        if (text == null) {
            throw new IllegalStateException("Plural " + resource.key + " has no text for " + count);
        }
        return text;
    }

    /**
     * Fills positional specifiers "%1$s" and "%2$d" with the arguments, as the resource texts use
     * them.
     */
    public static String format(String text, Object... args) {
        Matcher matcher = java.util.regex.Pattern.compile("%(\\d+)\\$[ds]").matcher(text);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            out.append(text, last, matcher.start());
            int index = Integer.parseInt(matcher.group(1)) - 1;
            out.append(index >= 0 && index < args.length ? String.valueOf(args[index]) : matcher.group());
            last = matcher.end();
        }
        out.append(text, last, text.length());
        return out.toString();
    }

    public static String getString(NamedSetBase resource, Object... args) {
        return format(getString(assets(), resource, Locale.getDefault()), args);
    }

    public static String getPlural(NamedSetBase resource, int count, Object... args) {
        return format(getPlural(assets(), resource, Locale.getDefault(), count), args);
    }

    public static List<String> getStringArray(NamedSetBase resource) {
        return getStringArray(assets(), resource, Locale.getDefault());
    }
}
