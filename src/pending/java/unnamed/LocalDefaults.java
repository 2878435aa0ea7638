/*
 * Supplies a default value chosen by kind each time it is invoked. It returns constants and Unit,
 * fresh objects such as bitmaps, a painter, a spacing and a path measure, values held by lazy
 * specs, and a scope that has already been cancelled. Kinds 4, 18 and 20 throw, naming the
 * composition local that has no provider. Kind 12 parses the insignia patterns into palettes, and
 * kind 26 builds a pack from four named files. Any kind not listed, negative bytes included, falls
 * to the default branch.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Default values for composition locals and remembered objects, picked by kind.
public final class LocalDefaults implements ValueFactory {
    /**
     * Fixed at construction, it selects the branch that invoke takes.
     */
    public final byte kind;

    public LocalDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
            case 2:
            case 3:
                return unit;
            case 4:
                // Reading this local without a provider fails here with a message that names it.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 5:
                // getValue reads the value held by the lazy spec; kind 8 wraps the same bitmap in
                // a painter.
                return (BitmapImage) ColorSpecs.SPEC_A.getValue();
            case 6:
                return GameUtil.createColorBitmap(1, 1, 0, 28);
            case 7:
                return new VectorBuilder(1.0F, 1.0F, 1.0F, 1.0F, 0L, 0, false, 224).build();
            case 8:
                return new ImagePainter((BitmapImage) ColorSpecs.SPEC_A.getValue());
            case 9:
                return (ColorPalette) ColorSpecs.SPEC_C.getValue();
            case 10:
                return (VectorSpec) ColorSpecs.SPEC_B.getValue();
            case 11:
                {
                    CompositionKey local = HostLocals.LOCAL;
                    return DefaultHost.INSTANCE;
                }
            case 12:
                {
                    // Each insignia is 16 rows of 16 characters, every character an index into ".cldwkgy".
                    Iterable patterns = InsigniaSource.ROWS;
                    // The list starts with the size of patterns, or 10 when that size is not
                    // known.
                    ArrayList insignias = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(patterns, 10));
                    for (List rows : (Iterable<List>) patterns) {
                        Palette palette = ColorUtils.DEFAULT;
                        parse: {
                            validate: {
                                // Validation needs exactly 16 rows of 16 characters each; a row of
                                // 15 characters breaks out to the "16 rows of 16" failure.
                                if (rows.size() == 16) {
                                    if (!rows.isEmpty()) {
                                        Iterator iterator = rows.iterator();
                                        while (iterator.hasNext()) {
                                            if (((String) iterator.next()).length() != 16) {
                                                break validate;
                                            }
                                        }
                                    }
                                    int[] cells = new int[256];
                                    for (int i = 0; i < 256; i++) {
                                        // Cell i comes from row i / 16, column i % 16, so i = 37
                                        // reads row 2, column 5; indexOf gives the character's
                                        // position in the string, or a negative value when it is
                                        // absent.
                                        int index = StringUtils.indexOf(".cldwkgy", ((String) rows.get(i / 16)).charAt(i % 16), 0, 6);
                                        // A character not found in the string fails the
                                        // requirement and leaves through the parse label.
                                        if (index < 0) {
                                            Errors.fail("Failed requirement.");
                                            break parse;
                                        }
                                        cells[i] = index;
                                    }
                                    insignias.add(ColorUtils.fromIndices(cells));
                                    continue;
                                }
                            }
                            Errors.fail("an insignia is 16 rows of 16");
                        }
                        // If Errors.fail returns, either failure turns the whole result into null
                        // and stops the loop, so no partial list comes back.
                        insignias = null;
                        break;
                    }
                    return insignias;
                }
            case 13:
                return null;
            case 14:
                return new Spacing(48.0F);
            case 15:
                // The key names table, the board's keys (KeyHintsKt.defaultCache), stands in Key.
                return new Key((byte) 15).invoke();
            case 16:
                return null;
            case 17:
                return new NodeFactory(3);
            case 18:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 19:
                {
                    CompositionKey local = LifecycleLocals.LOCAL;
                    return Colors.DEFAULT_OWNER;
                }
            case 20:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 21:
                return CoroutineHolder.INSTANCE;
            case 22:
                {
                    Holder scope = BoardUtils.createScope(ScopeHolder.CONTEXT);
                    BoardUtils.cancelScope(scope, null);
                    // The scope has already gone through cancelScope when callers receive it.
                    return scope;
                }
            case 23:
                return null;
            case 24:
                return new CameraState(1, 1);
            case 25:
                return new OverscrollConfig();
            case 26:
                {
                    Set requiredFiles = PackLoader.REQUIRED_FILES;
                    // Four entries, each a file name paired with ChunkEncoder's encoding of that
                    // same name; parsePack receives them as a map with both flags true.
                    Pair2[] files = new Pair2[4];
                    byte[] manifest = ChunkEncoder.encode("manifest.json");
                    files[0] = new Pair2("manifest.json", manifest);
                    byte[] vehicles = ChunkEncoder.encode("vehicles.json");
                    files[1] = new Pair2("vehicles.json", vehicles);
                    byte[] houses = ChunkEncoder.encode("houses.json");
                    files[2] = new Pair2("houses.json", houses);
                    byte[] industries = ChunkEncoder.encode("industries.json");
                    files[3] = new Pair2("industries.json", industries);
                    return PackLoader.parsePack(MapUtils.mapOf(files), true, true);
                }
            case 27:
                return new PathMeasureHolder(new PathMeasure());
            case 28:
                return null;
            default:
                {
                    ScopeLocal local = ScopeLocals.LOCAL;
                    return ScopeDefaults.DEFAULT;
                }
        }
    }
    
}
