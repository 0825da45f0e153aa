/*
 * Hands out sign-in and play URLs through one lazily created singleton that delegates to the
 * MediaworkManager SDK. Signed-in calls go through the SDK's AuthorityProvider. Guest calls build
 * a bare AuthorityInfo holding only the EPG address and ask ProgramService directly. Every URL
 * answer passes through toResult, which turns a null or empty URL into a refusal carrying
 * NO_PLAY_RIGHT. Caught exceptions become refusals carrying the exception's toString text. init
 * starts the SDK only when it has no app context yet.
 */
package com.huawei.epg.main;

import android.content.Context;

import com.huawei.epg.main.util.RequestAddress;
import com.huawei.mediawork.lib.Exception.AuthorityException;
import com.huawei.mediawork.lib.core.AuthorityProvider;
import com.huawei.mediawork.lib.core.MediaworkManager;
import com.huawei.mediawork.lib.service.AuthorityInfo;
import com.huawei.mediawork.lib.service.ProgramService;
import com.huawei.mediawork.lib.service.ServiceResult;

/**
 * The app's door to the EPG: sign-in and the play URLs of VOD and live channels, for a signed-in
 * user or a guest. Each call blocks (run it off the main thread) and answers a ServiceResult whose
 * msg is the play URL on success, the reason of the refusal otherwise.
 */
public class EpgServiceManager {

	/** msg of a ServiceResult when the EPG grants no play URL. */
	public static final String NO_PLAY_RIGHT = "no play right";

	private static EpgServiceManager sInstance;

	private EpgServiceManager() {
	}

	/**
	 * Synchronized so two threads racing on the first call cannot create two instances.
	 */
	public static synchronized EpgServiceManager getInstance() {
		if (sInstance == null) {
			sInstance = new EpgServiceManager();
		}
		return sInstance;
	}

	/**
	 * Starts the SDK once; later calls keep the session (token and EPG address) of the last
	 * sign-in.
	 */
	public void init(Context context) {
		// The app context acts as the started flag: once it is set, the SDK is not initialised
		// again.
		if (MediaworkManager.getInstance().getAppContext() == null) {
			MediaworkManager.getInstance().init(context);
		}
	}

	/**
	 * EDS dispatch, then the EPG's OAuth authorize and token; on failure msg holds the reason.
	 */
	public ServiceResult login(String userId, String password) {
		return getProvider().login(userId, password);
	}

	public ServiceResult getPlayUrlByVodId(String vodId) {
		try {
			return toResult(getProvider().getAuthorityPlayUrl(vodId));
		} catch (AuthorityException e) {
			return refusal(e.toString());
		}
	}

	/**
	 * No exception is caught here. A null or empty URL still comes back as a NO_PLAY_RIGHT
	 * refusal.
	 */
	public ServiceResult getChannelUrl(String channelId) {
		return toResult(getProvider().getAuthorityChannelUrl(channelId));
	}

	/**
	 * The same authorize without a user token: the EPG grants what a guest may play.
	 */
	public ServiceResult getVodPlayUrlByGuest(String vodId) {
		// The three fixed codes are passed in the order playType, contentType, businessType, and
		// differ from the channel variant below.
		return getGuestUrl(vodId, "1", "0", "1");
	}

	public ServiceResult getChannelUrlByGuest(String channelId) {
		return getGuestUrl(channelId, "2", "1", "2");
	}

	/**
	 * The guest AuthorityInfo carries only the EPG address from RequestAddress, so no user token
	 * goes with the request, and the category id comes from the SDK. Any exception, checked or
	 * not, is turned into a refusal with its toString text.
	 */
	private ServiceResult getGuestUrl(String contentId, String playType, String contentType, String businessType) {
		AuthorityInfo guest = new AuthorityInfo();
		guest.epgUrl = RequestAddress.getInstance().getEpgUrl();
		try {
			return toResult(new ProgramService(guest).getAuthorizePlayUrl(contentId,
					MediaworkManager.getInstance().getCategoryid(), playType, contentType, businessType));
		} catch (Exception e) {
			return refusal(e.toString());
		}
	}

	private AuthorityProvider getProvider() {
		return MediaworkManager.getInstance().getAuthorityProvider();
	}

	/**
	 * Success is marked only by setting msg; the success flag keeps whatever ServiceResult starts
	 * with. Example: "" or null gives a refusal whose msg is NO_PLAY_RIGHT.
	 */
	private static ServiceResult toResult(String url) {
		if (url == null || url.isEmpty()) {
			return refusal(NO_PLAY_RIGHT);
		}
		ServiceResult result = new ServiceResult();
		result.msg = url;
		return result;
	}

	/**
	 * success is set to false explicitly, so callers can test the flag as well as read the reason
	 * in msg.
	 */
	private static ServiceResult refusal(String reason) {
		ServiceResult result = new ServiceResult();
		result.success = false;
		result.msg = reason;
		return result;
	}
}
