package unnamed;

/**
 * Creation extras that the one asking for a model fills in; they start as a copy of others, so
 * what is put here never reaches those.
 */
public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initial) {
        this.a.putAll(initial.a);
    }
}
