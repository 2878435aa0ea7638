/*
 * Per-name state bundle: active starts true, paused false, weight 0, offset 0 and ratio 1, with
 * source and target labels and four positions that start unset.
 */
package unnamed;

public final class LinkEndpoints {


    public final Setter offset;
    public final LabeledState source;
    public final FloatState weight;
    public long targetStart;
    public long targetEnd;
    public final LabeledState target;
    public long sourceStart;
    public long sourceEnd;
    public final FloatState ratio;
    public final ParcelableMutableState active;
    public final ParcelableMutableState paused;

    public LinkEndpoints(String name) {
        active = StateFactory.mutableStateOf(Boolean.TRUE);
        Boolean initialPaused = false;
        paused = StateFactory.mutableStateOf(initialPaused);
        float initialWeight = 0.0F;
        weight = new FloatState(initialWeight);
        long initialOffset = 0L;
        offset = new Setter(initialOffset);
        float initialRatio = 1.0F;
        ratio = new FloatState(initialRatio);
        // Labels come from the name, so name "A" gives "A source" and "A target"; a null name
        // throws from concat.
        String sourceLabel = name.concat(" source");
        source = new LabeledState(sourceLabel);
        name = name.concat(" target");
        target = new LabeledState(name);
        // -1 marks the four start and end positions as not yet set.
        long unset = -1L;
        sourceStart = unset;
        sourceEnd = unset;
        targetStart = unset;
        targetEnd = unset;
    }
}
