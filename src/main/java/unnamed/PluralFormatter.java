/*
 * Formats counts and labels for indexed entries of a ParamTable, choosing between the per-locale
 * maps in each ParamEntry and the caller-supplied label and format lists. hasOverride picks the
 * source: it is true when the rule at an index below 20 has a d map equal to that of the matching
 * CargoCatalog.CARGO_TOKENS entry. formatPlural and getLabel both consult it, and otherwise look
 * up the locale, then "en".
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PluralFormatter {
    public final ParamTable rules;
    public final String locale;
    public final List labels;
    public final List formats;

    public PluralFormatter(ParamTable rules, String locale, List labels, List formats) {
        rules.getClass();
        locale.getClass();
        labels.getClass();
        formats.getClass();
        this.rules = rules;
        this.locale = locale;
        this.labels = labels;
        this.formats = formats;
    }

    /**
     * With no rule, returns the bare count. With an override whose e map also matches the catalog
     * token, passes formats[index] (or "%d" when out of range), "%d" and the count to v92.g1.
     * Otherwise it appends the localized label after a space and runs the text through o92.H1.
     */
    public final String formatPlural(int index, int amount) {
        String count = ComposeUtils.n(amount);
        ParamEntry entry = this.rules.entryAt(index);
        if (entry == null) {
            return count;
        }
        Map entries = entry.e;
        if (hasOverride(index)) {
            ParamEntry payload =
                    (ParamEntry) ((List) CargoCatalog.CARGO_TOKENS.getValue()).get(index);
            if (gr0.e(entries, payload.e)) {
                String fmt;
                if (index >= 0 && index < this.formats.size()) {
                    fmt = (String) this.formats.get(index);
                } else {
                    fmt = "%d";
                }
                return v92.g1(fmt, "%d", count);
            }
        }
        String locale = this.locale;
        locale.getClass();
        // Lookup order is the exact locale key, then "en", then the empty string. For example, a
        // rule with no "fr" entry shows its English label.
        String label = (String) entries.get(locale);
        if (label == null) {
            label = (String) entries.get("en");
            if (label == null) label = "";
        }
        return o92.H1(
                        new StringBuilder(count).append(" ").append(label).toString())
                .toString();
    }

    /**
     * An override takes labels[index], or "" when the index is outside that list. Otherwise it
     * reads the rule's d map for the locale, then "en", then the entry's b field, then "".
     */
    public final String getLabel(int index) {
        String label;
        boolean overridden = hasOverride(index);
        Object entry = "";
        if (overridden) {
            if (index >= 0 && index < this.labels.size()) {
                entry = this.labels.get(index);
            }
            label = (String) entry;
        } else {
            ParamEntry defaults = this.rules.entryAt(index);
            if (defaults == null) {
                label = "";
            } else {
                String textAt = this.locale;
                textAt.getClass();
                Map labels = defaults.d;
                label = (String) labels.get(textAt);

                if (label == null) {
                    label = (String) labels.get("en");
                    label = label != null ? label : defaults.b;
                }
                if (label == null) {
                    label = "";
                }
            }
        }

        return label;
    }

    /**
     * Uses getLabel for indexes inside the rule table's entries and asks the labels Command for
     * any other index, including negative ones.
     */
    public final String getLabelOrDefault(int index, Command labels) {
        labels.getClass();
        String label;
        if (index >= 0 && index < this.rules.entries.size()) {
            label = this.getLabel(index);
        } else {
            label = (String) labels.invoke(index);
        }
        return label;
    }

    public final boolean hasOverride(int index) {
        ParamEntry rule = this.rules.entryAt(index);
        // A missing rule or an index of 20 or more is never treated as overridden.
        if (rule != null && index < 20) {
            ParamEntry defaultEntry =
                    (ParamEntry) ((List) CargoCatalog.CARGO_TOKENS.getValue()).get(index);
            if (gr0.e(rule.d, defaultEntry.d)) return true;
        }

        return false;
    }
}
