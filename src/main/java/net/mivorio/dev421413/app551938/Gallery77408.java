package net.mivorio.dev421413.app551938;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 77408: joins its own pager adapter and wallpaper receiver to the shared gallery. */
public final class Gallery77408 extends GalleryActivity {

    private Gallery77408PagerAdapter adapter;

    @Override
    PagerAdapter createAdapter()
    {
        adapter = new Gallery77408PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery77408WallpaperReceiver(this);
    }

    @Override
    public Fragment getFragment(int position)
    {
        return adapter.getFragment(position);
    }
}
