package com.wellebex.winner.application.hsactivity.quote.stock_detail;

public class StockFenshiView extends android.widget.LinearLayout {
}
