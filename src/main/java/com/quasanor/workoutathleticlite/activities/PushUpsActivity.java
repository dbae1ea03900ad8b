/*
 * Runs a five-set push-up session. onCreate fills the five set views from the coach's parsed sets,
 * highlights the set index stored under "cur_set", and routes the central button, the circle
 * layout and the sound toggle to onClick. In training mode the button starts a rest countdown
 * through MyWorkoutTimer under a partial wake lock. Pressing it again during rest, or calling
 * stoping, cancels the countdown and advances through startTraining. Tapping the circle edits the
 * current set in training mode or lengthens the rest otherwise. After the fifth set, run resets
 * the stored index to 0, sums the set counts and writes a statistics row, and the success screen
 * opens.
 */
package com.quasanor.workoutathleticlite.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.dialogs.PushUpsPickerDialog;
import com.quasanor.workoutathleticlite.objectivemodel.Coach;
import com.quasanor.workoutathleticlite.objectivemodel.MyWorkoutTimer;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PushUpsActivity extends Activity implements View.OnClickListener, Runnable{
	 /**
	  * Shared coach object. coach.init in onCreate runs before any other coach call in this class.
	  */
	 private Coach coach = Coach.instanse;
	 /**
	  * One view per set. The current set index currentSet always stays in 0..4, so parsSets must
	  * hold no more than five values.
	  */
	 private TextView[] sets = new TextView[5];
	/**
	 * Text of each set, in order; the last entry may end in "+", which run strips before counting.
	 */
	private String[] parsSets;
	private Button transformerButton;
	private TextView circleTextView;
	private TextView transformerTextView;
	private RelativeLayout transformerLayout;
     private Dialog refactSetDialog;
	private Boolean timerMode;
	private int transformerLayoutId;
	private int transformerButtonId;
	private int soundButtonId;
    private  int currentSet=0;
	private MyWorkoutTimer workoutTimer;
    private ImageButton soundButton;
    private MediaPlayer mediaPlayer;
    /**
     * playOnTick rotates through these five players, so each tick starts a different instance from
     * the one before.
     */
    private MediaPlayer[] mediaPlayers=new MediaPlayer[5];
    private MediaPlayer finishMediaPlayer;
    private SqLiteCore sqLiteCore=new SqLiteCore(this);
    private String[] setsArray1;
    private int mediaPlayerIndex;
    private ImageView imageView;
    private PowerManager.WakeLock wl;
    /**
     * Milliseconds left in the current rest as last passed to setUntilFinishedTime. overtime adds
     * the extension to this value.
     */
    private long UntilFinishedTime;
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_push_ups_activity);
		   coach.init(getApplicationContext());
		   // Starts with no running timer tracked for onDestroy and with sound on.
		   workoutTimerIsCreating=false;
		   soundIsOn=true;
		 parsSets = coach.getParseSets();
		   mediaPlayerIndex=0;
		  TextView dayAndWeekTextView = (TextView) findViewById (R.id.weekandday);
		  dayAndWeekTextView.setText(coach.getLevelNameAndWeekAndDayString(getString(R.string.Programm), getString(R.string.week), getString(R.string.day) ));
		  Log.i("levelcursor", Integer.toString(coach.getSetCursor()));
		  AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		  // Sets the music stream to index 20 with flags 0, so no volume panel appears.
		  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
		  for (int l = 0; l < mediaPlayers.length; l++) {
		  mediaPlayers[l] = MediaPlayer.create(getApplicationContext(),
			R.raw.new_timer);
		  }
		  finishMediaPlayer = MediaPlayer.create(getApplicationContext(),
		  R.raw.onfinish);
		  
		   sets[0] = (TextView)findViewById(R.id.set0);
		   sets[1] = (TextView)findViewById(R.id.set1);
		   sets[2] = (TextView)findViewById(R.id.set2);
		   sets[3] = (TextView)findViewById(R.id.set3);
		   sets[4] = (TextView)findViewById(R.id.set4);
		  // currentSet serves as the fill index here and is replaced by the stored value a few
		  // lines below.
		  currentSet=0;
		  for (String setValue : parsSets) {
			  Log.i("set set ==", setValue);
		  sets[currentSet].setText(setValue);
		  currentSet++;
		  } 
		  
		  // Partial wake lock for the rest period: onClick acquires it before startTimeOut, and
		  // startTraining and onDestroy release it.
		  PowerManager powerManager = (PowerManager) getSystemService(this.POWER_SERVICE);
		  wl =  powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
		  "My Tag");
		  
		  soundButton =(ImageButton)findViewById(R.id.soundcheck);
		  circleTextView = (TextView) findViewById (R.id.transformer);
		  transformerButton =(Button)findViewById (R.id.transformerbutton);
		  transformerTextView = (TextView) findViewById (R.id.transformerTextView);
		  imageView=(ImageView)findViewById(R.id.pencil);
		  // Resumes at the set stored under "cur_set". The stored value must be within 0..4 or
		  // sets[currentSet] throws.
		  currentSet=getCurrentSet();
		  Log.i("iii", Integer.toString(currentSet));
		  sets[currentSet].setBackgroundResource(R.drawable.selectedsetbackground);
		  Log.i("iii", Integer.toString(currentSet));
		  transformerTextView.setText(parsSets[currentSet]);
		  transformerButton.setText("OK");
		  circleTextView.setBackgroundResource(R.drawable.circle);
		  circleTextView.setText(parsSets[currentSet]);
		  transformerLayout=(RelativeLayout)findViewById (R.id.transformerlayout);
          transformerLayout.setOnClickListener(this);
	      transformerButton.setOnClickListener(this);
	      soundButton.setOnClickListener(this);
		  // Ids are cached so onClick can tell the three clickable views apart.
		  transformerLayoutId=transformerLayout.getId();
		  transformerButtonId=transformerButton.getId();
		  soundButtonId=soundButton.getId();
		  // true means the next button press starts a rest; false means a rest is counting down.
		  trainingMode=true;
		  sqLiteCore.open();
		  setsArray1=(sqLiteCore.getMyLevelSets()).split("-");
		  sqLiteCore.Close();
    }
    
    @Override
    protected void onStart() {
    	com.google.analytics.tracking.android.Tracker t = GoogleAnalytics.getInstance(PushUpsActivity.this).getTracker("UA-XXXXXXXX-X");
    	HashMap<String,String> sessionMap;                                                                                                                                          
    	sessionMap = new HashMap<String,String>();
        sessionMap.put ("&t", "appview");
        sessionMap.put ("&cd", "pull ups activity");
        t.send (sessionMap);
     	SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
     	// Falls back to 9 and 3 when nothing is stored. timeoutCount sets the rest length in
     	// 10-second units and currentTimeoutCount the overtime step.
     	coach.setTimeoutCount(myPrefs.getInt("timeoutcount" ,  9 ));
     	coach.setCurrentTimeoutCount(myPrefs.getInt("currenttime" ,  3 ));
     	Log.i("mao size", Integer.toString(myPrefs.getInt("timeoutcount" ,  30 )));
    	super.onStart();
    }



	/**
	 * Shows the extension the circle tap will add ("+30" for a step of 3) and starts a countdown
	 * of timeoutCount × 10 s plus 2 s, ticking each second. With the default 9: 1000*10*9 + 2000 =
	 * 92,000 ms.
	 */
	public void startTimeOut(){
	
    	  transformerTextView.setText("+"+Integer.toString(10*coach.getCurrentTimeoutCount()));
		  transformerButton.setText("STOP");
		  imageView.setVisibility(View.GONE);
		  circleTextView.setBackgroundResource(R.drawable.timeoutcircle);
		  workoutTimer=null;
		  Log.i("timeout",Long.toString(1000*10*coach.getTimeoutCount()+2000)); 
		  workoutTimer=new MyWorkoutTimer(1000*10*coach.getTimeoutCount() + 2000, 1000, this,imageView,circleTextView);
		  workoutTimer.start();
		
	}
    /**
     * While currentSet < 4, this moves to the next set and stores the new index so a restart
     * resumes there. At currentSet == 4 it saves the workout and opens the success screen, which
     * needs a non-null v.
     */
    public void startTraining(View v){
    	trainingMode=true;
    	if(currentSet<4){
    		Log.i("i", Integer.toString(currentSet));
    		// Releases the lock that onClick acquired when this rest started.
    		wl.release();
    		sets[currentSet].setBackgroundResource(R.drawable.centralsets);
    		currentSet++;
    		// The new index is stored before the view changes, so a restart reopens on this set.
    		saveCurrentSet(currentSet);
    		sets[currentSet].setBackgroundResource(R.drawable.selectedsetbackground);
    		transformerTextView.setText(parsSets[currentSet]);
    		circleTextView.setText(parsSets[currentSet]);
    		transformerButton.setText("OK");
    		imageView.setVisibility(View.VISIBLE);
    		circleTextView.setBackgroundResource(R.drawable.circle);
    	}else{// вычитка результатов тренировки
    		// Disabling the view keeps a second tap from saving the workout twice.
    		v.setClickable(false);
    		Thread thread = new Thread(this);
    		// run is called directly, so it executes on this thread, and the statistics row is
    		// written before finish and the success screen.
    		thread.run();
    		finish();
    		Intent intent = new Intent(this, SuccessTrainingActivity.class);
    		startActivity(intent);
    	   }	
      }
    /**
     * Restarts the countdown with the remaining time plus currentTimeoutCount × 10 s, capped at 15
     * minutes. Example: 40,000 ms left with step 3 gives 70,000 ms; 890,000 ms left gives 920,000,
     * which is over 900,000, so 900,000 is used.
     */
    public void overtime () {
    	workoutTimer.cancel();
    	if(UntilFinishedTime+coach.getCurrentTimeoutCount()*1000*10>900000){
    		workoutTimer=new MyWorkoutTimer(15*60*1000, 1000 ,this,imageView,circleTextView);
        	workoutTimer.start(); 
    	}else{
    		workoutTimer=new MyWorkoutTimer(UntilFinishedTime+coach.getCurrentTimeoutCount()*1000*10, 1000 ,this,imageView,circleTextView);
        	workoutTimer.start();   
        }  		
    }  
    protected void onStop() {
    	Log.i("fdf", "fddddd");
        super.onStop();
    }
    
    public void setWorkoutTimerIsCreating(boolean boo){
    	this.workoutTimerIsCreating=boo;
    }
    public void setTimerMode(boolean boo){
    	timerMode=boo;
    }
    private Boolean trainingMode;
    private Boolean soundIsOn;

    public Boolean soundIsOn(){
    	return soundIsOn;
    }
    public void setUntilFinishedTime(long UntilFinishedTime){
    	this.UntilFinishedTime=UntilFinishedTime;
    }
    private Boolean workoutTimerIsCreating;
    /**
     * Index runs 0..4 and wraps to 0 after the fifth player.
     */
    public void playOnTick(){
    	mediaPlayers[mediaPlayerIndex].start();
    	if(mediaPlayerIndex<4)
    		mediaPlayerIndex++;
    	else 
    		mediaPlayerIndex=0;
    }
    public void playOnFinish(){
    	finishMediaPlayer.start();
    }
	@Override
	public void onClick(View v) {
		  // On the last set (index 4) the button finishes the workout with no rest. Otherwise it
		  // takes the wake lock and starts a rest. During a rest the button cancels the countdown
		  // and advances.
		  if(v.getId()==transformerButtonId){
			  if(trainingMode){
				  if(currentSet==4){
					  Log.i("onclick","1");
					  startTraining(v);
				  }else{
					  Log.i("onclick","2");
					  trainingMode=false;
					  Log.i("start timeout","start timeout" );
					  wl.acquire();
			          startTimeOut();
				  }    	  
			  }else{
				  Log.i("onclick","3");
				  workoutTimer.cancel();
				  startTraining(v);
				  timerMode=false;
			  }    	   
	      }else if(v.getId()==transformerLayoutId){
	    	  if(trainingMode){
	    		  // A new picker is built each time, but only when none is showing, so taps don't
	    		  // stack dialogs. It edits the highlighted set's view and both display texts.
	    		  if(refactSetDialog!=null){
					  if(!refactSetDialog.isShowing()){
						  refactSetDialog=new PushUpsPickerDialog().getDialog(this,sets[currentSet],transformerTextView,circleTextView);	
						  refactSetDialog.show();
					  }
				  }else{
					  refactSetDialog=new PushUpsPickerDialog().getDialog(this,sets[currentSet],transformerTextView,circleTextView);	
					  refactSetDialog.show();    	  
				  }
	    	  }else{
	    		  overtime ();
	    	  }
	      
	      }else if(v.getId()==soundButtonId){

	    	  if(soundIsOn){
	    		  soundButton.setBackgroundResource(R.drawable.soundoff);
	    	  }else{
	    		  soundButton.setBackgroundResource(R.drawable.soundon);
	    	  }
    		  // The icon is switched from the old value first, then the flag flips.
    		  soundIsOn=!soundIsOn?true:false;    		  
	      }
		
	}

     @Override
     protected void onDestroy() {
         // Cancels only when the flag set through setWorkoutTimerIsCreating is true. Otherwise the
         // reference is just dropped. A rest cut short here still holds the wake lock that onClick
         // acquired, so it is released with the players.
         if (workoutTimerIsCreating) {
             workoutTimer.cancel();
             workoutTimer=null;
         }else{
        	 workoutTimer=null; 
         }
         if (wl.isHeld()) {
             wl.release();
         }
         for (MediaPlayer player : mediaPlayers) {
             player.release();
         }
         finishMediaPlayer.release();
         super.onDestroy();
     }
     /**
      * Ends the rest early: cancels the countdown and advances through startTraining, which also
      * puts trainingMode back to true.
      */
     public void stoping(View view){
    	 workoutTimer.cancel();
    	 startTraining(null);
     }

    
     /**
      * Resets the stored index to 0 first, so the next session starts at set 0. It then joins the
      * five set texts with commas, stamps the time as "dd-MM-yyyy HH:mm", and stores the row with
      * the profile's week, day and level. Example: "10,12,10,8,15+" totals 55.
      */
     public void run() {
 		sqLiteCore.open();
 	    saveCurrentSet(0);
 		Locale locale = Locale.getDefault();
 		SimpleDateFormat formater2=new SimpleDateFormat("dd-MM-yyyy HH:mm",locale);
 		SimpleDateFormat formater=new SimpleDateFormat("dd-MM-yyyy",locale);
 		HashMap<String, Object> userMap = sqLiteCore.getMyProfileMap();
 	 	String d = formater2.format(new Date());
 		String mySets=(sets[0].getText()+","+sets[1].getText()+","+sets[2].getText()+","+sets[3].getText()+","+sets[4].getText());
 		Log.i("userMap", Integer.toString(((Integer) userMap.get("week")).intValue()));
 	 	
 	 	String[] parsPushUpsSets=mySets.split(",");
 	 	// The last set's "+" is dropped: "15+" counts 15, "8+" 8 and a picked "12" 12. Any
 	 	// non-numeric remainder makes parseInt throw.
 	 	parsPushUpsSets[4]=parsPushUpsSets[4].replace("+", "");
 	 	int allPushUps =0;
 	 	for (String   pushUpsSet : parsPushUpsSets) {
 	 		allPushUps=allPushUps+Integer.parseInt(pushUpsSet);
 	 		Log.i("push ups count for push ups update ",  Integer.toString(allPushUps));
 	 	}
 	 	sqLiteCore.upgradeStatisticTable(((Integer) userMap.get("week")).intValue(), ((Integer) userMap.get("day")).intValue(),d, mySets,(String)userMap.get("level"),allPushUps);
 	 	sqLiteCore.Close();
 	}
 	    /**
 	     * Returns 0 when no index has been stored yet.
 	     */
 	    public int getCurrentSet() {
		        // получение объекта SharedPreferences
		        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		        return sPref.getInt("cur_set" , 0);
		    }
		    public void saveCurrentSet(int number) {
		        // activity sharedpreferences objects
		        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		        // save number in editor
		        SharedPreferences.Editor ed = sPref.edit();
		        ed.putInt( "cur_set" , number);
		        // apply updates the in-memory preferences at once and writes to disk later, so
		        // getCurrentSet sees the new index immediately.
		        ed.apply();
		    }
}
