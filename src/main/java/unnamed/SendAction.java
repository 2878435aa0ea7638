package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Kind 3: picks the name links to drop when a company gets a new password, namely those that point
 * at the company from players not in it right now (the ones in it keep their place).
 */
public final class SendAction implements Command {
    public final int companyId;
    public final Set keep;
    public final byte kind;

    public SendAction(int companyId, Set keep, byte kind) {
        this.companyId = companyId;
        this.keep = keep;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Map.Entry link = (Map.Entry) value;
        Object company = link.getValue();
        return Boolean.valueOf(company instanceof Integer && ((Integer) company).intValue() == this.companyId
                && !this.keep.contains(link.getKey()));
    }
}
