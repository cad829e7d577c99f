package com.wellebex.winner.application.hsactivity.quote.fund;

public class FundSituationView extends android.widget.LinearLayout {
}
