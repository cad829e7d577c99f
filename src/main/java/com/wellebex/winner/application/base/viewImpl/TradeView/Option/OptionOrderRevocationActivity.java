/*
 * Lists the user's option exercise applications and lets each one be cancelled. onResume sends the
 * apply-flow query. Its reply (function 1602) reaches mHandler, which creates ScrollAdapter once
 * and afterwards only swaps the adapter's packet. Tapping a row's cancel control reaches mListener
 * through the position stored in the control's tag. mListener shows a confirmation dialog and, on
 * confirm, sends the cancel request; the reply (28031) shows the result and, when the dialog is
 * dismissed, queries the list again. The adapter and the click handling share one TradeQuery and
 * both move its row cursor, so each read from it comes after a setIndex for the wanted row.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Option;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsExerciseCancelApplyPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class OptionOrderRevocationActivity extends AbstractActivity {
    ListView listView;
    ScrollAdapter adapter;
    /**
     * Holds the latest apply-flow reply and is null until the first 1602 reply arrives. It is also
     * the packet the adapter renders, so its row cursor is shared with getView.
     */
    TradeQuery futsApplyFlowQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen has no search, so the button is hidden.
        ImageButton rightButton = (ImageButton) findViewById(R.id.search_button);
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.revocation_option_order);
        listView = (ListView) findViewById(R.id.option_list);
    }

    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the list each time the screen comes back to the
        // front, not only when it is first created.
        sendFutsApplyFlowQuery();
    }

    @SuppressLint("HandlerLeak")
    public HsHandler mHandler = new HsHandler() {

        @Override
        public void hsHandleMessage(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            int iFunctionId = event.getFunctionId();
            byte[] data = event.getMessageBody();
            // Any reply whose error number is not "0" is shown in a dialog and processing stops,
            // so the function branches below never see failed replies.
            if (!event.getErrorNo().equals("0")) {
                FutureTradeDialog.getInstance().showDialog(WinnerApplication.getCurrentContext(), 0, event.getErrorInfo());
                FutureTradeDialog.getInstance().hideCancelButton();
                return;
            }

            if (iFunctionId == 1602) {
                // 行权申请流水查询应答
                futsApplyFlowQuery = new TradeQuery(data);
                // The adapter is created only for the first reply; later replies swap its packet
                // and notify, so the list and its click listener stay attached.
                if (adapter == null) {
                    adapter = new ScrollAdapter(OptionOrderRevocationActivity.this, futsApplyFlowQuery, mListener);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setPacket(futsApplyFlowQuery);
                    adapter.notifyDataSetChanged();
                }
            } else if (iFunctionId == 1503) {
                // For function id 1503 the body is parsed and stored as the current session's
                // entrust query; this screen's list is not touched.
                final TradeQuery tradeQuery = new TradeQuery(event.getMessageBody());
                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setEntrustQuery(tradeQuery);
            } else if (iFunctionId == 28031) {
                // 行权撤单应答
                FutsExerciseCancelApplyPacket packet = new FutsExerciseCancelApplyPacket(data);
                String errorNo = packet.getErrorNo();
                String errorInfo = packet.getErrorInfo();
                // Failure is shown when the error number is not "0" and either the error number or
                // the error text is non-blank.
                if (!"0".equals(errorNo) && (!Tool.isBlank(errorNo) || !Tool.isBlank(errorInfo))) {
                    FutureTradeDialog.getInstance().showDialog(OptionOrderRevocationActivity.this, 8, "撤单失败：" + errorInfo);
                    FutureTradeDialog.getInstance().hideCancelButton();
                    return;
                }
                String exerciseNo = packet.getExerciseNo();
                String str = "撤单成功！";
                // The order-number line is appended only when the reply carries a non-blank
                // exercise number.
                if (!Tool.isBlank(exerciseNo)) {
                    str = "撤单成功！\n 委托编号：" + exerciseNo;
                }
                // The same handler is passed, so replies from this refresh are routed back into
                // hsHandleMessage.
                RequestAPI.refreshTradeInfo(mHandler);
                FutureTradeDialog.getInstance().showDialog(OptionOrderRevocationActivity.this, 8, str);
                FutureTradeDialog.getInstance().hideCancelButton();
                // The confirm button is rebound so that closing the success dialog also re-queries
                // the list, which then shows the cancelled application's new status.
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FutureTradeDialog.getInstance().dismiss();
                        sendFutsApplyFlowQuery();
                    }
                });
                FutureTradeDialog.getInstance().refresh();
            }
        }

        @Override
        public void errorResult() {
        }
    };

    public void sendFutsApplyFlowQuery() {
        RequestAPI.queryFutsApplyFlow(mHandler);
    }

    /**
     * 期权行权撤单请求
     */
    public void sendFutsExerciseCancelApplyPacket() {
        // Builds the request from the row the query's cursor currently points at, so the caller
        // must set the index first. futsApplyFlowQuery must be non-null, which holds only after a
        // 1602 reply.
        FutsExerciseCancelApplyPacket packet = new FutsExerciseCancelApplyPacket();
        packet.putString("exercise_no", futsApplyFlowQuery.getStringValue("exercise_no"));
        packet.putString("contract_code", futsApplyFlowQuery.getStringValue("contract_code"));

        // With trade type "1" a seat number may be attached. It is added only when the row's
        // exchange type maps to exactly one seat; zero or two seats, for example, leave seat_no
        // unset.
        boolean isMonTakeSeat = "1".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType());
        if (isMonTakeSeat) {
            List<Session.SeatModel> seats = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getSeatModels(
                    futsApplyFlowQuery.getStringValue("futu_exch_type"));
            if (seats != null && seats.size() == 1) {
                packet.putString("seat_no", seats.get(0).getSeatNo());
            }
        }
        RequestAPI.sendTradePacket(packet, mHandler);
    }

    /**
     * Caches a row's views in the row view's tag so that recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        TextView contractView;
        TextView amountView;
        TextView rightsView;
        TextView statusView;
        TextView cancelButton;
    }

    /**
     * Renders one list row per dataset row of the packet; rows are identified only by position,
     * which is also the item id.
     */
    class ScrollAdapter extends BaseAdapter {
        private TablePacket packet;
        private MyClickListener listener;

        public ScrollAdapter(Context context, TablePacket packet, MyClickListener listener) {
            this.packet = packet;
            this.listener = listener;
        }

        public void setPacket(TablePacket packet) {
            this.packet = packet;
        }

        @Override
        public int getCount() {
            // packet must be non-null; the activity constructs the adapter only with a parsed
            // reply.
            return packet.getDataset().getRowCount();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(OptionOrderRevocationActivity.this).inflate(
                        R.layout.future_option_sixinfo_list_item_button, null);
                // With theme style "1" the blue layout is inflated and replaces the view just
                // created, and only the replacement is kept.
                if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                        .getValue("app_theme_style")))
                    view = LayoutInflater.from(OptionOrderRevocationActivity.this).inflate(
                            R.layout.future_option_sixinfo_list_item_button_blue, null);

                holder.contractView = (TextView) view.findViewById(R.id.tv0);
                holder.amountView = (TextView) view.findViewById(R.id.tv1);
                holder.rightsView = (TextView) view.findViewById(R.id.tv2);
                holder.statusView = (TextView) view.findViewById(R.id.tv3);
                holder.cancelButton = (TextView) view.findViewById(R.id.cancelBtn);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The position is re-tagged on every bind because recycled views move between rows;
            // MyClickListener reads this tag back as the row to cancel.
            holder.cancelButton.setTag(position);
            holder.cancelButton.setOnClickListener(this.listener);
            // Moves the shared packet's cursor, so every getStringValue below reads this row; the
            // cursor stays here after getView returns.
            packet.getDataset().setIndex(position);
            holder.contractView.setText(packet.getStringValue("contract_code"));
            HsLog.debug("test", packet.getStringValue("contract_code") + "ts--" + packet.getStringValue("apply_amount"));
            holder.amountView.setText(packet.getStringValue("apply_amount"));
            String typeString = "";
            try {
                // rights_type 0 shows abandon exercise and 1 shows exercise. Any other number
                // leaves the cell blank, and a non-numeric value, including an empty one, falls
                // back to exercise.
                switch (Integer.parseInt(packet.getStringValue("rights_type"))) {
                    case 0:
                        typeString = "放弃行权";
                        break;
                    case 1:
                        typeString = "行权";
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                typeString = "行权";
            }

            holder.rightsView.setText(typeString);
            String statusString = "";
            // Known status codes map to labels; any other code, for example "E", is shown as its
            // raw value.
            switch (packet.getStringValue("entrust_status")) {
                case "6":
                    statusString = "已撤";
                    break;
                case "3":
                    statusString = "已报待撤";
                    break;
                case "2":
                    statusString = "已报";
                    break;
                case "4":
                    statusString = "部成带撤";
                    break;
                case "5":
                    statusString = "部撤";
                    break;
                case "9":
                    statusString = "废单";
                    break;
                case "0":
                    statusString = "未报";
                    break;
                case "7":
                    statusString = "部成";
                    break;
                case "1":
                    statusString = "待报";
                    break;
                case "8":
                    statusString = "已成";
                    break;
                case "C":
                    statusString = "正报";
                    break;
                case "10":
                    statusString = "撤单未成";
                    break;
                case "11":
                    statusString = "申请资金授权中";
                    break;
                case "D":
                    statusString = "撤废";
                    break;
                default:
                    statusString = packet.getStringValue("entrust_status");
                    break;
            }
            holder.statusView.setText(statusString);

            return view;
        }

    }

    /**
     * Turns a click into a row position by reading the view's tag, which must be an Integer such
     * as the one the adapter puts on its cancel control.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onItemClick((Integer) v.getTag(), v);
        }

        public abstract void onItemClick(int position, View v);
    }

    MyClickListener mListener = new MyClickListener() {

        @Override
        public void onItemClick(final int position, View v) {
            // The cursor is moved to the tapped row to read the contract code and exercise number
            // shown in the prompt.
            futsApplyFlowQuery.getDataset().setIndex(position);
            // The query object and position are captured so that confirming cancels the row that
            // was shown, even if getView moves the cursor or a newer reply replaces the field
            // while the dialog is open.
            final TradeQuery query = futsApplyFlowQuery;
            final String msg = "确认撤销行权请求？\n合约代码:" + futsApplyFlowQuery.getStringValue("contract_code") + "\n行权编号:"
                    + futsApplyFlowQuery.getStringValue("exercise_no");
            String replace = msg.replace("\\n", "\n");
            FutureTradeDialog.getInstance().showDialog(OptionOrderRevocationActivity.this, 18, replace);
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The cancel request reads the query and row that were shown in the dialog,
                    // so the cursor is set back to that row before sending.
                    TradeQuery current = futsApplyFlowQuery;
                    futsApplyFlowQuery = query;
                    query.getDataset().setIndex(position);
                    sendFutsExerciseCancelApplyPacket();
                    // The field is restored afterwards, so a reply that arrived while the dialog
                    // was open stays as the current query.
                    futsApplyFlowQuery = current;
                }
            });
        }

    };

}
