package com.wellebex.winner.application.hsactivity.quote.base.items;

public class NoticeNum extends android.widget.TextView {
}
