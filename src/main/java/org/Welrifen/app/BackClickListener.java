/*
 * Moves the Startup pager back one page when Back is clicked, using the currentPage index that
 * PageChangeListener keeps in Startup.
 */
package org.Welrifen.app;

import android.view.View;

final class BackClickListener implements View.OnClickListener
        {
            private Startup startup;
            BackClickListener(Startup startup1)
            {
                startup=startup1;
            }

            @Override
            public final void onClick(View view)
            {
                startup.viewPager.setCurrentItem(startup.currentPage - 1);
            }

        }
