/*
 * Response bean whose single result is one medical record: its id, customer id, record and
 * medication text, creation time, creator name and record date. Every value is kept as a string
 * and exposed through plain getters and setters, with no parsing or checks.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

/**
 * Medical
 *
 */

public class MedicalDetailResponse extends BaseResponse {

    /**
     * result : {"id":"a3e9028f-9dce-4416-a1d0-f0a6da5505ab","customerId":"25281","record":"str12","medication":"str12","creationTime":"2018-09-27 15:17"}
     */

    private Medical result;

    /**
     * Returns null until a result has been set or filled in from a response.
     */
    public Medical getResult() {
        return result;
    }

    public void setResult(Medical result) {
        this.result = result;
    }

    /**
     * Medical is a non-static inner class, so each instance belongs to an enclosing
     * MedicalDetailResponse.
     */
    public class Medical{
        /**
         * id : a3e9028f-9dce-4416-a1d0-f0a6da5505ab
         * customerId : 25281
         * record : str12
         * medication : str12
         * creationTime : 2018-09-27 15:17
         */

        private String id;
        private String customerId;
        private String record;
        private String medication;
        /**
         * creationTime and recordDate stay as text, and no date parsing happens in this class.
         */
        private String creationTime;
        /**
         * creatorUserName and recordDate are not in the sample above, but they are filled and read
         * the same way as the other fields.
         */
        private String creatorUserName;

        private String recordDate;

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getMedication() {
            return medication;
        }

        public void setMedication(String medication) {
            this.medication = medication;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }
    }
}
