package com.wellebex.winner.application.hsactivity.quote.base.items;

public class HuaXianBottomLayout extends android.widget.LinearLayout {
}
