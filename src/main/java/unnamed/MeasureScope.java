package unnamed;

import java.util.Map;

/**
 * The receiver of a measure policy: density and direction, plus the way to report the measured
 * size and how to place the children.
 */
public interface MeasureScope extends LayoutDirectionProvider {
    /**
     * The result of a measure: width and height in pixels, alignment lines, and placementBlock
     * run with the placement scope when the children are placed.
     */
    ResourceSource layout(int width, int height, Map alignmentLines, Command placementBlock);
}
