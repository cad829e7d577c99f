package com.wellebex.winner.application.hsactivity.quote.main.view;

public abstract class ShapeDrawer {
}
