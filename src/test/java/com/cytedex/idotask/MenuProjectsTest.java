/*
 * Drives MainActivity under Robolectric to check the menu panel of projects, the project title
 * shown above the task list, and the tabs. Before each test, setUp stores two projects and two
 * tasks through LitePal while no activity exists yet. Each test then calls start(), opens the menu
 * and acts only through visible texts and clicks from Ui. The row helpers find a project's title
 * text and climb to its row, so they depend on the row layout's nesting. tearDown idles the looper
 * before destroying the activity.
 */
package com.cytedex.idotask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytedex.idotask.activity.AddTaskActivity;
import com.cytedex.idotask.model.ProjectModel;
import com.cytedex.idotask.model.TaskModel;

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
import org.robolectric.shadows.ShadowToast;

/** Main screen: the menu panel, projects in it (add, choose, rename, delete) and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MenuProjectsTest {
    /**
     * Project id given to the task seeded as "收件"; the tests expect that task to show on the "收集箱"
     * screen.
     */
    private static final int INBOX = 9856325;

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Both projects must be saved before the second task, because projectId looks the id up by
        // name.
        project("工作");
        project("生活");
        task("收件", INBOX);
        task("写报告", projectId("工作"));
    }

    @After
    public void tearDown() {
        // A click that threw leaves ButterKnife's shared debounce off until the looper runs.
        ShadowLooper.idleMainLooper();
        // controller is still null when a test fails before start(), so there is nothing to
        // destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void menuShowsCountAndVersionAndInboxRowClosesIt() {
        start();
        openMenu();
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_layout).getVisibility());
        // menu_pro_num reads "2" here with two seeded tasks; the later test shows it follows the
        // task count, not the project count.
        assertEquals("2", text(R.id.menu_pro_num));
        assertEquals("1.0.0", text(R.id.menu_code));
        // Choosing a project row closes the menu and puts the project's name in the title.
        Ui.clickText(menuList(), "工作");
        assertEquals("工作", text(R.id.task_name));

        openMenu();
        // The close row returns to the "收集箱" view, where the tasks of both projects are listed.
        Ui.click(main.findViewById(R.id.menu_clo_click));
        assertEquals(View.GONE, main.findViewById(R.id.menu_layout).getVisibility());
        assertEquals("收集箱", text(R.id.task_name));
        assertNotNull(Ui.withText(content(), "收件"));
        assertNotNull(Ui.withText(content(), "写报告"));
    }

    @Test
    public void footerAddsProjectWithCountZeroAndRefusesEmptyName() {
        start();
        openMenu();
        Ui.clickText(menuList(), "+ 添加清单");
        enterName("读书");
        Ui.clickText(Ui.popup(), "确定");
        assertNull(Ui.popup());
        // A new project starts with a task count of 0 on its row.
        assertEquals("0", rowCount("读书"));

        Ui.clickText(menuList(), "+ 添加清单");
        enterName("");
        Ui.clickText(Ui.popup(), "确定");
        assertEquals("请填写清单名称", ShadowToast.getTextOfLatestToast());
        // 3 is the two seeded projects plus "读书": the empty name stored nothing.
        assertEquals(3, LitePal.findAll(ProjectModel.class).size());
    }

    @Test
    public void chosenProjectShowsOnlyItsTasksAndGetsNewTask() {
        start();
        openMenu();
        // "1" because only "写报告" was seeded with this project's id.
        assertEquals("1", rowCount("工作"));
        Ui.clickText(menuList(), "工作");
        assertEquals(View.GONE, main.findViewById(R.id.menu_layout).getVisibility());
        assertEquals("工作", text(R.id.task_name));
        assertNotNull(Ui.withText(content(), "写报告"));
        assertNull(Ui.withText(content(), "收件"));

        Ui.click(main.findViewById(R.id.add_task_click));
        // Robolectric records a started activity without launching it, so the test builds
        // AddTaskActivity from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.task_name_input)).setText("开会");
        Ui.click(add.findViewById(R.id.finish_click));
        assertTrue(add.isFinishing());

        // The task typed in AddTaskActivity is stored under the project chosen in MainActivity.
        assertEquals(1, LitePal.where("taskName=? and projectId=?", "开会", String.valueOf(projectId("工作")))
                .find(TaskModel.class).size());
        assertNotNull(Ui.withText(content(), "开会"));
        openMenu();
        assertEquals("2", rowCount("工作"));
        // 2 seeded tasks plus "开会" gives 3.
        assertEquals("3", text(R.id.menu_pro_num));
    }

    @Test
    public void renameAndDeleteProject() {
        start();
        openMenu();
        // The long press swaps the row's count for its edit and delete icons.
        longPress("工作");
        Ui.click(row("工作").findViewById(R.id.menu_item_edi));
        enterName("学习");
        Ui.clickText(Ui.popup(), "确定");
        assertNotNull(Ui.withText(menuList(), "学习"));
        assertNull(Ui.withText(menuList(), "工作"));

        Ui.clickText(menuList(), "生活");
        assertEquals("生活", text(R.id.task_name));
        openMenu();
        // The id is read before the delete, because projectId calls get(0) and throws once no
        // project has this name.
        int life = projectId("生活");
        longPress("生活");
        Ui.click(row("生活").findViewById(R.id.menu_item_delete));
        assertNull(LitePal.find(ProjectModel.class, life));
        // Deleting the project that is being shown closes the menu and falls back to the "收集箱"
        // view.
        assertEquals(View.GONE, main.findViewById(R.id.menu_layout).getVisibility());
        assertEquals("收集箱", text(R.id.task_name));
        openMenu();
        assertNull(Ui.withText(menuList(), "生活"));
        assertNotNull(Ui.withText(menuList(), "学习"));
    }

    @Test
    public void tabsSwitchBetweenTasksPomodoroAndSettings() {
        start();
        Ui.click(main.findViewById(R.id.tab_tomato));
        // isShown is false when any parent is hidden, so it tells which tab's page is visible.
        assertTrue(main.findViewById(R.id.tomato_circle_bar).isShown());
        assertFalse(main.findViewById(R.id.task_name).isShown());
        Ui.click(main.findViewById(R.id.tab_setting));
        assertNotNull(Ui.withText(content(), "意见反馈"));
        assertFalse(main.findViewById(R.id.tomato_circle_bar).isShown());
        Ui.click(main.findViewById(R.id.tab_task));
        assertTrue(main.findViewById(R.id.task_name).isShown());
        assertNull(Ui.withText(content(), "意见反馈"));
    }

    /** Long press opens one row's icons and closes any other; again on the open row closes it; cancel stores nothing. */
    @Test
    public void editModeRules() {
        start();
        openMenu();
        longPress("工作");
        assertTrue(row("工作").findViewById(R.id.menu_item_delete).isShown());
        // In edit mode the count is hidden while the icons are shown.
        assertFalse(row("工作").findViewById(R.id.menu_item_num).isShown());
        longPress("生活");
        assertFalse(row("工作").findViewById(R.id.menu_item_delete).isShown());
        assertTrue(row("生活").findViewById(R.id.menu_item_edi).isShown());
        longPress("生活");
        assertFalse(row("生活").findViewById(R.id.menu_item_edi).isShown());
        assertTrue(row("生活").findViewById(R.id.menu_item_num).isShown());

        Ui.clickText(menuList(), "+ 添加清单");
        enterName("旅行");
        Ui.clickText(Ui.popup(), "取消");
        assertNull(Ui.popup());
        // 2 is only the seeded projects: cancel stored nothing.
        assertEquals(2, LitePal.findAll(ProjectModel.class).size());
    }

    private void start() {
        // setup() runs create, start and resume, so the seeded data has already been loaded into
        // the views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void openMenu() {
        Ui.click(main.findViewById(R.id.menu_click));
    }

    private View content() {
        return main.findViewById(R.id.main_content);
    }

    private View menuList() {
        return main.findViewById(R.id.menu_project_rec);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The whole row (title, count, icons) of the project shown with this name. */
    private View row(String name) {
        View title = Ui.withText(menuList(), name);
        assertNotNull("no row " + name, title);
        // The title's grandparent is the whole row; a change to the row layout's nesting breaks
        // this.
        return (View) title.getParent().getParent();
    }

    private String rowCount(String name) {
        return ((TextView) row(name).findViewById(R.id.menu_item_num)).getText().toString();
    }

    private void longPress(String name) {
        row(name).findViewById(R.id.menu_item_click).performLongClick();
        // Idling lets the changes posted by the long press reach the views before the test checks
        // them.
        ShadowLooper.idleMainLooper();
    }

    private void enterName(String name) {
        ((EditText) Ui.popup().findViewById(R.id.option_name)).setText(name);
    }

    private static void project(String name) {
        ProjectModel project = new ProjectModel();
        project.setProjectName(name);
        project.save();
    }

    /**
     * Takes the first project with this name; with none it throws IndexOutOfBoundsException.
     */
    private static int projectId(String name) {
        List<ProjectModel> found = LitePal.where("projectName=?", name).find(ProjectModel.class);
        return found.get(0).getId();
    }

    private static void task(String name, int projectId) {
        TaskModel task = new TaskModel();
        task.setTaskName(name);
        task.setProjectId(projectId);
        task.setAddTime(System.currentTimeMillis());
        // -1 marks an open task, as in TasksTest's seed; TasksTest finds finished tasks with
        // isFinish>0.
        task.setIsFinish(-1);
        task.save();
    }
}
