/*
 * Shows the contract's name and price with two price fields and a confirm button; confirming
 * starts a chain of two form posts. requestToken signs the push registration id, the channel and
 * the current time, then posts them for a token. Its callback passes the token to sendWarning,
 * which posts the two prices to the add or update endpoint chosen by type. Every outcome is
 * reported through tell, which toasts via runOnUiThread whichever thread the callback runs on, and
 * closes the window only on success.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.receiver.YuJingEntiryCopy;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The price-alert window of a contract: the contract's price now, and the prices above and below
 * which the user wants to be told. Confirming gets a token from the alert service
 * ("warning_token_url", signed with "warning_mackey" as the alert list does) and then adds the
 * alert (type 0) or changes the one given by setWarningId (type 1) at "warning_base_url".
 */
public class FutureWarningWindow extends PopupWindow {

	private final Activity activity;
	private final Stock stock;
	private final int type;
	private final TextView priceView;
	private final EditText upEdit;
	private final EditText downEdit;
	private String warningId = "";
	private YuJingEntiryCopy.DataBean warningData;

	public FutureWarningWindow(Activity activity, Stock stock, int type) {
		// The final true makes the window focusable, so its price fields can take typed input.
		super(LayoutInflater.from(activity).inflate(R.layout.future_warning_window, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.activity = activity;
		this.stock = stock;
		this.type = type;
		View root = getContentView();
		((TextView) root.findViewById(R.id.warning_stock_name)).setText(stock.getStockName());
		priceView = (TextView) root.findViewById(R.id.warning_new_price);
		upEdit = (EditText) root.findViewById(R.id.warning_up_price);
		downEdit = (EditText) root.findViewById(R.id.warning_down_price);
		root.findViewById(R.id.warning_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestToken();
			}
		});
		// Starts with the price held in the stock object; callers push newer prices through
		// updatePrice.
		updatePrice(stock.getNewPrice(), stock.getAnyPersent());
	}

	public void setWarningId(String warningId) {
		this.warningId = warningId;
	}

	/** The alert being changed (type 1). */
	public void setWarningData(YuJingEntiryCopy.DataBean warningData) {
		this.warningData = warningData;
	}

	public void updatePrice(double price, String anyPersent) {
		// The price, then two spaces, then the change text, which null leaves blank.
		priceView.setText(price + "  " + (anyPersent == null ? "" : anyPersent));
	}

	public void show() {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	public void showWindow() {
		show();
	}

	private String param(String key) {
		return WinnerApplication.getInstance().getParamConfig().getParam(key);
	}

	final void requestToken() {
		// Empty when no registration id has been saved, and then sent as an empty userId.
		final String userId = activity.getSharedPreferences("cn.jpush.android.REGISTRATION_ID", 0).getString("regId", "");
		final String channel = param("cloud_channel");
		String timestamp = String.valueOf(new Date().getTime());
		// The TreeMap sends the form's fields in key order, but the signed text lists them in its
		// own fixed order with the key appended last.
		Map<String, String> form = new TreeMap<String, String>();
		form.put("userId", userId);
		form.put("alertChannel", channel);
		form.put("timestamp", timestamp);
		form.put("macCode", Tool.digest("userId=" + userId + "&alertChannel=" + channel + "&timestamp=" + timestamp
				+ "&mackey=" + param("warning_mackey")));
		OkHttpUtils.postForm(param("warning_token_url"), form, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				tell("预警设置失败");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					// string() reads and closes the body; a reply without data.accessToken throws
					// JSONException and is reported as a failure, while an IOException from
					// reading leaves the method.
					String token = new JSONObject(response.body().string()).getJSONObject("data").getString("accessToken");
					sendWarning(userId, channel, token);
				} catch (JSONException e) {
					tell("预警设置失败");
				}
			}
		});
	}

	final void sendWarning(String userId, String channel, String token) {
		Map<String, String> form = new TreeMap<String, String>();
		form.put("userId", userId);
		form.put("alertChannel", channel);
		form.put("accessToken", token);
		form.put("prodCode", stock.getCode());
		form.put("prodName", stock.getStockName());
		form.put("upPrice", upEdit.getText().toString());
		form.put("downPrice", downEdit.getText().toString());
		// Type 1 names the alert to change, so setWarningId must be called before confirming.
		if (type == 1) {
			form.put("yjId", warningId);
		}
		OkHttpUtils.postForm(param("warning_base_url") + (type == 1 ? "updateRemindInfo" : "addRemindInfo"), form,
				new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						tell("预警设置失败");
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						// Any status outside 200 to 299 counts as a failure; the body is never
						// read, only closed.
						tell(response.isSuccessful() ? "预警设置成功" : "预警设置失败");
						response.close();
					}
				});
	}

	private void tell(final String text) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
				// Matching on the text's ending keeps the window open after a failure, so the user
				// can confirm again.
				if (text.endsWith("成功")) {
					dismiss();
				}
			}
		});
	}
}
