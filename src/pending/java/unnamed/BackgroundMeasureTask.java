/*
 * Measures text inside a nested mutable snapshot taken from the snapshot returned by dq1.h(), all
 * within one trace section. It resolves the style spec against the measure context, builds text
 * intrinsics with empty lists, prepares and measures them, then applies and verifies the
 * snapshot's changes. On failure the nested snapshot is disposed and the trace section ended
 * before the error is rethrown.
 */
package unnamed;

import android.os.Trace;

public final class BackgroundMeasureTask implements Runnable {
  public final TextStyleSpec input;
  public final MeasureContext density;
  public final String text;
  public final hz style;
  public final FontLookup fontResolver;
  public final boolean cached;

  public BackgroundMeasureTask(
      TextStyleSpec input,
      MeasureContext density,
      String text,
      hz style,
      FontLookup fontResolver,
      boolean cached) {
    this.input = input;
    this.density = density;
    this.text = text;
    this.style = style;
    this.fontResolver = fontResolver;
    this.cached = cached;
  }

  @Override
  public final void run() {
    TextStyleSpec input = this.input;
    MeasureContext density = this.density;
    String text = this.text;
    hz style = this.style;
    FontLookup fontResolver = this.fontResolver;
    boolean cached = this.cached;
    Trace.beginSection("BackgroundTextMeasurement");
    try {
      StateSnapshot snapshot = dq1.h();
      WritableSnapshot parentSnapshot =
          snapshot instanceof WritableSnapshot ? (WritableSnapshot) snapshot : null;
      WritableSnapshot mutableSnapshot =
          parentSnapshot != null ? parentSnapshot.takeNested(null, null) : null;
      // Reached when the current snapshot is not writable or takeNested returns null.
      if (mutableSnapshot == null) {
        throw new IllegalStateException(
            "Cannot create a mutable snapshot of an read-only snapshot");
      }
      try {
        // enter returns the snapshot that was active before, which the inner finally restores.
        StateSnapshot previous = mutableSnapshot.enter();
        try {
          TextStyleSpec resolvedInput = IntRangeFactory.resolveContext(input, density);
          EmptyLists emptyList = EmptyLists.INSTANCE;
          TextIntrinsics intrinsics =
              new TextIntrinsics(
                  text, resolvedInput, emptyList, emptyList, fontResolver, style, cached);
          intrinsics.prepare();
          intrinsics.measure();
        } finally {
          // The previous snapshot is restored even when measuring throws.
          StateSnapshot.restore(previous);
        }
      } catch (Throwable failure) {
        // A failed measurement skips applyChanges, but the nested snapshot is still disposed
        // before the error propagates.
        try {
          throw failure;
        } finally {
          mutableSnapshot.dispose();
        }
      }
      // Changes are applied and checked before the snapshot is disposed.
      mutableSnapshot.applyChanges().verify();
      mutableSnapshot.dispose();
    } catch (Throwable error) {
      // Each beginSection is ended exactly once: here on error, or at the end on success.
      Trace.endSection();
      throw error;
    }
    Trace.endSection();
  }
}
