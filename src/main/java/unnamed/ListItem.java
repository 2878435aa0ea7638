package unnamed;

/** An entry of the list a store of type 4 keeps (a MutableVector of them). */
public interface ListItem {
}
