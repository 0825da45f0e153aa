/*
 * Turns an Atom feed read from the response stream into bookmarkList, one BookmarkInfo per entry,
 * built from the entry's media group cid and its breakpoint and supercid attributes. Entries that
 * share a supercid are collapsed to the first one seen. Entries whose supercid is "-1", which is
 * what a missing attribute gives, are all kept. bookmarkList stays null when the stream is null or
 * the feed has no entries, and respCode is only held for callers.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.multiscreen.GetBookmarkRespData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GetBookmarkRespDataC5X extends GetBookmarkRespData implements
        ResponseC5XEntity {
    private static final String TAG = "GetBookmarkRespDataC5X";

    private static final long serialVersionUID = -2412552322212879821L;

    private ArrayList<BookmarkInfo> bookmarkList;

    private String respCode;

    /**
     * @return respCode
     */
    public String getRespCode() {
        return this.respCode;
    }

    /**
     * @param respCode
     *            the respCode to set
     */
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    @Override
    public void parseSelf(InputStream ins) {
        if (ins != null) {
            Feed feed = new Feed();
            feed.parseSelf(ins);

            ArrayList<Entry> entryList = feed.getEntry();
            if (entryList == null || entryList.isEmpty()) {
                Log.d(TAG, "Entry list is empty.");
            } else {
                bookmarkList = new ArrayList<BookmarkInfo>();
                try {
                    BookmarkInfo bookmarkInfo = null;
                    String supercid = "";
                    // Holds each supercid already added; HashSet.add returns false for a repeat,
                    // so supercids A, A, -1, B, -1 give a list of A, -1, B, -1 in feed order.
                    Set<String> array = new HashSet<String>();

                    for (Entry entry : entryList) {
                        bookmarkInfo = parseEntry(entry);
                        supercid = bookmarkInfo.getmStrFathervodid();
                        // An empty or null supercid text drops the entry entirely, unlike a
                        // missing attribute, which reaches this point as "-1".
                        if (null != bookmarkInfo && !TextUtils.isEmpty(supercid)) {
                            if (!"-1".equals(supercid)) {
                                if (array.add(bookmarkInfo.getmStrFathervodid())) {
                                    bookmarkList.add(parseEntry(entry));
                                }
                            } else {
                                bookmarkList.add(parseEntry(entry));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the loop, leaving bookmarkList with only the bookmarks
                    // added before the failing entry.
                    Log.e(TAG, "GetSeriesHistoryRespData parseSelf error.", e);
                }
            }
        }
    }

    /**
     * Without a media group the returned BookmarkInfo is left unpopulated; a missing cid gives an
     * empty id, and missing attributes give "-1".
     */
    private BookmarkInfo parseEntry(Entry entry) {

        BookmarkInfo book = new BookmarkInfo();

        Media_group group = entry.getMedia_group();
        if (group == null) {
            book = new BookmarkInfo();
        } else {
            book.setmStrId(group.getItv_cid() == null ? "" : group
                    .getItv_cid().getTextval());
            book.setmStrTime(getAttrValue("breakpoint",
                    group.getItv_attribute()));
            book.setmStrFathervodid(getAttrValue("supercid",
                    group.getItv_attribute()));
        }

        return book;
    }

    /**
     * Returns the text of the first attribute whose name matches exactly, or "-1" when the list is
     * null, empty or has no such name.
     */
    private String getAttrValue(String attrName,
            ArrayList<Itv_attribute> itv_attribute) {
        if (itv_attribute == null || itv_attribute.isEmpty()) {
            return "-1";
        }

        for (Itv_attribute attr : itv_attribute) {
            if (attrName.equals(attr.getName())) {
                return attr.getTextval();
            }
        }

        return "-1";
    }

    /**
     * @return bookmarkList
     */
    public ArrayList<BookmarkInfo> getBookmarkList() {
        return this.bookmarkList;
    }

}
