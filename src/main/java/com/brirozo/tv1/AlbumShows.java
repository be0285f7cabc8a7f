/*
 * Holds one TV show: the constructor sets every value once and getters read them. Unlike Album, it
 * carries its own year and the address of its episodes feed.
 */
package com.brirozo.tv1;

/**
 * A TV show of the shows feed; json is the address of its episodes feed.
 */
public class AlbumShows {
    private String name;
    private String noofsongs;
    private String json;
    private String category;
    private String year;
    private String image;
    private String urlvideo;
    private String moviedescription;
    private String title;

    /**
     * The order differs from Album's, with json third and year fifth. Every parameter is a String,
     * so a call copied from Album still compiles but puts values in the wrong fields.
     */
    public AlbumShows(String name, String noofsongs, String json, String category, String year,
                      String image, String urlvideo, String moviedescription, String title) {
        this.name = name;
        this.noofsongs = noofsongs;
        this.json = json;
        this.category = category;
        this.year = year;
        this.image = image;
        this.urlvideo = urlvideo;
        this.moviedescription = moviedescription;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getJson() {
        return json;
    }

    public String getCategory() {
        return category;
    }

    public String getYear() {
        return year;
    }

    /**
     * The card image, "image" in the feed.
     */
    public String getNoofthumbnails() {
        return image;
    }

    /**
     * The video address, "urlvideo" in the feed.
     */
    public String getUrls() {
        return urlvideo;
    }

    public String getMoviedescription() {
        return moviedescription;
    }

    public String getTitle() {
        return title;
    }
}
