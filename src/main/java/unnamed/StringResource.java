package unnamed;

import java.util.Set;

/**
 * A string resource under the name some resource tables give it. The screens cast one entry to
 * StringResourceEntry, ResourceEntry, StringResource, StringRes or TextResource as it comes; all
 * are one resource, so they form one line of subclasses: StringResourceEntry extends ResourceEntry,
 * which (through KeyedResource) extends this class, which extends StringRes and TextResource.
 */
public class StringResource extends StringRes {
    public StringResource(String key, Set items) {
        super(key, items);
    }
}
