/*
 * Removes one element's cell from a SlotBuffer when remove is called, holding the buffer's lock,
 * and acts only when the index is not below the base and the cell still holds this object.
 */
package unnamed;

public final class SlotRemover implements Removable {
	public final SlotBuffer buffer;
	public final Waiter waiter;
	public final long index;
	public final Object element;

	public SlotRemover(final SlotBuffer buffer,
			final long index, final Object element, final Waiter waiter) {
		this.buffer = buffer;
		this.index = index;
		this.element = element;
		this.waiter = waiter;
	}

	@Override
	public void remove() {
		final SlotBuffer slotBuffer = this.buffer;
		synchronized (this.buffer) {
			// Only clear the cell if it still holds this remover
			final long base = slotBuffer.getBaseIndex();
			if (index >= base) {
				final Object[] cells = slotBuffer.cells;
				// The mask relies on cells.length being a power of two: with 16 cells, index 35
				// maps to 35 & 15 = 3.
				int idx = (int) index & (cells.length - 1);
				final Object current = cells[idx];
				if (current != this) return;
				Geometry.setCell(cells, index, Geometry.CLEARED);
				slotBuffer.cleanupSegment();
			}
		}
	}
}
