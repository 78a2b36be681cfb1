package com.dorsalix.emall.Model;

import com.google.gson.annotations.SerializedName;

/**
 * data is a JSON string; the caller parses it again into SignDataBean.
 */
public class SigningWithholdingBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class SignDataBean {

        @SerializedName("Body.CoPatrnerJnlNo")
        private String coPatrnerJnlNo;

        public String get_$BodyCoPatrnerJnlNo70() {
            return coPatrnerJnlNo;
        }
    }
}
