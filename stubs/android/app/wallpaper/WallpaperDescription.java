/*
 * Stand-in, on the test classpath only: Robolectric 4.18.1's wallpaper shadow names this API 36
 * class, which the SDK 35 android-all jar lacks. Nothing uses it; its presence lets
 * WallpaperManager load under Robolectric.
 */
package android.app.wallpaper;

/**
 * Empty and unconstructible here; the platform class carries wallpaper data.
 */
public final class WallpaperDescription {

    private WallpaperDescription()
    {
    }
}
