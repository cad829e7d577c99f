package com.wellebex.winner.application.hsactivity.quote.colligate;

public class ColligateMingxiItem extends android.widget.LinearLayout {
}
