/*
 * Runs a work-and-rest countdown on a circular seek bar through the shared QuitTimer. The work
 * length, minute, is the bar's progress plus ten. The start button starts or cancels the work
 * countdown; when work ends, onFinish plays a sound and sets up a pending rest whose length is the
 * stored xiu_time in minutes. Three static flags hold the phase: isStartTomato while work runs,
 * isStartX from the end of work until the rest ends or is skipped, and isStartClick while the rest
 * countdown runs. QuitTimer reports ticks to onTimer and the end to onFinish until onDestroy
 * removes the listener.
 */
package com.cytedex.idotask.fragment;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.idotask.R;
import com.cytedex.idotask.utils.QuitTimer;
import com.cytedex.idotask.utils.SystemUtils;
import com.cytedex.idotask.view.CircularSeekBar;
import com.cytedex.idotask.view.XiuOptionBottomDialog;

import java.io.IOException;

public class TomatoFragment extends XLazyFragment implements QuitTimer.OnTimerListener {
    @BindView(R.id.tomato_circle_bar)
    CircularSeekBar tomatoCircleBar;
    @BindView(R.id.dialog_show)
    TextView dialogShow;
    @BindView(R.id.start_or_stop)
    ImageView startOrStop;
    @BindView(R.id.jump_xiu)
    TextView jumpXiu;
    Unbinder unbinder;
    /**
     * The phase flags are static, so every instance of the fragment sees the same phase, as it
     * sees the single shared QuitTimer.
     */
    static boolean isStartTomato = false;
    static boolean isStartX = false;//是否开始休息
    static boolean isStartClick = false;//是否点击了开始休息按钮
    private int curCircleProgress = 0;

    /**
     * 番茄钟工作时间
     */
    int minute = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tomato;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bar is set up before the timer listener is registered. onDestroy undoes the
        // registration.
        initBar();
        QuitTimer.get().setOnTimerListener(this);
    }

    /**
     * Resets to the default work length: progress 15 maps to minute 25 through the +10 offset in
     * onProgressChange, and the text shows 25:00. The null check lets this run before the bar is
     * bound.
     */
    void initCircleShow() {
        if (tomatoCircleBar != null) {
            tomatoCircleBar.setProgress(15.0F);
            tomatoCircleBar.setCenterText("25:00");
            minute = 25;
        }
    }

    @OnClick({R.id.jump_xiu, R.id.dialog_show, R.id.start_or_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_xiu:
                // Skipping the rest returns straight to the idle work state with the last chosen
                // minute. isStartClick needs no reset here, because this button is made visible
                // only in onFinish and is hidden again once the rest starts.
                QuitTimer.get().stop();
                dialogShow.setVisibility(View.VISIBLE);
                jumpXiu.setVisibility(View.GONE);
                tomatoCircleBar.ShowSeekBar();
                tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", minute * 60 * 1000));
                startOrStop.setImageResource(R.drawable.start_fan);
                isStartX = false;
                UMPostUtils.INSTANCE.onEvent(getActivity(), "skip_rest_click");
                break;
            case R.id.dialog_show:
                new XiuOptionBottomDialog(getActivity());
                break;
            case R.id.start_or_stop:
                // Four cases by phase: a pending rest starts the rest, a running rest cancels back
                // to idle, idle starts work, and running work cancels.
                if (isStartX) {
                    if (!isStartClick) {
                        startOrStop.setImageResource(R.drawable.stop_xiu);
                        // The rest uses the stored xiu_time, default 5, as minutes: 5 gives 5 * 60
                        // * 1000 = 300000 ms for both the timer and the text. The bar progress is
                        // set to that raw count, without the +10 offset used for work.
                        tomatoCircleBar.setProgress(SharedPref.getInstance(getActivity()).getInt("xiu_time", 5));
                        tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", SharedPref.getInstance(getActivity()).getInt("xiu_time", 5) * 60 * 1000));
                        QuitTimer.get().start(SharedPref.getInstance(getActivity()).getInt("xiu_time", 5) * 60 * 1000);
                        UMPostUtils.INSTANCE.onEvent(getActivity(), "rest_start_click");
                        isStartClick = true;
                        dialogShow.setVisibility(View.GONE);
                        jumpXiu.setVisibility(View.GONE);
                    } else {
                        isStartClick = false;
                        isStartX = false;
                        // Cancelling the rest clears all three flags and restores the work view
                        // with the same minute.
                        tomatoCircleBar.ShowSeekBar();
                        tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", minute * 60 * 1000));
                        startOrStop.setImageResource(R.drawable.start_fan);
                        QuitTimer.get().stop();
                        isStartTomato = false;
                        dialogShow.setVisibility(View.VISIBLE);
                        jumpXiu.setVisibility(View.GONE);
                    }
                } else {
                    if (!isStartTomato) {
                        // Work starts with the current minute, so 25 gives 1500000 ms. The seek
                        // bar stays hidden through work and the rest that follows, until a cancel,
                        // a skip or the end of the rest shows it again.
                        tomatoCircleBar.hideSeekBar();
                        isStartTomato = true;
                        QuitTimer.get().start(minute * 60 * 1000);
                        startOrStop.setImageResource(R.drawable.finish_fan);
                        UMPostUtils.INSTANCE.onEvent(getActivity(), "tomato_start_click");
                    } else {
                        tomatoCircleBar.ShowSeekBar();
                        tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", minute * 60 * 1000));
                        startOrStop.setImageResource(R.drawable.start_fan);
                        QuitTimer.get().stop();
                        isStartTomato = false;
                        UMPostUtils.INSTANCE.onEvent(getActivity(), "finish_finish_click");
                    }
                }
                break;
        }
    }


    private void initBar() {
        tomatoCircleBar.setMaxProgress(51);
        initCircleShow();
        tomatoCircleBar.ShowLabel();
        tomatoCircleBar.setLabelText1(getActivity().getString(R.string.label_m));
        tomatoCircleBar.setLabelText2(getActivity().getString(R.string.label_second));
        tomatoCircleBar.setTouchAble(true);
        tomatoCircleBar.setMoveRadio(6);
        tomatoCircleBar.setSeekBarChangeListener(new CircularSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChange(CircularSeekBar view, float newProgress) {
                // The int cast drops the fraction, so progress 15.8 gives 25 minutes. With the max
                // of 51 set above, work spans 10 to 61 minutes if the bar keeps progress between 0
                // and its max.
                minute = ((int) newProgress) + 10;
                tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", minute * 60 * 1000));
            }
        });
        tomatoCircleBar.setAnimFinshedListener(mAnimFinshedListener);
    }

    /**
     * Created along with the fragment, so it already exists when initBar hands it to the bar. When
     * the bar's animation ends, it starts the twinkle effect.
     */
    CircularSeekBar.AnimFinshedListener mAnimFinshedListener = new CircularSeekBar.AnimFinshedListener() {
        @Override
        public void onAnimFinshed() {
            tomatoCircleBar.startTwinkle();
        }
    };

    @Override
    public void onTimer(long time) {
        // time is the remaining duration in milliseconds, formatted like the other center texts.
        // postInvalidate queues a redraw and may be called from any thread.
        tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", time));
        tomatoCircleBar.postInvalidate();
    }

    @Override
    public void onFinish() {
        // The sound plays on each call, whether work or rest has just ended.
        playRing();
        // Work just ended, so the fragment enters the pending rest: it shows the rest length and
        // the skip button, but the rest timer does not start until the start button is pressed.
        if (isStartTomato) {
            isStartX = true;
            tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", SharedPref.getInstance(getActivity()).getInt("xiu_time", 5) * 60 * 1000));
            startOrStop.setImageResource(R.drawable.start_xiu);
            isStartTomato = false;
            dialogShow.setVisibility(View.GONE);
            jumpXiu.setVisibility(View.VISIBLE);
            UMPostUtils.INSTANCE.onEvent(getActivity(), "tomato_finish");
            //番茄钟结束
        } else {
            // A rest just ended, so the fragment returns to idle with the seek bar back and the
            // previous work length.
            if (isStartX) {
                dialogShow.setVisibility(View.VISIBLE);
                jumpXiu.setVisibility(View.GONE);
                tomatoCircleBar.setCenterText(SystemUtils.formatTime("mm:ss", minute * 60 * 1000));
                startOrStop.setImageResource(R.drawable.start_fan);
                isStartX = false;
                isStartClick = false;
                tomatoCircleBar.ShowSeekBar();
            }
        }
    }


    MediaPlayer player = null;
    private AssetManager assetManager;

    /**
     * Each call releases the previous player and creates a new one for the bundled asset. On
     * IOException the trace is printed and an unstarted player is returned.
     */
    private MediaPlayer playRing() {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {

            // The asset descriptor is closed right after setDataSource. MediaPlayer allows the
            // caller to close it once that call returns.
            AssetFileDescriptor file = getActivity().getAssets().openFd("9586.mp3");
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return player;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A countdown that still runs must not call back into this fragment.
        QuitTimer.get().setOnTimerListener(null);
        // Frees the player's resources if a ring was ever played.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
