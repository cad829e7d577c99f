package com.wellebex.winner.application.hsactivity.quote.base.items;

public class KLineSetDialog extends android.app.Dialog {
}
