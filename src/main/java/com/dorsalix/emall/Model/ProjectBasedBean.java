/*
 * The outer class has no fields; only the nested DataBean holds a project name and contract
 * number.
 */
package com.dorsalix.emall.Model;

public class ProjectBasedBean {

    public static class DataBean {

        private String projectName;
        private String contractNo;

        public String getProjectName() {
            return projectName;
        }

        public String getContractNo() {
            return contractNo;
        }
    }
}
