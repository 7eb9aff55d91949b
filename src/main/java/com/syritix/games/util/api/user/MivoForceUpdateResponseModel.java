/*
 * Gson model for the app version check that MivoUserService.forceUpdate fills. It adds to the root
 * response a list of entries, each holding a force-update flag, the latest version string and an
 * up-to-date flag.
 */
package com.syritix.games.util.api.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritix.games.util.api.MivoRootResponseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MivoForceUpdateResponseModel extends MivoRootResponseModel implements Serializable{

    /**
     * Starts empty, so a new instance never returns null before parsing; setData replaces the
     * reference without copying.
     */
    public ArrayList<MivoUserData> data = new ArrayList<>();

    public ArrayList<MivoUserData> getData() {
        return data;
    }

    public void setData(ArrayList<MivoUserData> data) {
        this.data = data;
    }

    public class MivoUserData implements Serializable{

        /**
         * The flags are Boolean wrappers rather than primitives, so a key missing from the JSON
         * stays null. Unboxing getForceUpdate or getIsUpToDate straight into a boolean would then
         * throw a NullPointerException.
         */
        @Expose
        @SerializedName("force_update")
        private Boolean forceUpdate;

        @Expose
        @SerializedName("latest_version")
        private String latestVersion;

        @Expose
        @SerializedName("is_up_to_date")
        private Boolean isUpToDate;

        public MivoUserData(){

        }

        public Boolean getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(Boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public Boolean getIsUpToDate() {
            return isUpToDate;
        }

        public void setIsUpToDate(Boolean isUpToDate) {
            this.isUpToDate = isUpToDate;
        }
    }
}
