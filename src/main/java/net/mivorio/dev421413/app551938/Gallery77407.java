/*
 * Supplies GalleryActivity with this gallery's pages and wallpaper listener: both objects receive
 * this activity, and the Gallery77407PagerAdapter also gets the support fragment manager.
 */
package net.mivorio.dev421413.app551938;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 77407: joins its own pager adapter and wallpaper receiver to the shared gallery. */
public final class Gallery77407 extends GalleryActivity {

    @Override
    PagerAdapter createAdapter()
    {
        return new Gallery77407PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery77407WallpaperReceiver(this);
    }

    @Override
    public Fragment getFragment(int position)
    {
        // The cast holds because onCreate makes the result of createAdapter the pager's adapter.
        return ((Gallery77407PagerAdapter) pager.getAdapter()).getFragment(position);
    }
}
