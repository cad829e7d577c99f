/*
 * Forwards a successful response body to the activity's handler as a String with what = 2, after
 * logging it, so the handler's thread processes it instead of OkHttp's callback thread. An
 * unsuccessful response is only closed.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Message;

import com.wellebex.winner.tools.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiFundCompanyInfoActivity$5 implements Callback {
   final LicaiFundCompanyInfoActivity activity;

   LicaiFundCompanyInfoActivity$5(LicaiFundCompanyInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(Call call, IOException e) {
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      if(response.isSuccessful()) {
         String body = response.body().string();
         HsLog.debug("test----" + body);
         Message message = this.activity.handler.obtainMessage();
         message.obj = body;
         // The what value picks the branch the handler runs for this body.
         message.what = 2;
         this.activity.handler.sendMessage(message);
      }

      response.close();
   }
}
