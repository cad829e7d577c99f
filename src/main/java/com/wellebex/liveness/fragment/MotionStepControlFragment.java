/*
 * Draws a row of one to four motion-liveness steps and animates their state. Callers must pass the
 * steps through addMotionStepBeans before the view is created, because the step count picks the
 * layout and an empty list yields no view. After that, updateMotionStep and resetMotionStep set
 * each step's ripple indicator, and the connecting line leading into it, by index.
 */
package com.wellebex.liveness.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.liveness.R;
import com.wellebex.liveness.type.StepBean;
import com.wellebex.liveness.util.DensityUtil;
import com.wellebex.liveness.view.WaterRippleView;

import java.util.ArrayList;
import java.util.List;

public class MotionStepControlFragment extends Fragment {

    /**
     * Holds the steps in order, and index i maps to the i-th ripple and label. addMotionStepBeans
     * clears and refills it, and it is never reassigned, so it is never null here.
     */
    private List<StepBean> mMotionStepBeans = new ArrayList();
    /**
     * Stays null until onCreateView inflates a layout; the init helpers check it.
     */
    private View mLayoutView = null;

    public static MotionStepControlFragment newInstance() {
        return new MotionStepControlFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no steps there is no layout to pick, so the fragment shows no view.
        if (mMotionStepBeans.isEmpty()) {
            return null;
        }
        mLayoutView = inflater.inflate(getLayoutResource(), container, false);

        initView();

        return mLayoutView;
    }

    private void initView() {
        // Each case calls the helpers for the first N steps; for 3 steps, only the first three
        // labels are set, and counts over 4 set no labels.
        switch (mMotionStepBeans.size()) {
            case 4:
                initFirstStep();
                initSecondStep();
                initThirdStep();
                initForthStep();
                break;
            case 3:
                initFirstStep();
                initSecondStep();
                initThirdStep();
                break;
            case 2:
                initFirstStep();
                initSecondStep();
                break;
            case 1:
                initFirstStep();
                break;
            default:
                break;
        }
    }

    private void initFirstStep() {
        // Each helper rechecks the view and the count, so it returns without touching views if
        // called for a step that does not exist.
        if (mLayoutView == null || mMotionStepBeans.size() < 1) {
            return;
        }
        ((TextView) mLayoutView.findViewById(R.id.txt_step_one)).setText(mMotionStepBeans.get(0).getName());
    }

    private void initSecondStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 2) {
            return;
        }
        ((TextView) mLayoutView.findViewById(R.id.txt_step_two)).setText(mMotionStepBeans.get(1).getName());
    }

    private void initThirdStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 3) {
            return;
        }
        ((TextView) mLayoutView.findViewById(R.id.txt_step_three)).setText(mMotionStepBeans.get(2).getName());
    }

    private void initForthStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 4) {
            return;
        }
        ((TextView) mLayoutView.findViewById(R.id.txt_step_four)).setText(mMotionStepBeans.get(3).getName());
    }

    private int getLayoutResource() {
        if (mMotionStepBeans.isEmpty()) {
            return -1;
        }
        // The layout is chosen by step count; for example, 2 steps select the two-step layout.
        switch (mMotionStepBeans.size()) {
            case 1:
                return R.layout.layout_one_motion_step;
            case 2:
                return R.layout.layout_two_motion_steps;
            case 3:
                return R.layout.layout_three_motion_steps;
            case 4:
                return R.layout.layout_four_motion_steps;
            default:
                return -1;
        }
    }


    /**
     * Sets every step back to STEP_UNDO, which stops each ripple, shows the wait icon and greys
     * each connecting line.
     */
    public void resetMotionStep() {
        if (mMotionStepBeans == null || mMotionStepBeans.isEmpty()) {
            return;
        }

        for (int i = 0; i < mMotionStepBeans.size(); i++) {
            updateMotionStep(i, StepBean.StepState.STEP_UNDO);
        }
    }

    /**
     * 更新活体检测活动 Step 的状态
     *
     * @param index 活体检测活动 Step 索引
     * @param state 活体检测状态
     */
    public void updateMotionStep(int index, StepBean.StepState state) {
        // An empty list and out-of-range indexes are ignored; with 3 steps, only 0 to 2 pass.
        // mLayoutView must already be inflated, since it is used without a null check below.
        if (mMotionStepBeans.isEmpty() || index < 0 || index > mMotionStepBeans.size() - 1) {
            return;
        }

        switch (index) {
            case 0: { // 第一个点
                WaterRippleView firstRippleView = ((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_first));
                updateStepState(firstRippleView, state);
            }
            break;
            case 1: { // 第二个点
                WaterRippleView secondRippleView = ((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_second));
                updateStepState(secondRippleView, state);

                // 第一个点到第二个点之间的连线
                View lineFirstToSecond = mLayoutView.findViewById(R.id.line_first_to_second);
                // The line into a step is highlighted only while that step is current; completed
                // and undone steps both get the light grey colour. Step 0 has no incoming line.
                lineFirstToSecond.setBackgroundColor(state == StepBean.StepState.STEP_CURRENT ?
                        getResources().getColor(R.color.common_interaction_ginger_yellow) :
                        getResources().getColor(R.color.common_interaction_light_gray));
            }
            break;
            case 2: {
                WaterRippleView thirdRippleView = ((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_third));
                updateStepState(thirdRippleView, state);

                // 第二个点到第三个点之间的连线
                View lineSecondToThird = mLayoutView.findViewById(R.id.line_second_to_third);
                lineSecondToThird.setBackgroundColor(state == StepBean.StepState.STEP_CURRENT ?
                        getResources().getColor(R.color.common_interaction_ginger_yellow) :
                        getResources().getColor(R.color.common_interaction_light_gray));
            }
            break;
            case 3: {
                WaterRippleView forthRippleView = ((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_fourth));
                updateStepState(forthRippleView, state);

                // 第三个点到第四个点之间的连线
                View lineThirdToFourth = mLayoutView.findViewById(R.id.line_third_to_fourth);
                lineThirdToFourth.setBackgroundColor(state == StepBean.StepState.STEP_CURRENT ?
                        getResources().getColor(R.color.common_interaction_ginger_yellow) :
                        getResources().getColor(R.color.common_interaction_light_gray));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Maps a state to the ripple's look. Completed stops the animation and shows the done icon,
     * current restyles the ripple and starts it, and undo shows the wait icon and stops it.
     */
    private void updateStepState(WaterRippleView rippleView, StepBean.StepState state) {
        switch (state) {
            case STEP_COMPLETED:
                rippleView.stop();
                rippleView.setCenterIconResource(R.drawable.common_ic_motion_step_done);
                break;
            case STEP_CURRENT:
                // Image ratio, ripple speed and an 8 dp stroke passed through DensityUtil.dip2px
                // are all applied before start() is called.
                rippleView.setCenterImageRatio(0.93333334F);
                rippleView.setRippleSpeed(17);
                rippleView.setRippleStrokeWidth(DensityUtil.dip2px(getActivity().getApplicationContext(), 8.0F));
                rippleView.setCenterIconResource(R.drawable.common_ic_motion_step_ing);
                rippleView.start();
                break;
            case STEP_UNDO:
                rippleView.setCenterIconResource(R.drawable.common_ic_motion_step_wait);
                rippleView.stop();
                break;
            default:
                break;
        }
    }

    public void addMotionStepBeans(List<StepBean> stepBeans) {
        // Clears first, so passing null or an empty list leaves no steps. Views are not rebuilt
        // here, so call it before the view is created.
        mMotionStepBeans.clear();
        if (stepBeans == null || stepBeans.isEmpty()) {
            return;
        }
        mMotionStepBeans.addAll(stepBeans);
    }
}
