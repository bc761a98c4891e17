/*
 * Shows one task's name and editable details, loaded through LitePal by the id in the intent.
 * Leaving by back or by edit first writes the details back. Edit then opens AddTaskActivity in
 * edit mode for the same task and closes this screen.
 */
package com.cytedex.idotask.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.idotask.R;
import com.cytedex.idotask.model.TaskModel;

import org.litepal.LitePal;

public class DetailsActivity extends XActivity {


    @BindView(R.id.edi_click)
    TextView ediClick;
    @BindView(R.id.back_click)
    ImageView backClick;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.title_name)
    TextView titleName;

    TaskModel taskModel;

    @Override
    public void initData(Bundle savedInstanceState) {

        //查询到对应taskid的模型
        taskModel = LitePal.find(TaskModel.class, getIntent().getIntExtra("task_id", 1));
        //设置对应信息

        titleName.setText(taskModel.getTaskName());
        details.setText(taskModel.getDetails());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public Object newP() {
        return null;
    }

    public static void launch(Activity activity, int taskId) {
        // The id is sent as task_id, the key that initData reads.
        Router.newIntent(activity)
                .putInt("task_id", taskId)
                .to(DetailsActivity.class)
                .launch();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);

    }

    private void saveDetails() {

        // Only non-empty text is stored, so clearing the field leaves the previous details in the
        // database.
        if (!details.getText().toString().isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("details", details.getText().toString());
            LitePal.update(TaskModel.class, values, taskModel.getId());
        }

    }

    @OnClick({R.id.back_click, R.id.edi_click})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.back_click:
                saveDetails();
                finish();
                break;
            case R.id.edi_click:
                // Sends an analytics event, then saves before opening the edit screen, which loads
                // the task by this id.
                UMPostUtils.INSTANCE.onEvent(this,"task_edit_click");
                saveDetails();
                AddTaskActivity.launch(this,taskModel.getId());
                finish();
                break;
            default:
                break;
        }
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

}
