package com.syritix.games.util.api.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritix.games.util.api.MivoRootResponseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of the login and register calls in MivoUserService.
 */
public class MivoUserResponseModel extends MivoRootResponseModel implements Serializable {

    public ArrayList<MivoUserData> data = new ArrayList<>();

    public ArrayList<MivoUserData> getData() {
        return data;
    }

    public class MivoUserData implements Serializable {

        @Expose
        @SerializedName("email")
        private String email;

        /**
         * The user's API token, stored under MivoConstant.MIVO_TOKEN_USER_LOGIN after a login.
         */
        @Expose
        @SerializedName("token")
        private String token;

        public String getEmail() {
            return email;
        }

        public String getToken() {
            return token;
        }
    }
}
