/*
 * Persists a project row through LitePal and, on demand, fetches the tasks whose projectId equals
 * this project's id. Task lists come from a fresh database query on each call rather than from the
 * in-memory taskModels list, so a list set with setTaskModels is not what getTaskModels or
 * getTaskCount return.
 */
package com.cytedex.idotask.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class ProjectModel extends LitePalSupport implements Serializable {
    String projectName;
    int id;
    List<TaskModel> taskModels = new ArrayList<>();

    boolean isLongClick = false;

    public boolean isLongClick() {
        return isLongClick;
    }

    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskCount() {
        // Loads every matching task only to count them, so the cost grows with the project's size;
        // a project with no tasks gives 0.
        List<TaskModel> taskModels = LitePal.where("projectId=?",
                String.valueOf(id)).find(TaskModel.class);
        return taskModels.size();
    }

    public List<TaskModel> getTaskModels() {
        return LitePal.where("projectId=?",
                String.valueOf(id)).find(TaskModel.class);
    }

    public void setTaskModels(List<TaskModel> taskModels) {
        this.taskModels = taskModels;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
