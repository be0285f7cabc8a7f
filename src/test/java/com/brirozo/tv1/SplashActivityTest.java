/*
 * Checks where the launcher activity goes for each startup setting: the movies grid by default,
 * the shows grid for "2", and for "3" nothing is started and the splash stays open.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirozo.tv1.Splash.SplashActivity;

import org.junit.Test;

public class SplashActivityTest extends AppTestBase {
    @Test
    public void launcherOpensTheMoviesGridByDefault() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(newp.class.getName(), started(splash).getComponent().getClassName());
        // The splash finishes once it has handed off, so it does not stay under the grid.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startupTwoOpensTheShowsGrid() {
        setting("startup", "2");
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(newp2.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void unknownStartupStartsNothingAndStays() {
        setting("startup", "3");
        SplashActivity splash = start(SplashActivity.class, null);
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
    }
}
