/*
 * Login callback that stores the auth_id and token from the returned user info in H5DataCenter's
 * static fields, then notifies the center and reports success.
 */
package com.wellebex.winner.search;

import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IUserOperationCallback;

import java.util.HashMap;

class H5DataCenter$24$1
  implements IUserOperationCallback
{
  final H5DataCenter$24 owner;

  H5DataCenter$24$1(H5DataCenter$24 parent)
  {
    this.owner = parent;
  }

  public void onResponse(HashMap<String, String> userInfo, IH5Session session)
  {
    // The static fields are set before onAuthInfoReceived so it sees the new values; a missing key
    // stores null.
    H5DataCenter.authId = userInfo.get("auth_id");
    H5DataCenter.token = userInfo.get("token");
    this.owner.center.onAuthInfoReceived();
    // only the keys are logged, the map holds the auth id and token
    this.owner.center.log("获得userinfo::" + userInfo.keySet());
    this.owner.center.onLoginSuccess();
    this.owner.center.log("<=====以用户名登录成功");
  }
}
