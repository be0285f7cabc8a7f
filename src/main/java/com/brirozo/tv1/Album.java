/*
 * Holds one movie's feed values as strings that never change once built: the constructor is the
 * only writer and the getters are the only readers.
 */
package com.brirozo.tv1;

/**
 * A movie of the movies feed and of the related feeds, in the order the response listeners read
 * its keys.
 */
public class Album {
    private String name;
    private String noofsongs;
    private String category;
    private String runtime;
    private String directors;
    private String image;
    private String urlvideo;
    private String moviedescription;
    private String title;
    /**
     * The movies feed carries no year, so this stays null.
     */
    private String year;

    /**
     * Every parameter is a String, so two swapped arguments still compile and their values come
     * out through the wrong getters. Call sites must keep this exact order.
     */
    public Album(String name, String noofsongs, String category, String runtime, String directors,
                 String image, String urlvideo, String moviedescription, String title) {
        this.name = name;
        this.noofsongs = noofsongs;
        this.category = category;
        this.runtime = runtime;
        this.directors = directors;
        this.image = image;
        this.urlvideo = urlvideo;
        this.moviedescription = moviedescription;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getDirectors() {
        return directors;
    }

    public String getMoviedescription() {
        return moviedescription;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The video address, "urlvideo" in the feed.
     */
    public String getUrls() {
        return urlvideo;
    }

    /**
     * The card image, "image" in the feed.
     */
    public String getNoofthumbnails() {
        return image;
    }

    /**
     * Callers must allow for null here, since no code shown ever assigns year.
     */
    public String getYear() {
        return year;
    }
}
