/*
 * Value object pairing a text, a selection packed into one long, its platform TextClassification
 * and a list of icons, with field-wise equals, hashCode and toString. The selection is compared
 * through TextRange.same and printed through TextRange.toDisplayString rather than as a raw long.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;
    public final ArrayList icons;

    public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification, ArrayList icons) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
        this.icons = icons;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof TextClassificationResult)) {
            return false;
        }

        TextClassificationResult result = (TextClassificationResult) object;

        // text and textClassification go through CollectionUtils.areEqual while icons use
        // ArrayList.equals, which needs the same elements in the same order.
        return CollectionUtils.areEqual(this.text, result.text) &&
                TextRange.same(this.selection, result.selection) &&
                CollectionUtils.areEqual(this.textClassification, result.textClassification) &&
                this.icons.equals(result.icons);
    }

    @Override
    public final int hashCode() {
        // text, textClassification and icons are each dereferenced here, so hashCode needs all
        // three non-null; the selection is mixed in by HashUtils.combine with multiplier 31.
        int textHash = this.text.hashCode() * 31;
        int combined = HashUtils.combine(textHash, 31, this.selection);
        int classificationHash = (this.textClassification.hashCode() + combined) * 31;
        return this.icons.hashCode() + classificationHash;
    }

    @Override
    public final String toString() {
        String selectionStr = TextRange.toDisplayString(this.selection);
        StringBuilder builder = new StringBuilder("TextClassificationResult(text=");
        builder.append(this.text);
        builder.append(", selection=");
        builder.append(selectionStr);
        builder.append(", textClassification=");
        builder.append(this.textClassification);
        builder.append(", icons=");
        builder.append(this.icons);
        builder.append(")");
        return builder.toString();
    }
}
