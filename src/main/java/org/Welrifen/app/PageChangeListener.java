/*
 * Reacts to each page the Startup pager selects. It moves the highlighted dot, records the index
 * in Startup.currentPage for the Back and Next listeners, and shows or hides Startup's buttons for
 * the first, last and middle pages. The last page is found from the length of Startup.dots, which
 * updateDots rebuilds with three entries.
 */
package org.Welrifen.app;

import android.support.v4.view.ViewPager;
import android.view.View;

final class PageChangeListener implements ViewPager.OnPageChangeListener
        {
             private Startup startup;
        PageChangeListener(Startup startup1)
        {
            startup=startup1;
        }

    @Override
    public final void onPageSelected(int i)
    {
        startup.updateDots(i);
        startup.currentPage = i;

        // First page: there is nothing to go back to, so Back is disabled and hidden, and Finish
        // stays hidden until the last page.
        if(i == 0)
        {
            startup.nextButton.setEnabled(true);
            startup.backButton.setEnabled(false);
            startup.backButton.setVisibility(View.INVISIBLE);
            startup.finishButton.setVisibility(View.INVISIBLE);
        }
        else {
            if(i==startup.dots.length-1)
            {
                // Last page: with three dots this is index 2. Next is hidden and Finish is shown
                // in its place.
                startup.nextButton.setEnabled(true);
                startup.backButton.setEnabled(true);
                startup.backButton.setVisibility(View.VISIBLE);
                startup.nextButton.setVisibility(View.INVISIBLE);
                startup.finishButton.setVisibility(View.VISIBLE);
                startup.finishButton.setText("\u067e\u0627\u06cc\u0627\u0646");
                startup.backButton.setText("\u0628\u0631\u06af\u0634\u062a");
            }
            else{
                // Middle pages show both Back and Next and hide Finish again, which covers coming
                // back from the last page.
                startup.nextButton.setEnabled(true);
                startup.backButton.setEnabled(true);
                startup.backButton.setVisibility(View.VISIBLE);
                startup.nextButton.setVisibility(View.VISIBLE);
                startup.finishButton.setVisibility(View.INVISIBLE);
                startup.nextButton.setText("\u0628\u0639\u062f\u06cc");
                startup.backButton.setText("\u0628\u0631\u06af\u0634\u062a");
            }
        }
    }

}
