package volume.style.change.customise.volume.panel.slider;

public final class BuildConfig {
    public static final String APPLICATION_ID = "volume.style.change.customise.volume.panel.slider";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1";
}
