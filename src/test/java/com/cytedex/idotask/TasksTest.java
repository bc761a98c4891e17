/*
 * Checks the task screen of MainActivity and the AddTaskActivity and DetailsActivity it starts,
 * with a fresh MainActivity before each test. The database starts empty, as the first add test
 * asserts. Tasks go in either through the add form (add) or straight through LitePal (seed).
 * Robolectric only records the activities MainActivity and DetailsActivity start, so next() builds
 * each one from its recorded intent. Rows are read from the RecyclerViews after idling the main
 * looper. The assertions tie stored fields to what is shown: importance is progress + 1, priority
 * codes 1 to 4, and the P value is importance divided by hours.
 */
package com.cytedex.idotask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.idotask.activity.AddTaskActivity;
import com.cytedex.idotask.activity.DetailsActivity;
import com.cytedex.idotask.model.TaskModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The task screen, from MainActivity through the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // setup() runs create, start and resume, so every test begins on the laid-out inbox
        // screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    @Test
    public void listShowsInboxPlaceholderIntroOnceAndCollapses() {
        assertEquals("收集箱", text(main, R.id.task_name));
        // With no tasks, the placeholder is shown instead of the task lists.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_task_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.task_layout).getVisibility());
        View intro = main.findViewById(R.id.intro_layout);
        assertEquals(View.VISIBLE, intro.getVisibility());
        Ui.click(main.findViewById(R.id.intro_click_know));
        assertEquals(View.GONE, intro.getVisibility());

        // Each pair is a collapse arrow and the list it hides; both lists follow the same up/down
        // icon rule.
        for (int[] list : new int[][]{{R.id.un_finish_click, R.id.un_finish_rec}, {R.id.finish_click, R.id.finish_rec}}) {
            ImageView arrow = main.findViewById(list[0]);
            Ui.click(arrow);
            assertEquals(View.GONE, main.findViewById(list[1]).getVisibility());
            assertEquals(R.drawable.up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
            Ui.click(arrow);
            assertEquals(View.VISIBLE, main.findViewById(list[1]).getVisibility());
            assertEquals(R.drawable.down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }

        controller.pause().stop().destroy();
        // A second launch hides the intro, so the earlier "know" click was persisted beyond the
        // destroyed activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, controller.get().findViewById(R.id.intro_layout).getVisibility());
    }

    @Test
    public void addStoresTaskAndCancelOrEmptyNameStoresNothing() {
        AddTaskActivity add = openAdd();
        TextView finish = add.findViewById(R.id.finish_click);
        type(add, R.id.task_hour_input, "4");
        // Hours alone do not enable finish; a name is needed.
        assertFalse(finish.isEnabled());
        type(add, R.id.task_name_input, "draft");
        assertTrue(finish.isEnabled());
        Ui.click(add.findViewById(R.id.cancel_click));
        assertTrue(add.isFinishing());
        // Cancel leaves the database empty even after a name was typed.
        assertTrue(LitePal.findAll(TaskModel.class).isEmpty());

        assertTrue(add("write report", "4", 5, R.id.zhong).isFinishing());
        List<TaskModel> tasks = LitePal.findAll(TaskModel.class);
        assertEquals(1, tasks.size());
        TaskModel t = tasks.get(0);
        // Progress 5 gives importance 6, "zhong" gives priority 3, and the density is 6 / 4 hours
        // = 1.5.
        assertEquals("write report 4 6 3 1.5", t.getTaskName() + " " + t.getHour() + " " + t.getImportant()
                + " " + t.getPriority() + " " + t.getDensity());
        View row = row(R.id.un_finish_rec, "write report");
        // The row shows the density with two decimals after "P".
        assertEquals("P1.50", text(row, R.id.mi_txt));
        assertEquals(View.GONE, main.findViewById(R.id.no_task_layout).getVisibility());
    }

    @Test
    public void detailsAreShownAndSavedAndEditChangesTask() {
        add("call bank", "2", 3, R.id.di);
        int id = LitePal.findAll(TaskModel.class).get(0).getId();

        DetailsActivity details = openDetails("call bank");
        assertEquals("call bank", text(details, R.id.title_name));
        type(details, R.id.details, "ask about fees");
        Ui.click(details.findViewById(R.id.back_click));
        assertTrue(details.isFinishing());
        // Leaving with back_click writes the typed details to the stored task.
        assertEquals("ask about fees", LitePal.find(TaskModel.class, id).getDetails());

        details = openDetails("call bank");
        assertEquals("ask about fees", text(details, R.id.details));
        Ui.click(details.findViewById(R.id.edi_click));
        AddTaskActivity edit = next(details, AddTaskActivity.class);
        // Importance 4 comes from progress 3 in add("call bank", "2", 3, ...), read back into the
        // edit form.
        assertEquals("call bank 2 4", text(edit, R.id.task_name_input) + " " + text(edit, R.id.task_hour_input)
                + " " + text(edit, R.id.seek_value_txt));
        assertTrue(((RadioButton) edit.findViewById(R.id.di)).isChecked());
        assertEquals(3, ((SeekBar) edit.findViewById(R.id.task_seek_bar)).getProgress()); // importance 4

        type(edit, R.id.task_name_input, "call bank today");
        ((RadioButton) edit.findViewById(R.id.gao)).setChecked(true);
        Ui.click(edit.findViewById(R.id.finish_click));
        TaskModel task = LitePal.find(TaskModel.class, id);
        // The edit keeps the task id and changes the name and the priority code ("gao" is 4).
        assertEquals("call bank today 4", task.getTaskName() + " " + task.getPriority());
        assertEquals(List.of("call bank today"), titles(R.id.un_finish_rec));
    }

    @Test
    public void checkMovesTaskBetweenListsAndDeleteRemovesIt() {
        add("water plants", "1", 0, R.id.wu);
        Ui.click(row(R.id.un_finish_rec, "water plants").findViewById(R.id.task_item_check));
        assertEquals(List.of(), titles(R.id.un_finish_rec));
        assertEquals(List.of("water plants"), titles(R.id.finish_rec));
        // A checked task is stored with isFinish above 0.
        assertEquals(1, LitePal.where("isFinish>?", "0").find(TaskModel.class).size());

        Ui.click(row(R.id.finish_rec, "water plants").findViewById(R.id.task_item_check));
        assertEquals(List.of("water plants"), titles(R.id.un_finish_rec));
        assertEquals(List.of(), titles(R.id.finish_rec));

        row(R.id.un_finish_rec, "water plants").performLongClick();
        // rows() idles the looper first, so the delete icon is looked up after the long press has
        // been processed.
        View delete = row(R.id.un_finish_rec, "water plants").findViewById(R.id.item_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Ui.click(delete);
        // The adapter count, not the child count, shows the item left the data set.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.un_finish_rec)).getAdapter().getItemCount());
        assertTrue(LitePal.findAll(TaskModel.class).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_task_layout).getVisibility());
    }

    @Test
    public void sortMenuReordersOpenTasksAndHighlightsChoice() {
        // Stored directly: distinct add times are needed for a sure time order.
        seed("a", 1, 2, 3.0);
        seed("b", 2, 4, 1.0);
        seed("c", 3, 3, 5.0);
        String[] entries = {"按优先级", "按P值", "按时间"};
        // Priority descending gives b(4), c(3), a(2); P value descending gives c(5.0), a(3.0),
        // b(1.0); time ascending gives a(1), b(2), c(3).
        String[][] orders = {{"b", "c", "a"}, {"c", "a", "b"}, {"a", "b", "c"}};
        for (int i = 0; i < entries.length; i++) {
            Ui.click(main.findViewById(R.id.sort_click));
            Ui.clickText(Ui.popup(), entries[i]);
            assertEquals(List.of(orders[i]), titles(R.id.un_finish_rec));
            Ui.click(main.findViewById(R.id.sort_click));
            View popup = Ui.popup();
            for (String entry : entries) {
                int color = ((ColorDrawable) Ui.withText(popup, entry).getBackground()).getColor();
                // Only the chosen entry has the #6378FA background; the others are white.
                assertEquals(entry, entry.equals(entries[i]) ? Color.parseColor("#6378FA") : Color.WHITE, color);
            }
            // Clicking the chosen entry again closes the popup before the next round.
            Ui.clickText(popup, entries[i]);
        }
    }

    @Test
    public void pValueTooSmallTooLargeAndZeroHours() {
        AddTaskActivity add = openAdd();
        EditText hours = add.findViewById(R.id.task_hour_input);
        hours.setText("0");
        // Hours "0" yields the too-small message rather than a division result.
        assertEquals("数值太小了，就不显示了", text(add, R.id.mi_value));
        hours.setText("20");
        // Importance 1 at progress 0 over 20 hours is 0.05, below the shown range.
        assertEquals("数值太小了，就不显示了", text(add, R.id.mi_value));
        ((SeekBar) add.findViewById(R.id.task_seek_bar)).setProgress(9);
        // Progress 9 is importance 10, and 10 / 20 = 0.50.
        assertEquals("0.50", text(add, R.id.mi_value));
        hours.setText("0.05");
        // 10 / 0.05 = 200 is above the range.
        assertEquals("数值太大了，马上行动吧", text(add, R.id.mi_value));
        type(add, R.id.task_name_input, "now");
        Ui.click(add.findViewById(R.id.finish_click));
        // A P value that is too large is stored as -1 and shown as an empty text on the row.
        assertEquals(-1, LitePal.findAll(TaskModel.class).get(0).getDensity(), 0);
        assertEquals("", text(row(R.id.un_finish_rec, "now"), R.id.mi_txt));
    }

    @Test
    public void priorityCodesSetIconAndColours() {
        int[] radios = {R.id.wu, R.id.di, R.id.zhong, R.id.gao};
        int[] icons = {R.drawable.check_normal, R.drawable.di, R.drawable.zhong, R.drawable.gao};
        String[] colours = {"#2F2F4D", "#2979FF", "#FFAB58", "#F9221C"};
        for (int i = 0; i < radios.length; i++) {
            // Radio i gives priority code i + 1, matched below to the icon and colour at index i.
            add("task" + (i + 1), "1", 0, radios[i]);
        }
        for (int i = 0; i < radios.length; i++) {
            String name = "task" + (i + 1);
            View row = row(R.id.un_finish_rec, name);
            assertEquals(i + 1, LitePal.where("taskName=?", name).find(TaskModel.class).get(0).getPriority());
            ImageView check = row.findViewById(R.id.task_item_check);
            assertEquals(name, icons[i], shadowOf(check.getDrawable()).getCreatedFromResId());
            int colour = Color.parseColor(colours[i]);
            assertEquals(name, colour, ((TextView) row.findViewById(R.id.task_item_title)).getCurrentTextColor());
            assertEquals(name, colour, ((TextView) row.findViewById(R.id.mi_txt)).getCurrentTextColor());
        }
    }

    private AddTaskActivity openAdd() {
        Ui.click(main.findViewById(R.id.add_task_click));
        return next(main, AddTaskActivity.class);
    }

    /** Adds a task through AddTaskActivity; progress 0..9 is importance 1..10. */
    private AddTaskActivity add(String name, String hours, int progress, int priority) {
        AddTaskActivity add = openAdd();
        type(add, R.id.task_name_input, name);
        type(add, R.id.task_hour_input, hours);
        ((SeekBar) add.findViewById(R.id.task_seek_bar)).setProgress(progress);
        ((RadioButton) add.findViewById(priority)).setChecked(true);
        Ui.click(add.findViewById(R.id.finish_click));
        // The activity is returned so callers can check isFinishing.
        return add;
    }

    private DetailsActivity openDetails(String title) {
        Ui.click(row(R.id.un_finish_rec, title));
        return next(main, DetailsActivity.class);
    }

    private static void seed(String name, long addTime, int priority, double density) {
        // Bypasses the form, so addTime, priority and density take exact values.
        TaskModel task = new TaskModel();
        task.setTaskName(name);
        task.setAddTime(addTime);
        task.setPriority(priority);
        task.setDensity(density);
        task.setIsFinish(-1);
        task.save();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The rows the list shows, after a layout pass. */
    private List<View> rows(int list) {
        // Idling lets the RecyclerView lay out its rows; only attached children are returned.
        ShadowLooper.idleMainLooper();
        RecyclerView rec = main.findViewById(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rec.getChildCount(); i++) {
            rows.add(rec.getChildAt(i));
        }
        return rows;
    }

    private List<String> titles(int list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.task_item_title));
        }
        return titles;
    }

    private View row(int list, String title) {
        for (View row : rows(list)) {
            if (title.equals(text(row, R.id.task_item_title))) {
                return row;
            }
        }
        // The message lists the titles that are shown, to make a failure readable.
        throw new AssertionError("no row \"" + title + "\" in " + titles(list));
    }

    private static String text(Activity activity, int id) {
        // Going through the decor view lets one text helper serve both activities and rows.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
