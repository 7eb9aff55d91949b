/*
 * Maps one video entry for Gson, taking id, name, slug and is_live from their JSON keys and
 * exposing them read-only through getters. The outer model declares no fields of its own, only
 * this nested entry type.
 */
package com.syritix.games.util.api.main;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritix.games.util.api.MivoRootResponseModel;

import java.io.Serializable;

/**
 * Holds the video entries of a category; MivoAnswerKit and MivoGoogleAnalytic report them.
 */
public class MivoVideoByCategoryResponseModel extends MivoRootResponseModel implements Serializable {

    public class MivoVideoByCategoryData implements Serializable {

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("slug")
        private String slug;

        /**
         * Being a Boolean wrapper, an entry without is_live reads as null here rather than false.
         */
        @Expose
        @SerializedName("is_live")
        private Boolean isLive;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSlug() {
            return slug;
        }

        public Boolean getIsLive() {
            return isLive;
        }
    }
}
