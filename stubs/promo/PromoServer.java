/*
 * Stand-in for the promotion library's server, which cannot be had here: a small file server that
 * serves the sample files under stubs/promo-data on 127.0.0.1 at a free port. In .xml files the
 * text @BASE@ is replaced by the server's own address, so the lists name pictures it serves.
 */
package promo;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.selnedor.lib.ConfigKeys;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class PromoServer {
	public final String baseUrl;
	private final HttpServer server;
	private final File root;

	public PromoServer(File root) throws IOException {
		this.root = root.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void serve(HttpExchange exchange) throws IOException {
		File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
		byte[] body = null;
		if (file.getPath().startsWith(root.getPath()) && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			if (file.getName().endsWith(".xml")) {
				body = new String(body, StandardCharsets.UTF_8).replace("@BASE@", baseUrl).getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/**
	 * Points the code's own public settings, and the GameConfig paths built from them at class
	 * load, at this server. Call before the app starts.
	 */
	public void pointSettingsHere() {
		ConfigKeys.remoteBaseUrl = baseUrl + "/exchangeAds/";
		ConfigKeys.newAppBaseUrl = baseUrl + "/" + ConfigKeys.newAppFolder;
		GameConfig.PIKACHU_XML_PATH = ConfigKeys.newAppBaseUrl + "picachuonet.xml";
		GameConfig.DATA_XML_PATH = ConfigKeys.remoteBaseUrl + "mdata_2.xml";
		GameConfig.POPUP_XML_PATH = ConfigKeys.remoteBaseUrl + ConfigKeys.popupFolder + "popup_ads_game.xml";
	}

	public void stop() {
		server.stop(0);
	}
}
