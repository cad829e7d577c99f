/*
 * Builds and shows a bottom action sheet in a full-screen PopupWindow from JSON with an optional
 * "title", an optional "message" and an "items" array, and reports the outcome to an
 * ActionListener. show lays the views out top to bottom, pins them to the bottom of a container
 * and shows the popup over the current activity. A tap on an item reports onSelected, and any
 * other dismissal reports onCancel. setActionListener should come before show, because item taps
 * do nothing without a listener.
 */
package com.wellebex.jsnative.extend.module.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.gmubase.manager.HybridCore;

public class ActionSheet {

    private static final int COLOR_TITLE = Color.rgb( 143,143,143);
    private static final int COLOR_LINE = Color.rgb( 219,219,219);
    private static final int COLOR_ITEM_NORMAL = Color.rgb( 0,122,252);
    private static final int COLOR_ITEM_ALERT = Color.rgb( 255,59,48);

    ActionListener listener = null;
    /**
     * Set by show and used by the item and touch handlers to close the sheet; each call to show
     * replaces it.
     */
    PopupWindow window = null;

    public void show(Context context,JSONObject jsonObject) {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        ///////////////////////////////////////////解析
        String title = jsonObject.getString("title");
        String message = jsonObject.getString("message");
        JSONArray array = jsonObject.getJSONArray("items");

        if(!TextUtils.isEmpty(title)){
            TextView titleTextView = new TextView(context);
            // addView comes before getLayoutParams because a view added without params gets the
            // LinearLayout's default LinearLayout.LayoutParams; before that the params are null,
            // and the cast and edits below would fail.
            layout.addView(titleTextView);
            titleTextView.setText(title);
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setBackgroundColor(Color.argb( 255, 255, 255, 255));
            titleTextView.setTextColor(COLOR_TITLE);
            titleTextView.setTextSize(14);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleTextView.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.setMargins(20,0,20,0);
            titleTextView.setPadding(0,10,0,10);
        }

        if(!TextUtils.isEmpty(message)){
            TextView messageTextView = new TextView(context);
            layout.addView(messageTextView);
            messageTextView.setText(message);
            messageTextView.setGravity(Gravity.CENTER);
            messageTextView.setBackgroundColor(Color.argb( 255, 255, 255, 255));
            messageTextView.setTextColor(COLOR_TITLE);
            messageTextView.setTextSize(14);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageTextView.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.setMargins(20,0,20,0);
            messageTextView.setPadding(0,10,0,20);
        }

        if(!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)){
            addLine(context,layout);
        }


        // Type 1 items are not added in place: their count and last index are recorded so that one
        // of them can be placed at the bottom.
        int numberWith1 = 0;
        int position1 = -1;
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);

            int type = object.getIntValue("type");
            String itemMessage = object.getString("message");

            if(type == 1){
                numberWith1 ++;
                position1 = i;
            }else if(type == 2 || type == 0){
                // Types 0 and 2 are added in array order, each followed by a separator. For items
                // [0 "A", 1 "Cancel", 2 "Delete"] the sheet reads A, line, Delete, line, Cancel,
                // and Cancel still reports index 1.
                addItem(context,layout,type,itemMessage,i);
                addLine(context,layout);
            }else{
                // Any other type reports an error and ends show before the popup is created, so
                // nothing appears.
                listener.onError("Type can only be 0, 1, or 2.");
                return;
            }
        }

        // Exactly one type 1 item goes last, with its original index. With more than one, a
        // listener gets an error and nothing is shown; without a listener, show continues and none
        // of them are added.
        if(numberWith1 == 1){
            addItem(context,layout,1,array.getJSONObject(position1).getString("message"),position1);
        }else if(numberWith1 > 1 && listener!=null){
            listener.onError("Can only add most 1 item with type 1");
            return;
        }


        // Adding layout with explicit sizes gives it RelativeLayout.LayoutParams, which the cast
        // below and the ALIGN_PARENT_BOTTOM rule rely on.
        final RelativeLayout dialogLayout = new RelativeLayout(context);
        dialogLayout.addView(layout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();


        // A press outside the sheet's visible bounds dismisses the popup and consumes the touch.
        // The dismiss listener reports it as a cancel.
        dialogLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getGlobalVisibleRect gives screen coordinates, so the raw event position, also
                // in screen coordinates, is compared with it instead of getX/getY.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Rect touchRect = new Rect();
                    layout.getGlobalVisibleRect(touchRect);
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    if (!touchRect.contains(x,y)) {
                        window.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });


        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // MATCH_PARENT in both directions with focusable true makes the popup cover the screen and
        // take input, so the gray background set below dims everything around the sheet.
        window = new PopupWindow(dialogLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Every dismissal, including an outside press, reaches this listener unless an item tap
        // has removed it first.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(listener!=null){
                    listener.onCancel();
                }
            }
        });
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.update();
        window.setBackgroundDrawable(new ColorDrawable(Color.argb( 125,126,126,126)));

        // The anchor is the first child of the current activity's content view; showAtLocation
        // uses it for the window and places the popup at the bottom with no offset.
        Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
        View parView = activity.findViewById(android.R.id.content);
        View cView   = ((ViewGroup) parView).getChildAt(0);
        window.showAtLocation(cView, Gravity.BOTTOM, 0, 0);
    }

    private void addLine(Context context,ViewGroup layout){
        View line = new View(context);
        layout.addView(line);
        line.setBackgroundColor(COLOR_LINE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = 1;
        params.setMargins(20,0,20,0);
    }

    /**
     * Adds a full-width button 120 pixels high whose tap reports its index and message. Type 2
     * gets red text, and type 1 gets 20-pixel margins on every side, which sets it apart from the
     * rows above.
     */
    private void addItem(Context context,ViewGroup layout,int type,String message,int index){
        final Button button = new Button(context);
        layout.addView(button);
        button.setTextSize(16);

        if(!TextUtils.isEmpty(message)){
            button.setText(message);
        }
        if(type == 2){
            button.setTextColor(COLOR_ITEM_ALERT);
        }else{
            button.setTextColor(COLOR_ITEM_NORMAL);
        }
        button.setBackgroundColor(Color.argb( 255, 255, 255, 255));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = 120;
        params.setMargins(20,0,20,0);
        button.setPadding(0,20,0,20);

        if(type == 1){
            params.setMargins(20,20,20,20);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onSelected(index,message);
                        // Removing the dismiss listener before dismissing keeps the selection from
                        // also being reported as a cancel. With no listener, the tap does nothing
                        // and the sheet stays open.
                        window.setOnDismissListener(null);
                        window.dismiss();
                    }
                }
            });
        }else{
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onSelected(index,message);
                        window.setOnDismissListener(null);
                        window.dismiss();
                    }
                }
            });
        }

    }

    public void setActionListener(ActionListener listener){
        this.listener = listener;
    }

    public interface ActionListener{

        void onSelected(int index, String message);

        void onCancel();

        void onError(String errorMessage);

    }


}
