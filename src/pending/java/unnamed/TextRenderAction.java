package unnamed;

/**
 * kind 0 reads an Endpoint and any other kind reads a Rect2; both pass the same config, state
 * holders, text and tag to launchIfReady.
 */
public final class TextRenderAction implements ContentSlot3 {
    public final byte kind;
    public final Object source;
    public final GameSettings config;
    public final String name;
    public final CoroutineScope style;
    public final StateHolder paintA;
    public final StateHolder paintB;
    public final StateHolder paintC;
    public final StateHolder paintD;
    public final StateHolder paintE;
    public final StateHolder paintF;
    public final StateHolder paintG;
    public final StateHolder paintH;
    public final String text;
    public final String tag;

    public TextRenderAction(Object source, GameSettings gameConfig, String name,
                            CoroutineScope style, StateHolder a, StateHolder b,
                            StateHolder c, StateHolder d, StateHolder e,
                            StateHolder f, StateHolder g, StateHolder h,
                            String text, String tag, byte kind) {
        this.kind = kind;
        this.source = source;
        this.config = gameConfig;
        this.name = name;
        this.style = style;
        this.paintA = a;
        this.paintB = b;
        this.paintC = c;
        this.paintD = d;
        this.paintE = e;
        this.paintF = f;
        this.paintG = g;
        this.paintH = h;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        byte k = kind;
        Unit unit = Unit.INSTANCE;
        Object src = source;
        switch (k) {
            case 0: {
                Endpoint fw = (Endpoint) src;
                String host = fw.host;
                int port = fw.port;
                String slug = fw.displayName;
                String address;
                // A blank displayName falls back to host and port joined by appendPort.
                if (StringUtils.isBlank(slug)) {
                    address = ChatPanelsKt.appendPort(fw.host, fw.port);
                } else {
                    address = slug;
                }
                int rawCode = fw.code;
                // A negative code maps to icon -2; code 5 stays 5.
                Integer code = (rawCode >= 0) ? Integer.valueOf(rawCode) : null;
                int icon = (code != null) ? code.intValue() : -2;
                ChatPanelsKt.launchIfReady(
                        this.config, this.name, this.style,
                        this.paintA, this.paintB, this.paintC, this.paintD,
                        this.paintE, this.paintF, this.paintG, this.paintH,
                        this.text, this.tag, host, port, address, icon
                );
                return unit;
            }
            default: {
                Rect2 board = (Rect2) src;
                // Passes host, port and label, with null as the final argument in place of an
                // icon.
                String cacheKey = board.host;
                int size = board.port;
                String dims = board.label;
                ChatPanelsKt.launchIfReady(
                        this.config, this.name, this.style,
                        this.paintA, this.paintB, this.paintC, this.paintD,
                        this.paintE, this.paintF, this.paintG, this.paintH,
                        this.text, this.tag, cacheKey, size, dims, null
                );
                return unit;
            }
        }
    }
}
