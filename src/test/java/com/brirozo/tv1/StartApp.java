/*
 * Runs the launcher as the tests do and feeds the splash's first Intent to the movies screen. Once
 * every card is laid out, it prints each card's title, category and runtime to standard output.
 */
package com.brirozo.tv1;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brirozo.tv1.Splash.SplashActivity;

import org.junit.Test;

/**
 * The README's start command: plays the host's part for the launcher activity against the feed
 * stand-in and prints what the first screen shows. Not part of the test suite (run it with
 * -Dtest=StartApp).
 */
public class StartApp extends AppTestBase {
    @Test
    public void launch() throws Exception {
        System.out.println("Feed stand-in: " + feedServer() + " serving stubs/feeds");
        SplashActivity splash = start(SplashActivity.class, null);
        Intent first = started(splash);
        System.out.println("SplashActivity opened " + first.getComponent().getShortClassName());
        newp movies = start(newp.class, first);
        final RecyclerView grid = movies.findViewById(R.id.recyclerview);
        // Waits until the adapter has items and the RecyclerView has a child for each, so each
        // holder the loop asks for is laid out.
        idleUntil(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() == grid.getAdapter().getItemCount());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            android.view.View card = grid.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + ((TextView) card.findViewById(R.id.goi)).getText()
                    + " | " + ((TextView) card.findViewById(R.id.category)).getText()
                    + " | " + ((TextView) card.findViewById(R.id.runtime)).getText());
        }
    }
}
