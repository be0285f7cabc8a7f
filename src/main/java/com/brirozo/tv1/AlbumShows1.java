/*
 * Holds one episode's values, set once by the constructor. It has fewer fields than the show and
 * movie records: no category, year or episodes address, only text, the image and the video
 * address.
 */
package com.brirozo.tv1;

/**
 * An episode of a show's episodes feed.
 */
public class AlbumShows1 {
    private String name;
    private String noofsongs;
    private String image;
    private String urlvideo;
    private String moviedescription;
    private String title;

    /**
     * Six String parameters whose order alone decides which getter returns what; a swapped pair
     * compiles without complaint.
     */
    public AlbumShows1(String name, String noofsongs, String image, String urlvideo,
                       String moviedescription, String title) {
        this.name = name;
        this.noofsongs = noofsongs;
        this.image = image;
        this.urlvideo = urlvideo;
        this.moviedescription = moviedescription;
        this.title = title;
    }

    public String getName() {
        return name;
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
