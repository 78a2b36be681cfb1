/*
 * Holds four String fields that are exposed only through getters; there are no setters.
 */
package com.dorsalix.emall.Model;

public class AmmeterNumber {

    /**
     * 工作开始时间
     */
    private String startWorkTime;

    /**
     * 工作结束时间
     */
    private String completeWorkTime;

    /**
     * 逆变器品牌
     */
    private String inverterBrand;

    /**
     * 逆变器编号
     */
    private String inverterNumber;

    /**
     * getStartTime and getCompleteTime return startWorkTime and completeWorkTime, so these getter
     * names differ from the field names.
     */
    public String getStartTime(){
        return startWorkTime;
    }

    public String getCompleteTime(){
        return completeWorkTime;
    }


    public String getInverterBrand(){
        return inverterBrand;
    }

    public String getInverterNumber(){
        return inverterNumber;
    }
}
