/*
 * Runs both tests once for each of the eight galleries. One test pages through the adapter's three
 * pages and checks each title and caption against that gallery's string arrays, and that each page
 * has a photo. The other checks that getFragment answers only for pages that are live.
 */
package net.mivorio.dev421413.app551938;

import static net.mivorio.dev421413.app551938.Launcher.showPage;
import static net.mivorio.dev421413.app551938.Launcher.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** Each of the eight galleries, through its own pager adapter. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GalleryPagesTest {

    /**
     * Each class becomes one run of every test, named after the class.
     */
    @Parameters(name = "{0}")
    public static List<Class<? extends GalleryActivity>> galleries()
    {
        return Arrays.asList(Gallery77403.class, Gallery77404.class, Gallery77405.class,
                Gallery77406.class, Gallery77407.class, Gallery77408.class, Gallery77409.class,
                Gallery77410.class);
    }

    private final Class<? extends GalleryActivity> galleryClass;

    public GalleryPagesTest(Class<? extends GalleryActivity> galleryClass)
    {
        this.galleryClass = galleryClass;
    }

    private String[] array(GalleryActivity gallery, String kind)
    {
        Resources resources = gallery.getResources();
        // The array name is built from the class's simple name, so Gallery77404 with kind "titles"
        // reads Gallery77404_photo_titles.
        return resources.getStringArray(resources.getIdentifier(
                galleryClass.getSimpleName() + "_photo_" + kind, "array", gallery.getPackageName()));
    }

    @Test
    public void pagingShowsEachPhotoWithItsTitleAndCaption()
    {
        GalleryActivity gallery = Launcher.launch(galleryClass);
        String[] titles = array(gallery, "titles");
        String[] captions = array(gallery, "captions");
        // Every gallery must hold exactly three photos.
        assertEquals(3, gallery.pager.getAdapter().getCount());
        for (int position = 0; position < 3; position++) {
            View page = showPage(gallery, position);
            assertEquals(titles[position], text(page, R.id.title));
            assertEquals(captions[position], text(page, R.id.caption));
            assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
        }
    }

    @Test
    public void getFragmentAnswersOnlyLivePages()
    {
        GalleryActivity gallery = Launcher.launch(galleryClass);
        String[] files = array(gallery, "files");
        // The expected path is the class name, then a folder ending in the class's digits, then
        // the file entry; "Gallery77404".substring(7) gives "77404".
        assertEquals(galleryClass.getSimpleName() + "/gallery_551938_421413_"
                + galleryClass.getSimpleName().substring(7) + "/" + files[1],
                ((PhotoViewerFragment) gallery.getFragment(1)).getFileName());
        // After launch only the current page 0 and its neighbour 1 are made, so page 2 does not
        // exist yet.
        assertNull("never made", gallery.getFragment(2));

        showPage(gallery, 2);
        assertNotNull(gallery.getFragment(2));
        // With page 2 current, page 0 lies two pages away, beyond the one-page reach kept on each
        // side, so its fragment is gone.
        assertNull("destroyed", gallery.getFragment(0));
    }
}
