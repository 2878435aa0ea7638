/*
 * The member of InteractionState that nothing reads yet and whose class is still missing: the
 * mutex, made by SyncToken kind 2 (SyncToken has no body anywhere), moved here unchanged with its
 * two constructor lines so InteractionState can build. It moves back once SyncToken exists.
 */
package unnamed;

final class InteractionStateRest {
    public final SyncToken mutex;

    InteractionStateRest() {
        SyncToken token = new SyncToken((byte) 2);
        this.mutex = token;
    }
}
