package unnamed;

/**
 * One line of the world's news: kind (what happened), the company and the subject it concerns
 * (-1 for none) and the day it was posted.
 */
public final class Notice {
    public final int kind;
    public final int company;
    public final int subject;
    public final int day;

    public Notice(int kind, int company, int subject, int day) {
        this.kind = kind;
        this.company = company;
        this.subject = subject;
        this.day = day;
    }
}
