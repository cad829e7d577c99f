/*
 * Draws group headers and short divider marks for a RecyclerView list. A group is a run of
 * consecutive positions whose Callback.getTime strings are equal. getItemOffsets reserves space
 * above each row: the first row of a group gets a group gap plus a title band, and every other row
 * gets only the divider height. onDrawOver paints into that space using the same group test, so
 * the two methods must stay in step. One Paint and one scratch Rect are reused across draw calls,
 * and the Paint's colour is switched before each shape.
 */
package com.wellebex.privateplacement.refund;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellebex.privateplacement.R;

@SuppressWarnings("NullableProblems")
class PrivatePlacementReasonForRefundItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rectangle reused for every child in onDrawOver. It first holds the decorated bounds
     * and is then overwritten by getTextBounds, so top has to be read from it before the text is
     * measured.
     */
    private final Rect mBounds = new Rect();
    private Context mContext;
    private Paint mPaint;
    private int mDividerHeight;
    private int mGroupDividerHeight;
    private int mTitleHeight;
    private int mDividerPaddingLeft;
    private int mDividerColor;
    private int mTextColor;
    private int mTextBackgroundColor;
    private Callback mCallback;

    /**
     * Supplies the group label for an adapter position. Neighbouring positions with equal strings
     * share one header, and the same string is drawn as the header text.
     */
    interface Callback {
        String getTime(int position);
    }

    PrivatePlacementReasonForRefundItemDecoration(Context context, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;

        // Sizes come from dimension resources in pixels. The three heights added together give the
        // top offset of a group's first row.
        mDividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.divider_height);
        mGroupDividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.group_divider_height);
        mTitleHeight = context.getResources().getDimensionPixelOffset(R.dimen.divider_title_height);
        mDividerPaddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.divider_padding_left);
        int mDividerTextSize = context.getResources().getDimensionPixelOffset(R.dimen.divider_text_size);

        mDividerColor = ContextCompat.getColor(context, android.R.color.white);
        mTextColor = ContextCompat.getColor(context, R.color._666666);
        mTextBackgroundColor = ContextCompat.getColor(context, android.R.color.white);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mDividerColor);
        // The stroke width equals the divider height, so each drawLine paints a band as thick as
        // the gap reserved in getItemOffsets, centred on the line's y.
        mPaint.setStrokeWidth(mDividerHeight);
        mPaint.setTextSize(mDividerTextSize);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Position 0 always starts a group; any other row starts one when its label differs from
        // the previous row's. For example, with heights 1, 10 and 40, a group's first row gets a
        // 51 px top offset and the other rows get 1 px.
        if (position == 0
                    || !mCallback.getTime(position).equals(mCallback.getTime(position - 1))
                ) {
            outRect.set(0, mDividerHeight + mGroupDividerHeight + mTitleHeight, 0, 0);
        } else {
            outRect.set(0, mDividerHeight, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left;
        final int right;
        // With clipToPadding, drawing is clipped to the padded area and the title band stops at
        // the right padding; otherwise the band reaches the full width. left is used only for the
        // clip.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth();
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Children without an adapter position are skipped, since getTime needs a valid index.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            if (position == 0
                        || !mCallback.getTime(position).equals(mCallback.getTime(position - 1))) {
                String text = mCallback.getTime(position);
                parent.getDecoratedBoundsWithMargins(view, mBounds);
                // Decorated bounds include the offsets from getItemOffsets. top therefore skips
                // the group gap, and the title band fills the next mTitleHeight pixels.
                final int top = mBounds.top + mGroupDividerHeight;
                final int bottom = top + mTitleHeight;
                mPaint.setColor(mDividerColor);
                c.drawLine(0, bottom, mDividerPaddingLeft, bottom, mPaint);
                mPaint.setColor(mTextBackgroundColor);
                c.drawRect(0, top, right, bottom, mPaint);
                mPaint.setColor(mTextColor);
                mPaint.getTextBounds(text, 0, text.length(), mBounds);
                float textHeight = mBounds.height();
                // Placing the baseline at top + (title height + text height) / 2 roughly centres
                // the measured text. With a 40 px band and 20 px tall text, the baseline sits 30
                // px down and the glyphs span about 10 to 30.
                c.drawText(text, mDividerPaddingLeft, top + (mTitleHeight + textHeight) / 2, mPaint);
            } else {
                parent.getDecoratedBoundsWithMargins(view, mBounds);
                // Rows that do not start a group draw only a short mark along their decorated top
                // edge, from x 0 to mDividerPaddingLeft.
                final int top = mBounds.top;
                mPaint.setColor(mDividerColor);
                c.drawLine(0, top, mDividerPaddingLeft, top, mPaint);
            }
        }
    }

    @SuppressWarnings("unused")
    private void drawTitle(CharSequence text) {

    }

}
