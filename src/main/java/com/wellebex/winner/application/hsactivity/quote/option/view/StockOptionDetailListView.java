package com.wellebex.winner.application.hsactivity.quote.option.view;

public class StockOptionDetailListView extends android.widget.LinearLayout {
}
