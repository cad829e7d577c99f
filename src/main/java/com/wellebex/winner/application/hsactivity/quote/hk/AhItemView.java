package com.wellebex.winner.application.hsactivity.quote.hk;

public class AhItemView extends android.widget.LinearLayout {
}
