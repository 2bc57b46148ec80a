/*
 * Supplies GalleryActivity with this gallery's pages and wallpaper listener: both objects receive
 * this activity, and the Gallery77404PagerAdapter also gets the support fragment manager.
 */
package net.mivorio.dev421413.app551938;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 77404: joins its own pager adapter and wallpaper receiver to the shared gallery. */
public final class Gallery77404 extends GalleryActivity {

    @Override
    PagerAdapter createAdapter()
    {
        return new Gallery77404PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery77404WallpaperReceiver(this);
    }

    @Override
    public Fragment getFragment(int position)
    {
        // The cast holds because onCreate makes the result of createAdapter the pager's adapter.
        return ((Gallery77404PagerAdapter) pager.getAdapter()).getFragment(position);
    }
}
