/*
 * Runs the launch screen: it builds an ad splash view, gates third-party setup behind a first-run
 * agreement dialog, then opens MainActivity once the splash finishes or times out. In onCreate,
 * creat() builds the polling runnable and the splash view. After that, either the dialog's OK path
 * or, on later launches, showsp() starts the 300 ms poll. The poll shows the splash once
 * TTManagerHolder reports a successful init, or gives up and jumps. Navigation goes through
 * jumpWhenCanClick, which shares the canJumpImmediately flag with onPause and onResume so the jump
 * only happens while the screen is in front.
 */
package com.cytedex.idotask.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.pelverix.body.AgreementDialog;
import com.dotools.toutiaolibrary.TTManagerHolder;
import com.dotools.umlibrary.UMPostUtils;
import com.dotools.utils.ChannelMgr;
import com.dotools.utils.PackageUtils;
import com.dtbus.ggs.KGSManager;
import com.ido.news.splashlibrary.callback.SplashCallBack;
import com.ido.news.splashlibrary.view.SplashView;
import com.ido.news.splashlibrary.view.SplashViewBuilder;
import com.cytedex.idotask.MainActivity;
import com.cytedex.idotask.R;
import com.cytedex.idotask.utils.GlobalConfig;
import com.cytedex.idotask.utils.Utils;
import com.tools.permissions.library.DOPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives DOPermissions grant and deny callbacks; both outcomes lead to showsp(), so the splash
 * proceeds whatever the user picks.
 */
public class SplashActivity extends FragmentActivity implements DOPermissions.DOPermissionsCallbacks {

    /**
     * Empty list of runtime permissions, passed to both the check and the request under request
     * code 11.
     */
    private String[] pers = new String[]{};
    private FrameLayout mContainer;

    /**
     * Guards showsp() so the polling runnable is posted at most once, even if several paths call
     * it.
     */
    private boolean isShowed = false;
    private boolean isIcon = true;
    private Runnable runnable = null;
    /**
     * Retries of the init poll; after 5 the runnable stops waiting and jumps.
     */
    private int count = 0;
    private Handler handler = new Handler();
    private SplashView idoSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        mContainer = findViewById(R.id.container);
        // Must run before any showsp() call, because it creates both the runnable that gets posted
        // and the idoSplash view that the runnable shows.
        creat();
        if (getIntent() != null) {
            // Defaults to true when the launching intent carries no extra; the value only picks
            // the label sent with the show event.
            isIcon = getIntent().getBooleanExtra("isIcon", true);
            Map<String, String> map = new HashMap<>();
            if (isIcon) {
                map.put("splash", "isIcon");
            } else {
                map.put("splash", "noIcon");
            }
            UMPostUtils.INSTANCE.onEventMap(this, "flash_show_in_app", map);
            UMPostUtils.INSTANCE.onEvent(this, "splash_activity_create");
        }
        // On first run, nothing from Utils.initThirdSdk, the splash or KGSManager starts until the
        // user accepts the agreement.
        if (GlobalConfig.getIsFirst(this)) {
            AgreementDialog agreementDialog = new AgreementDialog(this, "1.友盟+SDK(com.umeng,com.efs):将收集您的设备信息：（电话权限/Mac地址/MEI/android ID/IDFA/OPENUDID/GUID/SIM卡IMSI/地理位置信息）以及应用安装列表，用于进行统计分析服务，并通过安装列表以及地理位置校准报表数据准确性，提供基础反作弊能力。\n" +
                    "2.穿山甲SDK（com.bykv,com.bytedance）、优量汇SDK：将收集您的设备信息：（电话权限/Mac地址/MEI/android ID/IDFA/OPENUDID/GUID/SIM卡IMSI/地理位置信息）以及应用安装列表，以及地里位置信息，用于提升广告效果。\n" +
                    "3.存储权限(含SD卡及通过uri获取相册)：存储任务数据需要存储权限，如不允许将在具体业务使用时询问。\n" +
                    "4.网络访问权限：用于获取当前网络状态。\n" +
                    "5.获取WiFi状态：用于获取WiFi状态判断网络质量。\n" +
                    "6.应用程序列表信息：穿山甲SDK和优汇量SDK需要该权限提升广告效果。\n" +
                    "7.陀螺仪传感器：穿山甲SDK和优汇量SDK需要该权限提升广告效果。 \n" +
                    "8.加速度传感器：穿山甲SDK和优汇量SDK需要该权限提升广告效果。 \n" +
                    "9.线性加速度传感器：穿山甲SDK和优汇量SDK需要该权限提升广告效果。\n");
            agreementDialog.setOkClick(new AgreementDialog.OnBtnClickListener() {
                @Override
                public void onOkClick() {
                    // Third-party init runs first; only then is the first-run flag cleared,
                    // consent reported, and the splash and switch query started.
                    Utils.initThirdSdk(SplashActivity.this);
                    GlobalConfig.setIsFirst(SplashActivity.this, false);
                    UMPostUtils.INSTANCE.submitPolicyGrant(SplashActivity.this, true);
                    initPermissionAndShowSplash();
                    initKGSwt();
                }

                @Override
                public void onUnOKClick() {
                    // Keeps the first-run flag set, so the agreement dialog appears again on the
                    // next launch; the splash is not started on this path.
                    GlobalConfig.setIsFirst(SplashActivity.this, true);
                    UMPostUtils.INSTANCE.submitPolicyGrant(SplashActivity.this, false);
                }
            });
            agreementDialog.show();
        } else {
            showsp();
            initKGSwt();
        }
    }

    /**
     * On Android M and later, shows the splash at once if the permissions are held, otherwise asks
     * for them and relies on the result callbacks to call showsp(). Older versions grant
     * permissions at install time, so they go straight to the splash.
     */
    private void initPermissionAndShowSplash() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (DOPermissions.getInstance().hasPermission(this, pers)) {
                showsp();
            } else {
                DOPermissions.getInstance().getPermissions(this, "", 11, pers);
            }
        } else {
            showsp();
        }
    }

    private void showsp() {
        if (!isShowed) {
            isShowed = true;
            // The first check runs 300 ms after this call.
            handler.postDelayed(runnable, 300);
        }
    }

    private void initRunnable() {
        if (runnable == null) {
            runnable = () -> {
                // Retried every 300 ms. Trace: count climbs 0→5 on the first five failed checks,
                // so the sixth failed check, about 1.8 s after showsp(), jumps to MainActivity
                // with no splash.
                if (TTManagerHolder.getInitSuccess()) {
                    idoSplash.show();
                } else {
                    if (count >= 5) {
                        // Set before the call so jumpWhenCanClick navigates at once instead of
                        // only arming the flag.
                        canJumpImmediately = true;
                        jumpWhenCanClick();
                    } else {
                        count++;
                        handler.postDelayed(runnable, 300);
                    }
                }
            };
        }
    }

    /**
     * Builds the splash view into mContainer; success, failure, skip and click all go through
     * jumpWhenCanClick, so every outcome of the splash ends on MainActivity.
     */
    private void creat() {
        initRunnable();
        idoSplash = new SplashViewBuilder(this)
                .setViewGroup(mContainer)
                .setTxNativePosID("YOUR_TX_NATIVE_POS_ID")//优量汇
                .setTtAppId("YOUR_TT_APP_ID")//穿山甲
                .setTtNativePosID("YOUR_TT_NATIVE_POS_ID")//穿山甲
                .setIsShowIcon(true).setCallBack(new SplashCallBack() {
                    @Override
                    public void onSuccess() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onFailed() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onSkip() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onClick() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onShow() {
                    }
                }).creat();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns without calling super for the back key, so the default back handling is skipped
        // and the user cannot back out of the splash.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two-phase jump. The first call while the flag is false only arms it; a later call, or
     * onResume, then opens MainActivity with isSplash=true and finishes this activity so it is not
     * left on the back stack.
     */
    private void jumpWhenCanClick() {
        if (this.canJumpImmediately) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isSplash", true);
            this.startActivity(intent);
            this.finish();
        } else {
            this.canJumpImmediately = true;
        }
    }

    /**
     * False while paused and true while in front; this stops a splash callback that fires in the
     * background from starting MainActivity.
     */
    public boolean canJumpImmediately = false;

    @Override
    protected void onResume() {
        super.onResume();
        // If a callback armed the flag while paused (for example after an ad click opened another
        // screen), returning here completes the jump.
        if (this.canJumpImmediately) {
            this.jumpWhenCanClick();
        }
        // Arms the flag for the first resume too, so the next splash callback navigates at once.
        this.canJumpImmediately = true;
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so callbacks that arrive while another screen is in front only re-arm the flag.
        this.canJumpImmediately = false;
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to DOPermissions, which is what reaches this activity's grant
        // and deny callbacks.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showsp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showsp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the forced default configuration when the user's font scale changes while
        // this screen is alive.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1 gets replaced, so text here ignores the system font size
        // setting. For example, a scale of 1.3 is reset to the default.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            // setToDefaults resets every field of the new Configuration, not just fontScale, and
            // all of it is applied to the resources.
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    /**
     * Asks KGSManager for switch state, keyed by package name, channel and version code; all three
     * listener callbacks are empty, so the result is not used here. It only runs after the
     * agreement has been accepted.
     */
    private void initKGSwt() {
        KGSManager kgsManager = new KGSManager(this, getPackageName(), ChannelMgr.getUmengChannel(this), PackageUtils.getVersionCode(this));
        kgsManager.initSwitchState(new KGSManager.Listener() {
            @Override
            public void onSucess() {
            }
            @Override
            public void onFailure() {
            }
            @Override
            public void onResult() {
            }
        });
    }
}
