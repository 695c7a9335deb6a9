// Stand-in for the Android support library's ViewPager (served only as an AAR), with its shrunk names:
// a FrameLayout that shows the adapter's current page; a(ah) adds a page-change listener, b(int) goes to a page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<ah> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private Object page;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        page = adapter.instantiateItem(this, current);
    }

    public void a(ah listener) {
        listeners.add(listener);
    }

    public void b(int item) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        adapter.destroyItem(this, current, page);
        current = item;
        page = adapter.instantiateItem(this, item);
        for (ah listener : listeners) {
            listener.a(item);
        }
    }
}
