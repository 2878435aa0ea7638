package unnamed;

import java.util.List;

/**
 * The host's answer to a look: who plays (CompanyEntry), the companies (CompanyInfo) and the packs
 * its world needs besides the base pack (PackRef).
 */
public class CompanyListMessage implements Message {
    public final List addresses;
    public final List companies;
    public final List packs;

    public CompanyListMessage(List addresses, List companies, List packs) {
        this.addresses = addresses;
        this.companies = companies;
        this.packs = packs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyListMessage)) {
            return false;
        }
        CompanyListMessage m = (CompanyListMessage) other;
        return this.addresses.equals(m.addresses) && this.companies.equals(m.companies) && this.packs.equals(m.packs);
    }

    @Override
    public final int hashCode() {
        return (this.addresses.hashCode() * 31 + this.companies.hashCode()) * 31 + this.packs.hashCode();
    }

    @Override
    public final String toString() {
        return "Info(players=" + this.addresses + ", companies=" + this.companies + ", packs=" + this.packs + ")";
    }
}
