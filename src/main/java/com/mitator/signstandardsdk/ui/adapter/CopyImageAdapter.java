/*
 * Loads each string of the list into a row's image at high priority through ImageLoadUtil, and
 * reports every row after the first to the preview activity once its image is ready. The row bound
 * at the last adapter position also gets a footer view and is stretched to screen height plus 100.
 * Binding any other position removes that footer and restores the saved height. The adapter-wide
 * hasFooter flag links the two branches.
 */
package com.mitator.signstandardsdk.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.ui.activity.BaseContractPreviewActivity;
import com.mitator.signstandardsdk.ui.listener.SectionTitleProvider;
import com.mitator.signstandardsdk.utils.ImageLoadUtil;
import com.mitator.signstandardsdk.utils.ScreenUtils;

import java.util.List;

public class CopyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements SectionTitleProvider {
    int index = 0;
    /**
     * Set when convert adds a footer, which blocks a second one; it is cleared only when a row
     * holding the footer is rebound at a non-last position.
     */
    private boolean hasFooter = false;
    /**
     * Read only when the footer is inflated, so a value set after that does not reach the existing
     * footer.
     */
    public String showTips = null;

    BaseContractPreviewActivity context;

    public CopyImageAdapter(List<String> data, BaseContractPreviewActivity context) {
        super(R.layout.adapter_copy_img, data);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final String s) {
        ImageView photoView = holder.getView(R.id.PhotoView);
        ImageLoadUtil.loadImageListener(mContext, s, photoView, Priority.HIGH, new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Position 0 is never reported; for example, the third row (position 2) calls
                // putMap(2, s) once its image is ready.
                if (holder.getLayoutPosition() > 0) {
                    context.putMap(holder.getLayoutPosition(), s);
                }
                // Returning false lets Glide go on to set the resource on the target, or handle
                // the failure, as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }
        });
        photoView.setTag(R.id.PhotoView, s);
        LinearLayout LlOut = holder.getView(R.id.LlOut);
        // With 5 items, only adapter position 4 qualifies, and only while no footer is present.
        if (getItemCount() - 1 == holder.getAdapterPosition() && !hasFooter) { //最后一条数据添加footer
            hasFooter = true;
            View footView = LayoutInflater.from(mContext).inflate(R.layout.view_contract_footer, null);
            if (!TextUtils.isEmpty(showTips)) {
                TextView tvTips = footView.findViewById(R.id.TvTips);
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(showTips);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 400);
            footView.setLayoutParams(layoutParams);
            LlOut.addView(footView);
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) LlOut.getLayoutParams();
            // Saves the original row height so the other branch can restore it after the footer is
            // removed.
            LlOut.setTag(R.id.LlOut, layoutParams2.height);
            layoutParams2.height = ScreenUtils.getScreenHeight(mContext) + 100; //高度为屏幕的高度+100
            LlOut.setLayoutParams(layoutParams2);
        } else if (getItemCount() - 1 != holder.getAdapterPosition()) {//如果不是最后一条数据，移除footer
            // A third child is taken to be the footer added above at index 2; rows without one are
            // left unchanged.
            if (LlOut.getChildCount() == 3) {
                LlOut.removeViewAt(2);
                hasFooter = false;
                RecyclerView.LayoutParams restoreParams = (RecyclerView.LayoutParams) LlOut.getLayoutParams();
                restoreParams.height = (Integer) LlOut.getTag(R.id.LlOut);
                LlOut.setLayoutParams(restoreParams);
            }
        }
    }

    @Override
    public String getSectionTitle(int position) {
        // Labels are one-based: position 0 gives "1页".
        return String.valueOf(position + 1) + "页";
    }
}
