/*
 * Robolectric tests of FacebookController invites and Open Graph shares. Each test starts
 * AppActivity with no access token and an empty call list. answer then plays the user on the next
 * screen the controller opened for a result, and that result travels through
 * AppActivity.onActivityResult to the Facebook callback manager. What reaches the game is read
 * from ShadowFacebookJNI.calls, and Graph responses are read from the Facebook log tag.
 */
package org.cocos2dx.cpp.Facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.GameRequestDialog;

import nativegame.ShadowFacebookJNI;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FacebookControllerTest {
    private ShadowActivity screen;

    @Before
    public void start() {
        ShadowFacebookJNI.calls.clear();
        // Without this, a token set by an earlier test would skip the login step.
        AccessToken.setCurrentAccessToken(null);
        screen = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
    }

    /** The person at the screen that the app started last answers it. */
    private Intent answer(String action, int resultCode, Intent data) {
        // Takes and removes the next recorded intent; this returns null when no screen is waiting,
        // which the cancel tests check.
        Intent started = screen.getNextStartedActivityForResult().intent;
        assertEquals(action, started.getAction());
        // receiveResult delivers the result to the activity as if that screen had finished.
        screen.receiveResult(started, resultCode, data);
        return started;
    }

    private static Intent recipients(String... ids) {
        // The ids put under "to" are what the test expects back in onGameRequestResult.
        return new Intent().putStringArrayListExtra("to", new ArrayList<>(Arrays.asList(ids)));
    }

    private static List<String> facebookLogs() {
        // Idling the main looper runs work posted to the main thread, so responses are logged
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Facebook").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void inviteLogsInThenSendsTheRequest() {
        // There is no token yet, so the invite first opens the login screen and sends the request
        // only after login succeeds.
        FacebookController.inviteFriends("Play with me", "Join my table", "table=7");
        answer(LoginManager.ACTION_LOGIN, Activity.RESULT_OK, null);
        assertNotNull(AccessToken.getCurrentAccessToken());

        Intent request = answer(GameRequestDialog.ACTION_GAME_REQUEST, Activity.RESULT_OK, recipients("id1", "id2"));
        assertEquals("Play with me", request.getStringExtra("title"));
        assertEquals("Join my table", request.getStringExtra("message"));
        assertEquals("table=7", request.getStringExtra("data"));
        // A sent request reports 1 together with the recipient ids.
        assertEquals(Arrays.asList("onGameRequestResult(1, [id1, id2])"), ShadowFacebookJNI.calls);
    }

    @Test
    public void inviteWithTokenReportsCancelAndError() {
        AccessToken.setCurrentAccessToken(new AccessToken("token", Collections.<String>emptyList()));
        FacebookController.inviteFriends("t", "m", "d");
        answer(GameRequestDialog.ACTION_GAME_REQUEST, Activity.RESULT_CANCELED, null);
        FacebookController.inviteFriends("t", "m", "d");
        answer(GameRequestDialog.ACTION_GAME_REQUEST, Activity.RESULT_CANCELED, new Intent().putExtra("error_message", "network down"));

        // A cancel reports 0 with empty text, while a cancel carrying error_message reports -1
        // with the exception text.
        assertEquals(Arrays.asList("onGameRequestResult(0, )",
                "onGameRequestResult(-1, com.facebook.FacebookException: network down)"), ShadowFacebookJNI.calls);
    }

    @Test
    public void cancelledLoginEndsTheInviteAsCancelled() {
        FacebookController.inviteFriends("t", "m", "d");
        answer(LoginManager.ACTION_LOGIN, Activity.RESULT_CANCELED, null);
        assertNull(AccessToken.getCurrentAccessToken());
        // A cancelled login opens no request screen.
        assertNull(screen.getNextStartedActivityForResult());
        assertEquals(Arrays.asList("onGameRequestResult(0, )"), ShadowFacebookJNI.calls);
    }

    @Test
    public void shareLogsInForPublishPermissionThenPosts() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken("token", Collections.singletonList("public_profile")));
        FacebookController.shareOpenGraphStory("win", "game", "Big win", "Won 3 rows", "http://localhost/win.png", "");
        Intent login = answer(LoginManager.ACTION_LOGIN, Activity.RESULT_OK, null);
        // Only the missing publish_actions permission is asked for, on top of the public_profile
        // the token already has.
        assertEquals(Arrays.asList("publish_actions"), login.getStringArrayListExtra("permissions"));
        assertTrue(AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions"));

        List<String> logs = facebookLogs();
        String response = logs.get(logs.size() - 1);
        // The path ends in the first share argument, and the second argument names the parameter
        // that carries the story; no message is sent when the last argument is empty.
        assertTrue(response, response.startsWith("{Response: sent {Request: POST me/bossoffline:win params:{fb:explicitly_shared=true, game="));
        assertFalse(response, response.contains("message="));
        // No "}" comes before the story in the response, so the first "}" closes the story's JSON
        // object, and cutting there gives text that JSONObject can parse.
        JSONObject story = new JSONObject(response.substring(response.indexOf("game=") + 5, response.indexOf("}") + 1));
        assertEquals("Big win", story.getString("og:title"));
        assertEquals("Won 3 rows", story.getString("og:description"));
        assertEquals("http://localhost/win.png", story.getString("og:image"));
    }

    @Test
    public void shareWithPublishPermissionPostsAtOnce() {
        AccessToken.setCurrentAccessToken(new AccessToken("token", Collections.singletonList("publish_actions")));
        FacebookController.shareOpenGraphStory("win", "game", "Big win", "Won", "http://localhost/win.png", "Look");
        // A token that already has publish_actions posts at once with no login screen, and a
        // non-empty last argument goes out as message.
        assertNull(screen.getNextStartedActivityForResult());

        List<String> logs = facebookLogs();
        assertEquals(1, logs.size());
        assertTrue(logs.get(0), logs.get(0).startsWith("{Response: sent {Request: POST me/bossoffline:win"));
        assertTrue(logs.get(0), logs.get(0).contains("message=Look"));
    }
}
