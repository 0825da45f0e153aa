/*
 * Parses XML text or streams into DOM documents, using a fresh DocumentBuilderFactory per call
 * with its default settings. Parse failures surface as the checked parser exceptions declared on
 * each method.
 */
package com.huawei.mediawork.core.tools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Turns the XML the EPG answers into a DOM document.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * Parses an XML text (read as UTF-8). A null text throws a NullPointerException.
     */
    public static Document string2Document(String xml)
            throws ParserConfigurationException, SAXException, IOException {
        // The text is first encoded to UTF-8 bytes in memory, then handed to the stream parser.
        return inputStream2Document(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    /**
     * Parses an XML stream; the stream is not closed.
     */
    public static Document inputStream2Document(InputStream is)
            throws ParserConfigurationException, SAXException, IOException {
        // A new factory and builder per call keeps calls independent, since a DocumentBuilder is
        // not required to be thread-safe.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
    }
}
