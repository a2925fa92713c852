/*
 * Connects native game code to the Facebook SDK so it can send game requests (invites) and post
 * Open Graph story actions through the Graph API. Each entry point first checks the current access
 * token and, when a login is needed, registers a callback on the shared LoginManager before
 * starting the login. The callback then continues with the request once login succeeds. Login and
 * dialog results flow through AppActivity.fbCallbackManager, and game request outcomes go back to
 * native code through FacebookJNI.
 */
package org.cocos2dx.cpp.Facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.util.ArrayList;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookController {
    // Opens the Facebook game request dialog, logging in first if needed
    public static void inviteFriends(final String title, final String message, final String data){
        if(AccessToken.getCurrentAccessToken()==null){
            // Login to Facebook:
            LoginManager loginManager = LoginManager.getInstance();
            // This callback is registered on the shared LoginManager each time the token is
            // missing; a cancelled or failed login ends the invite with the same result codes as
            // the request dialog.
            loginManager.registerCallback(AppActivity.fbCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    requestInviteFriends(title, message, data);
                }
                @Override
                public void onCancel() {
                    FacebookJNI.onGameRequestResult(0, "");
                }
                @Override
                public void onError(FacebookException exception) {
                    FacebookJNI.onGameRequestResult(-1, exception.toString());
                }
            });
            // Login starts only after the callback is registered, so the result passed through
            // fbCallbackManager reaches it; the empty list requests no extra permissions.
            loginManager.logIn(AppActivity.mInstance, new ArrayList<String>());
        }
        else {
            requestInviteFriends(title, message, data);
        }
    }

    /**
     * Shows the game request dialog and reports the outcome to native code: 1 with the recipients
     * on success, 0 with an empty string on cancel, or -1 with the exception text.
     */
    public static void requestInviteFriends(final String title, final String message, final String data){
        FacebookDialogBase<GameRequestContent, GameRequestDialog.Result> requestDialog = new GameRequestDialog(AppActivity.mInstance);

        // The content is built and the dialog shown only when canShow reports true; otherwise the
        // method returns without calling FacebookJNI.
        if (GameRequestDialog.canShow()) {
            GameRequestContent content = new GameRequestContent.Builder()
                    .setMessage(message)
                    .setTitle(title)
                    .setData(data)
                    .build();
            // The callback is registered before show so that the dialog result, delivered through
            // the activity's callback manager, reaches it.
            requestDialog.registerCallback(AppActivity.fbCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
                @Override
                public void onSuccess(GameRequestDialog.Result result) {
                    // Recipients are sent in the list's toString form, so two ids arrive as "[id1,
                    // id2]".
                    FacebookJNI.onGameRequestResult(1, result.getRequestRecipients().toString());
                    Log.e("Facebook", result.getRequestRecipients().toString());
                }

                @Override
                public void onCancel() {
                    // action canceled
                    FacebookJNI.onGameRequestResult(0, "");
                    Log.e("Facebook", "onCancel");
                }

                @Override
                public void onError(FacebookException exception) {
                    FacebookJNI.onGameRequestResult(-1, exception.toString());
                    Log.e("Facebook", "onError");
                }
            });
            requestDialog.show(content);
        }
    }

    /**
     * Posts an Open Graph action for the current token as an asynchronous Graph API POST; the
     * response is only logged and nothing is reported to native code.
     */
    public static void requestShareOpenGraphStory(final String action, final String objectKey, final String title,
                                                  final String description, final String imageUrl, final String message){
        Bundle params = new Bundle();
        // Title, description and image are serialized into one JSON string stored under the
        // caller-chosen objectKey, so objectKey "boss" gives a boss parameter holding
        // {"og:title":...}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("og:title", title);
            obj.put("og:description", description);
            obj.put("og:image", imageUrl);
        }
        catch (JSONException ex){
        }
        // An empty message leaves the message parameter out of the request.
        if (!"".equals(message)){
            params.putString("message", message);
        }
        params.putString("fb:explicitly_shared","true");
        params.putString(objectKey, obj.toString());

        // The path joins the action to a fixed namespace, so action "defeat" posts to
        // me/bossoffline:defeat.
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "me/bossoffline:" + action,
                params,
                HttpMethod.POST,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        Log.e("Facebook", response.toString());
                    }
                }
        ).executeAsync();
    }

    /**
     * Obtains publish permission through a login when needed, then posts the story.
     */
    public static void shareOpenGraphStory(final String action, final String objectKey, final String title,
                                           final String description, final String imageUrl, final String message){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // No token gives true, a token without publish_actions gives true, and only a token
        // holding publish_actions gives false and posts directly.
        boolean isPublishPermissionRequired = !(accessToken != null && accessToken.getPermissions().contains("publish_actions"));
        if(isPublishPermissionRequired){
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.registerCallback(AppActivity.fbCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    requestShareOpenGraphStory(action, objectKey, title, description, imageUrl, message);
                    Log.e("Facebook", loginResult.toString());
                }
                @Override
                public void onCancel() {
                }
                @Override
                public void onError(FacebookException exception) {
                    Log.e("Facebook", exception.toString());

                }
            });
            ArrayList<String> permissionNeeds = new ArrayList<>();
            permissionNeeds.add("publish_actions");
            // Login asks only for publish_actions; success posts the story, while cancel or error
            // ends the flow without posting.
            loginManager.logInWithPublishPermissions(AppActivity.mInstance, permissionNeeds);
        }
        else {
            requestShareOpenGraphStory(action, objectKey, title, description, imageUrl, message);
        }
    }
}
