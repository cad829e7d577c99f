package com.wellebex.winner.search;

import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IUserOperationCallback;

import java.util.HashMap;

class H5DataCenter$24$2
  implements IUserOperationCallback
{
  final H5DataCenter$24 owner;

  H5DataCenter$24$2(H5DataCenter$24 param24)
  {
    this.owner = param24;
  }

  /**
   * Login by auth id only reports success; unlike the user-name login it leaves the stored auth id
   * and token unchanged.
   */
  public void onResponse(HashMap<String, String> paramHashMap, IH5Session paramIH5Session)
  {
    // only the keys are logged, the map may hold credentials
    this.owner.center.log("获得userinfo::" + paramHashMap.keySet());
    this.owner.center.onLoginSuccess();
    this.owner.center.log("<=====以authid登录成功");
  }
}
