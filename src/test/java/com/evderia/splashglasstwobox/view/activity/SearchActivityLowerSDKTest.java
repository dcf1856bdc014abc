/*
 * Robolectric tests for the search screen; each opens a fresh activity and reads its public view
 * fields directly. They cover the layout picked by device type, the package-name check that closes
 * a repackaged copy, how clicks and TV focus change what content is shown and which background
 * each tab carries, and the back button, search key and full-screen flags. Backgrounds are
 * compared by drawable resource id.
 */
package com.evderia.splashglasstwobox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lnm.lnmbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityLowerSDKTest {

    /** The screen under another package name, as a repackaged copy would run. */
    public static class RepackagedSearchActivity extends SearchActivityLowerSDK {
        /**
         * isValid compares the context's package name with AppConst.PACKAGE_NAME, so this override
         * alone is meant to make the check fail.
         */
        @Override
        public String getPackageName() {
            return "com.example.copy";
        }
    }

    private static SearchActivityLowerSDK open() {
        return Robolectric.setupActivity(SearchActivityLowerSDK.class);
    }

    private static int background(View view) {
        // Identifies a background by the resource id its shadow recorded when the drawable was
        // loaded, so the tests compare ids rather than drawables.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensOnTheMobileLayoutWithEveryViewBound() {
        SearchActivityLowerSDK activity = open();
        assertFalse(activity.isFinishing());
        // With no television qualifier the configuration is not a TV, so the mobile layout
        // applies: tabs run horizontally and only the live list shows.
        assertEquals(LinearLayout.HORIZONTAL, activity.tabs_layout.getOrientation());
        assertEquals(View.VISIBLE, activity.liveRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.movieRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.seriesRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.llProgramBox.getVisibility());
        assertEquals(R.drawable.exo_controls_repeat_off, background(activity.live_channels_tab));
        assertEquals("Movies", activity.movies_tab.getText().toString());
    }

    @Test
    @Config(qualifiers = "television")
    public void opensOnTheTvLayoutOnATelevision() {
        SearchActivityLowerSDK activity = open();
        assertEquals(LinearLayout.VERTICAL, activity.tabs_layout.getOrientation());
        assertTrue(activity.program_tab.isFocusable());
    }

    @Test
    public void aCopyUnderAnotherPackageNameClosesWithTheFade() {
        SearchActivityLowerSDK activity = Robolectric.setupActivity(RepackagedSearchActivity.class);
        // appHelper is read through the class as a static field, after setup has already run the
        // check.
        assertFalse(SearchActivityLowerSDK.appHelper.isValid());
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        // The pending transition pairs fade_out as enter animation with fade_in as exit animation.
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void clickingEachTabShowsOnlyItsContentAndSelectsOnlyIt() {
        SearchActivityLowerSDK activity = open();
        TextView[] tabs = {activity.live_channels_tab, activity.movies_tab, activity.series_tab, activity.program_tab};
        View[] contents = {activity.liveRecyclerView, activity.movieRecyclerView, activity.seriesRecyclerView, activity.llProgramBox};
        // The order 1, 2, 3, 0 moves every tab from unselected to selected, with live, selected at
        // open, coming back last, so a tab that fails to reset is caught.
        for (int clicked : new int[] {1, 2, 3, 0}) {
            tabs[clicked].performClick();
            for (int i = 0; i < tabs.length; i++) {
                String where = "after clicking tab " + clicked + ", tab " + i;
                assertEquals(where, i == clicked ? View.VISIBLE : View.GONE, contents[i].getVisibility());
                // The clicked tab carries exo_controls_repeat_off and every other one
                // exo_controls_repeat_all, matching the state at open.
                assertEquals(where, i == clicked ? R.drawable.exo_controls_repeat_off : R.drawable.exo_controls_repeat_all,
                        background(tabs[i]));
            }
        }
    }

    @Test
    @Config(qualifiers = "television")
    public void aFocusedTabShowsWhetherItsContentIsShownAndLosingFocusRestoresIt() {
        SearchActivityLowerSDK activity = open();
        assertTrue(activity.live_channels_tab.requestFocus());
        // Focused with its content shown gives exo_controls_rewind, focused with it hidden gives
        // exo_controls_repeat_one; on losing focus each tab returns to its selected or unselected
        // background.
        assertEquals(R.drawable.exo_controls_rewind, background(activity.live_channels_tab));

        assertTrue(activity.movies_tab.requestFocus());
        assertEquals(R.drawable.exo_controls_repeat_one, background(activity.movies_tab));
        assertEquals(R.drawable.exo_controls_repeat_off, background(activity.live_channels_tab));

        assertTrue(activity.live_channels_tab.requestFocus());
        assertEquals(R.drawable.exo_controls_repeat_all, background(activity.movies_tab));
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        SearchActivityLowerSDK activity = open();
        activity.iv_back_button.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchKeyIsConsumed() {
        SearchActivityLowerSDK activity = open();
        // Returning true while no activity was started shows the screen takes the search request
        // without opening anything.
        assertTrue(activity.onSearchRequested());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aWindowFocusChangeGoesFullScreen() {
        SearchActivityLowerSDK activity = open();
        activity.onWindowFocusChanged(true);
        // The whole flag value is compared, so exactly these six flags must be set.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
