package unnamed;

/**
 * The weather over one place on one day (WeatherUtils.sampleAt): fog, precipitation (0 for none,
 * up to 29) and the temperature in degrees Celsius.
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
