/*
 * Drives Gallery77405's options menu under Robolectric and checks the page views it changes. The
 * captions toggle must reach both live pages and pages made later, and the fill toggle must change
 * the photo's scale type. A wallpaper request that fails must leave no pending flag, and
 * destroying the gallery must remove its receiver. Each test launches a fresh gallery through
 * Launcher.
 */
package net.mivorio.dev421413.app551938;

import static net.mivorio.dev421413.app551938.Launcher.showPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The options menu, shared by the galleries through their base activity. */
@RunWith(RobolectricTestRunner.class)
public class GalleryOptionsTest {

    /**
     * Both views are checked because show gives the title and the caption the same visibility.
     */
    private static void assertCaptions(int visibility, View page)
    {
        assertEquals(visibility, page.findViewById(R.id.title).getVisibility());
        assertEquals(visibility, page.findViewById(R.id.caption).getVisibility());
    }

    @Test
    public void captionsHideOnLiveAndNewPagesAndComeBack()
    {
        Gallery77405 gallery = Launcher.launch(Gallery77405.class);
        shadowOf(gallery).clickMenuItem(R.id.captions);
        assertCaptions(View.GONE, gallery.getFragment(0).getView());
        // Page 2 is only made when shown, so this checks that a new page takes the current visible
        // value.
        assertCaptions(View.GONE, showPage(gallery, 2));

        shadowOf(gallery).clickMenuItem(R.id.captions);
        // A second click flips visible back, and the live page 2 shows its captions again.
        assertCaptions(View.VISIBLE, gallery.getFragment(2).getView());
    }

    @Test
    public void fillScreenCropsThePhotoAndBack()
    {
        Gallery77405 gallery = Launcher.launch(Gallery77405.class);
        ImageView photo = gallery.getFragment(0).getView().findViewById(R.id.photo);
        // viewerOption starts at 0, which show maps to FIT_CENTER; each click sets it to 1 -
        // viewerOption.
        assertEquals(ImageView.ScaleType.FIT_CENTER, photo.getScaleType());
        shadowOf(gallery).clickMenuItem(R.id.fill);
        assertEquals(ImageView.ScaleType.CENTER_CROP, photo.getScaleType());
        shadowOf(gallery).clickMenuItem(R.id.fill);
        assertEquals(ImageView.ScaleType.FIT_CENTER, photo.getScaleType());
    }

    @Test
    public void photoThatCannotBeOpenedLeavesNoWallpaperRequest()
    {
        Gallery77405 gallery = Launcher.launch(Gallery77405.class);
        // The changed argument makes the assets open fail, so setWallpaper's IOException branch
        // clears the flag it had just set.
        gallery.getFragment(0).getArguments().putString("fileName", "missing.png");
        shadowOf(gallery).clickMenuItem(R.id.wallpaper);
        assertFalse(gallery.wallpaperRequested);
    }

    @Test
    public void destroyedGalleryUnregistersItsWallpaperReceiver()
    {
        ActivityController<Gallery77405> controller =
                Robolectric.buildActivity(Gallery77405.class).setup();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // The one receiver here is the one onCreate registers; onDestroy must remove it.
        assertEquals(1, application.getRegisteredReceivers().size());
        controller.destroy();
        assertTrue(application.getRegisteredReceivers().isEmpty());
    }
}
