/*
 * Handles a tap on a document entry. Names ending in pdf open NewPDFViewActivity with a download
 * link built from the configured CRM address and the storage id in the view's tag; any other name
 * goes to the activity's downLoadFile.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.activity.NewPDFViewActivity;
import com.wellebex.winner.tools.Tool;

class LicaiFundCompanyInfoActivity$8 implements View.OnClickListener {
   final LicaiFundCompanyInfoActivity activity;

   LicaiFundCompanyInfoActivity$8(LicaiFundCompanyInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      String storageId = (String)view.getTag();
      String fileName = ((TextView)view).getText().toString();
      // endsWith is case-sensitive, so a name such as report.PDF goes to downLoadFile.
      if(!Tool.isEmpty(fileName) && fileName.endsWith("pdf")) {
         Intent intent = new Intent(this.activity, NewPDFViewActivity.class);
         String link = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
         // For example, storage id 42 gives the address followed by
         // /FileController/FileDownloadNew?l_storageid=42, with the name 42.pdf.
         link = link + "/FileController/FileDownloadNew?l_storageid=" + storageId;
         intent.putExtra("name", storageId + ".pdf");
         intent.putExtra("link", link);
         intent.putExtra("pdf_from", "licai");
         this.activity.startActivity(intent);
      } else {
         this.activity.downLoadFile(storageId, fileName);
      }

   }
}
