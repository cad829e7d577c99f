/*
 * Shows risk statements as rows that must be confirmed one at a time by dragging a cover bar
 * across the screen. Binding sets up each row from its entity's read and current flags. The
 * current row runs a repeating finger animation posted on one Handler shared by all rows. A drag
 * that starts in the left quarter of the screen and is released past two thirds of its width marks
 * the row read, makes the next row current and rebinds every row. Finishing the last row posts a
 * SlideSuccessEvent on RxBus. The touch fields are shared by all rows, so one gesture is tracked
 * at a time.
 */
package com.mitator.signstandardsdk.ui.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.event.SlideSuccessEvent;
import com.mitator.signstandardsdk.http.bean.RiskLineEntity;

import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.SlideViewHolder> {
    /**
     * Kept by reference, so the touch handler changes the read and current flags of the caller's
     * own entities.
     */
    List<RiskLineEntity> list;
    /**
     * Raw screen X of the latest touch event, used for move deltas and for the release test.
     */
    int lastX;
    /**
     * Set on ACTION_DOWN when the touch starts in the left quarter of the screen; MOVE and UP do
     * nothing unless it is true.
     */
    boolean button25 = false;
    /**
     * One Handler serves all rows, so removeCallbacksAndMessages(null) stops every pending finger
     * animation at once.
     */
    Handler handler = new Handler();
    int width;
    private Context context;

    public SlideAdapter(Context context, List<RiskLineEntity> data) {
        this.list = data;
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, taken once at construction; both drag thresholds are derived
        // from it.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_risk_switch_line, parent, false);
        return new SlideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SlideViewHolder holder, final int position) {
        holder.TvContent.setText(list.get(position).getContent());
        holder.TvContent1.setText(list.get(position).getContent());
        // A read row shows the read icon over a transparent cover, and its cover is disabled.
        if (list.get(position).isRead()) {
            holder.IvFinger.setVisibility(View.GONE);
            holder.IvRead.setVisibility(View.VISIBLE);
            holder.ViewCover.setBackgroundResource(R.drawable.slide_trans);
            holder.TvLabel.setVisibility(View.GONE);
            holder.ViewCover.setEnabled(false);
        } else {
            holder.IvFinger.setVisibility(View.VISIBLE);
            holder.IvRead.setVisibility(View.INVISIBLE);
            holder.ViewCover.setBackgroundResource(R.drawable.slide_bg);
            holder.TvLabel.setVisibility(View.VISIBLE);
            holder.ViewCover.setEnabled(true);
        }
        // Each run starts a new 1000 ms animation that moves the finger from 0 to 300 px, then
        // reposts itself 1000 ms later. The hint therefore loops until the handler's callbacks are
        // removed.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ObjectAnimator();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.IvFinger, "translationX", 0, 300);
                objectAnimator.setDuration(1000);
                if (!objectAnimator.isStarted()) {
                    objectAnimator.start();
                    handler.postDelayed(this, 1000);
                }
            }
        };
        if (list.get(position).isCurrent()) {
            // Clears any loop left by another row first, so only the most recently bound current
            // row animates.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runnable, 0);
            // Only the current row's cover stays enabled. A disabled view does not pass touches to
            // its OnTouchListener, so other rows cannot be dragged.
            holder.ViewCover.setEnabled(true);
            holder.IvFinger.setVisibility(View.VISIBLE);
            holder.IvFingerSeat.setVisibility(View.GONE);
        } else {
            holder.ViewCover.setEnabled(false);
            holder.IvFinger.setVisibility(View.GONE);
            // A non-current row shows the static finger placeholder only while it is still unread.
            if (list.get(position).isRead()) {
                holder.IvFingerSeat.setVisibility(View.GONE);
            } else {
                holder.IvFingerSeat.setVisibility(View.VISIBLE);
            }
        }
        holder.ViewCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int actionX = (int) event.getRawX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = actionX;
                        // With width 1080, a press at x 270 or less (1080 / 4) arms the drag; a
                        // press further right is ignored.
                        if (lastX > width / 4) {
                            button25 = false;
                        } else {
                            holder.IvFinger.setVisibility(View.GONE);
                            holder.ViewCover.setBackgroundResource(R.drawable.slide_gradient);
                            button25 = true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (button25) {
                            // Moves the cover by the change in raw X since the last event. If the
                            // cover would pass the left edge, it is pinned at left 0 and keeps its
                            // width.
                            int distance = (int) event.getRawX() - lastX;
                            int l = holder.ViewCover.getLeft() + distance;
                            int r = holder.ViewCover.getRight() + distance;
                            if (l < 0) {
                                l = 0;
                                r = 0 + holder.ViewCover.getWidth();
                            }
                            holder.ViewCover.layout(l, holder.ViewCover.getTop(), r, holder.ViewCover.getBottom());
                            lastX = (int) event.getRawX();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // With width 1080 the release threshold is 1080 / 3 * 2 = 720. lastX holds
                        // the position of the last MOVE, or of DOWN if there was none.
                        if (button25) {
                            if (lastX < width / 3 * 2) {
                                // Short of the threshold, the finger and background are restored,
                                // and requestLayout lets the parent's next layout pass put the
                                // moved cover back in its laid-out place.
                                holder.IvFinger.setVisibility(View.VISIBLE);
                                holder.ViewCover.setBackgroundResource(R.drawable.slide_bg);
                                holder.ViewCover.requestLayout();
                            } else {
                                // Past the threshold, every current flag is cleared and then only
                                // the next row is marked current; for example, finishing row 1 of
                                // 3 makes row 2 current.
                                for (int i = 0; i < list.size(); i++) {
                                    RiskLineEntity item = list.get(i);
                                    item.setCurrent(false);
                                }
                                if (position < list.size() - 1) {
                                    RiskLineEntity current = list.get(position + 1);
                                    current.setCurrent(true);
                                }
                                RiskLineEntity read = list.get(position);
                                read.setRead(true);
                                // Stops this row's animation loop; the rebind from
                                // notifyDataSetChanged starts a new loop on the new current row.
                                handler.removeCallbacksAndMessages(null);
                                notifyDataSetChanged();
                                // Only finishing the last row posts the event, which carries that
                                // row's index; no row is current afterwards.
                                if (position == list.size() - 1) {
                                    RxBus.get().post(new SlideSuccessEvent(position));
                                }
                            }
                        }
                        break;
                }
                // Consuming every event keeps the whole gesture routed to this listener.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat the lookups.
     */
    static class SlideViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ViewCover;
        ImageView IvFinger;
        ImageView IvFingerSeat;
        TextView TvLabel;
        ImageView IvRead;
        TextView TvContent;
        TextView TvContent1;

        public SlideViewHolder(View itemView) {
            super(itemView);
            ViewCover = itemView.findViewById(R.id.ViewCover);
            IvFinger = itemView.findViewById(R.id.IvFinger);
            IvFingerSeat = itemView.findViewById(R.id.IvFingerSeat);
            TvLabel = itemView.findViewById(R.id.TvLabel);
            IvRead = itemView.findViewById(R.id.IvRead);
            TvContent = itemView.findViewById(R.id.TvContent);
            TvContent1 = itemView.findViewById(R.id.TvContent1);
        }
    }
}
