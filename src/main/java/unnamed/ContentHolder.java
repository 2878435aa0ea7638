/*
 * Holds one mutable JobState reference, which starts as null until something assigns it.
 */
package unnamed;

public final class ContentHolder {
    public JobState content;

    public ContentHolder() {
        this.content = null;
    }
}
