package unnamed;

import java.util.List;

/**
 * A host's answer to a look, as a player receives it.
 */
public final class InfoResult extends CompanyListMessage {
    public InfoResult(List addresses, List companies, List packs) {
        super(addresses, companies, packs);
    }
}
