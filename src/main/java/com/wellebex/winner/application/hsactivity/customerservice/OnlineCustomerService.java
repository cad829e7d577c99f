package com.wellebex.winner.application.hsactivity.customerservice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HandlerHelper;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 在线客服 (page 1-38): the user's questions (right) and the service's answers (left) in a ChatAdapter
 * list. A question is looked up in the Q&A store by keyword (ServerAddr.onlineCustomeSerVier): one
 * match is answered at once, several are offered as numbered options (each a JSON text with its
 * title and content) whose tap gives that answer, none gets the adapter's "call us" answer.
 */
public class OnlineCustomerService extends AbstractActivity {

	private final List<ChatMessage> messages = new ArrayList<ChatMessage>();
	private ChatAdapter adapter;
	private ListView chatList;
	private EditText input;

	/** An option of an answer: its tag is "option#message position". */
	private final View.OnClickListener optionListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String[] tag = String.valueOf(v.getTag()).split("#");
			ChatMessage message = messages.get(Integer.parseInt(tag[1]));
			JSONObject option = JSONObject.parseObject((String) message.getOptions().get(Integer.parseInt(tag[0])));
			answer(option.getString("content"), null);
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.online_customer_service);
		chatList = (ListView) findViewById(R.id.chat_list);
		input = (EditText) findViewById(R.id.chat_input);
		adapter = new ChatAdapter(getLayoutInflater(), null, messages, optionListener);
		chatList.setAdapter(adapter);
		answer(getString(R.string.online_service_welcome), null);
		findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String question = input.getText().toString().trim();
				if (!Tool.isEmpty(question)) {
					input.setText("");
					ask(question);
				}
			}
		});
	}

	private void ask(String question) {
		add(new ChatMessage(ChatAdapter.TYPE_RIGHT, R.drawable.am_grzx_icon_03, getString(R.string.online_service_me), "",
				System.currentTimeMillis(), question, null));
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword", question);
		OkHttpUtils.postForm(ServerAddr.onlineCustomeSerVier, params, new FailureCallback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				JSONArray found = null;
				if (response.isSuccessful()) {
					found = JSONObject.parseObject(response.body().string()).getJSONArray("data");
				}
				super.onResponse(call, response);
				final List<Object> options = new ArrayList<Object>();
				for (int i = 0; found != null && i < found.size(); i++) {
					options.add(found.getJSONObject(i).toJSONString());
				}
				HandlerHelper.post(new Runnable() {
					@Override
					public void run() {
						if (options.size() == 1) {
							answer(JSONObject.parseObject((String) options.get(0)).getString("content"), null);
						} else {
							answer(null, options.isEmpty() ? null : options);
						}
					}
				});
			}
		});
	}

	/** A message of the service: a text, or (text null) the options to choose from. */
	private void answer(String content, List<Object> options) {
		add(new ChatMessage(ChatAdapter.TYPE_LEFT, R.drawable.icon_home_q_a, getString(R.string.online_service_name), "",
				System.currentTimeMillis(), content, options));
	}

	private void add(ChatMessage message) {
		messages.add(message);
		adapter.notifyDataSetChanged();
		chatList.setSelection(messages.size() - 1);
	}
}
