/*
 * For each of the eight galleries, shows the second page, asks for it as wallpaper through the
 * menu, and compares the shadow's system bitmap with the decoded asset. It then sends the
 * wallpaper-changed broadcast by hand. The gallery's receiver must show one toast and clear the
 * request flag, and only for a change that was asked for.
 */
package net.mivorio.dev421413.app551938;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.List;

/** Setting a photo as wallpaper, in each of the eight galleries through its own receiver. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryWallpaperTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Class<? extends GalleryActivity>> galleries()
    {
        // Reuses the eight classes listed in GalleryPagesTest, so both suites cover the same
        // galleries.
        return GalleryPagesTest.galleries();
    }

    private final Class<? extends GalleryActivity> galleryClass;

    public GalleryWallpaperTest(Class<? extends GalleryActivity> galleryClass)
    {
        this.galleryClass = galleryClass;
    }

    @Test
    public void secondPhotoBecomesWallpaperAndIsConfirmedOnce() throws Exception
    {
        GalleryActivity gallery = Launcher.launch(galleryClass);
        Launcher.showPage(gallery, 1);
        shadowOf(gallery).clickMenuItem(R.id.wallpaper);
        // setWallpaper sets the flag before setStream, and it stays set until the receiver reports
        // back.
        assertTrue(gallery.wallpaperRequested);

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        String fileName = ((PhotoViewerFragment) gallery.getFragment(1)).getFileName();
        try (InputStream in = gallery.getAssets().open(fileName)) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(wallpaper));
        }

        // The system's broadcast once the wallpaper is set; Robolectric's shadow doesn't send it.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Idling the main looper delivers the broadcast to the registered receiver before the
        // checks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.wallpaperRequested);

        // A broadcast that nobody asked for shows nothing.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays 1: with no request pending, the second broadcast adds no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
