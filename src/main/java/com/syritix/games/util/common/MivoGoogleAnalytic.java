/*
 * Sends Google Analytics events through the application's shared Tracker. initTracker must run
 * first: it caches the signed-in user's token from preferences and turns on advertising-id
 * collection. Each event method then sets that token as the "&uid" user id, so calling one before
 * initTracker sends an empty uid. Every method casts the Activity's application to
 * MivoGameApplication to reach the tracker.
 */
package com.syritix.games.util.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ListFragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritix.games.application.MivoGameApplication;
import com.syritix.games.util.api.main.MivoVideoByCategoryResponseModel.MivoVideoByCategoryData;

public class MivoGoogleAnalytic extends ListFragment {

    String token = "";

    /**
     * mContext must be an Activity; an application or service Context makes the cast throw a
     * ClassCastException.
     */
    public void initTracker(Context mContext){
        token = MivoPreferenceManager.getAsString(mContext, MivoConstant.MIVO_TOKEN_USER_LOGIN,false);
        ((MivoGameApplication) ((Activity)mContext).getApplication()).getTracker().enableAdvertisingIdCollection(true);
    }

    public void onTabClicked(Activity act,String tabName){

        Tracker t = ((MivoGameApplication) act.getApplication()).getTracker();
        // Values given to set stay on the shared tracker, so the uid and app name also apply to
        // later hits sent by other code.
        t.set("&uid", token);  // User id of the signed-in user
        t.setAppName("Mivo Games");

        t.send(new HitBuilders.EventBuilder()
                .setCategory("Tab Name")
                .setAction(tabName)
                .build());

    }

    public void onDownloadMode(Activity act,String downloadName){

        Tracker t = ((MivoGameApplication) act.getApplication()).getTracker();
        t.set("&uid", token);  // User id of the signed-in user
        t.setAppName("Mivo Games");

        t.send(new HitBuilders.EventBuilder()
                .setCategory("Download Mode")
                .setAction(downloadName)
                .build());
    }


    public void onVideoPlaying(Activity act,String tabName,MivoVideoByCategoryData item){

        Tracker t = ((MivoGameApplication) act.getApplication()).getTracker();
        // Set the user ID using signed-in user_id.
        t.set("&uid", token);  // User id of the signed-in user

        t.setAppName("Mivo Games");
        // item must not be null here. Live items set the screen name from their name and others
        // from their slug, while the event action always uses getName.
        if(item.getIsLive()){
            t.setScreenName(item.getName());
        } else {
            t.setScreenName(item.getSlug());
        }

        t.send(new HitBuilders.EventBuilder()
                .setCategory("Video Playing")
                .setAction(item.getName())
                .setLabel(tabName)
                .build());

    }

}
