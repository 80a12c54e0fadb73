package app.gallery.adapters;

import android.content.Context;

import b.n.d.o;
import b.n.d.s;

import com.ralvizo.whatsweb.R;

public class TabsPagerAdapter extends s {

    public final Context context;
    /**
     * Tab count and titles both come from this array, so a position outside 0-3 makes the lookup
     * throw.
     */
    public static final int[] tabTitles = {R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4, R.string.tab_text_5};

    public TabsPagerAdapter(Context context, o fm)
    {
        super(fm);
        this.context = context;
    }

    @Override
    public int a() {
        return tabTitles.length;
    }

    @Override
    public CharSequence a(int position) {
        return context.getResources().getString(tabTitles[position]);
    }

}
