/*
 * Lays out one service button per InfoServiceData entry in a table of one or two rows.
 * setInfoServiceList stores the list and posts the rebuild through the handler, so setHandler must
 * be called first. Each rebuild makes the first button current. A tap makes the tapped button
 * current and sends the handler a MAX_SERVICE_COUNT message carrying that entry. currentButton
 * tracks the one checked toggle.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ToggleButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class InfoServiceHorizontalScrollView extends TableLayout
{
	Handler handler;  
	public InfoServiceHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	public void setHandler(Handler handler)
	{
		this.handler = handler;
	}

	public static final int MAX_SERVICE_COUNT = 99999;


	private ToggleButton currentButton;

	public void setInfoServiceList(ArrayList<InfoServiceData> serviceList)
	{
		this.serviceList = serviceList;
		refreshButtons();
	}

	ArrayList<InfoServiceData> serviceList;

	private void refreshButtons()
	{
		handler.post(new Runnable()
		{
			public void run()
			{
				// A null or empty list leaves the existing buttons in place.
				if ((serviceList == null) || (serviceList.size() <= 0))
				{
					return;
				}

				removeAllViews();

				int size = serviceList.size();

				TableRow tr = new TableRow(context);

				addView(tr);

				TableRow tr1 = null;
				// More than four services need a second row.
				if(size > 4) {
					tr1 = new TableRow(context);
					addView(tr1);
				}
				TableRow.LayoutParams params = null;
				// With more than eight services each item gets a quarter of nine tenths of the
				// screen width, otherwise a quarter of it; on a 1080 px screen that is 243 px
				// instead of 270 px.
				if(size > 8){
					params = new TableRow.LayoutParams(SplashActivity.getScreenWidth() * 9 / 10 / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
				}else{
					params = new TableRow.LayoutParams(SplashActivity.getScreenWidth() / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
				}
				for (int i = 0; i < size; i++)
				{
					LinearLayout serviceItem = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_info_service_button, null);
					serviceItem.setLayoutParams(params);

					ToggleButton serviceButton = (ToggleButton) serviceItem.findViewById(R.id.item_info_service_button);

					InfoServiceData serviceData = (InfoServiceData) serviceList.get(i);
					// The id is the list index, which the click listener uses to look up the
					// entry.
					serviceButton.setId(i);
					serviceButton.setTag(serviceData.getServiceNo());
					serviceButton.setText(serviceData.getName());
					serviceButton.setTextOn(serviceData.getName());
					serviceButton.setTextOff(serviceData.getName());
					serviceButton.setChecked(false);
					serviceButton.setOnClickListener(buttonClickListener);
					XmlResourceParser parser = null;
					try
					{
						// The colour selector is parsed for each button and the parser is closed
						// in finally; on failure the button keeps its default text colour.
						parser = getContext().getResources().getXml(R.drawable.menu_color_selector);
						serviceButton.setTextColor(ColorStateList.createFromXml(getContext().getResources(), parser));
					} catch (Resources.NotFoundException e)
					{
						e.printStackTrace();
					} catch (XmlPullParserException e)
					{
						e.printStackTrace();
					} catch (IOException e)
					{
						e.printStackTrace();
					} finally
					{
						if (parser != null)
							parser.close();
					}

					// The first row takes the larger half and always the first four: 6 services
					// split 4 and 2, 9 split 5 and 4, and 3 stay in one row.
					if (i < (size + 1)/2 || i < 4)
					{
						tr.addView(serviceItem);
					}else{
						tr1.addView(serviceItem);
					}
					
					if (i == 0)
					{
						// Selecting the first button here sends no message; the handler hears only
						// of taps.
						setCurrentServiceButton(serviceButton);
					}

				}
			}
		});
		
	}

	Context context;
	
	/**
	 * Unchecks the previous button, checks the new one and sets the selected background on it.
	 */
	final void setCurrentServiceButton(Button button)
	{
		if (button == null)
			return;
		button.setBackgroundResource(R.drawable.info_first_servie_button_select);
		if (currentButton != null)
		{
			currentButton.setChecked(false);
		}
		currentButton = (ToggleButton) button;
		currentButton.setChecked(true);
	}

	public ArrayList<InfoServiceData> getInfoServiceList()
	{
		return serviceList;
	}

	View.OnClickListener buttonClickListener = new View.OnClickListener() {  
		public void onClick(View v)  {
			// the page (InfoServiceMainView.handler6) loads the tapped column: message MAX_SERVICE_COUNT with its data
			setCurrentServiceButton((Button) v);
			handler.sendMessage(handler.obtainMessage(MAX_SERVICE_COUNT, serviceList.get(v.getId())));
		}  
	};
}
