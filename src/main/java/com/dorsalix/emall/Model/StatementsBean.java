/*
 * Holds a statement list payload as plain data: StatementsBean wraps one DataBean, and DataBean
 * carries a list of RecordsBean plus count, position and flag fields. Every accessor only reads or
 * assigns its own field, with no checks, conversions or links between fields. Fields not yet set
 * keep Java defaults: null for objects and Strings, 0 for int, 0.0 for double, false for boolean.
 * A caller therefore cannot tell a missing value from a real zero or false. Times, capacities and
 * several identifiers stay Strings, so any parsing or formatting happens outside these classes.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single data field on top of whatever BaseBean declares; the wrapper stays null inside
 * until setData is called.
 */
public  class StatementsBean extends BaseBean {

    /**
     * Null until assigned. getData returns this same DataBean object rather than a copy, so edits
     * through the returned object are seen by every holder of this StatementsBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the record list with current, size and total. Nothing in the class relates these to
     * each other, so records.size() is never checked against size or total. For example, total 25
     * with size 10 and an empty records list is stored without complaint.
     */
    public static class DataBean {

        private int current;
        private boolean hitCount;
        private boolean isSearchCount;
        private boolean optimizeCountSql;
        /**
         * The element type is unknown (List<?>), so reading yields Object values, and this list
         * cannot take new elements through this reference except null. setOrders accepts a list of
         * any element type.
         */
        private List<?> orders;
        /**
         * Null until setRecords is called. Any code that loops over getRecords() must handle null
         * first, or the loop throws NullPointerException.
         */
        private List<RecordsBean> records;
        /**
         * size and total are plain int and default to 0, so a count that was never set reads the
         * same as an empty result.
         */
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        /**
         * Returns the stored list itself. Adding or removing elements through the result changes
         * this DataBean's contents directly.
         */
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

        /**
         * The getter and setter pair for the isSearchCount field is named isIsSearchCount and
         * setIsSearchCount, keeping the field name whole after the is and set prefixes. Renaming
         * either method changes the property name that bean introspection derives.
         */
        public boolean isIsSearchCount() {
            return isSearchCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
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

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show up here.
         */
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
         * Holds one statement record. Every field is a primitive or a String, so default Java
         * serialization covers the whole object. No serialVersionUID is declared, so the runtime
         * computes one from the class structure. Adding, removing or retyping a field changes that
         * value, and previously serialized records then fail to deserialize.
         */
        public static class RecordsBean implements Serializable {

            /**
             * createTime and updateTime are kept as raw Strings. No date parsing or validation
             * happens here, so any text, including an empty string, is stored as given.
             */
            private String createTime;
            /**
             * The current energy and amount figures are double values that default to 0.0. Because
             * they are binary floating point, sums can drift; for example 0.1 + 0.2 evaluates to
             * 0.30000000000000004, so round before displaying or comparing totals.
             */
            private double currentEnergy;
            private double currentGridAmount;
            private double currentGridEnergy;
            private double currentSelfuseAmount;
            private double currentPurchaseAmount;
            private double currentSelfuseEnergy;
            /**
             * The id, invoiceBatchNo, operatorId and projectId fields are int and default to 0, so
             * an id of 0 may simply mean the value was never set.
             */
            private int id;
            private int invoiceBatchNo;
            private int operatorId;
            private String ownerInvoiceNo;
            private int projectId;
            private String settlementEnclosure;
            /**
             * settlementMouth is a String with no format enforced; the getter and setter use the
             * same spelling.
             */
            private String settlementMouth;
            /**
             * The class defines no set of allowed values for status; any int is accepted and
             * returned unchanged.
             */
            private int status;
            private String updateTime;
            /**
             * ownerInvoic and ownerInvoiceNo are two independent fields with separate accessors.
             * Setting one never affects the other.
             */
            private String ownerInvoic;
            private String ownerExpressNo;
            private String gridInvoiceNo;
            /**
             * These price fields share their declaration block with the energy figures, but their
             * accessors sit further down. electricityPriceFixed, their companion, is declared much
             * later with the plan fields.
             */
            private double electricityPriceFixedRate;
            private double electricityPricePeak;
            private double electricityPriceValley;
            private double electricityPriceFlat;
            private double gridPrice;

            /**
             * Fields of this class are declared in several scattered blocks, some after the
             * methods that use them. Java allows this because a field is visible to every method
             * of its class wherever it is declared. A new field can go in any block, but it needs
             * its own getter and setter to be reachable.
             */
            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            /**
             * actualCapacity, approvalCapacity and predictInstalledCapacity are Strings, so no
             * numeric conversion or unit handling is done. Callers must parse them before doing
             * arithmetic.
             */
            public String getActualCapacity() {
                return actualCapacity;
            }

            public void setActualCapacity(String actualCapacity) {
                this.actualCapacity = actualCapacity;
            }

            public String getActualOnlineTime() {
                return actualOnlineTime;
            }

            public void setActualOnlineTime(String actualOnlineTime) {
                this.actualOnlineTime = actualOnlineTime;
            }

            public String getApprovalCapacity() {
                return approvalCapacity;
            }

            public void setApprovalCapacity(String approvalCapacity) {
                this.approvalCapacity = approvalCapacity;
            }

            public String getAreaIds() {
                return areaIds;
            }

            public void setAreaIds(String areaIds) {
                this.areaIds = areaIds;
            }

            public String getAreaNames() {
                return areaNames;
            }

            public void setAreaNames(String areaNames) {
                this.areaNames = areaNames;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName;
            }

            /**
             * buildingType is a bare int with no named constants here; the default is 0.
             */
            public int getBuildingType() {
                return buildingType;
            }

            public void setBuildingType(int buildingType) {
                this.buildingType = buildingType;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            /**
             * Reads electricityPriceFixed, which is declared beside planId rather than with the
             * other electricityPrice fields.
             */
            public double getElectricityPriceFixed() {
                return electricityPriceFixed;
            }

            public void setElectricityPriceFixed(double electricityPriceFixed) {
                this.electricityPriceFixed = electricityPriceFixed;
            }

            /**
             * Each price exists in plain, Discount and Excluded variants, with some combining
             * Discount and Excluded. Every variant is a separate double; none is computed from
             * another, so setting electricityPricePeak leaves electricityPricePeakDiscount
             * unchanged.
             */
            public double getElectricityPriceFixedDiscount() {
                return electricityPriceFixedDiscount;
            }

            public void setElectricityPriceFixedDiscount(double electricityPriceFixedDiscount) {
                this.electricityPriceFixedDiscount = electricityPriceFixedDiscount;
            }

            public double getElectricityPriceFixedExcluded() {
                return electricityPriceFixedExcluded;
            }

            public void setElectricityPriceFixedExcluded(double electricityPriceFixedExcluded) {
                this.electricityPriceFixedExcluded = electricityPriceFixedExcluded;
            }

            public double getElectricityPriceFixedExcludedDiscount() {
                return electricityPriceFixedExcludedDiscount;
            }

            public void setElectricityPriceFixedExcludedDiscount(double electricityPriceFixedExcludedDiscount) {
                this.electricityPriceFixedExcludedDiscount = electricityPriceFixedExcludedDiscount;
            }

            public double getElectricityPriceFixedRate() {
                return electricityPriceFixedRate;
            }

            public void setElectricityPriceFixedRate(double electricityPriceFixedRate) {
                this.electricityPriceFixedRate = electricityPriceFixedRate;
            }

            public double getElectricityPriceFlat() {
                return electricityPriceFlat;
            }

            public void setElectricityPriceFlat(double electricityPriceFlat) {
                this.electricityPriceFlat = electricityPriceFlat;
            }

            public double getElectricityPriceFlatDiscount() {
                return electricityPriceFlatDiscount;
            }

            public void setElectricityPriceFlatDiscount(double electricityPriceFlatDiscount) {
                this.electricityPriceFlatDiscount = electricityPriceFlatDiscount;
            }

            /**
             * The word order differs between variants: Flat, Peak and Valley use DiscountExcluded,
             * while Fixed uses ExcludedDiscount. Match the exact names when adding or calling
             * accessors.
             */
            public double getElectricityPriceFlatDiscountExcluded() {
                return electricityPriceFlatDiscountExcluded;
            }

            public void setElectricityPriceFlatDiscountExcluded(double electricityPriceFlatDiscountExcluded) {
                this.electricityPriceFlatDiscountExcluded = electricityPriceFlatDiscountExcluded;
            }

            public double getElectricityPriceFlatExcluded() {
                return electricityPriceFlatExcluded;
            }

            public void setElectricityPriceFlatExcluded(double electricityPriceFlatExcluded) {
                this.electricityPriceFlatExcluded = electricityPriceFlatExcluded;
            }

            public double getElectricityPricePeak() {
                return electricityPricePeak;
            }

            public void setElectricityPricePeak(double electricityPricePeak) {
                this.electricityPricePeak = electricityPricePeak;
            }

            public double getElectricityPricePeakDiscount() {
                return electricityPricePeakDiscount;
            }

            public void setElectricityPricePeakDiscount(double electricityPricePeakDiscount) {
                this.electricityPricePeakDiscount = electricityPricePeakDiscount;
            }

            public double getElectricityPricePeakDiscountExcluded() {
                return electricityPricePeakDiscountExcluded;
            }

            public void setElectricityPricePeakDiscountExcluded(double electricityPricePeakDiscountExcluded) {
                this.electricityPricePeakDiscountExcluded = electricityPricePeakDiscountExcluded;
            }

            public double getElectricityPricePeakExcluded() {
                return electricityPricePeakExcluded;
            }

            public void setElectricityPricePeakExcluded(double electricityPricePeakExcluded) {
                this.electricityPricePeakExcluded = electricityPricePeakExcluded;
            }

            public double getElectricityPriceRate() {
                return electricityPriceRate;
            }

            public void setElectricityPriceRate(double electricityPriceRate) {
                this.electricityPriceRate = electricityPriceRate;
            }

            /**
             * electricityPriceType and gridPriceType are plain ints. No code here chooses between
             * the fixed, peak, valley or flat prices based on them.
             */
            public int getElectricityPriceType() {
                return electricityPriceType;
            }

            public void setElectricityPriceType(int electricityPriceType) {
                this.electricityPriceType = electricityPriceType;
            }

            public double getElectricityPriceValley() {
                return electricityPriceValley;
            }

            public void setElectricityPriceValley(double electricityPriceValley) {
                this.electricityPriceValley = electricityPriceValley;
            }

            public double getElectricityPriceValleyDiscount() {
                return electricityPriceValleyDiscount;
            }

            public void setElectricityPriceValleyDiscount(double electricityPriceValleyDiscount) {
                this.electricityPriceValleyDiscount = electricityPriceValleyDiscount;
            }

            public double getElectricityPriceValleyDiscountExcluded() {
                return electricityPriceValleyDiscountExcluded;
            }

            public void setElectricityPriceValleyDiscountExcluded(double electricityPriceValleyDiscountExcluded) {
                this.electricityPriceValleyDiscountExcluded = electricityPriceValleyDiscountExcluded;
            }

            public double getElectricityPriceValleyExcluded() {
                return electricityPriceValleyExcluded;
            }

            public void setElectricityPriceValleyExcluded(double electricityPriceValleyExcluded) {
                this.electricityPriceValleyExcluded = electricityPriceValleyExcluded;
            }

            /**
             * gridBatchNo is an int while gridExpressNo is a String. Each is held independently of
             * the owner-side batch and express fields.
             */
            public int getGridBatchNo() {
                return gridBatchNo;
            }

            public void setGridBatchNo(int gridBatchNo) {
                this.gridBatchNo = gridBatchNo;
            }

            public String getGridExpressNo() {
                return gridExpressNo;
            }

            public void setGridExpressNo(String gridExpressNo) {
                this.gridExpressNo = gridExpressNo;
            }

            public double getGridPrice() {
                return gridPrice;
            }

            public void setGridPrice(double gridPrice) {
                this.gridPrice = gridPrice;
            }

            public int getGridPriceType() {
                return gridPriceType;
            }

            public void setGridPriceType(int gridPriceType) {
                this.gridPriceType = gridPriceType;
            }

            /**
             * The operator department id and name are separate fields, so nothing keeps them
             * consistent when only one is set.
             */
            public int getOperatorDepartmentId() {
                return operatorDepartmentId;
            }

            public void setOperatorDepartmentId(int operatorDepartmentId) {
                this.operatorDepartmentId = operatorDepartmentId;
            }

            public String getOperatorDepartmentName() {
                return operatorDepartmentName;
            }

            public void setOperatorDepartmentName(String operatorDepartmentName) {
                this.operatorDepartmentName = operatorDepartmentName;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            /**
             * The owner leader id, name and phone are stored as given; the phone is a String with
             * no format check.
             */
            public int getOwnerLeaderId() {
                return ownerLeaderId;
            }

            public void setOwnerLeaderId(int ownerLeaderId) {
                this.ownerLeaderId = ownerLeaderId;
            }

            public String getOwnerLeaderName() {
                return ownerLeaderName;
            }

            public void setOwnerLeaderName(String ownerLeaderName) {
                this.ownerLeaderName = ownerLeaderName;
            }

            public String getOwnerLeaderPhone() {
                return ownerLeaderPhone;
            }

            public void setOwnerLeaderPhone(String ownerLeaderPhone) {
                this.ownerLeaderPhone = ownerLeaderPhone;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public int getOwnerType() {
                return ownerType;
            }

            public void setOwnerType(int ownerType) {
                this.ownerType = ownerType;
            }

            /**
             * settlementCycle is an int and settlementTime a String, with no relationship between
             * them enforced.
             */
            public int getSettlementCycle() {
                return settlementCycle;
            }

            public void setSettlementCycle(int settlementCycle) {
                this.settlementCycle = settlementCycle;
            }

            public String getSettlementTime() {
                return settlementTime;
            }

            public void setSettlementTime(String settlementTime) {
                this.settlementTime = settlementTime;
            }

            /**
             * This block declares the fields behind the accessors above. Declaring them after use
             * is legal and has no effect on initialization order, since none of them has an
             * initializer.
             */
            private String accountName;
            private String accountNo;
            private String actualCapacity;
            private String actualOnlineTime;
            private String approvalCapacity;
            private String areaIds;
            private String areaNames;
            private String buildingName;
            private int buildingType;
            private String detailAddress;
            private double electricityPriceFixedDiscount;
            private double electricityPriceFixedExcluded;
            private double electricityPriceFixedExcludedDiscount;
            private double electricityPriceFlatDiscount;
            private double electricityPriceFlatDiscountExcluded;
            private double electricityPriceFlatExcluded;
            private double electricityPricePeakDiscount;
            private double electricityPricePeakDiscountExcluded;
            private double electricityPricePeakExcluded;
            private double electricityPriceRate;
            private int electricityPriceType;
            private double electricityPriceValleyDiscount;
            private double electricityPriceValleyDiscountExcluded;
            private double electricityPriceValleyExcluded;
            private int gridBatchNo;
            private String gridExpressNo;
            private int gridPriceType;
            private int operatorDepartmentId;
            private String operatorDepartmentName;
            private String operatorName;
            private int ownerLeaderId;
            private String ownerLeaderName;
            private String ownerLeaderPhone;
            private String ownerName;
            private int ownerType;
            private int settlementCycle;
            private String settlementTime;
            /**
             * The projectName field is followed directly by its accessors. The value stays
             * independent of projectId, and nothing checks that the two match.
             */
            private String projectName;
            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getPredictInstalledCapacity() {
                return predictInstalledCapacity;
            }

            public void setPredictInstalledCapacity(String predictInstalledCapacity) {
                this.predictInstalledCapacity = predictInstalledCapacity;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Both fields stay null until their setters run.
             */
            private String predictInstalledCapacity;
            private String remarks;


            /**
             * From here the getters read the fields of the first block, each returning the stored
             * value unchanged.
             */
            public String getCreateTime() {
                return createTime;
            }

            public double getCurrentEnergy() {
                return currentEnergy;
            }

            public double getCurrentGridAmount() {
                return currentGridAmount;
            }

            public double getCurrentGridEnergy() {
                return currentGridEnergy;
            }

            public double getCurrentSelfuseAmount() {
                return currentSelfuseAmount;
            }


            public double getCurrentPurchaseAmount() {
                return currentPurchaseAmount;
            }

            public double getCurrentSelfuseEnergy() {
                return currentSelfuseEnergy;
            }

            public int getId() {
                return id;
            }

            public int getInvoiceBatchNo() {
                return invoiceBatchNo;
            }

            public int getOperatorId() {
                return operatorId;
            }

            public String getOwnerInvoiceNo() {
                return ownerInvoiceNo;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getSettlementEnclosure() {
                return settlementEnclosure;
            }

            public String getSettlementMouth() {
                return settlementMouth;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns ownerInvoic, not ownerInvoiceNo; the two are distinct values.
             */
            public String getOwnerInvoic() {
                return ownerInvoic;
            }

            public String getOwnerExpressNo() {
                return ownerExpressNo;
            }

            public String getGridInvoiceNo() {
                return gridInvoiceNo;
            }

            /**
             * The setters from here on assign without any null, range or format check. For
             * example, a negative amount or an empty String is stored exactly as passed.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrentEnergy(double currentEnergy) {
                this.currentEnergy = currentEnergy;
            }

            public void setCurrentGridAmount(double currentGridAmount) {
                this.currentGridAmount = currentGridAmount;
            }

            public void setCurrentGridEnergy(double currentGridEnergy) {
                this.currentGridEnergy = currentGridEnergy;
            }

            public void setCurrentSelfuseAmount(double currentSelfuseAmount) {
                this.currentSelfuseAmount = currentSelfuseAmount;
            }



            public void setCurrentPurchaseAmount(double currentPurchaseAmount) {
                this.currentPurchaseAmount = currentPurchaseAmount;
            }

            public void setCurrentSelfuseEnergy(double currentSelfuseEnergy) {
                this.currentSelfuseEnergy = currentSelfuseEnergy;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInvoiceBatchNo(int invoiceBatchNo) {
                this.invoiceBatchNo = invoiceBatchNo;
            }

            public void setOperatorId(int operatorId) {
                this.operatorId = operatorId;
            }

            public void setOwnerInvoiceNo(String ownerInvoiceNo) {
                this.ownerInvoiceNo = ownerInvoiceNo;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setSettlementEnclosure(String settlementEnclosure) {
                this.settlementEnclosure = settlementEnclosure;
            }

            public void setSettlementMouth(String settlementMouth) {
                this.settlementMouth = settlementMouth;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Writes only ownerInvoic; ownerInvoiceNo is changed solely through setOwnerInvoiceNo.
             */
            public void setOwnerInvoic(String ownerInvoic) {
                this.ownerInvoic = ownerInvoic;
            }

            public void setOwnerExpressNo(String ownerExpressNo) {
                this.ownerExpressNo = ownerExpressNo;
            }

            public void setGridInvoiceNo(String gridInvoiceNo) {
                this.gridInvoiceNo = gridInvoiceNo;
            }


            /**
             * planId and planName are independent fields, and a plan name is never looked up from
             * the id.
             */
            private int planId;
            private String planName;
            /**
             * Backs getElectricityPriceFixed and setElectricityPriceFixed, which appear much
             * earlier in the class.
             */
            private double electricityPriceFixed;

            /**
             * funderCompanyId and projectType are ints that default to 0 when never set.
             */
            private int funderCompanyId;
            private int projectType;

            /**
             * ownerPaymentVoucher is a String that is stored and returned without any processing.
             */
            private String ownerPaymentVoucher;

            public int getPlanId() {
                return planId;
            }

            public String getPlanName() {
                return planName;
            }



            public void setPlanId(int planId) {
                this.planId = planId;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }



            public int getFunderCompanyId() {
                return funderCompanyId;
            }

            public void setFunderCompanyId(int funderCompanyId) {
                this.funderCompanyId = funderCompanyId;
            }

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public String getOwnerPaymentVoucher() {
                return ownerPaymentVoucher;
            }

            public void setOwnerPaymentVoucher(String ownerPaymentVoucher) {
                this.ownerPaymentVoucher = ownerPaymentVoucher;
            }

            /**
             * gridInvoic is separate from gridInvoiceNo, just as ownerInvoic is separate from
             * ownerInvoiceNo.
             */
            private String gridInvoic;
            /**
             * The two examine states are ints with no constants defined here, both defaulting to
             * 0.
             */
            private int gridExamineState;
            private int invoiceExamineState;
            private String gridExamineOpinion;
            /**
             * Both process ids are Strings rather than ints, so they are compared as text and are
             * null until set.
             */
            private String invoiceProcessId;
            private String gridProcessId;



            public String getGridInvoic() {
                return gridInvoic;
            }

            public void setGridInvoic(String gridInvoic) {
                this.gridInvoic = gridInvoic;
            }

            public int getGridExamineState() {
                return gridExamineState;
            }

            public void setGridExamineState(int gridExamineState) {
                this.gridExamineState = gridExamineState;
            }

            public int getInvoiceExamineState() {
                return invoiceExamineState;
            }

            public void setInvoiceExamineState(int invoiceExamineState) {
                this.invoiceExamineState = invoiceExamineState;
            }



            public String getGridExamineOpinion() {
                return gridExamineOpinion;
            }

            public void setGridExamineOpinion(String gridExamineOpinion) {
                this.gridExamineOpinion = gridExamineOpinion;
            }

            public String getInvoiceProcessId() {
                return invoiceProcessId;
            }

            public void setInvoiceProcessId(String invoiceProcessId) {
                this.invoiceProcessId = invoiceProcessId;
            }

            public String getGridProcessId() {
                return gridProcessId;
            }

            /**
             * Like every setter in this class, it replaces the previous value, and setting null is
             * allowed.
             */
            public void setGridProcessId(String gridProcessId) {
                this.gridProcessId = gridProcessId;
            }
        }
    }

}
