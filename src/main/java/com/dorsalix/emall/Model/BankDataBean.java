/*
 * Groups three values under the data payload of a BaseBean subclass: an account record typed as
 * BankCardAuthenticationBean.DataBean, a token string, and a user record typed as
 * UserInfo.DataBean.ParentUserInfoBean.
 */
package com.dorsalix.emall.Model;

public class BankDataBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both nested records are kept by reference exactly as set, so later changes made through
         * the objects passed to the setters also show up here.
         */
        private BankCardAuthenticationBean.DataBean emallFarmersAccount;
        private String token;
        private UserInfo.DataBean.ParentUserInfoBean userInfo;

        public BankCardAuthenticationBean.DataBean getEmallFarmersAccount() {
            return emallFarmersAccount;
        }

        public void setEmallFarmersAccount(BankCardAuthenticationBean.DataBean emallFarmersAccount) {
            this.emallFarmersAccount = emallFarmersAccount;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserInfo.DataBean.ParentUserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo.DataBean.ParentUserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }
}
