/*
 * Confirms a wallpaper change to the user when a broadcast arrives, but only while the owning
 * gallery has asked for one.
 */
package net.mivorio.dev421413.app551938;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery77406WallpaperReceiver extends BroadcastReceiver {

    /** Owning gallery */
    final Gallery77406 gallery;

    /** Constructor */
    Gallery77406WallpaperReceiver(Gallery77406 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With the flag unset the broadcast is ignored; when set, a long toast shows before
        // onWallpaperSet runs.
        if (gallery.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();

            gallery.onWallpaperSet();
        }
    }
}
