/*
 * Two public String fields, read and written directly with no accessors.
 */
package com.dorsalix.emall.Model;

public class AgreementInfo {
    /** 协议名称*/
    public String name;
    /** 协议详情内容*/
    public String details;
}
