/*
 * Headless fragment that, once added, starts the system camera in onCreate so it writes into a new
 * file from CameraHelper, then reports the outcome through its callback and removes itself. The
 * callback lives only in a field set by newInstance, so it is gone after the system recreates the
 * fragment. mLastFile carries the target file from the launch to onActivityResult.
 */
package com.wellebex.privateplacement.investor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.io.File;

public class CameraFragment extends Fragment {
    private static final int REQUEST_CODE = 1001;
    private CameraCallback mCameraCallback;
    private File mLastFile;

    static CameraFragment newInstance(CameraCallback cameraCallback){
        Bundle args = new Bundle();

        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        fragment.setCameraCallback(cameraCallback);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after its activity was recreated: the camera it started is still open.
        if (mCameraCallback == null) {
            return;
        }

        // 启动系统自带相机
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null file means the photo folder could not be made; this reports code -1 and returns
        // without starting the camera.
        File file = CameraHelper.createFile(getContext());
        if (file == null) {
            if (mCameraCallback != null){
                mCameraCallback.onFailure(-1,"请检查储存卡状态！");
            }
            return;
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraHelper.getUri(getContext(),file));
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(cameraIntent, REQUEST_CODE);
        mLastFile = file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED reach the callback, with code 0 for a cancel; any
        // other result just removes the fragment.
        if (resultCode == Activity.RESULT_OK) { // 确认
            if (requestCode == REQUEST_CODE && mCameraCallback!= null){
                mCameraCallback.onSuccess(mLastFile);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) { // 取消
            if (requestCode == REQUEST_CODE && mCameraCallback != null) {
                mCameraCallback.onFailure(0,"用户取消操作");
            }
        }
        remove();
    }

    private void setCameraCallback(CameraCallback cameraCallback) {
        this.mCameraCallback = cameraCallback;
    }

    private void remove(){
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
