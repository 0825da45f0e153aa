/*
 * Plain holder of one film comment: summary, author, date and vote count, all kept as text and
 * filled through setters; it declares no getters.
 */
package com.huawei.android.mediawork.entity;

/**
 * A user comment on a film (Douban).
 */
public class Comment {

    private String summary;
    private String author;
    private String date;
    /**
     * The vote count is stored as text, so no number check or parsing happens here.
     */
    private String votes;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }
}
