/*
 * Holds a nested record as plain data. The outer object carries one DataBean, and that DataBean
 * carries header fields plus one EntiretySurveyDetailDOBean with house, ammeter and roof fields.
 * Every member is a private field reached through public accessors that read or assign it
 * directly, with no checks, conversion or copying. Reads go getData(), then
 * getEntiretySurveyDetailDO(), then a detail getter, and each step returns null if its setter was
 * never called or was given null. Nothing ties related values together, so keeping them consistent
 * is up to the code that fills them.
 */
package com.dorsalix.emall.Model;

/**
 * Adds a single data field to whatever BaseBean declares. No constructor is declared here, so
 * instances come only from the implicit no-argument constructor and start with data set to null.
 */
public class NewSiteSurveyBean extends BaseBean {

    /**
     * Stays null until setData is called. Callers reading through getData must check for that
     * before calling any DataBean getter, or a NullPointerException follows.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * DataBean also show up in this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the held DataBean outright and leaves the previous instance unmodified. Passing
     * null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it needs no enclosing NewSiteSurveyBean instance and can be built and
     * filled on its own before being handed to setData.
     */
    public static class DataBean {

        /**
         * This identifier is a String, unlike powerStationId and siteLeaderId, which are int.
         * Compare it with equals rather than ==, and expect null rather than 0 when it is unset.
         */
        private String id;
        private String processId;
        /**
         * Primitive int fields like this one default to 0 and cannot hold null. An unset value and
         * a real 0 therefore look the same to getPowerStationId.
         */
        private int powerStationId;
        /**
         * powerStationId and powerStationNo also exist in EntiretySurveyDetailDOBean. The copies
         * are separate fields, and setting one never updates the other.
         */
        private String powerStationNo;
        private int comboId;
        private String comboName;
        /**
         * Held as an unparsed String. Any ordering or date arithmetic needs the caller to parse
         * it, and null comes back if it was never set.
         */
        private String createTime;
        private int createCompanyId;
        private String createDepartmentName;
        /**
         * A String id here, while siteLeaderId below is an int. Callers handling both ids must
         * treat their types and unset values (null versus 0) differently.
         */
        private String projectManagerId;
        private String projectManager;
        private String managerPhone;
        /**
         * Stored as a String, while the nested housesFaceAngle is a double. If a caller needs this
         * as a number it must parse it, for example with Double.parseDouble, which throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String deviateSouthAngle;
        private int siteLeaderId;
        private String siteLeader;
        private String siteLeaderPhone;
        private int siteLeaderDepartmentId;
        private String powerStationAngle;
        /**
         * status is a free-form String and examineState an int. The class checks neither against
         * any set of allowed values.
         */
        private String status;
        private String remarks;
        private String constructionTeam;
        private int examineState;
        /**
         * A String held beside the int examineState. Nothing links the two, so code that sets one
         * should decide whether the other needs updating too.
         */
        private String implementerExamineState;
        private String implementerOpinion;
        private String reboundValue;
        /**
         * An int defaulting to 0, separate from the String waterLeakageDisclaimer that follows.
         * Setting one has no effect on the other.
         */
        private int waterLeakage;
        /**
         * Only a getter is declared for this field. Callers can read it but cannot assign it
         * through any method of this class, so it reads null unless the private field is written
         * some other way.
         */
        private String waterLeakageDisclaimer;
        private String contractNo;
        private String homePhoto;
        /**
         * Like waterLeakageDisclaimer, this field has a getter but no setter among the class's
         * methods.
         */
        private String pitchedRoofInteriorPhoto;
        private String homeStructure;

        /**
         * Returns null, not an empty string, when setId was never called or was given null.
         */
        public String getId() {
            return id;
        }

        public String getProcessId() {
            return processId;
        }

        public int getPowerStationId() {
            return powerStationId;
        }

        public String getPowerStationNo() {
            return powerStationNo;
        }

        public int getComboId() {
            return comboId;
        }

        public String getComboName() {
            return comboName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public String getCreateDepartmentName() {
            return createDepartmentName;
        }

        public String getProjectManagerId() {
            return projectManagerId;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public String getDeviateSouthAngle() {
            return deviateSouthAngle;
        }

        public int getSiteLeaderId() {
            return siteLeaderId;
        }

        public String getSiteLeader() {
            return siteLeader;
        }

        public String getSiteLeaderPhone() {
            return siteLeaderPhone;
        }

        public int getSiteLeaderDepartmentId() {
            return siteLeaderDepartmentId;
        }

        public String getPowerStationAngle() {
            return powerStationAngle;
        }

        public String getStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getConstructionTeam() {
            return constructionTeam;
        }

        /**
         * Returns 0 both for an unset field and for an explicit setExamineState(0).
         */
        public int getExamineState() {
            return examineState;
        }

        public String getImplementerExamineState() {
            return implementerExamineState;
        }

        public String getImplementerOpinion() {
            return implementerOpinion;
        }

        public String getReboundValue() {
            return reboundValue;
        }

        /**
         * Returns 0 when unset. The bean attaches no meaning to particular int values.
         */
        public int getWaterLeakage() {
            return waterLeakage;
        }

        /**
         * Reads the field that has no matching setter, so the result depends entirely on how the
         * private field was filled.
         */
        public String getWaterLeakageDisclaimer() {
            return waterLeakageDisclaimer;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getHomePhoto() {
            return homePhoto;
        }

        public String getPitchedRoofInteriorPhoto() {
            return pitchedRoofInteriorPhoto;
        }

        public String getHomeStructure() {
            return homeStructure;
        }

        /**
         * Returns the live nested object, not a copy. Edits through it change this DataBean's
         * detail, and null comes back until setEntiretySurveyDetailDO has run.
         */
        public EntiretySurveyDetailDOBean getEntiretySurveyDetailDO() {
            return entiretySurveyDetailDO;
        }

        /**
         * Returns only the String field. It is not derived from getEntiretySurveyDetailDO, so the
         * two can differ whenever just one of them was set.
         */
        public String getEntiretySurveyDetailDOJSONStr() {
            return entiretySurveyDetailDOJSONStr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        /**
         * Assigns the int as given. EntiretySurveyDetailDOBean.powerStationId keeps whatever value
         * it already held.
         */
        public void setPowerStationId(int powerStationId) {
            this.powerStationId = powerStationId;
        }

        public void setPowerStationNo(String powerStationNo) {
            this.powerStationNo = powerStationNo;
        }

        public void setComboId(int comboId) {
            this.comboId = comboId;
        }

        public void setComboName(String comboName) {
            this.comboName = comboName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setCreateDepartmentName(String createDepartmentName) {
            this.createDepartmentName = createDepartmentName;
        }

        public void setProjectManagerId(String projectManagerId) {
            this.projectManagerId = projectManagerId;
        }

        public void setProjectManager(String projectManager) {
            this.projectManager = projectManager;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public void setDeviateSouthAngle(String deviateSouthAngle) {
            this.deviateSouthAngle = deviateSouthAngle;
        }

        public void setSiteLeaderId(int siteLeaderId) {
            this.siteLeaderId = siteLeaderId;
        }

        public void setSiteLeader(String siteLeader) {
            this.siteLeader = siteLeader;
        }

        public void setSiteLeaderPhone(String siteLeaderPhone) {
            this.siteLeaderPhone = siteLeaderPhone;
        }

        public void setSiteLeaderDepartmentId(int siteLeaderDepartmentId) {
            this.siteLeaderDepartmentId = siteLeaderDepartmentId;
        }

        public void setPowerStationAngle(String powerStationAngle) {
            this.powerStationAngle = powerStationAngle;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setConstructionTeam(String constructionTeam) {
            this.constructionTeam = constructionTeam;
        }

        /**
         * Stores any int without range checks. implementerExamineState is left unchanged.
         */
        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public void setImplementerExamineState(String implementerExamineState) {
            this.implementerExamineState = implementerExamineState;
        }

        public void setImplementerOpinion(String implementerOpinion) {
            this.implementerOpinion = implementerOpinion;
        }

        public void setReboundValue(String reboundValue) {
            this.reboundValue = reboundValue;
        }

        public void setWaterLeakage(int waterLeakage) {
            this.waterLeakage = waterLeakage;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setHomePhoto(String homePhoto) {
            this.homePhoto = homePhoto;
        }

        public void setHomeStructure(String homeStructure) {
            this.homeStructure = homeStructure;
        }

        /**
         * Stores the caller's object by reference and leaves entiretySurveyDetailDOJSONStr
         * untouched. Later changes the caller makes to that object are visible through this
         * DataBean.
         */
        public void setEntiretySurveyDetailDO(EntiretySurveyDetailDOBean entiretySurveyDetailDO) {
            this.entiretySurveyDetailDO = entiretySurveyDetailDO;
        }

        /**
         * Assigns the text as given. It does not parse it into entiretySurveyDetailDO or check
         * that it is well formed.
         */
        public void setEntiretySurveyDetailDOJSONStr(String entiretySurveyDetailDOJSONStr) {
            this.entiretySurveyDetailDOJSONStr = entiretySurveyDetailDOJSONStr;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows inside a
         * class body. Since they have no initializers, moving them would not change behavior.
         */
        private EntiretySurveyDetailDOBean entiretySurveyDetailDO;
        private String entiretySurveyDetailDOJSONStr;

        /**
         * Declared static inside DataBean, so it can be created without a DataBean instance. It
         * becomes part of one only when passed to setEntiretySurveyDetailDO.
         */
        public static class EntiretySurveyDetailDOBean {
            /**
             * An int id of its own, separate from DataBean's String id. It defaults to 0 when
             * unset.
             */
            private int id;
            /**
             * A plain int with no link enforced to any DataBean field. Changing the enclosing
             * DataBean's id does not update it.
             */
            private int surveyMainId;
            private int powerStationId;
            private String powerStationNo;
            private String ownerType;
            private String floors;
            /**
             * Altitude, longitude and latitude are all Strings. Any arithmetic on them needs a
             * parse that handles null or non-numeric text first.
             */
            private String housesAltitude;
            private String housesLongitude;
            private String housesLatitude;
            /**
             * The only floating-point field in either class. As a primitive double it reads 0.0
             * when unset, so a real 0.0 cannot be told apart from a missing value.
             */
            private double housesFaceAngle;
            /**
             * housesFace and housesFaceAngle are independent fields. Setting the angle does not
             * update this text, nor the reverse.
             */
            private String housesFace;
            private String housesHeight;
            private String housesSlope;
            private String housesHeightPicture;
            private String housesPlatSketch;
            private String ammeterPosition;
            private String ammeterPositionPicture;
            private String ammeterDistance;
            private String ammeterParameter;
            /**
             * Volt and ampere values are separate Strings beside ammeterParameter. The bean
             * neither combines nor cross-checks them.
             */
            private String ammeterParameterVolt;
            private String ammeterParameterAmpere;
            /**
             * Each field ending in Picture, like this one, is a String paired with a value field
             * of the same stem. The two are set independently.
             */
            private String ammeterParameterPicture;
            private String ammeterNumber;
            private String roofType;
            private String roofSurfaceType;
            private String tileType;
            private String tileToSecondaryBeam;
            private String secondaryBeamSizeLong;
            private String secondaryBeamSizeWidth;
            private String secondaryBeamSpacing;
            private String wireMaterial;
            private String roofOccluder;
            private String roofOccluderPicture;
            private String eavesAndBalcony;
            private String eavesAndBalconyPicture;
            private String atticUse;
            private String roofPeripheryCorner;
            private String roofPeripheryCornerPicture;
            private String roofAisle;
            private String roofAislePicture;
            private String housesLightningRod;
            private String roofConstructionYears;
            private String powerStationType;
            private String voltageSquared;
            private String tileCoverDepth;
            /**
             * An int defaulting to 0, while atticUse is a String. Nothing ties the two together,
             * so a caller can set one without the other.
             */
            private int haveAttic;
            private String roofSurfaceTypePicture;
            private String tileTypePicture;
            private String secondaryBeamSpacingPicture;

            public int getId() {
                return id;
            }

            public int getSurveyMainId() {
                return surveyMainId;
            }

            public int getPowerStationId() {
                return powerStationId;
            }

            public String getPowerStationNo() {
                return powerStationNo;
            }

            public String getOwnerType() {
                return ownerType;
            }

            public String getFloors() {
                return floors;
            }

            public String getHousesAltitude() {
                return housesAltitude;
            }

            public String getHousesLongitude() {
                return housesLongitude;
            }

            public String getHousesLatitude() {
                return housesLatitude;
            }

            /**
             * Returns the stored double unchanged. No range check or normalisation is applied, so
             * a stored 370.0 comes back as 370.0.
             */
            public double getHousesFaceAngle() {
                return housesFaceAngle;
            }

            public String getHousesFace() {
                return housesFace;
            }

            public String getHousesHeight() {
                return housesHeight;
            }

            public String getHousesSlope() {
                return housesSlope;
            }

            public String getHousesHeightPicture() {
                return housesHeightPicture;
            }

            public String getHousesPlatSketch() {
                return housesPlatSketch;
            }

            public String getAmmeterPosition() {
                return ammeterPosition;
            }

            public String getAmmeterPositionPicture() {
                return ammeterPositionPicture;
            }

            public String getAmmeterDistance() {
                return ammeterDistance;
            }

            public String getAmmeterParameter() {
                return ammeterParameter;
            }

            public String getAmmeterParameterVolt() {
                return ammeterParameterVolt;
            }

            public String getAmmeterParameterAmpere() {
                return ammeterParameterAmpere;
            }

            public String getAmmeterParameterPicture() {
                return ammeterParameterPicture;
            }

            public String getAmmeterNumber() {
                return ammeterNumber;
            }

            public String getRoofType() {
                return roofType;
            }

            public String getRoofSurfaceType() {
                return roofSurfaceType;
            }

            public String getTileType() {
                return tileType;
            }

            public String getTileToSecondaryBeam() {
                return tileToSecondaryBeam;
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

            public String getWireMaterial() {
                return wireMaterial;
            }

            public String getRoofOccluder() {
                return roofOccluder;
            }

            public String getRoofOccluderPicture() {
                return roofOccluderPicture;
            }

            public String getEavesAndBalcony() {
                return eavesAndBalcony;
            }

            public String getEavesAndBalconyPicture() {
                return eavesAndBalconyPicture;
            }

            public String getAtticUse() {
                return atticUse;
            }

            public String getRoofPeripheryCorner() {
                return roofPeripheryCorner;
            }

            public String getRoofPeripheryCornerPicture() {
                return roofPeripheryCornerPicture;
            }

            public String getRoofAisle() {
                return roofAisle;
            }

            public String getRoofAislePicture() {
                return roofAislePicture;
            }

            public String getHousesLightningRod() {
                return housesLightningRod;
            }

            public String getRoofConstructionYears() {
                return roofConstructionYears;
            }

            public String getPowerStationType() {
                return powerStationType;
            }

            public String getVoltageSquared() {
                return voltageSquared;
            }

            public String getTileCoverDepth() {
                return tileCoverDepth;
            }

            /**
             * Returns 0 both when setHaveAttic was never called and when it was called with 0.
             */
            public int getHaveAttic() {
                return haveAttic;
            }

            public String getRoofSurfaceTypePicture() {
                return roofSurfaceTypePicture;
            }

            public String getTileTypePicture() {
                return tileTypePicture;
            }

            public String getSecondaryBeamSpacingPicture() {
                return secondaryBeamSpacingPicture;
            }

            /**
             * Sets only the detail's own id. DataBean's String id stays as it was.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setSurveyMainId(int surveyMainId) {
                this.surveyMainId = surveyMainId;
            }

            /**
             * Updates only this detail's copy. DataBean's powerStationId keeps its own value.
             */
            public void setPowerStationId(int powerStationId) {
                this.powerStationId = powerStationId;
            }

            public void setPowerStationNo(String powerStationNo) {
                this.powerStationNo = powerStationNo;
            }

            public void setOwnerType(String ownerType) {
                this.ownerType = ownerType;
            }

            public void setFloors(String floors) {
                this.floors = floors;
            }

            public void setHousesAltitude(String housesAltitude) {
                this.housesAltitude = housesAltitude;
            }

            public void setHousesLongitude(String housesLongitude) {
                this.housesLongitude = housesLongitude;
            }

            public void setHousesLatitude(String housesLatitude) {
                this.housesLatitude = housesLatitude;
            }

            /**
             * Accepts any double, including negative values or NaN, and stores it without change.
             */
            public void setHousesFaceAngle(double housesFaceAngle) {
                this.housesFaceAngle = housesFaceAngle;
            }

            public void setHousesFace(String housesFace) {
                this.housesFace = housesFace;
            }

            public void setHousesHeight(String housesHeight) {
                this.housesHeight = housesHeight;
            }

            public void setHousesSlope(String housesSlope) {
                this.housesSlope = housesSlope;
            }

            public void setHousesHeightPicture(String housesHeightPicture) {
                this.housesHeightPicture = housesHeightPicture;
            }

            public void setHousesPlatSketch(String housesPlatSketch) {
                this.housesPlatSketch = housesPlatSketch;
            }

            public void setAmmeterPosition(String ammeterPosition) {
                this.ammeterPosition = ammeterPosition;
            }

            public void setAmmeterPositionPicture(String ammeterPositionPicture) {
                this.ammeterPositionPicture = ammeterPositionPicture;
            }

            public void setAmmeterDistance(String ammeterDistance) {
                this.ammeterDistance = ammeterDistance;
            }

            public void setAmmeterParameter(String ammeterParameter) {
                this.ammeterParameter = ammeterParameter;
            }

            public void setAmmeterParameterVolt(String ammeterParameterVolt) {
                this.ammeterParameterVolt = ammeterParameterVolt;
            }

            public void setAmmeterParameterAmpere(String ammeterParameterAmpere) {
                this.ammeterParameterAmpere = ammeterParameterAmpere;
            }

            public void setAmmeterParameterPicture(String ammeterParameterPicture) {
                this.ammeterParameterPicture = ammeterParameterPicture;
            }

            public void setAmmeterNumber(String ammeterNumber) {
                this.ammeterNumber = ammeterNumber;
            }

            public void setRoofType(String roofType) {
                this.roofType = roofType;
            }

            public void setRoofSurfaceType(String roofSurfaceType) {
                this.roofSurfaceType = roofSurfaceType;
            }

            public void setTileType(String tileType) {
                this.tileType = tileType;
            }

            public void setTileToSecondaryBeam(String tileToSecondaryBeam) {
                this.tileToSecondaryBeam = tileToSecondaryBeam;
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

            public void setWireMaterial(String wireMaterial) {
                this.wireMaterial = wireMaterial;
            }

            public void setRoofOccluder(String roofOccluder) {
                this.roofOccluder = roofOccluder;
            }

            public void setRoofOccluderPicture(String roofOccluderPicture) {
                this.roofOccluderPicture = roofOccluderPicture;
            }

            public void setEavesAndBalcony(String eavesAndBalcony) {
                this.eavesAndBalcony = eavesAndBalcony;
            }

            public void setEavesAndBalconyPicture(String eavesAndBalconyPicture) {
                this.eavesAndBalconyPicture = eavesAndBalconyPicture;
            }

            public void setAtticUse(String atticUse) {
                this.atticUse = atticUse;
            }

            public void setRoofPeripheryCorner(String roofPeripheryCorner) {
                this.roofPeripheryCorner = roofPeripheryCorner;
            }

            public void setRoofPeripheryCornerPicture(String roofPeripheryCornerPicture) {
                this.roofPeripheryCornerPicture = roofPeripheryCornerPicture;
            }

            public void setRoofAisle(String roofAisle) {
                this.roofAisle = roofAisle;
            }

            public void setRoofAislePicture(String roofAislePicture) {
                this.roofAislePicture = roofAislePicture;
            }

            public void setHousesLightningRod(String housesLightningRod) {
                this.housesLightningRod = housesLightningRod;
            }

            public void setRoofConstructionYears(String roofConstructionYears) {
                this.roofConstructionYears = roofConstructionYears;
            }

            public void setPowerStationType(String powerStationType) {
                this.powerStationType = powerStationType;
            }

            public void setVoltageSquared(String voltageSquared) {
                this.voltageSquared = voltageSquared;
            }

            public void setTileCoverDepth(String tileCoverDepth) {
                this.tileCoverDepth = tileCoverDepth;
            }

            /**
             * Stores any int. The bean defines no meaning for particular values, so callers that
             * branch on it must agree on the codes among themselves.
             */
            public void setHaveAttic(int haveAttic) {
                this.haveAttic = haveAttic;
            }

            public void setRoofSurfaceTypePicture(String roofSurfaceTypePicture) {
                this.roofSurfaceTypePicture = roofSurfaceTypePicture;
            }

            public void setTileTypePicture(String tileTypePicture) {
                this.tileTypePicture = tileTypePicture;
            }

            /**
             * Like every setter in both nested classes, this assigns the reference directly and
             * performs no validation.
             */
            public void setSecondaryBeamSpacingPicture(String secondaryBeamSpacingPicture) {
                this.secondaryBeamSpacingPicture = secondaryBeamSpacingPicture;
            }
        }
    }
}
