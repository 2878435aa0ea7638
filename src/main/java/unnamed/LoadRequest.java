/*
 * Holds one request's fixed converter, key, length and source, plus two observable states: result,
 * which starts at initial, and isActive, which starts true. job stores what
 * ComposeUtils2.copyCollection returns for the given job. startTime comes from the caller, and
 * endTime starts at Long.MIN_VALUE.
 */
package unnamed;

public final class LoadRequest {
   public final ConverterPair converter;
   public final Object key;
   public final long length;
   public final ContentSlot3 source;
   public final ParcelableMutableState result;
   public AnimationVector job;
   public long startTime;
   public long endTime;
   public final ParcelableMutableState isActive;

   public LoadRequest(Object initial, ConverterPair converter, AnimationVector job, long startTime, Object key, long length, ContentSlot3 source) {
      this.converter = converter;
      this.key = key;
      this.length = length;
      this.source = source;
      this.result = StateFactory.mutableStateOf(initial);
      this.job = ComposeUtils2.copyCollection(job);
      this.startTime = startTime;
      this.endTime = Long.MIN_VALUE;
      this.isActive = StateFactory.mutableStateOf(true);
   }
}
