/*
 * Gas insurance type list reply; each entry carries company name and code, type code, plan, amount
 * and years, all kept as strings.
 */
package com.ralrovel.insurance.net.retrofit.response;

import java.util.List;

public class InsuranceTypeResponse {

    private List<InsuranceType> data;

    public List<InsuranceType> getData() {
        return data;
    }

    /**
     * 燃气险险种：保险公司、险种代码、方案、保额、年限
     */
    public static class InsuranceType {
        /**
         * Every value is read as a string, so amount and years are not parsed here.
         */
        private String compName;
        private String compCode;
        private String code;
        private String plan;
        private String money;
        private String year;

        public String getCompName() {
            return compName;
        }

        public String getCompCode() {
            return compCode;
        }

        public String getCode() {
            return code;
        }

        public String getPlan() {
            return plan;
        }

        public String getMoney() {
            return money;
        }

        public String getYear() {
            return year;
        }
    }
}
