/*
 * Drives the qualified-investor proof flow: the user photographs supporting documents into a grid,
 * uploads them as one step of a scan task, and after the last step submits the qualification. The
 * first upload creates the scan task over the network, and later steps reuse it through
 * fundOnLineSaveTask. Each successful upload clears the photos and calls checkProgressDisplay,
 * which advances mProgress. Asset type "A" goes through two upload steps, financial assets or
 * income and then investment experience, while "B" submits after the first. The task, the photo
 * list and mProgress are shared state read by all of these methods.
 */
package com.wellebex.privateplacement.investor;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.permissions.GoToSettingsPermissionCallback;
import com.wellebex.permissions.PermissionUtils;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.appropriateness.PrivatePlacementAlertDialog;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundOnLineAddTask;
import com.wellebex.privateplacement.beans.FundOnLineExtModifyQualifiedInvestor;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.widget.ProgressDisplayView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 合格投资者证明
 */
public class QualifiedInvestorCertificateActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

  /**
   * Value of the "asset_management" intent extra. "A" and "B" decide the number of steps and the
   * fileType, and in onCreate which progress views stay visible; the value also prefixes the
   * uploaded PDF name and is sent with the final submit.
   */
  private String asset_management;

  //扫描某笔任务相关信息参数
  private String taskType = "40";
  /**
   * Both onCreate branches overwrite these defaults, so subTaskType is always "4013" before any
   * request is made.
   */
  private String subTaskType = "4012";
  private String subOpType = "4025";

  /**
   * The adapter displays this same list instance. Camera results append to it, delete taps remove
   * from it, and a successful upload clears it, each followed by notifyDataSetChanged.
   */
  List<File> mPhotoFiles = new ArrayList<>();
  QualifiedInvestorCertificateAdapter mAdapter;
  private TextView mRightButton;
  private ProgressDisplayView mProgressDisplayView1;
  private ProgressDisplayView mProgressDisplayView2;
  private TextView mProofOfFinancialAssetsOrIncome;
  private TextView mInvestmentExperience;
  private TextView mNextStep;
  /**
   * Current step index: -1 until onCreate's first checkProgressDisplay, 0 during the first upload
   * and 1 during the second. It also selects the image entry and the fileType for the upload.
   */
  private int mProgress = -1;
  /**
   * Cap checked in openCamera before asking for another photo.
   */
  private static final int MAX_PHOTO = 50;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_private_placement_qualified_investor_certificate);
    initTitle();
    setTitle("合格投资者证明");

    asset_management = getIntent().getStringExtra("asset_management");
    mProgressDisplayView1 = findViewById(R.id.progress_display_1);
    mProgressDisplayView2 = findViewById(R.id.progress_display_2);
    mProgressDisplayView1.setEndRoundEnable(false);
    mProgressDisplayView2.setStartRoundEnable(false);

    View view = findViewById(R.id.please_select_proof_explanation);
    view.setOnClickListener(this);
    view = findViewById(R.id.photo_uploading_of_supporting_materials);
    view.setOnClickListener(this);
    mProofOfFinancialAssetsOrIncome = findViewById(R.id.proof_of_financial_assets_or_income);
    mInvestmentExperience = findViewById(R.id.investment_experience);
    mNextStep = findViewById(R.id.next_step);
    mNextStep.setOnClickListener(this);

    //扫描任务相关信息参数
    if ("A".equals(asset_management)) {
      // "A" keeps both progress bars and both step labels; any other value hides them and uses
      // subOpType "4032".
      taskType = "40";
      subTaskType = "4013";
      subOpType = "4031";
    } else {
      taskType = "40";
      subTaskType = "4013";
      subOpType = "4032";
      mProgressDisplayView1.setVisibility(View.GONE);
      mProgressDisplayView2.setVisibility(View.GONE);
      mProofOfFinancialAssetsOrIncome.setVisibility(View.GONE);
      mInvestmentExperience.setVisibility(View.GONE);
    }

    // Deletion removes the file by its grid position, then re-evaluates the next-step button
    // before redrawing.
    mAdapter = new QualifiedInvestorCertificateAdapter(mPhotoFiles, position -> {
      mPhotoFiles.remove(position);
      checkEnabled();
      mAdapter.notifyDataSetChanged();
    });
    GridView gridView = findViewById(R.id.photos);
    gridView.setAdapter(mAdapter);

    // First call moves mProgress from -1 to 0 and highlights step one.
    checkProgressDisplay();
  }

  private void initTitle() {
    View titleView = setCustomTitleView(R.layout.activity_private_placement_title_right_text);
    mTitleTextView = titleView.findViewById(R.id.activity_private_placement_base_title);
    mRightButton = titleView.findViewById(R.id.activity_private_placement__base_title_right_button);
    mRightButton.setText("跳过");
    // The skip button starts hidden, and nothing in this class makes it visible.
    mRightButton.setVisibility(View.INVISIBLE);
    mRightButton.setOnClickListener(this);

    View backView = titleView.findViewById(R.id.activity_private_placement_base_title_back);
    backView.setOnClickListener(v -> finish());
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.please_select_proof_explanation) {
      QualifiedInvestorCertificateDialogHelper.showTips(this, asset_management);
    } else if (v.getId() == R.id.photo_uploading_of_supporting_materials) {
      openCamera();
    } else if (v.getId() == R.id.next_step) {
      uploadPhotos();
    } else if (v.getId() == R.id.activity_private_placement__base_title_right_button) {//跳过
      // Skip submits directly without uploading photos for the current step.
      showLoadingView();
      fundOnLineExtModifyQualifiedInvestor();
    }
  }

  final void checkProgressDisplay() {
    // Trace: after the first upload mProgress goes from 0 to 1. "B" submits at once, while "A"
    // fills bar one, starts bar two and enables the investment-experience label. After the second
    // upload mProgress reaches 2 and the else branch submits.
    mProgress++;
    //未完成第一步
    if (mProgress == 0) {
      mProgressDisplayView1.setProgress(1);
      mProofOfFinancialAssetsOrIncome.setEnabled(true);
      //未完成第二步
    } else if (mProgress == 1) {
      if ("B".equals(asset_management)) {
        fundOnLineExtModifyQualifiedInvestor();
        return;
      }
      mProgressDisplayView1.setProgress(2);
      mProgressDisplayView2.setProgress(1);
      mInvestmentExperience.setEnabled(true);
    } else {
      //完成第二步
      fundOnLineExtModifyQualifiedInvestor();
    }
  }

  private void openCamera() {
    // Once 50 photos are held, no more can be taken until one is deleted.
    if (mPhotoFiles.size() >= MAX_PHOTO) {
      Toast.makeText(this, "超过最大张数", Toast.LENGTH_SHORT).show();
      return;
    }
    PermissionUtils.requestPermissionsWithSettings(this, new String[] { Manifest.permission.CAMERA },
        new GoToSettingsPermissionCallback() {
          @Override public void granted() {
            realOpenCamera();
          }

          @Override public void denied() {
            Toast.makeText(QualifiedInvestorCertificateActivity.this, "缺少必要的权限！", Toast.LENGTH_SHORT).show();
          }

          // Empty hook, so choosing to go to settings triggers nothing extra here.
          @Override public void goToSettings() {

          }
        });
  }

  final void realOpenCamera() {
    CameraHelper.openCamera(this, new CameraCallback() {
      @Override public void onSuccess(File file) {
        mPhotoFiles.add(file);
        checkEnabled();
        mAdapter.notifyDataSetChanged();
      }

      @Override public void onFailure(int code, CharSequence message) {
        // Code 0 ends silently; any other code shows the message.
        if (code != 0) {
          Toast.makeText(QualifiedInvestorCertificateActivity.this, message, Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  final void checkEnabled() {
    // Next step is enabled only while at least one photo is present.
    mNextStep.setEnabled(!mPhotoFiles.isEmpty());
  }

  private void uploadPhotos() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      Toast.makeText(this, "暂不支持低版本手机！", Toast.LENGTH_SHORT).show();
      return;
    }

    // The dialog is closed by whichever callback ends the chain: an add-task failure, or a save
    // success or failure.
    showUploadingDialog();

    // The scan task is created only once per activity; later steps reuse its id and its image
    // list.
    if (mFundOnLineAddTask == null) {
      fundOnLineAddTask();
    } else {
      fundOnLineSaveTask();
    }
  }

  FundOnLineAddTask mFundOnLineAddTask;

  private void fundOnLineAddTask() {
    PrivatePlacementOkHttpUtils.fundOnLineAddTask(taskType, subTaskType, subOpType,
        new PrivatePlacementOkHttpCallback<FundOnLineAddTask>() {
          @Override public void onSuccess(FundOnLineAddTask fundOnLineAddTask) {
            // error_no "0" means success. Any other value is routed through onFailure so the
            // dialog closes and the message is shown.
            if ("0".equals(fundOnLineAddTask.getError_no())) {
              mFundOnLineAddTask = fundOnLineAddTask;
              fundOnLineSaveTask();
            } else {
              onFailure("[账户系统]" + fundOnLineAddTask.getError_info());
            }
          }

          @Override public void onFailure(String info) {
            // Network callbacks may arrive off the main thread, so the UI work is posted to it.
            HandlerHelper.runOnUIThread(() -> {
              closeUploadingDialog();
              Toast.makeText(QualifiedInvestorCertificateActivity.this, info, Toast.LENGTH_SHORT).show();
            });
          }

          @Override public Class<FundOnLineAddTask> getClassType() {
            return FundOnLineAddTask.class;
          }
        });
  }

  final void fundOnLineSaveTask() {
    // Repeats the version check because fundOnLineAddTask's success callback calls this method
    // directly.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      Toast.makeText(this, "暂不支持低版本手机！", Toast.LENGTH_SHORT).show();
      return;
    }

    List<FundOnLineAddTask.ImageNoListBean> imageNoList = mFundOnLineAddTask.getImageNoList();
    FundOnLineAddTask.ImageNoListBean imageNoListBean = getImageNoListBean(imageNoList);
    // For example, asset "A" with image number "zh" gives "A_zh.pdf" in the app-specific external
    // files directory.
    String name = String.format("%s_%s.pdf", asset_management, imageNoListBean.getImageNo());
    String path = getExternalFilesDir(null) + File.separator + name;

    // fileType is "0" only on the first step of a non-"B" flow; "B" and every later step send "2".
    String fileType = "2";
    if ("B".equals(asset_management)) {
      fileType = "2";
    } else if (mProgress == 0) {
      fileType = "0";
    }

    UploadPhotosHelper.uploadPhotos(this, mFundOnLineAddTask.getScantask_id(), fileType, imageNoListBean, path, mPhotoFiles,
        new UploadPhotosHelper.Callback() {
          @Override public void onSuccess() {
            HandlerHelper.runOnUIThread(() -> {
              // Clearing the list and re-checking disables next step until new photos are taken.
              // checkProgressDisplay runs last, so the step advances only after a successful
              // upload.
              mPhotoFiles.clear();
              mAdapter.notifyDataSetChanged();
              checkEnabled();
              closeUploadingDialog();
              checkProgressDisplay();
            });
          }

          @Override public void onFailure(String info) {
            HandlerHelper.runOnUIThread(() -> {
              closeUploadingDialog();
              Toast.makeText(QualifiedInvestorCertificateActivity.this, "[账户系统]" + info, Toast.LENGTH_SHORT).show();
            });
          }
        });
  }

  /**
   * @return 文件类型的默认项
   */
  private FundOnLineAddTask.ImageNoListBean getImageNoListBean(List<FundOnLineAddTask.ImageNoListBean> imageNoList) {
    // Step 0 prefers the entry numbered "zh" and later steps prefer "sz". If none matches, it
    // falls back to the entry at index mProgress; for example, step 1 without "sz" takes the
    // second entry. A shorter list throws IndexOutOfBoundsException.
    for (FundOnLineAddTask.ImageNoListBean imageNoListBean : imageNoList) {
      if (mProgress == 0) {
        if ("zh".equals(imageNoListBean.getImageNo())) {
          return imageNoListBean;
        }
      } else {
        if ("sz".equals(imageNoListBean.getImageNo())) {
          return imageNoListBean;
        }
      }
    }
    return imageNoList.get(mProgress);
  }

  private UploadingDialog mUploadingDialog;

  private void showUploadingDialog() {
    // Created lazily and then reused, and shown only if not already visible, so repeated uploads
    // never stack dialogs.
    if (mUploadingDialog == null) {
      mUploadingDialog = new UploadingDialog(this, false);
    }
    if (!mUploadingDialog.isShowing()) {
      mUploadingDialog.show();
    }
  }

  final void closeUploadingDialog() {
    if (mUploadingDialog != null) {
      mUploadingDialog.dismiss();
    }
  }

  private void fundOnLineExtModifyQualifiedInvestor() {
    // Requires mFundOnLineAddTask to have been set by a successful fundOnLineAddTask, because its
    // scan task id is sent.
    PrivatePlacementOkHttpUtils.fundOnLineExtModifyQualifiedInvestor(asset_management, mFundOnLineAddTask.getScantask_id(),
        new PrivatePlacementOkHttpCallback<FundOnLineExtModifyQualifiedInvestor>() {
          @Override public void onSuccess(FundOnLineExtModifyQualifiedInvestor fundOnLineExtModifyQualifiedInvestor) {
            // Code "0" shows the success dialog. Any other code, or a network failure, shows a
            // toast and finishes the activity.
            if ("0".equals(fundOnLineExtModifyQualifiedInvestor.getCode())) {
              HandlerHelper.runOnUIThread(() -> {
                closeLoadingView();
                showSubmitSuccessDialog();
              });
            } else {
              onFailure("[账户系统]" + fundOnLineExtModifyQualifiedInvestor.getMessage());
              finish();
            }
          }

          @Override public void onFailure(String info) {
            HandlerHelper.runOnUIThread(() -> {
              closeLoadingView();
              Toast.makeText(QualifiedInvestorCertificateActivity.this, info, Toast.LENGTH_SHORT).show();
            });
            finish();
          }

          @Override public Class<FundOnLineExtModifyQualifiedInvestor> getClassType() {
            return FundOnLineExtModifyQualifiedInvestor.class;
          }
        });
  }

  void showSubmitSuccessDialog() {
    PrivatePlacementAlertDialog.Builder builder = new PrivatePlacementAlertDialog.Builder(this);
    builder.setTitleDrawable(R.drawable.private_placement_icon_dialog_binding_success)
        .setMessage("信息提交成功，请留意审核进度!")
        .setButtonText("确认", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // -1 equals Activity.RESULT_OK, and it is reported to the caller only after the user
            // confirms.
            setResult(-1);
            finish();
          }
        })
        .setCancelVisibility(false)
        .show();
  }

  private IdentifyingDialog mIdentifyingDialog;

  private void showLoadingView() {
    if (mIdentifyingDialog == null) {
      mIdentifyingDialog = new IdentifyingDialog(this);
    }
    mIdentifyingDialog.setTips("请等待");
    mIdentifyingDialog.show();
  }

  final void closeLoadingView() {
    if (mIdentifyingDialog != null) {
      // Nulled so the next showLoadingView builds a fresh dialog, unlike the uploading dialog,
      // which is reused.
      mIdentifyingDialog.dismiss();
      mIdentifyingDialog = null;
    }
  }
}
