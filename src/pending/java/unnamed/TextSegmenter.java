/*
 * Scans the range from startIdx to endIdx of a paragraph, reporting to a SegmentSink.
 */
package unnamed;

public interface TextSegmenter {
    Object getResult();

    boolean scan(CharSequence paragraph, int startIdx, int endIdx, SegmentSink consumer);

}
