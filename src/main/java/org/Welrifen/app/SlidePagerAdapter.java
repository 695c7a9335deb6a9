/*
 * Supplies the three onboarding slides to Startup's ViewPager. Each slide comes from the same
 * slide layout, filled with the image, title and description at one index of three parallel
 * arrays. The pager calls instantiateItem to create and attach a page and destroyItem to detach
 * it. The inflated root view itself serves as the page's key object, so isViewFromObject only
 * compares identity.
 */
package org.Welrifen.app;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SlidePagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * images, titles and descriptions are parallel, so index i of each fills page i. All three
     * must keep the same length, because getCount takes the count from titles alone.
     */
    private int[] images = {
            R.drawable.cafe,
            R.drawable.cc,
            R.drawable.vv
    };
    private String[] titles = {
            "\u062c\u0633\u062a\u062c\u0648 \u06a9\u0646\u06cc\u062f","\u0628\u062e\u0631\u06cc\u062f...","\u0628\u0641\u0631\u0648\u0634\u06cc\u062f..."
    };
    private String[] descriptions = {
            "\u0622\u06af\u0647\u06cc \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f\u062a\u0627\u0646 \u0631\u0627 \u0628\u0647 \u0633\u0627\u062f\u06af\u06cc \u062c\u0633\u062a\u062c\u0648 \u06a9\u0646\u06cc\u062f",
            "\u0644\u0648\u0627\u0632\u0645 \u0631\u0627 \u0628\u0627 \u0642\u06cc\u0645\u062a \u0645\u0646\u0627\u0633\u0628 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u06a9\u0646\u06cc\u062f...",
            " \u0631\u0627\u06cc\u06af\u0627\u0646 \u0622\u06af\u0647\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u0633\u0631\u06cc\u0639 \u0648 \u0628\u06cc \u0648\u0627\u0633\u0637\u0647 \u0628\u0641\u0631\u0648\u0634\u06cc\u062f... "
    };
    public SlidePagerAdapter(Context context)
    {
        this.context = context;
    }
    @Override
    public final int getCount(){return titles.length;}

    @Override
    public final boolean isViewFromObject(View view, Object object){

        return view == object;
    }
    @Override
    public final Object instantiateItem(ViewGroup container, int position){
        // The inflater is fetched again on every call. The view is inflated with attachToRoot set
        // to false and then added to the container by hand, because instantiateItem must attach
        // the page itself.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.slide_layout,container,false);

        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        TextView title = (TextView)v.findViewById(R.id.slideen);
        TextView description = (TextView)v.findViewById(R.id.sildefa);

        imageView.setImageResource(images[position]);
        title.setText(titles[position]);
        description.setText(descriptions[position]);
        container.addView(v);
            return v;
    }
    @Override
    public final void destroyItem(ViewGroup container,int position,Object object)
    {
        // The cast expects slide_layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        container.removeView((RelativeLayout)object);
    }

}
