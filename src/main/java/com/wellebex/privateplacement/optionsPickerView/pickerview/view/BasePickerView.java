/*
 * Builds the common picker dialog in code: a white vertical container with a button bar (取消,
 * title, 确定) over a horizontal row of wheels, held at the bottom of a frame. Subclasses add wheels
 * through addWheel and read them in onConfirm. show(View) records a view that confirm later hands
 * to onConfirm. Cancel runs the optional listener, and both buttons then dismiss the dialog.
 */
package com.wellebex.privateplacement.optionsPickerView.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.privateplacement.optionsPickerView.view.WheelView;

/**
 * A dialog with a bar (取消, title, 确定) above a row of wheels.
 */
public abstract class BasePickerView {
    protected final Context context;
    /**
     * The row that addWheel fills; subclasses add their wheels here, in left-to-right order.
     */
    protected final LinearLayout wheels;
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    /**
     * Set by each show call and not cleared on dismiss; onConfirm receives the value from the
     * latest show.
     */
    private View mClickedView;

    protected BasePickerView(Context context, CharSequence title, View.OnClickListener onCancel) {
        this.context = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        // A null title is replaced with an empty string, leaving a blank middle slot that still
        // takes space.
        TextView titleView = barText(title == null ? "" : title);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定");
        bar.addView(cancel);
        // Zero width with weight 1 gives the title all the space left between the two buttons, so
        // they stay at the edges.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        wheels = new LinearLayout(context);
        mContainer.addView(bar);
        mContainer.addView(wheels);
        FrameLayout root = new FrameLayout(context);
        // The bottom gravity in these layout params places the container at the bottom of the
        // frame, at full width.
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
        // Cancel never calls onConfirm; it runs the optional listener first and then dismisses.
        cancel.setOnClickListener(v -> {
            if (onCancel != null) {
                onCancel.onClick(v);
            }
            mDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            // onConfirm runs before dismiss, so if it throws, the dialog stays open.
            onConfirm(mClickedView);
            mDialog.dismiss();
        });
    }

    private TextView barText(CharSequence text) {
        TextView view = new TextView(context);
        // Converts 12 dp to pixels and truncates: a density of 2.0 gives 24 px, and 2.625 gives
        // 31.5, cut to 31.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    /**
     * Each call appends one more wheel to the right of those already added; subclasses call it
     * once per column.
     */
    protected WheelView addWheel(int textColorCenter, int dividerColor, float textSizeSp, int visibleCount, float lineSpacing, boolean alphaGradient) {
        WheelView wheel = new WheelView(context);
        if (textSizeSp > 0) {
            // Converts sp to pixels, so 18 sp at a scaledDensity of 3.0 gives 54 px; at 0 or below
            // nothing is set and the wheel keeps its own size.
            wheel.setTextSize(textSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheel.setTextColorCenter(textColorCenter);
        wheel.setDividerColor(dividerColor);
        wheel.setItemsVisibleCount(visibleCount);
        wheel.setLineSpacingMultiplier(lineSpacing);
        wheel.setAlphaGradient(alphaGradient);
        // Every wheel gets weight 1 and zero width, so three wheels each take a third of the row.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void onConfirm(View clickedView);

    public void show() {
        // Passing null means onConfirm will receive null as the clicked view.
        show(null);
    }

    /** Shows the picker; v is handed back to the select listener. */
    public void show(View v) {
        mClickedView = v;
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Returns the inner white container, not the frame given to setContentView.
     */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }
}
