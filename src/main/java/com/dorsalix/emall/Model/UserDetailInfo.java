/*
 * Reply whose data reuses the ParentUserInfoBean shape nested in UserInfo.
 */
package com.dorsalix.emall.Model;

public class UserDetailInfo extends BaseBean {

    private UserInfo.DataBean.ParentUserInfoBean data;

    public UserInfo.DataBean.ParentUserInfoBean getData() {
        return data;
    }
}
