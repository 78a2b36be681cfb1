/*
 * Wraps data typed as DepositContractBean's nested EmallDepositContractBean, so that class defines
 * this reply's shape.
 */
package com.dorsalix.emall.Model;

public class SignPayContractBean extends BaseBean {

    private DepositContractBean.DataBean.EmallDepositContractBean data;

    public DepositContractBean.DataBean.EmallDepositContractBean getData() {
        return data;
    }
}
