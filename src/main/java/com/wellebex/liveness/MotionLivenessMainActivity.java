/*
 * Hosts the main liveness fragment and relays the result of the screens it launches. onCreate puts
 * MotionLivenessMainFragment into R.id.layout_top. onActivityResult maps the child result codes:
 * 2001 cancels, 2002 passes the data through, RESULT_CANCELED and 257 only update mInterrupt, and
 * a RESULT_OK not marked as handled inside gets the first stored image and is returned. Back
 * presses go to the top fragment first.
 */
package com.wellebex.liveness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.wellebex.liveness.base.MotionLivenessBaseActivity;
import com.wellebex.liveness.fragment.AbstractBaseFragment;
import com.wellebex.liveness.fragment.MotionLivenessMainFragment;

public class MotionLivenessMainActivity extends MotionLivenessBaseActivity {

    /** RESULT字符串常量 */
    public static final String EXTRA_RESULT_CODE = "extra_result_code";
    /**
     * Key under which the cloud internal code is copied into the outgoing result.
     */
    public static final String ARG_CLOUD_INGTERNAL_CODE = "arg_cloud_internal_code";


    /**
     * Child result codes that this activity turns into its own cancel or success result.
     */
    static final int RESULT_CODE_CANCEL = 2001;
    static final int RESULT_CODE_SUCCESS = 2002;

    /**
     * Set by result code 257 and cleared by other results and by onResume.
     */
    private boolean mInterrupt = false;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_liveness_main);
        setTitle("人脸识别");
        switchMainFragment(new Bundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mInterrupt) {
            mInterrupt = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // RESULT_OK is -1, so it matches no case label and falls to default. That is where a
        // successful check is handled.
        switch (resultCode) {
            case RESULT_CODE_CANCEL: { //取消按钮点击
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            }
            case RESULT_CODE_SUCCESS: { //检测完成
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            case Activity.RESULT_CANCELED: {
                mInterrupt = false;
                break;
            }
            case 257: { //中断
                mInterrupt = true;
                break;
            }
            default: { //非上述页面的结果情况
                mInterrupt = false;
                //检查是否成功
                if (intent != null && !intent.getBooleanExtra("result_deal_error_inner", false)
                        && resultCode == Activity.RESULT_OK) {
                    //交互页面, 跳转回收到结果码
                    intent.putExtra(EXTRA_RESULT_CODE, resultCode);
                    // A missing "result_cloud_internal_error" extra is stored as -1.
                    intent.putExtra(ARG_CLOUD_INGTERNAL_CODE, intent.getIntExtra("result_cloud_internal_error", -1));
                    switchResult(intent);
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_top);
        if (fragment instanceof AbstractBaseFragment) {
            // The fragment gets the first chance at handling back, and the activity only goes back
            // when the fragment returns false.
            boolean handled = ((AbstractBaseFragment) fragment).onBackPress();
            if (!handled) {
                // Fragment back is not handled, go back to the previous FragmentActivity.
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    // ==== private ================================================================================

    /**
     * 显示识别结果
     * @param intent 返回数据
     */
    private void switchResult(final Intent intent) {
        // The runnable reads the first image stored by ImageManager, such as the list saved by
        // MotionLivenessActivity.onSuccess, and returns it as EXTRA_RESULT_DATA_1.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                intent.putExtra(MotionLivenessHelper.EXTRA_RESULT_DATA_1,
                        (byte[]) ImageManager.getInstance().getImageResult().get(0));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 显示主Fragment
     */
    private void switchMainFragment(final Bundle args) {
        // The new fragment replaces whatever is in R.id.layout_top.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                MotionLivenessMainFragment fragment = new MotionLivenessMainFragment();
                setFragmentArguments(fragment, args);
                ft.replace(R.id.layout_top, fragment);
                // Committing with state loss allowed avoids an exception if the activity has
                // already saved its state.
                ft.commitAllowingStateLoss();
            }
        });
    }

    /**
     * 传递fragment参数
     * @param fragment Fragment 实例
     * @param args 参数列表
     */
    final void setFragmentArguments(Fragment fragment, Bundle args) {
        // Args are merged into an existing arguments Bundle. When the fragment is null or has no
        // Bundle yet, nothing is copied.
        if (fragment != null && fragment.getArguments() != null) {
            fragment.getArguments().putAll(args);
        }
    }
}
