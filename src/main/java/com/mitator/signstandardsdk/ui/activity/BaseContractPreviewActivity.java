/*
 * Base screen that shows a contract as a vertical list of page images and controls when the bottom
 * sign button may act. A subclass calls initViewPaper with the remote file. That method builds one
 * image URL per page, fills the RecyclerView, and tracks the centred page to update the
 * "current/total" counter and enable signing on the last page. A click on the sign button runs
 * check() first. check() requires that the configured minimum viewing time has passed, which a
 * delayed runnable sets. When all-load checking is on, it also requires that the download prefetch
 * recorded every page in successLoadUrlMap. Only then does the subclass's onClickBottomBtnEvent
 * run. The back button can be wired to a confirmation dialog that posts a finish event and calls
 * the SDK back callback.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.window.BaseMvpActivity;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.ui.adapter.CopyImageAdapter;
import com.mitator.signstandardsdk.ui.listener.FabScrollListener;
import com.mitator.signstandardsdk.ui.listener.HideScrollListener;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.ImageLoadUtil;
import com.mitator.signstandardsdk.utils.LogUtil;
import com.mitator.signstandardsdk.utils.OnMultiClickListener;
import com.mitator.signstandardsdk.utils.PDFUtils;
import com.mitator.signstandardsdk.utils.ToastUtil;
import com.mitator.signstandardsdk.utils.Utils;
import com.mitator.signstandardsdk.utils.ViewUtils;
import com.mitator.signstandardsdk.widget.FastScroller;
import com.mitator.signstandardsdk.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class BaseContractPreviewActivity<V, T extends IBasePresenter> extends BaseMvpActivity<V, T> implements HideScrollListener {
    /**
     * 1-based number of the page at the centre of the list.
     */
    int mCurrcentPageNum = 1;
    /**
     * Assigned from the file's page count in initViewPaper and zero until then.
     */
    int mTotalPageNum;
    List<String> mUrlList;
    TextView mTvCurPageNum;
    LinearLayout mBtnHandWrite;
    RecyclerView mViewPager;
    TextView mBtnSign;
    public CopyImageAdapter mAdapter;
    /**
     * Read from the intent extra param_sign, defaulting to 0.
     */
    private int mSign;
    FabScrollListener mFabScrollListener;
    CustomDialog mBackCommonAlertDialog;
    public boolean mSignBtnEnable = false;
    /**
     * Maps a zero-based page index to its URL for each page whose prefetch succeeded. check()
     * compares its size with mUrlList.
     */
    Map<Integer, String> successLoadUrlMap = new HashMap<>();
    FastScroller mFastscroll;
    /**
     * Becomes true once the minimum viewing time has elapsed, or immediately when no minimum is
     * configured (-1).
     */
    boolean minTimeDowm = false;

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        mSign = getIntent().getIntExtra("param_sign", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copy_sign_contract_preview;
    }

    @Override
    public void initView() {
        super.initView();
        mTvCurPageNum = findViewById(R.id.TvCurPageNum);
        mBtnHandWrite = findViewById(R.id.BtnHandWrite);
        mViewPager = findViewById(R.id.ViewPager);
        mFastscroll = findViewById(R.id.fastscroll);
        mBtnSign = findViewById(R.id.BtnSign);
        // The label comes from the subclass through setBtnTxt, set before the click handler is
        // attached.
        mBtnSign.setText(setBtnTxt());
        Utils.setBtnDrawable(mBtnSign, this);

        mBtnSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // When check() fails it has already shown a toast explaining why, so nothing else
                // happens here.
                if (check())
                    onClickBottomBtnEvent();
            }
        });

    }


    /**
     * 获取当前滑动到的页数的position
     */
    public int getCurrentPosition() {
        // The layout manager's orientation decides whether the child nearest the horizontal or the
        // vertical centre counts as current. initViewPaper installs a vertical manager, so the Y
        // branch applies there.
        if (mViewPager.getLayoutManager().canScrollHorizontally()) {
            return ViewUtils.getCenterXChildPosition(mViewPager);
        } else {
            return ViewUtils.getCenterYChildPosition(mViewPager);
        }
    }

    public void initViewPaper(final OssRemoteFile ossRemoteFile) {

        // All three fields are needed to build the page URLs, so setup stops before the list is
        // touched.
        if (ossRemoteFile.getPdfPage() == null || ossRemoteFile.getBucketName() == null || ossRemoteFile.getObjectKey() == null) {
            showMsg("文件错误");
            return;
        }

        mViewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewPager.setHasFixedSize(true);
        mViewPager.setLongClickable(true);

        // Builds one URL per page from the bucket, object key and page count.
        mUrlList = PDFUtils.getPdfImagUrls(ossRemoteFile.getBucketName(), ossRemoteFile.getObjectKey(), ossRemoteFile.getPdfPage());

        //配置了最短浏览时间则延时后置为完成，否则直接视为已完成
        if (Base.getMinTime() != -1) {
            // With a minimum time configured, signing stays blocked until the delayed runnable
            // sets minTimeDowm.
            delay();
        } else {
            minTimeDowm = true;
        }


        //预先为所有页码请求加载，根据返回结果确定加载了哪些页
        {
            // Pages are prefetched only when all-load checking is on. Otherwise successLoadUrlMap
            // stays empty and check() skips that test.
            if (Base.getCheckAllLoad())
                download(mUrlList);
        }
        mAdapter = new CopyImageAdapter(mUrlList, this);
        // Hook for subclasses, called after the adapter exists but before it is attached to the
        // list.
        setFootTips();
        mViewPager.setAdapter(mAdapter);

        //FabScrollListener的构造参数需要this
        mFabScrollListener = new FabScrollListener(this);
        mViewPager.addOnScrollListener(mFabScrollListener);
        // setOnScrollListener keeps its own slot, separate from listeners added through
        // addOnScrollListener. Both this listener and mFabScrollListener therefore receive scroll
        // events.
        mViewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, a centred child at position 4 gives page 5, shown as "5/12" for a
                // 12-page file.
                mCurrcentPageNum = getCurrentPosition() + 1;
                mTvCurPageNum.setText(mCurrcentPageNum + "/" + mTotalPageNum);


                // Reaching the last page enables the sign button and forces the floating controls
                // to show.
                if (mCurrcentPageNum == mTotalPageNum) {
                    signBtnEnable();
                    mFabScrollListener.setShow();
                }

            }
        });

        if (ossRemoteFile != null && ossRemoteFile.getPdfPage() != null) {
            // The total is assigned after the scroll listener is installed, so any earlier scroll
            // event compares against 0.
            mTotalPageNum = ossRemoteFile.getPdfPage();
            if (mTotalPageNum == 1) {
                // A single-page file enables the hand-write button at once instead of waiting for
                // scrolling.
                mBtnHandWrite.setEnabled(true);
            }
            mTvCurPageNum.setText(mCurrcentPageNum + "/" + mTotalPageNum);
        } else {
            showToastMsg("文件不存在");
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The title uses the page counter at click time. The tapped item's index is passed
                // separately as position.
                bundle.putString("title", mCurrcentPageNum + "/" + mTotalPageNum);
                bundle.putString("cur_page", mCurrcentPageNum + "");
                bundle.putString("total_page", mTotalPageNum + "");
                bundle.putInt("position", position);
                // The URLs are copied into an ArrayList because putStringArrayList only accepts
                // that type.
                ArrayList<String> urlList = new ArrayList<>();
                for (int i = 0; i < mUrlList.size(); i++) {
                    urlList.add(mUrlList.get(i));
                }
                bundle.putStringArrayList("image_url", urlList);

                ActivityUtil.next(BaseContractPreviewActivity.this, ContractBigPreview.class, bundle, false);
            }
        });

        // 快速滚动条绑定RecyclerView并监听显示隐藏
        mFastscroll.setRecyclerView(mViewPager);
        mFastscroll.setHideScrollListener(this);
    }


    public void setFootTips() {
    }

    @Override
    public void onHide() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnHandWrite.getLayoutParams();
        // Slides the button down by its own height plus its bottom margin so it leaves the screen
        // completely. For example, a height of 120 px and a margin of 40 px move it 160 px.
        mBtnHandWrite.animate().translationY(mBtnHandWrite.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3));
    }

    @Override
    public void onShow() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnHandWrite.getLayoutParams();
        // Returns the button to its resting position with a decelerating motion.
        mBtnHandWrite.animate().translationY(0.0f)
                .setInterpolator(new DecelerateInterpolator(3));
    }

    public void signBtnEnable() {
        mBtnSign.setEnabled(true);
    }

    public void setButtonIsVisible(boolean isVisible) {
        if (isVisible) {
            mBtnHandWrite.setVisibility(View.VISIBLE);
        } else {
            mBtnHandWrite.setVisibility(View.GONE);
        }
    }

    public abstract void onClickBottomBtnEvent();

    public abstract String setBtnTxt();

    public void setBackListener(View.OnClickListener listener) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showBackDialog(String folderName) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示")
                .setMessage(getString(R.string.contract_back_dialog_tips, folderName))
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The finish event is posted before the dialog is dismissed and the static
                        // SDK back callback runs. That callback must already be set, or this line
                        // throws.
                        RxBus.get().post(new FinishAcitivtyEvent());
                        mBackCommonAlertDialog.dismiss();
                        Base.callBackListener.onBack();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mBackCommonAlertDialog.dismiss();
                    }
                });


        // The dialog is kept in a field so the button handlers, which run later, can dismiss it.
        mBackCommonAlertDialog = builder.create();
        mBackCommonAlertDialog.setCanceledOnTouchOutside(false);
        mBackCommonAlertDialog.show();
    }

    public void setMybackListener(final String folderName) {
        // This replaces any earlier click listener on the inherited back view. folderName is
        // captured for the dialog message.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackDialog(folderName);
            }
        });
    }

    @Override
    public void backClick() {

    }

    private void download(List<String> urls) {
        for (final String url : urls) {
            // Each page is loaded at low priority into a target that discards the image. Only the
            // success callback records the page. Returning false lets Glide continue its normal
            // handling.
            ImageLoadUtil.onlyloadImage(this, url, Priority.LOW, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // The listener only knows the URL, so the page index is recovered with
                    // indexOf.
                    putMap(mUrlList.indexOf(url), url);
                    return false;
                }
            }, new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

                }
            });

        }
    }


    /**
     * 图片加载成功后被放入successLoadUrlMap
     *
     * @param key 图片对应页码
     * @param url 图片路径
     */
    public void putMap(int key, String url) {

        // The first URL recorded for a page is kept. Repeated successes do not change the map's
        // size.
        if (!successLoadUrlMap.containsKey(key)) {
            successLoadUrlMap.put(key, url);
        }

    }


    public boolean check() {

        // A value of -1 means no minimum viewing time is configured.
        if (Base.getMinTime() != -1) {
            if (!minTimeDowm) {
                ToastUtil.showShort(BaseContractPreviewActivity.this, "请浏览待签署文件至少" + Base.getMinTime() + "秒");
                return false;
            }
        }
        if (Base.getCheckAllLoad()) {
            LogUtil.loge("ttd", "successLoadUrlMap大小：" + successLoadUrlMap.size());
            // Pages are scanned only when fewer were recorded than URLs exist. The first missing
            // page is reported 1-based: with pages 0 and 2 loaded out of 3, the toast names page
            // 2.
            if (successLoadUrlMap.size() < mUrlList.size()) {
                LogUtil.loge("ttd", "有失败！");
                for (int i = 0; i < mUrlList.size(); i++) {
                    if (!successLoadUrlMap.containsKey(i)) {
                        ToastUtil.showShort(BaseContractPreviewActivity.this, "第" + (i + 1) + "页加载失败！");
                        LogUtil.loge("ttd", "第" + (i + 1) + "页加载失败！");
                        return false;
                    }
                }
            }
        }
        return true;

    }

    private void delay() {
        //延迟等待最短浏览时间
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                minTimeDowm = true;
            }
        };
        // getMinTime is in seconds, so 10 becomes 10000 ms. The Handler posts to the looper of the
        // thread that created it.
        handler.postDelayed(runnable, Base.getMinTime() * 1000);//毫秒为单位延迟
    }

}
