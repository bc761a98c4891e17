/*
 * Collects a project name in a full-screen bottom popup and writes it through LitePal. It inserts
 * a new ProjectModel, or updates the row with projectId when edit is true. The constructor builds
 * the view, shows the popup at once and dims the activity window to alpha 0.65; a dismiss restores
 * full alpha 290 ms later. Confirm saves and then dismisses, while cancel only dismisses. For an
 * edit, setProjectId must be called before the user confirms, because confirm reads the field at
 * that moment.
 */
package com.cytedex.idotask.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.cytedex.idotask.R;
import com.cytedex.idotask.event.ProjectChangeEvent;
import com.cytedex.idotask.model.ProjectModel;

import org.litepal.LitePal;

/**
 * Bottom popup that names a new project, or renames the project set with setProjectId when edit is
 * true. It shows itself as soon as it is constructed, like XiuOptionBottomDialog.
 */
public class OptionBottomDialog extends PopupWindow {

    private final boolean edit;
    /**
     * Stays 0 until setProjectId is called.
     */
    private int projectId;
    private final EditText optionName;

    /**
     * The context must be an Activity, because the popup is anchored to its window.
     */
    public OptionBottomDialog(final Context context, boolean edit) {
        super(context);
        this.edit = edit;
        // Throws ClassCastException if the context is not an Activity.
        final Activity activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.option_pupview, null);
        optionName = view.findViewById(R.id.option_name);

        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.Animation);
        // Shown from the constructor, so a caller's setProjectId runs while the popup is already
        // on screen.
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.65f, activity);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The 290 ms delay makes the dim lift after the popup has closed rather than at
                // once.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backgroundAlpha(1f, activity);
                    }
                }, 290);
            }
        });

        view.findViewById(R.id.option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.option_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs even when saveProject returned early on an empty name, so an empty
                // confirm shows the toast and closes the popup.
                saveProject(context);
                dismiss();
            }
        });
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * An empty name gives a toast and stores nothing. Otherwise the project is stored or renamed,
     * and a ProjectChangeEvent with menuAdd true makes the menu reload its list.
     */
    private void saveProject(Context context) {
        String name = optionName.getText().toString();
        // Only the empty string is refused; a name of spaces is stored.
        if (name.isEmpty()) {
            Toast.makeText(context, "请填写清单名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (edit) {
            ContentValues values = new ContentValues();
            values.put("projectName", name);
            // Changes only the projectName column of the row whose id is projectId.
            LitePal.update(ProjectModel.class, values, projectId);
        } else {
            ProjectModel projectModel = new ProjectModel();
            projectModel.setProjectName(name);
            projectModel.save();
        }
        ProjectChangeEvent projectChangeEvent = new ProjectChangeEvent();
        projectChangeEvent.setMenuAdd(true);
        projectChangeEvent.setMenuClick(false);
        BusProvider.getBus().post(projectChangeEvent);
    }

    public void backgroundAlpha(float bgAlpha, Activity activity) {
        // Alters the alpha of the whole activity window, content included; 1f is fully opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
