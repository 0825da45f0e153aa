/*
 * Single shared parser that creates a response object from its class and lets that object read the
 * answer itself. Both methods build a new instance on each call and keep no state between calls,
 * so the one instance can be shared.
 */
package com.huawei.ott.httpEngine.xml;

import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Turns an answer body into its response class. The class is always created, so the result is never
 * null; without a body its parseSelf is not called.
 */
public final class ParseXml {

	private static final ParseXml INSTANCE = new ParseXml();

	private ParseXml() {
	}

	public static ParseXml getInstance() {
		return INSTANCE;
	}

	/**
	 * V1R5 answers: the DTO parses the document element of the XML body.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ResponseEntity> T parseXMLAndGetResult(InputStream in, Class<?> clazz) throws Exception {
		// newInstance needs a public no-argument constructor; its failures, and a class that is
		// not a ResponseEntity, reach the caller as exceptions.
		ResponseEntity entity = (ResponseEntity) clazz.newInstance();
		if (in != null) {
			entity.parseSelf(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		}
		return (T) entity;
	}

	/**
	 * C5X answers: the DTO reads the raw body itself; the HTTP code is set first because some DTOs
	 * choose their format by it.
	 */
	public ResponseC5XEntity parseXMLAndGetResultC5X(String respCode, InputStream in, Class<?> clazz) throws Exception {
		ResponseC5XEntity entity = (ResponseC5XEntity) clazz.newInstance();
		// The code is set even when there is no body, so a caller can still judge the answer by
		// it.
		entity.setRespCode(respCode);
		if (in != null) {
			entity.parseSelf(in);
		}
		return entity;
	}
}
