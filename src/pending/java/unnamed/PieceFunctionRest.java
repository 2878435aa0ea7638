/*
 * Members of PieceFunction whose kinds nothing makes yet and whose classes are still missing: the
 * table-driven transfer curves (kinds 10 to 13; TransferTables) and the piece transform (kinds 27,
 * 28 and its default; PieceResult, TransformInput, Segment's evaluate, EmptyMarker), moved here
 * unchanged with kind as a parameter so PieceFunction can build. PieceFunction implements
 * Transformable again once they move back.
 */
package unnamed;

final class PieceFunctionRest {
	private PieceFunctionRest() {
	}

	static double transferCurve(final byte kind, final double v) {
		return switch (kind) {
			case 10 -> {
				final float[] table = TransferTables.PARAMS_B;
				yield TransferTables.evaluate(TransferTables.PARAMS_A, v);
			}
			case 11 -> {
				final float[] table = TransferTables.PARAMS_B;
				yield TransferTables.evaluateInverse(TransferTables.PARAMS_A, v);
			}
			case 12 -> {
				final float[] table = TransferTables.PARAMS_B;
				yield TransferTables.evaluateGamma(TransferTables.ALTERNATE_PARAMS, v);
			}
			case 13 -> {
				final float[] table = TransferTables.PARAMS_B;
				yield TransferTables.evaluateLinear(TransferTables.ALTERNATE_PARAMS, v);
			}
			// Any other kind returns the input unchanged.
			default -> v;
		};
	}

	static PieceResult transform(final byte kind, final TransformInput transformInput) {
		final PieceResult pieceResult = switch (kind) {
			case 27 -> {
				final Segment segment = (Segment) transformInput.source;
				final float evaluate = segment.evaluate(segment.start);
				final float evaluate2 = segment.evaluate(segment.end);
				yield new PieceResult(evaluate, evaluate2, transformInput.getCrossing() == CrossingState.CROSSED);
			}
			// The place of default does not matter; kind 28 still reaches its own case.
			default -> Behaviors.fallback(transformInput, EmptyMarker.TRAILING);
			case 28 -> Behaviors.fallback(transformInput, EmptyMarker.LEADING);
		};
		return pieceResult;
	}
}
