package com.wellebex.winner.application.base.viewImpl.HomeView;

public class YACODATAFORWARDactivity extends android.app.Activity {
}
