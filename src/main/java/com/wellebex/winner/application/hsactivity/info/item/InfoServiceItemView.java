package com.wellebex.winner.application.hsactivity.info.item;

public class InfoServiceItemView extends android.widget.LinearLayout {
}
