/*
 * Forwards a successful response body to the activity's handler as a String with what = 4, so the
 * handler's thread processes it instead of OkHttp's callback thread. An unsuccessful response is
 * only closed.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiFundCompanyInfoActivity$3 implements Callback {
   final LicaiFundCompanyInfoActivity activity;

   LicaiFundCompanyInfoActivity$3(LicaiFundCompanyInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(Call call, IOException e) {
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      if(response.isSuccessful()) {
         // The whole body is read into memory as text before it is posted.
         String body = response.body().string();
         Message message = this.activity.handler.obtainMessage();
         message.what = 4;
         message.obj = body;
         this.activity.handler.sendMessage(message);
      }

      response.close();
   }
}
