package com.wellebex.winner.application.hsactivity.messagecenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre's rows: per message type its icon, name, latest title, date and time, and the
 * unread count (hidden when there is none).
 */
public class MessageListAdapter extends BaseAdapter {
    private final List<MessageCerterqueryLastMsgDate> items;

    /** Keeps a copy: the activity refills its list with each new answer while this one is shown. */
    public MessageListAdapter(List<MessageCerterqueryLastMsgDate> items) {
        this.items = new ArrayList<MessageCerterqueryLastMsgDate>(items);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false);
        }
        MessageCerterqueryLastMsgDate item = items.get(position);
        ((TextView) convertView.findViewById(R.id.msg_item_type_name)).setText(item.getMsgtypename());
        ((TextView) convertView.findViewById(R.id.msg_item_title)).setText(item.getPush_msg_title());
        ((TextView) convertView.findViewById(R.id.msg_item_time)).setText(
                (item.getCreate_date() == null ? "" : item.getCreate_date()) + " " + (item.getCreate_time() == null ? "" : item.getCreate_time()));
        TextView unread = (TextView) convertView.findViewById(R.id.msg_item_unread);
        String count = item.getUnread_num();
        boolean none = TextUtils.isEmpty(count) || "0".equals(count);
        unread.setVisibility(none ? View.GONE : View.VISIBLE);
        unread.setText(none ? "" : count);
        return convertView;
    }

    /** Shows a row's image once it has loaded; a row that is not on screen (null) is skipped. */
    public void setItemImage(View convertView, int position, Bitmap bitmap) {
        if (convertView == null || position < 0 || position >= items.size()) {
            return;
        }
        ((ImageView) convertView.findViewById(R.id.msg_item_icon)).setImageBitmap(bitmap);
    }
}
