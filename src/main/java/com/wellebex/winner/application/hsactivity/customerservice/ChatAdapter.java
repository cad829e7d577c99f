/*
 * Binds a list of ChatMessage objects to chat rows: type 0 uses the left layout and type 1 the
 * right. getView inflates a new row on every call, stores its holder as the tag, and then fills
 * it. Left rows that have options get a RadioGroup of numbered choices, and the tag of each choice
 * encodes the option and row index for the shared click listener. Otherwise the left row renders
 * the HTML content through the supplied ImageGetter, and when that text contains the configured
 * service telephone, the number is moved to the end and made clickable to confirm a call. Right
 * rows show name, title, time and the rendered HTML unchanged.
 */
package com.wellebex.winner.application.hsactivity.customerservice;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.AlertDialogTool;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAdapter extends BaseAdapter {
	 
	private List<ChatMessage> messages;
 
	private LayoutInflater inflater;

	private Html.ImageGetter imageGetter;
	private SimpleDateFormat timeFormat;

	private View.OnClickListener clickListener =null;
	public static final int TYPE_LEFT = 0;
	public static final int TYPE_RIGHT = 1;
	public static final int TYPE_OTHER = 2;

	public ChatAdapter(LayoutInflater inflater, Html.ImageGetter imgGetter,
			List<ChatMessage> messages,View.OnClickListener clickListener) {
		this.inflater = inflater;
		imageGetter = imgGetter;
		this.messages = messages;
		this.clickListener = clickListener;
		// Message times are shown as 24-hour hours and minutes in the default time zone.
		timeFormat = new SimpleDateFormat("HH:mm");
	}

	@Override
	public int getItemViewType(int position) {
		// The type stored in the message must be TYPE_LEFT or TYPE_RIGHT. ListView requires it to
		// lie in 0 to getViewTypeCount()-1.
		return messages.get(position).getType();
	}

	@Override
	public int getViewTypeCount() {
		// TYPE_OTHER equals 2, which is used here as the number of layouts (left and right).
		return TYPE_OTHER;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the ChatMessage.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoldLeft viewHoldLeft = null;
		ViewHoldRight viewHoldRight = null;

		View view = convertView;

		// In both cases convertView is replaced by a freshly inflated row. The holder set as the
		// tag is read back for right rows further down.
		switch (getItemViewType(position)) {
		case TYPE_LEFT:
			viewHoldLeft = new ViewHoldLeft();

			view = inflater.inflate(R.layout.item_message_left, null);
			viewHoldLeft.a = (ImageView) view.findViewById(R.id.iv_userimg);
			viewHoldLeft.d = (TextView) view.findViewById(R.id.tv_time);
			viewHoldLeft.e = (TextView) view.findViewById(R.id.tv_usermessage);
			viewHoldLeft.b = (TextView) view.findViewById(R.id.tv_username);
			viewHoldLeft.c = (TextView) view.findViewById(R.id.tv_usertitle);
			viewHoldLeft.f = (LinearLayout) view.findViewById(R.id.liner);
			view.setTag(viewHoldLeft);
			break;

		case TYPE_RIGHT:
			viewHoldRight = new ViewHoldRight();
			view = inflater.inflate(R.layout.item_message_right, null);
			viewHoldRight.a = (ImageView) view.findViewById(R.id.iv_userimg);
			viewHoldRight.d = (TextView) view.findViewById(R.id.tv_time);
			viewHoldRight.e = (TextView) view.findViewById(R.id.tv_usermessage);
			viewHoldRight.b = (TextView) view.findViewById(R.id.tv_username);
			viewHoldRight.c = (TextView) view.findViewById(R.id.tv_usertitle);
			view.setTag(viewHoldRight);
			break;
		}

		ChatMessage chatMessage = messages.get(position);

		switch (getItemViewType(position)) {
		case TYPE_LEFT:
			viewHoldLeft.a.setImageResource(chatMessage.getAvatarRes());
			viewHoldLeft.b.setText(chatMessage.getUserName());
			// getTime() holds epoch milliseconds; a value of 0 prints as midnight UTC converted to
			// the local zone.
			String time1 = timeFormat.format(new Date(chatMessage.getTime().longValue()));
			viewHoldLeft.d.setText(time1);
			if(chatMessage.isHideTime())
			{
				viewHoldLeft.d.setVisibility(View.GONE);
			}
			viewHoldLeft.c.setText(chatMessage.getUserTitle());
			if(chatMessage.hasOptions())
			{
				viewHoldLeft.f.setVisibility(View.VISIBLE);
				
				RadioGroup rg = new RadioGroup(WinnerApplication.getAppContext());
				// Each option is expected to be a JSON string with a "title" key. For option 0
				// '{"title":"开户"}' on row 5, the text is "1.开户" and the tag is "0#5". A non-JSON
				// option is shown raw, without a number.
				for(int i = 0;i<chatMessage.getOptions().size();i++)
				{
					RadioButton rb = new RadioButton(WinnerApplication.getAppContext());					
					
					// A drawable around a null bitmap removes the radio circle, so only the text
					// shows.
					rb.setButtonDrawable(new BitmapDrawable((Bitmap)null));
					try {
						rb.setText((i + 1)+"."+new JSONObject((String) chatMessage.getOptions().get(i)).getString("title"));
					} catch (JSONException e) {
						rb.setText((String) chatMessage.getOptions().get(i));
						e.printStackTrace();
					}
					
					rb.setTextColor(WinnerApplication.getAppContext().getResources().getColor(R.color._10aeff));
					rb.setTag(i+"#"+position);
					// The last option gets no bottom padding.
					if (i == chatMessage.getOptions().size()-1) {
						rb.setPadding(20, 10, 10, 0);
					}else {
						rb.setPadding(20, 10, 10, 10);
					}
					rb.setOnClickListener(clickListener);
					rg.addView(rb);
				}
				viewHoldLeft.f.addView(rg);
				
				String str = "以上都不是，请点击"+"人工客服";
				WinnerApplication.getInstance().getParamConfig().getConfig("sercices_telephone");
				SpannableString span = new SpannableString(str);
				ClickableSpan clickableSpan = new ClickableSpan() {
					
					@Override
					public void onClick(View widget) {
						TextView tv = (TextView) widget;
				        String s = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString();
				        AlertDialogTool.showConfirmDialog(WinnerApplication.getCurrentContext(), s, "确定", "取消", new AlertDialogTool.AlertDialogToolCallback() {
							
							@Override
							public void onSuperListener() {
								Tool.dialServicePhone();
							}
							
							@Override
							public void onNegativeListener() {
								
							}
						});
						
					}
					
				};
				// The clickable range starts after the 9 prompt characters and covers the 4
				// characters of "人工客服", so it spans indices 9 to 13. When clicked, the selected
				// text of the TextView becomes the dialog message.
				span.setSpan(clickableSpan, "以上都不是，请点击".length(), "以上都不是，请点击".length()+ "人工客服".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				viewHoldLeft.e.setMovementMethod(LinkMovementMethod.getInstance());  
				// In an option row the message text is hidden, and the early return skips the
				// content rendering below.
				viewHoldLeft.e.setVisibility(View.GONE);
				return view;
			}
			// Empty content is replaced in the message object itself, so later binds of the same
			// row show this fallback text.
			if(Tool.isEmpty(chatMessage.getContent()))
			{	
				chatMessage.setContent("哎呀呀，这个话题好深奥，小二看不懂了。请拨打公司客服电话:"+WinnerApplication.getInstance().getParamConfig().getConfig("sercices_telephone"));
			}
			Spanned span = Html.fromHtml(
					chatMessage.getContent(),
					imageGetter, null);
			String strmsg = span.toString();
			// Each occurrence of the number is removed and the number is appended once at the end.
			// "请拨打95500咨询" becomes "请拨打咨询95500", and the last Tel.length() characters become
			// clickable. The plain-text copy drops any HTML styling.
			if(strmsg.contains(WinnerApplication.getInstance().getParamConfig().getConfig("sercices_telephone")))
			{
				String text = span.toString();
				final String Tel = WinnerApplication.getInstance().getParamConfig().getConfig("sercices_telephone");
				
				
				text = text.replace(Tel,"");
				text = text+Tel;
			
				SpannableString span1 = new SpannableString(text);
				ClickableSpan clickableSpan = new ClickableSpan() {
					
					@Override
					public void onClick(View widget) {
						// The dialog shows the configured number, and confirming calls
						// Tool.dialServicePhone.
						AlertDialogTool.showConfirmDialog(WinnerApplication.getCurrentContext(), Tel, "确定", "取消", new AlertDialogTool.AlertDialogToolCallback() {
							
							@Override
							public void onSuperListener() {
								Tool.dialServicePhone();
							}
							
							@Override
							public void onNegativeListener() {
								
							}
						});
					
					}
					
				};
				span1.setSpan(clickableSpan, text.length()-Tel.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				viewHoldLeft.e.setText(span1);  
				viewHoldLeft.e.setMovementMethod(LinkMovementMethod.getInstance());
			}
			else
			{
				viewHoldLeft.e.setText(span);  
			}
			
			
			break;
		case TYPE_RIGHT:
			String time2 = timeFormat.format(new Date(chatMessage.getTime().longValue()));
			viewHoldRight = (ViewHoldRight) view.getTag();
			viewHoldRight.a.setImageResource(chatMessage.getAvatarRes());
			viewHoldRight.b.setText(chatMessage.getUserName());
			viewHoldRight.d.setText(time2);
			viewHoldRight.c.setText(chatMessage.getUserTitle());
			// Right rows render the content as-is, with no empty-content fallback and no clickable
			// number.
			Spanned span2 = Html.fromHtml(chatMessage.getContent(), imageGetter,null);
			viewHoldRight.e.setText(span2);
			break;
		}

		return view;
	}

	class ViewHoldLeft {
		ImageView a;
		TextView b;
		TextView c;
		TextView d;
		TextView e;
		LinearLayout f;
	}

	class ViewHoldRight {
		ImageView a;
		TextView b;
		TextView c;
		TextView d;
		TextView e;
	}

	  
}
