/*
 * Login callback that logs the keys of the returned user info and reports success to the data
 * center; it leaves the static authId and token untouched, so earlier values remain.
 */
package com.wellebex.winner.search;

import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IUserOperationCallback;

import java.util.HashMap;

class H5DataCenter$24$2
  implements IUserOperationCallback
{
  final H5DataCenter$24 owner;

  H5DataCenter$24$2(H5DataCenter$24 parent)
  {
    this.owner = parent;
  }

  public void onResponse(HashMap<String, String> userInfo, IH5Session session)
  {
    // only the keys are logged, the map may hold credentials
    this.owner.center.log("获得userinfo::" + userInfo.keySet());
    this.owner.center.onLoginSuccess();
    this.owner.center.log("<=====以authid登录成功");
  }
}
