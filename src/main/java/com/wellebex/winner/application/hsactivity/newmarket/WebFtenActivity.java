package com.wellebex.winner.application.hsactivity.newmarket;

public class WebFtenActivity extends android.app.Activity {
}
