package com.cytedex.idotask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The pomodoro tab: ring seek bar, work countdown, ring at the end, rest phase and rest length.
 * TomatoFragment's flags are static and QuitTimer is one object, so every test ends in work setup.
 */
@RunWith(RobolectricTestRunner.class)
public class PomodoroTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View bar;
    private ImageView startOrStop;

    @Before
    public void openTab() {
        // The shadow player needs to know the media it is given; any source plays for 3 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Ui.click(activity.findViewById(R.id.tab_tomato));
        bar = activity.findViewById(R.id.tomato_circle_bar);
        startOrStop = activity.findViewById(R.id.start_or_stop);
    }

    @After
    public void close() {
        // A test that failed midway leaves its countdown or rest behind: end it as a user would.
        if (activity.findViewById(R.id.jump_xiu).getVisibility() == View.VISIBLE) {
            Ui.click(activity.findViewById(R.id.jump_xiu));
        } else if (shadowOf(startOrStop.getDrawable()).getCreatedFromResId() != R.drawable.start_fan) {
            Ui.click(startOrStop);
        }
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void draggingTheRingSetsWorkMinutes() {
        assertEquals("25:00", centre());
        // From the thumb (25 minutes, progress 15 of 51) to just before 12 o'clock: 61 minutes
        // read "61:00", not "01:00".
        drag(105.9, 200, 300, 359);
        assertEquals("61:00", centre());
        drag(359, 1);
        assertEquals("10:00", centre());
        drag(1, 90); // a quarter of 52 slices: progress 13 -> 23 minutes
        assertEquals("23:00", centre());
        Ui.click(startOrStop);
        seconds(1);
        assertEquals("22:59", centre());
        Ui.click(startOrStop);
        assertEquals("23:00", centre());
    }

    @Test
    public void startCountsDownAndStopRestoresMinutes() {
        Ui.click(startOrStop);
        assertIcon(R.drawable.finish_fan);
        seconds(1);
        assertEquals("24:59", centre());
        drag(105.9, 90); // the ring is locked while work runs
        seconds(1);
        assertEquals("24:58", centre());
        Ui.click(startOrStop);
        assertEquals("25:00", centre());
        assertIcon(R.drawable.start_fan);
        seconds(5);
        assertEquals("25:00", centre());
    }

    @Test
    public void workEndRingsAndRestCountsDownBackToWork() {
        Ui.click(startOrStop);
        finishWork();
        assertEquals("05:00", centre());
        Ui.click(startOrStop); // start rest
        assertIcon(R.drawable.stop_xiu);
        assertEquals(View.GONE, activity.findViewById(R.id.jump_xiu).getVisibility());
        seconds(1);
        assertEquals("04:59", centre());
        seconds(299);
        assertRinging(2);
        assertWorkSetup();
    }

    @Test
    public void skipRestReturnsToWorkAtOnce() {
        Ui.click(startOrStop);
        finishWork();
        Ui.click(activity.findViewById(R.id.jump_xiu));
        assertWorkSetup();
        seconds(300);
        assertEquals("25:00", centre());
    }

    @Test
    public void chosenRestLengthIsUsedByTheNextRest() {
        Ui.click(activity.findViewById(R.id.dialog_show));
        Ui.clickText(Ui.popup(), "15分钟");
        Ui.click(startOrStop);
        finishWork();
        assertEquals("15:00", centre());
        Ui.click(startOrStop);
        seconds(899);
        assertEquals("00:01", centre());
        seconds(1);
        assertWorkSetup();
    }

    @Test
    public void secondTapDuringRestCancelsItToWorkSetup() {
        Ui.click(startOrStop);
        finishWork();
        Ui.click(startOrStop);
        seconds(1);
        Ui.click(startOrStop);
        assertWorkSetup();
        seconds(300);
        assertEquals("25:00", centre());
    }

    @Test
    public void leavingTheScreenMidCountdownAndComingBackFollowsIt() {
        Ui.click(startOrStop);
        seconds(1);
        controller.pause().stop().destroy();
        seconds(1); // the countdown goes on without the closed screen
        openTab();
        seconds(1);
        assertEquals("24:57", centre());
        Ui.click(startOrStop); // the flags still say work runs: this tap stops it
        assertEquals("25:00", centre());
        seconds(5);
        assertEquals("25:00", centre());
    }

    /** Runs the 25 minutes of work and checks that the ring plays and rest is offered. */
    private void finishWork() {
        seconds(25 * 60);
        assertRinging(1);
        assertIcon(R.drawable.start_xiu);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jump_xiu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_show).getVisibility());
    }

    /** Work setup: 25 minutes shown, start icon, rest chooser back, ring draggable again. */
    private void assertWorkSetup() {
        assertEquals("25:00", centre());
        assertIcon(R.drawable.start_fan);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_show).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.jump_xiu).getVisibility());
        drag(0.5, 90);
        assertEquals("23:00", centre());
        drag(90, 105.9); // back to 25 minutes
        assertEquals("25:00", centre());
    }

    /**
     * The ring has been played as often as a countdown ended: one player each time, set up and
     * started, and each earlier one released.
     */
    private void assertRinging(int started) {
        assertEquals(started, players.size());
        for (ShadowMediaPlayer player : players.subList(0, started - 1)) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
        ShadowMediaPlayer last = players.get(started - 1);
        ShadowMediaPlayer.State state = last.getState();
        assertTrue(state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        assertNotNull(last.getDataSource());
    }

    private void assertIcon(int drawable) {
        assertEquals(drawable, shadowOf(startOrStop.getDrawable()).getCreatedFromResId());
    }

    private static void seconds(int n) {
        ShadowLooper.idleMainLooper(n, TimeUnit.SECONDS);
    }

    /** The first text the ring draws: its centre text. */
    private String centre() {
        List<String> drawn = new ArrayList<>();
        bar.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn.get(0);
    }

    /** A finger on the ring, through the activity: down at the first angle, moves, up at the last. */
    private void drag(double... degrees) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < degrees.length; i++) {
            touch(down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, degrees[i]);
        }
        touch(down, MotionEvent.ACTION_UP, degrees[degrees.length - 1]);
        ShadowLooper.idleMainLooper();
    }

    private void touch(long down, int action, double degrees) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // 0.45 of the width lies on the ring (radius: half the width less the thumb).
        float r = bar.getWidth() * 0.45f;
        double a = Math.toRadians(degrees);
        float x = at[0] + bar.getWidth() / 2f + (float) (r * Math.sin(a));
        float y = at[1] + bar.getHeight() / 2f - (float) (r * Math.cos(a));
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
