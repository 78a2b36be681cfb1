/*
 * Holds four upper-case String properties, each with a plain getter and setter and no checks;
 * unset values read as null.
 */
package com.dorsalix.emall.Model;

public class InPutCart_SkuInfo {

    private String ELECENTITY_TYPE;
    private String LANGUAGE;
    /**
     * A String, so numeric use needs parsing; Integer.parseInt throws NumberFormatException on
     * text that is not a decimal integer.
     */
    private String PAGENUMBER;
    private String STANDARD_CARRIER;

    public String getELECENTITY_TYPE() {
        return ELECENTITY_TYPE;
    }

    public String getLANGUAGE() {
        return LANGUAGE;
    }

    public String getPAGENUMBER() {
        return PAGENUMBER;
    }

    public String getSTANDARD_CARRIER() {
        return STANDARD_CARRIER;
    }

    public void setELECENTITY_TYPE(String ELECENTITY_TYPE) {
        this.ELECENTITY_TYPE = ELECENTITY_TYPE;
    }

    public void setLANGUAGE(String LANGUAGE) {
        this.LANGUAGE = LANGUAGE;
    }

    public void setPAGENUMBER(String PAGENUMBER) {
        this.PAGENUMBER = PAGENUMBER;
    }

    public void setSTANDARD_CARRIER(String STANDARD_CARRIER) {
        this.STANDARD_CARRIER = STANDARD_CARRIER;
    }
}
