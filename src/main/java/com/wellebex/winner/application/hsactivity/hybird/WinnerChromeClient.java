package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;

/**
 * The chrome client of WinnerWebView: with it the page's JavaScript dialogs (alert, confirm, prompt)
 * are shown.
 */
public class WinnerChromeClient extends WebChromeClient {
}
