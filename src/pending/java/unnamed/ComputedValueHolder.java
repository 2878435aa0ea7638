/*
 * Provides a value by running its stored command on the given locals. Two holders are equal when
 * their commands are equal, and hashCode hashes that same command, so equal holders also hash
 * alike as keys.
 */
package unnamed;

public final
class ComputedValueHolder
    implements ValueProvider
{

    public final Command compute;

    @Override
    public final Object compute(LocalValues locals) {
        return compute.invoke(locals);
    }

    @Override
    public final boolean equals(Object other)
    {
        return this == other
            ||
            (
                other instanceof ComputedValueHolder that
                &&
                CollectionUtils.areEqual(compute, that.compute)
            );
    }

    @Override
    public final int hashCode()
    {
        return compute.hashCode();
    }

    @Override
    public final String toString()
    {
        return "ComputedValueHolder(compute=" + compute + ")";
    }

    public
    ComputedValueHolder(Command compute) {
        this.compute = compute;
    }
}
