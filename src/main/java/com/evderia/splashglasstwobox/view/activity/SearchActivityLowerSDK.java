/*
 * Switches one screen between four result panels (the live channel list, the movie list, the
 * series list and a program box), each chosen by its own tab view. onCreate builds the AppHelper,
 * picks a TV or regular layout, binds the views with ButterKnife, and then attaches click and
 * focus listeners to the tabs. A tab click hides the other three panels, which resets their tab
 * backgrounds, and then shows its own panel and gives its tab the selected background. The focus
 * listener reads the visibility of those same panels to choose a tab's background, so a tab's look
 * depends on which panel is showing. Each window focus change reapplies the immersive full-screen
 * flags.
 */
package com.evderia.splashglasstwobox.view.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lnm.lnmbox.R;

import app.core.base.model.data.store.AppHelper;
import app.core.base.util.common.AppConst;

/**
 * The activity is its own click listener for the back button and for all four tabs, and onClick
 * tells them apart by view id.
 */
public class SearchActivityLowerSDK extends Activity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back_button;
    @BindView(R.id.live_channels_recycler_view)
    public RecyclerView liveRecyclerView;
    @BindView(R.id.movie_recycler_view)
    public RecyclerView movieRecyclerView;
    @BindView(R.id.series_recycler_view)
    public RecyclerView seriesRecyclerView;
    @BindView(R.id.program_recycler_view)
    public RecyclerView programRecyclerView;
    @BindView(R.id.channel_recycler_view)
    public RecyclerView channelRecyclerView;
    @BindView(R.id.llProgramBox)
    public LinearLayout llProgramBox;
    @BindView(R.id.tv_program_name_right_side)
    public TextView tv_program_name_right_side;
    @BindView(R.id.tv_program_start_date_right)
    public TextView tv_program_start_date_right;
    @BindView(R.id.tv_program_stop_date_right)
    public TextView tv_program_stop_date_right;
    @BindView(R.id.tv_no_record_found)
    public TextView tv_no_record_found;
    @BindView(R.id.tv_description)
    public TextView tv_description;
    @BindView(R.id.pb_recent_watch)
    public ProgressBar pb_recent_watch;
    @BindView(R.id.ll_pb_recent_watch)
    public LinearLayout ll_pb_recent_watch;

    /**
     * The four tab views are bound from these ids, and onClick switches on the same ids, so
     * changing an id here means changing the matching case too.
     */
    @BindView(R.id.listview_background_shape)
    public TextView live_channels_tab;

    @BindView(R.id.iv_background_radial_five)
    public TextView movies_tab;

    @BindView(R.id.iv_background_radial_six)
    public TextView series_tab;

    @BindView(R.id.iv_background_radial_seven)
    public TextView program_tab;

    @BindView(R.id.tabs_layout)
    public LinearLayout tabs_layout;
    public final int defaultMode = 1;
    public Context context;
    /**
     * The field is static, so every instance shares it, and each run of onCreate replaces it.
     */
    public static AppHelper appHelper;

    /**
     * Call this only after ButterKnife.bind. The tabs are null-checked, so a layout without one of
     * them still works, but the back button must exist in the layout.
     */
    public final void setTabClickListeners() {
        if (live_channels_tab != null) {
            live_channels_tab.setOnClickListener(this);
        }
        if (movies_tab != null) {
            movies_tab.setOnClickListener(this);
        }
        if (series_tab != null) {
            series_tab.setOnClickListener(this);
        }
        if (program_tab != null) {
            program_tab.setOnClickListener(this);
        }
        iv_back_button.setOnClickListener(this);
    }

    /**
     * Each tab gets its own FocusScaleListener that holds that tab as its view. The listener's tag
     * checks and scale animations act on that view.
     */
    public final void setTabFocusListeners() {
        if (live_channels_tab != null) {
            live_channels_tab.setOnFocusChangeListener(new FocusScaleListener(live_channels_tab));
        }
        if (movies_tab != null) {
            movies_tab.setOnFocusChangeListener(new FocusScaleListener(movies_tab));
        }
        if (series_tab != null) {
            series_tab.setOnFocusChangeListener(new FocusScaleListener(series_tab));
        }
        if (program_tab != null) {
            program_tab.setOnFocusChangeListener(new FocusScaleListener(program_tab));
        }
    }

    /**
     * The class is an inner class, not a static one, so it can read the activity's panel and tab
     * fields when focus changes.
     */
    public class FocusScaleListener implements View.OnFocusChangeListener {
        public final View view;

        public FocusScaleListener(View view) {
            this.view = view;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View v, boolean hasFocus) {
            // When a tab gains focus, a tag of "10" through "13" picks one tab. That tab gets
            // exo_controls_rewind if its panel is VISIBLE and exo_controls_repeat_one if it is
            // not. A view whose tag is set but matches none of these is scaled up instead. A view
            // with a null tag is ignored on both focus gain and focus loss.
            if (hasFocus) {
                if (view != null && view.getTag() != null) {
                    // The tag is compared with String.equals, so only a String tag can match. An
                    // Integer tag of 10 would fall through to the scaling branch.
                    if (view.getTag().equals("10")) {
                        if (liveRecyclerView != null && liveRecyclerView.getVisibility() == View.VISIBLE) {
                            live_channels_tab.setBackgroundResource(R.drawable.exo_controls_rewind);
                        } else {
                            live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_one);
                        }
                    } else if (view.getTag().equals("11")) {
                        if (movieRecyclerView != null && movieRecyclerView.getVisibility() == View.VISIBLE) {
                            movies_tab.setBackgroundResource(R.drawable.exo_controls_rewind);
                        } else {
                            movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_one);
                        }
                    } else if (view.getTag().equals("12")) {
                        if (seriesRecyclerView != null && seriesRecyclerView.getVisibility() == View.VISIBLE) {
                            series_tab.setBackgroundResource(R.drawable.exo_controls_rewind);
                        } else {
                            series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_one);
                        }
                    } else if (view.getTag().equals("13")) {
                        if (llProgramBox != null && llProgramBox.getVisibility() == View.VISIBLE) {
                            program_tab.setBackgroundResource(R.drawable.exo_controls_rewind);
                        } else {
                            program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_one);
                        }
                    } else {
                        // With a factor of 1.15, a 100 px wide view grows to 115 px on each axis,
                        // scaled around its pivot, which is the view centre by default.
                        animateScaleX(1.15f);
                        animateScaleY(1.15f);
                    }
                }
            } else if (view != null && view.getTag() != null) {
                // Losing focus restores normal size.
                animateScaleX(1.0f);
                animateScaleY(1.0f);
                // After scaling back, a known tag gets exo_controls_repeat_off when its panel is
                // visible and exo_controls_repeat_all when it is not. These are the same two
                // drawables the highlight and reset methods use, so an unfocused tab matches the
                // look that clicks give it.
                if (view.getTag().equals("10")) {
                    if (liveRecyclerView != null && liveRecyclerView.getVisibility() == View.VISIBLE) {
                        live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
                    } else {
                        live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
                    }
                } else if (view.getTag().equals("11")) {
                    if (movieRecyclerView != null && movieRecyclerView.getVisibility() == View.VISIBLE) {
                        movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
                    } else {
                        movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
                    }
                } else if (view.getTag().equals("12")) {
                    if (seriesRecyclerView != null && seriesRecyclerView.getVisibility() == View.VISIBLE) {
                        series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
                    } else {
                        series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
                    }
                } else if (view.getTag().equals("13")) {
                    if (llProgramBox != null && llProgramBox.getVisibility() == View.VISIBLE) {
                        program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
                    } else {
                        program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
                    }
                }
            }

        }
        /**
         * An ObjectAnimator given a single value starts from the property's current value, so an
         * animation that reverses focus partway continues from wherever the view is.
         */
        public final void animateScaleX(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", scale);
            // Both axes use the same 150 ms duration so the view scales evenly.
            animator.setDuration(150);
            animator.start();
        }
        public final void animateScaleY(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", scale);
            animator.setDuration(150);
            animator.start();
        }

    }


    /**
     * Hides the live channels list and resets its tab
     */
    public void hideLiveChannels() {
        // Activity.runOnUiThread runs the action at once when called on the UI thread, as it is
        // from onClick. The panel is therefore already hidden before the later show call. From any
        // other thread the action is posted to run later.
        runOnUiThread(new Runnable() {
            public void run() {
                if (liveRecyclerView != null) {
                    liveRecyclerView.setVisibility(View.GONE);
                }
                resetLiveTab();
            }
        });

    }
    /**
     * Only this tab's background changes. The highlight methods, by contrast, set all four tabs.
     */
    public void resetLiveTab() {
        if (live_channels_tab != null) {
            live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    /**
     * Gives the live tab the selected drawable and the other three the unselected one, so at most
     * one tab looks selected.
     */
    public void highlightLiveTab() {
        if (live_channels_tab != null) {
            live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
        }
        if (movies_tab != null) {
            movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (series_tab != null) {
            series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (program_tab != null) {
            program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    /**
     * Unlike the hide method, this does not go through runOnUiThread, so callers must already be
     * on the UI thread.
     */
    public void showLiveChannels() {
        if (liveRecyclerView != null) {
            liveRecyclerView.setVisibility(View.VISIBLE);
        }
        highlightLiveTab();
    }

    public void hideMovies() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (movieRecyclerView != null) {
                    movieRecyclerView.setVisibility(View.GONE);
                }
                resetMoviesTab();
            }
        });
    }

    /**
     * This matches resetLiveTab but acts on the movies tab. hideMovies calls it after the movie
     * list is gone.
     */
    public void resetMoviesTab() {
        if (movies_tab != null) {
            movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    public void highlightMoviesTab() {
        if (movies_tab != null) {
            movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
        }
        if (live_channels_tab != null) {
            live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (series_tab != null) {
            series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (program_tab != null) {
            program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    /**
     * Shows the movie list and then marks its tab as the only selected one.
     */
    public void showMovies() {
        if (movieRecyclerView != null) {
            movieRecyclerView.setVisibility(View.VISIBLE);
        }
        highlightMoviesTab();
    }

    @Override
    public void onClick(View v) {
        // The back button leaves through onBackPressed. An id with no case here is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.listview_background_shape:
                //for live Channels
                highlightLiveTab();
                hideMovies();
                hideSeries();
                hideProgram();
                showLiveChannels();
                break;
            case R.id.iv_background_radial_five:
                //for movies
                highlightMoviesTab();
                hideLiveChannels();
                hideSeries();
                hideProgram();
                showMovies();
                break;
            case R.id.iv_background_radial_six:
                //for series
                highlightSeriesTab();
                hideLiveChannels();
                hideMovies();
                hideProgram();
                showSeries();
                break;
            case R.id.iv_background_radial_seven:
                //for program
                highlightProgramTab();
                hideLiveChannels();
                hideMovies();
                hideSeries();
                showProgram();
                break;
        }
    }

    public void hideSeries() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (seriesRecyclerView != null) {
                    seriesRecyclerView.setVisibility(View.GONE);
                }
                resetSeriesTab();
            }
        });
    }

    public void resetSeriesTab() {
        if (series_tab != null) {
            series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    public void highlightSeriesTab() {
        if (series_tab != null) {
            series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
        }
        if (live_channels_tab != null) {
            live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (movies_tab != null) {
            movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (program_tab != null) {
            program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    public void showSeries() {
        if (seriesRecyclerView != null) {
            seriesRecyclerView.setVisibility(View.VISIBLE);
        }

        highlightSeriesTab();

    }

    /**
     * The program panel is a LinearLayout, not a list, but it is toggled the same way as the other
     * panels.
     */
    public void hideProgram() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (llProgramBox != null) {
                    llProgramBox.setVisibility(View.GONE);
                }
                resetProgramTab();
            }
        });

    }

    public void resetProgramTab() {
        if (program_tab != null) {
            program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    public void highlightProgramTab() {
        if (program_tab != null) {
            program_tab.setBackgroundResource(R.drawable.exo_controls_repeat_off);
        }
        if (live_channels_tab != null) {
            live_channels_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (movies_tab != null) {
            movies_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
        if (series_tab != null) {
            series_tab.setBackgroundResource(R.drawable.exo_controls_repeat_all);
        }
    }

    public void showProgram() {
        if (llProgramBox != null) {
            llProgramBox.setVisibility(View.VISIBLE);
        }
        highlightProgramTab();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context is the activity itself. It is set before super.onCreate and used to build the
        // AppHelper.
        context = SearchActivityLowerSDK.this;
        super.onCreate(savedInstanceState);
        appHelper = new AppHelper(context);
        // When AppConst.validateOnLaunch is set and the helper reports that it is not valid,
        // finish() is requested with a fade transition.
        if (AppConst.validateOnLaunch) {
            if (!appHelper.isValid()) {
                this.finish();
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
            }
        }

        // Any layout mode other than LAYOUT_MODE_TV gives the regular layout. ButterKnife.bind
        // must come after setContentView because it looks the views up in that content.
        setContentView(appHelper.getLayoutMode().equals(AppConst.LAYOUT_MODE_TV) ? R.layout.activity_search_lower_sdk_tv : R.layout.activity_search_lower_sdk);
        ButterKnife.bind(this);
        setTabClickListeners();
        setTabFocusListeners();
    }


    /**
     * Returns true without calling super, which reports the search request as handled so the
     * default search UI does not start.
     */
    @Override
    public boolean onSearchRequested() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied on every window focus change, whether focus is gained or lost,
        // because the system can show the bars again, for example after a dialog closes.
        hideSystemUi();
    }

    public final void hideSystemUi() {
        try {
            // IMMERSIVE_STICKY keeps the bars hidden and lets a swipe reveal them only for a
            // moment. The LAYOUT flags keep the content laid out full screen so it does not resize
            // when the bars appear. Any exception is caught and ignored, which leaves the bars as
            // they were.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {

        }
    }
}
