/*
 * Answers the set-top SDK's EDS and EPG requests from one JSON data file, read once at
 * construction; nothing is ever written back to that file. handle routes each request first by
 * exact path, then by the feed, mark-removal and schedule patterns, then to pictures and the
 * /media/ playlists, and returns false when nothing matches. Sign-in takes two steps in order:
 * authorize stores a one-use challenge for the user, and token checks the 3DES authinfo against
 * that challenge and opens a session. Sessions, challenges, favourites, bookmarks and changed PINs
 * live only in memory. Session expiry is checked lazily in session(). mayPlay's product rule is
 * shared by the JSON play, the XML play and contentDetail's issubscribed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/**
 * Replaces the operator's EDS and EPG servers for the SDK (com.huawei.mediawork.lib.service
 * LoginService / ProgramService and the c5x managers of com.huawei.ott), from epgserver.json:
 * EDS dispatch, OAuth authorize / token / refresh, play authorization (the play URL) for VOD and
 * channels, logout, heart-beat, the Atom feeds of categories, contents, channels, details,
 * episodes, related videos, schedules and search, the configs, each user's favourites and
 * bookmarks, and the XML interface (play, CP play, content detail, recommended playbills, config
 * data, password change). It checks user and password, issues and checks tokens, and refuses to
 * authorize play of content outside the user's products ("free" content needs no sign-in).
 */
final class EpgServer extends Http {

	private static final long TOKEN_SECONDS = 3600;
	/** the text (error_description) of each OAuth error */
	private static final Map<String, String> ERRORS = Map.of("invalid_client", "unknown user or client",
			"invalid_grant", "wrong user, password or token", "unsupported_grant_type", "unknown grant type",
			"invalid_token", "the token is unknown or expired", "content_not_found", "no such content",
			"login_required", "sign in to play this content", "not_subscribed", "the content is outside the user's products");
	private static final Pattern FEED = Pattern.compile("/EPG/interEpg/(category|video|series)/([^/]+)/(categories|contents|entry|episodes|related)");
	/** a favourite or bookmark removal: .../{user},{cid}[,{type}]/entry?Action=DELETE (the token gives the user) */
	private static final Pattern MARK = Pattern.compile("/EPG/interEpg/(favorite|bookmark)/[^/,]*,([^/,]+)(,[^/]*)?/entry");
	private static final Pattern SCHEDULE = Pattern.compile("/EPG/interEpg/channel/([^/]+)/schedule");

	private final JsonObject data;
	private final SecureRandom random = new SecureRandom();
	/** token -> session (user id, expiry in ms) */
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	/** challenge (EncryToken) -> user id, until the token request uses it */
	private final Map<String, String> challenges = new HashMap<String, String>();
	/** user id + "/favorites" or "/bookmarks" -> the user's marks, newest first: {cid} or {cid, breakpoint, supercid} */
	private final Map<String, List<JsonObject>> marks = new HashMap<String, List<JsonObject>>();

	private static final class Session {
		final String user;
		final long expires;

		Session(String user, long expires) {
			this.user = user;
			this.expires = expires;
		}
	}

	EpgServer(File dataFile) throws Exception {
		this.data = readJson(dataFile).getAsJsonObject();
	}

	@Override
	boolean handle(Request req) throws Exception {
		String p = req.path;
		switch (p) {
		case "/EDS/jsp/AuthenticationURL":
			return dispatch(req);
		case "/EPG/oauth/v2/authorize":
			return authorize(req);
		case "/EPG/oauth/v2/token":
			return token(req);
		case "/EPG/interEpg/user/default/authorize":
			return play(req);
		case "/EPG/XML/Logout":
			return logout(req);
		case "/EPG/XML/HeartBit":
			return heartBit(req);
		case "/EPG/XML/Play":
		case "/GetPlay/getplay":
			return xmlPlay(req);
		case "/EPG/XML/ContentDetail":
			return contentDetail(req);
		case "/EPG/XML/RecomPlayBillList":
			return recomPlayBills(req);
		case "/EPG/XML/GetConfigData":
			return configData(req);
		case "/Weixin/UpdatePasswordServlet":
			return updatePassword(req);
		case "/EPG/interEpg/feeds/standardfeeds/channels":
			return feed(req, where("type", "channel"));
		case "/EPG/interEpg/feeds/fuzzysearch/contents":
		case "/EPG/interEpg/feeds/search/contents":
			return search(req);
		case "/EPG/interEpg/user/default/favorites":
		case "/EPG/interEpg/user/default/bookmarks":
			return marks(req, p.substring(p.lastIndexOf('/') + 1), null);
		case "/EPG/interEpg/schedule/batch":
		case "/EPG/interEpg/channelschedule/batch":
			return schedules(req, req.param("channelIDs", ""), req.param("startDate", ""), true);
		case "/EPG/configs":
			return configs(req);
		}
		Matcher m = FEED.matcher(p);
		if (m.matches()) {
			return catalog(req, m.group(1), m.group(2), m.group(3));
		}
		m = MARK.matcher(p);
		if (m.matches() && "DELETE".equals(req.param("Action"))) {
			return marks(req, m.group(1) + "s", m.group(2));
		}
		m = SCHEDULE.matcher(p);
		if (m.matches()) {
			return schedules(req, m.group(1), req.param("date", ""), false);
		}
		if (picture(req)) {
			return true;
		}
		if (p.startsWith("/media/")) {
			// the play URLs handed out: a playlist without segments
			req.send(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
			return true;
		}
		return false;
	}

	// ---- sign-in -------------------------------------------------------------------------

	private JsonObject user(String id) {
		for (JsonElement e : data.getAsJsonArray("users")) {
			if (str(e.getAsJsonObject(), "id").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** EDS: which EPG serves this user; return_type 1 answers JSON, otherwise a redirect */
	private boolean dispatch(Request req) throws Exception {
		String epg = base + "/EPG/jsp/AuthenticationURL";
		if ("1".equals(req.param("return_type"))) {
			JsonObject o = new JsonObject();
			o.addProperty("epgurl", epg);
			req.json(200, o);
		} else {
			req.redirect(epg);
		}
		return true;
	}

	/** an OAuth error answer: its code ("error") and its text ("error_description", which LoginHandler reads) */
	private boolean oauthError(Request req, int code, String error) throws Exception {
		JsonObject o = new JsonObject();
		o.addProperty("error", error);
		o.addProperty("error_description", ERRORS.getOrDefault(error, error));
		req.json(code, o);
		return true;
	}

	/** first step: a challenge for a known user */
	private boolean authorize(Request req) throws Exception {
		if (!"EncryToken".equals(req.param("response_type")) || user(req.param("userid")) == null) {
			return oauthError(req, 400, "invalid_client");
		}
		String challenge = newToken();
		challenges.put(challenge, req.param("userid"));
		JsonObject o = new JsonObject();
		o.addProperty("EncryToken", challenge);
		req.json(200, o);
		return true;
	}

	/**
	 * grant_type EncryToken: authinfo is 3DES(key = password padded with '0' to 24 bytes) of
	 * "random$EncryToken$userId$mac$ip$mac$Reserved$OTT", hex (LoginService.generateAuthenticator),
	 * with the challenge that authorize gave this user (usable once);
	 * grant_type refresh_token: a valid token is exchanged for a new one.
	 */
	private boolean token(Request req) throws Exception {
		String grant = req.param("grant_type", "");
		String userId;
		if (grant.equals("EncryToken")) {
			userId = req.param("UserID", "");
			JsonObject u = user(userId);
			String plain = u == null ? null : decrypt(req.param("authinfo", ""), str(u, "password"));
			if (plain == null) {
				return oauthError(req, 400, "invalid_grant");
			}
			String[] fields = plain.split("\\$", -1);
			if (fields.length < 3 || !fields[2].equals(userId) || !userId.equals(challenges.remove(fields[1]))) {
				return oauthError(req, 400, "invalid_grant");
			}
		} else if (grant.equals("refresh_token")) {
			Session s = session(req.param("refresh_token"));
			if (s == null) {
				return oauthError(req, 400, "invalid_grant");
			}
			sessions.remove(req.param("refresh_token"));
			userId = s.user;
		} else {
			return oauthError(req, 400, "unsupported_grant_type");
		}
		String token = newToken();
		sessions.put(token, new Session(userId, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
		JsonObject o = new JsonObject();
		o.addProperty("access_token", token);
		// the SDK refreshes with the access token and then uses the refresh token as the access
		// token (LoginService.refreshToke / runbackRequestRefreshToke), so both are the same token
		o.addProperty("refresh_token", token);
		o.addProperty("expires_in", String.valueOf(TOKEN_SECONDS));
		req.json(200, o);
		return true;
	}

	private static String decrypt(String hex, String password) {
		try {
			byte[] key = new byte[24];
			byte[] pass = password.getBytes();
			for (int i = 0; i < key.length; i++) {
				key[i] = i < pass.length ? pass[i] : 0x30;
			}
			byte[] in = new byte[hex.length() / 2];
			for (int i = 0; i < in.length; i++) {
				in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher c = Cipher.getInstance("DESede");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
			return new String(c.doFinal(in));
		} catch (Exception e) {
			// wrong password (bad padding) or not a cipher text
			return null;
		}
	}

	private String newToken() {
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x));
		}
		return sb.toString();
	}

	private Session session(String token) {
		Session s = token == null ? null : sessions.get(token);
		if (s != null && s.expires < System.currentTimeMillis()) {
			sessions.remove(token);
			return null;
		}
		return s;
	}

	/** the token of the request: "Authorization: [OAuth2 ]<token>" */
	private static String tokenOf(Request req) {
		String auth = req.header("Authorization");
		if (auth == null || auth.trim().isEmpty()) {
			return null;
		}
		String[] parts = auth.trim().split("\\s+");
		return parts[parts.length - 1];
	}

	private boolean logout(Request req) throws Exception {
		String token = tokenOf(req);
		boolean known = session(token) != null;
		if (known) {
			sessions.remove(token);
		}
		req.xml(200, "<LogoutResp><retcode>" + (known ? "0" : "1") + "</retcode></LogoutResp>");
		return true;
	}

	/** heart-beat: whether the token is valid, the version of the channel list (it changes with the channels) */
	private boolean heartBit(Request req) throws Exception {
		boolean valid = session(tokenOf(req)) != null;
		int channels = where("type", "channel").hashCode() & Integer.MAX_VALUE;
		req.xml(200, "<HeartBitResp><uservalid>" + valid + "</uservalid><channelversion>" + channels
				+ "</channelversion><nextcallinterval>180</nextcallinterval>"
				+ "</HeartBitResp>");
		return true;
	}

	// ---- XML interface -------------------------------------------------------------------

	/** the elements of the XML body (the SDK's *Req envelopes are flat): name -> text */
	private static Map<String, String> fields(Request req) throws Exception {
		Map<String, String> out = new HashMap<String, String>();
		NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(req.body)).getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			out.put(all.item(i).getNodeName(), all.item(i).getTextContent().trim());
		}
		return out;
	}

	/** the product rule of play: "free" content for anybody, other content for a signed-in user with its product */
	private boolean mayPlay(Session s, JsonObject c) {
		String product = str(c, "product");
		boolean allowed = product.equals("free");
		if (!allowed && s != null) {
			for (JsonElement e : user(s.user).getAsJsonArray("products")) {
				allowed |= e.getAsString().equals(product);
			}
		}
		return allowed;
	}

	/**
	 * Play in the XML interface: /EPG/XML/Play (PlayReq) names the content, /GetPlay/getplay
	 * (GetPlayUrlReq) the page of a content at a CP (cpPages). The rule of play() decides, a token
	 * the EPG does not know counts as no sign-in (an SDK without one sends MyApplication's default):
	 * the answer carries the play URL, or retcode 1 and play()'s reason, and then no URL.
	 */
	private boolean xmlPlay(Request req) throws Exception {
		Map<String, String> f = fields(req);
		boolean cp = req.path.equals("/GetPlay/getplay");
		JsonObject c = cp ? null : content(f.get("contentid"));
		for (JsonElement e : cp ? data.getAsJsonArray("cpPages") : new JsonArray()) {
			JsonObject page = e.getAsJsonObject();
			if (str(page, "cp").equals(f.get("spid")) && str(page, "page").equals(f.get("htmlUrl"))) {
				c = content(str(page, "content"));
			}
		}
		Session s = session(tokenOf(req));
		String refused = c == null ? "content_not_found" : mayPlay(s, c) ? null : s == null ? "login_required"
				: "not_subscribed";
		String url = refused != null ? null
				: base + "/media/" + str(c, "id") + ".m3u8" + (cp ? "?spid=" + f.get("spid") : "");
		String tag = cp ? "playurl" : "url";
		req.xml(200, "<PlayResp>" + (url == null ? "<retcode>1</retcode><retmsg>" + refused + "</retmsg>"
				: "<retcode>0</retcode><" + tag + ">" + xmlText(url) + "</" + tag + ">") + "</PlayResp>");
		return true;
	}

	/**
	 * ContentDetailReq: the vods, channels, categories and playbills of the ids (comma-separated)
	 * that it names; contents say whether the user may play them (issubscribed).
	 */
	private boolean contentDetail(Request req) throws Exception {
		Map<String, String> f = fields(req);
		Session s = session(tokenOf(req));
		StringBuilder sb = new StringBuilder("<ContentDetailResp>");
		for (String[] kind : new String[][] {{"vod", "contents"}, {"channel", "contents"}, {"category", "categories"},
				{"playbill", "schedules"}}) {
			if (f.get(kind[0]) == null) {
				continue;
			}
			List<String> ids = Arrays.asList(f.get(kind[0]).split(","));
			sb.append("<").append(kind[0]).append("list>");
			for (JsonElement e : data.getAsJsonArray(kind[1])) {
				JsonObject o = e.getAsJsonObject();
				if (ids.contains(str(o, "id")) && str(o, "type").equals("channel") == kind[0].equals("channel")) {
					sb.append(item(kind[0], o, s));
				}
			}
			sb.append("</").append(kind[0]).append("list>");
		}
		req.xml(200, sb.append("</ContentDetailResp>").toString());
		return true;
	}

	/** one element of an XML list: what o has of id, name, channel number, etc.; issubscribed for contents */
	private String item(String tag, JsonObject o, Session s) {
		StringBuilder sb = new StringBuilder("<").append(tag).append(">");
		for (String[] f : new String[][] {{"id", "id"}, {"name", "name"}, {"channelNo", "channo"},
				{"channel", "channelid"}, {"start", "starttime"}, {"end", "endtime"}, {"description", "introduce"}}) {
			if (o.has(f[0])) {
				sb.append("<").append(f[1]).append(">").append(xmlText(str(o, f[0]))).append("</").append(f[1]).append(">");
			}
		}
		if (o.has("poster")) {
			sb.append("<picture><poster>").append(xmlText(base + str(o, "poster"))).append("</poster></picture>");
		}
		if (o.has("product")) {
			sb.append("<issubscribed>").append(mayPlay(s, o) ? 1 : 0).append("</issubscribed>");
		}
		return sb.append("</").append(tag).append(">").toString();
	}

	/**
	 * RecomPlayBillList (a PlayBillListReq whose channelid is a category): the playbills of the
	 * category's channels that overlap begintime..endtime (yyyyMMddHHmmss; a bound that is not a
	 * time is open), count of them from offset.
	 */
	private boolean recomPlayBills(Request req) throws Exception {
		Map<String, String> f = fields(req);
		String from = f.get("begintime"), to = f.get("endtime");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("schedules")) {
			JsonObject p = e.getAsJsonObject();
			if (str(content(str(p, "channel")), "category").equals(f.get("channelid"))
					&& !(to.matches("\\d+") && str(p, "start").compareTo(to) >= 0)
					&& !(from.matches("\\d+") && str(p, "end").compareTo(from) <= 0)) {
				found.add(p);
			}
		}
		int offset = Integer.parseInt(f.get("offset"));
		StringBuilder sb = new StringBuilder("<PlayBillListResp><playbilllist>");
		for (int i = offset; i < found.size() && i < offset + Integer.parseInt(f.get("count")); i++) {
			sb.append(item("playbill", found.get(i), null));
		}
		req.xml(200, sb.append("</playbilllist></PlayBillListResp>").toString());
		return true;
	}

	/**
	 * GetConfigData: the categories listed for the key (configData), each as
	 * "id|id|name|has sub-categories (1/0)|type of its contents", ";" between them.
	 */
	private boolean configData(Request req) throws Exception {
		String key = fields(req).get("key");
		JsonObject keys = data.getAsJsonObject("configData");
		StringBuilder sb = new StringBuilder();
		for (JsonElement e : key != null && keys.has(key) ? keys.getAsJsonArray(key) : new JsonArray()) {
			String id = e.getAsString(), name = "", sub = "0";
			for (JsonElement ce : data.getAsJsonArray("categories")) {
				JsonObject c = ce.getAsJsonObject();
				name = str(c, "id").equals(id) ? str(c, "name") : name;
				sub = str(c, "parent").equals(id) ? "1" : sub;
			}
			List<JsonObject> in = where("category", id);
			sb.append(sb.length() > 0 ? ";" : "").append(id).append('|').append(id).append('|').append(name).append('|')
					.append(sub).append('|').append(in.isEmpty() ? "category" : str(in.get(0), "type"));
		}
		req.xml(200, "<GetConfigDataResp><configData>" + xmlText(sb.toString()) + "</configData></GetConfigDataResp>");
		return true;
	}

	/**
	 * Password change (UpdatePasswordReq; old and new password come as the SDK's digest,
	 * Add3DES.getPinPass): result 0 when the old one matches the user's (at first the digest of the
	 * sign-in password), else 85983235 (0x05200003); the new digest is kept for the next change.
	 * The servlet gets no more of the new password than its digest, so the sign-in password, which
	 * the sign-in's 3DES key is made of, stays as it is.
	 */
	private boolean updatePassword(Request req) throws Exception {
		Map<String, String> f = fields(req);
		JsonObject u = user(f.get("userid"));
		String digest = u == null ? null : u.has("pin") ? str(u, "pin") : pin(str(u, "password"));
		boolean ok = digest != null && digest.equals(f.get("oldpassword"));
		if (ok) {
			u.addProperty("pin", f.get("newpassword"));
		}
		req.xml(200, "<UpdatePasswordResp><result>" + (ok ? "0" : "85983235") + "</result></UpdatePasswordResp>");
		return true;
	}

	/** Add3DES.getPinPass: the first 8 hex digits of MD5(password + "99991231"), no leading 0 per byte */
	private static String pin(String password) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest((password + "99991231").getBytes(StandardCharsets.UTF_8))) {
			sb.append(Integer.toHexString(b & 0xff));
		}
		return sb.substring(0, 8);
	}

	// ---- play ----------------------------------------------------------------------------

	/**
	 * Play authorization of content cid: a signed-in user may play content of the products
	 * the user has, and anybody the "free" content; the answer carries the play URL.
	 */
	private boolean play(Request req) throws Exception {
		String token = tokenOf(req);
		Session s = session(token);
		if (token != null && s == null) {
			return oauthError(req, 401, "invalid_token");
		}
		JsonObject params = GSON.fromJson(req.text(), JsonObject.class);
		JsonObject c = params == null ? null : content(str(params, "cid"));
		if (c == null) {
			return oauthError(req, 404, "content_not_found");
		}
		boolean allowed = mayPlay(s, c);
		if (!allowed) {
			return oauthError(req, 403, s == null ? "login_required" : "not_subscribed");
		}
		JsonObject url = new JsonObject();
		url.addProperty("playurl", base + "/media/" + str(c, "id") + ".m3u8");
		JsonArray urls = new JsonArray();
		urls.add(url);
		JsonObject o = new JsonObject();
		o.add("urls", urls);
		req.json(200, o);
		return true;
	}

	// ---- catalogue (Atom) ----------------------------------------------------------------

	private JsonObject content(String id) {
		for (JsonElement e : data.getAsJsonArray("contents")) {
			if (str(e.getAsJsonObject(), "id").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private List<JsonObject> where(String field, String value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("contents")) {
			if (str(e.getAsJsonObject(), field).equals(value)) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	private boolean catalog(Request req, String kind, String id, String what) throws Exception {
		if (kind.equals("category")) {
			JsonObject cat = null;
			List<JsonObject> subs = new ArrayList<JsonObject>();
			for (JsonElement e : data.getAsJsonArray("categories")) {
				JsonObject c = e.getAsJsonObject();
				if (str(c, "id").equals(id)) {
					cat = c;
				}
				if (str(c, "parent").equals(id)) {
					subs.add(c);
				}
			}
			if (what.equals("categories")) {
				return feed(req, subs);
			}
			if (what.equals("contents")) {
				return feed(req, where("category", id));
			}
			if (what.equals("entry") && cat != null) {
				req.xml(200, entry(cat, true));
				return true;
			}
			return false;
		}
		JsonObject c = content(id);
		String type = kind.equals("video") ? "video" : "series";
		if (c == null || !str(c, "type").equals(type)) {
			return oauthError(req, 404, "content_not_found");
		}
		if (what.equals("entry")) {
			req.xml(200, entry(c, true));
			return true;
		}
		if (what.equals("episodes") && type.equals("series")) {
			return feed(req, where("series", id));
		}
		if (what.equals("related")) {
			// the other videos and series of its category
			List<JsonObject> related = where("category", str(c, "category"));
			related.removeIf(x -> x == c || x.has("series"));
			return feed(req, related);
		}
		return false;
	}

	/** the contents whose name holds the word: search_name (OpenAPI search), else credit (c5x fuzzy search) */
	private boolean search(Request req) throws Exception {
		String word = req.param("search_name", req.param("credit", "")).trim().toLowerCase(Locale.ROOT);
		List<JsonObject> found = new ArrayList<JsonObject>();
		if (!word.isEmpty()) {
			for (JsonElement e : data.getAsJsonArray("contents")) {
				JsonObject c = e.getAsJsonObject();
				if (str(c, "name").toLowerCase(Locale.ROOT).contains(word)) {
					found.add(c);
				}
			}
		}
		return feed(req, found);
	}

	/** start-index counts from 1 (OpenSearch) */
	private boolean feed(Request req, List<JsonObject> items) throws Exception {
		return feed(req, items, Math.max(req.intParam("start-index", 1), 1), req.intParam("max-results", 50));
	}

	/** the items start .. start + max - 1 (counted from 1) */
	private boolean feed(Request req, List<JsonObject> items, int start, int max) throws Exception {
		StringBuilder sb = new StringBuilder("<feed xmlns=\"http://www.w3.org/2005/Atom\"")
				.append(" xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:itv=\"http://www.huawei.com/itv\"")
				.append(" xmlns:openSearch=\"http://a9.com/-/spec/opensearch/1.1/\">")
				.append("<openSearch:totalResults>").append(items.size()).append("</openSearch:totalResults>")
				.append("<openSearch:startIndex>").append(start).append("</openSearch:startIndex>")
				.append("<openSearch:itemsPerPage>").append(max).append("</openSearch:itemsPerPage>");
		for (int i = start - 1; i < items.size() && i < start - 1 + max; i++) {
			sb.append(items.get(i).has("breakpoint") ? bookmark(items.get(i)) : entry(items.get(i), false));
		}
		req.xml(200, sb.append("</feed>").toString());
		return true;
	}

	/** one Atom entry of a category or content (video, series, channel) or programme */
	private String entry(JsonObject c, boolean root) {
		String type = c.has("type") ? str(c, "type") : "category";
		StringBuilder sb = new StringBuilder("<entry");
		if (root) {
			sb.append(" xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\"")
					.append(" xmlns:itv=\"http://www.huawei.com/itv\"");
		}
		String name = xmlText(str(c, "name"));
		sb.append("><id>").append(xmlText(str(c, "id"))).append("</id>")
				.append("<title type=\"text\">").append(name).append("</title>")
				.append("<category term=\"").append(type).append("\"/>")
				.append("<media:group><itv:cid>").append(xmlText(str(c, "id"))).append("</itv:cid>")
				.append("<media:title>").append(name).append("</media:title>");
		if (c.has("description")) {
			sb.append("<media:description type=\"plain\">").append(xmlText(str(c, "description")))
					.append("</media:description>");
		}
		for (String role : new String[] {"director", "actor"}) {
			if (c.has(role)) {
				sb.append("<media:credit role=\"").append(role).append("\">").append(xmlText(str(c, role)))
						.append("</media:credit>");
			}
		}
		if (c.has("product")) {
			sb.append("<media:price price=\"").append(str(data.getAsJsonObject("prices"), str(c, "product")))
					.append("\" currency=\"CNY\"/>");
		}
		if (c.has("poster")) {
			sb.append("<media:content medium=\"image\" itv:type=\"1\" url=\"").append(xmlText(base + str(c, "poster")))
					.append("\"/>");
		}
		for (String[] attr : new String[][] {{"year", "produceyear"}, {"channelNo", "channelNo"},
				{"episodes", "episodenum"}, {"channel", "channelID"}, {"start", "start"}, {"end", "end"}}) {
			if (c.has(attr[0])) {
				sb.append("<itv:attribute name=\"").append(attr[1]).append("\">").append(xmlText(str(c, attr[0])))
						.append("</itv:attribute>");
			}
		}
		return sb.append("</media:group></entry>").toString();
	}

	private static String str(JsonObject o, String name) {
		JsonElement e = o == null ? null : o.get(name);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	// ---- channel schedules ---------------------------------------------------------------

	/**
	 * The programmes (data "schedules") of the channels (ids joined by ',') that end after "from"
	 * (yyyyMMddHHmmss or its beginning, e.g. a day); a batch pages each channel on its own.
	 */
	private boolean schedules(Request req, String channels, String from, boolean batch) throws Exception {
		String after = (from + "00000000000000").substring(0, 14);
		int start = Math.max(req.intParam("start-index", 1), 1);
		int max = req.intParam("max-results", 50);
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (String id : channels.split(",")) {
			List<JsonObject> own = new ArrayList<JsonObject>();
			for (JsonElement e : data.getAsJsonArray("schedules")) {
				if (str(e.getAsJsonObject(), "channel").equals(id) && str(e.getAsJsonObject(), "end").compareTo(after) > 0) {
					own.add(e.getAsJsonObject());
				}
			}
			all.addAll(batch ? own.subList(Math.min(start - 1, own.size()), Math.min(start - 1 + max, own.size())) : own);
		}
		return batch ? feed(req, all, 1, all.size()) : feed(req, all);
	}

	// ---- favourites and bookmarks of the signed-in user (in memory) ----------------------

	/**
	 * The favourites or bookmarks of the token's user: GET lists them (the contents; bookmarks with
	 * breakpoint and supercid), POST {cid[, breakpoint, supercid]} adds one or replaces the one of that
	 * cid, and a removal (deleteCid) drops the one of that cid; both answer 201. The list type is not used.
	 */
	private boolean marks(Request req, String kind, String deleteCid) throws Exception {
		Session s = session(tokenOf(req));
		if (s == null) {
			return oauthError(req, 401, "invalid_token");
		}
		List<JsonObject> list = marks.computeIfAbsent(s.user + "/" + kind, k -> new ArrayList<JsonObject>());
		if (deleteCid != null) {
			if (!list.removeIf(x -> str(x, "cid").equals(deleteCid))) {
				return oauthError(req, 404, "content_not_found");
			}
		} else if (req.method.equals("GET")) {
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonObject mark : list) {
				items.add(kind.equals("favorites") ? content(str(mark, "cid")) : mark);
			}
			return feed(req, items);
		} else {
			JsonObject mark = GSON.fromJson(req.text(), JsonObject.class);
			if (mark == null || content(str(mark, "cid")) == null) {
				return oauthError(req, 404, "content_not_found");
			}
			list.removeIf(x -> str(x, "cid").equals(str(mark, "cid")));
			if (kind.equals("bookmarks")) {
				// the feed writes a mark with a breakpoint as a bookmark; "-1" is no series for both SDK parsers
				mark.addProperty("breakpoint", str(mark, "breakpoint"));
				mark.addProperty("supercid", str(mark, "supercid").isEmpty() ? "-1" : str(mark, "supercid"));
			}
			list.add(0, mark);
		}
		req.send(201, "text/plain", new byte[0]);
		return true;
	}

	/** a bookmark's entry; its media:group comes first (the OpenAPI parser reads the first child) */
	private String bookmark(JsonObject mark) {
		return "<entry><media:group><itv:cid>" + xmlText(str(mark, "cid")) + "</itv:cid>"
				+ "<itv:attribute name=\"breakpoint\">" + xmlText(str(mark, "breakpoint")) + "</itv:attribute>"
				+ "<itv:attribute name=\"supercid\">" + xmlText(str(mark, "supercid")) + "</itv:attribute>"
				+ "</media:group></entry>";
	}

	// ---- settings ------------------------------------------------------------------------

	/** the settings named in "keys" (joined by ','), from the data's "configs", as JSON */
	private boolean configs(Request req) throws Exception {
		JsonObject o = new JsonObject();
		for (String key : req.param("keys", "").split(",")) {
			if (data.getAsJsonObject("configs").has(key)) {
				o.add(key, data.getAsJsonObject("configs").get(key));
			}
		}
		req.json(200, o);
		return true;
	}
}
