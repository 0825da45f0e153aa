/*
 * Sends each request, matched by its exact path, to a handler that reads the top-level child
 * elements of the XML body into a flat JsonObject. The handler checks users and contents against
 * epgserver.json and writes an XML answer whose code is 0 on success and 1 with a message on
 * error. Actions, bind codes, uploads, scores and points live only in this instance's collections.
 * Content ids go through cid, which accepts an id with or without a leading "ch". Lists come back
 * newest first because matches are prepended while scanning, and page then cuts them, with a
 * negative count meaning all of them. Paths that match no case return false.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Replaces the operator's social server for the SDK's SocialServiceManager (config
 * socialIP:socialPort: /OTTPlus/Social, /OTTPlus/UGC, /OTTPlus/Rich, /UGC/DeleteFailedContent,
 * /EPG/XML/PublishContent and /EPG/XML/CategoryList) and, mounted by Servers on the EPG's address
 * where the SDK sends them, the client trace and points of StatLoggerServiceManager and
 * PointServiceManager. It reads the XML bodies of the SDK's request classes and answers in the XML
 * its response classes parse, from epgserver.json (users, contents) and socialserver.json (UGC
 * categories). What users write is kept in memory while it runs: likes, comments and other actions
 * on contents, network bindings and shares, UGC uploads and their scores, and traced actions (one
 * point each).
 */
final class SocialServer extends Http {

	private final JsonObject epg;
	private final JsonObject social;
	/** the EPG's address, for the pictures and play URLs of its contents */
	private final String epgBase;
	/** actions on EPG contents, oldest first: user, content, action (like, comment, share...), message, time */
	private final List<JsonObject> actions = new ArrayList<JsonObject>();
	/** "user/network" -> code of the authorization URL given to the user, until a bind uses it */
	private final Map<String, String> codes = new HashMap<String, String>();
	/** "user/network" of the bound networks */
	private final Set<String> bound = new HashSet<String>();
	/** UGC uploads, oldest first: the upload's fields, id, status (0 kept, 1 failed), errMsg, createDate, appraisals */
	private final List<JsonObject> uploads = new ArrayList<JsonObject>();
	private int lastUpload;
	/** user -> points */
	private final Map<String, Integer> points = new HashMap<String, Integer>();

	SocialServer(File epgData, File socialData, String epgBase) throws Exception {
		this.epg = readJson(epgData).getAsJsonObject();
		this.social = readJson(socialData).getAsJsonObject();
		this.epgBase = epgBase;
	}

	@Override
	boolean handle(Request req) throws Exception {
		switch (req.path) {
		case "/OTTPlus/Social/CheckLikeAction":
			return checkLike(req);
		case "/OTTPlus/Social/CreateAction":
			return createAction(req);
		case "/OTTPlus/Social/GetContentInfo":
			return contentInfo(req);
		case "/OTTPlus/Social/QueryCommentAction":
			return comments(req);
		case "/OTTPlus/Social/GetAuthURL":
			return authUrl(req);
		case "/OTTPlus/Social/BindSocialNetwork":
			return bind(req);
		case "/OTTPlus/Social/GetUserBindInfo":
			return bindInfo(req);
		case "/EPG/XML/PublishContent":
			return publish(req);
		case "/OTTPlus/UGC/UGCUpload":
			return upload(req);
		case "/OTTPlus/UGC/GetMyUgcContent":
			return myUploads(req);
		case "/OTTPlus/UGC/GetUGCContentList":
			return categoryUploads(req);
		case "/OTTPlus/UGC/DeleteUGCContent":
			return deleteUpload(req, false);
		case "/UGC/DeleteFailedContent":
			return deleteUpload(req, true);
		case "/OTTPlus/UGC/UGCAppraiseContent":
			return appraise(req);
		case "/OTTPlus/UGC/UGCGetAppraisal":
		case "/OTTPlus/UGC/UGCgetAppraisalRec":
			return appraisal(req);
		case "/OTTPlus/UGC/GetUGCCategoryList":
		case "/EPG/XML/CategoryList":
			return categories(req);
		case "/OTTPlus/Rich/GetRichData":
		case "/OTTPlus/Rich/GetSceneRichData":
		case "/OTTPlus/Rich/GetTrailerRichData":
		case "/OTTPlus/Rich/GetCommentRichData":
		case "/OTTPlus/Rich/GetReviewRichData":
			return rich(req);
		case "/ClientTrace/Action/ADD":
			return trace(req);
		case "/ClientTrace/UserPoint/GETPOINTS":
			return points(req);
		}
		return false;
	}

	// ---- actions on contents -------------------------------------------------------------

	/** CheckLikeAction: the user's like or dislike of the content ("" when none) */
	private boolean checkLike(Request req) throws Exception {
		JsonObject f = fields(req);
		String content = cid(str(f, "contentId"));
		String error = refused(str(f, "userId"), content);
		JsonObject vote = error == null ? vote(str(f, "userId"), content) : null;
		return answer(req, "CheckLikeActionResp", "retcode", error,
				tags("data", vote == null ? "" : str(vote, "action")));
	}

	/**
	 * CreateAction (createLike and createAction): like and dislike replace the user's earlier vote
	 * on the content; other actions (comment, share, review...) are added with their message.
	 */
	private boolean createAction(Request req) throws Exception {
		JsonObject f = fields(req);
		String user = str(f, "userId");
		String content = cid(str(f, "contentId"));
		String action = str(f, "action");
		String error = action.isEmpty() ? "no action" : refused(user, content);
		if (error == null) {
			if (action.equals("like") || action.equals("dislike")) {
				actions.remove(vote(user, content));
			}
			act(user, content, action, str(f, "message"));
		}
		return answer(req, "CreateActionResp", "retcode", error, "");
	}

	/** GetContentInfo: of each content of contentIdList that has actions, the count of each action */
	private boolean contentInfo(Request req) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String id : str(fields(req), "contentIdList").split("[,;\\s]+")) {
			Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
			for (JsonObject a : on(cid(id), null)) {
				counts.merge(str(a, "action"), 1, Integer::sum);
			}
			List<String> connects = new ArrayList<String>();
			for (Map.Entry<String, Integer> e : counts.entrySet()) {
				connects.add(tags("action", e.getKey(), "count", String.valueOf(e.getValue())));
			}
			if (!counts.isEmpty()) {
				sb.append("<Content>").append(tags("id", id)).append(wrap("connects", "Count", connects))
						.append("</Content>");
			}
		}
		return answer(req, "SearchContentResp", "retcode", null, "<data>" + sb + "</data>");
	}

	/** QueryCommentAction: the actions of kind scope (comment...) on the content, newest first, length from startNum */
	private boolean comments(Request req) throws Exception {
		JsonObject f = fields(req);
		List<JsonObject> found = on(cid(str(f, "contentId")), str(f, "scope"));
		List<String> items = new ArrayList<String>();
		for (JsonObject a : page(found, num(f, "startNum", 0), num(f, "length", -1))) {
			items.add(tags("commentUser", str(a, "user"), "commentTime", str(a, "time"), "commentText",
					str(a, "message")));
		}
		req.xml(200, "<QueryCommentActionResp>" + tags("counttotal", String.valueOf(found.size()))
				+ wrap("contentlist", "Content", items) + "</QueryCommentActionResp>");
		return true;
	}

	// ---- social networks -----------------------------------------------------------------

	/**
	 * GetAuthURL: the address of the network's sign-in page for the user. That page is not
	 * replaced: the address carries the code it would give back, which BindSocialNetwork takes.
	 */
	private boolean authUrl(Request req) throws Exception {
		JsonObject f = fields(req);
		String user = str(f, "userId");
		String sns = str(f, "snsId");
		String error = !known(user) ? "unknown user " + user : sns.isEmpty() ? "no network" : null;
		String url = "";
		if (error == null) {
			String code = UUID.randomUUID().toString();
			codes.put(user + "/" + sns, code);
			url = base + "/sns/" + sns + "/authorize?userId=" + user + "&code=" + code;
		}
		return answer(req, "GetAuthURLResp", "retcode", error, tags("data", url));
	}

	/** BindSocialNetwork: binds the network to the user with the code of the user's authorization URL */
	private boolean bind(Request req) throws Exception {
		JsonObject f = fields(req);
		String key = str(f, "userId") + "/" + str(f, "snsId");
		boolean ok = !str(f, "codeInfo").isEmpty() && str(f, "codeInfo").equals(codes.get(key));
		if (ok) {
			codes.remove(key);
			bound.add(key);
		}
		return answer(req, "BindingProfileResp", "retcode", ok ? null : "invalid code", "");
	}

	/** GetUserBindInfo: whether the user has bound the network */
	private boolean bindInfo(Request req) throws Exception {
		JsonObject f = fields(req);
		String user = str(f, "userId");
		String sns = str(f, "snsId");
		return answer(req, "GetUserBindInfoResp", "retcode", bound.contains(user + "/" + sns) ? null : "not bound",
				tags("id", user, "snsId", sns));
	}

	/** PublishContent: shares the content on networks the user has bound (snsIds), kept as a "share" action */
	private boolean publish(Request req) throws Exception {
		JsonObject f = fields(req);
		String user = str(f, "userId");
		String content = cid(str(f, "contentId"));
		String error = refused(user, content);
		for (String sns : str(f, "snsIds").split(",")) {
			if (error == null && !bound.contains(user + "/" + sns.trim())) {
				error = "network " + sns + " not bound";
			}
		}
		if (error == null) {
			act(user, content, "share", str(f, "description"));
		}
		return answer(req, "PublishContentResp", "retcode", error, "");
	}

	// ---- UGC -----------------------------------------------------------------------------

	/**
	 * UGCUpload: keeps a known user's upload with its fields; one without a title or with an
	 * unknown category (ctgyIds) is kept as failed (status 1, errMsg) for DeleteFailedContent.
	 */
	private boolean upload(Request req) throws Exception {
		JsonObject u = fields(req);
		if (!known(str(u, "userName"))) {
			return answer(req, "UGCUploadResp", "errCode", "unknown user " + str(u, "userName"), "");
		}
		String error = str(u, "title").isEmpty() ? "no title" : null;
		for (String c : str(u, "ctgyIds").split(",")) {
			if (error == null && ugcCategory(c.trim()) == null) {
				error = "unknown category " + c;
			}
		}
		u.addProperty("id", String.valueOf(++lastUpload));
		u.addProperty("status", error == null ? 0 : 1);
		if (error != null) {
			u.addProperty("errMsg", error);
		}
		u.addProperty("createDate", now());
		u.add("appraisals", new JsonObject());
		uploads.add(u);
		return answer(req, "UGCUploadResp", "errCode", error, "");
	}

	/** GetMyUgcContent (GetMyUgcContent and ugcGetMyContent): the user's uploads, newest first, count from offset */
	private boolean myUploads(Request req) throws Exception {
		JsonObject f = fields(req);
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject u : uploads) {
			if (str(u, "userName").equals(str(f, "userName"))) {
				found.add(0, u);
			}
		}
		return uploads(req, f, found);
	}

	/** GetUGCContentList: the category's kept uploads, newest first, count from offset (dimension is not used) */
	private boolean categoryUploads(Request req) throws Exception {
		JsonObject f = fields(req);
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject u : uploads) {
			if (str(u, "status").equals("0")
					&& Arrays.asList(str(u, "ctgyIds").split("\\s*,\\s*")).contains(str(f, "categoryId"))) {
				found.add(0, u);
			}
		}
		return uploads(req, f, found);
	}

	private boolean uploads(Request req, JsonObject f, List<JsonObject> found) throws IOException {
		List<String> items = new ArrayList<String>();
		for (JsonObject u : page(found, num(f, "offset", 0), num(f, "count", -1))) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, JsonElement> e : u.entrySet()) {
				if (e.getValue().isJsonPrimitive()) {
					sb.append(tags(e.getKey(), e.getValue().getAsString()));
				}
			}
			items.add(sb.toString());
		}
		return answer(req, "GetUgcContentResp", "errCode", null,
				tags("count", String.valueOf(found.size())) + wrap("ugcContentList", "ugcContent", items));
	}

	/** DeleteUGCContent (id of an upload of userName) and DeleteFailedContent (id of a failed upload) */
	private boolean deleteUpload(Request req, boolean failed) throws Exception {
		JsonObject f = fields(req);
		JsonObject u = upload(str(f, "id"));
		boolean ok = u != null
				&& (failed ? str(u, "status").equals("1") : str(u, "userName").equals(str(f, "userName")));
		if (ok) {
			uploads.remove(u);
		}
		String error = ok ? null
				: failed ? "no failed upload " + str(f, "id") : "no upload " + str(f, "id") + " of " + str(f, "userName");
		return failed ? answer(req, "DeleteFailedContentResp", "retcode", error, "")
				: answer(req, "DeleteUGCContentResp", "errCode", error, "");
	}

	/** UGCAppraiseContent: keeps the user's score (a number) of a kept upload of ownerAccnt, replacing one before */
	private boolean appraise(Request req) throws Exception {
		JsonObject f = fields(req);
		JsonObject u = owned(f);
		String user = str(f, "userName");
		String error = !known(user) ? "unknown user " + user : u == null ? "no such upload"
				: !str(f, "appraisal").matches("\\d+(\\.\\d+)?") ? "not a score: " + str(f, "appraisal") : null;
		if (error == null) {
			u.getAsJsonObject("appraisals").addProperty(user, Double.parseDouble(str(f, "appraisal")));
		}
		return answer(req, "UGCAppraiseContentResp", "errCode", error, "");
	}

	/**
	 * UGCGetAppraisal (contentId, ownerAccnt): the average score of the upload, 0 before any;
	 * UGCgetAppraisalRec (contentId, userName): the user's score of it.
	 */
	private boolean appraisal(Request req) throws Exception {
		JsonObject f = fields(req);
		JsonObject u = owned(f);
		if (u == null) {
			return answer(req, "UGCAppraisalResp", "errCode", "no such upload", "");
		}
		JsonObject scores = u.getAsJsonObject("appraisals");
		if (f.has("userName")) {
			JsonElement mine = scores.get(str(f, "userName"));
			return answer(req, "UGCAppraisalResp", "errCode", mine == null ? "not scored by " + str(f, "userName") : null,
					tags("appraisalResult", mine == null ? "" : mine.getAsString()));
		}
		double sum = 0;
		for (Map.Entry<String, JsonElement> e : scores.entrySet()) {
			sum += e.getValue().getAsDouble();
		}
		int n = scores.entrySet().size();
		return answer(req, "UGCAppraisalResp", "errCode", null,
				tags("appraisal", String.format(Locale.ROOT, "%.1f", n == 0 ? 0 : sum / n)));
	}

	/** the kept upload contentId, when ownerAccnt (if given) owns it */
	private JsonObject owned(JsonObject f) {
		JsonObject u = upload(str(f, "contentId"));
		String owner = str(f, "ownerAccnt");
		boolean other = !owner.isEmpty() && !owner.equals(str(u, "userName"));
		return u == null || !str(u, "status").equals("0") || other ? null : u;
	}

	/**
	 * GetUGCCategoryList (categoryId: all its UGC categories, id, name1, name2) and CategoryList
	 * (categoryid: count of them from offset, id and name) from socialserver.json.
	 */
	private boolean categories(Request req) throws Exception {
		JsonObject f = fields(req);
		boolean ugc = req.path.startsWith("/OTTPlus/");
		List<String> items = new ArrayList<String>();
		for (JsonElement e : social.getAsJsonArray("ugcCategories")) {
			JsonObject c = e.getAsJsonObject();
			if (str(c, "parent").equals(str(f, ugc ? "categoryId" : "categoryid"))) {
				items.add(ugc ? tags("id", str(c, "id"), "name1", str(c, "name1"), "name2", str(c, "name2"))
						: tags("id", str(c, "id"), "name", str(c, "name1")));
			}
		}
		if (ugc) {
			return answer(req, "UGCCategoryListResp", "errCode", null,
					tags("count", String.valueOf(items.size())) + wrap("ugcCategorylist", "ugcCategory", items));
		}
		req.xml(200, "<CategoryListResp>" + tags("counttotal", String.valueOf(items.size()))
				+ wrap("categorylist", "category", page(items, num(f, "offset", 0), num(f, "count", -1)))
				+ "</CategoryListResp>");
		return true;
	}

	// ---- rich data -----------------------------------------------------------------------

	/**
	 * Rich data of an EPG content (contentID or contentName: its id, with or without the "ch" that
	 * the c5x SDK puts before it, or for trailers its name): its poster as a scene, the videos whose
	 * name holds its name as trailers, and the comment and review actions on it, newest first.
	 * GetRichData answers sceneCount, trailerCount, commentCount and reviewCount of them with the
	 * totals, the others page (from 1) of pagesize with the total and the number of pages.
	 */
	private boolean rich(Request req) throws Exception {
		JsonObject f = fields(req);
		String asked = str(f, f.has("contentID") ? "contentID" : "contentName");
		String id = cid(asked);
		JsonObject c = id == null ? null : content(id);
		List<String> scenes = new ArrayList<String>();
		if (c != null && c.has("poster")) {
			scenes.add(tags("thumbnailUrl", epgBase + str(c, "poster"), "sceneUrl", epgBase + str(c, "poster")));
		}
		String name = c == null ? asked : str(c, "name");
		List<String> trailers = new ArrayList<String>();
		for (JsonElement e : epg.getAsJsonArray("contents")) {
			JsonObject v = e.getAsJsonObject();
			if (!name.isEmpty() && str(v, "type").equals("video") && str(v, "name").contains(name)) {
				trailers.add(tags("title", str(v, "name"), "videoImage",
						v.has("poster") ? epgBase + str(v, "poster") : "", "playUrl",
						epgBase + "/media/" + str(v, "id") + ".m3u8"));
			}
		}
		List<String> comments = new ArrayList<String>();
		for (JsonObject a : on(id, "comment")) {
			comments.add(tags("userName", str(a, "user"), "date", str(a, "time"), "commentData", str(a, "message")));
		}
		List<String> reviews = new ArrayList<String>();
		for (JsonObject a : on(id, "review")) {
			reviews.add(tags("userName", str(a, "user"), "date", str(a, "time"), "reviewData", str(a, "message")));
		}
		switch (req.path) {
		case "/OTTPlus/Rich/GetSceneRichData":
			return richPage(req, f, "counttotal", "sceneList", scenes);
		case "/OTTPlus/Rich/GetTrailerRichData":
			return richPage(req, f, "trailerTotal", "trailerList", trailers);
		case "/OTTPlus/Rich/GetCommentRichData":
			return richPage(req, f, "commentTotal", "commentList", comments);
		case "/OTTPlus/Rich/GetReviewRichData":
			return richPage(req, f, "reviewTotal", "reviewList", reviews);
		}
		req.xml(200, "<RichDataResp>" + tags("sceneTotal", String.valueOf(scenes.size()), "trailerTotal",
				String.valueOf(trailers.size()), "commentTotal", String.valueOf(comments.size()), "reviewTotal",
				String.valueOf(reviews.size()))
				+ wrap("sceneList", "richDataScene", page(scenes, 0, num(f, "sceneCount", 0)))
				+ wrap("trailerList", "richDataTrailer", page(trailers, 0, num(f, "trailerCount", 0)))
				+ wrap("commentList", "richDataComment", page(comments, 0, num(f, "commentCount", 0)))
				+ wrap("reviewList", "richDataReview", page(reviews, 0, num(f, "reviewCount", 0))) + "</RichDataResp>");
		return true;
	}

	private static boolean richPage(Request req, JsonObject f, String total, String list, List<String> items)
			throws IOException {
		int size = Math.max(num(f, "pagesize", 10), 1);
		int from = (Math.max(num(f, "page", 1), 1) - 1) * size;
		req.xml(200, "<RichDataResp>" + tags(total, String.valueOf(items.size()), "pageTotal",
				String.valueOf((items.size() + size - 1) / size)) + wrap(list, "content", page(items, from, size))
				+ "</RichDataResp>");
		return true;
	}

	// ---- client trace and points ---------------------------------------------------------

	/** /ClientTrace/Action/ADD: each TraceLog "action,userid,..." of a known user is one point of that user */
	private boolean trace(Request req) throws Exception {
		NodeList logs = root(req).getElementsByTagName("TraceLog");
		int kept = 0;
		for (int i = 0; i < logs.getLength(); i++) {
			String[] line = logs.item(i).getTextContent().split(",", -1);
			if (line.length > 1 && known(line[1].trim())) {
				points.merge(line[1].trim(), 1, Integer::sum);
				kept++;
			}
		}
		req.xml(200, "<UserTraceResp>" + tags("retstate", kept == logs.getLength() ? "0" : "1") + "</UserTraceResp>");
		return true;
	}

	/** /ClientTrace/UserPoint/GETPOINTS: the user's points */
	private boolean points(Request req) throws Exception {
		Integer n = points.get(str(fields(req), "userId"));
		req.xml(200, "<GetUserPointsResp>" + tags("points", String.valueOf(n == null ? 0 : n))
				+ "</GetUserPointsResp>");
		return true;
	}

	// ---- data ----------------------------------------------------------------------------

	private boolean known(String user) {
		for (JsonElement e : epg.getAsJsonArray("users")) {
			if (str(e.getAsJsonObject(), "id").equals(user)) {
				return true;
			}
		}
		return false;
	}

	private JsonObject content(String id) {
		for (JsonElement e : epg.getAsJsonArray("contents")) {
			if (str(e.getAsJsonObject(), "id").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** the id of the EPG content id, which the c5x SDK may send as "ch" + id; null when unknown */
	private String cid(String id) {
		if (content(id) != null) {
			return id;
		}
		return id.startsWith("ch") && content(id.substring(2)) != null ? id.substring(2) : null;
	}

	/** why an action of user on content (null: unknown) is refused, or null */
	private String refused(String user, String content) {
		return !known(user) ? "unknown user " + user : content == null ? "no such content" : null;
	}

	private void act(String user, String content, String action, String message) {
		JsonObject a = new JsonObject();
		a.addProperty("user", user);
		a.addProperty("content", content);
		a.addProperty("action", action);
		a.addProperty("message", message);
		a.addProperty("time", now());
		actions.add(a);
	}

	/** the user's like or dislike of content, or null */
	private JsonObject vote(String user, String content) {
		for (JsonObject a : actions) {
			if (str(a, "user").equals(user) && str(a, "content").equals(content)
					&& (str(a, "action").equals("like") || str(a, "action").equals("dislike"))) {
				return a;
			}
		}
		return null;
	}

	/** the actions on content (of that kind, when given), newest first */
	private List<JsonObject> on(String content, String action) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject a : actions) {
			if (str(a, "content").equals(content) && (action == null || str(a, "action").equals(action))) {
				found.add(0, a);
			}
		}
		return found;
	}

	private JsonObject upload(String id) {
		for (JsonObject u : uploads) {
			if (str(u, "id").equals(id)) {
				return u;
			}
		}
		return null;
	}

	private JsonObject ugcCategory(String id) {
		for (JsonElement e : social.getAsJsonArray("ugcCategories")) {
			if (str(e.getAsJsonObject(), "id").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	// ---- XML -----------------------------------------------------------------------------

	private static Element root(Request req) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(req.body))
				.getDocumentElement();
	}

	/** the child elements of the body's root by name; "null", which the SDK writes for an unset value, as "" */
	private static JsonObject fields(Request req) throws Exception {
		JsonObject f = new JsonObject();
		NodeList children = root(req).getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			String value = n.getTextContent().trim();
			if (n instanceof Element && !f.has(n.getNodeName())) {
				f.addProperty(n.getNodeName(), value.equals("null") ? "" : value);
			}
		}
		return f;
	}

	/** an answer with its return code: 0, or 1 and the error as message; then more */
	private static boolean answer(Request req, String root, String code, String error, String more) throws IOException {
		String message = code.equals("retcode") ? "retmsg" : "errMsg";
		req.xml(200, "<" + root + ">" + tags(code, error == null ? "0" : "1")
				+ (error == null ? "" : tags(message, error)) + more + "</" + root + ">");
		return true;
	}

	/** "<name>value</name>..." of names and values in turn */
	private static String tags(String... namesAndValues) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			String name = namesAndValues[i];
			sb.append('<').append(name).append('>').append(xmlText(namesAndValues[i + 1])).append("</").append(name)
					.append('>');
		}
		return sb.toString();
	}

	/** "<list><item>...</item>...</list>" */
	private static String wrap(String list, String item, List<String> items) {
		StringBuilder sb = new StringBuilder("<" + list + ">");
		for (String s : items) {
			sb.append('<').append(item).append('>').append(s).append("</").append(item).append('>');
		}
		return sb.append("</").append(list).append('>').toString();
	}

	/** count items from offset (all when count is negative) */
	private static <T> List<T> page(List<T> items, int offset, int count) {
		int from = Math.min(Math.max(offset, 0), items.size());
		return items.subList(from, count < 0 ? items.size() : Math.min(items.size(), from + count));
	}

	private static int num(JsonObject f, String name, int missing) {
		try {
			return Integer.parseInt(str(f, name));
		} catch (NumberFormatException e) {
			return missing;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}

	private static String str(JsonObject o, String name) {
		JsonElement e = o == null ? null : o.get(name);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}
}
