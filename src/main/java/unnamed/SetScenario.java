/*
 * ThemeMarker value carrying a company's scenario setup: a title, intro text, money and loan
 * amounts, a win value, a start year and a chapter. Instances compare, hash and print by all eight
 * fields.
 */
package unnamed;

public final class SetScenario implements ThemeMarker {
    public final int company;
    public final String title;
    public final String intro;
    public final long money;
    public final long loan;
    public final int win;
    public final int startYear;
    public final String chapter;

    public SetScenario(int company, String title, String intro, long money, long loan, int win, int startYear, String chapter) {
        this.company = company;
        this.title = title;
        this.intro = intro;
        this.money = money;
        this.loan = loan;
        this.win = win;
        this.startYear = startYear;
        this.chapter = chapter;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    /**
     * Settles identity and type first, then compares fields in declaration order. The three
     * strings go through ComposeUtils3.areEqual and the numbers use direct comparison, stopping at
     * the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetScenario)) {
            return false;
        } else {
            SetScenario that = (SetScenario) other;
            if (this.company != that.company) {
                return false;
            } else if (!ComposeUtils3.areEqual(this.title, that.title)) {
                return false;
            } else if (!ComposeUtils3.areEqual(this.intro, that.intro)) {
                return false;
            } else if (this.money != that.money) {
                return false;
            } else if (this.loan != that.loan) {
                return false;
            } else if (this.win != that.win) {
                return false;
            } else if (this.startYear != that.startYear) {
                return false;
            } else {
                return ComposeUtils3.areEqual(this.chapter, that.chapter);
            }
        }
    }

    /**
     * Nests HashUtils.combine with factor 31 over title, intro, money and loan on top of
     * company*31. hashInt then adds win and startYear, and the chapter's hash is added last. Every
     * field that equals checks feeds into the result, so equal objects hash alike.
     */
    @Override
    public final int hashCode() {
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Integer.hashCode(this.company) * 31, 31, this.title), 31, this.intro), 31, this.money), 31, this.loan);
        result = HashUtils.hashInt(this.win, result, 31);
        result = HashUtils.hashInt(this.startYear, result, 31);
        return this.chapter.hashCode() + result;
    }

    /**
     * Produces SetScenario(company=..., title=..., intro=..., money=..., loan=..., win=...,
     * startYear=..., chapter=...), appending the last three through StringHelpers.appendPair and
     * HashUtils.finish.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetScenario(company=");
        builder.append(this.company);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", intro=");
        builder.append(this.intro);
        builder.append(", money=");
        builder.append(this.money);
        builder.append(", loan=");
        builder.append(this.loan);
        builder.append(", win=");
        StringHelpers.appendPair(builder, this.win, ", startYear=", this.startYear, ", chapter=");
        return HashUtils.finish(builder, this.chapter, ")");
    }
}
