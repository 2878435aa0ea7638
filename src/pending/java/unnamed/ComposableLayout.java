/*
 * Composable body that emits a padded column holding three parts in order: a row with the weighted
 * title text and a remove icon button, then a scrollable column showing body, then footer. Each
 * layout node follows the same sequence: start a reusable node, create it or reuse it, set its
 * policy, locals, key hash and modifier, and later close it with end(true). The scroll column's
 * height bound comes from this.height, a composition-local height scaled by 0.22, and 110. The
 * scroll column is tied to scrollState.
 */
package unnamed;

public final class ComposableLayout implements ComposeFunction {
	public final float height;
	public final ScrollableState scrollState;
	public final ow footer;
	public final ps colors;
	public final String title;
	public final ContentSlot3 onRemove;
	public final ow body;

	public ComposableLayout(float height, ScrollableState scrollState, ow footer, ps colors, String title, ContentSlot3 onRemove, ow body) {
		this.height = height;
		this.scrollState = scrollState;
		this.footer = footer;
		this.colors = colors;
		this.title = title;
		this.onRemove = onRemove;
		this.body = body;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int changed = (Integer) obj2;
		Integer zero = 0;
		// Emission may be skipped only when the low two bits of changed equal 2 (changed = 2
		// passes false); any other value forces the content to be emitted.
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			p51 modifier = p51.a;
			s51 paddedModifier = kj1.R(modifier, 10.0F);
			mg columnSpacing = new mg(6.0F, true, new db((byte) 2));
			oj horizontalAlignment = p2.s;
			ss columnPolicy = qs.a(columnSpacing, horizontalAlignment, composer, 6);
			int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
			s51 columnModifier = n4.M(composer, paddedModifier);
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			je0 nodeFactory = ix0.X;
			// A new node is created while inserting; otherwise the node from the previous
			// composition is reused, so the setters below only update it.
			if (inserting) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			x4 setPolicy = p2.G;
			ew0.A0(setPolicy, composer, columnPolicy);
			x4 setLocals = p2.F;
			ew0.A0(setLocals, composer, columnLocals);
			// These three steps store the compound key hash on the node; later nodes do the same
			// through NodeUpdater.updateHash.
			Integer columnKeyHashValue = columnKeyHash;
			x4 setKeyHash = p2.H;
			ew0.A0(setKeyHash, composer, columnKeyHashValue);
			bg applyKeyHash = p2.I;
			ew0.q0(composer, applyKeyHash);
			x4 setModifier = p2.E;
			ew0.A0(setModifier, composer, columnModifier);
			// row holding the title and the remove button
			pj verticalAlignment = p2.q;
			gt1 rowPolicy = ft1.a(js2.a, verticalAlignment, composer, 48);
			int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
			s51 rowModifier = n4.M(composer, modifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			ew0.A0(setPolicy, composer, rowPolicy);
			ew0.A0(setLocals, composer, rowLocals);
			NodeUpdater.updateHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
			ew0.A0(setModifier, composer, rowModifier);
			long textColor = this.colors.e;
			zf2 textStyle = qv0.b;
			yx0 weight = new yx0(1.0F, true);
			// The title gets weight 1, so it takes the row's free width and leaves room for the
			// button after it.
			df2.b(this.title, weight, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 0, 12607488, 114680);
			String label = cw0.E((k92) DurationStrings.tokenUpperQ0.getValue(), composer);
			// The remove button fires onRemove, and its label is read from a string resource.
			DurationFormatKt.h(28.0F, 390, 24, this.onRemove, composer, IconType.Remove, label, false, false);
			// Closes the row, so the scroll column below becomes the next child of the outer
			// column and does not sit inside the row.
			composer.end(true);
			// Replace group with a fixed key wrapping the local reads; end(false) closes it right
			// after, keeping groups balanced.
			composer.startReplaceGroup(-227238014);
			// Takes the low 32 bits of the packed value from the yx.u local and converts them
			// through the yx.h local's z0.
			float containerHeight = ((a50) composer.consume(yx.h)).z0((int) (((ey0) (gp2) composer.consume(yx.u)).a() & 0xffffffffL));
			composer.end(false);
			s51 scrollModifier = h30.R(x32.g(new yx0(1.0F, false), 0.0F,
					((u60) gr0.A(new u60(this.height), gr0.z(new u60(containerHeight * 0.22F), new u60(110.0F)))).f, 1), this.scrollState, 14);
			ss scrollPolicy = qs.a(new mg(6.0F, true, new db((byte) 2)), horizontalAlignment, composer, 6);
			int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap scrollLocals = composer.currentCompositionLocalMap();
			s51 scrollColumnModifier = n4.M(composer, scrollModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(nodeFactory);
				} else {
				composer.useNode();
			}
			ew0.A0(setPolicy, composer, scrollPolicy);
			ew0.A0(setLocals, composer, scrollLocals);
			NodeUpdater.updateHash(scrollKeyHash, composer, setKeyHash, composer, applyKeyHash);
			ew0.A0(setModifier, composer, scrollColumnModifier);
			// The body goes inside the scroll column and receives changed 0.
			this.body.f(composer, zero);
			composer.end(true);
			// The footer is emitted after the scroll column closes, so it stays below the
			// scrolling area and does not scroll.
			this.footer.f(composer, zero);
			// Closes the outer column; the three end(true) calls must match the three node starts.
			composer.end(true);
			} else {
			// When skipping, the output of the previous composition is kept as it was.
			composer.skipToGroupEnd();
		}
		return UnitValue.INSTANCE;
	}
}
