package unnamed;

/**
 * A style laid over a range of an annotated string: a SpanStyle for characters or a
 * ParagraphStyleConfig for paragraphs.
 */
public interface TextAnnotation {
}
