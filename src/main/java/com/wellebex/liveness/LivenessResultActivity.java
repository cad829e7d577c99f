/*
 * Shows the outcome of an interactive liveness check and passes captured image data back to the
 * screen that started it. onCreate reads the result code and the cloud internal code from the
 * launching Intent. It then shows either a success text or a failure text that lists both codes
 * and the cloud message, and wires a button. That button returns the first stored image from
 * ImageManager with result 2002, while the back action returns 2001 with no data.
 */
package com.wellebex.liveness;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.liveness.base.MotionLivenessBaseActivity;

/**
 * Liveness Result Screen result showing.
 */
public class LivenessResultActivity extends MotionLivenessBaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_liveness_result);
		setTitle("");

		//get intent info
		final int resultCode = getIntent().getIntExtra("extra_result_code", 0);
		// Only Activity.RESULT_OK (-1) counts as success, so the default 0 from a missing extra is
		// shown as a failure.
		boolean isSuccess = (resultCode == RESULT_OK);

		// Defaults to 0. The helper returns null for 0, so the failure text then ends with no message.
		final int cloudInternalCode = getIntent()
				.getIntExtra("arg_cloud_internal_code", 0);

		//show result text
		final TextView mResultTipText = findViewById(R.id.txt_liveness_result);
		final String cloudMessage = CloudInternalCodeHelper.getCloudInternalCodeMessage(this, cloudInternalCode);
		String resultText = (isSuccess) ? getResources().getString(R.string.label_interactive_liveness_success) : (
				getResources().getString(R.string.label_interactive_liveness_fail) +
						"\nResultCode:" + resultCode + "\nCloudInternalCode:" + cloudInternalCode + "\n"
						+ (cloudMessage != null ? cloudMessage : ""));
		mResultTipText.setText(resultText);

        // Tapping this button takes the image-result path whatever resultCode was, because no
        // isSuccess check guards it.
        Button btnSeePictures = findViewById(R.id.btn_see_pictures);
        btnSeePictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				onSuccessResult();
            }
        });
	}
	@Override
	public boolean onBackClick() {
		onCancelResult();
		return true;
	}

	/**
	 * 拍照成功，通知上一级页面
	 */
	final void onSuccessResult() {
		Intent intent = new Intent();
		// Requires ImageManager to hold at least one image, since get(0) on an empty list throws
		// IndexOutOfBoundsException.
		intent.putExtra("extra_result_data1", ImageManager.getInstance().getImageResult().get(0));
		setResult(2002, intent);
		finish();
	}

    private void onCancelResult() {
        // Result 2001 with no data Intent distinguishes leaving this screen from the 2002 image
        // result.
        setResult(2001);
        finish();
    }
}
