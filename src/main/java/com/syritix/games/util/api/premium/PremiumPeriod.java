package com.syritix.games.util.api.premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The period a premium entry was bought for.
 */
public class PremiumPeriod implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }
}
