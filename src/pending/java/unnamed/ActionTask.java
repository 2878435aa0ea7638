package unnamed;

public final class ActionTask implements ResourceProvider {
    public final byte kind;
    public final BiAction target;
    public final CacheEntry2 args;
    
    public ActionTask(BiAction target, CacheEntry2 args, byte kind) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }
    
    /**
     * Every kind makes the same call with the pair's two values. The kind never changes behaviour,
     * and the result is always the unit instance.
     */
    @Override
    public final Object run() {
        byte kind = this.kind;
        BiAction target = this.target;
        CacheEntry2 args = this.args;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                target.invoke(args.first, args.second);
                break;
            case 1:
                target.invoke(args.first, args.second);
                break;
            default:
                target.invoke(args.first, args.second);
                break;
        }
        return unit;
    }
}
