package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.setting.KlineDateSetActivity;
import com.wellebex.winner.application.hsactivity.setting.KlineSetActivity;

/**
 * The K-line settings dialog: it leads to the indicator settings and to the period list, and
 * when it closes the K-line is told (through its setting handler) to redraw with the settings.
 */
public class KLineSetDialog extends Dialog {

	private Handler packetHandler;
	private Handler settingHandler;

	public KLineSetDialog(final Context context) {
		super(context);
		setTitle("K线设置");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(button(context, "指标参数", KlineSetActivity.class));
		layout.addView(button(context, "常用周期", KlineDateSetActivity.class));
		setContentView(layout);
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (settingHandler != null) {
					settingHandler.sendEmptyMessage(0);
				}
			}
		});
	}

	private Button button(final Context context, String text, final Class<?> target) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, target));
				dismiss();
			}
		});
		return button;
	}

	/** The handler of the K-line's quote answers. */
	public void setPacketHandler(Handler packetHandler) {
		this.packetHandler = packetHandler;
	}

	public void setSettingHandler(Handler settingHandler) {
		this.settingHandler = settingHandler;
	}
}
