package unnamed;

public final class OrientedLayoutModifier extends r51 implements yw0 {
	public t50 orientation;
	public Function2 content;

	@Override // yw0
	public final z31 e(a41 scope, Measurable measurable, long constraints) {
		int minHeight;
		// Only the minimum on the orientation's own axis is kept: Vertical keeps the bz.j minimum,
		// Horizontal keeps bz.i. The other minimum becomes 0.
		int minWidth = this.orientation == t50.Vertical ? bz.j(constraints) : 0;
		if (this.orientation == t50.Horizontal) {
			minHeight = bz.i(constraints);
			} else {
			minHeight = 0;
		}
		mj1 placeable = measurable.e(cz.a(minWidth, bz.h(constraints), minHeight, bz.g(constraints)));
		int width = tt0.n(placeable.f, bz.j(constraints), bz.h(constraints));
		int height = tt0.n(placeable.g, bz.i(constraints), bz.g(constraints));
		return scope.k0(width, height, ra0.f, new wr2(this, width, placeable, height, scope));
	}
}
