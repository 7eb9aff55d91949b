/*
 * Response body for registering a premium purchase, as parsed from JSON by Gson. It builds on the
 * shared root response model and adds a list of premium records. Each record is read through the
 * JSON keys named in its annotations.
 */
package com.syritix.games.util.api.premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritix.games.util.api.MivoRootResponseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MivoPremiumResponseModel extends MivoRootResponseModel implements Serializable {

    /**
     * Starts as an empty list, so a newly built instance returns an empty list rather than null.
     * setData swaps in the caller's list without copying it.
     */
    public ArrayList<MivoPremium>
            data = new ArrayList<MivoPremium>();

    public MivoPremiumResponseModel(){

    }
    public ArrayList<MivoPremium> getData() {
        return data;
    }

    public void setData(ArrayList<MivoPremium> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each record holds a reference to its enclosing response. Java
     * serialization of a record also writes that response, which works because the outer class is
     * Serializable too.
     */
    public class MivoPremium implements Serializable{
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * Dates and timestamps are kept as Integer wrappers. A key missing from the JSON leaves
         * the field null, so callers that unbox these getters must check for null first.
         */
        @Expose @SerializedName("start_date")
        private Integer startDate;
        @Expose
        @SerializedName("end_date")
        private Integer endDate;
        @Expose
        @SerializedName("premium_period")
        private PremiumPeriod premiumPeriod;
        @Expose
        @SerializedName("created_at")
        private Integer createdAt;
        @Expose @SerializedName("updated_at")
        private Integer updatedAt;

        public MivoPremium(){

        }

        public Integer getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Integer createdAt) {
            this.createdAt = createdAt;
        }

        public Integer getEndDate() {
            return endDate;
        }

        public void setEndDate(Integer endDate) {
            this.endDate = endDate;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public PremiumPeriod getPremiumPeriod() {
            return premiumPeriod;
        }

        public void setPremiumPeriod(PremiumPeriod premiumPeriod) {
            this.premiumPeriod = premiumPeriod;
        }

        public Integer getStartDate() {
            return startDate;
        }

        public void setStartDate(Integer startDate) {
            this.startDate = startDate;
        }

        public Integer getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(Integer updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

}
