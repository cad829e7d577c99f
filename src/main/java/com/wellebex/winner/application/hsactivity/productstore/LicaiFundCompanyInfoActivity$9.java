/*
 * Streams a downloaded document from an OkHttp response into the given file in 2048-byte chunks.
 * It logs the reported total length and the running byte count, then passes the file to the
 * activity's downLoadSuccess.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import com.wellebex.winner.tools.HsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiFundCompanyInfoActivity$9 implements Callback {
   final LicaiFundCompanyInfoActivity activity;
   final File file;

   LicaiFundCompanyInfoActivity$9(LicaiFundCompanyInfoActivity activity, File file) {
      this.activity = activity;
      this.file = file;
   }

   @Override
   public void onFailure(Call call, IOException e) {
   }

   // Writes the downloaded document to the file and reports success to the activity
   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // On a non-success status only the response is closed: nothing is written and
      // downLoadSuccess is not called.
      if(response.isSuccessful()) {
         byte[] buffer = new byte[2048];
         InputStream input = null;
         FileOutputStream output = null;
         try {
            HsLog.debug("total------>" + response.body().contentLength());
            long current = 0L;
            input = response.body().byteStream();
            output = new FileOutputStream(this.file);

            while(true) {
               int read = input.read(buffer);
               if(read == -1) {
                  break;
               }

               // current only feeds the progress log; for example, reads of 2048 and then 512
               // bytes log 2048 and then 2560.
               current += (long)read;
               output.write(buffer, 0, read);
               HsLog.debug("current------>" + current);
            }

            output.flush();
            // This runs on OkHttp's callback thread after the data is flushed but before the
            // finally block closes the streams; an IOException while reading or writing skips it.
            this.activity.downLoadSuccess(this.file);
         } catch (IOException e) {
            HsLog.debug(e.toString());
         } finally {
            // Either stream can still be null if opening failed, so each is checked before
            // closing, input first.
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
      } else {
         response.close();
      }
   }
}
