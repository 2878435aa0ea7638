/*
 * A recursive-descent parser over one string: readValue picks a reader from the first non-blank
 * character, and readObject and readArray call readValue again for each nested value. All readers
 * share the position cursor and leave it just past what they consumed. fail turns the cursor into
 * a line and column, so several callers first step the cursor back one to point the message at the
 * offending character. The kind field is stored but not read by any parsing method.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the JSON of a pack's files (kind 0). Objects become LinkedHashMaps in file order, arrays
 * ArrayLists, whole numbers Longs, other numbers Doubles (a repeated key keeps its last value).
 * Anything that isn't JSON is a JsonParseException naming line and column.
 */
public final class JsonReader {
    public final String text;
    public final byte kind;
    /**
     * Index of the next character to read; it starts at 0, and readValue does not check that any
     * text after the value is blank.
     */
    public int position;

    public JsonReader(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    /**
     * Skips only JSON's four whitespace characters; reaching the end of text is not an error here,
     * so the next peek reports it.
     */
    public final void skipWhitespace() {
        String text = this.text;
        while (this.position < text.length()) {
            char c = text.charAt(this.position);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return;
            }
            this.position++;
        }
    }

    /** Throws a JsonParseException about the current position. */
    public final void fail(String problem) {
        int line = 1;
        int column = 1;
        for (int i = 0; i < this.position && i < this.text.length(); i++) {
            if (this.text.charAt(i) == '\n') {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
        throw new JsonParseException("line " + line + ", column " + column + ": " + problem);
    }

    /**
     * Fails at end of text instead of returning a sentinel, so every reader reports truncation
     * with the same message.
     */
    private char peek() {
        if (this.position >= this.text.length()) {
            fail("the file ends too early");
        }
        return this.text.charAt(this.position);
    }

    private void expect(char c) {
        skipWhitespace();
        if (peek() != c) {
            fail("expected '" + c + "'");
        }
        this.position++;
    }

    /**
     * Matches the word literally without checking what follows, so "trueX" yields true and leaves
     * 'X' for the caller's separator check to reject.
     */
    private boolean take(String word) {
        if (this.text.startsWith(word, this.position)) {
            this.position += word.length();
            return true;
        }
        return false;
    }

    /** One value at the current position; whitespace before it is skipped. */
    public final Serializable readValue() {
        skipWhitespace();
        char c = peek();
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
                return readString();
            default:
                if (take("true")) {
                    return Boolean.TRUE;
                }
                if (take("false")) {
                    return Boolean.FALSE;
                }
                if (take("null")) {
                    return null;
                }
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber();
                }
                // fail always throws; the return only satisfies the compiler.
                fail("unexpected '" + c + "'");
                return null;
        }
    }

    private LinkedHashMap readObject() {
        LinkedHashMap map = new LinkedHashMap();
        this.position++;
        skipWhitespace();
        if (peek() == '}') {
            this.position++;
            return map;
        }
        while (true) {
            skipWhitespace();
            // A trailing comma fails here: in {"a":1,} the loop comes back after the comma and
            // finds '}' where a quoted name must be.
            if (peek() != '"') {
                fail("expected a name in quotes");
            }
            String key = readString();
            expect(':');
            map.put(key, readValue());
            skipWhitespace();
            char next = peek();
            this.position++;
            if (next == '}') {
                return map;
            }
            if (next != ',') {
                // Steps back so the reported column is the wrong character itself, not the one
                // after it.
                this.position--;
                fail("expected ',' or '}'");
            }
        }
    }

    private ArrayList readArray() {
        ArrayList list = new ArrayList();
        this.position++;
        skipWhitespace();
        if (peek() == ']') {
            this.position++;
            return list;
        }
        while (true) {
            // A trailing comma in an array, as in [1,], reaches readValue with ']' and fails as
            // "unexpected ']'".
            list.add(readValue());
            skipWhitespace();
            char next = peek();
            this.position++;
            if (next == ']') {
                return list;
            }
            if (next != ',') {
                this.position--;
                fail("expected ',' or ']'");
            }
        }
    }

    private String readString() {
        StringBuilder sb = new StringBuilder();
        this.position++;
        while (true) {
            char c = peek();
            this.position++;
            if (c == '"') {
                return sb.toString();
            }
            // Raw characters below 0x20, such as a literal newline, are refused; they must be
            // written as escapes.
            if (c < 0x20) {
                this.position--;
                fail("a line break or control character inside text");
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = peek();
            this.position++;
            switch (e) {
                case '"':
                case '\\':
                case '/':
                    sb.append(e);
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'u': {
                    // Checks that four characters remain before reading them, so charAt cannot run
                    // past the end.
                    if (this.position + 4 > this.text.length()) {
                        fail("a \\u escape needs four hex digits");
                    }
                    int code = 0;
                    for (int i = 0; i < 4; i++) {
                        int digit = Character.digit(this.text.charAt(this.position + i), 16);
                        if (digit < 0) {
                            fail("a \\u escape needs four hex digits");
                        }
                        code = code * 16 + digit;
                    }
                    this.position += 4;
                    sb.append((char) code);
                    break;
                }
                default:
                    // Steps back onto the escape letter so the error points at it.
                    this.position--;
                    fail("unknown escape \\" + e);
            }
        }
    }

    private Serializable readNumber() {
        int start = this.position;
        String text = this.text;
        if (text.charAt(this.position) == '-') {
            this.position++;
        }
        // Marks the first digit after an optional minus sign; a lone "-" fails just below.
        int digits = this.position;
        while (this.position < text.length() && Character.isDigit(text.charAt(this.position))) {
            this.position++;
        }
        if (this.position == digits) {
            fail("a number needs digits");
        }
        // JSON allows no leading zeros, like 007.
        if (text.charAt(digits) == '0' && this.position - digits > 1) {
            this.position = digits;
            fail("a number can't start with 0");
        }
        boolean whole = true;
        if (this.position < text.length() && text.charAt(this.position) == '.') {
            whole = false;
            this.position++;
            int fraction = this.position;
            while (this.position < text.length() && Character.isDigit(text.charAt(this.position))) {
                this.position++;
            }
            if (this.position == fraction) {
                fail("a number needs digits after '.'");
            }
        }
        if (this.position < text.length() && (text.charAt(this.position) == 'e' || text.charAt(this.position) == 'E')) {
            whole = false;
            this.position++;
            if (this.position < text.length() && (text.charAt(this.position) == '+' || text.charAt(this.position) == '-')) {
                this.position++;
            }
            int exponent = this.position;
            while (this.position < text.length() && Character.isDigit(text.charAt(this.position))) {
                this.position++;
            }
            if (this.position == exponent) {
                fail("a number needs digits in its exponent");
            }
        }
        // The text includes the sign, so "-12" becomes the Long -12, while "1e2" becomes the
        // Double 100.0 because an exponent clears whole even when the value is integral.
        String number = text.substring(start, this.position);
        if (whole) {
            try {
                return Long.valueOf(number);
            } catch (NumberFormatException tooBig) {
                // Beyond a long: kept as a double, which the range checks then refuse.
                return Double.valueOf(number);
            }
        }
        return Double.valueOf(number);
    }
}
