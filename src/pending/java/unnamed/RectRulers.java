/*
 * Holds four rule keys in one of two forms, chosen by constructor and marked by kind. Built from a
 * name (kind 1), each key wraps null. Built from an array of parts (kind 0), each key combines the
 * matching key of every part: start and size go through RuleCombiner, and end and span through
 * BestMoveFunction. payload keeps either the name or the parts array, and toString reads it back
 * according to kind.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers {

    public final byte kind;
    public final KeyObject startRule;
    public final KeyObject endRule;
    public final KeyObject sizeRule;
    public final KeyObject spanRule;
    public final Serializable payload;

    /**
     * Each part must already be built, because its four keys are read here; a null part throws
     * NullPointerException. An empty array gives combiners over empty arrays.
     */
    public RectRulers(RectRulers[] parts) {
        this.kind = (byte) 0;
        this.payload = parts;
        int length = parts.length;
        KeyObject[] startRules = new KeyObject[length];
        for (int i = 0; i < length; i++) {
            startRules[i] = ((RectRulers[]) this.payload)[i].startRule();
        }
        // The bytes differ per rule: start uses (1, 1), end (1, 0), size (0, 1) and span (0, 0).
        // The second byte of each key matches the key of the same rule in the name constructor.
        this.startRule = new KeyObject(new RuleCombiner(startRules, (byte) 1), (byte) 1);
        int length2 = ((RectRulers[]) this.payload).length;
        KeyObject[] endRules = new KeyObject[length2];
        for (int i = 0; i < length2; i++) {
            endRules[i] = ((RectRulers[]) this.payload)[i].endRule();
        }
        this.endRule = new KeyObject(new BestMoveFunction(endRules, (byte) 1), (byte) 0);
        int length3 = ((RectRulers[]) this.payload).length;
        KeyObject[] sizeRules = new KeyObject[length3];
        for (int i = 0; i < length3; i++) {
            sizeRules[i] = ((RectRulers[]) this.payload)[i].sizeRule();
        }
        this.sizeRule = new KeyObject(new RuleCombiner(sizeRules, (byte) 0), (byte) 1);
        int length4 = ((RectRulers[]) this.payload).length;
        KeyObject[] spanRules = new KeyObject[length4];
        for (int i = 0; i < length4; i++) {
            spanRules[i] = ((RectRulers[]) this.payload)[i].spanRule();
        }
        this.spanRule = new KeyObject(new BestMoveFunction(spanRules, (byte) 0), (byte) 0);
    }

    public final KeyObject spanRule() {
        byte b = this.kind;

        return this.spanRule;
    }

    public final KeyObject startRule() {
        byte b = this.kind;

        return this.startRule;
    }

    public final KeyObject sizeRule() {
        byte b = this.kind;

        return this.sizeRule;
    }

    public final KeyObject endRule() {
        byte b = this.kind;

        return this.endRule;
    }

    @Override
    public final String toString() {
        byte b = this.kind;
        Object obj = this.payload;
        switch (b)
        {
            case 0:
                // Kind 0 lists the parts through ArrayJoining.joinToString, and each part prints
                // through this same method.
                return ArrayJoining.joinToString((RectRulers[]) obj, null, 57);

            default:
                // Any other kind casts the payload to String, which the name constructor stored.
                return HashUtils.buildStringPair("RectRulers(", (String) obj, ")");
        }
    }

    public RectRulers(String str) {
        this.kind = (byte) 1;
        this.payload = str;
        // Keys here carry no combiner, only the same second byte as the matching combined key.
        this.startRule = new KeyObject(null, (byte) 1);
        this.endRule = new KeyObject(null, (byte) 0);
        this.sizeRule = new KeyObject(null, (byte) 1);
        this.spanRule = new KeyObject(null, (byte) 0);
    }


}
