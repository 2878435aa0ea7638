/*
 * Value key for an airport that wraps one int code. Equality and hashing both use only that code,
 * so two instances with the same code work as the same map key.
 */
package unnamed;

// Identifies an airport.
public final
class AirportId
    implements StationKey
{

    public final int code;



    @Override
    public final boolean equals(Object other)
    {
        return this == other
            ||
            (
                other instanceof AirportId that
                &&
                this.code == that.code
            );
    }

    @Override
    public final int hashCode()
    {
        return Integer.hashCode(code);
    }

    @Override
    public final String toString()
    {
        return HashUtils.wrap(code, "Airport(id=", ")");
    }

    public
    AirportId(int level) {
        this.code = level;
    }

}
