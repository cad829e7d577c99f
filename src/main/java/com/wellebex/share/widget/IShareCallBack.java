package com.wellebex.share.widget;

/**
 * Told the outcome of a share by the widget it is set on.
 */
public interface IShareCallBack {
}
