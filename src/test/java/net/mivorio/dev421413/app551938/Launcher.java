package net.mivorio.dev421413.app551938;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a gallery as the launcher does, and reads its pages, for the tests and the start. */
final class Launcher {

    private Launcher()
    {
    }

    static <T extends GalleryActivity> T launch(Class<T> gallery)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), gallery.getName());
        // setup() takes the activity through create, start and resume, so the pager and the first
        // pages exist on return.
        return Robolectric.buildActivity(gallery, intent).setup().get();
    }

    /** Moves the gallery to {@code position} and @return that page's view */
    static View showPage(GalleryActivity gallery, int position)
    {
        // The jump is made without smooth scrolling. Idling the looper then lets the pager make
        // the page, otherwise getFragment is null and getView throws.
        gallery.pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return gallery.getFragment(position).getView();
    }

    static String text(View page, int id)
    {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
