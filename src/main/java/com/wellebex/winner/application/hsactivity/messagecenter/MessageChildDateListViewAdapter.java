/*
 * Pairs the message types the user may subscribe to with the user's current subscriptions: each
 * row shows a type's name and a SwitchView whose state comes from the matching subscription and
 * whose enabled state comes from set_flag.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The sub types of one message type, each with a switch that shows whether the user takes pushes of
 * it (is_push "1" in the user's subscriptions).
 */
public class MessageChildDateListViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<MessageCerterSetttingData> items;
    private final List<MessageCerterMsgTypeDate> subscriptions;

    public MessageChildDateListViewAdapter(Context context, List<MessageCerterSetttingData> items,
                                           List<MessageCerterMsgTypeDate> subscriptions) {
        this.context = context;
        this.items = items;
        this.subscriptions = subscriptions;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since rows carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is built on every call and convertView is not reused.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(context);
        SwitchView switchView = new SwitchView(context);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(switchView);
        MessageCerterSetttingData item = items.get(position);
        name.setText(item.getMsg_type_name());
        boolean pushed = false;
        // The loop has no break, so when two subscriptions match, the last one decides; with no
        // match, or a null type or sub type on the item, the switch stays off.
        for (MessageCerterMsgTypeDate subscription : subscriptions) {
            if (item.getMsg_type() != null && item.getMsg_type().equals(subscription.getMsg_type())
                    && item.getMsg_sub_type() != null && item.getMsg_sub_type().equals(subscription.getMsg_sub_type())) {
                pushed = "1".equals(subscription.getIs_push());
            }
        }
        switchView.setOpened(pushed);
        // Only set_flag "1" enables the switch; otherwise it still shows the pushed state but
        // ignores taps.
        switchView.setEnabled("1".equals(item.getSet_flag()));
        return row;
    }
}
