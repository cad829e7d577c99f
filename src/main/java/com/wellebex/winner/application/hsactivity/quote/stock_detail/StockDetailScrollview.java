package com.wellebex.winner.application.hsactivity.quote.stock_detail;

public class StockDetailScrollview extends android.widget.ScrollView {
}
