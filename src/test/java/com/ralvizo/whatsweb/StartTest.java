/*
 * Starts the app through AppFlow and checks that it lands on MainActivity with four tabs titled,
 * in order, by tab_text_2 to tab_text_5.
 */
package com.ralvizo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesMainWithFourTabs() {
        Activity main = AppFlow.startApp();
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // Titles start at tab_text_2, so index i pairs with tab_text_(i+2).
        int[] titles = {R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4, R.string.tab_text_5};
        for (int i = 0; i < 4; i++) {
            assertEquals(main.getString(titles[i]), tabs.getTabAt(i).getText().toString());
        }
    }
}
