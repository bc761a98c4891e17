/*
 * Holds one task's fields and accessors. The LitePalSupport base supplies storage calls such as
 * save, so a TaskModel is read and written as a database row. Being Serializable, a whole task can
 * be passed between components as one object.
 */
package com.cytedex.idotask.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One task. isFinish is -1 while open and 1 once finished; density is the P value (importance over
 * hours), -1 when it is not shown; priority is 1 = none, 2 = low, 3 = medium, 4 = high.
 */
public class TaskModel extends LitePalSupport implements Serializable {
    String taskName;
    String details;
    int hour;
    /**
     * A double, so a P value keeps its fraction: importance 3 over 2 hours gives 1.5.
     */
    double density;
    int important;
    int priority;
    /**
     * projectId, addTime and isFinish can be set but not read here, while details and id can only
     * be read.
     */
    int projectId;
    long addTime;
    int isFinish;
    int id;

    /**
     * Starts false on each new object; only setLongClick changes it.
     */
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

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDetails() {
        return details;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public double getDensity() {
        return density;
    }

    public void setDensity(double density) {
        this.density = density;
    }

    public int getImportant() {
        return important;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
