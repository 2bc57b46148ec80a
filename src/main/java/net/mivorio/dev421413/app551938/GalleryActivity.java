package net.mivorio.dev421413.app551938;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the eight galleries share: the pager of photos, the options menu that shows or hides the
 * captions, lets the photo fill the page and sets it as wallpaper, and the wallpaper receiver's
 * registration. Each gallery joins its own pager adapter and wallpaper receiver.
 */
public abstract class GalleryActivity extends FragmentActivity {

    /** Whether pages show their title and caption */
    boolean visible = true;

    /** How a photo sits on its page: 0 the whole photo fits, 1 it fills the page */
    int viewerOption = 0;

    /** Set while a wallpaper asked for by this gallery is not yet confirmed */
    boolean wallpaperRequested = false;

    ViewPager pager;

    private BroadcastReceiver wallpaperReceiver;

    /** @return this gallery's own pager adapter */
    abstract PagerAdapter createAdapter();

    /** @return this gallery's own wallpaper receiver */
    abstract BroadcastReceiver createWallpaperReceiver();

    /** @return the live page at {@code position}, or null */
    public abstract Fragment getFragment(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        pager = findViewById(R.id.pager);
        // The pager must exist before the adapter is set, and each subclass's getFragment casts
        // the adapter made here.
        pager.setAdapter(createAdapter());

        wallpaperReceiver = createWallpaperReceiver();
        // This pairs with the unregisterReceiver call in onDestroy. Moving one without the other
        // either leaks the receiver or makes unregisterReceiver throw.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.gallery, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The menu is prepared each time it is shown, so the check marks follow every toggle.
        menu.findItem(R.id.captions).setChecked(visible);
        menu.findItem(R.id.fill).setChecked(viewerOption == 1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.captions) {
            visible = !visible;
        } else if (id == R.id.fill) {
            // This flips 0 and 1, and holds only while viewerOption stays one of those two values.
            viewerOption = 1 - viewerOption;
        } else if (id == R.id.wallpaper) {
            setWallpaper();
            // Setting the wallpaper changes no page, so this returns before the loop.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

        // Pages made later take the new values through the adapter; the live ones get them here.
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            // Pages that are not live give null and are skipped.
            PhotoViewerFragment page = (PhotoViewerFragment) getFragment(position);
            if (page != null) {
                page.apply(visible, viewerOption);
            }
        }
        return true;
    }

    /** Hands the current page's photo to the wallpaper manager; the receiver confirms it. */
    void setWallpaper()
    {
        PhotoViewerFragment page = (PhotoViewerFragment) getFragment(pager.getCurrentItem());
        // The flag is set before the stream is handed over and cleared only when opening or
        // setting throws, so a failed attempt leaves nothing for the receiver to confirm.
        wallpaperRequested = true;
        try (InputStream photo = getAssets().open(page.getFileName())) {
            WallpaperManager.getInstance(this).setStream(photo);
        } catch (IOException e) {
            wallpaperRequested = false;
        }
    }

    /** Called by the wallpaper receiver once the wallpaper asked for is set */
    void onWallpaperSet()
    {
        // Once cleared, a later wallpaper change this gallery did not ask for finds no request
        // pending.
        wallpaperRequested = false;
    }
}
