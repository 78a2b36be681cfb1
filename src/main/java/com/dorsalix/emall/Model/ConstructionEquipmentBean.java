/*
 * Holds a list of per-item records, each pairing ids and names for two companies, a project, a
 * department and a power station with one material's name, spec, unit, brand, category, price and
 * image string. The outer class only carries the list. Each DataBean is a plain mutable record
 * whose getters and setters read and write one field each, with no validation or derived values
 * between them, so every value comes out exactly as it was put in.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Extends BaseBean and adds only the data list; nothing in this class reads or changes inherited
 * state.
 */
public class ConstructionEquipmentBean extends BaseBean{

    /**
     * Stays null until setData is called, so callers must check for null as well as for an empty
     * list before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself rather than a copy, so adding or removing entries
     * through the result changes this bean's list.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference with no copy or null check; passing null puts the bean
     * back in its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the list. Int fields read 0, the double reads 0.0 and the String fields read
     * null until set, so a stored 0 cannot be told apart from an absent id.
     */
    public static class DataBean {

        private int id;
        /**
         * mainApplyId and applyId are separate ints; nothing here links one to the other or checks
         * that either is positive.
         */
        private int mainApplyId;
        private int epcCompanyId;
        private String epcCompanyName;
        private int jsfCompanyId;
        private String jsfCompanyName;
        private int applyId;
        /**
         * applyCount has no lower bound, so a zero or negative count is stored exactly as given.
         */
        private int applyCount;
        private int projectId;
        private int departmentId;
        private String departmentName;
        private int powerStationId;
        private String powerStationNo;
        private String projectName;
        /**
         * status is an unchecked int code; this class defines no allowed values, so its meaning
         * rests entirely with the code that reads it.
         */
        private int status;
        private int userId;
        private String userName;
        /**
         * applyTime and createTime are kept as raw strings with no date parsing or format check,
         * so ordering them by time means parsing them first.
         */
        private String applyTime;
        private String createTime;
        /**
         * materiaId and materiaImgs keep this spelling, and their getters and setters follow it,
         * so callers must use getMateriaId and getMateriaImgs rather than a material-prefixed
         * name.
         */
        private int materiaId;
        /**
         * materiaImgs is one String, not a list; splitting it into several images is left to
         * whoever reads it.
         */
        private String materiaImgs;
        /**
         * materialPrice is a double, so adding several prices can pick up binary rounding, for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double materialPrice;
        private String materialName;
        private String materialSpec;
        private String materialUnit;
        private int categoryId;
        private String categoryName;
        private String materialBrand;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMainApplyId() {
            return mainApplyId;
        }

        public void setMainApplyId(int mainApplyId) {
            this.mainApplyId = mainApplyId;
        }

        public int getEpcCompanyId() {
            return epcCompanyId;
        }

        public void setEpcCompanyId(int epcCompanyId) {
            this.epcCompanyId = epcCompanyId;
        }

        public String getEpcCompanyName() {
            return epcCompanyName;
        }

        public void setEpcCompanyName(String epcCompanyName) {
            this.epcCompanyName = epcCompanyName;
        }

        public int getJsfCompanyId() {
            return jsfCompanyId;
        }

        public void setJsfCompanyId(int jsfCompanyId) {
            this.jsfCompanyId = jsfCompanyId;
        }

        public String getJsfCompanyName() {
            return jsfCompanyName;
        }

        public void setJsfCompanyName(String jsfCompanyName) {
            this.jsfCompanyName = jsfCompanyName;
        }

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public int getPowerStationId() {
            return powerStationId;
        }

        public void setPowerStationId(int powerStationId) {
            this.powerStationId = powerStationId;
        }

        public String getPowerStationNo() {
            return powerStationNo;
        }

        public void setPowerStationNo(String powerStationNo) {
            this.powerStationNo = powerStationNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMateriaId() {
            return materiaId;
        }

        public void setMateriaId(int materiaId) {
            this.materiaId = materiaId;
        }

        public String getMateriaImgs() {
            return materiaImgs;
        }

        public void setMateriaImgs(String materiaImgs) {
            this.materiaImgs = materiaImgs;
        }

        public double getMaterialPrice() {
            return materialPrice;
        }

        public void setMaterialPrice(double materialPrice) {
            this.materialPrice = materialPrice;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialSpec() {
            return materialSpec;
        }

        public void setMaterialSpec(String materialSpec) {
            this.materialSpec = materialSpec;
        }

        public String getMaterialUnit() {
            return materialUnit;
        }

        public void setMaterialUnit(String materialUnit) {
            this.materialUnit = materialUnit;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getMaterialBrand() {
            return materialBrand;
        }

        public void setMaterialBrand(String materialBrand) {
            this.materialBrand = materialBrand;
        }
    }
}
