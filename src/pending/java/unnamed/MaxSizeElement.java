package unnamed;

final class MaxSizeElement extends x51 {
    @Override
    public final boolean equals(Object obj) {
        // All instances are equal, and hashCode uses only constants, so equal elements always hash
        // alike.
        if (this == obj) {
            return true;
        }
        MaxSizeElement maxSizeElement = obj instanceof MaxSizeElement ? (MaxSizeElement) obj : null;
        if (maxSizeElement == null) {
            return false;
        }
        return true;
    }

    @Override
    public final r51 f() {
        er0 max = new er0();

        max.t = ar0.Max;
        max.u = true;

        return max;
    }

    /**
     * Updating an existing node sets the same values that f gives a new one.
     */
    @Override
    public final void g(r51 node) {
        er0 max = (er0) node;

        max.t = ar0.Max;
        max.u = true;
    }

    @Override
    public final int hashCode() {
        int hashCode = ar0.Max.hashCode();
        return Boolean.hashCode(true) + (hashCode * 31);
    }

    public MaxSizeElement() {}
}
