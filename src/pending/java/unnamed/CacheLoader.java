/*
 * Suspending two-argument block that wraps the captured byte array in a ByteStream and launches a
 * SettingsSyncer job. That job carries the array together with the source, path, settings,
 * selector and fifteen state holders. invoke builds a fresh copy through create and runs it
 * straight away. run returns Unit as soon as the job is launched, without waiting for it to
 * finish.
 */
package unnamed;

import java.util.Set;

/**
 * Every field is handed unchanged to the SettingsSyncer built in run, and create copies all of
 * them into each new instance.
 */
public final class CacheLoader extends TaggedNode implements ComposeFunction {
    public final byte[] data;
    public final CoroutineScope scope;
    public final ContentSource source;
    public final String path;
    public final StateHolder stateHolder;
    public final GameSettings gameSettings;
    public final MutableRange2 selector;
    public final StateHolder stateHolder2;
    public final StateHolder stateHolder3;
    public final StateHolder stateHolder4;
    public final StateHolder stateHolder5;
    public final StateHolder stateHolder6;
    public final StateHolder stateHolder7;
    public final StateHolder stateHolder8;
    public final StateHolder stateHolder9;
    public final StateHolder stateHolder10;
    public final StateHolder stateHolder11;
    public final StateHolder stateHolder12;
    public final StateHolder stateHolder13;
    public final StateHolder stateHolder14;
    public final StateHolder stateHolder15;
    public final String firstLabel;
    public final String secondLabel;

    public CacheLoader(byte[] bArr, CoroutineScope coroutineScope, ContentSource dataSource, String str, StateHolder stateHolder, GameSettings gameSettings, MutableRange2 mutableRange2, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, StateHolder stateHolder11, StateHolder stateHolder12, StateHolder stateHolder13, StateHolder stateHolder14, StateHolder stateHolder15, String str2, String str3, Continuation continuation) {
        // The 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.data = bArr;
        this.scope = coroutineScope;
        this.source = dataSource;
        this.path = str;
        this.stateHolder = stateHolder;
        this.gameSettings = gameSettings;
        this.selector = mutableRange2;
        this.stateHolder2 = stateHolder2;
        this.stateHolder3 = stateHolder3;
        this.stateHolder4 = stateHolder4;
        this.stateHolder5 = stateHolder5;
        this.stateHolder6 = stateHolder6;
        this.stateHolder7 = stateHolder7;
        this.stateHolder8 = stateHolder8;
        this.stateHolder9 = stateHolder9;
        this.stateHolder10 = stateHolder10;
        this.stateHolder11 = stateHolder11;
        this.stateHolder12 = stateHolder12;
        this.stateHolder13 = stateHolder13;
        this.stateHolder14 = stateHolder14;
        this.stateHolder15 = stateHolder15;
        this.firstLabel = str2;
        this.secondLabel = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope taskScope = (CoroutineScope) obj;
        // create builds a new instance bound to the given continuation. The CoroutineScope passed in is
        // not stored, so the launch in run always uses this.scope.
        CacheLoader loader = (CacheLoader) create((Continuation) obj2, taskScope);
        UnitValue unit = UnitValue.INSTANCE;
        // Unit is passed as the resume value, so the check at the top of run sees a normal value
        // rather than a failure.
        loader.run(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The argument order must match the constructor's parameter order exactly; adding a field
        // means updating the constructor, this call and the SettingsSyncer call in run together.
        String str = this.firstLabel;
        String str2 = this.secondLabel;
        return new CacheLoader(this.data, this.scope, this.source, this.path, this.stateHolder, this.gameSettings, this.selector, this.stateHolder2, this.stateHolder3, this.stateHolder4, this.stateHolder5, this.stateHolder6, this.stateHolder7, this.stateHolder8, this.stateHolder9, this.stateHolder10, this.stateHolder11, this.stateHolder12, this.stateHolder13, this.stateHolder14, this.stateHolder15, str, str2, continuation);
    }

    @Override
    public final Object run(Object obj) {
        GameUtil2.throwIfFailed(obj);
        byte[] data = this.data;
        // The array reference in data is both wrapped here and passed again as its own argument
        // below, so the stream and the syncer are given the same array.
        ByteStream gzTemp = new ByteStream(data, (byte) 4);
        Set defaultIndustries = BoardHelpers.defaultIndustries;
        // Receives every captured value in one call; the false flag and the trailing null are
        // passed as they stand.
        SettingsSyncer settingsSyncer = new SettingsSyncer(gzTemp, this.source, this.path, false, data, this.stateHolder, this.gameSettings, this.selector, this.stateHolder2, this.stateHolder3, this.stateHolder4, this.stateHolder5, this.stateHolder6, this.stateHolder7, this.stateHolder8, this.stateHolder9, this.stateHolder10, this.stateHolder11, this.stateHolder12, this.stateHolder13, this.stateHolder14, this.stateHolder15, this.firstLabel, this.secondLabel, null);
        // Nothing here waits for the launched job: run returns Unit right after launch, in
        // this.scope rather than the scope handed to invoke.
        CoroutineBuilders.launch(this.scope, null, null, settingsSyncer, 3);
        return UnitValue.INSTANCE;
    }
}
