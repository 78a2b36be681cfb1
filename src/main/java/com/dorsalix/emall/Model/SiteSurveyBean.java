/*
 * Holds one house-site survey record inside a response envelope: the outer class carries an int
 * code, a message string and a single DataBean, and DataBean carries the survey fields. Neither
 * class computes, validates or converts anything. Each getter returns its field as stored, and
 * each setter replaces its field with the argument. Most measurements, coordinates, counts and
 * picture references are kept as Strings. Only id, reservationId, createUserId, haveAttic and
 * waterLeakage are ints, so unset Strings read as null and those five read as 0.
 */
package com.dorsalix.emall.Model;

/**
 * Envelope around one survey. Nothing here ties code to data, so getData can return null whatever
 * code holds, and callers must check both.
 */
public class SiteSurveyBean {

    /**
     * Status number as stored. It reads 0 if never set, which cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Message text as given. It is null until setMsg is called.
     */
    private String msg;
    /**
     * A single survey payload rather than a list. It is null until setData is called.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the same DataBean instance it holds, so changes made through that instance's setters
     * are seen by every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one survey, with one field per recorded item. Fields do not depend on each
     * other, and no setter changes any field other than its own.
     */
    public static class DataBean {

        /**
         * Two separate integer identifiers sit beside the text reservationNo. Nothing here keeps
         * reservationId and reservationNo in step, so each must be set on its own.
         */
        private int id;
        private int reservationId;
        private String reservationNo;
        private String contractNo;
        private String projectManager;
        private String managerPhone;
        private String constructionTeam;
        private String siteLeader;
        private String siteLeaderPhone;
        /**
         * Like every other picture field here, this holds one String reference per field, and its
         * content or format is never checked.
         */
        private String homePhoto;
        private String housesAddress;
        private String village;
        /**
         * Longitude, latitude and altitude are text, so callers must parse them before any
         * arithmetic. Double.parseDouble turns "121.47" into 121.47, throws NumberFormatException
         * on "" and throws NullPointerException on null.
         */
        private String housesLongitude;
        private String housesLatitude;
        private String housesAltitude;
        private String ammeterPosition;
        private String ammeterPositionPicture;
        /**
         * Distance is kept as text with no unit attached, so the unit depends on whoever set it.
         */
        private String ammeterDistance;
        private String ammeterNumber;
        /**
         * The combined parameter text is stored beside separate ampere and volt fields. No method
         * keeps ammeterParameter consistent with ammeterParameterAmpere or ammeterParameterVolt.
         */
        private String ammeterParameter;
        private String ammeterParameterAmpere;
        private String ammeterParameterVolt;
        private String ammeterParameterPicture;
        /**
         * The type can be written through setConnectionType, but its paired quantity on the next
         * line can only be read.
         */
        private String connectionType;
        /**
         * The methods of this class read this field but never write it, so it stays null unless
         * something other than these methods fills it. The same holds for assemblyQuantity,
         * inverterQuantity, implementationOpinion, housesFaceAngle and housesSlope.
         */
        private String connectionQuantity;
        private String assemblyType;
        private String assemblyQuantity;
        private String wireMaterial;
        private String inverterType;
        private String inverterQuantity;
        private String ownerType;
        /**
         * Contact and owner details are free text with no format check, so any string, empty or
         * null, is stored unchanged.
         */
        private String contactDetails;
        private String owner;
        private String secondaryBeamSpacing;
        private String tileCoverDepth;
        private String roofPeripheryCorner;
        private String eavesAndBalcony;
        private String secondaryBeamSpacingPicture;
        private String tileToSecondaryBeam;
        private String secondaryBeamSizeWidth;
        private String secondaryBeamSizeLong;
        /**
         * Kept as text like the beam sizes around it. Comparing two values needs parsing first,
         * because "9".compareTo("10") is positive as text.
         */
        private String reboundValue;
        private String roofSurfaceType;
        private String roofSurfaceTypePicture;
        private String roofType;
        private String tileType;
        private String tileTypePicture;
        private String roofAisle;
        private String roofAislePicture;
        private String roofOccluder;
        private String roofOccluderPicture;
        private String roofPeripheryCornerPicture;
        private String eavesAndBalconyPicture;
        private String housesPlatSketch;
        private String remarks;
        /**
         * A creation time kept as text with no date parsing, so sorting by it follows String order
         * rather than time order unless the stored format sorts that way.
         */
        private String createTime;
        /**
         * Creator id. It reads 0 when never set, just like an explicit 0.
         */
        private int createUserId;
        private String createUserName;
        private String constructionTime;
        private String constructionDrawings;
        private String implementationOpinion;
        private String safetyNotice;
        private String constructionSite;
        /**
         * Floor count is text, so Integer.parseInt is needed for arithmetic. Parsing "3" gives 3,
         * while "3F" throws NumberFormatException.
         */
        private String floors;
        private String roofConstructionYears;
        private String housesFace;
        private String housesFaceAngle;
        private String powerStationType;
        private String housesSlope;
        private String housesHeight;
        private String housesHeightPicture;
        private String homeStructure;
        private String atticUse;
        /**
         * This flag-like value is an int that accepts any number, such as 2 or -1, not only 0 and
         * 1. It is not linked to the atticUse text.
         */
        private int haveAttic;
        /**
         * Int like haveAttic. When unset it reads 0, the same as an explicit 0.
         */
        private int waterLeakage;
        private String housesLightningRod;
        /**
         * Stored text only. Nothing in this class derives it from ammeterParameterVolt or any
         * other field.
         */
        private String voltageSquared;

        /**
         * Getters run in alphabetical order of field name and have no side effects, so calling
         * them in any order or repeatedly gives the same values until a setter runs.
         */
        public String getAmmeterDistance() {
            return ammeterDistance;
        }

        public String getAmmeterNumber() {
            return ammeterNumber;
        }

        public String getAmmeterParameter() {
            return ammeterParameter;
        }

        public String getAmmeterParameterAmpere() {
            return ammeterParameterAmpere;
        }

        public String getAmmeterParameterPicture() {
            return ammeterParameterPicture;
        }

        public String getAmmeterParameterVolt() {
            return ammeterParameterVolt;
        }

        public String getAmmeterPosition() {
            return ammeterPosition;
        }

        public String getAmmeterPositionPicture() {
            return ammeterPositionPicture;
        }

        public String getAssemblyQuantity() {
            return assemblyQuantity;
        }

        public String getAssemblyType() {
            return assemblyType;
        }

        public String getAtticUse() {
            return atticUse;
        }

        public String getConnectionQuantity() {
            return connectionQuantity;
        }

        public String getConnectionType() {
            return connectionType;
        }

        public String getConstructionDrawings() {
            return constructionDrawings;
        }

        public String getConstructionSite() {
            return constructionSite;
        }

        public String getConstructionTeam() {
            return constructionTeam;
        }

        public String getConstructionTime() {
            return constructionTime;
        }

        public String getContactDetails() {
            return contactDetails;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getEavesAndBalcony() {
            return eavesAndBalcony;
        }

        public String getEavesAndBalconyPicture() {
            return eavesAndBalconyPicture;
        }

        public String getFloors() {
            return floors;
        }

        /**
         * Returns the raw int. Java will not treat an int as a boolean, so callers need an
         * explicit test such as getHaveAttic() != 0.
         */
        public int getHaveAttic() {
            return haveAttic;
        }

        public String getHomePhoto() {
            return homePhoto;
        }

        public String getHomeStructure() {
            return homeStructure;
        }

        public String getHousesAddress() {
            return housesAddress;
        }

        public String getHousesAltitude() {
            return housesAltitude;
        }

        public String getHousesFace() {
            return housesFace;
        }

        public String getHousesFaceAngle() {
            return housesFaceAngle;
        }

        public String getHousesHeight() {
            return housesHeight;
        }

        public String getHousesHeightPicture() {
            return housesHeightPicture;
        }

        /**
         * Returns the stored text as is. Callers get null or unparsed text, never a number.
         */
        public String getHousesLatitude() {
            return housesLatitude;
        }

        public String getHousesLightningRod() {
            return housesLightningRod;
        }

        public String getHousesLongitude() {
            return housesLongitude;
        }

        public String getHousesPlatSketch() {
            return housesPlatSketch;
        }

        public String getHousesSlope() {
            return housesSlope;
        }

        /**
         * Record id. It reads 0 if the record was built without setId, the same as an explicit 0.
         */
        public int getId() {
            return id;
        }

        /**
         * Read-only here, since no method of this class assigns implementationOpinion.
         */
        public String getImplementationOpinion() {
            return implementationOpinion;
        }

        public String getInverterQuantity() {
            return inverterQuantity;
        }

        public String getInverterType() {
            return inverterType;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public String getOwner() {
            return owner;
        }

        public String getOwnerType() {
            return ownerType;
        }

        public String getPowerStationType() {
            return powerStationType;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public String getReboundValue() {
            return reboundValue;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Independent of getReservationNo. The two may describe different reservations if they
         * were set separately.
         */
        public int getReservationId() {
            return reservationId;
        }

        public String getReservationNo() {
            return reservationNo;
        }

        public String getRoofAisle() {
            return roofAisle;
        }

        public String getRoofAislePicture() {
            return roofAislePicture;
        }

        public String getRoofConstructionYears() {
            return roofConstructionYears;
        }

        public String getRoofOccluder() {
            return roofOccluder;
        }

        public String getRoofOccluderPicture() {
            return roofOccluderPicture;
        }

        public String getRoofPeripheryCorner() {
            return roofPeripheryCorner;
        }

        public String getRoofPeripheryCornerPicture() {
            return roofPeripheryCornerPicture;
        }

        public String getRoofSurfaceType() {
            return roofSurfaceType;
        }

        public String getRoofSurfaceTypePicture() {
            return roofSurfaceTypePicture;
        }

        public String getRoofType() {
            return roofType;
        }

        public String getSafetyNotice() {
            return safetyNotice;
        }

        public String getSecondaryBeamSizeLong() {
            return secondaryBeamSizeLong;
        }

        public String getSecondaryBeamSizeWidth() {
            return secondaryBeamSizeWidth;
        }

        public String getSecondaryBeamSpacing() {
            return secondaryBeamSpacing;
        }

        public String getSecondaryBeamSpacingPicture() {
            return secondaryBeamSpacingPicture;
        }

        public String getSiteLeader() {
            return siteLeader;
        }

        public String getSiteLeaderPhone() {
            return siteLeaderPhone;
        }

        public String getTileCoverDepth() {
            return tileCoverDepth;
        }

        public String getTileToSecondaryBeam() {
            return tileToSecondaryBeam;
        }

        public String getTileType() {
            return tileType;
        }

        public String getTileTypePicture() {
            return tileTypePicture;
        }

        public String getVillage() {
            return village;
        }

        public String getVoltageSquared() {
            return voltageSquared;
        }

        public int getWaterLeakage() {
            return waterLeakage;
        }

        public String getWireMaterial() {
            return wireMaterial;
        }

        /**
         * Setters, also in alphabetical order, assign the argument directly with no null check,
         * trimming or copying. Passing null clears a field, and for repeated calls the last one
         * wins.
         */
        public void setAmmeterDistance(String ammeterDistance) {
            this.ammeterDistance = ammeterDistance;
        }

        public void setAmmeterNumber(String ammeterNumber) {
            this.ammeterNumber = ammeterNumber;
        }

        public void setAmmeterParameter(String ammeterParameter) {
            this.ammeterParameter = ammeterParameter;
        }

        public void setAmmeterParameterAmpere(String ammeterParameterAmpere) {
            this.ammeterParameterAmpere = ammeterParameterAmpere;
        }

        public void setAmmeterParameterPicture(String ammeterParameterPicture) {
            this.ammeterParameterPicture = ammeterParameterPicture;
        }

        public void setAmmeterParameterVolt(String ammeterParameterVolt) {
            this.ammeterParameterVolt = ammeterParameterVolt;
        }

        public void setAmmeterPosition(String ammeterPosition) {
            this.ammeterPosition = ammeterPosition;
        }

        public void setAmmeterPositionPicture(String ammeterPositionPicture) {
            this.ammeterPositionPicture = ammeterPositionPicture;
        }

        public void setAssemblyType(String assemblyType) {
            this.assemblyType = assemblyType;
        }

        public void setAtticUse(String atticUse) {
            this.atticUse = atticUse;
        }

        public void setConnectionType(String connectionType) {
            this.connectionType = connectionType;
        }

        public void setConstructionDrawings(String constructionDrawings) {
            this.constructionDrawings = constructionDrawings;
        }

        public void setConstructionSite(String constructionSite) {
            this.constructionSite = constructionSite;
        }

        public void setConstructionTeam(String constructionTeam) {
            this.constructionTeam = constructionTeam;
        }

        public void setConstructionTime(String constructionTime) {
            this.constructionTime = constructionTime;
        }

        public void setContactDetails(String contactDetails) {
            this.contactDetails = contactDetails;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setEavesAndBalcony(String eavesAndBalcony) {
            this.eavesAndBalcony = eavesAndBalcony;
        }

        public void setEavesAndBalconyPicture(String eavesAndBalconyPicture) {
            this.eavesAndBalconyPicture = eavesAndBalconyPicture;
        }

        public void setFloors(String floors) {
            this.floors = floors;
        }

        /**
         * Stores any int unchanged. For example, 5 is kept as 5 and is not clamped to 0 or 1.
         */
        public void setHaveAttic(int haveAttic) {
            this.haveAttic = haveAttic;
        }

        public void setHomePhoto(String homePhoto) {
            this.homePhoto = homePhoto;
        }

        public void setHomeStructure(String homeStructure) {
            this.homeStructure = homeStructure;
        }

        public void setHousesAddress(String housesAddress) {
            this.housesAddress = housesAddress;
        }

        public void setHousesAltitude(String housesAltitude) {
            this.housesAltitude = housesAltitude;
        }

        public void setHousesFace(String housesFace) {
            this.housesFace = housesFace;
        }

        public void setHousesHeight(String housesHeight) {
            this.housesHeight = housesHeight;
        }

        public void setHousesHeightPicture(String housesHeightPicture) {
            this.housesHeightPicture = housesHeightPicture;
        }

        public void setHousesLatitude(String housesLatitude) {
            this.housesLatitude = housesLatitude;
        }

        public void setHousesLightningRod(String housesLightningRod) {
            this.housesLightningRod = housesLightningRod;
        }

        public void setHousesLongitude(String housesLongitude) {
            this.housesLongitude = housesLongitude;
        }

        public void setHousesPlatSketch(String housesPlatSketch) {
            this.housesPlatSketch = housesPlatSketch;
        }

        /**
         * Replaces the record id with no check for duplicates or negative values.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setInverterType(String inverterType) {
            this.inverterType = inverterType;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        public void setPowerStationType(String powerStationType) {
            this.powerStationType = powerStationType;
        }

        public void setProjectManager(String projectManager) {
            this.projectManager = projectManager;
        }

        public void setReboundValue(String reboundValue) {
            this.reboundValue = reboundValue;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Changes only reservationId. reservationNo keeps its old value unless setReservationNo is
         * also called.
         */
        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setRoofAisle(String roofAisle) {
            this.roofAisle = roofAisle;
        }

        public void setRoofAislePicture(String roofAislePicture) {
            this.roofAislePicture = roofAislePicture;
        }

        public void setRoofConstructionYears(String roofConstructionYears) {
            this.roofConstructionYears = roofConstructionYears;
        }

        public void setRoofOccluder(String roofOccluder) {
            this.roofOccluder = roofOccluder;
        }

        public void setRoofOccluderPicture(String roofOccluderPicture) {
            this.roofOccluderPicture = roofOccluderPicture;
        }

        public void setRoofPeripheryCorner(String roofPeripheryCorner) {
            this.roofPeripheryCorner = roofPeripheryCorner;
        }

        public void setRoofPeripheryCornerPicture(String roofPeripheryCornerPicture) {
            this.roofPeripheryCornerPicture = roofPeripheryCornerPicture;
        }

        public void setRoofSurfaceType(String roofSurfaceType) {
            this.roofSurfaceType = roofSurfaceType;
        }

        public void setRoofSurfaceTypePicture(String roofSurfaceTypePicture) {
            this.roofSurfaceTypePicture = roofSurfaceTypePicture;
        }

        public void setRoofType(String roofType) {
            this.roofType = roofType;
        }

        public void setSafetyNotice(String safetyNotice) {
            this.safetyNotice = safetyNotice;
        }

        public void setSecondaryBeamSizeLong(String secondaryBeamSizeLong) {
            this.secondaryBeamSizeLong = secondaryBeamSizeLong;
        }

        public void setSecondaryBeamSizeWidth(String secondaryBeamSizeWidth) {
            this.secondaryBeamSizeWidth = secondaryBeamSizeWidth;
        }

        public void setSecondaryBeamSpacing(String secondaryBeamSpacing) {
            this.secondaryBeamSpacing = secondaryBeamSpacing;
        }

        public void setSecondaryBeamSpacingPicture(String secondaryBeamSpacingPicture) {
            this.secondaryBeamSpacingPicture = secondaryBeamSpacingPicture;
        }

        public void setSiteLeader(String siteLeader) {
            this.siteLeader = siteLeader;
        }

        public void setSiteLeaderPhone(String siteLeaderPhone) {
            this.siteLeaderPhone = siteLeaderPhone;
        }

        public void setTileCoverDepth(String tileCoverDepth) {
            this.tileCoverDepth = tileCoverDepth;
        }

        public void setTileToSecondaryBeam(String tileToSecondaryBeam) {
            this.tileToSecondaryBeam = tileToSecondaryBeam;
        }

        public void setTileType(String tileType) {
            this.tileType = tileType;
        }

        public void setTileTypePicture(String tileTypePicture) {
            this.tileTypePicture = tileTypePicture;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        /**
         * Stores the text as given. No numeric check or conversion is applied.
         */
        public void setVoltageSquared(String voltageSquared) {
            this.voltageSquared = voltageSquared;
        }

        /**
         * Stores any int unchanged, in the same way as setHaveAttic.
         */
        public void setWaterLeakage(int waterLeakage) {
            this.waterLeakage = waterLeakage;
        }

        /**
         * Like every setter here it returns void, so calls cannot be chained and each must be a
         * separate statement.
         */
        public void setWireMaterial(String wireMaterial) {
            this.wireMaterial = wireMaterial;
        }
    }
}
