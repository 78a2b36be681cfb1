/*
 * Mutable contract record with paired getters and setters for the name, file and contract-number
 * fields, two URLs and a lease flag; id can be set but has no getter here. Every field is a
 * String, int or boolean, so no field type can stop the Serializable instance from being written.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

/**
 * One contract template or signed contract shown in the contract lists and opened in ShowPdfActivity.
 */
public class PhotovoltaicContractBean implements Serializable {

    private int id;
    private String name;
    private String trueName;
    private String fileName;
    private String fileType;
    private String contractNumber;
    /**
     * leaseUrl and repairUrl are independent fields; nothing in this class ties which one applies
     * to the lease flag.
     */
    private String leaseUrl;
    private String repairUrl;
    /**
     * Defaults to false until setLease is called.
     */
    private boolean lease;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getLeaseUrl() {
        return leaseUrl;
    }

    public void setLeaseUrl(String leaseUrl) {
        this.leaseUrl = leaseUrl;
    }

    public String getRepairUrl() {
        return repairUrl;
    }

    public void setRepairUrl(String repairUrl) {
        this.repairUrl = repairUrl;
    }

    public boolean isLease() {
        return lease;
    }

    public void setLease(boolean lease) {
        this.lease = lease;
    }
}
