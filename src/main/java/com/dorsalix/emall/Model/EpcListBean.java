/*
 * Holds one page of records: the outer object carries a DataBean plus an untyped extra value,
 * DataBean carries the paging counters and the records list, and each RecordsBean is one row.
 * Values only pass in through setters and out through getters, and nothing in these classes
 * computes or validates them. Only RecordsBean implements Parcelable, so single rows, not whole
 * pages, can be handed between Android components. writeToParcel, the Parcel constructor and
 * readFromParcel must all walk the same 26 fields in the same order and with the same types.
 */
package com.dorsalix.emall.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Extends BaseBean, so the fields BaseBean declares travel with data and extra in one object; this
 * class never touches them.
 */
public class EpcListBean extends BaseBean{
    /**
     * Single DataBean, not a list. It stays null until setData is called, so callers must
     * null-check getData before reading records.
     */
    private DataBean data;
    /**
     * Typed Object so any value can be stored without conversion; it may be null and must be
     * type-checked before any cast.
     */
    private Object extra;

    public DataBean getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Paging wrapper. current, size and total are kept exactly as given and never cross-checked
     * against records, so records.size() may differ from size, and records itself may be null or
     * empty.
     */
    public static class DataBean {
        /**
         * countId and maxLimit are Object, so they can hold null or any boxed value; read them
         * with an instanceof check rather than a direct cast.
         */
        private Object countId;
        /**
         * Primitive counters default to 0 when never set, so a 0 here cannot be told apart from an
         * absent value.
         */
        private int current;
        private boolean hitCount;
        /**
         * Its accessors keep the is-prefix of the field name, which gives isIsSearchCount and
         * setIsSearchCount.
         */
        private boolean isSearchCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * Wildcard element type: elements read back only as Object, and only null can be added
         * through this reference.
         */
        private List<?> orders;
        /**
         * setRecords stores the given list reference rather than a copy, so later changes to that
         * list show through getRecords.
         */
        private List<RecordsBean> records;
        private int size;
        private int total;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isIsSearchCount() {
            return isSearchCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setIsSearchCount(boolean isSearchCount) {
            this.isSearchCount = isSearchCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the page, also carried alone as the data of EpcSelectionDataBean. Parcelable
         * lets a row be put into an Intent or Bundle and rebuilt on the other side through
         * CREATOR, without its DataBean or outer object.
         */
        public static class RecordsBean implements Parcelable{

            /**
             * Declaration order matches the write order in writeToParcel and the read order in
             * both readers, which keeps the three sequences easy to compare.
             */
            private String projectNo;
            private String projectName;
            /**
             * The six int fields (farmersVillageId, farmersBankAccountType, isContract,
             * examineStatus, id, internetAccessMode) default to 0 when unset and go through
             * writeInt and readInt; the other 20 fields are Strings.
             */
            private int farmersVillageId;
            private String farmersVillageName;
            private String funderName;
            private String epcName;
            private String epcContactUser;
            private String epcContactName;
            private String epcContactPhone;
            private String epcProjectCost;
            private String userName;
            private String actualName;
            private String identityNumber;
            private String contactNumber;
            private String areaIds;
            private String areaSpNames;
            private String areaNames;
            private String detailAddress;
            private int farmersBankAccountType;
            private String farmersBankCardNo;
            private String examineOpinion;
            private int isContract;
            private int examineStatus;
            private int id;
            private String stationInfoName;
            private int internetAccessMode;

            public String getActualName() {
                return actualName;
            }

            public String getAreaIds() {
                return areaIds;
            }

            public String getAreaNames() {
                return areaNames;
            }

            public String getAreaSpNames() {
                return areaSpNames;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getEpcContactName() {
                return epcContactName;
            }

            public String getEpcContactPhone() {
                return epcContactPhone;
            }

            public String getEpcContactUser() {
                return epcContactUser;
            }

            public String getEpcName() {
                return epcName;
            }

            public String getEpcProjectCost() {
                return epcProjectCost;
            }

            public String getExamineOpinion() {
                return examineOpinion;
            }

            public int getExamineStatus() {
                return examineStatus;
            }

            public int getFarmersBankAccountType() {
                return farmersBankAccountType;
            }

            public String getFarmersBankCardNo() {
                return farmersBankCardNo;
            }

            public int getFarmersVillageId() {
                return farmersVillageId;
            }

            public String getFarmersVillageName() {
                return farmersVillageName;
            }

            public String getFunderName() {
                return funderName;
            }

            public int getId() {
                return id;
            }

            public String getIdentityNumber() {
                return identityNumber;
            }

            public int getInternetAccessMode() {
                return internetAccessMode;
            }

            public int getIsContract() {
                return isContract;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public String getStationInfoName() {
                return stationInfoName;
            }

            public String getUserName() {
                return userName;
            }

            public void setActualName(String actualName) {
                this.actualName = actualName;
            }

            public void setAreaIds(String areaIds) {
                this.areaIds = areaIds;
            }

            public void setAreaNames(String areaNames) {
                this.areaNames = areaNames;
            }

            public void setAreaSpNames(String areaSpNames) {
                this.areaSpNames = areaSpNames;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public void setEpcContactName(String epcContactName) {
                this.epcContactName = epcContactName;
            }

            public void setEpcContactPhone(String epcContactPhone) {
                this.epcContactPhone = epcContactPhone;
            }

            public void setEpcContactUser(String epcContactUser) {
                this.epcContactUser = epcContactUser;
            }

            public void setEpcName(String epcName) {
                this.epcName = epcName;
            }

            public void setEpcProjectCost(String epcProjectCost) {
                this.epcProjectCost = epcProjectCost;
            }

            public void setExamineStatus(int examineStatus) {
                this.examineStatus = examineStatus;
            }

            public void setFarmersBankAccountType(int farmersBankAccountType) {
                this.farmersBankAccountType = farmersBankAccountType;
            }

            public void setFarmersBankCardNo(String farmersBankCardNo) {
                this.farmersBankCardNo = farmersBankCardNo;
            }

            public void setFarmersVillageId(int farmersVillageId) {
                this.farmersVillageId = farmersVillageId;
            }

            public void setFarmersVillageName(String farmersVillageName) {
                this.farmersVillageName = farmersVillageName;
            }

            public void setFunderName(String funderName) {
                this.funderName = funderName;
            }

            public void setIdentityNumber(String identityNumber) {
                this.identityNumber = identityNumber;
            }

            public void setIsContract(int isContract) {
                this.isContract = isContract;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectNo(String projectNo) {
                this.projectNo = projectNo;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }



            /**
             * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR
             * bit is never set.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 20 strings and 6 ints in declaration order. flags is not consulted because no
             * nested Parcelable is written. writeString accepts null and readString returns it as
             * null, so unset strings survive the round trip, while unset ints arrive as 0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.projectNo);
                dest.writeString(this.projectName);
                // First int in the stream. A reader must use readInt at this position; otherwise
                // farmersVillageName and every later value are read from the wrong bytes.
                dest.writeInt(this.farmersVillageId);
                dest.writeString(this.farmersVillageName);
                dest.writeString(this.funderName);
                dest.writeString(this.epcName);
                dest.writeString(this.epcContactUser);
                dest.writeString(this.epcContactName);
                dest.writeString(this.epcContactPhone);
                dest.writeString(this.epcProjectCost);
                dest.writeString(this.userName);
                dest.writeString(this.actualName);
                dest.writeString(this.identityNumber);
                dest.writeString(this.contactNumber);
                dest.writeString(this.areaIds);
                dest.writeString(this.areaSpNames);
                dest.writeString(this.areaNames);
                dest.writeString(this.detailAddress);
                dest.writeInt(this.farmersBankAccountType);
                dest.writeString(this.farmersBankCardNo);
                dest.writeString(this.examineOpinion);
                dest.writeInt(this.isContract);
                dest.writeInt(this.examineStatus);
                dest.writeInt(this.id);
                dest.writeString(this.stationInfoName);
                // Last value written. A new field must be appended here and at the end of both
                // readers, or rebuilt objects get values shifted into the wrong fields.
                dest.writeInt(this.internetAccessMode);
            }

            /**
             * Refills this existing instance from the parcel's current position, using the same
             * sequence as the Parcel constructor, so the two must change together. Every field is
             * overwritten and the parcel position advances past all 26 values, so the call must
             * start exactly where writeToParcel's output began.
             */
            public void readFromParcel(Parcel source) {
                this.projectNo = source.readString();
                this.projectName = source.readString();
                this.farmersVillageId = source.readInt();
                this.farmersVillageName = source.readString();
                this.funderName = source.readString();
                this.epcName = source.readString();
                this.epcContactUser = source.readString();
                this.epcContactName = source.readString();
                this.epcContactPhone = source.readString();
                this.epcProjectCost = source.readString();
                this.userName = source.readString();
                this.actualName = source.readString();
                this.identityNumber = source.readString();
                this.contactNumber = source.readString();
                this.areaIds = source.readString();
                this.areaSpNames = source.readString();
                this.areaNames = source.readString();
                this.detailAddress = source.readString();
                this.farmersBankAccountType = source.readInt();
                this.farmersBankCardNo = source.readString();
                this.examineOpinion = source.readString();
                this.isContract = source.readInt();
                this.examineStatus = source.readInt();
                this.id = source.readInt();
                this.stationInfoName = source.readString();
                this.internetAccessMode = source.readInt();
            }

            /**
             * Leaves all Strings null and all ints 0 until setters run. It is needed because
             * declaring the Parcel constructor removes the implicit no-arg one.
             */
            public RecordsBean() {
            }

            /**
             * Called by CREATOR.createFromParcel and reads the 26 values in write order. Being
             * protected, code outside this package and its subclasses rebuilds rows through
             * CREATOR.
             */
            protected RecordsBean(Parcel in) {
                this.projectNo = in.readString();
                this.projectName = in.readString();
                this.farmersVillageId = in.readInt();
                this.farmersVillageName = in.readString();
                this.funderName = in.readString();
                this.epcName = in.readString();
                this.epcContactUser = in.readString();
                this.epcContactName = in.readString();
                this.epcContactPhone = in.readString();
                this.epcProjectCost = in.readString();
                this.userName = in.readString();
                this.actualName = in.readString();
                this.identityNumber = in.readString();
                this.contactNumber = in.readString();
                this.areaIds = in.readString();
                this.areaSpNames = in.readString();
                this.areaNames = in.readString();
                this.detailAddress = in.readString();
                this.farmersBankAccountType = in.readInt();
                this.farmersBankCardNo = in.readString();
                this.examineOpinion = in.readString();
                this.isContract = in.readInt();
                this.examineStatus = in.readInt();
                this.id = in.readInt();
                this.stationInfoName = in.readString();
                this.internetAccessMode = in.readInt();
            }

            /**
             * Android looks up this public static field by the name CREATOR when unparcelling, for
             * example in getParcelableExtra. Renaming it or making it non-static stops rows from
             * being rebuilt.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor rather than readFromParcel, so each
                    // rebuilt row is a new instance.
                    return new RecordsBean(source);
                }

                @Override
                public RecordsBean[] newArray(int size) {
                    // Returns an array of nulls of the requested length; the parcel code fills the
                    // slots when it reads typed arrays.
                    return new RecordsBean[size];
                }
            };
        }
    }
}
