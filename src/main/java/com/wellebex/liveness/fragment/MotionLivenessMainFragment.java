/*
 * Start screen for motion liveness. Tapping the start button requests camera and external-storage
 * permissions. Once they are granted, it launches MotionLivenessActivity for a result, with fixed
 * difficulty, voice turned on and a sequence string. A denial shows a short toast, the
 * go-to-settings callback does nothing, and back presses are left to the host.
 */
package com.wellebex.liveness.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wellebex.liveness.MotionLivenessActivity;
import com.wellebex.liveness.R;
import com.wellebex.permissions.GoToSettingsPermissionCallback;
import com.wellebex.permissions.PermissionUtils;

public class MotionLivenessMainFragment extends AbstractBaseFragment {

    private static final char SEPARATOR = ';';
    /**
     * The string form of 0, sent as the extra_sequences value.
     */
    private static final String DEFAULT_SEQUENCE = String.valueOf(0);

    public static MotionLivenessMainFragment newInstance() {
        Bundle arguments = new Bundle();

        MotionLivenessMainFragment fragment = new MotionLivenessMainFragment();
        // Replaces the empty Bundle that the base constructor set.
        fragment.setArguments(arguments);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_motion_liveness_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.motion_liveness_start_testing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
    }

    final void checkPermission() {

        // Both permissions go in one request, and forward runs only from the granted callback.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        PermissionUtils.requestPermissionsWithSettings(getContext(), permissions, new GoToSettingsPermissionCallback() {
            @Override
            public void granted() {
                forward();
            }

            @Override
            public void denied() {
                Toast.makeText(getActivity(), "缺少必要的权限！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goToSettings() {

            }
        });
    }

    final void forward() {
        Intent intent = new Intent(getContext(), MotionLivenessActivity.class);
        intent.putExtra("extra_difficulty", 3);
        intent.putExtra("extra_voice", true);
        intent.putExtra("extra_sequences", DEFAULT_SEQUENCE);
        // Started through the fragment, so the result comes back to this fragment with request
        // code 0.
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onBackPress() {
        return false;
    }
}
