/*
 * Maps the config reply for Gson: a top-level data array whose entries each carry a name and a
 * latest_version. Both are read through getters.
 */
package com.syritix.games.util.api.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritix.games.util.api.MivoRootResponseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of the configApp call in MivoUserService.
 */
public class MivoConfigResponseModel extends MivoRootResponseModel implements Serializable {

    /**
     * The initializer runs through the default constructor, so a body with no data key gives an
     * empty list rather than null.
     */
    public ArrayList<MivoConfigData> data = new ArrayList<>();

    public ArrayList<MivoConfigData> getData() {
        return data;
    }

    public class MivoConfigData implements Serializable {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("latest_version")
        private String latestVersion;

        public String getName() {
            return name;
        }

        public String getLatestVersion() {
            return latestVersion;
        }
    }
}
