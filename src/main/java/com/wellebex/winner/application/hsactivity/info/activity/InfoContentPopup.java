package com.wellebex.winner.application.hsactivity.info.activity;

public class InfoContentPopup extends android.widget.PopupWindow {
}
