/*
 * Cursor-based recursive-descent reader over one string, holding two grammars that share the
 * position field. The first is a condition language: a kind letter, an optional "%" count, "=" or
 * "!=", then comma-separated "n" or "n..m" ranges, with terms joined by "and". The second is a
 * minimal JSON reader. Each read method leaves position at the first unread character, so the
 * methods compose by calling one after another. Condition errors throw InvalidSyntaxException
 * quoting the whole text; JSON errors throw ConditionParseException with a line and column.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TextScanner {
    public final String text;
    public int position;

    /**
     * With variant 1, text.getClass() makes a null text fail here with a NullPointerException. Any
     * other variant stores text unchecked.
     */
    public TextScanner(String text, byte variant) {
        switch (variant) {
            case 1:
                text.getClass();
                this.text = text;
                return;
            default:
                this.text = text;
                return;
        }
    }

    public void failAt(String message) {
        try {
            int pos = Math.min(position, text.length());
            int line = 1, column = 1;
            for (int i = 0; i < pos; i++) {
                if (text.charAt(i) == '\n') {
                    line++;
                    column = 1;
                } else {
                    column++;
                }
            }
            throw new ConditionParseException("line " + line + ", column " + column + ": " + message);
        } catch (Throwable thrown) {
            // The exception thrown inside the try lands here and is rethrown unchanged. The
            // caller's "throw null" after a failAt call is never reached.
            throw sneakyThrow(thrown);
        }
    }

    public void expect(boolean condition) {
        if (!condition) {
            failSyntax();
            throw null;
        }
    }

    public void failSyntax() {
        try {
            // The position is reported 1-based, so a failure at index 0 reads "position 1".
            throw new InvalidSyntaxException("Invalid syntax at position " + (position + 1) + ": " + text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null for any position outside the text, including a negative one. At the end of
     * input this gives callers a value to test rather than an exception.
     */
    public Character peek() {
        if (position >= 0 && position < text.length()) {
            return text.charAt(position);
        }
        return null;
    }

    public char peekRequired() {
        Character c = peek();
        if (c == null) {
            failSyntax();
            throw null;
        }
        return c;
    }

    public char next() {
        char c = peekRequired();
        position++;
        return c;
    }

    public void skipWhitespace() {
        while (position < text.length() && TextFieldKt.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    /**
     * Requires at least one digit, then reads digits greedily. For example, "42x" gives 42 and
     * leaves position on 'x'. Values past Integer.MAX_VALUE wrap around under int arithmetic.
     */
    public int readInt() {
        expect(Character.isDigit(peekRequired()));
        int value = 0;
        while (position < text.length() && Character.isDigit(text.charAt(position))) {
            value = value * 10 + (text.charAt(position) - '0');
            position++;
        }
        return value;
    }

    public Bounds parseRange() {
        skipWhitespace();
        int start = readInt();
        Character after = peek();
        // Whitespace is skipped only before the start number. "3" gives 3..3 with step 1, "3..7"
        // gives 3..7, and "3 ..7" stops after 3.
        if (after == null || after != '.') {
            return new IntProgression(start, start, 1);
        }
        next();
        expect(next() == '.');
        int end = readInt();
        return new IntProgression(start, end, 1);
    }

    public Condition parseTerm() {
        skipWhitespace();
        char keyChar = next();
        ConditionKind kind;
        if (keyChar == 'c') {
            kind = ConditionKind.C;
        } else if (keyChar == 'f') {
            kind = ConditionKind.F;
        } else if (keyChar == 'i') {
            kind = ConditionKind.I;
        } else if (keyChar == 'n') {
            kind = ConditionKind.N;
        } else if (keyChar == 't') {
            kind = ConditionKind.T;
        } else if (keyChar == 'v') {
            kind = ConditionKind.V;
        } else if (keyChar == 'w') {
            kind = ConditionKind.W;
        } else if (keyChar == 'e') {
            // 'e' yields the same kind as 'c'. Any letter outside the listed ones is a syntax
            // error.
            kind = ConditionKind.C;
        } else {
            failSyntax();
            throw null;
        }

        skipWhitespace();
        Integer retries;
        // The optional count after '%' may be preceded by whitespace. Without '%' the count is
        // null.
        if (peekRequired() == '%') {
            next();
            skipWhitespace();
            retries = readInt();
        } else {
            retries = null;
        }

        skipWhitespace();
        char op = peekRequired();
        boolean negated;
        if (op == '!') {
            next();
            // No whitespace may sit between '!' and '='.
            expect(next() == '=');
            negated = true;
        } else {
            if (op != '=') {
                failSyntax();
                throw null;
            }
            next();
            negated = false;
        }

        // The comma must follow the previous range directly, because peek does not skip
        // whitespace. For example, "n%2 != 1..3,5" gives kind N, count 2, negated, with ranges
        // 1..3 and 5..5.
        ArrayList<Bounds> ranges = Launcher.listOf(new Bounds[]{parseRange()});
        while (true) {
            Character after = peek();
            if (after == null || after != ',') {
                break;
            }
            next();
            ranges.add(parseRange());
        }
        return new Condition(kind, retries, negated, ranges.toArray(new Bounds[0]));
    }

    /**
     * Folds terms left to right, so "a and b and c" becomes And(And(a, b), c). The loop stops at
     * any character other than 'a' and leaves it unread, so trailing text is not rejected here.
     */
    public FocusSearchUtils parseConditions() {
        FocusSearchUtils result = parseTerm();
        while (true) {
            skipWhitespace();
            Character after = peek();
            if (after == null || after != 'a') {
                break;
            }
            next();
            expect(next() == 'n');
            expect(next() == 'd');
            result = new AndCondition(result, parseTerm());
        }
        return result;
    }

    // A minimal JSON reader: objects, arrays, quoted strings, numbers
    // (whole becomes a Long, otherwise a Double), and the words true,
    // false and null.

    public void skipBlanks() {
        while (position < text.length() && TextFieldKt.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    public String readString() {
        StringBuilder out = new StringBuilder();
        // Precondition: position is on the opening quote, which is stepped over without checking.
        position++;
        while (true) {
            if (position >= text.length()) {
                failAt("a string is never closed");
                throw null;
            }
            char c = text.charAt(position++);
            if (c == '"') {
                return out.toString();
            }
            if (c == '\\') {
                if (position >= text.length()) {
                    failAt("a string is never closed");
                    throw null;
                }
                char e = text.charAt(position++);
                if (e == '"' || e == '\\' || e == '/') {
                    out.append(e);
                } else if (e == 'n') {
                    out.append('\n');
                } else if (e == 't') {
                    out.append('\t');
                } else if (e == 'r') {
                    out.append('\r');
                } else if (e == 'b') {
                    out.append('\b');
                } else if (e == 'f') {
                    out.append('\f');
                } else if (e == 'u') {
                    if (position + 4 > text.length()) {
                        failAt("a \\u escape is cut short");
                        throw null;
                    }
                    Integer code = TextUtilsKt.toIntOrNullRadix(text.substring(position, position + 4), 16);
                    if (code == null) {
                        failAt("a bad \\u escape");
                        throw null;
                    }
                    out.append((char) code.intValue());
                    position += 4;
                } else {
                    failAt("unknown escape \\" + e);
                    throw null;
                }
            } else {
                // Rejects every raw character below a space, including tab and newline, inside a
                // string.
                if (ComposeUtils3.compare(c, 32) < 0) {
                    failAt("a line break inside a string");
                    throw null;
                }
                out.append(c);
            }
        }
    }

    public void readLiteral(String word, Boolean value) {
        // Only called while position is inside the text, so charAt here is in range. The word is
        // not checked for a following boundary: "truex" consumes "true" and leaves "x" for the
        // caller to reject.
        if (!text.startsWith(word, position)) {
            failAt("unexpected '" + text.charAt(position) + "'");
            throw null;
        }
        position += word.length();
    }

    public Serializable readValue() {
        // Leading blanks are not skipped here; callers skip them before each value. Text after a
        // complete top-level value is not checked.
        if (position >= text.length()) {
            failAt("it ends too soon");
            throw null;
        }
        char c = text.charAt(position);
        if (c == '"') {
            return readString();
        }
        if (c == 't') {
            readLiteral("true", true);
            return true;
        }
        if (c == 'f') {
            readLiteral("false", false);
            return false;
        }
        if (c == 'n') {
            readLiteral("null", null);
            return null;
        }
        if (c == '{') {
            LinkedHashMap<String, Object> obj = new LinkedHashMap<>();
            position++;
            skipBlanks();
            // The empty-object shortcut applies only right after '{'. After a comma a quoted name
            // is required, so {"a":1,} fails with "expected a name in quotes".
            if (position < text.length() && text.charAt(position) == '}') {
                position++;
                return obj;
            }
            while (true) {
                skipBlanks();
                if (position >= text.length() || text.charAt(position) != '\"') {
                    failAt("expected a name in quotes");
                    throw null;
                }
                String name = readString();
                // A repeated name fails instead of overwriting the earlier value. The
                // LinkedHashMap keeps names in document order.
                if (obj.containsKey(name)) {
                    failAt("\"" + name + "\" is given twice");
                    throw null;
                }
                skipBlanks();
                if (position >= text.length() || text.charAt(position) != ':') {
                    failAt("expected ':' after \"" + name + "\"");
                    throw null;
                }
                position++;
                skipBlanks();
                obj.put(name, readValue());
                skipBlanks();
                if (position >= text.length()) {
                    failAt("it ends inside { }");
                    throw null;
                }
                char sep = text.charAt(position);
                if (sep == ',') {
                    position++;
                } else {
                    if (sep != '}') {
                        failAt("expected ',' or '}'");
                        throw null;
                    }
                    position++;
                    return obj;
                }
            }
        }
        if (c == '[') {
            ArrayList<Object> arr = new ArrayList<>();
            position++;
            skipBlanks();
            if (position < text.length() && text.charAt(position) == ']') {
                position++;
                return arr;
            }
            while (true) {
                skipBlanks();
                // After a comma a value is required, so "[1,]" fails on the ']' with "unexpected
                // ']'".
                arr.add(readValue());
                skipBlanks();
                if (position >= text.length()) {
                    failAt("it ends inside [ ]");
                    throw null;
                }
                char sep = text.charAt(position);
                if (sep == ',') {
                    position++;
                } else {
                    if (sep != ']') {
                        failAt("expected ',' or ']'");
                        throw null;
                    }
                    position++;
                    return arr;
                }
            }
        }
        // Scans an optional leading '-', then any run of digits and ".eE+-". It tries a Long
        // first, then a Double. For example, "12" gives 12L, "2.0" gives 2.0, and "1.5e3" gives
        // 1500.0. Text such as "1-2" or "-" becomes neither and fails as a bad number.
        if (c == '-' || Character.isDigit(c)) {
            int start = position;
            if (text.charAt(start) == '-') {
                position++;
            }
            while (position < text.length()
                    && (Character.isDigit(text.charAt(position))
                    || StringUtils.containsChar(".eE+-", text.charAt(position)))) {
                position++;
            }
            String num = text.substring(start, position);
            Long asLong = TextUtilsKt.toLongOrNull(num);
            if (asLong != null) {
                return asLong;
            }
            Double asDouble;
            try {
                asDouble = NumberFormats.isValidFloat(num) ? Double.parseDouble(num) : null;
            } catch (NumberFormatException e) {
                asDouble = null;
            }
            if (asDouble == null) {
                failAt("a bad number \"" + num + "\"");
                throw null;
            }
            return asDouble;
        }
        failAt("unexpected '" + c + "'");
        throw null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
