/*
 * Cases of ResourceProvider whose kinds nothing reaches (kind 23's one maker, Defaults4, is read by
 * nothing) and whose classes exist nowhere or only as obfuscated names (EmptyValue, Resources2, g90,
 * j30, or1, PackLoader.packs, ComposeUtils.buildPackSet), moved here unchanged so
 * ResourceProvider can build; in ResourceProvider these kinds now reach its default.
 */
package unnamed;

import java.util.Set;

final class ResourceProviderRest {
    private ResourceProviderRest() {
    }

    static Object invoke(byte kind) {
        Object unit = UnitValue.INSTANCE;
        switch (kind) {
            case 21:
                // Returns the shared singleton, so callers comparing by identity see the same
                // object every time.
                return unnamed.EmptyValue.INSTANCE;
            case 22:
                unnamed.g90 factory = unnamed.Resources2.DEFAULT;
                return unnamed.j30.a;
            case 23:
                // Unlike the static values in cases 21, 22, 24 and 27, this builds a distinct
                // object per call.
                return new unnamed.or1();
            case 25:
                unnamed.TokenRef token = unnamed.Callbacks.token;
                Set packs = unnamed.PackLoader.packs;
                // The pack set is rebuilt from the base pack on each call; repeated calls do not
                // share a result.
                return unnamed.ComposeUtils.buildPackSet(unnamed.Launcher.prepare(unnamed.PackLoader.getBasePack()));
            // Every other kind is ResourceProvider's own.
            default:
                return new ResourceProvider(kind).invoke();
        }
    }
}
