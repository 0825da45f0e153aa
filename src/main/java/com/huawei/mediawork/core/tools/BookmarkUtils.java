/*
 * Fills a HistoryInfo with the descriptive fields of a ProgramInfo, so a watched program can be
 * stored as a history or bookmark entry. Each listed getter's value is handed straight to the
 * matching setter. Fields of HistoryInfo that have no counterpart in the list keep whatever value
 * they already had.
 */
package com.huawei.mediawork.core.tools;

import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.ProgramInfo;

public class BookmarkUtils {
    /**
     * A null programInfo leaves historyInfo untouched. A null historyInfo with a non-null
     * programInfo throws a NullPointerException on the first setter.
     */
    public static void copyProgramInfoToHistoryInfo(ProgramInfo programInfo, HistoryInfo historyInfo){
        if (programInfo!=null){
            historyInfo.setActor(programInfo.getActor());
            historyInfo.setContentId(programInfo.getContentId());
            historyInfo.setCountryOfOrigin(programInfo.getCountryOfOrigin());
            historyInfo.setCPList(programInfo.getCPList());
            historyInfo.setCreationDate(programInfo.getCreationDate());
            historyInfo.setDefaultUrl(programInfo.getDefaultUrl());
            historyInfo.setDefinition(programInfo.getDefinition());
            historyInfo.setDescription(programInfo.getDescription());
            historyInfo.setDirector(programInfo.getDirector());
            historyInfo.setGenre(programInfo.getGenre());
            historyInfo.setHot(programInfo.getHot());
            historyInfo.setLanguageType(programInfo.getLanguageType());
            historyInfo.setNum(programInfo.getNum());
            historyInfo.setScore(programInfo.getScore());
            historyInfo.setSummaryMedium(programInfo.getSummaryMedium());
            historyInfo.setTitle(programInfo.getTitle());
            historyInfo.setRunLength(programInfo.getRunLength());
            historyInfo.setTvUpdate(programInfo.getTvUpdate());
            historyInfo.setProgramCategory(programInfo.getProgramCategory());
            historyInfo.setThumbnail(programInfo.getThumbnail());
            // The four thumbnail URL levels are copied one to one, so level 1 of the program
            // becomes level 1 of the history entry, and so on.
            historyInfo.setThumbnailUrl_Level1(programInfo.getThumbnailUrl_Level1());
            historyInfo.setThumbnailUrl_Level2(programInfo.getThumbnailUrl_Level2());
            historyInfo.setThumbnailUrl_Level3(programInfo.getThumbnailUrl_Level3());
            historyInfo.setThumbnailUrl_Level4(programInfo.getThumbnailUrl_Level4());
            historyInfo.setEsipodeNum(programInfo.getEsipodeNum());
            historyInfo.setTvTotal(programInfo.getTvTotal());
            historyInfo.setProduceDate(programInfo.getProduceDate());
            historyInfo.setProduceYear(programInfo.getProduceYear());
            historyInfo.setCPList(programInfo.getCPList());
        }
    }
}
