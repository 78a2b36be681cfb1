/*
 * Extends BaseBean with a list of DataBean article entries. Each entry holds a title, summary,
 * keywords, a picture string, sort and status ints, and a writing time. Accessors only store and
 * return values, so unset ints read as 0 and unset Strings and the list read as null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ArticleDataBean extends BaseBean {

    /**
     * Null until set, so an empty list and a missing one are different cases for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String articleKeyWord;
        private String articlePicture;
        /**
         * articleSort and articleStatus are primitive ints, so an entry without them reads as 0
         * and sorts or filters as 0.
         */
        private int articleSort;
        private int articleStatus;
        private String articleSummary;
        /**
         * Accessor names keep the field spelling exactly, as getArticleTittle and getCloumnId.
         */
        private String articleTittle;
        private int cloumnId;
        private String expand1;
        private int id;
        /**
         * A String, so ordering by time needs parsing. Comparing the raw text sorts by characters,
         * not by date.
         */
        private String writingTime;

        public String getArticleKeyWord() {
            return articleKeyWord;
        }

        public void setArticleKeyWord(String articleKeyWord) {
            this.articleKeyWord = articleKeyWord;
        }

        public String getArticlePicture() {
            return articlePicture;
        }

        public void setArticlePicture(String articlePicture) {
            this.articlePicture = articlePicture;
        }

        public int getArticleSort() {
            return articleSort;
        }

        public void setArticleSort(int articleSort) {
            this.articleSort = articleSort;
        }

        public int getArticleStatus() {
            return articleStatus;
        }

        public void setArticleStatus(int articleStatus) {
            this.articleStatus = articleStatus;
        }

        public String getArticleSummary() {
            return articleSummary;
        }

        public void setArticleSummary(String articleSummary) {
            this.articleSummary = articleSummary;
        }

        public String getArticleTittle() {
            return articleTittle;
        }

        public void setArticleTittle(String articleTittle) {
            this.articleTittle = articleTittle;
        }

        public int getCloumnId() {
            return cloumnId;
        }

        public void setCloumnId(int cloumnId) {
            this.cloumnId = cloumnId;
        }

        public String getExpand1() {
            return expand1;
        }

        public void setExpand1(String expand1) {
            this.expand1 = expand1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWritingTime() {
            return writingTime;
        }

        public void setWritingTime(String writingTime) {
            this.writingTime = writingTime;
        }
    }
}
