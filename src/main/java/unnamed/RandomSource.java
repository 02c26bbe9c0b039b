package unnamed;

public abstract class RandomSource {
    public static final Helper DEFAULT = new Helper();
    public static final PlatformRandomSource PLATFORM;

    static {
        // The implementation is picked by the runtime API level
        Integer apiLevel = SdkVersion.API_LEVEL;
        // A null API level picks PlatformRandom, as do levels 34 and above.
        PLATFORM = apiLevel != null && apiLevel.intValue() < 34 ? new LegacyPlatformRandom() : new PlatformRandom();
    }

    public RandomSource() {}

    public RandomSource(int flag) {}
}
