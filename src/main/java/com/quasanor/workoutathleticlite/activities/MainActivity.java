/*
 * Runs the app's home screen: it counts launches to decide when to ask for a store rating, reports
 * an app-view hit to Google Analytics (with campaign or referral data taken from the launching
 * intent's URI), and sizes the dashboard tiles from the screen height. Its click handlers route to
 * statistics, settings, reference and training screens. Starting training opens a SqLiteCore
 * connection, reads the stored level and day, and either shows a demo dialog or starts the right
 * training activity. The launch counter lives in default SharedPreferences and is shared by
 * onCreate and the rating dialog's callbacks.
 */
package com.quasanor.workoutathleticlite.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.objectivemodel.Coach;
import com.quasanor.workoutathleticlite.sqlitecore.NewSqliteHelper;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the click listener for the demo dialog built in StartTraining, and as the
 * Runnable run from onCreate.
 */
public class MainActivity extends Activity  implements Runnable, DialogInterface.OnClickListener{
    private  static final String GA_PROPERTY_ID = "UA-XXXXXXXX-X";
    private static final String CAMPAGN_SOURCE_PARAM = "utm_source";
    private SqLiteCore sqLiteCore;
    private Thread thread;
    private Handler handler;
    private Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_main);
        int numberOfProgramStarts = getNumberOfProgramStarts();
        // A stored 10 is the "stop counting" state, so once it is reached neither the counter nor
        // the rating prompt runs again.
        if(numberOfProgramStarts!=10)
        {
            numberOfProgramStarts++;
            Log.i("i", Integer.toString(numberOfProgramStarts));
            setNumberOfProgramStarts(numberOfProgramStarts);
            // Trace: stored 0 on first launch becomes 1; the third launch reaches 3 and shows the
            // prompt. Cancel or "negative" resets to 0, so it reappears three launches later;
            // "positive" stores 10. If neither callback fires, the count keeps rising to 10 and
            // then stops.
            if(numberOfProgramStarts==3)
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.star);
                builder.setTitle(getString(R.string.app_rating_title));
                builder.setMessage(getString(R.string.app_rating_body));
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if(dialog!=null)
                        {
                            dialog.dismiss();
                            setNumberOfProgramStarts(0);
                        }
                    }
                });
                builder.setNegativeButton(getString(R.string.app_rate_negative),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(dialog!=null)
                        {
                            dialog.dismiss();
                            setNumberOfProgramStarts(0);
                        }
                    }
                });
                builder.setPositiveButton(getString(R.string.app_rate_possitive),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(dialog!=null)
                        {
                            dialog.dismiss();
                            setNumberOfProgramStarts(10);
                        }
                        // Opens the store listing through a market: URI after marking the prompt
                        // as answered.
                        Uri uri=Uri.parse("market://details?id="+"com.example.workoutathleticlite");
                        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        }
        Uri uri =getIntent().getData();
        // Get tracker and process referral information.

        tracker = GoogleAnalytics.getInstance(this).getTracker(GA_PROPERTY_ID);
        // The referral map is empty when the intent has no data URI, so the hit then carries no
        // campaign fields.
        tracker.send(MapBuilder.createAppView().setAll(getReferrerMapFromUri(uri)).build());

        // Runs on the main looper; message 1 is posted by run() once the database helper has been
        // created and closed.
        handler=new Handler(){
            public void handleMessage(Message msg)
            {
                if(msg.what==1)
                {
                    thread.interrupt();
                    thread=null;
                }
            }

        };


        // Coach is initialised with the application context rather than the activity.
        Coach.instanse.init(getApplicationContext());
        ImageView imageView=(ImageView)findViewById(R.id.imageview);
        RelativeLayout dashboard=(RelativeLayout)findViewById(R.id.dashboard);
        LinearLayout dash_=(LinearLayout)findViewById(R.id.dash);
        LinearLayout dash1_=(LinearLayout)findViewById(R.id.dash1);
        WindowManager wm=(WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // The dashboard takes half the screen height and each of its two rows half of that; on a
        // 1920-pixel-tall screen that is 960 and 480.
        int height = (int)(displaymetrics.heightPixels*0.5);
        dashboard.getLayoutParams().height = height;
        dash_.getLayoutParams().height = height/2;
        dash1_.getLayoutParams().height = height/2;


        ImageView[] imageViews={		   (ImageView)findViewById(R.id.turnik),
                (ImageView)findViewById(R.id.settingsimage),
                (ImageView)findViewById(R.id.statimage),
                (ImageView)findViewById(R.id.referenceimage)};
        for(ImageView im:imageViews)
        {
            // Icons are made square at the row height, e.g. 480 by 480 on that screen.
            im.getLayoutParams().height = height/2;
            im.getLayoutParams().width = height/2;
        }

        // The top image is square and capped by screen width: 1920 tall and 1080 wide gives
        // min(595, 1080) = 595.
        int h = (int)(displaymetrics.heightPixels*0.31);
        int w=displaymetrics.widthPixels;
        int tempsize=Math.min(h, w);
        imageView.getLayoutParams().height = tempsize;
        imageView.getLayoutParams().width = tempsize;


        sqLiteCore=new SqLiteCore(getApplicationContext());
        thread=new Thread(this);
        // Calling run() directly executes it on the current thread before onCreate returns; the
        // message it posts is handled afterwards by the handler.
        thread.run();

    }

    /**
     * Returns 0 when the key has never been written, so the first launch counts from 0.
     */
    public int getNumberOfProgramStarts()
    {
        SharedPreferences shardPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        return shardPrefs.getInt("number_of_prgogram_start",0);
    }
    public void setNumberOfProgramStarts(int numberOfProgramStarts)
    {
        SharedPreferences.Editor shardPrefsEditor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
        shardPrefsEditor.putInt("number_of_prgogram_start",numberOfProgramStarts);
        // apply() writes asynchronously, so a read right after still sees the new value through
        // the in-memory preferences.
        shardPrefsEditor.apply();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends an app-view hit built from raw parameter keys: "&t" is the hit type and "&cd" the
        // screen name.
        Tracker easyTracker = GoogleAnalytics.getInstance(MainActivity.this).getTracker(GA_PROPERTY_ID);
        HashMap<String, String> hitParams = new HashMap<String, String>();
        hitParams.put("&t", "appview");
        hitParams.put("&cd", "Main Activity");


        easyTracker.send(hitParams);
    }

    @Override
    protected void onStop() {
        EasyTracker.getInstance(this).activityStop(this);

        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void ToStatistic(View v)
    {

        Intent intent=new Intent(this,StatisticPager.class);
        startActivity(intent);
    }
    /**
     * Handles the demo dialog from StartTraining: the "buy" (negative) button opens a store page
     * and the positive button starts IntermediateActivity.
     */
    public void onClick(DialogInterface dialog, int which) {
        if(dialog!=null)
        {
            if(DialogInterface.BUTTON_NEGATIVE==which)
            {
                Uri uri=Uri.parse("market://details?id="+"com.example.workoutathletic");
                Intent intent1=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent1);
            }
            else if(DialogInterface.BUTTON_POSITIVE==which)
            {
                Intent intent=new Intent(this,IntermediateActivity.class);
                startActivity(intent);
            }
        }


    }

    /**
     * open() must come before the getters, and every branch closes the connection before showing a
     * dialog or starting an activity.
     */
    public void StartTraining(View v)
    {

        sqLiteCore.open();
        Log.i("Log", Integer.toString(sqLiteCore.getWeek()));
        Log.i("fdfdfdflkls", Integer.toString(sqLiteCore.getDay()));
        // A null or "0" level name is treated as having no chosen level, which leads to the demo
        // dialog.
        if(sqLiteCore.getMyLevelName()==null||sqLiteCore.getMyLevelName().equals("0"))
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setIcon(getResources().getDrawable(R.drawable.ic_launcher));
            builder.setTitle(getString(R.string.demoTitle));
            // Only day 0 and day 5 get a message and buttons; any other day shows a dialog with
            // just the icon and title.
            if((sqLiteCore.getDay())==0)
            {
                builder.setMessage(getString(R.string.demoBody));
                builder.setNegativeButton(getString(R.string.buy),this);
                builder.setPositiveButton(getString(R.string.demoTitle),this);
            }
            else if(sqLiteCore.getDay()==5)
            {
                builder.setMessage(getString(R.string.demoBody1));
                builder.setNegativeButton(getString(R.string.buy),this);
                builder.setPositiveButton(getString(R.string.demoTitle2),this);
            }
            sqLiteCore.Close();
            AlertDialog alertDialog=builder.create();
            alertDialog.show();
        }
        else
        {
            // Day 4 goes to program selection; every other day with a level set goes straight to
            // the push-ups screen.
            if((sqLiteCore.getDay())==4)
            {
                sqLiteCore.Close();
                Intent intent=new Intent(this,SelectProgrammActivity.class);
                startActivity(intent);
            }
            else
            {
                sqLiteCore.Close();
                Intent intent=new Intent(this,PushUpsActivity.class);
                startActivity(intent);
            }
        }

    }
    public void Reference(View v)
    {
        Intent intent=new Intent(this,ReferenceActivity.class);
        startActivity(intent);

    }
    public void Settings(View v)
    {
        Log.i("Settings", "Hello from settings");
    }

    public void toSettings(View v)
    {
        Intent intent=new Intent(this,SettingsActivity.class);
        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                // Passing null is fine because toSettings does not use its view argument.
                toSettings(null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Builds the campaign fields for the app-view hit in onCreate: UTM parameters when a
     * utm_source is present, otherwise the URI's authority as a referral source.
     */
    public Map<String, String> getReferrerMapFromUri(Uri uri) {
        MapBuilder paramsMap = new MapBuilder();

        // If no URI, return an empty Map.
        if (uri == null) {
            return paramsMap.build();
        }

        // Campaign parameters are only parsed when a source is present.
        if (uri.getQueryParameter(CAMPAGN_SOURCE_PARAM) != null) {

            // MapBuilder.setCampaignParamsFromUrl parses Google Analytics
            // campaign ("UTM")
            // parameters from a string URL into a Map that can be set on the
            // Tracker.
            paramsMap.setCampaignParamsFromUrl(uri.toString());

            // If no source parameter, set authority to source and medium to
            // "referral".
        } else if (uri.getAuthority() != null) {
            paramsMap.set("&cm", "referral");
            paramsMap.set("&cs", uri.getAuthority());
        }

        return paramsMap.build();
    }
    @Override
    public void run() {
        // Creating and immediately closing the helper with version 2 only constructs it; the
        // message then lets the handler drop the thread reference.
        NewSqliteHelper newSqliteHelper = new NewSqliteHelper(getApplicationContext() , 2);
        newSqliteHelper.close();
        handler.sendEmptyMessage(1);
    }


}
