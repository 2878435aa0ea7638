package unnamed;

import java.util.LinkedHashMap;

/**
 * Suppliers picked by kind, as a lazy value's initializer. Kind 26 builds the base pack, the game's
 * own content: its files (PackLoader.REQUIRED_FILES) ship with the app's resource files
 * (ChunkEncoder.encode reads one) and are parsed leniently, the id "base" allowed.
 */
public final class SupplierLambda implements ContentSlot3 {
    public final byte kind;

    public SupplierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 26: {
                LinkedHashMap files = new LinkedHashMap();
                for (Object name : PackLoader.REQUIRED_FILES) {
                    files.put(name, ChunkEncoder.encode((String) name));
                }
                return PackLoader.parsePack(files, true, true);
            }
            default:
                throw new IllegalStateException("no supplier of kind " + this.kind);
        }
    }
}
