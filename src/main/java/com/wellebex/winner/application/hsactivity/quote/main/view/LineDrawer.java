package com.wellebex.winner.application.hsactivity.quote.main.view;

public class LineDrawer extends ShapeDrawer {
}
