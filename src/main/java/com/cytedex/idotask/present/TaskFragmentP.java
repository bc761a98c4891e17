/*
 * Loads task rows from the LitePal database for a task list screen and pushes them to the attached
 * TaskFragment through showData. getData picks one of six query methods from the sort type and the
 * finish flag. Each query filters on isFinish and, optionally, on projectId, applies one ordering,
 * and passes the list back with the same isFinish and selectType so the view knows what it is
 * showing. Queries run synchronously on the calling thread, and the presenter keeps no state of
 * its own, so each call reflects the database at that moment.
 */
package com.cytedex.idotask.present;

import java.util.List;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.idotask.constant.Constants;
import com.cytedex.idotask.fragment.TaskFragment;
import com.cytedex.idotask.model.TaskModel;

import org.litepal.LitePal;

public class TaskFragmentP extends XPresent<TaskFragment> {


    /*
     * 设置数据
     * */
    public void getData(int selectType, Boolean isFinish, int projectId) {
        // selectType 0 sorts by addTime ascending, 1 by priority descending and 2 by density
        // descending. Any other value matches no case, so no query runs and showData is not
        // called. isFinish is unboxed in each branch, so passing null throws NullPointerException.
        switch (selectType) {
            case 0:
                if (isFinish) {
                    getTaskFinishOrTimeData(selectType, isFinish, projectId);
                } else {
                    getUnFinishOrTimeData(selectType, isFinish, projectId);
                }
                break;
            case 1:
                if (isFinish) {
                    getTaskFinishOrPriorityData(selectType, isFinish, projectId);
                } else {
                    getUnFinishOrPriorityData(selectType, isFinish, projectId);
                }
                break;
            case 2:
                if (isFinish) {
                    getTaskFinishOrP(selectType, isFinish, projectId);
                } else {
                    getUnFinishOrP(selectType, isFinish, projectId);
                }
                break;
        }
    }

    /**
     * 未完成 时间
     */
    public void getUnFinishOrTimeData(int selectType, Boolean isFinish, int projectId) {
        // projectId COC drops the projectId condition, so tasks from every project are
        // returned.
        if (projectId == Constants.COC) {
            // Unfinished tasks are those whose isFinish is below the bound "0" argument, listed
            // with the smallest addTime first.
            List<TaskModel> allData = LitePal.where("isFinish<? ", "0")
                    .order("addTime asc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        } else {
            // The id is passed as a string bind argument, as LitePal takes all condition
            // arguments; for example, projectId 7 becomes "7" for the projectId=? placeholder.
            List<TaskModel> allData = LitePal.where("isFinish<? and projectId=?", "0",
                    String.valueOf(projectId))
                    .order("addTime asc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        }

    }

    /**
     * 已完成 时间
     */
    public void getTaskFinishOrTimeData(int selectType, Boolean isFinish, int projectId) {
        // Finished tasks are selected with isFinish greater than 0, the mirror of the unfinished
        // condition, under the same all-projects rule for COC.
        if (projectId == Constants.COC) {
            List<TaskModel> allData = LitePal.where("isFinish>?", "0")
                    .order("addTime asc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        } else {
            List<TaskModel> allData = LitePal.where("isFinish>? and projectId=?", "0",
                    String.valueOf(projectId))
                    .order("addTime asc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        }

    }

    /**
     * 未完成 优先级
     */
    public void getUnFinishOrPriorityData(int selectType, Boolean isFinish, int projectId) {
        if (projectId == Constants.COC) {
            // Highest priority value first; rows with equal priority come back in whatever order
            // the database returns.
            List<TaskModel> allData = LitePal.where("isFinish<?", "0")
                    .order("priority desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        } else {
            List<TaskModel> allData = LitePal.where("isFinish<? and projectId=?", "0",
                    String.valueOf(projectId))
                    .order("priority desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        }

    }

    /**
     * 已完成 优先级
     */
    public void getTaskFinishOrPriorityData(int selectType, Boolean isFinish, int projectId) {
        if (projectId == Constants.COC) {
            List<TaskModel> allData = LitePal.where("isFinish>?", "0")
                    .order("priority desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        } else {
            List<TaskModel> allData = LitePal.where("isFinish>? and projectId=?", "0",
                    String.valueOf(projectId))
                    .order("priority desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        }

    }

    /**
     * 未完成 重要
     */
    public void getUnFinishOrP(int selectType, Boolean isFinish, int projectId) {
        if (projectId == Constants.COC) {
            // Same filter as the other unfinished queries, ordered by density with the largest
            // value first.
            List<TaskModel> allData = LitePal.where("isFinish<?", "0")
                    .order("density desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        } else {
            List<TaskModel> allData = LitePal.where("isFinish<? and projectId=?", "0",
                    String.valueOf(projectId))
                    .order("density desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        }

    }

    /**
     * 已完成 重要
     */
    public void getTaskFinishOrP(int selectType, Boolean isFinish, int projectId) {
        if (projectId == Constants.COC) {
            // Finished counterpart of getUnFinishOrP. All six methods share this shape, so a new
            // sort mode needs a pair of methods and a case in getData.
            List<TaskModel> allData = LitePal.where("isFinish>?", "0")
                    .order("density desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        } else {
            List<TaskModel> allData = LitePal.where("isFinish>? and projectId=?", "0",
                    String.valueOf(projectId))
                    .order("density desc")
                    .find(TaskModel.class);
            getV().showData(allData, isFinish, selectType);
        }

    }


}
