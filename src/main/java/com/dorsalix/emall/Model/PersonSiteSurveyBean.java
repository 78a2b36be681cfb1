/*
 * Holds the response for one person's site survey, with a DataBean record in data and an untyped
 * extra value alongside what BaseBean supplies. The DataBean carries the survey's header values,
 * such as creator, review states, photos, leader and leakage. It nests a PersonSurveyDetailDOBean
 * that holds the measured roof, house and meter details. No method computes, checks or converts
 * anything: each getter returns the stored field and each setter overwrites it. Callers read down
 * the chain getData, then getPersonSurveyDetailDO, and must handle null at each step.
 */
package com.dorsalix.emall.Model;

/**
 * The suppression applies to the nested DataBean and PersonSurveyDetailDOBean as well, because
 * they are declared inside this class body.
 */
@SuppressWarnings("ALL")
public class PersonSiteSurveyBean extends BaseBean {
    /**
     * Null until setData is called, so callers must check it before reading any nested value.
     */
    private DataBean data;
    /**
     * Typed as Object, so no shape is assumed; a caller must test the runtime type before casting,
     * or the cast throws ClassCastException.
     */
    private Object extra;

    /**
     * Returns the held reference rather than a copy, so changes made through the result show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns whatever was stored, possibly null; the caller decides how to interpret it.
     */
    public Object getExtra() {
        return extra;
    }

    /**
     * Replaces the whole record at once, with no merge with the previous value; passing null
     * clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accepts any object, including null, with no checks.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }


    /**
     * Static, so it can be created on its own without an enclosing PersonSiteSurveyBean instance.
     */
    public static class DataBean {

        /**
         * constructionTeam and contractNo are typed as Object, so their content is left to the
         * caller to inspect and cast.
         */
        private Object constructionTeam;
        private Object contractNo;
        /**
         * Primitive int fields such as this one read 0 until set, so a stored 0 cannot be told
         * apart from a value that was never assigned.
         */
        private int createCompanyId;
        private String createDepartmentName;
        /**
         * The creation time is kept as raw text; nothing here parses it or checks its format.
         */
        private String createTime;
        /**
         * examineState is an int while implementerExamineState is an Object, so the two review
         * states are read differently: one compares as a number, the other needs a type check
         * first.
         */
        private int examineState;
        private String homePhoto;
        private String homeStructure;
        /**
         * This id is a String, while the nested detail bean's id is an int, so the two cannot be
         * compared directly without conversion.
         */
        private String id;
        private Object implementerExamineState;
        private String implementerOpinion;
        /**
         * The typed detail object and the Object-typed personSurveyDetailDOJSONStr below are
         * separate fields; setting one never updates the other.
         */
        private PersonSurveyDetailDOBean personSurveyDetailDO;
        private Object personSurveyDetailDOJSONStr;
        /**
         * Stored as a String with no format check, like the other photo fields.
         */
        private String pitchedRoofInteriorPhoto;
        /**
         * powerStationId and powerStationNo also appear in PersonSurveyDetailDOBean; nothing here
         * keeps the two copies in step.
         */
        private int powerStationId;
        private String powerStationNo;
        private String processId;
        /**
         * Kept as text even though it may hold a number, so any parsing happens in the caller, and
         * malformed text only fails there.
         */
        private String reboundValue;
        private String remarks;
        /**
         * siteLeader holds text, while the two ids that follow are ints that default to 0 when
         * never set.
         */
        private String siteLeader;
        private int siteLeaderDepartmentId;
        private int siteLeaderId;
        /**
         * status is free text, separate from the numeric examineState; nothing here derives one
         * from the other.
         */
        private String status;
        /**
         * An int with no range check; any value passed to setWaterLeakage is stored as given.
         */
        private int waterLeakage;
        /**
         * Kept as a String and read through its getter.
         */
        private String waterLeakageDisclaimer;

        public Object getConstructionTeam() {
            return constructionTeam;
        }

        public Object getContractNo() {
            return contractNo;
        }

        /**
         * Returns 0 when setCreateCompanyId was never called.
         */
        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public String getCreateDepartmentName() {
            return createDepartmentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the raw int; nothing here maps it to a named state.
         */
        public int getExamineState() {
            return examineState;
        }

        public String getHomePhoto() {
            return homePhoto;
        }

        public String getHomeStructure() {
            return homeStructure;
        }

        public String getId() {
            return id;
        }

        /**
         * The result must be type-checked before use because the field is declared as Object.
         */
        public Object getImplementerExamineState() {
            return implementerExamineState;
        }

        public String getImplementerOpinion() {
            return implementerOpinion;
        }

        /**
         * Returns null if no detail object was stored, so check it before chaining into the detail
         * getters.
         */
        public PersonSurveyDetailDOBean getPersonSurveyDetailDO() {
            return personSurveyDetailDO;
        }

        /**
         * Independent of getPersonSurveyDetailDO: the two may hold unrelated values, because
         * nothing here synchronises them.
         */
        public Object getPersonSurveyDetailDOJSONStr() {
            return personSurveyDetailDOJSONStr;
        }

        public String getPitchedRoofInteriorPhoto() {
            return pitchedRoofInteriorPhoto;
        }

        /**
         * Returns 0 if unset; it may differ from the nested detail bean's powerStationId.
         */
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

        public String getSiteLeader() {
            return siteLeader;
        }

        public int getSiteLeaderDepartmentId() {
            return siteLeaderDepartmentId;
        }

        public int getSiteLeaderId() {
            return siteLeaderId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns 0 when unset, which is the same result as an explicit 0.
         */
        public int getWaterLeakage() {
            return waterLeakage;
        }

        /**
         * Returns null unless the field was assigned.
         */
        public String getWaterLeakageDisclaimer() {
            return waterLeakageDisclaimer;
        }

        /**
         * Accepts any object, including null; no type is enforced.
         */
        public void setConstructionTeam(Object constructionTeam) {
            this.constructionTeam = constructionTeam;
        }

        public void setContractNo(Object contractNo) {
            this.contractNo = contractNo;
        }

        /**
         * No validation: negative or zero ids are stored as given.
         */
        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setCreateDepartmentName(String createDepartmentName) {
            this.createDepartmentName = createDepartmentName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        /**
         * Overwrites the id without any format check; null is accepted.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setImplementerExamineState(Object implementerExamineState) {
            this.implementerExamineState = implementerExamineState;
        }

        public void setImplementerOpinion(String implementerOpinion) {
            this.implementerOpinion = implementerOpinion;
        }

        /**
         * Replaces the typed detail object only; personSurveyDetailDOJSONStr keeps its old value.
         */
        public void setPersonSurveyDetailDO(PersonSurveyDetailDOBean personSurveyDetailDO) {
            this.personSurveyDetailDO = personSurveyDetailDO;
        }

        /**
         * Changing this value does not rebuild or alter the typed personSurveyDetailDO field.
         */
        public void setPersonSurveyDetailDOJSONStr(Object personSurveyDetailDOJSONStr) {
            this.personSurveyDetailDOJSONStr = personSurveyDetailDOJSONStr;
        }

        /**
         * Updates only this copy; the nested detail bean's powerStationId is left as it was.
         */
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

        public void setSiteLeader(String siteLeader) {
            this.siteLeader = siteLeader;
        }

        public void setSiteLeaderDepartmentId(int siteLeaderDepartmentId) {
            this.siteLeaderDepartmentId = siteLeaderDepartmentId;
        }

        public void setSiteLeaderId(int siteLeaderId) {
            this.siteLeaderId = siteLeaderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Stores any int as given, for example -1, because no range is enforced here.
         */
        public void setWaterLeakage(int waterLeakage) {
            this.waterLeakage = waterLeakage;
        }

        /**
         * Static and nested in DataBean. It holds the detailed survey measurements and pictures
         * that DataBean.getPersonSurveyDetailDO hands out.
         */
        public static class PersonSurveyDetailDOBean {


            /**
             * The ammeter values are all kept as Strings, so numbers such as distance, ampere and
             * volt have to be parsed by the caller.
             */
            private String ammeterDistance;
            private String ammeterNumber;
            private String ammeterParameter;
            private String ammeterParameterAmpere;
            /**
             * Each picture field is a plain String paired with the value field before it; nothing
             * links or checks the pair.
             */
            private String ammeterParameterPicture;
            private String ammeterParameterVolt;
            private String ammeterPosition;
            private String ammeterPositionPicture;
            private String atticUse;
            private String eavesAndBalcony;
            private String eavesAndBalconyPicture;
            private String floors;
            /**
             * An int rather than a boolean, so callers compare against numbers, and an unset value
             * reads 0.
             */
            private int haveAttic;
            private String housesAltitude;
            private String housesFace;
            /**
             * The only double here; it defaults to 0.0, and any value, for example 370.0, is
             * stored unchanged because no range is applied.
             */
            private double housesFaceAngle;
            private String housesHeight;
            private String housesHeightPicture;
            /**
             * Latitude and longitude are stored as text, so no numeric range is checked and
             * parsing falls to the caller.
             */
            private String housesLatitude;
            private String housesLightningRod;
            private String housesLongitude;
            private String housesPlatSketch;
            private String housesSlope;
            /**
             * An int, unlike the String id in DataBean.
             */
            private int id;
            private String ownerType;
            /**
             * Duplicates DataBean's powerStationId and powerStationNo; the two beans can disagree.
             */
            private int powerStationId;
            private String powerStationNo;
            private String powerStationType;
            /**
             * Stored as a single String, so any list structure inside it is left for the caller to
             * parse.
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
             * The beam sizes and spacing are kept as text, with no units or numeric checks applied
             * here.
             */
            private String secondaryBeamSizeLong;
            private String secondaryBeamSizeWidth;
            private String secondaryBeamSpacing;
            private String secondaryBeamSpacingPicture;
            /**
             * Defaults to 0; nothing in this class ties it to DataBean's String id.
             */
            private int surveyMainId;
            private String tileCoverDepth;
            private String tileToSecondaryBeam;
            private String tileType;
            private String tileTypePicture;
            /**
             * Stored as a String like the other electrical values, so the caller converts it
             * before doing arithmetic.
             */
            private String voltageSquared;
            private String wireMaterial;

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

            /**
             * Returns 0 when never set, which matches an explicit 0.
             */
            public int getHaveAttic() {
                return haveAttic;
            }

            public String getHousesAltitude() {
                return housesAltitude;
            }

            public String getHousesFace() {
                return housesFace;
            }

            /**
             * Returns 0.0 until setHousesFaceAngle is called.
             */
            public double getHousesFaceAngle() {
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

            /**
             * Returns 0 if the id was never assigned.
             */
            public int getId() {
                return id;
            }

            public String getOwnerType() {
                return ownerType;
            }

            public int getPowerStationId() {
                return powerStationId;
            }

            public String getPowerStationNo() {
                return powerStationNo;
            }

            public String getPowerStationType() {
                return powerStationType;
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

            /**
             * Returns 0 when unset, so 0 cannot mark a real survey id distinctly.
             */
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

            public String getVoltageSquared() {
                return voltageSquared;
            }

            public String getWireMaterial() {
                return wireMaterial;
            }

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

            /**
             * Any int is stored as given; there is no restriction to particular values.
             */
            public void setHaveAttic(int haveAttic) {
                this.haveAttic = haveAttic;
            }

            public void setHousesAltitude(String housesAltitude) {
                this.housesAltitude = housesAltitude;
            }

            public void setHousesFace(String housesFace) {
                this.housesFace = housesFace;
            }

            /**
             * Stores the angle unchanged, with no normalisation or range check.
             */
            public void setHousesFaceAngle(double housesFaceAngle) {
                this.housesFaceAngle = housesFaceAngle;
            }

            public void setHousesHeight(String housesHeight) {
                this.housesHeight = housesHeight;
            }

            public void setHousesHeightPicture(String housesHeightPicture) {
                this.housesHeightPicture = housesHeightPicture;
            }

            /**
             * Accepts any text, including an empty or non-numeric string.
             */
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
             * Overwrites only this nested id; DataBean's id is untouched.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setOwnerType(String ownerType) {
                this.ownerType = ownerType;
            }

            /**
             * Affects only the detail copy; DataBean's powerStationId keeps its own value.
             */
            public void setPowerStationId(int powerStationId) {
                this.powerStationId = powerStationId;
            }

            public void setPowerStationNo(String powerStationNo) {
                this.powerStationNo = powerStationNo;
            }

            public void setPowerStationType(String powerStationType) {
                this.powerStationType = powerStationType;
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
             * No check against DataBean's id; the two are stored independently.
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

            public void setVoltageSquared(String voltageSquared) {
                this.voltageSquared = voltageSquared;
            }

            /**
             * The last setter; like the others it assigns the field and does nothing else.
             */
            public void setWireMaterial(String wireMaterial) {
                this.wireMaterial = wireMaterial;
            }
        }
    }
}
