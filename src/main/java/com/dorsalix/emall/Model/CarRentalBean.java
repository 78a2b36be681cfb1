/*
 * Reply whose data holds one person's rental profile: a status, name, phone, ID number, birthday,
 * gender, an isForever flag, driving-licence photos and expiry date, and ID-card photos.
 */
package com.dorsalix.emall.Model;

public class CarRentalBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * status, gender and isForever are ints whose meanings come from the server; nothing in
         * this class maps them to labels.
         */
        private int status;
        private String actualName;
        private String telephone;
        private String idCard;
        private String birthday;
        private int gender;
        private int isForever;
        /**
         * Every photo field is a string, and the licence expiry date is also a string, so no date
         * parsing happens here.
         */
        private String drvingLicensePhotoZ;
        private String drvingLicensePhotoF;
        private String drvingLicenseExpiration;
        private String idCardPhotoZ;
        private String idCardPhotoF;

        public int getStatus() {
            return status;
        }

        public String getActualName() {
            return actualName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public int getIsForever() {
            return isForever;
        }

        public String getDrvingLicensePhotoZ() {
            return drvingLicensePhotoZ;
        }

        public String getDrvingLicensePhotoF() {
            return drvingLicensePhotoF;
        }

        public String getDrvingLicenseExpiration() {
            return drvingLicenseExpiration;
        }

        public String getIdCardPhotoZ() {
            return idCardPhotoZ;
        }

        public String getIdCardPhotoF() {
            return idCardPhotoF;
        }
    }
}
