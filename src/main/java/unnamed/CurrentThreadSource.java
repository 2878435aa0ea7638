/*
 * Returns the Thread given at construction from the getThread override.
 */
package unnamed;

public final class CurrentThreadSource extends ThreadSource {
  public final Thread thread;

  public CurrentThreadSource(Thread thread) {
    this.thread = thread;
  }

  @Override
  public final Thread getThread() {
    return this.thread;
  }
}
