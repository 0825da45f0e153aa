package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Shared plumbing of the replacement servers (AppServer, EpgServer, SocialServer): a JDK
 * HttpServer on a free 127.0.0.1 port, one request object with its query and form parameters, and
 * the replies.
 */
abstract class Http implements HttpHandler {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private HttpServer server;

	/** Base address of this server, e.g. http://127.0.0.1:40123 */
	String base;

	/** Answers one request; returns false for a path it does not know (404). */
	abstract boolean handle(Request req) throws Exception;

	void listen() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		// daemon threads, so a test JVM ends when its tests are done
		final String name = getClass().getSimpleName();
		server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, name);
				t.setDaemon(true);
				return t;
			}
		}));
		// the dispatcher thread takes its daemon state from the thread that starts it
		Thread starter = new Thread(new Runnable() {
			@Override
			public void run() {
				server.start();
			}
		});
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** answers also the paths under prefix on this server's address, with the other server */
	void mount(String prefix, Http other) {
		server.createContext(prefix, other);
	}

	int port() {
		return server.getAddress().getPort();
	}

	static JsonElement readJson(File file) throws IOException {
		try (Reader in = new InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8)) {
			return new JsonParser().parse(in);
		}
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			Request req = new Request(ex);
			boolean known;
			// one request at a time: the handlers change the data they answer from
			synchronized (this) {
				known = handle(req);
			}
			if (!known) {
				req.send(404, "text/plain", ("no such path: " + req.path).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			try {
				ex.sendResponseHeaders(500, msg.length);
				ex.getResponseBody().write(msg);
			} catch (IOException ignored) {
				// the reply had already begun
			}
		} finally {
			ex.close();
		}
	}

	static final class Request {
		final HttpExchange ex;
		final String method;
		final String path;
		final byte[] body;
		final Map<String, String> params = new HashMap<String, String>();

		Request(HttpExchange ex) throws IOException {
			this.ex = ex;
			method = ex.getRequestMethod();
			path = ex.getRequestURI().getPath();
			body = readAll(ex.getRequestBody());
			parse(ex.getRequestURI().getRawQuery());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				parse(new String(body, StandardCharsets.UTF_8));
			}
		}

		private void parse(String query) throws IOException {
			if (query == null || query.isEmpty()) {
				return;
			}
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}

		String param(String name) {
			return params.get(name);
		}

		String param(String name, String missing) {
			String value = params.get(name);
			return value == null || value.isEmpty() ? missing : value;
		}

		int intParam(String name, int missing) {
			try {
				return Integer.parseInt(param(name, String.valueOf(missing)).trim());
			} catch (NumberFormatException e) {
				return missing;
			}
		}

		String header(String name) {
			return ex.getRequestHeaders().getFirst(name);
		}

		String text() {
			return new String(body, StandardCharsets.UTF_8);
		}

		void send(int code, String type, byte[] data) throws IOException {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
			if (data.length > 0) {
				OutputStream out = ex.getResponseBody();
				out.write(data);
			}
		}

		void json(int code, Object reply) throws IOException {
			send(code, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		}

		void xml(int code, String reply) throws IOException {
			send(code, "text/xml; charset=UTF-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + reply)
					.getBytes(StandardCharsets.UTF_8));
		}

		void redirect(String location) throws IOException {
			ex.getResponseHeaders().set("Location", location);
			ex.sendResponseHeaders(302, -1);
		}

		private static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}

	private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

	/** a small placeholder image for any picture path */
	static boolean picture(Request req) throws IOException {
		if (!type(req.path).startsWith("image/")) {
			return false;
		}
		req.send(200, "image/png", PLACEHOLDER);
		return true;
	}

	static String type(String path) {
		String p = path.toLowerCase(Locale.ROOT);
		if (p.endsWith(".png")) {
			return "image/png";
		}
		if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		if (p.endsWith(".gif")) {
			return "image/gif";
		}
		if (p.endsWith(".mp4")) {
			return "video/mp4";
		}
		return "application/octet-stream";
	}

	static String xmlText(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
