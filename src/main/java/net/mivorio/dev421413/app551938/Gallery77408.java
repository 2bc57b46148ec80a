/*
 * Supplies GalleryActivity with this gallery's pages and wallpaper listener: both objects receive
 * this activity, and the Gallery77408PagerAdapter also gets the support fragment manager.
 */
package net.mivorio.dev421413.app551938;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 77408: joins its own pager adapter and wallpaper receiver to the shared gallery. */
public final class Gallery77408 extends GalleryActivity {

    @Override
    PagerAdapter createAdapter()
    {
        return new Gallery77408PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery77408WallpaperReceiver(this);
    }

    @Override
    public Fragment getFragment(int position)
    {
        // The cast holds because onCreate makes the result of createAdapter the pager's adapter.
        return ((Gallery77408PagerAdapter) pager.getAdapter()).getFragment(position);
    }
}
