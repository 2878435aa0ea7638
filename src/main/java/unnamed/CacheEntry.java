package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view model of an activity, taken lazily: the first read looks it up in the owner's view-model
 * store under the key its type and factory give, and has the factory make it when the store holds
 * none. Since the store outlives a configuration change, the recreated activity reads the same
 * model.
 */
public final class CacheEntry implements Lazy {
    // Not final: the other holders that go by this name have constructors of their own, which
    // leave these unset.
    public ViewModelStoreOwner owner;
    public Object type;
    public DefaultFactory factory;
    public Disposable model;
    /** As a keyboard session: the view's input method manager (a LazyValue), the view and its toggle. */
    public Object imm;
    public Object view;
    public Object controller;
    /** As a draw scope's holder: the canvas it draws on. */
    public PathSink canvas;

    public CacheEntry(ViewModelStoreOwner owner, Object type, DefaultFactory factory) {
        this.owner = owner;
        this.type = type;
        this.factory = factory;
    }

    /** A keyboard session for view; controller shows and hides the keyboard. */
    public CacheEntry(View view, Object controller) {
        this.view = view;
        this.controller = controller;
        this.imm = new LazyValue(() -> view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    public final Object getValue() {
        Disposable cached = this.model;
        if (cached != null) {
            return cached;
        }
        ViewModelStore store = this.owner.getViewModelStore();
        String key = TypeClass.keyOf(this.type, this.factory);
        Disposable found = store.get(key);
        if (found == null) {
            found = this.factory.create();
            store.put(key, found);
        }
        this.model = found;
        return found;
    }

    public final PathSink getCanvas() {
        return this.canvas;
    }

    // As the map's heat map (HeatmapSnapshot, kind 14): per town the share of its people each
    // company's stations serve (zones), the industries' rows and the summed cargo flows.
    public int[][] zones;
    public java.util.List rows;
    public java.util.List flows;

    public CacheEntry(int[][] zones, java.util.List rows, java.util.List flows, byte kind) {
        this.zones = zones;
        this.rows = rows;
        this.flows = flows;
    }

    // As one layer of the small map (FocusSearchUtils.buildSparseMask): the cells that hold
    // something, their values and their owners' slots.
    public int[] cells;
    public byte[] values;
    public byte[] owners;

    public CacheEntry(int[] cells, byte[] values, byte[] owners) {
        this.cells = cells;
        this.values = values;
        this.owners = owners;
    }
}
