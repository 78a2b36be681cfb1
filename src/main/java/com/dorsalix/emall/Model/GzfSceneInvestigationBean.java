/*
 * Holds a status code, a message and one site survey record covering orientation, mounting,
 * component and inverter protection, grounding and condition checks, most of them paired with a
 * picture field. Yes/no style checks such as isFirm, isWatertight and isAnticorrosive are Strings
 * rather than booleans, so this class accepts any text for them. The record also keeps create and
 * update stamps: a user id, a user name and a long time for each. Every setter stores its argument
 * without checks, and every getter returns the stored field.
 */
package com.dorsalix.emall.Model;

public class GzfSceneInvestigationBean {

    private int code;
    /**
     * One record, not a list; it is null until setData runs, so check it before dereferencing.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * azimuth is text; no angle range or unit is enforced, so a value such as "370" is stored
         * as given.
         */
        private String azimuth;
        /**
         * Each picture field holds a single String beside the check it documents; this class
         * neither splits several references nor requires a picture when its check is filled.
         */
        private String componentPicture;
        private String componentSafeguard;
        private String componentSafeguardPicture;
        /**
         * createTime and createUserId read 0 and createUserName reads null when never set.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        /**
         * damaged, dirty and occlude are condition flags kept as Strings, so null (never set)
         * differs from an empty or negative answer.
         */
        private String damaged;
        private String dirty;
        /**
         * groundElectrodeResistance is text, so any comparison against a threshold needs parsing
         * first; "1.5" and "1.50" are distinct here.
         */
        private String groundElectrodeResistance;
        private int id;
        /**
         * installMethod and materialAndThickness are free text; no list of allowed values is
         * imposed.
         */
        private String installMethod;
        private String inverterSafeguard;
        private String inverterSafeguardPicture;
        /**
         * Strings, not booleans: an unset check reads null rather than false, so null and each
         * possible text answer must be handled on their own.
         */
        private String isAnticorrosive;
        private String isFirm;
        private String isWatertight;
        /**
         * mainId and id are independent ints defaulting to 0; nothing here keeps them consistent
         * with any other record.
         */
        private int mainId;
        private String materialAndThickness;
        private String obviousGroundElectrode;
        private String obviousGroundElectrodePicture;
        private String occlude;
        private String problemPicture;
        /**
         * Stored unchecked; an unset bean reports 0.
         */
        private int status;
        private String supportPicture;
        /**
         * The update time, user id and user name are set separately, so a record can carry an
         * update time with no matching user, or the reverse; nothing orders updateTime after
         * createTime, so createTime 100 with updateTime 50 is stored as is.
         */
        private long updateTime;
        private int updateUserId;
        private String updateUserName;

        public String getAzimuth() {
            return azimuth;
        }

        public String getComponentPicture() {
            return componentPicture;
        }

        public String getComponentSafeguard() {
            return componentSafeguard;
        }

        public String getComponentSafeguardPicture() {
            return componentSafeguardPicture;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDamaged() {
            return damaged;
        }

        public String getDirty() {
            return dirty;
        }

        public String getGroundElectrodeResistance() {
            return groundElectrodeResistance;
        }

        public int getId() {
            return id;
        }

        public String getInstallMethod() {
            return installMethod;
        }

        public String getInverterSafeguard() {
            return inverterSafeguard;
        }

        public String getInverterSafeguardPicture() {
            return inverterSafeguardPicture;
        }

        public String getIsAnticorrosive() {
            return isAnticorrosive;
        }

        public String getIsFirm() {
            return isFirm;
        }

        public String getIsWatertight() {
            return isWatertight;
        }

        public int getMainId() {
            return mainId;
        }

        public String getMaterialAndThickness() {
            return materialAndThickness;
        }

        public String getObviousGroundElectrode() {
            return obviousGroundElectrode;
        }

        public String getObviousGroundElectrodePicture() {
            return obviousGroundElectrodePicture;
        }

        public String getOcclude() {
            return occlude;
        }

        public String getProblemPicture() {
            return problemPicture;
        }

        public int getStatus() {
            return status;
        }

        public String getSupportPicture() {
            return supportPicture;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setAzimuth(String azimuth) {
            this.azimuth = azimuth;
        }

        public void setComponentPicture(String componentPicture) {
            this.componentPicture = componentPicture;
        }

        public void setComponentSafeguard(String componentSafeguard) {
            this.componentSafeguard = componentSafeguard;
        }

        public void setComponentSafeguardPicture(String componentSafeguardPicture) {
            this.componentSafeguardPicture = componentSafeguardPicture;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDamaged(String damaged) {
            this.damaged = damaged;
        }

        public void setDirty(String dirty) {
            this.dirty = dirty;
        }

        public void setGroundElectrodeResistance(String groundElectrodeResistance) {
            this.groundElectrodeResistance = groundElectrodeResistance;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstallMethod(String installMethod) {
            this.installMethod = installMethod;
        }

        public void setInverterSafeguard(String inverterSafeguard) {
            this.inverterSafeguard = inverterSafeguard;
        }

        public void setInverterSafeguardPicture(String inverterSafeguardPicture) {
            this.inverterSafeguardPicture = inverterSafeguardPicture;
        }

        public void setIsAnticorrosive(String isAnticorrosive) {
            this.isAnticorrosive = isAnticorrosive;
        }

        public void setIsFirm(String isFirm) {
            this.isFirm = isFirm;
        }

        public void setIsWatertight(String isWatertight) {
            this.isWatertight = isWatertight;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public void setMaterialAndThickness(String materialAndThickness) {
            this.materialAndThickness = materialAndThickness;
        }

        public void setObviousGroundElectrode(String obviousGroundElectrode) {
            this.obviousGroundElectrode = obviousGroundElectrode;
        }

        public void setObviousGroundElectrodePicture(String obviousGroundElectrodePicture) {
            this.obviousGroundElectrodePicture = obviousGroundElectrodePicture;
        }

        public void setOcclude(String occlude) {
            this.occlude = occlude;
        }

        public void setProblemPicture(String problemPicture) {
            this.problemPicture = problemPicture;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSupportPicture(String supportPicture) {
            this.supportPicture = supportPicture;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }
    }
}
