/*
 * Logs analytics events through Fabric Answers. Each method builds one event from its arguments
 * and passes it to the Answers singleton, with no state kept between calls. Video events take
 * their name, id or slug from a MivoVideoByCategoryData item, and several also record the hour of
 * an epoch-millisecond timestamp. Only trackReactionButton catches exceptions, sending the message
 * to the Crashlytics log. Elsewhere a null item or timestamp throws to the caller.
 */
package com.syritix.games.util.common;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LevelEndEvent;
import com.crashlytics.android.answers.LevelStartEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.syritix.games.util.api.main.MivoVideoByCategoryResponseModel.MivoVideoByCategoryData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MivoAnswerKit {

    public void trackContentView(MivoVideoByCategoryData item,String logName){
        //Log Content Viewed
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Video Name " + item.getName())
                .putContentType("Type " + logName)
        );
    }

    /**
     * The share method is always recorded as "Facebook", whatever the arguments; clickedType goes
     * into a custom attribute.
     */
    public void trackShare(MivoVideoByCategoryData item,String logName,String clickedType){
        //Log Shared
        Answers.getInstance().logShare(new ShareEvent()
                .putMethod("Facebook")
                .putContentName("Name: " + item.getName())
                .putContentType("Type: " + logName)
                .putContentId("Id Video: " + item.getId())
                .putCustomAttribute("Action: ", clickedType));
    }

    public void trackLevelEnd(MivoVideoByCategoryData item,Long timestamp, Number myTimeScore){
        //Log Timestamp watched
        SimpleDateFormat sdf = new SimpleDateFormat("hh a");
        // Unboxes the Long, so a null timestamp throws a NullPointerException here.
        Date resultDate = new Date(timestamp);
        // Converts milliseconds to whole seconds by float division and rounding, so 95,600 gives
        // 95.6, which rounds to 96; the boxed int result replaces the parameter.
        myTimeScore = Math.round(myTimeScore.floatValue() / 1000);

        Answers.getInstance().logLevelEnd(new LevelEndEvent().putLevelName("Video Name: " + item.getName() + " Time: " + sdf.format(resultDate)).putScore(myTimeScore));
    }

    public void trackLevelStart(MivoVideoByCategoryData item,Long timestamp){

        //Log Timestamp Played
        SimpleDateFormat sdf = new SimpleDateFormat("hh a");
        Date resultDate = new Date(timestamp);


        Answers.getInstance().logLevelStart(new LevelStartEvent()
                .putLevelName("Video Name:" + item.getName() + " Time: " + sdf.format(resultDate)));
    }

    /**
     * The third argument is stored under the "App Version" attribute key, the same key that
     * trackLogin and trackSearch use.
     */
    public void trackSignUp(String method, boolean success,String customAttribute){
        //Log Sign Up
        Answers.getInstance().logSignUp(new SignUpEvent()
                .putMethod(method)
                .putSuccess(success)
                .putCustomAttribute("App Version", customAttribute)
        );

    }

    public void trackLogin(String method, boolean success,String customAttribute){
        //Log Login
        Answers.getInstance().logLogin(new LoginEvent()
                .putMethod(method)
                .putSuccess(success)
                .putCustomAttribute("App Version", customAttribute)
        );

    }

    public void trackSearch(String query,String versionName){
        //Log Search
        Answers.getInstance().logSearch(new SearchEvent()
                .putQuery(query)
                .putCustomAttribute("App Version", versionName)
        );
    }

    /**
     * Any exception from formatting the time or building the event, such as a null item or
     * timestamp, is caught and logged at ERROR level rather than thrown to the caller.
     */
    public void trackReactionButton(MivoVideoByCategoryData item,String name,Long timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh a");
            Date resultDate = new Date(timestamp);

            //Log Custom Reactions
            Answers.getInstance().logCustom(new CustomEvent("Reactions")
                    .putCustomAttribute("Reactions Clicked", item.getName() + " Time: " + sdf.format(resultDate))
                    .putCustomAttribute("Sent Status", name));
        }catch (Exception e){
            Crashlytics.log(Log.ERROR,"MivoAnswerKit",e.getMessage());
        }
    }

    /**
     * The custom event methods from here on use fixed event names, and their attribute keys keep a
     * trailing ": ", which becomes part of the key Answers records.
     */
    public void trackPinnedOrFullscreen(String type){
        Answers.getInstance().logCustom(new CustomEvent("Pinned/Fullscreen Mode")
                .putCustomAttribute("Type: ", type)
        );
    }

    public void trackAutoDownload(String source,String status){
        Answers.getInstance().logCustom(new CustomEvent("Auto Download")
                .putCustomAttribute("Type: ", source)
                .putCustomAttribute("Status: ", status)
        );
    }

    public void trackOfflineVideo(MivoVideoByCategoryData item){
        Answers.getInstance().logCustom(new CustomEvent("Offline Mode Playing")
                        .putCustomAttribute("Video name: ", item.getName())
                        .putCustomAttribute("Video slug: ", item.getSlug())
        );
    }

    public void trackTabClicked(String tabName){
        Answers.getInstance().logCustom(new CustomEvent("Tab Clicked")
                        .putCustomAttribute("Tab name: ", tabName)
        );
    }

    public void trackDownloadMode(String downloadMode){
        Answers.getInstance().logCustom(new CustomEvent("Download Mode")
                        .putCustomAttribute("Type: ", downloadMode)
        );
    }

    public void trackVideoError(String errorCode){
        Answers.getInstance().logCustom(new CustomEvent("Video Error")
                        .putCustomAttribute("Code: ", errorCode)
        );
    }

    public void trackLoginError(String errorCode){
        Answers.getInstance().logCustom(new CustomEvent("Login Error")
                        .putCustomAttribute("Code: ", errorCode)
        );
    }

    /**
     * A null item is ignored without logging anything. Live items are recorded by name and all
     * others by slug, both under the same "Video Playing" event.
     */
    public void trackVideoPlaying(String tabName, MivoVideoByCategoryData item) {
        if (item != null) {
            if (item.getIsLive()) {
                Answers.getInstance().logCustom(new CustomEvent("Video Playing")
                                .putCustomAttribute("Video name: ", item.getName())
                                .putCustomAttribute("Tab name: ", tabName)
                );

            } else {
                Answers.getInstance().logCustom(new CustomEvent("Video Playing")
                                .putCustomAttribute("Video name: ", item.getSlug())
                                .putCustomAttribute("Tab name: ", tabName)
                );
            }
        }
    }

}
