package net.mivorio.dev421413.app551938;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: opens the gallery that -Dgallery names (Gallery77403 by default) under Robolectric as
 * the launcher would, prints what its screen shows and writes a picture of it to
 * target/GalleryNN.png. Surefire's default includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGallery {

    @Test
    public void start() throws Exception
    {
        // With no -Dgallery property, Gallery77403 opens.
        String name = System.getProperty("gallery", "Gallery77403");
        // An unknown name throws ClassNotFoundException, and a class that is not a gallery fails
        // in asSubclass.
        GalleryActivity gallery = Launcher.launch(
                Class.forName(getClass().getPackage().getName() + "." + name)
                        .asSubclass(GalleryActivity.class));
        View page = Launcher.showPage(gallery, gallery.pager.getCurrentItem());
        System.out.println(gallery.getTitle() + ": " + gallery.pager.getAdapter().getCount()
                + " photos, page " + (gallery.pager.getCurrentItem() + 1) + ": "
                + Launcher.text(page, R.id.title) + " - " + Launcher.text(page, R.id.caption));

        View screen = gallery.getWindow().getDecorView();
        // The size comes from the laid-out decor view, and a zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/" + name + ".png");
    }
}
