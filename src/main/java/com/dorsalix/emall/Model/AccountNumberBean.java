/*
 * Holds settlement records in a fixed two-level nesting. The outer class extends BaseBean and
 * wraps a DataBean, which wraps a list of SettlementHouseRecordsBean entries, each a flat set of
 * account, energy, pricing, operator, project and settlement values. Reaching a record means
 * calling getData(), then getSettlementHouseRecords(), then indexing the list, and either of the
 * first two steps yields null if its setter never ran. Every accessor reads or writes one field
 * directly, with no checks, conversions or cross-field rules, so keeping related values
 * consistent, such as a price and its discount, is up to whoever sets them.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class AccountNumberBean extends BaseBean {

    /**
     * Null until setData is called; it is the only route from this object to the settlement
     * records, so getData().getSettlementHouseRecords() throws if it was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built and filled on its own, then attached through setData.
     */
    public static class DataBean {
        /**
         * Null unless set, which differs from an empty list: both yield no records, but only null
         * makes calls like size() or a for-each loop throw.
         */
        private List<SettlementHouseRecordsBean> settlementHouseRecords;

        /**
         * Returns the stored list itself rather than a copy, so adding, removing or clearing
         * through the returned list changes what this bean holds.
         */
        public List<SettlementHouseRecordsBean> getSettlementHouseRecords() {
            return settlementHouseRecords;
        }

        /**
         * Keeps the caller's list reference as is, so later changes to that list show up here; a
         * second call replaces the whole list rather than merging into it.
         */
        public void setSettlementHouseRecords(List<SettlementHouseRecordsBean> settlementHouseRecords) {
            this.settlementHouseRecords = settlementHouseRecords;
        }

        /**
         * Static nested type, so records can be created without any DataBean and added to the list
         * one by one; nothing here enforces an order or rejects duplicates.
         */
        public static class SettlementHouseRecordsBean {

            /**
             * Text fields start as null, int fields as 0 and double fields as 0.0, so reading 0
             * back cannot tell an unset value from a stored zero.
             */
            private String accountName;
            private String accountNo;
            /**
             * createTime, updateTime, settlementMouth and settlementMouthDay are plain strings;
             * nothing here parses, compares or formats them, so they hold exactly what the setter
             * received.
             */
            private String createTime;
            /**
             * Energy values are ints, so a caller holding a double must cast, which drops the
             * fraction: (int) 12.7 gives 12, and (int) of a double above Integer.MAX_VALUE gives
             * Integer.MAX_VALUE.
             */
            private int currentEnergy;
            /**
             * currentGridAmount and currentPurchaseAmount are doubles, so totals built from them
             * can carry binary rounding: 0.1 + 0.2 evaluates to 0.30000000000000004.
             */
            private double currentGridAmount;
            private int currentGridEnergy;
            private double currentPurchaseAmount;
            /**
             * currentSelfuseAmount and currentSelfuseEnergy are separate ints; neither is computed
             * from the other or from currentEnergy.
             */
            private int currentSelfuseAmount;
            private int currentSelfuseEnergy;
            /**
             * The electricityPrice fields come in per-period groups (Fixed, Flat, Peak, Valley)
             * with a base value plus Discount, Excluded and combined variants; each is stored
             * independently, so updating a base price leaves its variants untouched.
             */
            private int electricityPriceFixed;
            private int electricityPriceFixedDiscount;
            private int electricityPriceFixedExcluded;
            private int electricityPriceFixedExcludedDiscount;
            private int electricityPriceFixedRate;
            private int electricityPriceFlat;
            private int electricityPriceFlatDiscount;
            private int electricityPriceFlatDiscountExcluded;
            private int electricityPriceFlatExcluded;
            private int electricityPricePeak;
            private int electricityPricePeakDiscount;
            private int electricityPricePeakDiscountExcluded;
            private int electricityPricePeakExcluded;
            private int electricityPriceRate;
            /**
             * electricityPriceType, like gridPriceType and projectType, is a bare int; no
             * constants or checks here restrict which codes it may hold.
             */
            private int electricityPriceType;
            private int electricityPriceValley;
            private int electricityPriceValleyDiscount;
            private int electricityPriceValleyDiscountExcluded;
            private int electricityPriceValleyExcluded;
            /**
             * gridPrice is a double, so unlike the int price fields it can carry a fractional
             * part.
             */
            private double gridPrice;
            private int gridPriceType;
            /**
             * id, settlementId, planId and projectId are independent ints; each is set on its own,
             * and none is derived from or checked against another.
             */
            private int id;
            private int operatorDepartmentId;
            /**
             * operatorDepartmentName, operatorName, planName and projectName each sit beside an
             * id, but nothing keeps a pair in step; setting one leaves the other as it was.
             */
            private String operatorDepartmentName;
            private int operatorId;
            private String operatorName;
            private int planId;
            private String planName;
            private int projectId;
            private String projectName;
            private int projectType;
            /**
             * remarks is free text, stored as given, including null.
             */
            private String remarks;
            /**
             * settlementCycle is an int with no range check here; 0 is both its default and a
             * value a setter may store.
             */
            private int settlementCycle;
            /**
             * settlementEnclosure is held as one opaque string; this class neither splits it nor
             * validates it.
             */
            private String settlementEnclosure;
            private int settlementId;
            private String settlementMouth;
            private String settlementMouthDay;
            private String updateTime;

            public String getAccountName() {
                return accountName;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Like every getter here, returns the field directly with no computation, so it
             * reflects the most recent setter call or the default.
             */
            public int getCurrentEnergy() {
                return currentEnergy;
            }

            public double getCurrentGridAmount() {
                return currentGridAmount;
            }

            public int getCurrentGridEnergy() {
                return currentGridEnergy;
            }

            public double getCurrentPurchaseAmount() {
                return currentPurchaseAmount;
            }

            /**
             * Returns an int, while getCurrentGridAmount and getCurrentPurchaseAmount return
             * doubles, so arithmetic that mixes them widens to a double result.
             */
            public int getCurrentSelfuseAmount() {
                return currentSelfuseAmount;
            }

            public int getCurrentSelfuseEnergy() {
                return currentSelfuseEnergy;
            }

            public int getElectricityPriceFixed() {
                return electricityPriceFixed;
            }

            public int getElectricityPriceFixedDiscount() {
                return electricityPriceFixedDiscount;
            }

            public int getElectricityPriceFixedExcluded() {
                return electricityPriceFixedExcluded;
            }

            public int getElectricityPriceFixedExcludedDiscount() {
                return electricityPriceFixedExcludedDiscount;
            }

            public int getElectricityPriceFixedRate() {
                return electricityPriceFixedRate;
            }

            public int getElectricityPriceFlat() {
                return electricityPriceFlat;
            }

            public int getElectricityPriceFlatDiscount() {
                return electricityPriceFlatDiscount;
            }

            public int getElectricityPriceFlatDiscountExcluded() {
                return electricityPriceFlatDiscountExcluded;
            }

            public int getElectricityPriceFlatExcluded() {
                return electricityPriceFlatExcluded;
            }

            public int getElectricityPricePeak() {
                return electricityPricePeak;
            }

            public int getElectricityPricePeakDiscount() {
                return electricityPricePeakDiscount;
            }

            public int getElectricityPricePeakDiscountExcluded() {
                return electricityPricePeakDiscountExcluded;
            }

            public int getElectricityPricePeakExcluded() {
                return electricityPricePeakExcluded;
            }

            public int getElectricityPriceRate() {
                return electricityPriceRate;
            }

            public int getElectricityPriceType() {
                return electricityPriceType;
            }

            public int getElectricityPriceValley() {
                return electricityPriceValley;
            }

            public int getElectricityPriceValleyDiscount() {
                return electricityPriceValleyDiscount;
            }

            public int getElectricityPriceValleyDiscountExcluded() {
                return electricityPriceValleyDiscountExcluded;
            }

            public int getElectricityPriceValleyExcluded() {
                return electricityPriceValleyExcluded;
            }

            public double getGridPrice() {
                return gridPrice;
            }

            public int getGridPriceType() {
                return gridPriceType;
            }

            public int getId() {
                return id;
            }

            public int getOperatorDepartmentId() {
                return operatorDepartmentId;
            }

            public String getOperatorDepartmentName() {
                return operatorDepartmentName;
            }

            public int getOperatorId() {
                return operatorId;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public int getPlanId() {
                return planId;
            }

            public String getPlanName() {
                return planName;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getProjectType() {
                return projectType;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getSettlementCycle() {
                return settlementCycle;
            }

            public String getSettlementEnclosure() {
                return settlementEnclosure;
            }

            public int getSettlementId() {
                return settlementId;
            }

            /**
             * Returns the stored string as is; an unset value gives null rather than an empty
             * string.
             */
            public String getSettlementMouth() {
                return settlementMouth;
            }

            public String getSettlementMouthDay() {
                return settlementMouthDay;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Accepts any int, including zero or negatives; no setter in this class checks ranges
             * or rejects input.
             */
            public void setCurrentEnergy(int currentEnergy) {
                this.currentEnergy = currentEnergy;
            }

            /**
             * Stores the double as given, so a NaN or infinity passed in comes back unchanged from
             * the getter.
             */
            public void setCurrentGridAmount(double currentGridAmount) {
                this.currentGridAmount = currentGridAmount;
            }

            public void setCurrentGridEnergy(int currentGridEnergy) {
                this.currentGridEnergy = currentGridEnergy;
            }

            public void setCurrentPurchaseAmount(double currentPurchaseAmount) {
                this.currentPurchaseAmount = currentPurchaseAmount;
            }

            public void setCurrentSelfuseAmount(int currentSelfuseAmount) {
                this.currentSelfuseAmount = currentSelfuseAmount;
            }

            public void setCurrentSelfuseEnergy(int currentSelfuseEnergy) {
                this.currentSelfuseEnergy = currentSelfuseEnergy;
            }

            public void setElectricityPriceFixed(int electricityPriceFixed) {
                this.electricityPriceFixed = electricityPriceFixed;
            }

            public void setElectricityPriceFixedDiscount(int electricityPriceFixedDiscount) {
                this.electricityPriceFixedDiscount = electricityPriceFixedDiscount;
            }

            public void setElectricityPriceFixedExcluded(int electricityPriceFixedExcluded) {
                this.electricityPriceFixedExcluded = electricityPriceFixedExcluded;
            }

            public void setElectricityPriceFixedExcludedDiscount(int electricityPriceFixedExcludedDiscount) {
                this.electricityPriceFixedExcludedDiscount = electricityPriceFixedExcludedDiscount;
            }

            public void setElectricityPriceFixedRate(int electricityPriceFixedRate) {
                this.electricityPriceFixedRate = electricityPriceFixedRate;
            }

            public void setElectricityPriceFlat(int electricityPriceFlat) {
                this.electricityPriceFlat = electricityPriceFlat;
            }

            public void setElectricityPriceFlatDiscount(int electricityPriceFlatDiscount) {
                this.electricityPriceFlatDiscount = electricityPriceFlatDiscount;
            }

            public void setElectricityPriceFlatDiscountExcluded(int electricityPriceFlatDiscountExcluded) {
                this.electricityPriceFlatDiscountExcluded = electricityPriceFlatDiscountExcluded;
            }

            public void setElectricityPriceFlatExcluded(int electricityPriceFlatExcluded) {
                this.electricityPriceFlatExcluded = electricityPriceFlatExcluded;
            }

            public void setElectricityPricePeak(int electricityPricePeak) {
                this.electricityPricePeak = electricityPricePeak;
            }

            public void setElectricityPricePeakDiscount(int electricityPricePeakDiscount) {
                this.electricityPricePeakDiscount = electricityPricePeakDiscount;
            }

            public void setElectricityPricePeakDiscountExcluded(int electricityPricePeakDiscountExcluded) {
                this.electricityPricePeakDiscountExcluded = electricityPricePeakDiscountExcluded;
            }

            public void setElectricityPricePeakExcluded(int electricityPricePeakExcluded) {
                this.electricityPricePeakExcluded = electricityPricePeakExcluded;
            }

            public void setElectricityPriceRate(int electricityPriceRate) {
                this.electricityPriceRate = electricityPriceRate;
            }

            public void setElectricityPriceType(int electricityPriceType) {
                this.electricityPriceType = electricityPriceType;
            }

            public void setElectricityPriceValley(int electricityPriceValley) {
                this.electricityPriceValley = electricityPriceValley;
            }

            public void setElectricityPriceValleyDiscount(int electricityPriceValleyDiscount) {
                this.electricityPriceValleyDiscount = electricityPriceValleyDiscount;
            }

            public void setElectricityPriceValleyDiscountExcluded(int electricityPriceValleyDiscountExcluded) {
                this.electricityPriceValleyDiscountExcluded = electricityPriceValleyDiscountExcluded;
            }

            public void setElectricityPriceValleyExcluded(int electricityPriceValleyExcluded) {
                this.electricityPriceValleyExcluded = electricityPriceValleyExcluded;
            }

            public void setGridPrice(double gridPrice) {
                this.gridPrice = gridPrice;
            }

            public void setGridPriceType(int gridPriceType) {
                this.gridPriceType = gridPriceType;
            }

            /**
             * No uniqueness check: two records in the same list may share an id, and nothing here
             * detects it.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setOperatorDepartmentId(int operatorDepartmentId) {
                this.operatorDepartmentId = operatorDepartmentId;
            }

            public void setOperatorDepartmentName(String operatorDepartmentName) {
                this.operatorDepartmentName = operatorDepartmentName;
            }

            public void setOperatorId(int operatorId) {
                this.operatorId = operatorId;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public void setPlanId(int planId) {
                this.planId = planId;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Overwrites only settlementCycle; the settlementMouth and settlementMouthDay strings
             * are not adjusted to match.
             */
            public void setSettlementCycle(int settlementCycle) {
                this.settlementCycle = settlementCycle;
            }

            public void setSettlementEnclosure(String settlementEnclosure) {
                this.settlementEnclosure = settlementEnclosure;
            }

            public void setSettlementId(int settlementId) {
                this.settlementId = settlementId;
            }

            public void setSettlementMouth(String settlementMouth) {
                this.settlementMouth = settlementMouth;
            }

            public void setSettlementMouthDay(String settlementMouthDay) {
                this.settlementMouthDay = settlementMouthDay;
            }

            /**
             * Writes updateTime alone; nothing here stamps it when other fields change.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
