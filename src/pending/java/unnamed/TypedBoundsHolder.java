/*
 * Holds two objects whose meaning depends on the constructor. Built from
 * WindowInsetsAnimation.Bounds, it keeps the lower and upper insets and prints them in toString.
 * The no-argument form makes a MutableVector of 16 Reference slots and a ReferenceQueue. The four
 * search methods need first to be a CharSequence and second a WordIterator, and throw
 * ClassCastException otherwise.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class TypedBoundsHolder implements BoundaryFinder {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TypedBoundsHolder(WindowInsetsAnimation.Bounds bounds) {
	    this.kind = 1;
        this.first = InsetsValue.of(bounds.getLowerBound());
        this.second = InsetsValue.of(bounds.getUpperBound());
    }

	  /**
	   * Walks backward with preceding and returns the first boundary whose own character is not
	   * whitespace, or -1 when the iterator runs out.
	   */
	  @Override
	  public int followingNonWhitespace(int pos) {
		  while(true) {
			  pos = ((WordIterator)this.second).preceding(pos);
			  if (pos == -1) {
				  break;
			  }
			  if (!Character.isWhitespace(((CharSequence)this.first).charAt(pos))) {
				  return pos;
			  }
		  }

		  return -1;
	  }

	  /**
	   * Walks forward with following and returns the first boundary whose preceding character is
	   * not whitespace, or -1.
	   */
	  @Override
	  public int precedingNonWhitespace(int pos) {
		  while(true) {
			  pos = ((WordIterator)this.second).following(pos);
			  if (pos == -1) {
				  break;
			  }
			  if (!Character.isWhitespace(((CharSequence)this.first).charAt(pos - 1))) {
				  return pos;
			  }
		  }

		  return -1;
	  }

	  @Override
	  public int followingNonWhitespaceEnd(int pos) {
		  CharSequence charSequence = (CharSequence) this.first;
		  while(true) {
			  pos = ((WordIterator)this.second).following(pos);
			  // Stopping at the text length avoids reading charAt one past the end.
			  if (pos == -1 || pos == charSequence.length()) {
				  break;
			  }

			  if (!Character.isWhitespace(charSequence.charAt(pos))) {
				  return pos;
			  }
		  }

		  return -1;
	  }

	  @Override
	  public int precedingNonWhitespaceEnd(int pos) {
		  while(true) {
			  pos = ((WordIterator)this.second).preceding(pos);
			  // Stopping at 0 avoids calling charAt(-1).
			  if (pos == -1 || pos == 0) {
				  break;
			  }

			  if (!Character.isWhitespace(((CharSequence) this.first).charAt(pos - 1))) {
				  return pos;
			  }

		  }

		  return -1;
	  }

	  @Override
	  public String toString() {
	      switch (this.kind) {
		      case 1:
			      return "Bounds{lower=" + (InsetsValue) this.first + " upper=" + (InsetsValue) this.second + "}";
		      default:
			      return super.toString();
	      }

    }

	public TypedBoundsHolder() {
		this.kind = 0;
		this.first = new MutableVector(new Reference[16]);
		this.second = new ReferenceQueue<>();
	}

	public TypedBoundsHolder(Object a, Object b, final byte kind) {
	  this.kind = kind;
	  this.first = a;
	  this.second = b;
	}
}
