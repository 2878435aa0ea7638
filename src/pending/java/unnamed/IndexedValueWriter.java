/*
 * Writes a holder's value into the inherited buffer, under the key that IndexCodec encodes from
 * the index.
 */
package unnamed;

public class IndexedValueWriter
extends ValueWriterBase {
    @Override
    public void writeValue(int index, ValueHolder holder) {
        BufferOps.write(this.buffer, IndexCodec.encode(index), holder.get());
    }

    /**
     * The scope is passed on to ValueWriterBase, and the no-argument form uses that base's
     * default.
     */
    public IndexedValueWriter(WriterScope scope) {
        super(scope);
    }

    public IndexedValueWriter() {
    }
}
