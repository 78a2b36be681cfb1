/*
 * Holds a result envelope made of an int code, a message string and a data object typed as
 * ProjectBasedBean.DataBean. It also declares a nested DataBean with thirteen project fields and
 * their getters and setters. All state is plain fields with nothing derived or validated, and
 * unset fields keep 0 or null.
 */
package com.dorsalix.emall.Model;

public class ProjectDataBean {

    private int code;
    /**
     * The field's type is ProjectBasedBean.DataBean, which is a different class from the nested
     * DataBean declared below, so an instance of the nested class cannot be passed to setData.
     */
    private ProjectBasedBean.DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public ProjectBasedBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ProjectBasedBean.DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Plain holder of one project record. Three of its fields are ints and read as 0 when unset;
     * the rest are Strings and read as null.
     */
    public static class DataBean {

        private String areaIds;
        private String areaNames;
        private String createTime;
        private String detailAddress;
        private int id;
        /**
         * investorIds is kept as a single String, and no code here splits it into separate ids.
         */
        private String investorIds;
        private String principalMobile;
        private String projectName;
        private String projectNo;
        private String projectPrincipal;
        private int projectStatus;
        private int projectType;
        /**
         * startTime, like createTime, is stored as text, so nothing here parses or compares either
         * of them as a time.
         */
        private String startTime;

        public String getAreaIds() {
            return areaIds;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getId() {
            return id;
        }

        public String getInvestorIds() {
            return investorIds;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjectPrincipal() {
            return projectPrincipal;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvestorIds(String investorIds) {
            this.investorIds = investorIds;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setProjectPrincipal(String projectPrincipal) {
            this.projectPrincipal = projectPrincipal;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
