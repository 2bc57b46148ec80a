package net.mivorio.dev421413.app551938;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of a gallery: a photo from the app's assets with its title and caption. The values
 * live in the fragment's arguments, so a page rebuilt from its state keeps them.
 */
public final class PhotoViewerFragment extends Fragment {

    /**
     * GalleryOptionsTest writes "fileName" directly, so renaming this key breaks that test.
     */
    private static final String FILE_NAME = "fileName";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String VISIBLE = "visible";
    private static final String VIEWER_OPTION = "viewerOption";

    /** @return a page for the photo {@code fileName} of the assets */
    public static PhotoViewerFragment newInstance(String fileName, String title, String caption,
            boolean visible, int viewerOption)
    {
        Bundle args = new Bundle();
        args.putString(FILE_NAME, fileName);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(VISIBLE, visible);
        args.putInt(VIEWER_OPTION, viewerOption);

        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** @return the photo's file name in the assets */
    public String getFileName()
    {
        // This is null for a page not made through newInstance.
        return getArguments().getString(FILE_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        Bundle args = getArguments();
        ImageView photo = view.findViewById(R.id.photo);
        try (InputStream in = getActivity().getAssets().open(getFileName())) {
            // A stream that does not decode gives a null drawable, which leaves the photo blank
            // with no exception.
            photo.setImageDrawable(Drawable.createFromStream(in, getFileName()));
        } catch (IOException e) {
            // The page shows its title and caption without the photo.
        }
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString(CAPTION));
        // The texts are set first. New pages and live ones go through the same show, so they
        // always look alike.
        show(view);
        return view;
    }

    /** Applies new values to a page already made, and keeps them for the page's rebuilding. */
    public void apply(boolean visible, int viewerOption)
    {
        // The arguments are written first, so a page whose view is not made yet picks up the
        // values in onCreateView.
        getArguments().putBoolean(VISIBLE, visible);
        getArguments().putInt(VIEWER_OPTION, viewerOption);
        // There is no view before onCreateView or after the view is destroyed.
        if (getView() != null) {
            show(getView());
        }
    }

    /** Shows or hides the title and caption, and fits or fills the photo, as the arguments say. */
    private void show(View view)
    {
        // Any viewerOption other than 1 fits the photo.
        int visibility = getArguments().getBoolean(VISIBLE) ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.title).setVisibility(visibility);
        view.findViewById(R.id.caption).setVisibility(visibility);
        ((ImageView) view.findViewById(R.id.photo)).setScaleType(
                getArguments().getInt(VIEWER_OPTION) == 1
                        ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
