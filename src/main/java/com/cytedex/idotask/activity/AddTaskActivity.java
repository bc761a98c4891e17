/*
 * Screen that creates a task or edits an existing one, depending on whether the launching intent
 * carries a task id. In edit mode initData loads the stored TaskModel and fills the fields before
 * initView attaches any listeners, so restoring values does not trigger a recalculation. Listeners
 * on the importance bar and the hours field keep the shown ratio and the density field in step,
 * and the name field toggles the finish button. On finish, onViewClicked calls updataTask or
 * saveTask, which write through LitePal and post a TaskChangeEvent on the shared bus, and then the
 * screen closes.
 */
package com.cytedex.idotask.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.idotask.R;
import com.cytedex.idotask.event.TaskChangeEvent;
import com.cytedex.idotask.model.TaskModel;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 添加任务
 */
public class AddTaskActivity extends XActivity {


    @BindView(R.id.cancel_click)
    TextView cancelClick;
    @BindView(R.id.finish_click)
    TextView finishClick;
    @BindView(R.id.mi_value)
    TextView miValue;
    @BindView(R.id.you_group)
    RadioGroup youGroup;
    @BindView(R.id.seek_value_txt)
    TextView seekValue;
    @BindView(R.id.task_seek_bar)
    SeekBar taskSeekBar;
    @BindView(R.id.task_name_input)
    EditText taskNameInput;
    @BindView(R.id.task_hour_input)
    EditText taskHourInput;
    @BindView(R.id.gao)
    RadioButton gao;
    @BindView(R.id.zhong)
    RadioButton zhong;
    @BindView(R.id.di)
    RadioButton di;
    @BindView(R.id.wu)
    RadioButton wu;

    /**
     * Importance divided by hours, or -1 when the ratio is out of range and hidden. It is written
     * to the model on finish, and a new task keeps 0 if no hours are ever entered.
     */
    double density;

    /**
     * -1 means create mode; any other value is the id of the task being edited.
     */
    int taskId;
    TaskModel taskModel;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Only launch(Activity, int) puts this extra; the other launcher sets project_id instead,
        // so the id falls back to -1 here.
        taskId = getIntent().getIntExtra("task_edit_id", -1);

        if (taskId != -1) {
            //有taskId 表明是修改任务
            finishClick.setTextColor(Color.parseColor("#333333"));
            // The name is already filled in edit mode, so finish starts enabled; in create mode it
            // waits for the name watcher.
            finishClick.setEnabled(true);
            //1.查询对应id的模型
            taskModel = LitePal.find(TaskModel.class, taskId);
            //2.根据模型设置属性
            //3.1 任务名称
            taskNameInput.setText(taskModel.getTaskName() + "");
            //3.2 时间
            if (taskModel.getHour() != 0) {
                // A stored hour of 0 leaves the field blank. The text is set before the watcher
                // exists, so density is not recomputed; the stored density is restored just below
                // instead.
                taskHourInput.setText(taskModel.getHour() + "");
            }
            //3.3 mi值
            miValue.setText(taskModel.getDensity() + "");
            density = taskModel.getDensity();
            //4.重要度 (progress is importance - 1)
            taskSeekBar.setProgress(taskModel.getImportant() - 1);
            seekValue.setText(taskModel.getImportant() + "");
            //5.优先级
            // Priority codes are 1 = wu, 2 = di, 3 = zhong, 4 = gao, the same as in updataTask()
            // and saveTask(); any other value falls back to wu.
            switch (taskModel.getPriority()) {
                case 1:
                    wu.setChecked(true);
                    break;
                case 2:
                    di.setChecked(true);
                    break;
                case 3:
                    zhong.setChecked(true);
                    break;
                case 4:
                    gao.setChecked(true);
                    break;
                default:
                    wu.setChecked(true);
                    break;
            }

        }
        initView();
    }

    private void initView() {

        // Progress runs from 0 to 9 and the label shows progress + 1, so importance ranges from 1
        // to 10.
        taskSeekBar.setMax(9);


        taskSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekValue.setText(progress + 1 + "");

                // With no hours entered, only the label changes and density keeps its previous
                // value.
                if (taskHourInput.getText().toString().isEmpty()) {
                    return;
                }

                //计算密度
                if (Double.parseDouble(taskHourInput.getText().toString()) == 0) {
                    density = -1;
                    miValue.setText("数值太小了，就不显示了");
                    return;
                }

                // The ratio is importance over hours; for example, importance 1 with 20 hours
                // gives 0.05, which is below 0.1, so a message replaces the number and density
                // becomes -1.
                if (Double.parseDouble(seekValue.getText().toString()) / Double.parseDouble(taskHourInput.getText().toString()) < 0.1) {
                    miValue.setText("数值太小了，就不显示了");
                    density = -1;
                    return;
                }

                // Hours may be fractional: importance 10 over 0.05 hours gives 200, which is above
                // 100, so the upper message is shown instead.
                if (Double.parseDouble(seekValue.getText().toString()) / Double.parseDouble(taskHourInput.getText().toString()) > 100) {
                    miValue.setText("数值太大了，马上行动吧");
                    density = -1;
                    return;
                }

                //时间在这步不可能是0了，所以不用分母判空
                miValue.setText(String.format("%.2f", Double.parseDouble(seekValue.getText().toString()) / Double.parseDouble(taskHourInput.getText().toString())));
                // Within range the label shows two decimals, for example 2.50 for importance 5
                // over 2 hours, while density keeps the full 2.5.
                density = Double.parseDouble(seekValue.getText().toString()) / Double.parseDouble(taskHourInput.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始拖动触发
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动触发
            }
        });

        // Same calculation as the seek bar listener, run on each edit of the hours field; it reads
        // the current importance back from the label text.
        taskHourInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field leaves both the label and density at their last values.
                if (s.toString().isEmpty()) {
                    return;
                } else {
                    if (Double.parseDouble(s.toString()) == 0) {
                        density = -1;
                        miValue.setText("数值太小了，就不显示了");
                        return;
                    } else {
                        if (Double.parseDouble(seekValue.getText().toString()) / (Double.parseDouble(s.toString())) < 0.1) {
                            miValue.setText("数值太小了，就不显示了");
                            density = -1;
                            return;
                        }

                        if (Double.parseDouble(seekValue.getText().toString()) / (Double.parseDouble(s.toString())) > 100) {
                            miValue.setText("数值太大了，马上行动吧");
                            density = -1;
                            return;
                        }
                        density = Double.parseDouble(seekValue.getText().toString()) / (Double.parseDouble(s.toString()));
                        miValue.setText(String.format("%.2f", Double.parseDouble(seekValue.getText().toString()) / (Double.parseDouble(s.toString()))));
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        taskNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The finish button is enabled only while the name has at least one character, and
                // is greyed out when it has none.
                if (!s.toString().isEmpty()) {
                    finishClick.setTextColor(Color.parseColor("#333333"));
                    finishClick.setEnabled(true);
                } else {
                    finishClick.setTextColor(Color.parseColor("#999999"));
                    finishClick.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_task;
    }

    @Override
    public Object newP() {
        return null;
    }


    /**
     * Create mode: the project id is stored on the new task, and because task_edit_id is absent,
     * initData treats the screen as new.
     */
    public static void launch(int projectId, Activity activity) {
        Router.newIntent(activity)
                .putInt("project_id", projectId)
                .to(AddTaskActivity.class)
                .launch();
    }

    /**
     * Edit mode: putting the Activity first is what selects this overload rather than the project
     * one.
     */
    public static void launch(Activity activity, int taskId) {
        Router.newIntent(activity)
                .putInt("task_edit_id", taskId)
                .to(AddTaskActivity.class)
                .launch();
    }

    @OnClick({R.id.cancel_click, R.id.finish_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_click:
                //关闭
                finish();
                break;
            case R.id.finish_click:

                // The screen closes after either write, whatever the write did.
                if (taskId != -1) {
                    //修改数据
                    updataTask();
                } else {
                    //存入数据
                    saveTask();
                }
                //关闭
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports that the screen is visible to the analytics helper; it is paired with
        // onActivityPause in onPause.
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    /**
     * Writes each edited column to the row with taskId in its own LitePal.update call, then posts
     * TaskChangeEvent so that subscribers on the bus can refresh.
     */
    private void updataTask() {
        //名称
        if (!taskNameInput.getText().toString().isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("taskName", taskNameInput.getText().toString());
            LitePal.update(TaskModel.class, values, taskId);
        }

        //优先级
        ContentValues values = new ContentValues();
        if (gao.isChecked()) {
            values.put("priority", 4);
        } else if (zhong.isChecked()) {
            values.put("priority", 3);
        } else if (di.isChecked()) {
            values.put("priority", 2);
        } else if (wu.isChecked()) {
            values.put("priority", 1);
        } else {
            values.put("priority", 1);
        }
        LitePal.update(TaskModel.class, values, taskId);

        //更新重要度
        ContentValues values1 = new ContentValues();
        // The label holds progress + 1, so this stores a value from 1 to 10.
        values1.put("important", Integer.parseInt(seekValue.getText().toString()));
        LitePal.update(TaskModel.class, values1, taskId);

        //更新时间
        if (!taskHourInput.getText().toString().isEmpty() && isNumeric(taskHourInput.getText().toString())) {
            ContentValues values2 = new ContentValues();
            values2.put("hour", Integer.parseInt(taskHourInput.getText().toString()));
            LitePal.update(TaskModel.class, values2, taskId);
        }
        //更新密度
        ContentValues values2 = new ContentValues();
        // Density is written every time, so -1 replaces the stored value whenever the ratio was
        // out of range.
        values2.put("density", density);
        LitePal.update(TaskModel.class, values2, taskId);


        BusProvider.getBus().post(new TaskChangeEvent());

    }

    /**
     * Builds a new TaskModel from the fields, sends analytics events for the chosen priority and
     * the density, and inserts the row only when a name is present.
     */
    private void saveTask() {

        TaskModel taskModel = new TaskModel();

        //任务名称
        if (!taskNameInput.getText().toString().isEmpty()) {
            taskModel.setTaskName(taskNameInput.getText().toString());
        }

        //优先级
        if (gao.isChecked()) {
            taskModel.setPriority(4);
            Map<String, String> map = new HashMap<>();
            map.put("priority", "高");
            UMPostUtils.INSTANCE.onEventMap(this, "priority", map);
        } else if (zhong.isChecked()) {
            taskModel.setPriority(3);
            Map<String, String> map = new HashMap<>();
            map.put("priority", "中");
            UMPostUtils.INSTANCE.onEventMap(this, "priority", map);
        } else if (di.isChecked()) {
            taskModel.setPriority(2);
            Map<String, String> map = new HashMap<>();
            map.put("priority", "低");
            UMPostUtils.INSTANCE.onEventMap(this, "priority", map);
        } else if (wu.isChecked()) {
            taskModel.setPriority(1);
            Map<String, String> map = new HashMap<>();
            map.put("priority", "无");
            UMPostUtils.INSTANCE.onEventMap(this, "priority", map);
        } else {
            taskModel.setPriority(1);
        }

        //重要度
        taskModel.setImportant(Integer.parseInt(seekValue.getText().toString()));

        //时间
        if (!taskHourInput.getText().toString().isEmpty() && isNumeric(taskHourInput.getText().toString())) {
            taskModel.setHour(Integer.parseInt(taskHourInput.getText().toString()));
        }

        //密度
        taskModel.setDensity(density);
        // The density event carries the raw value, including -1 or 0.
        Map<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(density));
        UMPostUtils.INSTANCE.onEventMap(this, "p", map);

        //所属项目
        taskModel.setProjectId(getIntent().getIntExtra("project_id", 0));
        //添加时间
        taskModel.setAddTime(System.currentTimeMillis());
        //完成状态
        taskModel.setIsFinish(-1);


        // With an empty name nothing is inserted and a prompt is shown; the change event below is
        // still posted.
        if (!taskNameInput.getText().toString().isEmpty()) {
            taskModel.save();
        } else {
            Toast.makeText(this, "请填写任务名称", Toast.LENGTH_SHORT).show();
        }

        BusProvider.getBus().post(new TaskChangeEvent());

    }


    /**
     * 判断是否为整数
     *
     * @param str 传入的字符串
     * @return 是整数返回true, 否则返回false
     */
    public static boolean isNumeric(String str) {
        // An empty string skips the loop and returns true, which is why callers check isEmpty
        // first; signs and decimal points make it return false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
