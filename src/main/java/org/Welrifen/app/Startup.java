/*
 * Runs the onboarding screen: a ViewPager of SlidePagerAdapter slides, a row of dots marking the
 * current slide, and Back, Next and Finish buttons. onCreate wires PageChangeListener,
 * NextClickListener and BackClickListener to this activity, and they read and write its
 * package-private fields directly. finish(View) opens MainActivity and closes this screen.
 */
package org.Welrifen.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Startup extends AppCompatActivity {

    private SlidePagerAdapter slideAdapter;
    ViewPager viewPager;
    private LinearLayout dotsLayout;
    TextView[] dots;
    /**
     * Index of the selected slide. Only PageChangeListener writes it, and the Back and Next
     * listeners add or subtract one from it.
     */
    int currentPage;
    Button backButton;
    Button nextButton;
    Button finishButton;
    /**
     * Created in the constructor, but it touches views only when the pager calls it after onCreate
     * has attached it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public Startup() {
        pageChangeListener = new PageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.startup);

        viewPager = (ViewPager)findViewById(R.id.slideVIewPager);
        dotsLayout = (LinearLayout)findViewById(R.id.dotsLayout);
        nextButton=(Button)findViewById(R.id.btnNext);
        backButton=(Button)findViewById(R.id.btnBack);
        finishButton=(Button)findViewById(R.id.btnFinish);

        slideAdapter = new SlidePagerAdapter(this);
        viewPager.setAdapter(slideAdapter);
        // Draws the dots with the first one lit, because the listener is added afterwards and gets
        // no call for the starting page.
        updateDots(0);
        viewPager.addOnPageChangeListener(pageChangeListener);
        nextButton.setOnClickListener(new NextClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        }
    public final void updateDots(int position){
        // Rebuilds all three dots as dimmed views on every call, then brightens the one at
        // position. position must be 0 to 2 to match the adapter's three slides.
        dots = new TextView[3];
        dotsLayout.removeAllViews();

        for(int i = 0;i<dots.length;i++)
        {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.colorTransparentWhite));
            dotsLayout.addView(dots[i]);
        }
        if(dots.length>0)
            dots[position].setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Starts MainActivity, then finish() removes this screen from the back stack so that Back in
     * the web app does not return to the slides.
     */
    public void finish(View view){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
