/*
 * Answers each request by its exact path from one JSON tree read once from appserver.json, and
 * handlers change that tree in place, so a restart brings back the file's contents. Unmatched GETs
 * go on to FTP files, pictures and placeholder pages; other unmatched requests return false.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Replaces the app's own server (api/YyApi.java, api/WltApi.java, api/TouPingApi.java, the
 * upload posts of ui/MyUploadActivity and the pictures under the image host): answers their paths
 * and parameters in the JSON that api/Abs, api/AbsObject and the data classes read (field names =
 * JSON keys), from appserver.json. What is posted (users, profiles, posts, comments, likes,
 * follows, uploads, praise, statistics...) is kept in memory while it runs. Pictures come from the
 * FTP folder when they were uploaded there, otherwise a small placeholder image is sent. The
 * SDK's update check (VersionManager, /getVersionInfo) is answered from the app's "version", and its
 * download (/downloadVersion) with the file that its path names in the data folder:
 * download/launcher.apk there, at the version's url, is a small stand-in of the new package, no app.
 */
final class AppServer extends Http {

	private static final String OK = "000001";
	private static final String FAIL = "000002";
	// FTPUpload answers this prefix for the files it stores in the FTP root
	private static final String FTP_URL_PREFIX = "/upload/sjftp/rainbowfm/";

	private final JsonObject data;
	private final File dataDir;
	private final File ftpHome;

	AppServer(File dataFile, File ftpHome) throws Exception {
		this.data = readJson(dataFile).getAsJsonObject();
		this.dataDir = dataFile.getParentFile();
		this.ftpHome = ftpHome;
	}

	@Override
	boolean handle(Request req) throws Exception {
		String p = req.path;
		switch (p) {
		// home
		case "/home/gethomeMenu":
			return list(req, array("menu"));
		case "/home/getmore":
			return list(req, array("more"));
		case "/home/getadvert":
			return list(req, where(array("adverts"), "positionid", req.param("positionid", "")));
		case "/home/getvideo":
			return sections(req);
		case "/home/getactivity":
			return page(req, array("activities"), req.intParam("page", 0), req.intParam("pagesize", 10));
		case "/home/shixun":
			return page(req, array("news"), req.intParam("start", 0), req.intParam("length", 20));
		case "/home/getsearch":
			return search(req);
		case "/home/about":
			return object(req, data.get("about"));
		case "/home/downPv":
			return downloads(req);
		case "/home/yy/praise":
			return praise(req);
		// programmes
		case "/program/videoCategory":
			return list(req, array("categories"));
		case "/program/getVideosByCategory":
			return byCategory(req);
		case "/program/live":
			return page(req, array("live"), req.intParam("page", 0), req.intParam("pagesize", 10));
		case "/program/liveEncryption":
			return liveStream(req);
		case "/program/videoClick":
			return videoDetail(req);
		case "/program/getvideocategory":
			return list(req, array("vshowCategories"));
		case "/program/userVideoList":
			return vshowList(req);
		case "/program/userVideo":
			return uploadPost(req);
		case "/program/vfriend":
			return throughTrain(req);
		// users
		case "/service.user.register":
			return register(req);
		case "/service.user.login":
			return signIn(req);
		case "/service.user.info":
			return userInfo(req, req.param("uid"), null);
		case "/user/improve":
			return improve(req);
		case "/user/collection":
			return collect(req);
		case "/iptv/userbind":
			return bind(req);
		// friend circle
		case "/myfriend/getMsgList":
			return circle(req, req.param("uid"), null);
		case "/myfriend/getMyMsgList":
			return circle(req, req.param("duid"), req.param("uid"));
		case "/myfriend/sendMsgFriend":
			return sendMessage(req);
		case "/myfriend/friendprize":
			return like(req);
		case "/myfriend/addOrDelMyFriend":
			return follow(req);
		case "/myfriend/friendInfo":
			return userInfo(req, req.param("friendId"), req.param("userId"));
		case "/myfriend/delMyMsg":
			return deletePost(req);
		case "/myfriend/delMyComment":
			return deleteComment(req);
		case "/myfriend/changebackimg":
			return cover(req);
		// app
		case "/up/androidVersion":
			return version(req);
		case "/getVersionInfo":
			return versionInfo(req);
		case "/downloadVersion":
			return download(req);
		case "/st/qjSwitch":
			return sdkSwitch(req);
		case "/upload/ftpinfo":
			return ftpInfo(req);
		case "/upload/list":
			return uploadList(req);
		case "/cms/index.php":
			return cms(req);
		}
		if (req.method.equals("GET")) {
			return file(req);
		}
		return false;
	}

	// ---- replies -------------------------------------------------------------------------

	private static JsonObject envelope(String status, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("msg", msg);
		return o;
	}

	private boolean ok(Request req, String msg, JsonElement body, int total) throws Exception {
		JsonObject o = envelope(OK, msg);
		o.addProperty("total", String.valueOf(total));
		o.add("data", body);
		req.json(200, o);
		return true;
	}

	private boolean fail(Request req, String msg) throws Exception {
		JsonObject o = envelope(FAIL, msg);
		o.addProperty("total", "0");
		req.json(200, o);
		return true;
	}

	private boolean list(Request req, JsonArray items) throws Exception {
		return ok(req, "成功", withHosts(items), items.size());
	}

	private boolean object(Request req, JsonElement item) throws Exception {
		return item == null ? fail(req, "暂无数据") : ok(req, "成功", withHosts(item), 1);
	}

	/** page is counted from 0; total is the number of all matching records */
	private boolean page(Request req, JsonArray items, int page, int size) throws Exception {
		return ok(req, "成功", withHosts(slice(items, page, size)), items.size());
	}

	private static JsonArray slice(JsonArray items, int page, int size) {
		JsonArray out = new JsonArray();
		int from = Math.max(page, 0) * Math.max(size, 0);
		for (int i = from; i < items.size() && i < from + size; i++) {
			out.add(items.get(i));
		}
		return out;
	}

	/** "url" values of the data that start with "/" are pages of this server */
	private JsonElement withHosts(JsonElement e) {
		JsonElement copy = GSON.fromJson(GSON.toJson(e), JsonElement.class);
		rewrite(copy);
		return copy;
	}

	private void rewrite(JsonElement e) {
		if (e.isJsonArray()) {
			for (JsonElement c : e.getAsJsonArray()) {
				rewrite(c);
			}
		} else if (e.isJsonObject()) {
			JsonObject o = e.getAsJsonObject();
			JsonElement url = o.get("url");
			if (url != null && url.isJsonPrimitive() && url.getAsString().startsWith("/")) {
				o.addProperty("url", base + url.getAsString());
			}
			for (java.util.Map.Entry<String, JsonElement> c : o.entrySet()) {
				rewrite(c.getValue());
			}
		}
	}

	// ---- data helpers --------------------------------------------------------------------

	private JsonArray array(String name) {
		JsonArray a = data.getAsJsonArray(name);
		if (a == null) {
			a = new JsonArray();
			data.add(name, a);
		}
		return a;
	}

	private static String str(JsonObject o, String name) {
		JsonElement e = o.get(name);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static JsonArray where(JsonArray items, String field, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : items) {
			if (str(e.getAsJsonObject(), field).equals(value)) {
				out.add(e);
			}
		}
		return out;
	}

	private static JsonObject find(JsonArray items, String field, String value) {
		if (value == null) {
			return null;
		}
		for (JsonElement e : items) {
			if (str(e.getAsJsonObject(), field).equals(value.trim())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static int nextId(JsonArray items, String field) {
		int max = 0;
		for (JsonElement e : items) {
			try {
				max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), field)));
			} catch (NumberFormatException ignored) {
				// ids that are not numbers do not count
			}
		}
		return max + 1;
	}

	private static boolean contains(JsonArray a, String value) {
		for (JsonElement e : a) {
			if (e.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
	}

	private static void remove(JsonArray a, String value) {
		for (int i = a.size() - 1; i >= 0; i--) {
			if (a.get(i).getAsString().equals(value)) {
				a.remove(i);
			}
		}
	}

	private static JsonArray arrayOf(JsonObject o, String name) {
		JsonArray a = o.getAsJsonArray(name);
		if (a == null) {
			a = new JsonArray();
			o.add(name, a);
		}
		return a;
	}

	private static long now() {
		return System.currentTimeMillis();
	}

	// ---- videos --------------------------------------------------------------------------

	private JsonObject video(String id) {
		return find(array("videos"), "id", id);
	}

	/** Home / SecoundCatalog form of a video */
	private static JsonObject tile(JsonObject v) {
		JsonObject o = new JsonObject();
		o.add("id", v.get("id"));
		o.addProperty("type", str(v, "type"));
		o.addProperty("name", str(v, "title"));
		o.addProperty("title", str(v, "title"));
		o.addProperty("thumb", str(v, "thumb"));
		o.addProperty("description", str(v, "description"));
		o.addProperty("url", str(v, "url"));
		return o;
	}

	private boolean sections(Request req) throws Exception {
		JsonArray out = new JsonArray();
		for (JsonElement e : array("sections")) {
			JsonObject s = e.getAsJsonObject();
			JsonObject m = new JsonObject();
			m.add("id", s.get("id"));
			m.addProperty("name", str(s, "name"));
			JsonArray tiles = new JsonArray();
			for (JsonElement id : arrayOf(s, "videos")) {
				JsonObject v = video(id.getAsString());
				if (v != null) {
					tiles.add(tile(v));
				}
			}
			m.add("data", tiles);
			out.add(m);
		}
		return list(req, out);
	}

	private boolean byCategory(Request req) throws Exception {
		JsonArray out = new JsonArray();
		for (JsonElement e : where(array("videos"), "cid", req.param("cid", ""))) {
			out.add(tile(e.getAsJsonObject()));
		}
		return page(req, out, req.intParam("page", 0), req.intParam("pagesize", 15));
	}

	private boolean search(Request req) throws Exception {
		String word = req.param("search", "").trim().toLowerCase(Locale.ROOT);
		JsonArray out = new JsonArray();
		if (!word.isEmpty()) {
			for (JsonElement e : array("videos")) {
				JsonObject v = e.getAsJsonObject();
				if (str(v, "title").toLowerCase(Locale.ROOT).contains(word)
						|| str(v, "description").toLowerCase(Locale.ROOT).contains(word)) {
					out.add(tile(v));
				}
			}
		}
		return page(req, out, req.intParam("page", 0), req.intParam("pagesize", 10));
	}

	/** VideoCatalog of one video of the given type, with its episodes */
	private boolean videoDetail(Request req) throws Exception {
		JsonObject v = video(req.param("id"));
		if (v == null || !str(v, "type").equals(req.param("type", ""))) {
			return fail(req, "视频不存在");
		}
		JsonObject o = GSON.fromJson(v, JsonObject.class);
		o.addProperty("id", str(v, "id"));
		JsonArray episodes = arrayOf(o, "data");
		o.addProperty("jishu", String.valueOf(episodes.size()));
		return object(req, o);
	}

	private boolean liveStream(Request req) throws Exception {
		return object(req, find(array("live"), "id", req.param("id")));
	}

	// ---- users ---------------------------------------------------------------------------

	private JsonObject user(String id) {
		return find(array("users"), "user_id", id);
	}

	/** UserInfo form of a user, as seen by viewer (isfriend) */
	private JsonObject userView(JsonObject u, String viewer) {
		JsonObject o = new JsonObject();
		for (String f : new String[] {"user_id", "tel", "name", "head_picture", "sex", "cfbackimg", "birthday",
				"signature", "address"}) {
			if (u.has(f)) {
				o.add(f, u.get(f));
			}
		}
		String id = str(u, "user_id");
		int fans = 0;
		for (JsonElement e : array("users")) {
			if (contains(arrayOf(e.getAsJsonObject(), "follows"), id)) {
				fans++;
			}
		}
		o.addProperty("fans", String.valueOf(fans));
		if (viewer != null) {
			JsonObject v = user(viewer);
			o.addProperty("isfriend", v != null && contains(arrayOf(v, "follows"), id) ? "1" : "0");
		}
		return o;
	}

	private boolean register(Request req) throws Exception {
		String tel = req.param("userTel", "").trim();
		String pwd = req.param("userPwd", "");
		if (!tel.matches("1\\d{10}") || pwd.isEmpty()) {
			return fail(req, "手机号或密码不正确");
		}
		JsonObject u = find(array("users"), "tel", tel);
		if (u != null) {
			if (!str(u, "password").equals(pwd)) {
				return fail(req, "该手机号已注册");
			}
			return ok(req, "登录成功", userView(u, null), 1);
		}
		u = new JsonObject();
		u.addProperty("user_id", nextId(array("users"), "user_id"));
		u.addProperty("tel", tel);
		u.addProperty("password", pwd);
		u.addProperty("name", "");
		u.addProperty("head_picture", "");
		u.addProperty("sex", 0);
		array("users").add(u);
		return ok(req, "注册成功", userView(u, null), 1);
	}

	private boolean signIn(Request req) throws Exception {
		JsonObject u = find(array("users"), "tel", req.param("userTel"));
		if (u == null || !str(u, "password").equals(req.param("userPwd", ""))) {
			return fail(req, "手机号或密码错误");
		}
		return ok(req, "登录成功", userView(u, null), 1);
	}

	private boolean userInfo(Request req, String id, String viewer) throws Exception {
		JsonObject u = user(id);
		return u == null ? fail(req, "用户不存在") : ok(req, "成功", userView(u, viewer), 1);
	}

	private boolean improve(Request req) throws Exception {
		JsonObject u = user(req.param("user_id"));
		if (u == null) {
			return fail(req, "用户不存在");
		}
		// Retrofit leaves out the fields that were not changed (null)
		for (String f : new String[] {"name", "head_picture"}) {
			if (req.param(f) != null) {
				u.addProperty(f, req.param(f));
			}
		}
		if (req.param("sex") != null) {
			u.addProperty("sex", req.intParam("sex", 0));
		}
		return ok(req, "修改成功", userView(u, null), 1);
	}

	private boolean collect(Request req) throws Exception {
		JsonObject u = user(req.param("user_id"));
		String content = req.param("contentid", "");
		if (u == null) {
			return fail(req, "请先登录");
		}
		if (content.isEmpty()) {
			return fail(req, "收藏失败");
		}
		JsonArray collection = arrayOf(u, "collection");
		String msg = "已收藏";
		if (!contains(collection, content)) {
			collection.add(new JsonPrimitive(content));
			msg = "收藏成功";
		}
		return ok(req, msg, collection, collection.size());
	}

	private boolean bind(Request req) throws Exception {
		JsonObject u = user(req.param("uid"));
		String iptv = req.param("iptvid", "");
		if (u == null || iptv.isEmpty()) {
			return fail(req, "绑定失败");
		}
		JsonArray ids = arrayOf(u, "iptvids");
		if (!contains(ids, iptv)) {
			ids.add(new JsonPrimitive(iptv));
		}
		JsonArray out = new JsonArray();
		for (JsonElement e : ids) {
			JsonObject o = new JsonObject();
			o.add("iptvid", e);
			out.add(o);
		}
		return ok(req, "绑定成功", out, out.size());
	}

	// ---- friend circle -------------------------------------------------------------------

	/**
	 * getMsgList (author null): the viewer's posts and those of the users the viewer follows;
	 * getMyMsgList: the posts of author. Newest first.
	 */
	private boolean circle(Request req, String viewer, String author) throws Exception {
		JsonObject v = user(viewer);
		if (v == null) {
			return fail(req, "用户不存在");
		}
		List<JsonObject> posts = new ArrayList<JsonObject>();
		for (JsonElement e : array("blogs")) {
			JsonObject b = e.getAsJsonObject();
			String by = str(b, "user_id");
			boolean shown = author != null ? by.equals(author)
					: (by.equals(viewer) || contains(arrayOf(v, "follows"), by))
							&& str(b, "circle_type").equals(req.param("circle_type", "1"));
			if (shown) {
				posts.add(b);
			}
		}
		Collections.sort(posts, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Long.compare(Long.parseLong(str(b, "create_time")), Long.parseLong(str(a, "create_time")));
			}
		});
		JsonArray out = new JsonArray();
		for (JsonObject b : posts) {
			out.add(blogView(b, viewer));
		}
		return page(req, out, req.intParam("page", 0), req.intParam("pagesize", 10));
	}

	private String nameOf(String id) {
		JsonObject u = user(id);
		return u == null ? "" : str(u, "name");
	}

	private JsonObject blogView(JsonObject b, String viewer) {
		String by = str(b, "user_id");
		JsonObject o = new JsonObject();
		o.addProperty("id", str(b, "id"));
		o.addProperty("msg", str(b, "msg"));
		o.addProperty("create_time", str(b, "create_time"));
		o.addProperty("user_id", by);
		o.addProperty("username", nameOf(by));
		JsonObject u = user(by);
		o.addProperty("head_picture", u == null ? "" : str(u, "head_picture"));
		JsonArray paths = new JsonArray();
		for (JsonElement p : arrayOf(b, "path")) {
			JsonObject src = new JsonObject();
			src.add("src", p);
			paths.add(src);
		}
		o.add("path", paths);
		o.add("thumb", paths);
		JsonArray replies = new JsonArray();
		for (JsonElement e : arrayOf(b, "reply")) {
			JsonObject r = GSON.fromJson(e, JsonObject.class);
			r.addProperty("username", nameOf(str(r, "user_id")));
			r.addProperty("reply_username", nameOf(str(r, "reply_uid")));
			replies.add(r);
		}
		o.add("reply", replies);
		JsonArray names = new JsonArray();
		for (JsonElement id : arrayOf(b, "prize")) {
			JsonObject n = new JsonObject();
			n.addProperty("name", nameOf(id.getAsString()));
			names.add(n);
		}
		o.add("prizenames", names);
		o.addProperty("oper", contains(arrayOf(b, "prize"), viewer) ? "1" : "0");
		return o;
	}

	/** a new post (reply_cmtId "0"), or a comment ("1") / reply ("2") on post reply_cmtId */
	private boolean sendMessage(Request req) throws Exception {
		String uid = req.param("user_id");
		if (user(uid) == null) {
			return fail(req, "用户不存在");
		}
		String msg = req.param("msg", "");
		String post = req.param("reply_cmtId", "0");
		JsonArray blogs = array("blogs");
		if (post.equals("0")) {
			JsonArray paths = new JsonArray();
			for (String p : req.param("path", "").split(",")) {
				if (!p.trim().isEmpty()) {
					paths.add(new JsonPrimitive(p.trim()));
				}
			}
			if (msg.isEmpty() && paths.size() == 0) {
				return fail(req, "内容不能为空");
			}
			JsonObject b = new JsonObject();
			b.addProperty("id", String.valueOf(nextId(blogs, "id")));
			b.addProperty("user_id", uid);
			b.addProperty("msg", msg);
			b.addProperty("type", req.param("type", "char"));
			b.addProperty("circle_type", req.param("circle_type", "1"));
			b.add("path", paths);
			b.addProperty("create_time", String.valueOf(now() / 1000));
			blogs.add(b);
			return ok(req, "发表成功", blogView(b, uid), 1);
		}
		JsonObject b = find(blogs, "id", post);
		if (b == null) {
			return fail(req, "该消息已删除");
		}
		if (msg.isEmpty()) {
			return fail(req, "评论不能为空");
		}
		int id = 0;
		for (JsonElement e : blogs) {
			id = Math.max(id, nextId(arrayOf(e.getAsJsonObject(), "reply"), "id"));
		}
		JsonObject r = new JsonObject();
		r.addProperty("id", String.valueOf(id));
		r.addProperty("user_id", uid);
		r.addProperty("reply_uid", req.param("reply_uid", "0"));
		r.addProperty("reply_type", req.param("reply_type", "1"));
		r.addProperty("msg", msg);
		arrayOf(b, "reply").add(r);
		return ok(req, "评论成功", blogView(b, uid), 1);
	}

	private boolean like(Request req) throws Exception {
		JsonObject b = find(array("blogs"), "id", req.param("circle_friend_id"));
		String uid = req.param("user_id", "");
		if (b == null || user(uid) == null) {
			return fail(req, "点赞失败");
		}
		JsonArray prize = arrayOf(b, "prize");
		if ("1".equals(req.param("oper"))) {
			if (!contains(prize, uid)) {
				prize.add(new JsonPrimitive(uid));
			}
		} else {
			remove(prize, uid);
		}
		return ok(req, "成功", blogView(b, uid), prize.size());
	}

	/** oper "1" follows, "3" stops following */
	private boolean follow(Request req) throws Exception {
		JsonObject u = user(req.param("userId"));
		String friend = req.param("friendId", "");
		if (u == null || user(friend) == null || friend.equals(str(u, "user_id"))) {
			return fail(req, "操作失败");
		}
		JsonArray follows = arrayOf(u, "follows");
		if ("1".equals(req.param("oper"))) {
			if (!contains(follows, friend)) {
				follows.add(new JsonPrimitive(friend));
			}
			return ok(req, "关注成功", userView(user(friend), str(u, "user_id")), 1);
		}
		remove(follows, friend);
		return ok(req, "已取消关注", userView(user(friend), str(u, "user_id")), 1);
	}

	private boolean deletePost(Request req) throws Exception {
		JsonArray blogs = array("blogs");
		for (int i = 0; i < blogs.size(); i++) {
			if (str(blogs.get(i).getAsJsonObject(), "id").equals(req.param("id", ""))) {
				blogs.remove(i);
				return ok(req, "删除成功", new JsonArray(), blogs.size());
			}
		}
		return fail(req, "该消息已删除");
	}

	private boolean deleteComment(Request req) throws Exception {
		for (JsonElement e : array("blogs")) {
			JsonArray replies = arrayOf(e.getAsJsonObject(), "reply");
			for (int i = 0; i < replies.size(); i++) {
				if (str(replies.get(i).getAsJsonObject(), "id").equals(req.param("id", ""))) {
					replies.remove(i);
					return ok(req, "删除成功", new JsonArray(), replies.size());
				}
			}
		}
		return fail(req, "该评论已删除");
	}

	private boolean cover(Request req) throws Exception {
		JsonObject u = user(req.param("user_id"));
		if (u == null || req.param("cfbackimg", "").isEmpty()) {
			return fail(req, "更换失败");
		}
		u.addProperty("cfbackimg", req.param("cfbackimg"));
		return ok(req, "更换成功", userView(u, null), 1);
	}

	// ---- V-show uploads ------------------------------------------------------------------

	/**
	 * Uploads: status 1 waiting, 2 checked, 3 published. The list shows the published ones and
	 * the viewer's own; praise_status is 1 while the viewer may still praise, 0 once done.
	 */
	private boolean vshowList(Request req) throws Exception {
		String viewer = req.param("uid", "0");
		List<JsonObject> shown = new ArrayList<JsonObject>();
		for (JsonElement e : array("uploads")) {
			JsonObject u = e.getAsJsonObject();
			if (str(u, "status").equals("3") || (!viewer.equals("0") && str(u, "uid").equals(viewer))) {
				shown.add(u);
			}
		}
		Collections.sort(shown, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Long.compare(Long.parseLong(str(b, "create_time")), Long.parseLong(str(a, "create_time")));
			}
		});
		JsonArray out = new JsonArray();
		for (JsonObject u : shown) {
			JsonObject o = new JsonObject();
			o.addProperty("id", Integer.parseInt(str(u, "id")));
			o.addProperty("title", str(u, "title"));
			o.addProperty("description", str(u, "description"));
			JsonObject by = user(str(u, "uid"));
			o.addProperty("head_picture", by == null ? "" : str(by, "head_picture"));
			o.addProperty("username", by == null ? "" : str(by, "name"));
			o.addProperty("create_time", str(u, "create_time"));
			o.addProperty("status", Integer.parseInt(str(u, "status")));
			o.addProperty("thumb", str(u, "thumb"));
			o.addProperty("video", str(u, "video"));
			o.addProperty("share_url", base + "/share/" + str(u, "id"));
			o.addProperty("praise", arrayOf(u, "praise").size());
			o.addProperty("praise_status", contains(arrayOf(u, "praise"), viewer) ? 0 : 1);
			out.add(o);
		}
		return page(req, out, req.intParam("page", 0), req.intParam("pagesize", 10));
	}

	/** oper is the praise_status the client shows: 1 praises, 0 takes the praise back */
	private boolean praise(Request req) throws Exception {
		JsonObject u = find(array("uploads"), "id", req.param("pid"));
		String uid = req.param("user_id", "0");
		if (u == null || user(uid) == null) {
			return fail(req, "点赞失败");
		}
		JsonArray praise = arrayOf(u, "praise");
		if ("1".equals(req.param("oper"))) {
			if (contains(praise, uid)) {
				return fail(req, "已点赞");
			}
			praise.add(new JsonPrimitive(uid));
		} else {
			remove(praise, uid);
		}
		return ok(req, "成功", new JsonArray(), praise.size());
	}

	/** MyUploadActivity's post after the FTP upload; status "1" means done */
	private boolean uploadPost(Request req) throws Exception {
		JsonObject reply = new JsonObject();
		if (user(req.param("uid")) == null || req.param("video", "").isEmpty()) {
			reply.addProperty("status", "0");
			reply.addProperty("msg", "上传失败");
			req.json(200, reply);
			return true;
		}
		JsonArray uploads = array("uploads");
		JsonObject u = new JsonObject();
		u.addProperty("id", String.valueOf(nextId(uploads, "id")));
		for (String f : new String[] {"uid", "title", "video", "type", "mid", "cid", "description", "machineId"}) {
			u.addProperty(f, req.param(f, ""));
		}
		u.addProperty("thumb", "");
		// Nothing in this server raises status past 1, so a new upload never reaches status 3 and
		// vshowList shows it only to its own uploader.
		u.addProperty("status", "1");
		u.addProperty("create_time", String.valueOf(now()));
		uploads.add(u);
		reply.addProperty("status", "1");
		reply.addProperty("msg", "上传成功，审核通过后发布");
		req.json(200, reply);
		return true;
	}

	/** the cms delete of MyUploadActivity: id of the upload (0: find it by its video path) */
	private boolean deleteUpload(Request req) throws Exception {
		JsonArray uploads = array("uploads");
		JsonObject reply = new JsonObject();
		for (int i = 0; i < uploads.size(); i++) {
			JsonObject u = uploads.get(i).getAsJsonObject();
			boolean byId = !req.param("id", "0").equals("0") && str(u, "id").equals(req.param("id"));
			if (byId || str(u, "video").equals(req.param("path", "-"))) {
				uploads.remove(i);
				reply.addProperty("status", "1");
				reply.addProperty("msg", "删除成功");
				req.json(200, reply);
				return true;
			}
		}
		reply.addProperty("status", "0");
		reply.addProperty("msg", "视频不存在");
		req.json(200, reply);
		return true;
	}

	/** the FTP account for MyUploadActivity's uploads (FtpInfo) */
	private boolean ftpInfo(Request req) throws Exception {
		JsonObject ftp = GSON.fromJson(data.get("ftp"), JsonObject.class);
		ftp.addProperty("link", System.getProperty("launcher.FtpUrl", str(ftp, "link")));
		JsonArray out = new JsonArray();
		out.add(ftp);
		return list(req, out);
	}

	/** one user's uploads (FtploadInfo), newest first */
	private boolean uploadList(Request req) throws Exception {
		JsonObject by = user(req.param("uid"));
		if (by == null) {
			return fail(req, "用户不存在");
		}
		JsonArray out = new JsonArray();
		JsonArray uploads = array("uploads");
		for (int i = uploads.size() - 1; i >= 0; i--) {
			JsonObject u = uploads.get(i).getAsJsonObject();
			if (!str(u, "uid").equals(str(by, "user_id"))) {
				continue;
			}
			JsonObject o = new JsonObject();
			o.addProperty("catid", str(u, "id"));
			o.addProperty("name", str(u, "title"));
			o.addProperty("desc", str(u, "description"));
			o.addProperty("cid", str(u, "cid"));
			o.addProperty("mid", str(u, "mid"));
			o.addProperty("created", str(u, "create_time"));
			o.addProperty("video", str(u, "video"));
			o.addProperty("remotePath", str(u, "video"));
			o.addProperty("thumb", str(u, "thumb"));
			o.addProperty("vidoeStatus", str(u, "status"));
			o.addProperty("head_picture", str(by, "head_picture"));
			o.addProperty("username", str(by, "name"));
			o.addProperty("praise", arrayOf(u, "praise").size());
			o.addProperty("share_url", base + "/share/" + str(u, "id"));
			o.addProperty("progress", 100);
			out.add(o);
		}
		return list(req, out);
	}

	private boolean throughTrain(Request req) throws Exception {
		String phone = req.param("phone", "").trim();
		JsonObject u = find(array("uploads"), "id", req.param("vid"));
		if (!phone.matches("1\\d{10}") || u == null || user(req.param("uid")) == null) {
			return fail(req, "提交失败");
		}
		JsonObject t = new JsonObject();
		t.addProperty("phone", phone);
		t.addProperty("uid", req.param("uid"));
		t.addProperty("vid", req.param("vid"));
		array("throughTrain").add(t);
		JsonObject o = new JsonObject();
		o.addProperty("msg", "已提交，视频将推送到 " + phone + " 的电视");
		return ok(req, "成功", o, 1);
	}

	/** install statistics: one count per machine */
	private boolean downloads(Request req) throws Exception {
		String machine = req.param("machineId", "");
		if (machine.isEmpty()) {
			return fail(req, "统计失败");
		}
		JsonArray stats = array("downloads");
		if (find(stats, "machineId", machine) == null) {
			JsonObject d = new JsonObject();
			for (String f : new String[] {"type", "machineId", "phoneModel", "platformType", "ispublic", "userType"}) {
				if (req.param(f) != null) {
					d.addProperty(f, req.param(f));
				}
			}
			stats.add(d);
		}
		return ok(req, "成功", new JsonArray(), stats.size());
	}

	// ---- app -----------------------------------------------------------------------------

	private boolean version(Request req) throws Exception {
		JsonObject v = data.getAsJsonObject("version");
		if (v == null || compareVersions(str(v, "version"), req.param("version", "0")) <= 0) {
			return ok(req, "已是最新版本", null, 0);
		}
		return object(req, v);
	}

	/** the SDK's update check (VersionManager): the version of "version", its code made of its numbers */
	private boolean versionInfo(Request req) throws Exception {
		JsonObject v = data.getAsJsonObject("version");
		int code = 0;
		for (String n : str(v, "version").split("\\.")) {
			code = code * 100 + Integer.parseInt(n);
		}
		JsonObject o = new JsonObject();
		o.addProperty("appPath", str(v, "url"));
		o.addProperty("versionName", str(v, "version"));
		o.addProperty("versionCode", code);
		req.json(200, o);
		return true;
	}

	/** the SDK's update download (VersionManager): the file of the data folder that path names */
	private boolean download(Request req) throws Exception {
		String path = req.param("path", "");
		File f = new File(dataDir, path);
		if (path.contains("..") || !f.isFile()) {
			return false;
		}
		req.send(200, "application/vnd.android.package-archive", Files.readAllBytes(f.toPath()));
		return true;
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private boolean sdkSwitch(Request req) throws Exception {
		JsonObject s = data.getAsJsonObject("switch");
		JsonObject o = new JsonObject();
		o.addProperty("isswitch", str(s, s.has(req.param("type", "")) ? req.param("type") : "all"));
		return object(req, o);
	}

	/** the cms (WltApi news, MyUploadActivity delete, TouPingApi report) */
	private boolean cms(Request req) throws Exception {
		String r = req.param("r", "");
		if (r.equals("mobile/shixu")) {
			JsonArray news = slice(array("news"), req.intParam("start", 0), req.intParam("length", 20));
			req.json(200, news.size() == 0 ? new JsonObject() : news.get(0));
			return true;
		}
		if (r.equals("WltMobile/deleteVideo")) {
			return deleteUpload(req);
		}
		if (r.equals("ViewMobile/SaveView")) {
			JsonObject v = new JsonObject();
			for (String f : new String[] {"ztecode", "hwcode", "userid", "playtime"}) {
				v.addProperty(f, req.param(f, ""));
			}
			array("views").add(v);
			return ok(req, "成功", new JsonPrimitive(String.valueOf(array("views").size())), array("views").size());
		}
		return false;
	}

	// ---- files ---------------------------------------------------------------------------

	/** uploaded files from the FTP folder; for other pictures a placeholder */
	private boolean file(Request req) throws Exception {
		String p = req.path;
		if (p.contains("..")) {
			return false;
		}
		File f = new File(ftpHome, p.startsWith(FTP_URL_PREFIX) ? p.substring(FTP_URL_PREFIX.length()) : p);
		if (f.isFile()) {
			req.send(200, type(p), Files.readAllBytes(f.toPath()));
			return true;
		}
		if (picture(req)) {
			return true;
		}
		if (p.startsWith("/pages/") || p.startsWith("/share/")) {
			req.send(200, "text/html; charset=UTF-8", ("<html><body>" + xmlText(p) + "</body></html>")
					.getBytes(StandardCharsets.UTF_8));
			return true;
		}
		return false;
	}
}
