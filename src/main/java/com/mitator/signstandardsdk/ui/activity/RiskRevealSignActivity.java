/*
 * Shows the order's risk disclosure one line at a time, in a list the investor confirms line by
 * line, and enables the sign button only once every line is read. The button opens the signature
 * panel with the tag "risk_reveal_sign". The HasSignPicEvent that comes back on that tag sends the
 * signature through the presenter. A parsed reply goes to the host as sign status 10022, then
 * FinishAcitivtyEvent closes this screen and any other that listens. Missing order data reports
 * error 2 and closes the screen at once.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.base.window.BaseMvpActivity;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.event.HasSignPicEvent;
import com.mitator.signstandardsdk.event.SlideSuccessEvent;
import com.mitator.signstandardsdk.http.bean.ResultInfo;
import com.mitator.signstandardsdk.http.bean.RiskLineEntity;
import com.mitator.signstandardsdk.ui.adapter.SlideAdapter;
import com.mitator.signstandardsdk.ui.contract.RiskRevealSignContract;
import com.mitator.signstandardsdk.ui.presenter.RiskRevealSignPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.ToastUtil;
import com.mitator.signstandardsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资者声明确认: each line of the risk disclosure is confirmed by sliding it, one after another;
 * then the investor signs, and the signed disclosure goes to the host with code 10022.
 */
public class RiskRevealSignActivity extends BaseMvpActivity<RiskRevealSignContract.IView, RiskRevealSignContract.IPresenter>
        implements RiskRevealSignContract.IView {
    /**
     * The same list object is handed to SlideAdapter, and onSlideSuccess checks isRead on these
     * entries.
     */
    private final List<RiskLineEntity> mLines = new ArrayList<>();
    private TextView mBtnSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_risk_reveal_sign;
    }

    @Override
    protected String setToolbarTitle() {
        return "投资者声明确认";
    }

    @Override
    public RiskRevealSignContract.IPresenter initPresenter() {
        return new RiskRevealSignPersenter();
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // If the order, its risk part or its content is missing, content is null and the screen
        // cannot be built.
        String content = Base.getOrderInfo() == null || Base.getOrderInfo().getRisk() == null
                ? null : Base.getOrderInfo().getRisk().getContent();
        if (content == null) {
            Base.callBackListener.onError(2, "订单数据异常");
            // This activity subscribes to FinishAcitivtyEvent itself, since rxBusRegist returns
            // true, so this post also closes this screen.
            RxBus.get().post(new FinishAcitivtyEvent());
            return;
        }
        // Splits on newlines, trims each line and drops blank ones. For example, "A\n\n  B " gives
        // two entries, "A" and "B".
        for (String line : content.split("\n")) {
            if (!line.trim().isEmpty()) {
                RiskLineEntity entity = new RiskLineEntity();
                entity.setContent(line.trim());
                mLines.add(entity);
            }
        }
        if (!mLines.isEmpty()) {
            // Marks the first line as current so confirming starts at the top. An empty list has
            // no current line.
            mLines.get(0).setCurrent(true);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SlideAdapter(this, mLines));
        mBtnSign = findViewById(R.id.BtnSign);
        mBtnSign.setText("签署");
        Utils.setBtnDrawable(mBtnSign, this);
        // The button starts disabled unless there are no lines, for example when the content is
        // only blank lines. In that case signing is possible at once.
        mBtnSign.setEnabled(mLines.isEmpty());
        mBtnSign.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // onHasSignPicEvent listens on this same tag, so both strings must stay equal.
            bundle.putString("rxbug_tag", "risk_reveal_sign");
            bundle.putString("title", "风险揭示书签署");
            bundle.putString("content", "您是否已仔细阅读该风险揭示书内容，已知晓该项目风险情况，并确认提交此次签署。");
            ActivityUtil.next(this, ContractWebviewPanelActivity.class, bundle, false);
        });
    }

    /**
     * Runs on every slide. It returns at the first unread line, so the button is enabled only when
     * all lines are read, and nothing here disables it again.
     */
    @Subscribe
    public void onSlideSuccess(SlideSuccessEvent event) {
        for (RiskLineEntity line : mLines) {
            if (!line.isRead()) {
                return;
            }
        }
        mBtnSign.setEnabled(true);
    }

    @Subscribe(tags = {@Tag("risk_reveal_sign")})
    public void onHasSignPicEvent(HasSignPicEvent event) {
        // The fileType 2 is passed to the service together with the order number held in Base.
        mPresenter.signRiskReveal(Base.orderNo, event.getPicbase64(), 2);
    }

    @Override
    public void signRiskRevealSuccess(int statusOrder, List<ResultInfo> resultInfos) {
        // The presenter passes -1 when the reply cannot be parsed as an order. The screen stays
        // open so the investor can sign again.
        if (statusOrder == -1) {
            ToastUtil.showShort(this, "数据出错,请重试");
            return;
        }
        Base.callBackListener.signSuccess(10022, statusOrder, resultInfos);
        RxBus.get().post(new FinishAcitivtyEvent());
    }

    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        finish();
    }
}
