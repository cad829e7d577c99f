/*
 * Lets a user type feedback and post it to a server. The commit button checks the text and calls
 * sendfeedback. That method builds a form body and version headers and posts them with
 * OkHttpUtils. On a successful HTTP response it shows a confirmation dialog, and confirming clears
 * the field and closes the screen. The two handler fields act on incoming messages: one toasts a
 * network error, and the other shows success or the server's error text based on an INetworkEvent.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends AbstractActivity {

	private Context context;
	private int imageCount;
	private String user_feedback;
	private LinearLayout ll_images;
	private HashMap<String, Bitmap> imagesMap=new HashMap<String, Bitmap>();
	private TextView add_image_text;
	private EditText feedback_text;
	private TextView most_three_image_text;
	private Button commit_btn;
	private ImageView iv_back;
	private Button btn_send;
	private TextView textWatch;
	private ViewGroup itemsView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Reads this app's own versionName, which sendfeedback sends as the version header.
	 */
	private String getVersion() {
	    PackageManager manager = this.getPackageManager();
	    PackageInfo info = null;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = info.versionName;
		return version;
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.feedback_activity_layout);
		feedback_edit = (EditText) findViewById(R.id.feedback_edit);
		commit_btn = (Button) findViewById(R.id.commit_btn);
				
		// An empty or blank field is refused, and more than 500 characters is rejected. The
		// length check uses the untrimmed text, while sendfeedback posts the trimmed text.
		commit_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if ("".equals(feedback_edit.getText().toString().trim())) {
					FutureTradeDialog.getInstance().showDialog(FeedbackActivity.this, 8,"请输入反馈信息！");
					FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener(){

						@Override
						public void onClick(View v) {
							FutureTradeDialog.getInstance().dismiss();
						}
						
					});
				}else if(feedback_edit.getText().toString().length() > 500){
					FutureTradeDialog.getInstance().showDialog(FeedbackActivity.this, 8,"字数不能超过500");
				} else {
					sendfeedback(getWinnerApplication().getRuntimeConfig().getUserId(),feedback_edit.getText().toString());
				}
			}
		});
		
		// Theme value "1" switches to the blue submit shape, and any other value keeps the
		// layout's default background.
		String firstMenuName ;
		firstMenuName = WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style");
		if ("1".equals(firstMenuName)) {
			commit_btn.setBackgroundResource(R.drawable.submit_shape_blue);
		}
	}

	/**
	 * For message code UPLOADHANDLEWHAT (0), hides progressContainer and toasts a network error.
	 * Other codes are ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FeedbackActivity.UPLOADHANDLEWHAT:
				progressContainer.setVisibility(View.GONE);
				Toast.makeText(FeedbackActivity.this, "网络异常，请稍后重试",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	/**
	 * msg.obj must be an INetworkEvent. Error number "0" means success and shows the thank-you
	 * dialog, whose confirm button clears the text and finishes the activity. Any other number
	 * shows the server's error info, and there confirm only dismisses the dialog.
	 */
	private HsHandler mHandler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent poNetworkEvent = (INetworkEvent) msg.obj;
			if ("0".equals(poNetworkEvent.getErrorNo())) {
				FutureTradeDialog.getInstance().showDialog(FeedbackActivity.this, 8,"发送成功，谢谢您的反馈！");
				FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
				
					@Override
					public void onClick(View v) {
						FutureTradeDialog.getInstance().dismiss();
						feedback_edit.setText("");
						FeedbackActivity.this.finish();
					}
				});
			} else {
				String errorInfo = poNetworkEvent.getErrorInfo();
				FutureTradeDialog.getInstance().showDialog(FeedbackActivity.this, 8,"错误信息\n"+errorInfo);
				FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
				
					@Override
					public void onClick(View v) {
						FutureTradeDialog.getInstance().dismiss();
					}
				});
			}

		}

		@Override
		public void errorResult() {
		}
	};
	View progressContainer;
	EditText feedback_edit;
	/**
	 * Message code that handler reacts to.
	 */
	public static final int UPLOADHANDLEWHAT = 0;
	public void sendfeedback(String user_id,String feedback)
	{
		// Form fields: client_id comes from the runtime config key client_id2, and opinion is the
		// trimmed content of the edit field.
		@SuppressWarnings("serial") HashMap<String,String> postBody=new HashMap<String,String>(5){
			{
				put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
				put("opinion", feedback_edit.getText().toString().trim());
			} };
		// Sent as HTTP headers together with the form. The version value is computed by getVersion
		// when the map is built.
		HashMap<String,String> header= new HashMap<String,String>(){{
			String versionName = getVersion();	
			put("appid","YOUR_APP_ID");
			put("osname", "android");
			put("version",versionName);
		}};
		// OkHttp delivers these callbacks on a background thread, not the UI thread.
		OkHttpUtils.postFormWithHeaders(ServerAddr.postdoSaveOpinionServier, postBody, header, new FailureCallback(){

			@Override
			public void onFailure(Call call, IOException e) {
				// Runs the base failure handling first, then toasts a generic retry message.
				super.onFailure(call, e);	
				Tool.showToast("请求失败，请稍后重试");
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				// Only 2xx statuses show the success dialog. Other statuses produce no dialog
				// here.
				if(response.isSuccessful()){
					// Dialogs must be created on the main thread, so the UI work is posted there
					// from the callback thread.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							FutureTradeDialog.getInstance().showDialog(FeedbackActivity.this, 8,"发送成功，谢谢您的反馈！");
							FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
							
								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									feedback_edit.setText("");
									FeedbackActivity.this.finish();
								}
							});
						}
					});
					
				}
				// Base handling runs for every response, whether or not the status was successful.
				super.onResponse(call, response);
			}
			
			
		});
	}


	@Override
	protected void createTitleView() {
		super.createTitleView();
		getSearchBtn().setVisibility(View.GONE);
	}
}
