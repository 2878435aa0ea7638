package unnamed;

import java.util.List;

public interface ItemListSource extends MeasureScope {

    /**
     * Builds the item list from the given content.
     */
    List buildItems(ComposeFunction content);
}
