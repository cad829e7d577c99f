/*
 * Shows pushed notice titles as flipping single-line entries on the home screen and opens a page
 * for the one that is tapped. onCreate reads the "marquee" config to learn which serial number
 * identifies these notices. getView inflates the flipper and the optional sales-department button.
 * receiveData filters incoming packets by that serial number and appends their titles. getView
 * must run before any accepted packet arrives, since showItems writes into the container it sets.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息公告widget
 * [加载行情推送消息]
 * 
 */
public class AnnouncementWidget extends DataInterface
{
    private ViewGroup container = null;
    
    private String marqueeKey = null;
    
    /**
     * Defaults to 15 and changes only when the config has a second part.
     */
    private int marqueeInterval = 15;
    
    private InfoGetSerialNoPacket noticePacket = null;
    
    public AnnouncementWidget(Activity activity, Handler baseHandler) {
		super(activity, baseHandler);
	}
    
    @Override
    public void onCreate() {
    	loadMarquee();
    }
    
    /**
	 * 加载主页滚动内容
	 */
	private void loadMarquee() {
		final WinnerApplication app = WinnerApplication.getInstance();
		String marquee_config = app.getParamConfig().getConfig("marquee");
		if (marquee_config == null || marquee_config.length() == 0)
			return;
		// The config has the form "key-interval", where the key part may carry a prefix ending in
		// a colon. For example, "x:ABC-20" gives key "ABC" and passes "20" to Tool.parseInt with
		// the current interval as its default, while "ABC" alone leaves the interval untouched.
		String[] texts = marquee_config.split("-");
		int find = texts[0].indexOf(":");
		if (find == -1)
			marqueeKey = texts[0];
		else
			marqueeKey = texts[0].substring(find + 1);
		if (texts.length > 1)
			marqueeInterval = Tool.parseInt(texts[1], marqueeInterval);
		reset();
	}
	
	private void reset() {
	}
	
	/**
	 * Parallel lists, changed only on the UI thread: index i in each refers to the same notice,
	 * and they grow with every accepted packet.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> dates = new ArrayList<String>();
	ArrayList<String> sources = new ArrayList<String>();
	
	final void showItems(List<String> msgs) {
		// Clears first, so a null or empty list leaves the flipper with no children.
		container.removeAllViews();
		if (msgs == null || msgs.size() <= 0)
			return;
		for (int i = 0; i < msgs.size(); i++) {
			TextView title = new TextView(activity);
			title.setId(i);
			title.setText(msgs.get(i));
			title.setMaxLines(1);
			title.setTextSize(16);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.argb(255, 51, 51, 51));
			// The tag is the position in the list shown; receiveData always passes titles here, so
			// the click handler looks the index up in titles.
			title.setTag(i);
			title.setOnClickListener(itemClickListener);
			container.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			container.setBackgroundResource(R.drawable.home_marqueeinfobox);
		}
		
	}
	
	@Override
	public void onPause() {
	}
	@Override
	public void onResume() {
	}
	    
	@Override
	public void getView(ViewGroup parentView) {
		
		skin = skinFactory.createSkin(2);
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View advertiseView = layoutInflater.inflate(R.layout.home_announcement_flipper_layout, parentView);
        container = (ViewGroup)advertiseView.findViewById(R.id.home_annu_container);
        // Alpha 0 makes the container transparent until showItems sets the info-box background.
        container.setBackgroundColor(Color.argb(0, 255, 0, 0));
        
        // 营业部电话
        ImageButton ibSaleDepartment = (ImageButton) advertiseView.findViewById(R.id.IB_sale_department);
        // When sale_department_available is false, the button is hidden and never gets a listener.
        if (!WinnerApplication.getInstance().getParamConfig().getConfigBoolean("sale_department_available"))
        {
            ibSaleDepartment.setVisibility(View.GONE);
        }
        else
        {
            ibSaleDepartment.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            final CircularMenu indexView = (CircularMenu) activity.findViewById(R.id.activity_home_menu_network_circular_menu);
                            activity.findViewById(R.id.dialer_group).setVisibility(View.VISIBLE);
                            // Toggles the circular menu. A hidden menu is shown, opened to the
                            // home menu's width and enabled; a visible one is disabled, closed,
                            // and hidden 250 ms later rather than at once. dialer_group is made
                            // visible on both paths.
                            if (indexView.getVisibility() == View.GONE)
                            {
                                indexView.setVisibility(View.VISIBLE);
                                indexView.openSubMenu(activity.findViewById(R.id.activity_home_menu).getWidth());
                                indexView.setEnabled(true);
                            }
                            else
                            {
                                indexView.setEnabled(false);
                                indexView.closeSubMenu();
                                indexView.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        indexView.setVisibility(View.GONE);
                                    }
                                }, 250);
                            }
                        }
                    });
                    
                }
            });
        }
		((ViewFlipper) container).startFlipping();
	}

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			int id = (Integer)arg0.getTag();
			Intent intent = new Intent();
			// Only the title is passed to HtmlActivity.
			intent.putExtra("activity_title_key", titles.get(id));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(activity, HtmlActivity.class);
			activity.startActivity(intent);
		}
	};

	@Override
	public void receiveData(INetworkEvent event) {
		// Only events with function ID 20526 are handled; all others are ignored.
		if (event.getFunctionId() == 20526) {	
			noticePacket = new InfoGetSerialNoPacket(event.getMessageBody());
			//如果序列号不一样，不是行情推送的消息直接返回
			if(noticePacket.moveNext()){
				// 如果当前推送的消息id已不符合行情推送的消息id,直接返回
				if(!noticePacket.getSerialNo().equals(marqueeKey))
					return;
			}
			// Rewinds because the check above already consumed the first record, which must be
			// included.
			noticePacket.rewind();
			final ArrayList<String> newTitles = new ArrayList<String>();
			final ArrayList<String> newDates = new ArrayList<String>();
			final ArrayList<String> newSources = new ArrayList<String>();
			while (noticePacket.moveNext()) {
				newTitles.add(noticePacket.getTitle());
				newDates.add(noticePacket.getSendDate());
				newSources.add(noticePacket.getSource());
			}
			
			// The new lists are built on the calling thread and merged on the UI thread, where the
			// shared lists and views are touched. Earlier titles are kept, so a notice pushed
			// twice is shown twice.
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					titles.addAll(newTitles);
					dates.addAll(newDates);
					sources.addAll(newSources);
					showItems(titles);					
				}
			});
		}
	}

}
