package unnamed;

/**
 * The weather on the roads as the road vehicles read it: per cell the snow lying (intensity) and
 * the ice (duration), 0..255 each. Both are the world's own layers (WorldMap.distanceField), so a
 * plough that clears a cell or traffic that packs its snow down changes what the day shows.
 */
public final class WeatherGrid {
    public final byte[] intensity;
    public final byte[] duration;

    WeatherGrid(byte[] intensity, byte[] duration) {
        this.intensity = intensity;
        this.duration = duration;
    }

    public static WeatherGrid of(WorldMap world) {
        VisibilityConfig weather = world.distanceField;
        // Today's, as the airport and industry rules read it.
        weather.update(world);
        return new WeatherGrid(weather.snowDepth, weather.iceMap);
    }
}
