/*
 * Holds a list of projects, each with an org number string, a name and an int id.
 */
package com.dorsalix.emall.Model;

import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectInformationBean extends BaseBean {

    /**
     * CopyOnWriteArrayList copies its array on each write, so callers can remove entries while
     * iterating without ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<DataBean> data;

    public CopyOnWriteArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String accountOrgNo;
        private String projectName;
        private int id;

        public String getAccountOrgNo() {
            return accountOrgNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getId() {
            return id;
        }
    }
}
