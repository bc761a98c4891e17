package com.cytedex.idotask;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.idotask.event.MenuShowEvent;
import com.cytedex.idotask.fragment.MenuFragment;
import com.cytedex.idotask.fragment.SettingFragment;
import com.cytedex.idotask.fragment.TaskFragment;
import com.cytedex.idotask.fragment.TomatoFragment;

/**
 * Main screen: the task, pomodoro and settings pages behind a bottom bar of three tabs, and the
 * menu panel, which opens and closes on MenuShowEvent.
 */
public class MainActivity extends XActivity {

    /**
     * Every page is built once at start and then only shown or hidden, so a running countdown and
     * the chosen project survive a tab switch.
     */
    private final Fragment[] pages = new Fragment[]{new TaskFragment(), new TomatoFragment(), new SettingFragment()};
    private View menuLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        menuLayout = findViewById(R.id.menu_layout);
        // The menu is added first so that it already listens when the task page posts its start
        // project.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.menu_layout, new MenuFragment())
                .add(R.id.main_content, pages[0])
                .add(R.id.main_content, pages[1]).hide(pages[1])
                .add(R.id.main_content, pages[2]).hide(pages[2])
                .commitNow();

        int[] tabs = new int[]{R.id.tab_task, R.id.tab_tomato, R.id.tab_setting};
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                }
            });
        }

        BusProvider.getBus().subscribe(this, new RxBus.Callback<MenuShowEvent>() {
            @Override
            public void onEvent(MenuShowEvent menuShowEvent) {
                menuLayout.setVisibility(menuShowEvent.isShow() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == page) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }
}
