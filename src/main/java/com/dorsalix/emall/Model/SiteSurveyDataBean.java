/*
 * Holds one site-survey record in two levels of mutable data holders. The outer class carries a
 * DataBean in its data field, on top of whatever BaseBean contributes. DataBean carries the survey
 * header values and points to one EntiretySurveyDetailDOBean holding the detailed measurements and
 * picture references. No method computes, validates or converts anything: every getter returns its
 * field as stored and every setter overwrites it. Unset fields keep Java defaults, so a reader
 * walking from getData to getEntiretySurveyDetailDO must handle null at each step, and cannot tell
 * an int field set to 0 from one never set.
 */
package com.dorsalix.emall.Model;

/**
 * The only state added to what BaseBean contributes is the single data reference below.
 */
public class SiteSurveyDataBean extends BaseBean{

    /**
     * Null until setData is called, so on a new instance getData returns null rather than an empty
     * DataBean.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through the returned object change this
     * bean's data as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's object by reference with no copy, so later changes through the caller's
     * DataBean show up here; passing null clears the data again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no link to an enclosing SiteSurveyDataBean and can be built
     * and filled on its own before being passed to setData.
     */
    public static class DataBean {

        /**
         * The only DataBean field with a getter but no setter, so on an instance filled only
         * through the setters getConstructionTeam always returns null.
         */
        private String ConstructionTeam;
        private String contractNo;
        /**
         * Plain int defaulting to 0; nothing in this class changes it except setDataVersion, and
         * no method compares or increments it.
         */
        private int dataVersion;
        /**
         * The only link from the header values to the detailed measurements; null by default and
         * replaced outright by setEntiretySurveyDetailDO.
         */
        private EntiretySurveyDetailDOBean entiretySurveyDetailDO;
        /**
         * Defaults to 0, and a value explicitly set to 0 reads back the same, so callers cannot
         * tell the two cases apart.
         */
        private int examineState;
        /**
         * homePhoto and pitchedRoofInteriorPhoto are plain Strings; nothing here checks their
         * format or that they are non-empty.
         */
        private String homePhoto;
        private String homeStructure;
        private String houseTenYearDemolitionPlan;
        /**
         * The header id is a String, while the nested detail bean uses an int id; the two are
         * stored separately and nothing here relates them.
         */
        private String id;
        private String implementerOpinion;
        private String pitchedRoofInteriorPhoto;
        /**
         * powerStationId and powerStationNo also exist in the nested detail bean, and each level's
         * setters write only their own copy, so setPowerStationId(7) here leaves the detail bean's
         * powerStationId at 0 or whatever it held before.
         */
        private int powerStationId;
        private String powerStationNo;
        private String processId;
        /**
         * Stored as a String even when it holds a number, so callers must parse it themselves and
         * handle null or text that does not parse.
         */
        private String reboundValue;
        private String remarks;
        /**
         * status is a String while examineState is an int; they are set separately and nothing in
         * this class keeps one consistent with the other.
         */
        private String status;
        private String waterLeakage;
        private String waterLeakageDisclaimer;

        /**
         * Getters return the fields unchanged: null for any String or object never set, and 0 for
         * any int never set.
         */
        public String getConstructionTeam() {
            return ConstructionTeam;
        }

        public String getContractNo() {
            return contractNo;
        }

        public int getDataVersion() {
            return dataVersion;
        }

        /**
         * May return null, so check it before reading measurements; for example
         * getEntiretySurveyDetailDO().getRoofType() throws NullPointerException on a new DataBean.
         */
        public EntiretySurveyDetailDOBean getEntiretySurveyDetailDO() {
            return entiretySurveyDetailDO;
        }

        public int getExamineState() {
            return examineState;
        }

        public String getHomePhoto() {
            return homePhoto;
        }

        public String getHomeStructure() {
            return homeStructure;
        }

        public String getHouseTenYearDemolitionPlan() {
            return houseTenYearDemolitionPlan;
        }

        public String getId() {
            return id;
        }

        public String getImplementerOpinion() {
            return implementerOpinion;
        }

        public String getPitchedRoofInteriorPhoto() {
            return pitchedRoofInteriorPhoto;
        }

        public int getPowerStationId() {
            return powerStationId;
        }

        public String getPowerStationNo() {
            return powerStationNo;
        }

        public String getProcessId() {
            return processId;
        }

        public String getReboundValue() {
            return reboundValue;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus() {
            return status;
        }

        public String getWaterLeakage() {
            return waterLeakage;
        }

        public String getWaterLeakageDisclaimer() {
            return waterLeakageDisclaimer;
        }

        /**
         * Setters accept any value, including null or an empty string, with no checks, and replace
         * the previous value; calling one twice keeps only the last value.
         */
        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setDataVersion(int dataVersion) {
            this.dataVersion = dataVersion;
        }

        /**
         * Stores the given detail object by reference; passing null drops the link, after which
         * getEntiretySurveyDetailDO returns null.
         */
        public void setEntiretySurveyDetailDO(EntiretySurveyDetailDOBean entiretySurveyDetailDO) {
            this.entiretySurveyDetailDO = entiretySurveyDetailDO;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public void setHomePhoto(String homePhoto) {
            this.homePhoto = homePhoto;
        }

        public void setHomeStructure(String homeStructure) {
            this.homeStructure = homeStructure;
        }

        public void setHouseTenYearDemolitionPlan(String houseTenYearDemolitionPlan) {
            this.houseTenYearDemolitionPlan = houseTenYearDemolitionPlan;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImplementerOpinion(String implementerOpinion) {
            this.implementerOpinion = implementerOpinion;
        }

        public void setPitchedRoofInteriorPhoto(String pitchedRoofInteriorPhoto) {
            this.pitchedRoofInteriorPhoto = pitchedRoofInteriorPhoto;
        }

        public void setPowerStationId(int powerStationId) {
            this.powerStationId = powerStationId;
        }

        public void setPowerStationNo(String powerStationNo) {
            this.powerStationNo = powerStationNo;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public void setReboundValue(String reboundValue) {
            this.reboundValue = reboundValue;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWaterLeakage(String waterLeakage) {
            this.waterLeakage = waterLeakage;
        }

        public void setWaterLeakageDisclaimer(String waterLeakageDisclaimer) {
            this.waterLeakageDisclaimer = waterLeakageDisclaimer;
        }

        /**
         * Also static, so it can be created without a DataBean; a DataBean only reaches it after
         * setEntiretySurveyDetailDO has been called with it.
         */
        public static class EntiretySurveyDetailDOBean {

            /**
             * Every field is a String apart from six ints (ammeterParameterAmpere,
             * ammeterParameterVolt, id, powerStationId, surveyMainId, voltageSquared). Values that
             * look numeric, such as housesLatitude, housesLongitude or housesHeight, therefore go
             * in and come out as text with no parsing or range check.
             */
            private String ammeterDistance;
            private String ammeterNumber;
            private String ammeterParameter;
            /**
             * ammeterParameterAmpere and ammeterParameterVolt are ints defaulting to 0, while the
             * related ammeterParameter is a String; each has its own setter and nothing keeps them
             * consistent.
             */
            private int ammeterParameterAmpere;
            /**
             * Fields ending in Picture pair with the field of the same stem, such as
             * ammeterPosition and ammeterPositionPicture; each half has its own setter, so one can
             * be set while the other stays null.
             */
            private String ammeterParameterPicture;
            private int ammeterParameterVolt;
            /**
             * Has a getter but no setter, so on an instance filled only through the setters
             * getAmmeterPhoto always returns null.
             */
            private String ammeterPhoto;
            private String ammeterPosition;
            private String ammeterPositionPicture;
            private String atticUse;
            private String eavesAndBalcony;
            private String eavesAndBalconyPicture;
            /**
             * floors and haveAttic are Strings rather than numbers or booleans, so callers compare
             * text; atticUse is stored independently of haveAttic.
             */
            private String floors;
            private String haveAttic;
            private String housesAltitude;
            private String housesFace;
            private String housesFaceAngle;
            private String housesHeight;
            private String housesHeightPicture;
            private String housesLatitude;
            private String housesLightningRod;
            private String housesLongitude;
            private String housesPlatSketch;
            private String housesSlope;
            /**
             * The detail bean's own int id, defaulting to 0; surveyMainId below is a separate int,
             * and nothing here checks either against the enclosing DataBean's String id.
             */
            private int id;
            private int powerStationId;
            private String powerStationNo;
            /**
             * Like ammeterPhoto, this field has a getter but no setter, so it stays null on an
             * instance filled through the setters.
             */
            private String projectPriceList;
            private String roofAisle;
            private String roofAislePicture;
            private String roofConstructionYears;
            private String roofOccluder;
            private String roofOccluderPicture;
            private String roofPeripheryCorner;
            private String roofPeripheryCornerPicture;
            private String roofSurfaceType;
            private String roofSurfaceTypePicture;
            private String roofType;
            /**
             * The secondary-beam length, width and spacing are separate Strings; no unit, format
             * or relation between them is enforced here.
             */
            private String secondaryBeamSizeLong;
            private String secondaryBeamSizeWidth;
            private String secondaryBeamSpacing;
            private String secondaryBeamSpacingPicture;
            private int surveyMainId;
            private String tileCoverDepth;
            private String tileToSecondaryBeam;
            private String tileType;
            private String tileTypePicture;
            /**
             * Stored exactly as given, so 0 or a negative value is kept as is; it defaults to 0
             * like the other ints.
             */
            private int voltageSquared;
            private String wireMaterial;

            /**
             * Getters return stored values unchanged: each String getter can return null and each
             * int getter returns 0 for a field never set.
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

            public int getAmmeterParameterAmpere() {
                return ammeterParameterAmpere;
            }

            public String getAmmeterParameterPicture() {
                return ammeterParameterPicture;
            }

            public int getAmmeterParameterVolt() {
                return ammeterParameterVolt;
            }

            public String getAmmeterPhoto() {
                return ammeterPhoto;
            }

            public String getAmmeterPosition() {
                return ammeterPosition;
            }

            public String getAmmeterPositionPicture() {
                return ammeterPositionPicture;
            }

            public String getAtticUse() {
                return atticUse;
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

            public String getHaveAttic() {
                return haveAttic;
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

            public int getId() {
                return id;
            }

            public int getPowerStationId() {
                return powerStationId;
            }

            public String getPowerStationNo() {
                return powerStationNo;
            }

            public String getProjectPriceList() {
                return projectPriceList;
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

            public int getSurveyMainId() {
                return surveyMainId;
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

            public int getVoltageSquared() {
                return voltageSquared;
            }

            public String getWireMaterial() {
                return wireMaterial;
            }

            /**
             * Setters overwrite the field with the argument as given, with no trimming, parsing or
             * null check.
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

            public void setAmmeterParameterAmpere(int ammeterParameterAmpere) {
                this.ammeterParameterAmpere = ammeterParameterAmpere;
            }

            public void setAmmeterParameterPicture(String ammeterParameterPicture) {
                this.ammeterParameterPicture = ammeterParameterPicture;
            }

            public void setAmmeterParameterVolt(int ammeterParameterVolt) {
                this.ammeterParameterVolt = ammeterParameterVolt;
            }

            public void setAmmeterPosition(String ammeterPosition) {
                this.ammeterPosition = ammeterPosition;
            }

            public void setAmmeterPositionPicture(String ammeterPositionPicture) {
                this.ammeterPositionPicture = ammeterPositionPicture;
            }

            public void setAtticUse(String atticUse) {
                this.atticUse = atticUse;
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

            public void setHaveAttic(String haveAttic) {
                this.haveAttic = haveAttic;
            }

            public void setHousesAltitude(String housesAltitude) {
                this.housesAltitude = housesAltitude;
            }

            public void setHousesFace(String housesFace) {
                this.housesFace = housesFace;
            }

            public void setHousesFaceAngle(String housesFaceAngle) {
                this.housesFaceAngle = housesFaceAngle;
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

            public void setHousesSlope(String housesSlope) {
                this.housesSlope = housesSlope;
            }

            /**
             * Sets only the detail bean's own id; the enclosing DataBean's String id is
             * unaffected.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setPowerStationId(int powerStationId) {
                this.powerStationId = powerStationId;
            }

            public void setPowerStationNo(String powerStationNo) {
                this.powerStationNo = powerStationNo;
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

            /**
             * Setting surveyMainId does not attach this detail bean to any DataBean; only
             * setEntiretySurveyDetailDO on a DataBean does that.
             */
            public void setSurveyMainId(int surveyMainId) {
                this.surveyMainId = surveyMainId;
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

            /**
             * Like the other int setters, this accepts any int, including 0 and negatives, without
             * a check.
             */
            public void setVoltageSquared(int voltageSquared) {
                this.voltageSquared = voltageSquared;
            }

            public void setWireMaterial(String wireMaterial) {
                this.wireMaterial = wireMaterial;
            }
        }
    }
}
