/*
 * Parses an Atom feed into the Feed model, whose fields are filled by reflection from element and
 * attribute names. Namespaced names become fields with the colon turned into an underscore, such
 * as media:group, media:content and openSearch:totalResults. The test checks text values,
 * attributes converted to int and float, repeated entries, and the next-page link that Page reads
 * from the feed.
 */
package com.huawei.ott.facade.entity.atom;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.ott.facade.entity.media.Media_content;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The c5x Atom feed model, filled by reflection from element names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedParseTest {

	/**
	 * The first entry has a poster, a category and a price. The second has only a title, so a
	 * sparse entry must also parse.
	 */
	private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\""
			+ " xmlns:itv=\"http://www.huawei.com/itv\" xmlns:openSearch=\"http://a9.com/-/spec/opensearch/1.1/\">"
			+ "<title>Films</title>"
			+ "<author><name>EPG</name><uri>http://epg/</uri></author>"
			+ "<openSearch:totalResults>2</openSearch:totalResults>"
			+ "<link rel=\"next\" href=\"http://epg/next\"/>"
			+ "<entry><title type=\"text\">One</title>"
			+ "<author><name>EPG</name></author>"
			+ "<category term=\"series\"/>"
			+ "<media:group><media:content url=\"http://img/1.jpg\" medium=\"image\" itv:type=\"1\"/>"
			+ "<media:price price=\"2.5\"/></media:group></entry>"
			+ "<entry><title type=\"text\">Two</title></entry>"
			+ "</feed>";

	@Test
	public void unknownElementsAreSkippedAndTheEntriesStillParse() {
		Feed feed = new Feed();
		// parseSelf fills this Feed in place from the byte stream.
		feed.parseSelf(new ByteArrayInputStream(FEED.getBytes(StandardCharsets.UTF_8)));

		assertEquals(2, feed.getEntry().size());
		Entry first = feed.getEntry().get(0);
		assertEquals("One", first.getTitle().getTextval());
		assertEquals("series", first.getCategory().get(0).getTerm());
		Media_content poster = first.getMedia_group().getMedia_content().get(0);
		assertEquals("http://img/1.jpg", poster.getUrl());
		// The itv:type attribute "1" is stored as the int 1.
		assertEquals(1, poster.getItv_type());
		// The price attribute "2.5" becomes a float, compared exactly with a delta of 0.
		assertEquals(2.5f, first.getMedia_group().getMedia_price().getPrice(), 0f);
		assertEquals("Two", feed.getEntry().get(1).getTitle().getTextval());
		assertEquals("2", feed.getOpenSearch_totalResults().getTextval());
		// Page takes its next URL from the feed's link with rel="next".
		assertEquals("http://epg/next", new Page(feed).getNextPageURL());
	}
}
