package com.wellebex.winner.application.hsactivity.quote.base.items;

public class DeletePopWindow extends android.widget.PopupWindow {
}
