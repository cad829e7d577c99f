/*
 * Shows the detail rows of one order, identified by the "OrderNo" extra that forward sets, and
 * offers cancel and next-step actions only while the order status is "22". Details are fetched
 * after onCreate, on every onResume, and whenever a child screen returns result code 20005. On
 * success, the rows are rebuilt and the shared InstructionNextHelper singleton receives the same
 * detail. Cancel is delegated to InstructionCancelHelper and next step to InstructionNextHelper,
 * and onActivityResult routes each result back by request code. SignHelper is released when the
 * screen is destroyed.
 */
package com.wellebex.privateplacement.instruction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.CrmOrderDetail;
import com.wellebex.privateplacement.beans.CrmOrderList;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.sign.SignHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令详情
 */
public class InstructionDetailsActivity extends PrivatePlacementBaseActivity {

    /**
     * 转发
     *
     * @param context
     * @param dataBean
     */
    static void forward(Context context, CrmOrderList.DataBean dataBean) {
        // Only the order number travels in the intent; the details screen fetches everything else
        // itself.
        Intent intent = new Intent(context, InstructionDetailsActivity.class);
        // The "OrderNo" key must match the key onCreate reads.
        intent.putExtra("OrderNo", dataBean.getOrder_no());
        context.startActivity(intent);
    }

    private String mOrderNo;
    private InstructionDetailsAdapter mInstructionDetailsAdapter;
    /**
     * The adapter holds this same list, so showDetail rebuilds the rows by editing it in place.
     */
    private List<InstructionDetailsAdapter.Holder> mHolderList = new ArrayList<>();
    InstructionCancelHelper mInstructionCancelHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_details);
        setTitle("指令详情");
        mOrderNo = getIntent().getStringExtra("OrderNo");
        mInstructionCancelHelper = new InstructionCancelHelper(this, mOrderNo);
        // InstructionNextHelper is a singleton, so this order number replaces any order number set
        // by an earlier details screen.
        InstructionNextHelper.getInstance().setmOrderNo(mOrderNo);

        ListView view = (ListView) findViewById(R.id.instruction_details_list_view);
        mInstructionDetailsAdapter = new InstructionDetailsAdapter(mHolderList);
        view.setAdapter(mInstructionDetailsAdapter);
        // onResume also calls initData, so a first open fetches twice; each response rebuilds all
        // rows, so the later one simply replaces the earlier.
        initData();
    }

    @Override
    protected void onDestroy() {
        SignHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20005 is checked before the request code, so a child returning it only
        // triggers a reload and is never passed to either helper.
        if (resultCode == 20005) {
            initData();
            return;
        }
        // Each helper gets back only the results for the request codes it started.
        if (requestCode == InstructionCancelHelper.REQUEST_CODE_CANCEL) {
            mInstructionCancelHelper.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 20003
                || requestCode == 20004) {
            InstructionNextHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the action bar and sets one listener on both buttons, telling them apart by view id;
     * the listeners are set again on every refresh that has status "22".
     */
    private void initMenu() {
        findViewById(R.id.instruction_details_menu).setVisibility(View.VISIBLE);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.instruction_details_cancel) {
                    mInstructionCancelHelper.instructionCancel();
                } else if (R.id.instruction_details_next_step == v.getId()) {
                    InstructionNextHelper.getInstance().instructionNextStep();
                }
            }
        };
        findViewById(R.id.instruction_details_cancel).setOnClickListener(onClickListener);
        findViewById(R.id.instruction_details_next_step).setOnClickListener(onClickListener);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A response code of "0" counts as success; any other code is shown as a toast with a
        // "[CRM]" prefix through onFailure.
        PrivatePlacementOkHttpUtils.crmOrderDetail(mOrderNo, new PrivatePlacementOkHttpCallback<CrmOrderDetail>() {
            // 请求成功
            @Override
            public void onSuccess(CrmOrderDetail data) {
                if ("0".equals(data.getCode())) {
                    // The rows and the next-step helper are updated in one UI block, so the helper
                    // always holds the detail currently on screen.
                    HandlerHelper.runOnUIThread(() -> {
                        showDetail(data.getData());
                        InstructionNextHelper.getInstance().setCrmOrderDetail(data);
                    });
                } else {
                    onFailure("[CRM]" + data.getMessage());
                }
            }

            // 请求失败
            @Override
            public void onFailure(String errorMessage) {
                HandlerHelper.runOnUIThread(() -> Toast.makeText(InstructionDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show());
            }

            @Override
            public Class<CrmOrderDetail> getClassType() {
                return CrmOrderDetail.class;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // Re-registering on every resume keeps the singleton pointed at the details screen that is
        // in front.
        InstructionNextHelper.getInstance().setmActivity(this);
    }

    /**
     * Rebuilds every row in a fixed order: four identity rows, the instruction type in red, rows
     * that depend on confirm_type, then broker, progress and bank card. Types "1" and "2" add
     * amount, fee, cost description and dividend rows. Type "3" with redemption type "1" adds the
     * method row only; with "2" it adds method, shares and dividend; any other redemption type
     * adds nothing. Any other confirm_type adds only the dividend row.
     */
    final void showDetail(CrmOrderDetail.DataBean data) {
        mHolderList.clear();
        mHolderList.add(new InstructionDetailsAdapter.Holder("订单编号", data.getOrder_no()));
        mHolderList.add(new InstructionDetailsAdapter.Holder("产品名称", data.getC_fundname()));
        mHolderList.add(new InstructionDetailsAdapter.Holder("备案号", data.getC_tafundcode()));
        mHolderList.add(new InstructionDetailsAdapter.Holder("客户编号", data.getC_custno()));

        InstructionDetailsAdapter.Holder holder = new InstructionDetailsAdapter.Holder("指令类型", data.getConfirm_type_desc());
        holder.setInstructionDetailsItemValueColor(R.color.redFF5546);
        mHolderList.add(holder);

        if ("1".equals(data.getConfirm_type()) || "2".equals(data.getConfirm_type())) {
            // A unit is appended to the raw value; for example, 10000 is shown as "10000元".
            mHolderList.add(new InstructionDetailsAdapter.Holder("金额", data.getF_confirmbalance() + "元"));
            mHolderList.add(new InstructionDetailsAdapter.Holder("认申购费", data.getOption_fee() + "元"));
            mHolderList.add(new InstructionDetailsAdapter.Holder("费用说明", String.valueOf(data.getCost_desc())));

            String bonusDesc = data.getBonus_method_desc();

            // A change_bonus of "1" tags the dividend text with "[变更]" and turns it red. equals is
            // called on the value itself, so change_bonus must not be null.
            if (data.getChange_bonus().equals("1")) {
                bonusDesc += "[变更]";
            }
            InstructionDetailsAdapter.Holder holder1 = new InstructionDetailsAdapter.Holder("分红方式", bonusDesc);

            if (data.getChange_bonus().equals("1")) {
                holder1.setInstructionDetailsItemValueColor(R.color.redFF5546);
            }
            mHolderList.add(holder1);
        } else if ("3".equals(data.getConfirm_type())) {
            if ("1".equals(data.getRedemption_type())) {
                mHolderList.add(new InstructionDetailsAdapter.Holder("赎回方式", data.getRedemption_type_desc()));
            } else if ("2".equals(data.getRedemption_type())) {
                mHolderList.add(new InstructionDetailsAdapter.Holder("赎回方式", data.getRedemption_type_desc()));
                mHolderList.add(new InstructionDetailsAdapter.Holder("赎回份额", data.getF_confirmshares() + "份"));

                String bonusDesc = data.getBonus_method_desc();

                if (data.getChange_bonus().equals("1")) {
                    bonusDesc += "[变更]";
                }

                InstructionDetailsAdapter.Holder holder1 = new InstructionDetailsAdapter.Holder("分红方式", bonusDesc);

                if (data.getChange_bonus().equals("1")) {
                    holder1.setInstructionDetailsItemValueColor(R.color.redFF5546);
                }
                mHolderList.add(holder1);
            }
        } else {

            String bonusDesc = data.getBonus_method_desc();

            if (data.getChange_bonus().equals("1")) {
                bonusDesc += "[变更]";
            }
            InstructionDetailsAdapter.Holder holder1 = new InstructionDetailsAdapter.Holder("分红方式", bonusDesc);

            if (data.getChange_bonus().equals("1")) {
                holder1.setInstructionDetailsItemValueColor(R.color.redFF5546);
            }
            mHolderList.add(holder1);

        }


        mHolderList.add(new InstructionDetailsAdapter.Holder("销售经理", data.getC_brokername()));
        mHolderList.add(new InstructionDetailsAdapter.Holder("进度", data.getStatus_desc()));
        mHolderList.add(new InstructionDetailsAdapter.Holder("银行卡号", data.getVc_bankacco()));
        mInstructionDetailsAdapter.notifyDataSetChanged();
        // Only status "22" shows the action buttons; any other status hides them, so a reload
        // after the status changes removes the buttons.
        if ("22".equals(data.getStatus())) {
            initMenu();
        } else {
            findViewById(R.id.instruction_details_menu).setVisibility(View.GONE);
        }
    }

}
