/*
 * Follows the shows path from the grid to a show's details (Nothing2), to an episode's details
 * (Nothing3), and on to the player or a movie's details. Each screen is started from the Intent
 * that the previous screen's tap produced. The tests check titles and lists, the Intents that
 * trailer, play and list taps start, and how the horizontal, hidetrailer, autoplayrandomepisode,
 * play, trailerprovider and showposter settings change the screens.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;

public class ShowDetailsTest extends AppTestBase {
    /**
     * Prefix that the com.example.dell.manya extra must start with; only the prefix is checked.
     */
    private static final String EPISODE_FEEDS = "https://next.json-generator.com/api/json/get/";

    /**
     * Opens the shows grid and taps its first card, as a person would.
     */
    private Intent firstShow() throws Exception {
        Intent details = tapGridCard(newp2.class, 3, 0);
        assertEquals(Nothing2.class.getName(), details.getComponent().getClassName());
        return details;
    }

    @Test
    public void showDetailsListEveryCompleteEpisodeAndItsCount() throws Exception {
        Nothing2 show = start(Nothing2.class, firstShow());
        assertEquals("Coast Watch", text(show, R.id.test));
        assertEquals("2019", text(show, R.id.year));
        assertEquals("A rescue team on a stormy coast.", text(show, R.id.movie_synopsis));
        RecyclerView episodes = show.findViewById(R.id.related1);
        // Two episodes are listed, S1E1 and S1E3, and the amount label shows that count, 2; the
        // default layout is a plain list, not a grid.
        assertEquals(Arrays.asList("Coast Watch S1E1", "Coast Watch S1E3"), texts(episodes, 2, R.id.goi));
        assertEquals("2", text(show, R.id.amount));
        assertTrue(episodes.getLayoutManager() instanceof LinearLayoutManager
                && !(episodes.getLayoutManager() instanceof GridLayoutManager));
        assertEquals(View.VISIBLE, show.findViewById(R.id.trailer).getVisibility());

        show.findViewById(R.id.trailer).performClick();
        // The default trailer search puts the title plus " Trailer" into the query, with the
        // spaces left unencoded in the data string.
        assertEquals("https://m.youtube.com/results?search_query=Coast Watch Trailer", started(show).getDataString());

        // Tapping the second episode passes its title, video address and feed address on in the
        // gl, url and com.example.dell.manya extras.
        Intent episode = tap(show, episodes, 1);
        assertEquals(Nothing3.class.getName(), episode.getComponent().getClassName());
        assertEquals("Coast Watch S1E3", episode.getStringExtra("gl"));
        assertEquals("https://video.example/shows/coast-watch/3.mp4", episode.getStringExtra("url"));
        assertTrue(episode.getStringExtra("com.example.dell.manya").startsWith(EPISODE_FEEDS));
    }

    @Test
    public void showSettingsPickGridHideTrailerAndAutoplay() throws Exception {
        Intent details = firstShow();
        // Written before the show screen starts, so it reads them: horizontal gives a 4-column
        // grid, and hidetrailer makes the trailer button INVISIBLE rather than GONE.
        setting("horizontal", true);
        setting("hidetrailer", true);
        Nothing2 show = start(Nothing2.class, details);
        assertEquals(4, ((GridLayoutManager) ((RecyclerView) show.findViewById(R.id.related1)).getLayoutManager()).getSpanCount());
        assertEquals(View.INVISIBLE, show.findViewById(R.id.trailer).getVisibility());

        setting("autoplayrandomepisode", true);
        // With autoplayrandomepisode on, the show screen starts the player at once with the
        // trailer.mp4 address and the show's title, and finishes itself.
        Nothing2 autoplay = start(Nothing2.class, details);
        Intent player = started(autoplay);
        assertEquals(newppdkks.class.getName(), player.getComponent().getClassName());
        assertEquals("https://video.example/shows/coast-watch/trailer.mp4", player.getStringExtra("url"));
        assertEquals("Coast Watch", player.getStringExtra("gl"));
        assertTrue(autoplay.isFinishing());
    }

    private Intent firstEpisode() throws Exception {
        Nothing2 show = start(Nothing2.class, firstShow());
        RecyclerView episodes = show.findViewById(R.id.related1);
        // The result is discarded; the call is made so that the list holds its two cards before
        // the tap.
        texts(episodes, 2, R.id.goi);
        return tap(show, episodes, 0);
    }

    @Test
    public void episodeDetailsShowExtrasAndARelatedRowThatOpensMovies() throws Exception {
        Nothing3 episode = start(Nothing3.class, firstEpisode());
        assertEquals("Coast Watch S1E1", text(episode, R.id.test));
        assertEquals("The new recruit's first storm.", text(episode, R.id.movie_synopsis));
        assertEquals(View.VISIBLE, episode.findViewById(R.id.thumbnail).getVisibility());
        RecyclerView related = episode.findViewById(R.id.related);
        // Related entries are numbered: the second ends in " 2", and tapping the first opens movie
        // details whose title ends in " 1".
        assertTrue(texts(related, 2, R.id.goi).get(1).endsWith(" 2"));
        Intent movie = tap(episode, related, 0);
        assertEquals(Nothing.class.getName(), movie.getComponent().getClassName());
        assertTrue(movie.getStringExtra("gl").endsWith(" 1"));
        assertTrue(movie.getStringExtra("com.example.dell.manya").startsWith(EPISODE_FEEDS));
    }

    @Test
    public void episodePlayTrailerAndPosterFollowTheirSettings() throws Exception {
        Intent details = firstEpisode();
        Nothing3 episode = start(Nothing3.class, details);
        episode.findViewById(R.id.play).performClick();
        Intent inApp = started(episode);
        assertEquals(newppdkks.class.getName(), inApp.getComponent().getClassName());
        assertEquals("https://video.example/shows/coast-watch/1.m3u8", inApp.getStringExtra("url"));

        setting("play", "2");
        episode.findViewById(R.id.play).performClick();
        Intent view = started(episode);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());

        // trailerprovider "2" switches the trailer search to another site.
        setting("trailerprovider", "2");
        episode.findViewById(R.id.trailer).performClick();
        assertEquals("https://clipmega.com/search?q=Coast Watch S1E1 Trailer", started(episode).getDataString());

        // Setting showposter to true makes both the poster and the view behind it INVISIBLE.
        setting("showposter", true);
        Nothing3 noPoster = start(Nothing3.class, details);
        assertEquals(View.INVISIBLE, noPoster.findViewById(R.id.thumbnail).getVisibility());
        assertEquals(View.INVISIBLE, noPoster.findViewById(R.id.behindthumbnail).getVisibility());
    }
}
