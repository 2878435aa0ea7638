package unnamed;

/**
 * The weather over one place on one day (WeatherUtils.sampleAt): fog, precipitation (0 for none,
 * up to 29) and the temperature in tenths of a degree Celsius, as the airport rules (storms at -100
 * to 10, freezing rain and snow) and the cold-cargo bonus (SharedUtils) read it.
 */
public final class WeatherSample {
    public final boolean foggy;
    public final int precipitation;
    public final int temperature;

    public WeatherSample(boolean foggy, int precipitation, int temperature) {
        this.foggy = foggy;
        this.precipitation = precipitation;
        this.temperature = temperature;
    }
}
