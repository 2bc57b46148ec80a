/*
 * Supplies the pages of a ViewPager from string-array resources. The page count is the length of
 * the photo-files array. Each page is a PhotoViewerFragment built from the file, title and caption
 * at one index, plus the owning gallery's visible and viewerOption values. Pages the base adapter
 * instantiates are remembered by position through weak references and cleared in destroyItem, so
 * getFragment yields the live page or null without keeping a fragment alive.
 */
package net.mivorio.dev421413.app551938;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery77403PagerAdapter extends FragmentStatePagerAdapter {

    /** Owning gallery */
    final Gallery77403 gallery;

    /** Fragment cache - in order to get the fragment for the position */
    private Map<Integer, WeakReference<Fragment> > fragmentCache =
            new HashMap<Integer, WeakReference<Fragment> >();

    /** @return the {@link Fragment} for the {@code position} position */
    public Fragment getFragment(int position)
    {
        // Returns null both for a position never instantiated and for one whose reference was
        // cleared in destroyItem or by garbage collection.
        WeakReference<Fragment> wr = fragmentCache.get(position);
        Fragment frag = null;
        if (wr != null) {
            frag = wr.get();
        }
        return frag;
    }

    /** Constructor */
    public Gallery77403PagerAdapter(Gallery77403 gallery, FragmentManager fm)
    {
        super(fm);
        this.gallery = gallery;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);

        // The map entry stays but its reference is cleared, so getFragment returns null for this
        // position until instantiateItem stores a new one.
        WeakReference<Fragment> wr = fragmentCache.get(position);
        if (wr != null) {
            wr.clear();
        }
    }

    @Override
    public int getCount() {
        // Return number of photo files
        Resources resources = gallery.getResources();

        // The array is read again on every call; an empty array gives zero pages.
        return resources.getStringArray(R.array.Gallery77403_photo_files).length;
    }

    /** @return a {@link Fragment} for the {@code position} position
     * Used by FragmentStatePagerAdapter
     * */
    @Override
    public Fragment getItem(int position) {

        Fragment result = null;
        Resources resources = gallery.getResources();
        if (resources != null) {
            // Photo file names, titles and captions
            String[] fileNames = resources.getStringArray(R.array.Gallery77403_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery77403_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery77403_photo_captions);

            // Titles and captions are indexed with the same position as file names, so each must
            // have at least as many entries as the file array, or indexing throws
            // ArrayIndexOutOfBoundsException.
            if (fileNames != null  &&  titles != null &&  captions != null) {
                // For example, a file name "b.jpg" at this position gives
                // "Gallery77403/gallery_551938_421413_77403/b.jpg".
                String absFileName = "Gallery77403/gallery_551938_421413_77403/" + fileNames[position];

                result = PhotoViewerFragment.newInstance(absFileName,
                        titles[position],
                        captions[position],
                        gallery.visible, gallery.viewerOption
                );
            }  // File names, titles and captions exist
        }  // Resources exist

        return result;
    }  // getItem

    /** Store fragment's WeakReference */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object object = super.instantiateItem(container, position);
        if (object != null) {
            // The base adapter may return a fragment it already holds for this position, so any
            // earlier reference is cleared before the new one replaces it in the map.
            WeakReference<Fragment> wr = fragmentCache.get(position);
            if (wr != null) {
                wr.clear();
            }
            fragmentCache.put(position, new WeakReference<Fragment>((Fragment) object));
        }

        return object;
    }
}
