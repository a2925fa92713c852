/*
 * Wraps the IronSource ads SDK for one activity, covering interstitials, rewarded videos and two
 * optional banners. create must run first: it registers the SDK listeners, then initialize reads
 * the app key and log flag through FirebaseRC, starts the SDK and sets _initSuccess, which gates
 * most other methods. A loadAllAds call made before init is remembered and replayed at the end of
 * create. Show requests store callback state in fields (callback name, reward source, completion
 * flag), and the listeners read those fields when the ad ends and report back through AdManager.
 * Closing an ad, or failing to show it, starts a request for the next one.
 */
package org.cocos2dx.cpp.Ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorrolia.maubinh.R;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.Connectivity;
import org.cocos2dx.cpp.FirebaseAnalyticsController;
import org.cocos2dx.cpp.FirebaseRC;

public class IronSourceMediation {
    /**
     * Banner anchor codes. Callers pass the int value, and showBanner compares it against
     * getValue, so 1 is top, 2 is middle and 3 is bottom.
     */
    public enum BannerPos {
        TOP(1),
        MIDDLE(2),
        BOTTOM(3);
        private final int value;

        private BannerPos(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public static final String TAG = "IronSourceMediation";
    /**
     * Last constructed instance. The listeners reach state both through this field and through the
     * enclosing object.
     */
    public static IronSourceMediation _instance = null;
    public static final boolean TEST = false;
    /**
     * Retry limit for interstitial load failures. With 0, the first failure makes the counter 1,
     * and 1 <= 0 is false, so no retry is made.
     */
    public static final int NUMBER_MAX_FAIL_TO_LOAD_INTERSTITIAL = 0;
    public static final int NUMBER_MAX_FAIL_TO_LOAD_REWARD_VIDEO = 0;
    /**
     * Remote Config keys read in initialize.
     */
    public static final String KEY_IRONSOURCE_APP_KEY = "ironsource_appkey";
    public static final String KEY_IRONSOURCE_ALLOW_LOG_EVENT = "ironsource_allow_log_event";
    public static final String BANNER_DEFAULT_NAME = "banner_default";
    public static final String BANNER_LARGE_NAME = "banner_large";

    private Activity _activity;
    private IronSourceBannerLayout _bannerDefault;
    private IronSourceBannerLayout _bannerLarge;
    /**
     * Gates all banner work. When false, initialize builds no banner views and the banner methods
     * return without touching the view fields, which are still null.
     */
    private boolean _enableShowBanner;
    private FrameLayout _frameLayoutBannerDefault;
    private RelativeLayout _layoutBannerDefault;
    private RelativeLayout _layoutBannerLarge;
    /**
     * Set on each interstitial show. It tells the close and show-failed listeners whether to
     * report back to AdManager with _nameCallBackInterstitial.
     */
    private boolean _isCallBackInterstitial;
    private String _nameCallBackInterstitial;
    /**
     * Caller-supplied reward source. It is handed back to AdManager when a rewarded video closes
     * after granting its reward, then reset to 0.
     */
    private int _requestSource;
    /**
     * Mirrors the SDK's last availability callback. A show request made with no video available
     * also clears it, until the SDK reports again.
     */
    private boolean _rewardVideoLoaded;
    /**
     * True only between the reward callback and the next open, so a video closed early reports
     * nothing.
     */
    private boolean _watchVideoCompleted;
    private int _countFailToLoadInterstitial;
    private int _countFailToLoadRewardVideo;
    private String _appKey;
    private boolean _enableLog;
    /**
     * Set at the end of initialize and checked before SDK ad calls, so nothing loads or shows
     * before init.
     */
    private boolean _initSuccess;
    /**
     * Records a loadAllAds request made before init, so create can replay it once.
     */
    private boolean _shouldLoadAllAds;

    public IronSourceMediation() {
        _instance = this;

        _activity = null;
        _bannerDefault = null;
        _bannerLarge = null;
        _enableShowBanner = false;
        _isCallBackInterstitial = false;
        _nameCallBackInterstitial = "";
        _requestSource = 0;
        _rewardVideoLoaded = false;
        _watchVideoCompleted = false;
        _countFailToLoadInterstitial = 0;
        _countFailToLoadRewardVideo = 0;
        _appKey = "";
        _enableLog = false;
        _initSuccess = false;
        _shouldLoadAllAds = false;
    }

    private void logLoadAdFail(String adType, IronSourceError error) {
        // Failure events go to Firebase Analytics only when the ironsource_allow_log_event flag
        // read in initialize is true. The last two arguments are passed empty.
        if(_enableLog)
            FirebaseAnalyticsController.logAdsLoadFail(adType,error.getErrorCode(),error.getErrorMessage(),"","");
    }

    public void create(final Activity activity) {
        _activity = activity;

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Log.d(TAG, "Interstitial onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "Interstitial onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
                _instance.logLoadAdFail("interstitial_ism",ironSourceError);
                // loadInterstitial resets this counter to 0, so it counts failures within one load
                // request. A retry only happens while the count is within the limit.
                _instance._countFailToLoadInterstitial++;
                if (_instance._countFailToLoadInterstitial <= NUMBER_MAX_FAIL_TO_LOAD_INTERSTITIAL)
                    _instance.requestNewInterstitial();
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.d(TAG, "Interstitial onInterstitialAdOpened");
            }

            @Override
            public void onInterstitialAdClosed() {
                Log.d(TAG, "Interstital onInterstitialAdClosed: " + _nameCallBackInterstitial);
                // Requests the next interstitial right away (skipped if one is already ready),
                // then reports the close with true, but only if the caller asked for a callback.
                loadInterstitial();
                if (_isCallBackInterstitial)
                    AdManager._instance.callInterstitialHide(_nameCallBackInterstitial, true);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.d(TAG, "Interstitial onInterstitialAdShowSucceeded");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "Interstitial onInterstitialAdShowFailed: " + ironSourceError.getErrorMessage());
                // Same reload as on close, but the callback gets false, so the caller can tell the
                // close path from the show-failed path.
                loadInterstitial();
                if (_isCallBackInterstitial)
                    AdManager._instance.callInterstitialHide(_nameCallBackInterstitial, false);
            }

            @Override
            public void onInterstitialAdClicked() {
                Log.d(TAG, "Interstitial onInterstitialAdClicked");
            }
        });

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                Log.d(TAG, "onRewardedVideoAdOpened");
                // Clears the completion flag left by any earlier video, so only this video's
                // reward counts.
                _watchVideoCompleted = false;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(TAG, "onRewardedVideoAdClosed");
                // Reload is requested before reporting. The reward is reported only if
                // onRewardedVideoAdRewarded fired before close; otherwise _requestSource keeps its
                // value until the next show overwrites it.
                loadRewardedVideoAd();
                if (_watchVideoCompleted) {
                    AdManager._instance.callWatchVideoCompleted(_requestSource);
                    _requestSource = 0;
                }
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.d(TAG, "onRewardedVideoAvailabilityChanged: " + (available ? "true" : "false"));
                // This callback and displayRewaredVideoAd are the only writers of the flag read by
                // onRewardedViewAvailable.
                _rewardVideoLoaded = available;
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d(TAG, "onRewardedVideoAdStarted");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.d(TAG, "onRewardedVideoAdEnded");
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d(TAG, "onRewardedVideoAdRewarded");
                _watchVideoCompleted = true;
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                Log.d(TAG, "onRewardedVideoAdShowFailed: " + error.getErrorMessage());
                // A show failure only triggers a reload; no callback goes to AdManager.
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.d(TAG, "onRewardedVideoAdClicked");
            }
        });

        // initialize reads _activity, so it must come after the assignment at the top of create.
        initialize();

        // Replays a loadAllAds call that arrived before _initSuccess was set. The flag is cleared
        // first, so the replay runs once.
        if (_shouldLoadAllAds) {
            _shouldLoadAllAds = false;
            loadAllAds();
        }
    }

    /**
     * callHide decides whether AdManager hears back. With true, the caller always gets one
     * callInterstitialHide: immediately with false when no ad is ready or init has not finished,
     * otherwise later from the close or show-failed listener. With false, no callback is made, and
     * a missing ad only triggers a load.
     */
    public void displayInterstitial(boolean callHide, String nameCallBack) {
        if (callHide)
        {
            if (_initSuccess && IronSource.isInterstitialReady())
            {
                _isCallBackInterstitial = true;
                // Stored before showing because the listeners read these fields when the ad ends.
                _nameCallBackInterstitial = nameCallBack;
                IronSource.showInterstitial();
            }
            else
            {
                loadInterstitial();
                AdManager._instance.callInterstitialHide(nameCallBack, false);
            }
        }
        else
        {
            if (_initSuccess && IronSource.isInterstitialReady())
            {
                _isCallBackInterstitial = false;
                _nameCallBackInterstitial = nameCallBack;
                IronSource.showInterstitial();
            }
            else
            {
                loadInterstitial();
            }
        }
    }

    /**
     * Does nothing before init. When no video is available, it marks the cached flag false and
     * shows nothing; no callback is sent.
     */
    public void displayRewaredVideoAd(int source) {
        if (_initSuccess)
        {
            if (IronSource.isRewardedVideoAvailable())
            {
                _requestSource = source;
                IronSource.showRewardedVideo();
            }
            else
            {
                _rewardVideoLoaded = false;
            }
        }
    }

    public void hideBanner(String bannerName) {
        if (_initSuccess && _enableShowBanner) {
            // Names other than the two constants fall through and change nothing.
            if (bannerName.equals(BANNER_DEFAULT_NAME))
            {
                // The container is disabled and made INVISIBLE, which keeps its place in the
                // window, and the banner itself is set to GONE. showBanner reverses all three.
                if (_layoutBannerDefault.isEnabled()) {
                    _layoutBannerDefault.setEnabled(false);
                }
                if (_layoutBannerDefault.getVisibility() == View.VISIBLE) {
                    _layoutBannerDefault.setVisibility(View.INVISIBLE);
                }
                _bannerDefault.setVisibility(View.GONE);
            }
            else if (bannerName.equals(BANNER_LARGE_NAME))
            {
                if (_layoutBannerLarge.isEnabled()) {
                    _layoutBannerLarge.setEnabled(false);
                }
                if (_layoutBannerLarge.getVisibility() == View.VISIBLE) {
                    _layoutBannerLarge.setVisibility(View.INVISIBLE);
                }
                _bannerLarge.setVisibility(View.GONE);
            }
        }
    }

    public void initialize() {
        // Reads the app key through FirebaseRC, with the bundled ironsource_app_id resource
        // supplied as the default argument. The log flag is read the same way with false.
        _appKey = FirebaseRC.getString(KEY_IRONSOURCE_APP_KEY, _activity.getResources().getString(R.string.ironsource_app_id));
        _enableLog = FirebaseRC.getBoolean(KEY_IRONSOURCE_ALLOW_LOG_EVENT, false);
        IronSource.init(_activity, _appKey);
        // Asks the SDK to track network state changes for this activity.
        IronSource.shouldTrackNetworkState(_activity, true);

        if (_enableShowBanner) {
            LayoutInflater inflater = _activity.getLayoutInflater();
            // Both banner layouts are inflated with no parent and added as full-screen overlays on
            // top of the activity's content.
            _layoutBannerDefault = (RelativeLayout) inflater.inflate(R.layout.layout_banner_default, null);
            RelativeLayout.LayoutParams layoutDefaultParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            _activity.getWindow().addContentView(_layoutBannerDefault, layoutDefaultParams);
            _frameLayoutBannerDefault = _layoutBannerDefault.findViewById(R.id.frameLayoutBannerBottom);
            // The default banner uses the SDK's SMART size and sits in a FrameLayout inside the
            // layout. showBanner positions it with RelativeLayout rules on that frame.
            _bannerDefault = IronSource.createBanner(_activity, ISBannerSize.SMART);
            FrameLayout.LayoutParams bannerDefaultParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            _frameLayoutBannerDefault.addView(_bannerDefault, bannerDefaultParams);

            _layoutBannerLarge = (RelativeLayout) inflater.inflate(R.layout.layout_banner_large, null);
            RelativeLayout.LayoutParams layoutLargeParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            _activity.getWindow().addContentView(_layoutBannerLarge, layoutLargeParams);
            // The large banner is a RECTANGLE placed directly in the RelativeLayout, so showBanner
            // moves it with margins rather than rules.
            _bannerLarge = IronSource.createBanner(_activity, ISBannerSize.RECTANGLE);
            RelativeLayout.LayoutParams bannerLargeParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            _layoutBannerLarge.addView(_bannerLarge, bannerLargeParams);

            hideBanner(BANNER_DEFAULT_NAME);
            hideBanner(BANNER_LARGE_NAME);
        }

        // Set last, so methods gated on this flag act only after the SDK and banner views are set
        // up.
        _initSuccess = true;
    }

    public void loadAllAds() {
        // Before init nothing is loaded; the request is recorded instead for create to replay.
        if (_initSuccess)
        {
            loadInterstitial();
            createAndLoadNewVideoAds();

            if (_enableShowBanner)
            {
                loadBanner(BANNER_DEFAULT_NAME);
                loadBanner(BANNER_LARGE_NAME);
            }
        }
        else
        {
            _shouldLoadAllAds = true;
        }
    }

    public void loadBanner(String bannerName) {
        if (_initSuccess && _enableShowBanner) {
            if (bannerName.equals(BANNER_DEFAULT_NAME))
            {
                IronSource.loadBanner(_bannerDefault);
            }
            else if (bannerName.equals(BANNER_LARGE_NAME))
            {
                IronSource.loadBanner(_bannerLarge);
            }
        }
    }

    public void loadInterstitial() {
        // Skips the request when an ad is already ready. It resets the failure counter so each new
        // load starts counting from 0.
        if (_initSuccess && !IronSource.isInterstitialReady()) {
            _countFailToLoadInterstitial = 0;
            requestNewInterstitial();
        }
    }

    public void loadRewardedVideoAd() {
        // Same pattern for rewarded video, but it checks the SDK's availability rather than the
        // cached flag.
        if (_initSuccess && !IronSource.isRewardedVideoAvailable()) {
            _countFailToLoadRewardVideo = 0;
            createAndLoadNewVideoAds();
        }
    }

    /**
     * Returns false before init instead of querying the SDK.
     */
    public boolean onInterstitialAvailable() {
        if (_initSuccess)
            return IronSource.isInterstitialReady();

        return false;
    }

    /**
     * Forwards the activity lifecycle to the SDK using the activity stored by create.
     */
    public void onPause() {
        IronSource.onPause(_activity);
    }

    public void onResume() {
        IronSource.onResume(_activity);
    }

    /**
     * Reads the cached flag, not the SDK, so it reflects the last availability callback or a
     * failed show request.
     */
    public boolean onRewardedViewAvailable() {
        return _rewardVideoLoaded;
    }

    public void requestNewInterstitial() {
        // Loads only when init is done and the device has a connection. Otherwise the request is
        // dropped and no SDK call is made.
        if (_initSuccess && Connectivity.isConnected(_activity))
        {
            IronSource.loadInterstitial();
        }
    }

    /**
     * xPos and yPos are used only for the large banner; the default banner is placed by bannerPos
     * alone.
     */
    public void showBanner(String bannerName, int bannerPos, float xPos, float yPos) {
        if (_initSuccess && _enableShowBanner) {
            if (bannerName.equals(BANNER_DEFAULT_NAME))
            {
                // addRule adds to the frame's existing params and no rule is removed here, so
                // rules from an earlier call stay in place.
                if (bannerPos == BannerPos.TOP.getValue()) {
                    RelativeLayout.LayoutParams frameDefaultParams = (RelativeLayout.LayoutParams) _frameLayoutBannerDefault.getLayoutParams();
                    frameDefaultParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    frameDefaultParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    _frameLayoutBannerDefault.setLayoutParams(frameDefaultParams);
                } else if (bannerPos == BannerPos.MIDDLE.getValue()) {
                    RelativeLayout.LayoutParams frameDefaultParams = (RelativeLayout.LayoutParams) _frameLayoutBannerDefault.getLayoutParams();
                    frameDefaultParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    frameDefaultParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    _frameLayoutBannerDefault.setLayoutParams(frameDefaultParams);
                } else if (bannerPos == BannerPos.BOTTOM.getValue()) {
                    RelativeLayout.LayoutParams frameDefaultParams = (RelativeLayout.LayoutParams) _frameLayoutBannerDefault.getLayoutParams();
                    frameDefaultParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    frameDefaultParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    _frameLayoutBannerDefault.setLayoutParams(frameDefaultParams);
                }

                // A bannerPos outside 1 to 3 leaves the placement as it was but still shows the
                // banner.
                if (!_layoutBannerDefault.isEnabled()) {
                    _layoutBannerDefault.setEnabled(true);
                }
                if (_layoutBannerDefault.getVisibility() != View.VISIBLE) {
                    _layoutBannerDefault.setVisibility(View.VISIBLE);
                }
                _bannerDefault.setVisibility(View.VISIBLE);
            }
            else if (bannerName.equals(BANNER_LARGE_NAME))
            {
                Display display = _activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                int navHeight = AppActivity.getNavigationBarHeight();

                // xPos and yPos are screen fractions, with yPos measured up from the bottom, and
                // the offsets center the 300x250 dp rectangle on that point. Example: with width
                // 1080 and density 3 (rectangle 900x750 px), xPos 0.5 gives 540 - 450 = 90. With
                // heightPixels 1794 plus a 126 nav bar, the height is 1920, and yPos 0.5 gives 960
                // - 375 = 585.
                float offsetX = xPos * outMetrics.widthPixels - AdSize.MEDIUM_RECTANGLE.getWidthInPixels(_activity.getApplicationContext()) * 0.5f;
                float offsetY = (1.0f - yPos) * (outMetrics.heightPixels + navHeight) - AdSize.MEDIUM_RECTANGLE.getHeightInPixels(_activity.getApplicationContext()) * 0.5f;

                RelativeLayout.LayoutParams bannerLargeParams = (RelativeLayout.LayoutParams) _bannerLarge.getLayoutParams();
                // Only MIDDLE applies the vertical offset. TOP and BOTTOM set the left margin and
                // keep whatever top margin is already set.
                if (bannerPos == BannerPos.TOP.getValue()) {
                    bannerLargeParams.leftMargin = (int)offsetX;
                } else if (bannerPos == BannerPos.MIDDLE.getValue()) {
                    bannerLargeParams.leftMargin = (int)offsetX;
                    bannerLargeParams.topMargin = (int)offsetY;
                } else if (bannerPos == BannerPos.BOTTOM.getValue()) {
                    bannerLargeParams.leftMargin = (int)offsetX;
                }

                if (!_layoutBannerLarge.isEnabled()) {
                    _layoutBannerLarge.setEnabled(true);
                }
                if (_layoutBannerLarge.getVisibility() != View.VISIBLE) {
                    _layoutBannerLarge.setVisibility(View.VISIBLE);
                }
                // The edited params are applied after the layout is made visible, and the margins
                // are truncated to int.
                _bannerLarge.setLayoutParams(bannerLargeParams);
                _bannerLarge.setVisibility(View.VISIBLE);
            }
        }
    }

    private void createAndLoadNewVideoAds() { }

    public void onDestroy() { }
}
