/*
 * Shows contract images full screen in a pager, opening at a given page. A "current/total" counter
 * sits in the title view, and a close button finishes the screen. onCreate builds the adapter and
 * counter from the URL list and position filled by getIntentExtras, so both must be set by the
 * time super.onCreate returns.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.base.window.BaseActivity;
import com.mitator.signstandardsdk.ui.adapter.ShowImageAdapter;
import com.mitator.signstandardsdk.utils.LogUtil;
import com.mitator.signstandardsdk.widget.HackViewPaper;

import java.util.List;

public class ContractBigPreview extends BaseActivity {


    private String mTitile;
    /**
     * Image URLs from the "image_url" extra; each URL becomes one pager page.
     */
    List<String> mImgUrl;
    ImageView mIvClose;
    TextView mTvTitle;
    HackViewPaper mHackViewPaper;
    /**
     * Zero-based page to open first; defaults to the first image.
     */
    private int mPosition;
    private ShowImageAdapter imageAdapter;

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        mTitile = getIntent().getStringExtra("title");
        mImgUrl = getIntent().getStringArrayListExtra("image_url");
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_big_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvClose = (ImageView) findViewById(R.id.IvClose);
        mTvTitle = (TextView) findViewById(R.id.TvTitle);
        mHackViewPaper = (HackViewPaper) findViewById(R.id.HackViewPaper);

        imageAdapter = new ShowImageAdapter(mImgUrl);
        mHackViewPaper.setAdapter(imageAdapter);
        mHackViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.loge("ttd", "页码：" + position);
                // The counter is 1-based: selecting index 2 of 5 images shows "3/5".
                mTvTitle.setText((position + 1) + "/" + mImgUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setCurrentItem does not dispatch onPageSelected when the item is already current (for
        // example position 0), so the counter is set explicitly afterwards.
        mHackViewPaper.setCurrentItem(mPosition);
        mTvTitle.setText((mPosition + 1) + "/" + mImgUrl.size());

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
