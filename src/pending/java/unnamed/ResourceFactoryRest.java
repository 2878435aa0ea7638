/*
 * Cases of ResourceFactory whose ids nothing makes yet and whose classes are missing or stay out
 * (DefenseRules.color, ColorPalette over ColorTokens, LayoutNode(int), NoOpTask), moved here
 * unchanged so ResourceFactory can build; in ResourceFactory these ids now reach its default. Each
 * moves back once its classes exist and something makes the id.
 */
package unnamed;

final class ResourceFactoryRest {
    private ResourceFactoryRest() {
    }

    static Object invoke(byte $id) {
        switch ($id) {
            case 9:
                return new SolidColor(DefenseRules.color(1308617531));
            case 12:
                return new ColorPalette(ColorTokens.z, ColorTokens.j, ColorTokens.A, ColorTokens.k, ColorTokens.e, ColorTokens.E, ColorTokens.n, ColorTokens.F, ColorTokens.o, ColorTokens.R, ColorTokens.t, ColorTokens.S, ColorTokens.u, ColorTokens.a, ColorTokens.g, ColorTokens.I, ColorTokens.r, ColorTokens.Q, ColorTokens.s, ColorTokens.z, ColorTokens.f, ColorTokens.d, ColorTokens.b, ColorTokens.h, ColorTokens.c, ColorTokens.i, ColorTokens.x, ColorTokens.y, ColorTokens.D, ColorTokens.J, ColorTokens.P, ColorTokens.K, ColorTokens.L, ColorTokens.M, ColorTokens.N, ColorTokens.O, ColorTokens.B, ColorTokens.C, ColorTokens.l, ColorTokens.m, ColorTokens.G, ColorTokens.H, ColorTokens.p, ColorTokens.q, ColorTokens.T, ColorTokens.U, ColorTokens.v, ColorTokens.w);
            case 14:
                return new LayoutNode(2);
            case 20:
                return new NoOpTask();
            // Every other id is ResourceFactory's own.
            default:
                return new ResourceFactory($id).invoke();
        }
    }
}
