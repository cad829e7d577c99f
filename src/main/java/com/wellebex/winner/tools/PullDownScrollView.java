/*
 * A LinearLayout that lets the user drag a header elastic down from above its content, or a footer
 * elastic up from below it, and reports a refresh or load to a RefreshListener.
 * onInterceptTouchEvent starts a pull only when the content at child index 1 is at its top
 * (canPullDown) or its bottom (canPullUp) and the finger has moved a sixth of the elastic height.
 * handleTouch then moves the elastic by half the finger travel and steps refreshState. A release
 * far enough out enters state 2 and calls onRefresh or onLoad, after which the caller must call
 * onRefreshComplete or a finish method to hide the elastic and clear pullMode. Nothing happens
 * until a setPullDownElastic method and setRefreshListener have both run.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

public class PullDownScrollView extends LinearLayout {
    private static final String TAG = "PullDownScrollView";
    /**
     * Height of each elastic, read from the header during setup. The start threshold (a sixth of
     * it), the travel needed to reach state 0 and the footer clamp all derive from it, and it
     * stays 0 until setup.
     */
    private int elasticHeight;
    private IPullDownElastic headerElastic;
    private RotateAnimation flipDownAnimation;
    private RotateAnimation flipUpAnimation;
    private IPullDownElastic footerElastic;
    private static final int REFRESHING = 2;
    /**
     * Top margin that hides the header above the content; setup replaces the default with minus
     * elasticHeight.
     */
    private int topMarginOffset = -60;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; a move must travel a sixth of
     * elasticHeight from here before a pull starts.
     */
    private int downY = 0;
    /**
     * Y where the pull was intercepted; handleTouch measures all later travel from here, so the
     * start threshold does not count toward the pull.
     */
    private int touchStartY;
    /**
     * True from the intercepted move until the next up or cancel; handleTouch ignores moves and
     * releases while it is false.
     */
    private boolean isDragging = false;
    // 0: release to refresh, 1: pulling, 2: refreshing, 3: idle
    private int refreshState;
    private String releaseRefreshText = "释放刷新";
    private String pullRefreshText = "下拉刷新";
    private String refreshingText = "刷新中...";
    private String releaseLoadText = "释放加载";
    private String pullLoadText = "上拉加载";
    private String loadingText = "加载中...";
    // 0: none, 1: pulling down the header, 2: pulling up the footer
    private int pullMode = 0;
    /**
     * Gates only the start of a footer pull; header pulls ignore it.
     */
    private boolean pullEnabled = true;

    private RefreshListener refreshListener;
    public PullDownScrollView(Context context) {
        super(context);
        initAnimations();
    }

    public PullDownScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    private void initAnimations() {
        // Pivot type 1 with 0.5, 0.5 turns the arrow about its own center. flipUp turns it to -180
        // degrees in 250 ms and flipDown turns it back to 0 in 200 ms, and setFillAfter keeps the
        // final angle after each run.
        this.flipUpAnimation = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
        this.flipUpAnimation.setInterpolator(new LinearInterpolator());
        this.flipUpAnimation.setDuration(250);
        this.flipUpAnimation.setFillAfter(true);
        this.flipDownAnimation = new RotateAnimation(-180f, 0.0f, 1, 0.5f, 1, 0.5f);
        this.flipDownAnimation.setInterpolator(new LinearInterpolator());
        this.flipDownAnimation.setDuration(200);
        this.flipDownAnimation.setFillAfter(true);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Inserts the header at index 0 with a negative top margin equal to its height, so it sits
     * above the visible area, and appends the footer with a top margin of that height. The content
     * view must already be the first child, so that it ends at index 1, where canPullDown and
     * canPullUp look for it.
     */
    public void setPullDownElastic(Context context) {
        this.headerElastic = new PullDownElasticImp(context);
        this.footerElastic = new PullDownElasticImp(context);
        this.headerElastic.setArrowImageView("DOWN");
        this.footerElastic.setArrowImageView("UP");
        this.elasticHeight = this.headerElastic.getElasticHeight();
        this.topMarginOffset = -this.elasticHeight;
        LayoutParams headerlp = new LayoutParams(-1, this.elasticHeight);
        headerlp.topMargin = this.topMarginOffset;
        LayoutParams footerlp = new LayoutParams(-1, this.elasticHeight);
        footerlp.topMargin = this.elasticHeight;
        addView(this.headerElastic.getElasticLayout(), 0, headerlp);
        addView(this.footerElastic.getElasticLayout(), footerlp);
    }

    /**
     * Same as setPullDownElastic, except that the footer gets a negative bottom margin instead of
     * a positive top margin; setFooterMargin later writes only the top margin.
     */
    public void setPullDownElasticLicai(Context context) {
        this.headerElastic = new PullDownElasticImp(context);
        this.footerElastic = new PullDownElasticImp(context);
        this.headerElastic.setArrowImageView("DOWN");
        this.footerElastic.setArrowImageView("UP");
        this.elasticHeight = this.headerElastic.getElasticHeight();
        this.topMarginOffset = -this.elasticHeight;
        LayoutParams headerlp = new LayoutParams(-1, this.elasticHeight);
        headerlp.topMargin = this.topMarginOffset;
        LayoutParams footerlp = new LayoutParams(-1, this.elasticHeight);
        footerlp.bottomMargin = - this.elasticHeight;
        addView(this.headerElastic.getElasticLayout(), 0, headerlp);
        addView(this.footerElastic.getElasticLayout(), footerlp);
    }

    /**
     * Changes only the header texts; the footer's pull, release and loading texts keep their
     * defaults.
     */
    public void setRefreshTexts(String pullText, String releaseText, String refreshingText) {
        this.pullRefreshText = pullText;
        this.releaseRefreshText = releaseText;
        this.refreshingText = refreshingText;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once a pull has started, no new pull is intercepted until the pull is dropped or
        // onRefreshComplete clears pullMode, and events go to the default handling.
        if (this.pullMode != 0) {
            return super.onInterceptTouchEvent(event);
        }
        // Action 0 is ACTION_DOWN.
        if (event.getAction() == 0) {
            this.downY = (int) event.getY();
        }
        // Action 2 is ACTION_MOVE. With elasticHeight 60 the threshold is 60 / 6 = 10, so a finger
        // that moves 10 px down while the content is at its top starts a header pull. The header
        // test runs first, and returning true routes the rest of the gesture to onTouchEvent.
        if (event.getAction() == 2) {
            if (!this.isDragging && canPullDown() && ((int) event.getY()) - this.downY >= this.elasticHeight / 6 && this.refreshListener != null && this.headerElastic != null && this.footerElastic != null) {
                this.isDragging = true;
                this.pullMode = 1;
                this.touchStartY = (int) event.getY();
                return true;
            } else if (!this.isDragging && canPullUp() && this.pullEnabled && this.downY - ((int) event.getY()) >= this.elasticHeight / 6 && this.refreshListener != null && this.headerElastic != null && this.footerElastic != null) {
                this.isDragging = true;
                this.pullMode = 2;
                this.touchStartY = (int) event.getY();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }


    /**
     * The content is child 1 because the header occupies index 0. A list counts as at its top when
     * position 0 is first visible and its first child's top lies within 3 px of the list's top
     * padding; a list with no child views does not. A ScrollView counts at scroll offset 0, and
     * other content, or fewer than two children, falls to isScrollable.
     */
    private boolean canPullDown() {
        boolean isScollable = false;
        if (getChildCount() > 1) {
            View child = getChildAt(1);
            if (child instanceof AbsListView) {
                View topChild = ((AbsListView) child).getChildAt(0);
                if (topChild == null) {
                    isScollable = false;
                } else {
                    isScollable = Math.abs(topChild.getTop() - ((AbsListView) child).getListPaddingTop()) < 3 && ((AbsListView) child).getFirstVisiblePosition() == 0;
                }
            } else if (child instanceof ScrollView) {
                if (((ScrollView) child).getScrollY() == 0) {
                    isScollable = true;
                } else {
                    isScollable = false;
                }
            } else {
                isScollable = isScrollable(this);
            }
        } else {
            isScollable = isScrollable(this);
        }
        return isScollable;
    }

    /**
     * For a list, true when the last adapter item is visible; false while no adapter is set.
     * For a ScrollView, true when it is scrolled off the top and has reached its bottom. For any
     * other content, false.
     */
    private boolean canPullUp() {
        boolean isScrollableNullAdapter = false;
        if (getChildCount() > 1) {
            View child = getChildAt(1);
            if (child instanceof AbsListView) {
                ListAdapter adapter = ((AbsListView) getChildAt(1)).getAdapter();
                // Example: an adapter with 20 items whose last visible position is 19 gives 19 + 1
                // == 20, so a pull-up may start.
                boolean isScrollableNullAdapter2 = adapter != null && ((AbsListView) getChildAt(1)).getLastVisiblePosition() + 1 == adapter.getCount();
                isScrollableNullAdapter = isScrollableNullAdapter2;
            } else if (child instanceof ScrollView) {
                // canScrollVertically(1) false means no more content below. A zero scroll offset
                // also blocks pull-up, so content too short to scroll never offers it.
                if (((ScrollView) child).getScrollY() != 0 && !child.canScrollVertically(1)) {
                    isScrollableNullAdapter = true;
                } else {
                    isScrollableNullAdapter = false;
                }
            }
        }
        return isScrollableNullAdapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleActionDown(ev);
        // handleTouch only changes this view's state and elastics; the returned value comes from
        // LinearLayout's own handling.
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Drives refreshState on up (1), cancel (3) and move (2) events. While refreshState is 2, nothing changes
     * until onRefreshComplete.
     */
    private void handleTouch(MotionEvent ev) {
        // Until setup and setRefreshListener have both run, touches only get the default handling.
        if (this.refreshListener == null || this.headerElastic == null || this.footerElastic == null) {
            return;
        }
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case 3:
            case 1:
                // On release or cancel, states 3 and 1 hide the elastic again and end the pull. State 0
                // shows it fully, enters state 2 and notifies the listener. pullMode stays set in
                // that case, so no new pull can be intercepted until onRefreshComplete clears it.
                if (this.refreshState != 2 && this.isDragging) {
                    if (this.pullMode == 1) {
                        if (this.refreshState == 3) {
                            setHeaderMargin(this.topMarginOffset);
                            this.pullMode = 0;
                        }
                        if (this.refreshState == 1) {
                            this.refreshState = 3;
                            setHeaderMargin(this.topMarginOffset);
                            updateHeaderState(this.refreshState, false);
                            this.pullMode = 0;
                        }
                        if (this.refreshState == 0) {
                            this.refreshState = 2;
                            setHeaderMargin(0);
                            updateHeaderState(this.refreshState, false);
                            notifyRefresh();
                        }
                    } else if (this.pullMode == 2) {
                        // Minus topMarginOffset equals elasticHeight, the footer's resting top
                        // margin from setPullDownElastic.
                        if (this.refreshState == 3) {
                            setFooterMargin(-this.topMarginOffset);
                            this.pullMode = 0;
                        }
                        if (this.refreshState == 1) {
                            setFooterMargin(0);
                            this.pullMode = 0;
                        }
                        // setFooterMargin clamps minus elasticHeight to exactly that value, so the
                        // footer holds at top margin minus its height while loading; pullMode
                        // stays 2 until onRefreshComplete.
                        if (this.refreshState == 0) {
                            setFooterMargin(this.topMarginOffset);
                            this.refreshState = 2;
                            updateFooterState(this.refreshState, false);
                            notifyLoad();
                        }
                    }
                }
                // Cleared on every up or cancel, even in state 2, so moves after a release are
                // ignored until a new pull is intercepted.
                this.isDragging = false;
                return;
            case 2:
                // Header travel is d = y - touchStartY, and the header follows at half speed. With
                // elasticHeight 60, d = 80 gives 40 < 60, state 1 and top margin -20; d = 120
                // gives 60 >= 60, state 0 and top margin 0; d <= 0 gives state 3.
                if (this.refreshState != 2 && this.isDragging) {
                    if (this.pullMode == 1) {
                        // State 0 drops back to 1 once half the travel is under the height, with
                        // isAnim true so the arrow flips back down.
                        if (this.refreshState == 0) {
                            if ((y - this.touchStartY) / 2 < this.elasticHeight && y - this.touchStartY > 0) {
                                this.refreshState = 1;
                                updateHeaderState(this.refreshState, true);
                            } else if (y - this.touchStartY <= 0) {
                                this.refreshState = 3;
                                updateHeaderState(this.refreshState, false);
                            }
                        }
                        // The checks run in sequence, so a single move can take state 3 to 1 and,
                        // if far enough, on to 0 in the same event.
                        if (this.refreshState == 3 && y - this.touchStartY > 0) {
                            this.refreshState = 1;
                            updateHeaderState(this.refreshState, false);
                        }
                        if (this.refreshState == 1) {
                            if ((y - this.touchStartY) / 2 >= this.elasticHeight) {
                                this.refreshState = 0;
                                updateHeaderState(this.refreshState, false);
                            } else if (y - this.touchStartY <= 0) {
                                this.refreshState = 3;
                                updateHeaderState(this.refreshState, false);
                            }
                        }
                        // The margin only moves for positive travel; at or above the start point
                        // the header keeps its last margin.
                        if (y - this.touchStartY > 0) {
                            setHeaderMargin(((y - this.touchStartY) / 2) + this.topMarginOffset);
                            break;
                        }
                    } else if (this.pullMode == 2) {
                        // Footer travel is u = touchStartY - y, with the header's thresholds
                        // mirrored upward.
                        if (this.refreshState == 0) {
                            if ((this.touchStartY - y) / 2 < this.elasticHeight && this.touchStartY - y > 0) {
                                this.refreshState = 1;
                                updateFooterState(this.refreshState, true);
                            } else if (this.touchStartY - y <= 0) {
                                this.refreshState = 3;
                                updateFooterState(this.refreshState, false);
                            }
                        }
                        if (this.refreshState == 3 && this.touchStartY - y > 0) {
                            this.refreshState = 1;
                            updateFooterState(this.refreshState, false);
                        }
                        if (this.refreshState == 1) {
                            if ((this.touchStartY - y) / 2 >= this.elasticHeight) {
                                this.refreshState = 0;
                                updateFooterState(this.refreshState, false);
                            } else if (this.touchStartY - y <= 0) {
                                this.refreshState = 3;
                                updateFooterState(this.refreshState, false);
                            }
                        }
                        if (this.touchStartY - y > 0) {
                            // Passes minus half the travel. With elasticHeight 60, u = 80 gives
                            // -40, and u = 150 gives -75, which setFooterMargin clamps to -60.
                            setFooterMargin((y - this.touchStartY) / 2);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    private void setHeaderMargin(int margin) {
        // The cast holds because addView in setup gave the header LinearLayout.LayoutParams;
        // reassigning them requests a new layout.
        LayoutParams lp = (LayoutParams) this.headerElastic.getElasticLayout().getLayoutParams();
        lp.topMargin = margin;
        this.headerElastic.getElasticLayout().setLayoutParams(lp);
        this.headerElastic.getElasticLayout().invalidate();
    }

    private void setFooterMargin(int margin) {
        LayoutParams lp = (LayoutParams) this.footerElastic.getElasticLayout().getLayoutParams();
        // the footer is never pulled further than its own height
        lp.topMargin = -margin >= this.footerElastic.getElasticHeight() ? -this.footerElastic.getElasticHeight() : margin;
        this.footerElastic.getElasticLayout().setLayoutParams(lp);
        this.footerElastic.getElasticLayout().invalidate();
    }


    /**
     * Hands the state to the elastic, then sets visibility (0 visible, 8 gone), the tip text and
     * the arrow animation. State 0 flips the arrow up, and state 1 flips it down only when isAnim
     * is true, which is when falling back from state 0. State 2 hides the arrow and shows the
     * cycle and refresh views, while state 3 only hides the cycle and stops the arrow animation.
     */
    private void updateHeaderState(int states, boolean isAnim) {
        this.headerElastic.changeElasticState(states, isAnim);
        switch (states) {
            case 0:
                this.headerElastic.showArrow(0);
                this.headerElastic.showProgressBar(8);
                this.headerElastic.showLastUpdate(0);
                this.headerElastic.setTips(this.releaseRefreshText);
                this.headerElastic.clearAnimation();
                this.headerElastic.startAnimation(this.flipUpAnimation);
                return;
            case 1:
                this.headerElastic.showArrow(0);
                this.headerElastic.showProgressBar(8);
                this.headerElastic.showLastUpdate(0);
                this.headerElastic.setTips(this.pullRefreshText);
                this.headerElastic.clearAnimation();
                if (isAnim) {
                    this.headerElastic.startAnimation(this.flipDownAnimation);
                    return;
                }
                return;
            case 2:
                this.headerElastic.showArrow(View.GONE);
                this.headerElastic.showBlackCycle(0);
                this.headerElastic.showLastUpdate(0);
                this.headerElastic.setTips(this.refreshingText);
                this.headerElastic.clearAnimation();
                this.headerElastic.showRefresh(0);
                return;
            case 3:
                this.headerElastic.showBlackCycle(8);
                this.headerElastic.clearAnimation();
                return;
            default:
                return;
        }
    }

    /**
     * Mirrors updateHeaderState for the footer, with the load texts in place of the refresh texts.
     */
    private void updateFooterState(int states, boolean isAnim) {
        this.footerElastic.changeElasticState(states, isAnim);
        switch (states) {
            case 0:
                this.footerElastic.showArrow(0);
                this.footerElastic.showProgressBar(8);
                this.footerElastic.showLastUpdate(0);
                this.footerElastic.setTips(this.releaseLoadText);
                this.footerElastic.clearAnimation();
                this.footerElastic.startAnimation(this.flipUpAnimation);
                return;
            case 1:
                this.footerElastic.showArrow(0);
                this.footerElastic.showProgressBar(8);
                this.footerElastic.showLastUpdate(0);
                this.footerElastic.setTips(this.pullLoadText);
                this.footerElastic.clearAnimation();
                if (isAnim) {
                    this.footerElastic.startAnimation(this.flipDownAnimation);
                    return;
                }
                return;
            case 2:
                this.footerElastic.showArrow(View.GONE);
                this.footerElastic.showBlackCycle(0);
                this.footerElastic.showLastUpdate(0);
                this.footerElastic.setTips(this.loadingText);
                this.footerElastic.clearAnimation();
                this.footerElastic.showRefresh(0);
                return;
            case 3:
                this.footerElastic.showBlackCycle(8);
                this.footerElastic.clearAnimation();
                return;
            default:
                return;
        }
    }

    private void notifyRefresh() {
        if (this.refreshListener != null) {
            this.refreshListener.onRefresh(this);
        }
    }

    /**
     * Read only when a footer pull may start; a pull already under way is not affected.
     */
    public void setPullEnabled(boolean enabled) {
        this.pullEnabled = enabled;
    }

    private void notifyLoad() {
        if (this.refreshListener != null) {
            this.refreshListener.onLoad(this);
        }
    }

    /**
     * False from the start of any pull until the pull is dropped or onRefreshComplete runs.
     */
    public boolean isNotPulling() {
        return this.pullMode == 0;
    }

    /**
     * onRefresh follows a header release past the threshold and onLoad follows a footer one. The
     * implementer must then call onRefreshComplete or a finish method, or the view stays in state
     * 2 and takes no new pulls.
     */
    public interface RefreshListener {
        void onRefresh(PullDownScrollView view);

        void onLoad(PullDownScrollView view);
    }

    /**
     * Returns to state 3 and hides whichever elastic pullMode names, showing refreshTime as its
     * last-update text, then clears pullMode. The header goes back to topMarginOffset and the
     * footer to top margin 0; with no pull active, only refreshState changes.
     */
    public void onRefreshComplete(String refreshTime) {
        if (this.headerElastic == null || this.footerElastic == null) {
            return;
        }
        this.refreshState = 3;
        if (this.pullMode == 1) {
            this.headerElastic.setLastUpdateText(refreshTime);
            updateHeaderState(this.refreshState, false);
            this.headerElastic.showArrow(0);
            this.headerElastic.showLastUpdate(0);
            setHeaderMargin(this.topMarginOffset);
        } else if (this.pullMode == 2) {
            this.footerElastic.setLastUpdateText(refreshTime);
            updateFooterState(this.refreshState, false);
            this.footerElastic.showArrow(0);
            this.footerElastic.showLastUpdate(0);
            setFooterMargin(0);
        }
        this.pullMode = 0;
    }

    public void reset(){
    }
    
    /**
     * Always false, so content that is neither a list nor a ScrollView never starts a header pull.
     */
    public boolean isScrollable(PullDownScrollView pullDownRefreshLayout) {
        return false;
    }

    @Override
    public void computeScroll() {

    }

    private void handleActionDown(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
    }

    /** The header's refresh finished: back to idle. */
    public void onHeaderRefreshFinish() {
        // Goes through onRefreshComplete, so it hides whichever elastic pullMode names, not
        // necessarily the header; the time from Tool.getCurrentTime becomes its last-update text.
        onRefreshComplete(Tool.getCurrentTime());
    }

    /** The footer's load finished: back to idle. */
    public void onFooterLoadFinish() {
        // Same path as onHeaderRefreshFinish; which elastic is hidden depends on pullMode alone.
        onRefreshComplete(Tool.getCurrentTime());
    }
}
