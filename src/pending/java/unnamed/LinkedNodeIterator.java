/*
 * Iterates a linked chain of yt1 nodes: the cursor last is returned next and moves via advance
 * until it passes the bound first. a() is told of each unlinked node and moves the cursor or the
 * bound off it, so iteration can go on after removals.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends au1 implements Iterator {
	public final byte kind;
	public yt1 first;
	public yt1 last;

	public LinkedNodeIterator(yt1 last, yt1 first, byte b) {
		this.kind = b;
		this.first = first;
		this.last = last;
	}

	/**
	 * Kind 0 steps through h; any other kind steps through i.
	 */
	public final yt1 advance(yt1 node) {
		switch (this.kind) {
			case 0:
				return node.h;
			default:
				return node.i;
		}
	}

	@Override // unnamed.au1
	public final void a(yt1 removed) {
		yt1 first = this.first;
		yt1 replacement = null;
		// Removing the only remaining node ends the iteration by clearing both ends.
		if (first == removed && removed == this.last) {
			first = null;
			this.last = null;
			this.first = null;
		}
		// The bound moves one step opposite to advance, so it stays on a node that is still
		// linked.
		if (first == removed) {
			// step against the iteration direction
			switch (this.kind) {
				case 0:
					first = first.i;
					break;
				default:
					first = first.h;
					break;
			}
			this.first = first;
		}
		yt1 last = this.last;
		// A removed cursor moves on to the next node, or becomes null when it was the bound.
		if (last == removed) {
			if (last != first && first != null) {
				replacement = advance(last);
			}
			this.last = replacement;
		}
	}

	@Override // java.util.Iterator
	public final boolean hasNext() {
		return this.last != null;
	}

	@Override // java.util.Iterator
	public final Object next() {
		yt1 current = this.last;
		yt1 first = this.first;
		yt1 following = null;
		// Returning the bound, or having no bound, sets the cursor to null, so hasNext becomes
		// false.
		if (current != first && first != null) {
			following = advance(current);
		}
		this.last = following;
		return current;
	}
}
