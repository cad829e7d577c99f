/*
 * Lets the user photograph both sides of an identity card, the portrait side and the national
 * emblem side. Tapping either side's image or camera icon asks for camera permission, then opens
 * the camera through CameraHelper. The resulting file is loaded into that side's image, the camera
 * icon is hidden and the hint text changes to a retake prompt. The side travels as an int through
 * openCamera and realOpenCamera into the camera callback. The title bar is a custom layout whose
 * right icon opens the department search screen for a result.
 */
package com.wellebex.privateplacement.openaccount;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.wellebex.permissions.GoToSettingsPermissionCallback;
import com.wellebex.permissions.PermissionUtils;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.investor.CameraCallback;
import com.wellebex.privateplacement.investor.CameraHelper;

import java.io.File;

/**
 * 拍摄身份证人像面与国徽面
 */

public class PrivateIdentifyIDActivity extends PrivatePlacementBaseActivity implements View.OnClickListener{

    private TextView submit;
    ImageView front_id,front_ca,back_id,back_ca;
    TextView back_text,fron_text;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        setContentView(R.layout.activty_iadentify);
        setTitle("识别身份证");
        front_id=(ImageView)findViewById(R.id.front_id);
        front_ca=(ImageView)findViewById(R.id.front_ca);
        back_id=(ImageView)findViewById(R.id.back_id);
        back_ca=(ImageView)findViewById(R.id.back_ca);
        back_text=(TextView) findViewById(R.id.back_text);
        fron_text=(TextView)findViewById(R.id.fron_text);
        submit = (TextView) findViewById(R.id.account_submit);

        front_id.setOnClickListener(this);
        front_ca.setOnClickListener(this);
        back_id.setOnClickListener(this);
        back_ca.setOnClickListener(this);
        submit.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initTitle() {
        View mTitleLayout = LayoutInflater.from(this).inflate(R.layout.activity_private_placement_title_right_image, null);
        mTitleLayout.findViewById(R.id.activity_private_placement_base_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mTitleTextView = (TextView) mTitleLayout.findViewById(R.id.activity_private_placement_base_title);
        // mTitleText is applied only when it is already set; otherwise the title view keeps the
        // layout's own text.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTextView.setText(mTitleText);
        }
        ImageView rightImageView = (ImageView) mTitleLayout.findViewById(R.id.activity_private_placement__base_title_right_image);
        rightImageView.setImageResource(R.drawable.private_placement_nav_search_gris);
        rightImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PrivateIdentifyIDActivity.this.startActivityForResult(new Intent(v.getContext(), PrivatePlacementSearchDepartmentActivity.class), 10010);

            }
        });
        setCustomTitleView(mTitleLayout);
    }

    @Override
    public void onClick(View view) {
        // A side's photo and its camera icon map to the same type: 1 for the portrait side, 2 for
        // the emblem side.
        if(view.getId()==R.id.front_ca||view.getId()==R.id.front_id){
            openCamera(1);
        }else if(view.getId()==R.id.back_ca||view.getId()==R.id.back_id){
            openCamera(2);

        }else if(view.getId()==R.id.account_submit){

        }
    }



    private void openCamera(int type) {
        // The camera opens only after the permission is granted; a denial shows a
        // missing-permission toast.
        PermissionUtils.requestPermissionsWithSettings(this, new String[]{Manifest.permission.CAMERA}, new GoToSettingsPermissionCallback() {
            @Override
            public void granted() {
                // type is effectively final, so the anonymous callback can capture it and pass it
                // on.
                realOpenCamera(type);
            }

            @Override
            public void goToSettings() {

            }

            @Override
            public void denied() {
                Toast.makeText(PrivateIdentifyIDActivity.this, "缺少必要的权限！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    final void realOpenCamera(int type) {

        CameraHelper.openCamera(PrivateIdentifyIDActivity.this, new CameraCallback() {
            @Override
            public void onSuccess(File file) {
                // Types other than 1 and 2 match no case, so the photo is dropped and nothing on
                // screen changes.
                switch (type){
                    case 1:
                        // Only the Glide load is posted to the UI thread; the visibility and text
                        // changes below run on whichever thread delivers onSuccess.
                        HandlerHelper.runOnUIThread(() -> Glide.with(PrivateIdentifyIDActivity.this).load(file).into(front_id));
                        // With the camera icon hidden, the loaded photo becomes the tap target; it
                        // still maps to type 1, so tapping it retakes this side.
                        front_ca.setVisibility(View.GONE);
                        fron_text.setText("点击重新上传人像面");
                        break;
                    case 2:
                        HandlerHelper.runOnUIThread(() -> Glide.with(PrivateIdentifyIDActivity.this).load(file).into(back_id));
                        back_ca.setVisibility(View.GONE);
                        back_text.setText("点击重新上传国徽面");
                        break;
                }

            }

            @Override
            public void onFailure(int code, CharSequence errorMsg) {
                // A code of 0 fails silently; any other code shows the helper's error message as a
                // toast.
                if (code != 0) {
                    Toast.makeText(PrivateIdentifyIDActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
