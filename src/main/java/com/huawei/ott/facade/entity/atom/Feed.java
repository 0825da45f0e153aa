/*
 * Reuses Entry's pull parsing and only overrides the start-tag step, so the element at depth 1
 * must be 'feed' before this object goes on the parse stack. Child elements are left to Entry's
 * logic, which fills fields found on this class, such as the entry list, the links and the
 * OpenSearch counts.
 */
package com.huawei.ott.facade.entity.atom;

import com.huawei.ott.facade.entity.openSearch.OpenSearch_itemsPerPage;
import com.huawei.ott.facade.entity.openSearch.OpenSearch_startIndex;
import com.huawei.ott.facade.entity.openSearch.OpenSearch_totalResults;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Atom Element 'feed': the entries, the paging links and the OpenSearch counts.
 * Parsed like Entry; the fields are looked up on this class, so the feed's own elements are
 * declared here.
 */
public class Feed extends Entry {
    private ArrayList<Entry> entry;
    private ArrayList<Link> link;
    private OpenSearch_totalResults openSearch_totalResults;
    private OpenSearch_startIndex openSearch_startIndex;
    private OpenSearch_itemsPerPage openSearch_itemsPerPage;

    /**
     * The root element is 'feed'; everything below it is parsed as in Entry.
     */
    @Override
    protected boolean parseStartTag(XmlPullParser parser)
            throws XmlPullParserException, SecurityException, IllegalArgumentException, IllegalAccessException,
            InstantiationException, IOException {
        // Depth 1 is the document's root element. A root with another name returns false, so
        // nothing is pushed.
        if (parser.getDepth() == 1) {
            if (!"feed".equals(parser.getName())) {
                return false;
            }
            // Pushing this object onto the shared xmlDoc stack makes it the target for the
            // elements that follow.
            xmlDoc.push(this);
            return true;
        }
        return super.parseStartTag(parser);
    }

    public ArrayList<Entry> getEntry() {
        return entry;
    }

    @Override
    public ArrayList<Link> getLink() {
        return link;
    }

    /**
     * Overridden so link reads and writes this class's own field instead of the one behind Entry's
     * accessors.
     */
    @Override
    public void setLink(ArrayList<Link> link) {
        this.link = link;
    }

    public OpenSearch_totalResults getOpenSearch_totalResults() {
        return openSearch_totalResults;
    }

    public OpenSearch_startIndex getOpenSearch_startIndex() {
        return openSearch_startIndex;
    }

    public OpenSearch_itemsPerPage getOpenSearch_itemsPerPage() {
        return openSearch_itemsPerPage;
    }

}
