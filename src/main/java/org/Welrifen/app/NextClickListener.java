/*
 * Advances the Startup pager by one page on click, starting from the currentPage index that
 * PageChangeListener keeps up to date.
 */
package org.Welrifen.app;

import android.view.View;

final class NextClickListener implements View.OnClickListener
        {
        private Startup startup;

        NextClickListener(Startup startup){
        this.startup = startup;
        }

    @Override
    public final void onClick(View view){
        startup.viewPager.setCurrentItem(startup.currentPage+1);
        }

        }
