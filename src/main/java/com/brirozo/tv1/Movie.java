/*
 * A holder built empty and filled through setters, so each getter returns null until its setter
 * has run.
 */
package com.brirozo.tv1;

/**
 * An item of Beingidian's feed.
 */
public class Movie {
    private String title;
    private String thumbnailUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
