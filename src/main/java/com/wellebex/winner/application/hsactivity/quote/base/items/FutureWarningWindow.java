package com.wellebex.winner.application.hsactivity.quote.base.items;

public class FutureWarningWindow extends android.widget.PopupWindow {
}
