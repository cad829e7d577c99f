/*
 * Lock screen for the current trade session: it shows the session's client id and user name, and
 * the back key does nothing until the user unlocks or logs out. Unlock compares the typed text
 * with the session password, sends a request and clears the session's locked flag. If the
 * launching intent carried an id extra, it then forwards to that function with the same intent.
 * Logout asks for confirmation, then tears down the session, the trade stack and MyCount before
 * forwarding to 1-21-1. onResume, onStop and a successful unlock update the shared MyCount fields
 * currentActivity and lockAllowed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.TradeMoreActivity;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.function.MyCount;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

public class LockActivity extends AbstractActivity
{

	TextView UserNameView;
	TextView clientView;
	EditText pwdEditText;
	Button logoutBtn, unlockBtn;
	/**
	 * Read when the object is built and read again in onWellebexCreate; it may be null, which each
	 * use below checks.
	 */
	Session curSession = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.lock_activity);

		pwdEditText = (EditText) findViewById(R.id.pwdEt);
		curSession = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();

		clientView = (TextView) findViewById(R.id.client_id);
		UserNameView = (TextView) findViewById(R.id.username);
		if(curSession!=null)
		{
			clientView.setText(curSession.getClientId());
			// The labels keep their layout defaults when there is no session.
			UserNameView.setText(curSession.getUserName() + ":");
		}
		unlockBtn = (Button) findViewById(R.id.unlock_btn);
		logoutBtn = (Button) findViewById(R.id.logout_btn);
		unlockBtn.setOnClickListener(listener);
		logoutBtn.setOnClickListener(listener);
	}

	/**
	 * The empty override swallows the back key, so the lock screen cannot be dismissed without
	 * unlocking or logging out.
	 */
	@Override
	public void onBackPressed()
	{
	}

	View.OnClickListener listener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if(id == R.id.logout_btn)
			{
				// The dialog is a shared singleton, so the confirm listener is attached after
				// createDialog and before show.
				FutureTradeDialog.getInstance().createDialog(LockActivity.this, 18, "确认是否注销");
				FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						FutureTradeDialog.getInstance().dismiss();

						// The current session is closed before the trade stack and the session
						// list are cleared, then MyCount is reset and 1-21-1 is opened.
						WinnerApplication.getInstance().getTradeInfoConfig().closeCurrentSession();
						UiManager.getInstance().getTradeStack().clear();
						WinnerApplication.getInstance().getTradeInfoConfig().clearSessions();
						MyCount.getInstance().reset();
						ForwardUtils.forwardTo(LockActivity.this, "1-21-1");
						// Also finishes the activity held in TradeMoreActivity.mTradeMoreActivity
						// if one is set, so it is not left behind the new screen.
						if(TradeMoreActivity.mTradeMoreActivity != null)
						{
							TradeMoreActivity.mTradeMoreActivity.finish();
						}
						finish();
					}
				});
				FutureTradeDialog.getInstance().show();
			}
			else if(id == R.id.unlock_btn)
			{
				// Starts empty so the comparison has a value to compare when there is no session.
				String pwd = "";
				if(curSession != null)
					pwd = curSession.getPassword();
				if(pwd.equals(pwdEditText.getText().toString()))
				{
					Handler unlockH = new Handler();
					// Sends the table packet through RequestAPI with a new Handler created on the
					// UI thread.
					RequestAPI.sendRequest(new TablePacket(104, 233), unlockH);
					if(curSession != null)
					{
						curSession.setLocked(false);
					}

					// The intent that opened this screen may carry the id of the function the user
					// was opening; forwarding it with the same intent resumes that function.
					Intent intent = getIntent();
					if(intent != null)
					{
						String functionId = intent.getStringExtra("id");
						if(functionId != null)
						{
							ForwardUtils.forwardWithSession(LockActivity.this, functionId, intent);
						}
					}
					// Clearing currentActivity undoes the registration made in onResume before the
					// activity finishes.
					MyCount.getInstance().currentActivity = null;
					finish();
				}
				else
				{
					Tool.showToast("密码错误，请重新输入");
					// A wrong entry clears the field, so the user types the whole password again.
					pwdEditText.setText("");
				}
			}
		}
	};

	@Override
	protected void onStart()
	{
		// Home and search buttons may not exist yet, hence the null checks; hiding them keeps
		// navigation off the lock screen.
		if(homeBtn != null)
		{
			homeBtn.setVisibility(View.GONE);
		}
		if(searchBtn != null)
		{
			searchBtn.setVisibility(View.GONE);
		}
		super.onStart();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		MyCount.getInstance().currentActivity = this;
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Each stop sets MyCount's lockAllowed flag to false.
		MyCount.getInstance().lockAllowed = false;
	}
}
