/*
 * Holds the app's single Config, parsed once when the class loads. getConfigFromFile reads
 * config.xml, fills a Config from its first config element, and then overwrites the EDS and social
 * server settings from MyConfiguration. Other code reads the shared object through
 * getInstance().getConfig(), and setConfig replaces it for every later caller.
 */
package com.huawei.ott.utils;

import android.content.Context;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.config.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class ConfigDataUtil {
	/**
	 * Created eagerly, so the first use of this class reads and parses the file; MyApplication's
	 * context must exist by then.
	 */
	private static ConfigDataUtil instance = new ConfigDataUtil();

	private Config config;
	public static final String C5X = "c5x";
	public static final String C2X = "c2x";
	public static final String V1R5 = "v1r5";

	private ConfigDataUtil() {
		config = getConfigFromFile();
	}

	public static ConfigDataUtil getInstance() {
		return instance;
	}

	public static String getConfigXml(Config config) {
		return config.envelopSelf();
	}
 
	/**
	 * Any failure, including a missing asset or a null context, is printed. A default or partly
	 * filled Config is then returned instead of an exception.
	 */
	public static Config getConfigFromFile(){
		Config config = new Config();
		try {
			final Context context = MyApplication.getContext();
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = null;
			
			// a config.xml in the files directory takes precedence over the bundled asset
			File file = new File(context.getFilesDir()+"/config.xml");
			if(file.exists()){
				FileInputStream inStream=new FileInputStream(file);
				document = builder.parse(inStream);
			}else{
				InputStream inputStream = context.getResources().getAssets().open("config.xml");
				document = builder.parse(inputStream);
			}
			
			// Only the first config element is parsed; any further ones are ignored.
			NodeList nodeList = document.getElementsByTagName("config");
			config.parseSelf(nodeList.item(0));
			// the EDS and its backup (and, when set, the social server) follow the app's settings
			config.getBaseConfig().setEdsIP(com.pelvarex.launcher.MyConfiguration.EDSIP);
			config.getBaseConfig().setEdsPort(String.valueOf(com.pelvarex.launcher.MyConfiguration.EDSPORT));
			// The primary and backup EDS receive the same address and port.
			config.getBaseConfig().setEdsSecIP(com.pelvarex.launcher.MyConfiguration.EDSIP);
			config.getBaseConfig().setEdsSecPort(String.valueOf(com.pelvarex.launcher.MyConfiguration.EDSPORT));
			// The social port is replaced only together with the IP, so a null SOCIALIP leaves
			// both values as read from the XML.
			if (com.pelvarex.launcher.MyConfiguration.SOCIALIP != null) {
				config.getBaseConfig().setSocialIP(com.pelvarex.launcher.MyConfiguration.SOCIALIP);
				config.getBaseConfig().setSocialPort(com.pelvarex.launcher.MyConfiguration.SOCIALPORT);
			}
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}
}
