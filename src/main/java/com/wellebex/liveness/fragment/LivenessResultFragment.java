/*
 * Shows the outcome of a liveness run from its arguments. A result code equal to
 * Activity.RESULT_OK gives the success text. Any other code gives a failure text with the result
 * code, the cloud internal code and the message looked up for it. The button hands control back to
 * the host activity's back handling.
 */
package com.wellebex.liveness.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.liveness.CloudInternalCodeHelper;
import com.wellebex.liveness.R;

public class LivenessResultFragment extends AbstractBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liveness_result, container, false);
        // A missing key reads as 0, which is not RESULT_OK (-1), so absent arguments show the
        // failure text.
        int resultCode = getArguments().getInt("extra_result_code");
        final boolean isSuccess = resultCode == Activity.RESULT_OK;
        int cloudInternalCode = getArguments().getInt("arg_cloud_internal_code");
        // A null message is replaced by an empty string when the failure text is built.
        String cloudMessage = CloudInternalCodeHelper.getCloudInternalCodeMessage(getContext(), cloudInternalCode);
        ((TextView) view.findViewById(R.id.txt_liveness_result))
                .setText(isSuccess ? getResources().getString(R.string.label_interactive_liveness_success) :
                        getResources().getString(R.string.label_interactive_liveness_fail) + "\nResultCode:" + resultCode + "\nCloudInternalCode:" + cloudInternalCode + "\n" + (cloudMessage != null ? cloudMessage : ""));
        ((Button) view.findViewById(R.id.btn_see_pictures))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
        return view;
    }

    final void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public boolean onBackPress() {
        // Returning false leaves the back press unhandled by this fragment.
        return false;
    }
}
