/*
 * Draws with a stored brush when invoked on a receiver cast to vn0, picking one of three x20.M
 * calls. If fillWhole is set it draws with bounds unchanged; otherwise the x half of bounds
 * decides: below threshold, drawing runs inside a rectangle inset on every side, else z1.l0's
 * result, the colour pair and shape are passed.
 */
package unnamed;

public
final
class
BorderDrawer
implements
la0
{
	public final
	boolean
	fillWhole;

	public final
	wi
	brush;

	/**
	 * Two floats packed in one long; only the upper half is read directly here.
	 */
	public final
	long
	bounds;

	public final
	float
	threshold;

	public final
	float
	inset;

	public final
	long
	colorStart;

	public final
	long
	colorEnd;

	public final
	cu1
	shape;

	public
	BorderDrawer (
		boolean fillWhole,
		xq1 brush,
		long bounds,
		float threshold,
		float inset,
		long colorStart,
		long colorEnd,
		cu1 shape
	)
	{
		this.fillWhole = fillWhole;
		this.brush = brush;
		this.bounds = bounds;
		this.threshold = threshold;
		this.inset = inset;
		this.colorStart = colorStart;
		this.colorEnd = colorEnd;
		this.shape = shape;
	}

	@Override
	public final
	Object
	i
	(
		Object receiver
	)
	{
		vn0 drawScope = (vn0)receiver;
		drawScope.a();
		tk drawContext = drawScope.f;
		boolean fillArea = fillWhole;
		wi currentBrush = brush;
		long radius = bounds;
		if(fillArea)
		{
			x20.M
			(
				drawScope,
				currentBrush,
				0L,
				0L,
				radius,
				null,
				246
			)
			;
		}
		else
		{
			// x component of the packed value sits in the upper 32 bits
			float radiusX = Float.intBitsToFloat((int)(radius >> 32));
			float limit = threshold;
			// A value equal to threshold takes the else branch.
			if(radiusX < limit)
			{
				float width = Float.intBitsToFloat((int)(drawContext.d() >> 32));
				float strokeInset = inset;
				float right = width - strokeInset;
				// For example, d() halves of 100 and 60 with inset 4 give right 96 and bottom 56.
				float bottom = Float.intBitsToFloat((int)(drawContext.d() & 0xffffffffL)) - strokeInset;
				oa transform = drawContext.g;
				long previousSize = transform.w();
				transform.p().n();
				try
				{
					((e2)transform.f).k(strokeInset, strokeInset, right, bottom, 0);
					x20.M
					(
						drawScope,
						currentBrush,
						0L,
						0L,
						radius,
						null,
						246
					)
					;
				}

				finally
				{
					// Placed in finally so the size saved from w() is restored even if drawing
					// throws.
					z2.t(transform, previousSize);
				}
			}
			else
			{
				long shrunkRadius = z1.l0
				(
					limit,
					radius
				)
				;
				x20.M
				(
					drawScope,
					currentBrush,
					colorStart,
					colorEnd,
					shrunkRadius,
					shape,
					208
				)
				;
			}
		}
		return b42.a;
	}
}
