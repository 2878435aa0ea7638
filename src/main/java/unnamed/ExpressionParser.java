/*
 * Holds two unrelated pieces of machinery on the same five fields: an indexed binary heap of long
 * keys (insert and swap) and a recursive-descent expression parser (the parse and consume
 * methods). For the heap, data is the long[] of keys in heap order, lookup the handle stored at
 * each heap index, store maps each handle back to its index and doubles as a free list, count is
 * the free-list head and position the heap size. For the parser, data is the source String,
 * position the read offset, count the number of nodes built, lookup a Command that accepts cargo
 * names and store a HashSet that collects them. Because the casts differ, an instance set up for
 * one role throws ClassCastException if used for the other. parseTernary and parseUnary recurse
 * into each other with a depth argument capped at 32, while parseBinary builds left-leaning chains
 * from an operand callback.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ExpressionParser implements Parser {
    public int position;
    public int count;
    public Object data;
    public Object lookup;
    public Object store;

    /**
     * Adds value to the heap and returns a handle that stays tied to it while swaps move it:
     * slots[handle] gives its current heap index. The handle is taken from the head of the free
     * list kept in store.
     */
    public int insert(long value) {
        int needed = this.position + 1;
        long[] keys = (long[]) this.data;
        int length = keys.length;
        // Keys and their handle column grow together so both keep the same length; needed is the
        // size after this insert, so 8 entries in an array of 8 give needed 9 and a new length of
        // 16.
        if (needed > length) {
            int newLength = length * 2;
            long[] newKeys = new long[newLength];
            int[] newLookup = new int[newLength];
            ArrayUtils.copyLongs(keys, newKeys, 0, 12);
            ArrayUtils.copyInts((int[]) this.lookup, newLookup, 0, 0, 14);
            this.data = newKeys;
            this.lookup = newLookup;
        }
        int slot = this.position;
        this.position = slot + 1;
        int[] slots = (int[]) this.store;
        int slotsLength = slots.length;
        // The free-list head reaching the end of store means every handle is in use.
        if (this.count >= slotsLength) {
            int newLength = slotsLength * 2;
            slots = new int[newLength];
            // each free handle points to the next free one
            for (int index = 0; index < newLength; index++) {
                slots[index] = index + 1;
            }
            // The next-free chain is written first, so the old contents copied in afterwards take
            // precedence over it.
            ArrayUtils.copyInts((int[]) this.store, slots, 0, 0, 14);
            this.store = slots;
        }
        // Take the head handle, move the head on to the handle it links to, then record the new
        // entry in all three arrays.
        int handle = this.count;
        this.count = slots[handle];
        // data is read again here because the growth step above may have replaced the array.
        long[] heapKeys = (long[]) this.data;
        heapKeys[slot] = value;
        ((int[]) this.lookup)[slot] = handle;
        slots[handle] = slot;
        // sift the new entry up towards the root
        while (slot > 0) {
            // The parent of index k is ((k + 1) >> 1) - 1, that is (k - 1) / 2: both 5 and 6 give
            // 2, both 1 and 2 give 0.
            int parent = ((slot + 1) >> 1) - 1;
            // Stops once compareLongs gives at most zero for the parent against the new key; value
            // stays at index slot throughout because swap carries it upward.
            if (ComposeUtils3.compareLongs(heapKeys[parent], value) <= 0) {
                break;
            }
            swap(parent, slot);
            slot = parent;
        }
        return handle;
    }

    /**
     * Parses one left-associative level: command parses an operand at depth i, then each operator
     * from list found next in the source joins the result so far with a fresh operand, so a op b
     * op c becomes (a op b) op c. Operators are tried in list order and the first that consume
     * accepts wins. The depth stays i along the chain, so a long chain loops instead of nesting
     * deeper, and when no operator matches the chain built so far is returned.
     */
    public final ValueProvider2 parseBinary(int i, List list, Command command) {
        ValueProvider2 left = (ValueProvider2) command.invoke(i);
        while (true) {
            Iterator it = list.iterator();
            String operator = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (consume((String) next)) {
                    operator = (String) next;
                    break;
                }
            }
            if (operator == null) {
                return left;
            }
            BinaryNode binaryNode = new BinaryNode(operator, left, (ValueProvider2) command.invoke(Integer.valueOf(i)));
            countPart(binaryNode);
            left = binaryNode;
        }
    }

    /**
     * Parses cond ? a : b, where the condition is an "||" chain and both branches are full
     * ternaries one level deeper, so a ? b : c ? d : e groups as a ? b : (c ? d : e). Error
     * columns are position + 1, counted from one.
     */
    public final ValueProvider2 parseTernary(int i) throws ExpressionException {
        if (i > 32) {
            throw new ExpressionException("nested more than 32 deep", this.position + 1);
        }
        ValueProvider2 binaryChain = parseBinary(i, Launcher.splitTokens("||"), new ExpressionLevelParser(this, (byte) 0));
        // Without a "?" the condition alone is the result and no node is added.
        if (!consume("?")) {
            return binaryChain;
        }
        ValueProvider2 whenTrue = parseTernary(i + 1);
        if (consume(":")) {
            BinaryNode binaryNode = new BinaryNode(binaryChain, whenTrue, parseTernary(i + 1));
            countPart(binaryNode);
            return binaryNode;
        }
        // A "?" with no matching ":" fails here, after the true branch has been parsed.
        throw new ExpressionException("expected \":\"", this.position + 1);
    }

    /**
     * Every node built counts once; because count is incremented before the test, the 257th node
     * raises the error.
     */
    public final void countPart(ValueProvider2 part) {
        if (++this.count > 256) {
            throw sneakyThrow(new ExpressionException("more than 256 parts", this.position + 1));
        }
    }

    public final void skipWhitespace() {
        String source = (String) this.data;
        while (this.position < source.length() && TextFieldKt.isWhitespace(source.charAt(this.position))) {
            this.position++;
        }
    }

    /**
     * Exchanges the keys and handles at two heap indices, then rewrites slots for both handles so
     * that slots[lookup[k]] == k holds again at each of them.
     */
    public final void swap(int i, int i2) {
        long[] keys = (long[]) this.data;
        int[] handles = (int[]) this.lookup;
        int[] slots = (int[]) this.store;
        long key = keys[i];
        keys[i] = keys[i2];
        keys[i2] = key;
        int handle = handles[i];
        handles[i] = handles[i2];
        handles[i2] = handle;
        slots[handles[i]] = i;
        slots[handles[i2]] = i2;
    }

    /**
     * Matches str at the next non-whitespace position and moves past it on success. The whitespace
     * skip comes first and is not undone, so a failed call still leaves position past any blanks.
     * With "a <= b" read up to "a", consume("<") fails on the guard below while consume("<=")
     * succeeds and moves two characters on.
     */
    public final boolean consume(String str) {
        String source = (String) this.data;
        skipWhitespace();
        int start = this.position;
        // a single "<", ">" or "!" must not match the start of "<=", ">=" or "!="
        if (!source.startsWith(str, start) || str.length() == 1 && StringUtils.indexOf("<>!", str, 0, false, 2) >= 0
                && this.position + 1 < source.length() && source.charAt(this.position + 1) == '=') {
            return false;
        }
        this.position = str.length() + start;
        return true;
    }

    /** The tightest level: a prefix operator or an operand. */
    public final ValueProvider2 parsePrimary(int i) {
        return parseUnary(i);
    }

    /**
     * Parses a prefix - or ! (each one level deeper, so a run of them nests), a parenthesised
     * ternary, an unsigned decimal integer, a keyword or a function call, counting each node it
     * builds. Errors point at start + 1 where a token began and at position + 1 where something
     * was expected.
     */
    public final ValueProvider2 parseUnary(int i) {
        try {
            if (i > 32) {
                throw new ExpressionException("nested more than 32 deep", this.position + 1);
            }
            if (consume("-")) {
                ValueProvider2 operand = parseUnary(i + 1);
                UnaryNode unaryNode = new UnaryNode('-', operand);
                countPart(unaryNode);
                return unaryNode;
            }
            if (consume("!")) {
                ValueProvider2 operand2 = parseUnary(i + 1);
                UnaryNode unaryNode2 = new UnaryNode('!', operand2);
                countPart(unaryNode2);
                return unaryNode2;
            }
            skipWhitespace();
            String str = (String) this.data;
            if (this.position >= str.length()) {
                throw new ExpressionException("expected a number, a name or (", this.position + 1);
            }
            int start = this.position;
            char charAt = str.charAt(start);
            // The bracket is already known, so position steps over it directly; the inner
            // expression is a full ternary.
            if (charAt == '(') {
                this.position++;
                ValueProvider2 inner = parseTernary(i + 1);
                if (consume(")")) {
                    return inner;
                }
                throw new ExpressionException("expected \")\"", this.position + 1);
            }
            // '0' <= c < ':' is the digit range 0 to 9, since ':' follows '9'; a minus sign is
            // never part of the literal but a separate UnaryNode.
            if ('0' <= charAt && charAt < ':') {
                while (this.position < str.length()) {
                    char digit = str.charAt(this.position);
                    if ('0' > digit || digit >= ':') {
                        break;
                    }
                    this.position++;
                }
                Long longOrNull = TextUtilsKt.toLongOrNull(str.substring(start, this.position));
                // Only digits reach here, so a null result is reported as too big:
                // 9223372036854775807 is the largest long, and since the sign is a separate node,
                // -9223372036854775808 can't be written as a literal either.
                if (longOrNull == null) {
                    throw new ExpressionException("number too big", start + 1);
                }
                FixedLongProvider numberNode = new FixedLongProvider(longOrNull.longValue());
                countPart(numberNode);
                return numberNode;
            }
            if (!Character.isLetter(charAt) && charAt != '_') {
                throw new ExpressionException("unexpected \"" + charAt + "\"", start + 1);
            }
            while (this.position < str.length() && (Character.isLetterOrDigit(str.charAt(this.position)) || str.charAt(this.position) == '_')) {
                this.position++;
            }
            String name = str.substring(start, this.position);
            // Keywords are checked before the function table, so a name in both becomes a
            // MetricValueCalculator holding its keyword index and takes no parentheses.
            int indexOf = NamedRule.keywords.indexOf(name);
            if (indexOf >= 0) {
                MetricValueCalculator metricValueCalculator = new MetricValueCalculator(indexOf);
                countPart(metricValueCalculator);
                return metricValueCalculator;
            }
            Pair2 pair2 = (Pair2) NamedRule.functionTable.get(name);
            if (pair2 == null) {
                throw new ExpressionException(HashUtils.concat("unknown name \"", name, "\""), start + 1);
            }
            // The table pairs each function with (fewest, most) arguments.
            Object maxArgs = pair2.second;
            Object minArgs = pair2.first;
            // A function name must be followed by "(", otherwise the error at the end of this
            // block is raised.
            if (consume("(")) {
                // brought and stock take one bare cargo name instead of expressions, and the
                // argument count check below doesn't apply to them.
                if (name.equals("brought") || name.equals("stock")) {
                    skipWhitespace();
                    int cargoStart = this.position;
                    while (this.position < str.length() && (Character.isLetterOrDigit(str.charAt(this.position)) || str.charAt(this.position) == '_')) {
                        this.position++;
                    }
                    String cargo = str.substring(cargoStart, this.position);
                    // The cargo name must be non-empty and accepted by the Command in lookup;
                    // otherwise the error points at the name's first column.
                    if (cargo.length() == 0 || !((Boolean) ((Command) this.lookup).invoke(cargo)).booleanValue()) {
                        throw new ExpressionException(HashUtils.concat("unknown cargo \"", cargo, "\""), cargoStart + 1);
                    }
                    if (consume(")")) {
                        ((HashSet) this.store).add(cargo);
                        boolean stock = name.equals("stock");
                        NamedValueProvider namedValueProvider = new NamedValueProvider(cargo, stock);
                        countPart(namedValueProvider);
                        return namedValueProvider;
                    }
                    throw new ExpressionException("expected \")\"", this.position + 1);
                }
                ArrayList arrayList = new ArrayList();
                // "()" gives zero arguments; otherwise arguments are comma-separated ternaries
                // parsed one level deeper.
                if (!consume(")")) {
                    do {
                        arrayList.add(parseTernary(i + 1));
                    } while (consume(","));
                    if (!consume(")")) {
                        throw new ExpressionException("expected \",\" or \")\"", this.position + 1);
                    }
                }
                // Both bounds are inclusive: with a pair of (1, 2), three arguments fail with "f
                // takes 1 to 2", and with (1, 1) the message reads "f takes 1", reported at the
                // name's column.
                if (arrayList.size() >= ((Number) minArgs).intValue() && arrayList.size() <= ((Number) maxArgs).intValue()) {
                    MathFunctionExpr mathFunctionExpr = new MathFunctionExpr(name, arrayList);
                    countPart(mathFunctionExpr);
                    return mathFunctionExpr;
                }
                throw new ExpressionException(((Number) minArgs).intValue() == ((Number) maxArgs).intValue() ? name + " takes " + minArgs : name + " takes " + minArgs + " to " + maxArgs, start + 1);
            }
            throw new ExpressionException("expected \"(\" after " + name, this.position + 1);
        } catch (ExpressionException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ORs the bits of i into position, the field that holds both the heap size and the parse
     * offset.
     */
    public void addFlags(int i) {
        this.position |= i;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the compiler sees the path end; the method
        // itself never returns, and the cast to T is erased at run time.
        throw (T) thrown;
    }
}
