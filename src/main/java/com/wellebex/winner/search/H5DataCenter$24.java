/*
 * Reacts to session lifecycle events. Once template sync succeeds it starts a login, after a login
 * succeeds it restarts auto push, and it passes connection state on to the static connectListener
 * held by H5DataCenter. Login uses the shared static h5Session and credentials of H5DataCenter,
 * and the center's loginType picks which credential pair is sent. The login replies go to the
 * H5DataCenter$24$1 and H5DataCenter$24$2 callbacks, which are given this handler. Events not
 * listed in the switch are ignored.
 */
package com.wellebex.winner.search;

import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.net.SessionEvents;
import com.wellebex.winner.autopush.AutoPushUtil;

class H5DataCenter$24
  implements IOnSessionEvent
{
  final H5DataCenter center;

  H5DataCenter$24(H5DataCenter center)
  {
    this.center = center;
  }

  @Override
  public void onEvent(SessionEvents events, String message, IH5Session session)
  {
    switch (events)
    {
    // AutoPushUtil.restartPush runs before the listener is notified. The listener is optional;
    // when it is null nobody is told.
    case LOGIN_SUCCESS:
      System.err.println("53行情断网重连LOGIN_SUCCESS");
      AutoPushUtil.restartPush();
      if (H5DataCenter.connectListener != null)
        H5DataCenter.connectListener.onConnetctedSuccess();
      return;
    case TEMPLATE_SYNC_SUCCESS:
      System.out.println("网关服务器连接成功.......\n");
      System.out.println("模板同步成功.......\n");
      // 0: log in with user name and password, 1: log in with an auth id
      if (this.center.loginType == 0)
      {
        this.center.log("正在以用户名登录服务器=====>");
        H5DataCenter.h5Session.loginByUser(H5DataCenter.userName, H5DataCenter.password, new H5DataCenter$24$1(this));
        return;
      }
      if (this.center.loginType == 1)
      {
        this.center.log("正在以authid服务器=====>");
        H5DataCenter.h5Session.loginByAuthId(H5DataCenter.authUser, H5DataCenter.authId, new H5DataCenter$24$2(this));
        return;
      }
      // A loginType other than 0 or 1 starts no login, and no listener is notified for this event.
      return;
    case CONNECTED_FAIL:
      this.center.log("CONNECTED_FAIL");
      if (H5DataCenter.connectListener != null)
        H5DataCenter.connectListener.onConnectedFail();
      return;
    // Losing the network is reported to the listener the same way as a failed connect, through
    // onConnectedFail.
    case NETWORK_UNAVAILABLE:
      this.center.log("NETWORK_UNAVAILABLE");
      if (H5DataCenter.connectListener != null)
        H5DataCenter.connectListener.onConnectedFail();
      return;
    case TEMPLATE_SYNC_FAILED:
      this.center.log("TEMPLATE_SYNC_FAILED");
      return;
    case LOGIN_FAILED:
      this.center.log("LOGIN_FAILED");
      System.err.println(message);
      return;
    // A connection in progress is reported to the listener as state 0.
    case CONNECETING:
      if (H5DataCenter.connectListener != null)
        H5DataCenter.connectListener.onConnectedState(0);
      return;
    default:
      return;
    }
  }
}
