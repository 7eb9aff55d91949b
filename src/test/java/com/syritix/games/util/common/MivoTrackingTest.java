/*
 * Checks what MivoAnswerKit and MivoGoogleAnalytic write to the log under the Answers and GAv4
 * tags for given videos, times and users, by reading ShadowLog. It also checks that two preference
 * keys do not overwrite each other. Video entries are built by Gson from JSON so that their
 * private fields can be filled.
 */
package com.syritix.games.util.common;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.syritix.games.stub.MivoApiStubServer;
import com.syritix.games.ui.splash.MivoSplashActivity;
import com.syritix.games.util.api.main.MivoVideoByCategoryResponseModel.MivoVideoByCategoryData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.syritix.games.MivoLauncher.awaitReply;
import static com.syritix.games.MivoLauncher.press;
import static org.junit.Assert.assertEquals;

/**
 * Answers events and Google Analytics hits, as the stand-ins in stubs/ write them to the log, and the
 * stored keys they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MivoTrackingTest {

    /**
     * The two entries differ only in is_live, so each assertion shows which of name or slug a
     * tracker picks.
     */
    private static final MivoVideoByCategoryData LIVE = video("{name:'Race',slug:'race-1',is_live:true}");
    private static final MivoVideoByCategoryData REPLAY = video("{name:'Race',slug:'race-1',is_live:false}");

    private static MivoVideoByCategoryData video(String json) {
        // Gson's lenient parsing accepts the single quotes and unquoted keys in these strings.
        return new Gson().fromJson(json, MivoVideoByCategoryData.class);
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** 14:30 today, in the device's zone. */
    private static long halfPastTwo() {
        // Only the hour and minute are set, while the date, seconds and milliseconds keep the
        // current values.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 14);
        time.set(Calendar.MINUTE, 30);
        return time.getTimeInMillis();
    }

    @Test
    public void levelEndReachesAnswersWithTheHourAndTheScoreInSeconds() {
        // 12500 ms rounds to a score of 13 s, and 14:30 is reported as 02 PM.
        new MivoAnswerKit().trackLevelEnd(LIVE, halfPastTwo(), 12500);
        assertEquals(List.of("LevelEndEvent{levelName=Video Name: Race Time: 02 PM, score=13}"), logged("Answers"));
    }

    @Test
    public void scoreRoundsToTheNearestSecondAndLiveVideosGoByName() {
        MivoAnswerKit answerKit = new MivoAnswerKit();
        // 12499 ms rounds down to 12.
        answerKit.trackLevelEnd(REPLAY, halfPastTwo(), 12499);
        answerKit.trackVideoPlaying("Live", LIVE);
        answerKit.trackVideoPlaying("Replays", REPLAY);
        // A null video logs nothing, so the expected list has only three entries.
        answerKit.trackVideoPlaying("Live", null);
        assertEquals(List.of("LevelEndEvent{levelName=Video Name: Race Time: 02 PM, score=12}",
                "CustomEvent{eventName=Video Playing, Video name: =Race, Tab name: =Live}",
                "CustomEvent{eventName=Video Playing, Video name: =race-1, Tab name: =Replays}"), logged("Answers"));
    }

    @Test
    public void aFailingReactionIsLoggedThroughCrashlyticsNotThrown() {
        // With a null third argument the call fails inside, nothing reaches Answers, and an ERROR
        // entry appears under MivoAnswerKit instead.
        new MivoAnswerKit().trackReactionButton(LIVE, "Sent", null);
        assertEquals(List.of(), logged("Answers"));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("MivoAnswerKit").get(0).type);
    }

    @Test
    public void tabHitsCarryTheTokenOfTheLoggedInUser() throws Exception {
        MivoApiStubServer.shared();
        MivoSplashActivity splash = Robolectric.buildActivity(MivoSplashActivity.class).setup().get();
        awaitReply(splash);
        // The hit's &uid must equal the token this Facebook login returns.
        press(splash, "facebook:analytics-user");
        String token = splash.doRetrieveModel().getDataUser().getData().get(0).getToken();

        MivoGoogleAnalytic analytic = new MivoGoogleAnalytic();
        analytic.initTracker(splash);
        analytic.onTabClicked(splash, "Racing");
        assertEquals(List.of("{&an=Mivo Games, &ate=1, &ea=Racing, &ec=Tab Name, &t=event, &uid=" + token + "}"), logged("GAv4"));
    }

    @Test
    public void videoHitsNameLiveVideosAndSlugOthersWithAnEmptyUidBeforeLogin() {
        // A bare Activity with no login, so &uid comes out empty.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MivoGoogleAnalytic analytic = new MivoGoogleAnalytic();
        analytic.initTracker(activity);
        analytic.onVideoPlaying(activity, "Live", LIVE);
        analytic.onVideoPlaying(activity, "Replays", REPLAY);
        // &cd takes the name for the live video and the slug for the replay, while &ea keeps the
        // name for both.
        assertEquals(List.of("{&an=Mivo Games, &ate=1, &cd=Race, &ea=Race, &ec=Video Playing, &el=Live, &t=event, &uid=}",
                "{&an=Mivo Games, &ate=1, &cd=race-1, &ea=Race, &ec=Video Playing, &el=Replays, &t=event, &uid=}"), logged("GAv4"));
    }

    @Test
    public void pushNotifIdAndTabColourAreStoredApart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // If the push id had overwritten the colour, the read-back below would return "42".
        MivoPreferenceManager.saveAsString(activity, MivoConstant.MIVO_TAB_COLOR, "#FF0000");
        MivoPreferenceManager.saveAsString(activity, MivoConstant.MIVO_PUSH_NOTIF_ID, "42");
        // With nullable false, a missing key would read as an empty string, not null.
        assertEquals("#FF0000", MivoPreferenceManager.getAsString(activity, MivoConstant.MIVO_TAB_COLOR, false));
    }
}
