/*
 * Backs a four-tab pager. tabTitles sets both the tab count and each tab's title, and getItem
 * builds the fragment for each position.
 */
package app.gallery.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.DirectChatFragment;
import app.media.DownloadFragment;
import app.media.StatusImageFragment;
import app.media.StatusVideoFragment;

import com.ralvizo.whatsweb.R;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public final Context context;
    /**
     * The order must match the cases in getItem; a title added without a case gets a
     * DirectChatFragment through the default branch.
     */
    public static final int[] tabTitles = {R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4, R.string.tab_text_5};

    public TabsPagerAdapter(Context context, FragmentManager fm)
    {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(tabTitles[position]);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new StatusImageFragment();
            case 1:
                return new StatusVideoFragment();
            case 2:
                return new DownloadFragment();
            default:
                return new DirectChatFragment();
        }
    }

}
