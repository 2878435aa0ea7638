/*
 * Builds GLSL ES 3.00 source text for the map's tile pass as string constants when the class
 * initialises: a sprite texel function, a tile vertex shader and a ground fragment shader that
 * splices that function in. Colours reach the GLSL through colorToVec3, so all three are
 * concatenations rather than literals. The vertex shader unpacks packed vertex attributes into
 * flat varyings, placing sprites, tile tops and side faces. The fragment shader layers ground,
 * roads, airport paving and weather, then shades each pixel. Overlay code compiles only where
 * OVERLAYS is defined.
 */
package unnamed;

/**
 * GLSL sources for the map's tiles: the static sprite texel, the tile vertex shader and the ground fragment shader, with
 * their colours baked in as constants.
 */
public abstract class ShaderSource {

    /**
     * Clamps uv to the rectangle through the edge texels' middles before sampling layer uv.z of
     * the sheet, so filtering never reaches a neighbouring cell. Snow is snowCover's 0, 90, 170,
     * 230 or 256, and up is uUp's red channel times 3. The mix factor snow * up / 768 gives 1.0 at
     * full cover with up 3, and about 0.12 at cover 90 with up 1. White is scaled by alpha, so a
     * transparent pixel gets none. uSheet is not declared here, so this text compiles only after
     * that uniform. The \s escapes keep the space that text blocks would strip before each spliced
     * vec3.
     */
    public static final String STATIC_TEXEL_GLSL = """

uniform mediump sampler2DArray uUp;
const vec3 SNOW_TOP =\s""" + colorToVec3(0xf4f7fa) + """
;
vec4 staticTexel(highp vec3 uv, highp vec4 edge, float snow) {
    highp vec3 at = vec3(clamp(uv.xy, edge.xy, edge.zw), uv.z);
    vec4 c = texture(uSheet, at);
    if (snow > 0.0) {
        float up = texture(uUp, at).r * 3.0;
        if (up > 0.0) {
            // A little greyer where it's steeper.
            vec3 white = SNOW_TOP - (3.0 - up) * (10.0 / 255.0);
            c.rgb = mix(c.rgb, white * c.a, snow * up / 768.0);
        }
    }
    return c;
}
""";

    /**
     * Bits 20 and 21 of aA.z pick the primitive: 3 a sprite quad, 0 a tile top drawn as a
     * four-vertex strip, 1 and 2 its right and left side faces. Sprites take corner (id & 1, id >>
     * 1) from gl_VertexID and look their cell up in uCells, two texels per cell, 512 cells a row
     * and uCellRows rows a level. They read snow cover only when aA.y isn't all ones. Tiles take x
     * and y from aA.x's halves and four corner heights from aA.y's bytes. Weather lookups go
     * through worldCorner or worldTile, which undo the view turn uMap.z. uXf scales and offsets
     * the source pixel place into clip space.
     */
    public static final String TILE_VERTEX_GLSL = """
#version 300 es
precision highp float;
precision highp int;
layout(location = 0) in uvec4 aA;
layout(location = 1) in ivec2 aB;
layout(location = 2) in vec4 aC;
layout(location = 3) in vec4 aD;
uniform vec4 uXf;
uniform vec2 uPage;
// Map width, height and the view's turn.
uniform ivec3 uMap;
uniform highp usampler2D uWeather;
// Overlays as MapOverlays bits, and the track wear by world tile for the condition one.
uniform int uOverlay;
uniform highp usampler2D uWear;

uniform highp isampler2D uCells;
uniform int uCellRows;
uniform int uLevel;
uniform float uToSource;
float snowCover(int t) {
    if (t < 0) return 0.0;
    uint d = texelFetch(uWeather, ivec2(t & 0xffff, t >> 16), 0).a;
    if (d == 0u) return 0.0;
    if (d < 3u) return 90.0;
    if (d < 10u) return 170.0;
    if (d < 30u) return 230.0;
    return 256.0;
}
// Cell c anchored at a, in level 0 pixels rounded down, at corner o of its quad: where it lands, with its sheet place
// and layer in uv and the middles of its edge texels in edge, so nothing next to it on the sheet bleeds in.
vec2 spriteAt(int c, ivec2 a, vec2 o, out vec3 uv, out vec4 edge) {
    ivec2 t = ivec2(c % 512 * 2, uLevel * uCellRows + c / 512);
    ivec4 p = texelFetch(uCells, t, 0);
    ivec4 q = texelFetch(uCells, t + ivec2(1, 0), 0);
    vec2 size = vec2(float(p.w), float(q.x));
    vec2 at = vec2(float(p.x), float(p.y));
    uv = vec3((at + o * size) / uPage, float(p.z));
    edge = vec4((at + 0.5) / uPage, (at + size - 0.5) / uPage);
    vec2 lt = vec2(float((a.x >> uLevel) + q.y), float((a.y >> uLevel) + q.z));
    return (lt + o * size) * uToSource;
}

flat out uvec4 vA;
flat out ivec2 vB;
flat out vec4 vRel;
flat out vec4 vLight;
flat out vec4 vSnow;
flat out vec4 vIce;
flat out vec4 vUp;
flat out float vMud;
flat out vec4 vEdge;
flat out float vSpriteSnow;
flat out int vWear;
out vec3 vUv;

// No const arrays in these shaders: with one, SwiftShader (and it seems Adreno) reads every uniform as 0 and nothing draws.
// Corner c of a tile, 0 top, 1 right, 2 bottom, 3 left.
vec2 corner(int c) {
    return vec2(c == 1 || c == 2 ? 1.0 : 0.0, c >= 2 ? 1.0 : 0.0);
}

ivec2 worldCorner(ivec2 c) {
    if (uMap.z == 0) return c;
    if (uMap.z == 1) return ivec2(c.y, uMap.y - c.x);
    if (uMap.z == 2) return ivec2(uMap.x - c.x, uMap.y - c.y);
    return ivec2(uMap.x - c.y, c.x);
}

ivec2 worldTile(ivec2 v) {
    if (uMap.z == 0) return v;
    if (uMap.z == 1) return ivec2(v.y, uMap.y - 1 - v.x);
    if (uMap.z == 2) return ivec2(uMap.x - 1 - v.x, uMap.y - 1 - v.y);
    return ivec2(uMap.x - 1 - v.y, v.x);
}

// Source level pixels from view point 0, 0 at height 0: a half tile 64 wide and 32 high, a step 16.
vec2 place(vec2 v, float h) {
    return vec2((v.x - v.y) * 64.0, (v.x + v.y) * 32.0 - h * 16.0);
}

void main() {
    vA = aA;
    vB = aB;
    vRel = aC;
    vLight = aD;
    vSnow = vec4(0.0);
    vIce = vec4(0.0);
    vUp = vec4(0.0);
    vMud = 0.0;
    vEdge = vec4(0.0);
    vSpriteSnow = 0.0;
    vWear = 0;
    uint type = (aA.z >> 20) & 3u;
    int id = gl_VertexID;
    vec2 p;
    if (type == 3u) {
        vec2 o = vec2(float(id & 1), float(id >> 1));
        p = spriteAt(int(aA.x), aB, o, vUv, vEdge);
        vSpriteSnow = snowCover(aA.y == 0xffffffffu ? -1 : int(aA.y));
    } else {
        ivec2 tile = ivec2(int(aA.x & 0xffffu), int(aA.x >> 16));
        vec4 h = vec4(float(aA.y & 255u), float((aA.y >> 8) & 255u), float((aA.y >> 16) & 255u), float(aA.y >> 24));
        if (type == 0u) {
            // A strip whose middle edge is the split.
            // Corners in strip order, 0 1 3 2 split right to left, 1 0 2 3 top to bottom.
            int c = h.y == h.w ? (id < 2 ? id : 5 - id) : (id < 2 ? 1 - id : id);
            p = place(vec2(tile) + corner(c), h[c]);
            vUv = vec3(corner(c), 0.0);
            for (int k = 0; k < 4; k++) {
                uvec4 w = texelFetch(uWeather, worldCorner(tile + ivec2(corner(k))), 0);
                vSnow[k] = float(w.r) * 0.25;
                vIce[k] = float(w.g) * 0.25;
            }
            uint kind = aA.z & 15u;
            bool weather = ((aA.z >> 22) & 1u) != 0u;
            if (weather && kind != 7u && kind != 6u) vMud = float(texelFetch(uWeather, worldTile(tile), 0).b) / 255.0 * 0.45;
            float low = min(min(h.x, h.y), min(h.z, h.w));
            float rise = max(max(h.x, h.y), max(h.z, h.w)) - low;
            if (rise > 0.0) vUp = (h - low) / rise;
#ifdef OVERLAYS
            if ((uOverlay & 8) != 0) vWear = int(texelFetch(uWear, worldTile(tile), 0).r);
#endif
        } else {
            // Right face from the right corner to the bottom, left from the left; tops, then down to -2.
            int c = (id & 1) == 0 ? (type == 1u ? 1 : 3) : 2;
            p = place(vec2(tile) + corner(c), (id >> 1) == 0 ? h[c] : -2.0);
            vUv = vec3(0.0);
        }
    }
    gl_Position = vec4(p * uXf.xy + uXf.zw, 0.0, 1.0);
}
""";

    /**
     * For each top pixel, the fragment shader reads the tile kind's texture from a quarter of the
     * ground sheet, chosen by tile x and y mod 4. gx and gy are taken once in main, in uniform
     * control flow, because K and ragAt run inside branches where implicit derivatives would be
     * undefined. Layers go in this order, each able to cover the last: bare patches on slopes,
     * neighbour kinds along edges whose nibble isn't 15, grade, mud, charcoal, roads, airport
     * paving, ice, banks and snow. A tile with all corners at 18 or more and no road or airport
     * skips them all for plain snow. The static block must stay after STATIC_TEXEL_GLSL, because
     * static initialisers run in textual order.
     */
    public static final String GROUND_FRAGMENT_GLSL;
    static {
        // The colours baked into the ground shader as GLSL constants.
        String FOAM = colorToVec3(0xe8f0f4);
        // Ice on water shows once the bilinear ice depth reaches 4. It mixes ICE toward ICE_DARK
        // by the noise times 0.6, at min(0.5 + ice / 60, 0.92), so depth 24 gives 0.9. Each
        // corner's ice depth is the weather texel's green channel times 0.25.
        String ICE = colorToVec3(0xd4e2ea);
        String ICE_DARK = colorToVec3(0xa8bccb);
        // Mixed in at vMud, the weather texel's blue channel / 255 * 0.45. vMud is set only for
        // tiles with bit 22 of aA.z whose kind is neither 6 nor 7, so mud never covers more than
        // 45%.
        String MUD = colorToVec3(0x5a4630);
        // Snow cover ramps over 3 depth units above a noisy threshold of 0.5 to 14.5. On a road or
        // airport pixel that came back paved, the snow mix is cut to 80% and then greyed by cover
        // * 0.45.
        String PACKED_SNOW = colorToVec3(0x9c9a94);
        // Banks are the four bits at 25 of vA.z, one per edge in side's order. Within 0.11 of a
        // marked edge the pixel becomes STONE mixed 30% toward ground kind 3, replacing every
        // earlier layer.
        String STONE = colorToVec3(0x8e8a82);
        // Charred is byte 16 of vA.w over 255, scaled by 0.85 to 1.0 with the noise, so a fully
        // charred tile keeps at most 15% of its texel.
        String CHARCOAL = colorToVec3(0x2e2a26);
        // Side faces are flat colour with no lighting: type 1, which the vertex shader builds from
        // the right corner, gets EARTH_DARK, and type 2 gets EARTH_LIGHT.
        String EARTH_LIGHT = colorToVec3(0x7a6248);
        String EARTH_DARK = colorToVec3(0x5a4634);
        // roadDistance measures from the centre lines that the edge bits open. When exactly one x
        // and one y edge are set, it measures from a quarter circle of radius 0.5 about the tile
        // corner instead. Unpaved gravel roads mix 45% of this grey into dirt, and paved roads
        // outside town get a 0.05 shoulder at 50%.
        String GRAVEL_GREY = colorToVec3(0x9a948a);
        // Only highways, whose half width is 0.3 against 0.2, get edge lines, from 0.276 to 0.288
        // off the centre.
        String EDGE_WHITE = colorToVec3(0xe8e8e2);
        // Rails lie 0.06 either side of the centre and are 0.016 wide. They are tested before the
        // paving checks, so they also show on dirt roads.
        String TRAM_RAIL = colorToVec3(0x4a4846);
        // The arrow's two-bit edge sits at bit 10 of the road bits. The arrow is a shaft 0.05
        // wide, then a head whose half width falls from 0.084 at 0.04 to zero at 0.18.
        String ROAD_ARROW = colorToVec3(0xeaeae4);
        // Straight roads, with edge bits exactly 3 or 12, get five dashes per tile, each 55% long,
        // within 0.012 of the centre. Corner roads get four dashes per quarter turn, measured by
        // angle.
        String ROAD_LINE = colorToVec3(0xd6c46a);
        // base keeps 8% of the ground under every paved airport colour.
        String ASPHALT = colorToVec3(0x4a4c4e);
        // Grass strips, role 2, are gravel out to 0.3 from the centre line and ground beyond.
        String STRIP_GRAVEL = colorToVec3(0xa8987c);
        // Aprons draw joints 0.015 wide every half tile along both axes, in APRON_JOINT.
        String APRON = colorToVec3(0xb4b0a8);
        String APRON_JOINT = colorToVec3(0x96928a);
        // Runways, role 1, are asphalt within 0.42 of the centre, and bit 16 turns the axis.
        // MARKING draws 12 threshold stripes a tile within 0.16 of each end set in bits 8 to 11,
        // centre dashes over 55% of each third, and side lines from 0.37 to 0.395.
        String MARKING = colorToVec3(0xeeeeea);
        // taxiLink returns 2 within 0.014 of one of the uLegCount[kind] legs in uLegs row kind,
        // when the across place is past 0.92. It returns 1 within 0.28 of a leg that has an end
        // with across coordinate under 1. Kind 3 never links.
        String TAXI_LINE = colorToVec3(0xe8c030);
        // The pad square is centred at 0.56, 0.56 with half size 0.25. A MARKING border runs out
        // to 0.27, then plain APRON out to 0.46 from the tile middle.
        String DRONE_PAD = colorToVec3(0x4e5856);
        // Teal rings of radius 0.05 to 0.068 sit about points 0.12 from the pad centre on both
        // axes. There is also a centre square of half size 0.032, and arms out to 0.12 where |pu -
        // pv| or |pu + pv| is under 0.02.
        String DRONE_MARK = colorToVec3(0x16c4b8);
        // Grid lines take the first 1 / hw of u and v, where hw = 128 >> uLevel, and draw only
        // while hw is at least 16, at levels 0 to 3. Pixels whose channels sum past 380/255 darken
        // to 150/256; the rest mix 40% toward GRID_LIGHT.
        String GRID_LIGHT = colorToVec3(0xf2efe6);
        // The overlays' bands.
        String WEAR_ACTIVE = colorToVec3(0xd03a2a);
        // vWear is the wear texture's red channel, fetched only with overlay bit 8. A value of 1
        // picks the first band, 2 the second and anything higher the third, each mixed at 0.6.
        String WEAR_WORN = colorToVec3(0xe8b030);
        String WEAR_TOO_OLD = colorToVec3(0x3aa048);
        // Bit 16 of uOverlay swaps in wearSafe for wear.
        String WEAR_SAFE_WORN = colorToVec3(0xd55e00);
        String WEAR_SAFE_TOO_OLD = colorToVec3(0xf0e442);
        String WEAR_SAFE_ACTIVE = colorToVec3(0x56b4e9);
        // The snow overlay, bit 4, reads the bilinear depth, with each corner's depth the weather
        // red channel times 0.25. Land pixels from depth 1 get a band at 0.6, icy water gets
        // ICE_BAND, and open water gets nothing.
        String SNOW_GROUND = colorToVec3(0x9fd0f0);
        String SNOW_10 = colorToVec3(0x5a9ae0);
        String SNOW_30 = colorToVec3(0x3a52c8);
        String SNOW_WATER = colorToVec3(0x6a2ab0);
        String ICE_BAND = colorToVec3(0x40e0e0);
        // heightBand takes int(height / 2) clamped to 0..11, using the pixel's height on its
        // triangle's plane. Height 9.5 gives band 4, and anything from 22 up gives band 11.
        String HEIGHT_BANDS0_STOP0 = colorToVec3(0x2f7a3a);
        String HEIGHT_BANDS0_STOP1 = colorToVec3(0x4f9440);
        String HEIGHT_BANDS0_STOP2 = colorToVec3(0x7fac4a);
        String HEIGHT_BANDS0_STOP3 = colorToVec3(0xb0bc58);
        String HEIGHT_BANDS0_STOP4 = colorToVec3(0xd4c062);
        // Index 5 falls to this first stop of the second set, index 9 to STOP4 and 11 to STOP6.
        String HEIGHT_BANDS8_STOP0 = colorToVec3(0xd8a456);
        // With the heights overlay, sloped triangles darken to 0.55 where the height lies within
        // 1.4 / hw above an even value.
        String HEIGHT_BANDS8_STOP1 = colorToVec3(0xc8844a);
        String HEIGHT_BANDS8_STOP2 = colorToVec3(0xa86a44);
        String HEIGHT_BANDS8_STOP3 = colorToVec3(0x8a5a46);
        String HEIGHT_BANDS8_STOP4 = colorToVec3(0x9a8478);
        String HEIGHT_BANDS8_STOP5 = colorToVec3(0xc8c0bc);
        String HEIGHT_BANDS8_STOP6 = colorToVec3(0xf2f2f6);
        // After the texel is chosen, the pixel is lit. Sun is the triangle's light from vB.y, or,
        // with bit 23 of vA.z and a light of at most 256, the bilinear vLight capped at 256. The
        // relief term rel * 0.1 is clamped between -dark and 0.18, where dark = 0.24 - (256 - sun)
        // * 0.4 / 256. At sun 256, shade then runs from 0.76 to 1.18 of sun; at sun 128 it only
        // goes down to 0.96. With bit 24, pixels whose interpolated vUp is below 0.4 lose up to
        // 10%; heights 2, 4, 4, 6 give vUp 0, 0.5, 0.5, 1.
        GROUND_FRAGMENT_GLSL = """
#version 300 es
precision highp float;
precision highp int;
uniform mediump sampler2DArray uSheet;
uniform mediump sampler2DArray uGround;
// The same ground sheet sampled nearest, for the noise, so snow and bare patches keep ragged edges.
uniform mediump sampler2DArray uRag;
uniform highp sampler2D uLegs;
// Taxi legs of each airport kind in uLegs' rows, and the grass colour mixed in for each kind at this time of year.
uniform int uLegCount[6];
uniform vec4 uGrade[8];
uniform int uOverlay;
uniform int uLevel;
flat in uvec4 vA;
flat in ivec2 vB;
flat in vec4 vRel;
flat in vec4 vLight;
flat in vec4 vSnow;
flat in vec4 vIce;
flat in vec4 vUp;
flat in float vMud;
flat in vec4 vEdge;
flat in float vSpriteSnow;
flat in int vWear;
in vec3 vUv;
out vec4 frag;
""" + STATIC_TEXEL_GLSL + """


const vec3 FOAM =\s""" + FOAM + """
;
const vec3 ICE =\s""" + ICE + """
;
const vec3 ICE_DARK =\s""" + ICE_DARK + """
;
const vec3 MUD =\s""" + MUD + """
;
const vec3 PACKED_SNOW =\s""" + PACKED_SNOW + """
;
const vec3 STONE =\s""" + STONE + """
;
const vec3 CHARCOAL =\s""" + CHARCOAL + """
;
const vec3 EARTH_LIGHT =\s""" + EARTH_LIGHT + """
;
const vec3 EARTH_DARK =\s""" + EARTH_DARK + """
;
const vec3 GRAVEL_GREY =\s""" + GRAVEL_GREY + """
;
const vec3 EDGE_WHITE =\s""" + EDGE_WHITE + """
;
const vec3 TRAM_RAIL =\s""" + TRAM_RAIL + """
;
const vec3 ROAD_ARROW =\s""" + ROAD_ARROW + """
;
const vec3 ROAD_LINE =\s""" + ROAD_LINE + """
;
const vec3 ASPHALT =\s""" + ASPHALT + """
;
const vec3 STRIP_GRAVEL =\s""" + STRIP_GRAVEL + """
;
const vec3 APRON =\s""" + APRON + """
;
const vec3 APRON_JOINT =\s""" + APRON_JOINT + """
;
const vec3 MARKING =\s""" + MARKING + """
;
const vec3 TAXI_LINE =\s""" + TAXI_LINE + """
;
const vec3 DRONE_PAD =\s""" + DRONE_PAD + """
;
const vec3 DRONE_MARK =\s""" + DRONE_MARK + """
;
const float PI = 3.14159265;
const vec3 GRID_LIGHT =\s""" + GRID_LIGHT + """
;
// Bands as functions, as a const array zeroes the uniforms on SwiftShader (see corner in GROUND_VS).
// Track wear bands from worst.
vec3 wear(int i) {
    return i == 0 ?\s""" + WEAR_ACTIVE + " : (i == 1 ? " + WEAR_WORN + " : " + WEAR_TOO_OLD + """
);
}
// The same bands in the colour-blind safe set: vermillion, yellow, sky blue.
vec3 wearSafe(int i) {
    return i == 0 ?\s""" + WEAR_SAFE_WORN + " : (i == 1 ? " + WEAR_SAFE_TOO_OLD + " : " + WEAR_SAFE_ACTIVE + """
);
}
// The snow overlay's bands: under 10 cm, under 30, under 60, deeper; then ice on the water.
vec3 snowBand(float depth) {
    return depth < 10.0 ?\s""" + SNOW_GROUND + " : (depth < 30.0 ? " + SNOW_10 + " : (depth < 60.0 ? " + SNOW_30 + " : " + SNOW_WATER + """
));
}
const vec3 ICE_BAND =\s""" + ICE_BAND + """
;
// The heights overlay's bands, each 2 steps, from sea level up.
vec3 heightBand(int i) {
    if (i < 6) {
        if (i < 3) return i <= 0 ?\s""" + HEIGHT_BANDS0_STOP0 + " : (i == 1 ? " + HEIGHT_BANDS0_STOP1 + " : " + HEIGHT_BANDS0_STOP2 + """
);
        return i == 3 ?\s""" + HEIGHT_BANDS0_STOP3 + " : (i == 4 ? " + HEIGHT_BANDS0_STOP4 + " : " + HEIGHT_BANDS8_STOP0 + """
);
    }
    if (i < 9) return i == 6 ?\s""" + HEIGHT_BANDS8_STOP1 + " : (i == 7 ? " + HEIGHT_BANDS8_STOP2 + " : " + HEIGHT_BANDS8_STOP3 + """
);
    return i == 9 ?\s""" + HEIGHT_BANDS8_STOP4 + " : (i == 10 ? " + HEIGHT_BANDS8_STOP5 + " : " + HEIGHT_BANDS8_STOP6 + """
);
}

vec2 tc;
vec2 gx;
vec2 gy;

vec3 K(int kind) {
    return textureGrad(uGround, vec3(tc, float(kind)), gx, gy).rgb;
}

float ragAt(vec2 at) {
    return textureGrad(uRag, vec3(at, 12.0), gx, gy).b;
}

// Bits: the view edges XM 1, XP 2, YM 4, YP 8.
bool cornerOf(int bits, out vec2 c) {
    int x = bits & 3;
    int y = bits & 12;
    c = vec2(x == 1 ? 0.0 : 1.0, y == 4 ? 0.0 : 1.0);
    return (x == 1 || x == 2) && (y == 4 || y == 8);
}

float roadDistance(float u, float v, int bits) {
    vec2 c;
    if (cornerOf(bits, c)) return abs(length(vec2(u, v) - c) - 0.5);
    float du = abs(u - 0.5);
    float dv = abs(v - 0.5);
    float d = max(du, dv);
    if ((u < 0.5 && (bits & 1) != 0) || (u >= 0.5 && (bits & 2) != 0)) d = min(d, dv);
    if ((v < 0.5 && (bits & 4) != 0) || (v >= 0.5 && (bits & 8) != 0)) d = min(d, du);
    return d;
}

bool tramRail(float u, float v, int bits) {
    vec2 c;
    if (cornerOf(bits, c)) return abs(roadDistance(u, v, bits) - 0.06) < 0.008;
    float du = abs(u - 0.5);
    float dv = abs(v - 0.5);
    bool alongU = (u < 0.5 && (bits & 1) != 0) || (u >= 0.5 && (bits & 2) != 0);
    bool alongV = (v < 0.5 && (bits & 4) != 0) || (v >= 0.5 && (bits & 8) != 0);
    return (alongU && abs(dv - 0.06) < 0.008) || (alongV && abs(du - 0.06) < 0.008);
}

bool oneWayArrow(float u, float v, int edge) {
    vec2 a;
    if (edge == 1) a = vec2(u - 0.5, v - 0.5);
    else if (edge == 0) a = vec2(0.5 - u, v - 0.5);
    else if (edge == 3) a = vec2(v - 0.5, u - 0.5);
    else a = vec2(0.5 - v, u - 0.5);
    if (a.x < -0.18 || a.x > 0.18) return false;
    return a.x < 0.04 ? abs(a.y) < 0.025 : abs(a.y) < (0.18 - a.x) * 0.6;
}

// Road bits: edges, paved 16, downtown 32, gravel 64, highway 128, tram 256, one way 512 with its edge at 10, town 4096.
// part: 0 the ground came back, 1 mixed with it, 2 paving.
vec3 roadTexel(float u, float v, int bits, vec3 ground, out int part) {
    part = 2;
    bool paved = (bits & 16) != 0;
    bool highway = (bits & 128) != 0;
    float d = roadDistance(u, v, bits);
    float half_ = highway ? 0.3 : 0.2;
    if (d < half_) {
        bool sx = (bits & 15) == 3;
        bool sy = (bits & 15) == 12;
        if ((bits & 256) != 0 && tramRail(u, v, bits)) return TRAM_RAIL;
        if ((bits & 512) != 0 && oneWayArrow(u, v, (bits >> 10) & 3)) return ROAD_ARROW;
        if (!paved) {
            vec3 dirt = K(9);
            return (bits & 64) != 0 ? mix(dirt, GRAVEL_GREY, 0.45) : dirt;
        }
        if (highway && d > half_ - 0.024 && d < half_ - 0.012) return EDGE_WHITE;
        if ((sx && abs(v - 0.5) < 0.012 && fract(u * 5.0) < 0.55) || (sy && abs(u - 0.5) < 0.012 && fract(v * 5.0) < 0.55)) return ROAD_LINE;
        vec2 c;
        if (cornerOf(bits, c) && d < 0.012 && fract(atan(abs(v - c.y), abs(u - c.x)) / (PI / 2.0) * 4.0) < 0.55) return ROAD_LINE;
        return K(10);
    }
    if (!paved || (bits & 4096) == 0) {
        if (paved && d < half_ + 0.05) {
            part = 1;
            return mix(ground, GRAVEL_GREY, 0.5);
        }
        part = 0;
        return ground;
    }
    vec3 walk = K(11);
    if (d < 0.215) return walk * (190.0 / 256.0);
    if ((bits & 32) != 0) return walk;
    if (d < 0.33) { part = 0; return ground; }
    if (d < 0.47) return walk;
    part = 0;
    return ground;
}

float toward(int side, float u, float v) {
    if (side == 0) return 1.0 - v;
    if (side == 1) return u;
    if (side == 2) return v;
    return 1.0 - u;
}

int taxiLink(int kind, float l, float c) {
    int got = 0;
    int n = uLegCount[kind];
    for (int i = 0; i < n; i++) {
        vec4 g = texelFetch(uLegs, ivec2(i, kind), 0);
        if (l < min(g.x, g.z) - 0.28 || l > max(g.x, g.z) + 0.28 || c < min(g.y, g.w) - 0.28 || c > max(g.y, g.w) + 0.28) continue;
        float dx = g.z - g.x;
        float dy = g.w - g.y;
        float t = clamp(((l - g.x) * dx + (c - g.y) * dy) / (dx * dx + dy * dy), 0.0, 1.0);
        float ex = l - g.x - t * dx;
        float ey = c - g.y - t * dy;
        float d2 = ex * ex + ey * ey;
        if (d2 < 0.014 * 0.014 && c > 0.92) return 2;
        if (d2 < 0.28 * 0.28 && (g.y < 1.0 || g.w < 1.0)) got = 1;
    }
    return got;
}

vec3 base(vec3 col, vec3 ground) {
    return mix(col, ground, 0.08);
}

vec3 apron(float l, float across, vec3 ground) {
    return (fract(l * 2.0) < 0.015 || fract(across * 2.0) < 0.015) ? base(APRON_JOINT, ground) : base(APRON, ground);
}

// Airport paving as the tile recorder packs it; paved is whether something other than the ground came back.
vec3 airportTexel(float u, float v, int aero, vec3 ground, out bool paved) {
    bool along = (aero & 16) != 0;
    float c = abs((along ? v : u) - 0.5);
    float l = along ? u : v;
    int kind = (aero >> 23) & 7;
    int role = aero & 15;
    float ca = 0.0;
    int link = 0;
    if (kind == 3 || kind == 4 || kind == 5) {
        float fx = toward((aero >> 12) & 3, u, v);
        float fy = toward((aero >> 14) & 3, u, v);
        bool alongY = (aero & (1 << 26)) != 0;
        float la = float((aero >> 16) & 15) + (alongY ? fy : fx);
        ca = float((aero >> 20) & 7) + (alongY ? fx : fy);
        if (kind != 3 && !(role == 1 && c <= 0.42)) link = taxiLink(kind, la, ca);
    }
    paved = true;
    if (link == 2) return TAXI_LINE;
    if (role == 1) {
        if (c > 0.42) {
            if (ca < 0.92) { paved = false; return ground; }
            if (kind == 3) return apron(l, ca, ground);
            if (link == 1) return base(ASPHALT, ground);
            paved = false;
            return ground;
        }
        int ends = aero >> 8;
        for (int k = 0; k < 4; k++) {
            if ((ends & (1 << k)) == 0) continue;
            float dist = k == 0 ? v : (k == 1 ? 1.0 - u : (k == 2 ? 1.0 - v : u));
            if (dist < 0.16 && c < 0.33 && fract((along ? v : u) * 12.0) < 0.5) return MARKING;
        }
        if (c < 0.018 && fract(l * 3.0) < 0.55) return MARKING;
        if (c >= 0.37 && c <= 0.395) return MARKING;
        return base(ASPHALT, ground);
    }
    if (role == 2) {
        if (c > 0.3) { paved = false; return ground; }
        return base(STRIP_GRAVEL, ground);
    }
    if (role == 3) {
        if (ca > 1.5 && c > 0.28) return apron(l, ca, ground);
        if (c > 0.28) {
            if (link == 1) return base(ASPHALT, ground);
            paved = false;
            return ground;
        }
        if (c < 0.014) return TAXI_LINE;
        return base(ASPHALT, ground);
    }
    if (role == 4) return apron(l, along ? v : u, ground);
    if (role == 5) {
        float du = abs(u - 0.5);
        float dv = abs(v - 0.5);
        float rr = sqrt(du * du + dv * dv);
        if (du > 0.42 || dv > 0.42) { paved = false; return ground; }
        if (rr >= 0.28 && rr <= 0.31) return TAXI_LINE;
        if ((du >= 0.1 && du <= 0.14 && dv < 0.16) || (du < 0.12 && dv < 0.02)) return MARKING;
        return base(APRON, ground);
    }
    if (role == 6) {
        // A drone pad: concrete with a dark landing square toward the front, its shed in the back corner, a drone's
        // outline in teal on the square, arms out to four rotor rings.
        if (abs(u - 0.5) > 0.46 || abs(v - 0.5) > 0.46) { paved = false; return ground; }
        float pu = u - 0.56;
        float pv = v - 0.56;
        float edge = max(abs(pu), abs(pv));
        if (edge > 0.27) return base(APRON, ground);
        if (edge > 0.25) return MARKING;
        float ring = length(vec2(abs(pu) - 0.12, abs(pv) - 0.12));
        if (ring >= 0.05 && ring <= 0.068) return DRONE_MARK;
        if (edge < 0.032) return DRONE_MARK;
        if (edge < 0.12 && min(abs(pu - pv), abs(pu + pv)) < 0.02) return DRONE_MARK;
        return base(DRONE_PAD, ground);
    }
    paved = false;
    return ground;
}

float side(int e, float u, float v) {
    return e == 0 ? v : (e == 1 ? 1.0 - u : (e == 2 ? 1.0 - v : u));
}

void main() {
    uint type = (vA.z >> 20) & 3u;
    if (type == 3u) {
        frag = staticTexel(vUv, vEdge, vSpriteSnow);
        return;
    }
    if (type != 0u) {
        frag = vec4(type == 1u ? EARTH_DARK : EARTH_LIGHT, 1.0);
        return;
    }
    vec2 uv = clamp(vUv.xy, 0.0, 0.99999);
    float u = uv.x;
    float v = uv.y;
    tc = (vec2(float(vA.x & 3u), float((vA.x >> 16) & 3u)) + uv) * 0.25;
    gx = dFdx(tc);
    gy = dFdy(tc);
    int kind = int(vA.z & 15u);
    vec4 h = vec4(float(vA.y & 255u), float((vA.y >> 8) & 255u), float((vA.y >> 16) & 255u), float(vA.y >> 24));
    bool alongRL = h.y == h.w;
    vec2 g1 = alongRL ? vec2(h.y - h.x, h.w - h.x) : vec2(h.y - h.x, h.z - h.y);
    vec2 g2 = alongRL ? vec2(h.z - h.w, h.z - h.y) : vec2(h.z - h.w, h.w - h.x);
    bool second = alongRL ? u + v > 1.0 : u < v;
    bool sloped = second ? (g2.x != 0.0 || g2.y != 0.0) : (g1.x != 0.0 || g1.y != 0.0);
    float f = float(second ? (vB.y >> 16) : (vB.y & 0xffff));
    bool water = kind == 7;
    int road = int(vA.w & 0xffffu);
    int aero = vB.x;
    int banks = int((vA.z >> 25) & 15u);
    float charred = float((vA.w >> 16) & 255u) / 255.0;
    vec4 bw = vec4((1.0 - u) * (1.0 - v), u * (1.0 - v), u * v, (1.0 - u) * v);
    bool snowy = vSnow.x + vSnow.y + vSnow.z + vSnow.w > 0.0;
    bool icy = water && vIce.x + vIce.y + vIce.z + vIce.w > 0.0;
    bool snowShows = snowy && (!water || icy || banks != 0);
    bool buried = snowShows && road == 0 && aero == 0 && min(min(vSnow.x, vSnow.y), min(vSnow.z, vSnow.w)) >= 18.0;
    vec3 texel;
    bool roadHere = false;
    if (buried) texel = K(5);
    else {
        texel = K(kind);
        float rag = ragAt(tc);
        int bare = (kind == 0 || kind == 1 || kind == 2 || kind == 4) ? 8 : (kind == 5 ? 3 : -1);
        // Bare ground and thin snow in patches, from the noise read somewhere else, a third and a half of the sheet on.
        if (sloped && bare >= 0 && ragAt(tc + vec2(85.0, 128.0) / 256.0) > 0.64) texel = K(bare);
        for (int e = 0; e < 4; e++) {
            int other = int((vA.z >> uint(4 + 4 * e)) & 15u);
            if (other == 15) continue;
            float dist = side(e, u, v);
            float reach = 0.08 + rag * 0.26;
            if (dist < reach) texel = K(other);
            else if (water && dist < reach + 0.07 && !icy) texel = FOAM;
        }
        vec4 grade = uGrade[kind];
        if (grade.a > 0.0) texel = mix(texel, grade.rgb, grade.a);
        if (vMud > 0.0) texel = mix(texel, MUD, vMud);
        if (charred > 0.0) texel = mix(texel, CHARCOAL, charred * (0.85 + rag * 0.15));
        if (road != 0) {
            int part;
            texel = roadTexel(u, v, road, texel, part);
            roadHere = part != 0;
        }
        bool aeroHere = false;
        if (aero != 0) texel = airportTexel(u, v, aero, texel, aeroHere);
        if (icy) {
            float ice = dot(vIce, bw);
            if (ice >= 4.0) texel = mix(texel, mix(ICE, ICE_DARK, rag * 0.6), min(0.5 + ice / 60.0, 0.92));
        }
        if (banks != 0) for (int k = 0; k < 4; k++) {
            if ((banks & (1 << k)) != 0 && side(k, u, v) < 0.11) texel = mix(STONE, K(3), 0.3);
        }
        if (snowShows) {
            float depth = dot(vSnow, bw);
            float cover = clamp((depth - (0.5 + ragAt(tc + vec2(128.0, 85.0) / 256.0) * 14.0)) / 3.0, 0.0, 1.0);
            if (cover > 0.0) {
                // Traffic packs the snow on a road down to a greyer track.
                bool onRoad = (road != 0 && roadHere) || (aero != 0 && aeroHere);
                texel = mix(texel, K(5), onRoad ? cover * 0.8 : cover);
                if (onRoad) texel = mix(texel, PACKED_SNOW, cover * 0.45);
            }
        }
    }
    float contour = 1.0;
#ifdef OVERLAYS
    // Overlays, as the tile recorder painted them at each level's own size, hw the half tile there.
    float hw = 128.0 / float(1 << uLevel);
    if (vWear > 0) texel = mix(texel, (uOverlay & 16) != 0 ? wearSafe(vWear - 1) : wear(vWear - 1), 0.6);
    if ((uOverlay & 4) != 0) {
        float depth = dot(vSnow, bw);
        if (icy) texel = mix(texel, ICE_BAND, 0.6);
        else if (!water && depth >= 1.0) texel = mix(texel, snowBand(depth), 0.6);
    }
    if ((uOverlay & 2) != 0 && !water) {
        vec2 g = second ? g2 : g1;
        float p0 = second && alongRL ? h.y + h.w - h.z : h.x;
        float at = p0 + g.x * u + g.y * v;
        texel = mix(texel, heightBand(clamp(int(at / 2.0), 0, 11)), 0.55);
        // A contour where a slope crosses a band's edge, about a pixel wide.
        if (sloped && mod(at, 2.0) < 1.4 / hw) contour = 0.55;
    }
#endif
    float rel = dot(vRel, bw);
    bool soft = ((vA.z >> 23) & 1u) != 0u;
    float sun = soft && f <= 256.0 ? min(256.0, dot(vLight, bw)) : f;
    float dark = 0.24 - max(0.0, 256.0 - sun) * (0.4 / 256.0);
    float shade = sun * (1.0 + clamp(rel * 0.1, -dark, 0.18));
    if (((vA.z >> 24) & 1u) != 0u) {
        float up = dot(vUp, bw);
        if (up < 0.4 && (road == 0 || !roadHere)) {
            float s = 1.0 - up / 0.4;
            shade *= 1.0 - 0.1 * s * s;
        }
    }
    shade *= contour;
    vec3 col = min(texel * floor(shade) / 256.0, vec3(1.0));
#ifdef OVERLAYS
    // Grid lines light on dark ground and dark on light, so they show on both.
    if ((uOverlay & 1) != 0 && hw >= 16.0 && (u < 1.0 / hw || v < 1.0 / hw)) {
        col = floor(col * 255.0) / 255.0;
        col = col.r + col.g + col.b > 380.0 / 255.0 ? floor(col * 255.0 * 150.0 / 256.0) / 255.0 : mix(col, GRID_LIGHT, 0.4);
    }
#endif
    frag = vec4(col, 1.0);
}
""";
    }

    /**
     * String.valueOf(float) always prints a decimal point, as GLSL float literals need. Because
     * the smallest nonzero channel, 1/255, is above 0.001, it never switches to exponent form. For
     * example, 0xff8000 gives vec3(1.0, 0.5019608, 0.0).
     */
    public static final String colorToVec3(int color) {
        // An RGB colour as a GLSL vec3, each channel in [0, 1].
        String r = String.valueOf(((color >> 16) & 0xff) / 255f);
        // Masking after the shift drops sign-extended bits, so an alpha byte above the colour
        // never leaks into a channel.
        String g = String.valueOf(((color >> 8) & 0xff) / 255f);
        String b = String.valueOf((color & 0xff) / 255f);
        return "vec3(" + r + ", " + g + ", " + b + ")";
    }
}
