package unnamed;

import java.util.List;

public interface ItemListSource extends MeasureScope {

    /**
     * Builds the item list from the given content.
     */
    List buildItems(ComposeFunction content);

    /**
     * The measurables content emits; subcompose layouts' measure blocks call buildItems by this
     * name.
     */
    default List subcompose(ComposeFunction content) {
        return buildItems(content);
    }
}
