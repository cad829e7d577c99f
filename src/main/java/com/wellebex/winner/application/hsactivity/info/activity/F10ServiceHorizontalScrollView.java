package com.wellebex.winner.application.hsactivity.info.activity;

public class F10ServiceHorizontalScrollView extends android.widget.HorizontalScrollView {
}
