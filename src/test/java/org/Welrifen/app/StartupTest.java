/*
 * Robolectric tests of the Startup intro slides. launch checks that the manifest's launcher is
 * Startup, then builds and resumes it from the launch intent. assertSlide checks a slide's whole
 * visible state at once: the page index, the title, the three dots and which buttons show. The
 * tests step through the slides with next and back, finish into MainActivity, and select the
 * settings menu item.
 */
package org.Welrifen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Expected title for each page index, in page order; assertSlide compares it with the text of
     * R.id.slideen.
     */
    private static final String[] TITLES = {"جستجو کنید", "بخرید...", "بفروشید..."};

    private static Startup launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Startup.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Startup.class, intent).setup().get();
    }

    /**
     * back, next and finish are View visibility constants (VISIBLE or INVISIBLE) for the three
     * buttons.
     */
    private static void assertSlide(Startup startup, int page, int back, int next, int finish) {
        assertEquals(page, startup.currentPage);
        assertEquals(TITLES[page], ((TextView) startup.findViewById(R.id.slideen)).getText().toString());
        // The dots layout always holds exactly three dots, one per slide, whatever the page.
        assertEquals(3, ((ViewGroup) startup.findViewById(R.id.dotsLayout)).getChildCount());
        for (int i = 0; i < 3; i++) {
            // The current page's dot is opaque white, 0xFFFFFFFF; the others are the same white
            // with alpha 0x66.
            assertEquals(i == page ? 0xFFFFFFFF : 0x66FFFFFF, startup.dots[i].getCurrentTextColor());
        }
        assertEquals(back, startup.backButton.getVisibility());
        assertEquals(next, startup.nextButton.getVisibility());
        assertEquals(finish, startup.finishButton.getVisibility());
    }

    @Test
    public void launcherShowsFirstSlide() {
        Startup startup = launch();
        // On the first slide, back and finish are INVISIBLE rather than GONE, so they still take
        // up layout space.
        assertSlide(startup, 0, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        assertEquals("آگهی مورد نظر خودتان را به سادگی جستجو کنید",
                ((TextView) startup.findViewById(R.id.sildefa)).getText().toString());
        assertEquals("بعدی", startup.nextButton.getText().toString());
    }

    @Test
    public void nextAndBackMoveOneSlide() {
        Startup startup = launch();
        startup.nextButton.performClick();
        assertSlide(startup, 1, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        startup.nextButton.performClick();
        // On the last slide, finish takes the place of next, and back stays visible.
        assertSlide(startup, 2, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
        assertEquals("پایان", startup.finishButton.getText().toString());
        startup.backButton.performClick();
        assertSlide(startup, 1, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        startup.backButton.performClick();
        assertSlide(startup, 0, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void finishOpensShopAndClosesIntro() {
        Startup startup = launch();
        startup.nextButton.performClick();
        startup.nextButton.performClick();
        startup.finishButton.performClick();
        // getNextStartedActivity pops the intent that finish started; it must name MainActivity,
        // and the intro must also be finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(startup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void settingsItemIsHandled() {
        Startup startup = launch();
        // A PopupMenu gives a real Menu to inflate into without an action bar; the settings item
        // exists only after onCreateOptionsMenu has run.
        Menu menu = new PopupMenu(startup, startup.nextButton).getMenu();
        assertTrue(startup.onCreateOptionsMenu(menu));
        assertTrue(startup.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.action_settings)));
    }
}
