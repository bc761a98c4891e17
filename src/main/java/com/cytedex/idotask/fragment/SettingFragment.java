/*
 * Settings screen that shows the chosen break duration. It offers rows for picking that duration,
 * sending feedback, opening the privacy policy and the user agreement, and rating the app in a
 * market app, plus an app-wall icon. Every row click goes through onViewClicked(View), which
 * switches on the view id. The app-wall icon is shown only when KGSManager reports its switch as
 * on.
 */
package com.cytedex.idotask.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.pelverix.body.AgreementActivity;
import com.pelverix.body.PrivacyPolicyActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.dotools.utils.Utilities;
import com.dtbus.ggs.KGSManager;
import com.sydo.appwall.AppWallActivity;
import com.sydo.appwall.AppWallConfig;
import com.cytedex.idotask.R;
import com.cytedex.idotask.view.XiuOptionBottomDialog;

import java.util.HashMap;

public class SettingFragment extends XLazyFragment {
    @BindView(R.id.img_appwall)
    ImageView imgAppWall;
    @BindView(R.id.setting_click_free)
    RelativeLayout settingClickFree;
    @BindView(R.id.setting_feed_click)
    RelativeLayout settingFeedClick;
    @BindView(R.id.setting_pr_click)
    RelativeLayout settingPrClick;
    @BindView(R.id.setting_good_click)
    RelativeLayout settingGoodClick;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.setting_yhxy_click)
    RelativeLayout settingYhxyClick;
    Unbinder unbinder;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the stored minutes under "xiu_time", defaulting to 5 when the key is unset, and
        // appends the minutes suffix; for example, a stored 10 displays as 10分钟.
        time.setText(SharedPref.getInstance(getActivity()).getInt("xiu_time", 5) + "分钟");

        if (KGSManager.Companion.getKGStatus(KGSManager.Companion.getGJX(), requireActivity())) {

            imgAppWall.setVisibility(View.VISIBLE);

        } else {

            imgAppWall.setVisibility(View.GONE);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public Object newP() {
        return null;
    }

    public void appRank(Context context, String appPkg) {
        Uri uri = Uri.parse("market://details?id=" + appPkg);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.img_appwall, R.id.setting_click_free, R.id.setting_feed_click, R.id.setting_pr_click, R.id.setting_good_click, R.id.setting_yhxy_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_appwall:
                // The wall's title and toolbar style are set on the shared config before the
                // activity is started; an analytics event then records the entrance under the name
                // setting_banner.
                AppWallConfig.Companion.getInstance().setTitle("精品应用").setTitleColor("#ffffff")
                        .setToolbarBgColor("#6378FA").setToolbarBackIconID(R.drawable.back);
                startActivity(new Intent(requireContext(), AppWallActivity.class));

                HashMap<String, String> map = new HashMap<>();
                map.put("name", "setting_banner");
                UMPostUtils.INSTANCE.onEventMap(requireContext(), "app_wall_entrance_click", map);
                break;
            case R.id.setting_click_free:
                // Only the label is updated here with the picked minutes; this method does not
                // store the value under xiu_time.
                new XiuOptionBottomDialog(getActivity()).setSelectListener(new XiuOptionBottomDialog.SelectListener() {
                    @Override
                    public void onSelect(int min) {
                        time.setText(min + "分钟");

                    }
                });
                break;

            case R.id.setting_feed_click:
                // Opens an email draft to the feedback address, with the app name plus a feedback
                // suffix as the subject.
                Utilities.sendEmail(requireContext(), "feedback@mail.example", getString(R.string.app_name) + ":意见反馈");
                break;

            case R.id.setting_pr_click:
                startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
                break;

            case R.id.setting_good_click:
                appRank(getActivity(), getActivity().getPackageName());
                break;

            case R.id.setting_yhxy_click:
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * No-op handler bound to the agreement row; the binding calls it right after
     * onViewClicked(View), so the agreement screen is still opened once.
     */
    @OnClick(R.id.setting_yhxy_click)
    public void onViewClicked() {
    }
}
