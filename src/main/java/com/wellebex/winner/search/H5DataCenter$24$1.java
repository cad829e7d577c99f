package com.wellebex.winner.search;

import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IUserOperationCallback;

import java.util.HashMap;

class H5DataCenter$24$1
  implements IUserOperationCallback
{
  final H5DataCenter$24 owner;

  H5DataCenter$24$1(H5DataCenter$24 param24)
  {
    this.owner = param24;
  }

  public void onResponse(HashMap<String, String> paramHashMap, IH5Session paramIH5Session)
  {
    // The statics are set before either callback runs, so code reached from them sees the new
    // values; a missing key stores null.
    H5DataCenter.authId = paramHashMap.get("auth_id");
    H5DataCenter.token = paramHashMap.get("token");
    this.owner.center.onAuthInfoReceived();
    // only the keys are logged, the map holds the auth id and token
    this.owner.center.log("获得userinfo::" + paramHashMap.keySet());
    this.owner.center.onLoginSuccess();
    this.owner.center.log("<=====以用户名登录成功");
  }
}
