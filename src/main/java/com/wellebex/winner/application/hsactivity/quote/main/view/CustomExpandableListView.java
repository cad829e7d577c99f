package com.wellebex.winner.application.hsactivity.quote.main.view;

public class CustomExpandableListView extends android.widget.ExpandableListView {
}
