/*
 * Holds the home-page navigation menu: BaseBean plus a data list of DataBean entries, each
 * describing one area with its name, icons, link fields, parent link, sort value and usage flags.
 * HomeNavigationAdapter binds only each entry's specialAreaName to a row. Every method is a plain
 * getter or setter. layoutType and mobileType have getters but no setter in this class, so they
 * read null and 0 on an instance filled only through setters.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 功能：首页菜单导航
 */
public class HomeAreaBean extends BaseBean {

    /**
     * getData returns this same list, so changes made through it show in the bean; it is null
     * until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One menu area; as a static nested class, it can be created without a HomeAreaBean instance.
     */
    public static class DataBean {

        private String backgroundPicture;       //背景图标
        private int frontPageShow;              //是否首页展示
        private int id;
        private String layoutType;              //模板编码
        private String mobileParameter;         //移动端参数
        private String mobilePicture;           //移动端区域图标
        private int mobileType;                 //链接类型
        /**
         * parentId is an int while parentName beside it is typed Object, so the name may hold any
         * value type and must be checked or cast before being used as text.
         */
        private int parentId;                   //父id
        private Object parentName;              //父区域名称
        private String pcLink;                  //pc链接
        private String pcPicture;               //pc区域图标
        /**
         * Only stored; no method here orders entries by sort, so the list keeps whatever order it
         * holds unless a caller sorts it.
         */
        private int sort;                       //排序
        private int specialAreaLevel;           //区域级别
        private String specialAreaName;         //区域名称
        /**
         * Typed Object, like parentName, so reading it needs an instanceof check or a cast.
         */
        private Object specialAreaType;         //区域类型
        private int status;                     //专区使用状态
        private int useScope;                   //使用范围
        /**
         * Typed Object although useScope beside it is an int; nothing here relates the two values.
         */
        private Object useScopeList;

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public int getFrontPageShow() {
            return frontPageShow;
        }

        public int getId() {
            return id;
        }

        public String getLayoutType() {
            return layoutType;
        }

        public String getMobileParameter() {
            return mobileParameter;
        }

        public String getMobilePicture() {
            return mobilePicture;
        }

        public int getMobileType() {
            return mobileType;
        }

        public int getParentId() {
            return parentId;
        }

        public Object getParentName() {
            return parentName;
        }

        public String getPcLink() {
            return pcLink;
        }

        public String getPcPicture() {
            return pcPicture;
        }

        public int getSort() {
            return sort;
        }

        public int getSpecialAreaLevel() {
            return specialAreaLevel;
        }

        public String getSpecialAreaName() {
            return specialAreaName;
        }

        public Object getSpecialAreaType() {
            return specialAreaType;
        }

        public int getStatus() {
            return status;
        }

        public int getUseScope() {
            return useScope;
        }

        public Object getUseScopeList() {
            return useScopeList;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }

        public void setFrontPageShow(int frontPageShow) {
            this.frontPageShow = frontPageShow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobileParameter(String mobileParameter) {
            this.mobileParameter = mobileParameter;
        }

        public void setMobilePicture(String mobilePicture) {
            this.mobilePicture = mobilePicture;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setParentName(Object parentName) {
            this.parentName = parentName;
        }

        public void setPcLink(String pcLink) {
            this.pcLink = pcLink;
        }

        public void setPcPicture(String pcPicture) {
            this.pcPicture = pcPicture;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSpecialAreaLevel(int specialAreaLevel) {
            this.specialAreaLevel = specialAreaLevel;
        }

        public void setSpecialAreaName(String specialAreaName) {
            this.specialAreaName = specialAreaName;
        }

        public void setSpecialAreaType(Object specialAreaType) {
            this.specialAreaType = specialAreaType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUseScope(int useScope) {
            this.useScope = useScope;
        }

        public void setUseScopeList(Object useScopeList) {
            this.useScopeList = useScopeList;
        }
    }
}
