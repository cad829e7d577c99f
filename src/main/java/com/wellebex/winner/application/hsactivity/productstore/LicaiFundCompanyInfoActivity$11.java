package com.wellebex.winner.application.hsactivity.productstore;

import android.graphics.drawable.Drawable;

import com.wellebex.winner.tools.HsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiFundCompanyInfoActivity$11 implements Callback {
   final LicaiFundCompanyInfoActivity activity;
   final File file;

   LicaiFundCompanyInfoActivity$11(LicaiFundCompanyInfoActivity activity, File file) {
      this.activity = activity;
      this.file = file;
   }

   @Override
   public void onFailure(Call call, IOException e) {
   }

   // Saves the downloaded picture to the file and uses it as the video area background
   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // Only a successful reply writes the file. The response is closed at the end in either case.
      if(response.isSuccessful()) {
         byte[] buffer = new byte[2048];
         InputStream input = null;
         FileOutputStream output = null;
         try {
            HsLog.debug("total------>" + response.body().contentLength());
            long current = 0L;
            input = response.body().byteStream();
            // FileOutputStream creates the file or truncates it, so a picture saved earlier at
            // this path is replaced.
            output = new FileOutputStream(this.file);

            while(true) {
               int read = input.read(buffer);
               if(read == -1) {
                  break;
               }

               current += (long)read;
               output.write(buffer, 0, read);
               HsLog.debug("current------>" + current);
            }

            output.flush();
         } catch (IOException e) {
            HsLog.debug(e.toString());
         } finally {
            try {
               if(input != null) {
                  input.close();
               }

               if(output != null) {
                  output.close();
               }
            } catch (IOException e) {
               HsLog.debug(e.toString());
            }
         }

         // The streams are closed by this point, so the drawable is decoded from the complete file
         // on disk. This runs on the HTTP worker thread, so the view is set on the UI thread.
         final Drawable drawable = Drawable.createFromPath(this.file.getPath());
         this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               activity.ll_video_play.setBackground(drawable);
            }
         });
      }

      // Releases the connection, also when the reply was not successful.
      response.close();
   }
}
