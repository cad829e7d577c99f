package com.wellebex.winner.application.hsactivity.quote.stock_detail;

public class PanKouMingxi extends android.widget.LinearLayout {
}
