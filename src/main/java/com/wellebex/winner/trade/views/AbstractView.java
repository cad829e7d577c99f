/*
 * Base for LinearLayout views: both constructors call the abstract init(), which runs before any
 * subclass field initializers; subclasses must supply refresh(), and setPacket() does nothing
 * unless overridden.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public abstract class AbstractView extends LinearLayout {

	OnClickListener clickListener;

	public AbstractView(Context context) {
		super(context);
		this.init();
	}

	public AbstractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	protected abstract void init();

	public abstract void refresh();

	public void setPacket(TablePacket pc) {
	};

}
