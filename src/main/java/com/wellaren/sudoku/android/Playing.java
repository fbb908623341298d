/*
 * Runs one level of a puzzle game. It shows the level's image, collects digits typed on on-screen
 * buttons into an answer field, and checks them against the level's stored "answer" string. Level
 * data is a JSON entry in GameData.mLevelData, chosen by the zero-based CurrentPlayingLevel, and
 * each image is found by its drawable resource name. A correct answer opens a completion dialog
 * that loads the next level in place or leaves after the last level. The hint button opens a
 * chooser dialog that stores the choice in videoType, and HintAnswerPopup then reads that field to
 * pick the hint or the solution image.
 */
package com.wellaren.sudoku.android;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wellaren.sudoku.android.utility.GameData;
import com.wellaren.sudoku.android.utility.GamePreference;
import com.wellaren.sudoku.android.utility.GameSound;
import com.wellaren.sudoku.android.utility.LevelImage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles the digit keys, backspace,
 * navigation, hint and submit views.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "Playing___";

	/**
	 * Zero-based index into GameData.mLevelData, shown to the player plus one. NextLevelPopup
	 * increments it and saves it as "currentlevel".
	 */
	int CurrentPlayingLevel;

    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy, so getInstance
     * returns null before creation and after destruction.
     */
    public static Playing mPlaying;
    /**
     * Assigned in setupLayout, and ReadyPlayingComponant draws into it, so setupLayout must run
     * first.
     */
    LevelImage mLevelImage;

	//  本地变量部分
	boolean isHintShowed = false;
	/**
	 * ReadyPlayingComponant resets both flags to false on every level load.
	 */
	boolean isSolutionShowed = false;
	
	public static Playing getInstance() {
		return mPlaying;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);

        initializeVideoAd();

        Intent mIntent = getIntent();
		// Without the extra the index is 1, so the title reads level 2, because
		// ReadyPlayingComponant displays the index plus one.
		CurrentPlayingLevel = mIntent.getIntExtra("CurrentPlayingLevel", 1);
		// Published before the views are set up, so getInstance can return an activity whose level
		// is not loaded yet.
		mPlaying = Playing.this;
		
		// The order matters: setTheme and setupLayout only touch views, and ReadyPlayingComponant
		// then needs the mLevelImage reference that setupLayout assigns.
		setTheme();
        setupLayout();
		ReadyPlayingComponant();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPlaying = null;
	}

    @Override
    public void onBackPressed(){
        // Finishes this screen and starts a fresh Levels activity with the custom transition,
        // instead of falling back to whatever is below on the stack.
        finish();
        Intent mIntent = new Intent(Playing.this, Levels.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.startanimation, R.anim.exitanimation);
    }

	private void setTheme() {
		// When "ismode" is true, low-light backgrounds, black text and black-tinted icons are
		// applied. When it is false, the layout's own styling stays.
		if(GamePreference.getInstance().getBooleanValue("ismode")){//Low Light
			findViewById(R.id.frmPerent).setBackgroundResource(R.color.lowlightback);
            findViewById(R.id.llPlayingContent).setBackgroundResource(R.drawable.bg_shadow_drawable_mediamlight);
            findViewById(R.id.llPlayingButton).setBackgroundResource(R.drawable.bg_shadow_drawable_mediamlight);
			findViewById(R.id.frmAnswerView).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
            findViewById(R.id.llHint).setBackgroundResource(R.drawable.bg_shadow_drawable_light);
			findViewById(R.id.btnEnter).setBackgroundResource(R.drawable.bg_shadow_drawable_light);
			findViewById(R.id.btn1).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn2).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn3).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn4).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn5).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn6).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn7).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn8).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn9).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			findViewById(R.id.btn0).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);

            ((TextView)this.findViewById(R.id.tvLevels)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.etAnswer)).setTextColor(Color.BLACK);

            ((TextView)this.findViewById(R.id.btnEnter)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn1)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn2)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn3)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn4)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn5)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn6)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn7)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn8)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn9)).setTextColor(Color.BLACK);
            ((TextView)this.findViewById(R.id.btn0)).setTextColor(Color.BLACK);

            ((ImageView)findViewById(R.id.btnBack)).setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
            ((ImageView)findViewById(R.id.ivReset)).setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
            ((ImageView)findViewById(R.id.ivHint)).setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
		}
	}
    /**
     * Sizes come from GamePreference, which turns design units into pixels for the current screen,
     * so proportions hold across devices.
     */
    private void setupLayout() {
        LinearLayout.LayoutParams mLayoutParams;
        //  btnBack
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btnBack).getLayoutParams();
        mLayoutParams.width = GamePreference.getScreenWidth(35.0);
        // Keeps a 35:30 width-to-height ratio. For example, a width of 70 px gives a height of
        // 70*30/35 = 60 px, with integer division rounding down.
        mLayoutParams.height = mLayoutParams.width*30/35;

        //  Button1
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn1).getLayoutParams();
        // Each digit key gets the same screen-scaled height of 50 units. Widths stay as the layout
        // defines them.
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button2
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn2).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button3
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn3).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button4
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn4).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button5
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn5).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button6
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn6).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button7
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn7).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button8
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn8).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button9
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn9).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        //  Button0
        mLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn0).getLayoutParams();
        mLayoutParams.height = GamePreference.getScreenHeight(50.0);

        mLevelImage = findViewById(R.id.ivLevelImage);
    }
	/**
	 * Resets the per-level UI: it empties the answer field, sets the title, clears the hint and
	 * solution flags, then decodes and shows the level image. It runs at creation and again each
	 * time a level is advanced.
	 */
	private void ReadyPlayingComponant() {
		((TextView)findViewById(R.id.etAnswer)).setText("");
        ((TextView)this.findViewById(R.id.tvLevels)).setText("关卡 "+(CurrentPlayingLevel+1));
        isHintShowed = false;
        isSolutionShowed = false;


		try {
            // Parses the entry's string form into a JSONObject, from which the keys "levelImage",
            // "levelHint", "levelSolution" and "answer" are read across this activity.
            JSONObject jsonObject = new JSONObject(GameData.getInstance().mLevelData.get(CurrentPlayingLevel).toString());
		
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// With inScaled false, the bitmap keeps the drawable's stored pixel size instead of
			// being scaled for screen density.
			opt.inScaled = false;
			Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier(jsonObject.getString("levelImage"), "drawable", getPackageName()), opt);
			mLevelImage.setLevelImage(mBitmap);
			
		} catch (JSONException e) {
			// If the JSON fails, such as a missing "levelImage" key, the previous image stays on
			// screen, while the text and flags above were already reset.
			e.printStackTrace();
		}
	}

	/**
	 * Builds and shows the chooser dialog. Each of the two choice buttons plays the click sound,
	 * records its choice in videoType, closes this dialog and opens HintAnswerPopup. "No thanks"
	 * only closes it.
	 */
	private void AdPopup( final AppCompatActivity appcomactivity) {

		// Uses the app theme instead of a default dialog style, so the dialog follows the
		// activity's look.
		final Dialog dialog = new Dialog(appcomactivity, R.style.AppTheme);
		dialog.setContentView(R.layout.popup_ad);
		
		
		if(GamePreference.getInstance().getBooleanValue("ismode"))
			dialog.findViewById(R.id.llHintPopup).setBackgroundResource(R.drawable.bg_shadow_drawable_light);
		

		LinearLayout.LayoutParams mLayoutParams;
		
		//  On PopUp btnAdHint
		mLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnAdHint).getLayoutParams();
        // Both choice buttons are 236 units wide with a 236:44 ratio. At 472 px wide they are 88
        // px tall, and the second one gets a top margin of 472*5/236 = 10 px.
        mLayoutParams.width = GamePreference.getScreenWidth(236.0);
        mLayoutParams.height = mLayoutParams.width*44/236;
        //  On PopUp btnAdSolution
		mLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnAdSolution).getLayoutParams();
        mLayoutParams.width = GamePreference.getScreenWidth(236.0);
        mLayoutParams.height = mLayoutParams.width*44/236;
        mLayoutParams.topMargin = mLayoutParams.width*5/236;

        FrameLayout.LayoutParams mFrameLayoutParams;
        //  On PopUp llHintPopup
        mFrameLayoutParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.llHintPopup).getLayoutParams();
        // Lifts the popup by half the height of the playing button bar, less 15 scaled units. For
        // example, a 400 px bar with 15 units at 30 px gives a bottom margin of 170 px. The bar
        // has been laid out by the time the hint button is tapped.
        mFrameLayoutParams.bottomMargin = findViewById(R.id.llPlayingButton).getHeight()/2 - GamePreference.getScreenHeight(15.0);

        dialog.findViewById(R.id.btnAdHint).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
                GameSound.getInstance(appcomactivity).sound__(GameSound.buttonClick);
                // HintAnswerPopup reads this field, so it has to be set before that call.
                videoType = 1;
                // Closes the chooser before the image dialog opens, so the two dialogs never
                // stack.
                dialog.dismiss();
				HintAnswerPopup(Playing.this);
			}
		});

		dialog.findViewById(R.id.btnAdSolution).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				GameSound.getInstance(appcomactivity).sound__(GameSound.buttonClick);
                videoType = 2;
                dialog.dismiss();
                HintAnswerPopup(Playing.this);
            }
		});

        dialog.findViewById(R.id.tvNoThanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                GameSound.getInstance(appcomactivity).sound__(GameSound.buttonClick);
                dialog.dismiss();
            }
        });

		// Showing a dialog for a finishing activity can fail on a stale window, so this guard
		// skips it. For a freshly built dialog, isShowing is false, so that check always passes
		// here.
		if (!appcomactivity.isFinishing()) {
			if(!dialog.isShowing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Making the window not focusable while it is shown keeps the dialog from
                    // resetting the activity's system UI flags. The activity's flags are then
                    // copied onto the dialog, and the flag is cleared so the dialog can take taps
                    // and key input again.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                dialog.show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
		}
		
	}

    /**
     * Starts at -1. Values other than 1 or 2 decode no bitmap, so the image view stays empty. The
     * field keeps the last choice across levels.
     */
    int videoType = -1; // 1 Hint, 2 Solution
	/**
	 * Shows the hint or solution image for the current level, chosen by videoType, in a dialog
	 * closed by "Got it". It reuses the same positioning and show sequence as AdPopup.
	 */
	private void HintAnswerPopup(final AppCompatActivity appcomactivity) {
		final Dialog dialog = new Dialog(appcomactivity, R.style.AppTheme);
		dialog.setContentView(R.layout.popup_hintanswer);
						
		if(GamePreference.getInstance().getBooleanValue("ismode")){//Low Light
			dialog.findViewById(R.id.llHintPopup).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
		}

		LinearLayout.LayoutParams mLayoutParams;
		
		//  On PopUp ivHintOrAns
		mLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.ivHintOrAns).getLayoutParams();
        // Square image whose side is the game width less 50 scaled units. For example, a 1080 px
        // game width with 50 units at 100 px gives 980 px.
        mLayoutParams.width = mLayoutParams.height = GameData.getInstance().gameWidth - GamePreference.getScreenWidth(50.0);

        FrameLayout.LayoutParams mFrameLayoutParams;
        //  On PopUp llHintPopup
        mFrameLayoutParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.llHintPopup).getLayoutParams();
        mFrameLayoutParams.bottomMargin = findViewById(R.id.llPlayingButton).getHeight()/2 - GamePreference.getScreenHeight(15.0);
		
		try {
            JSONObject jsonObject = new JSONObject(GameData.getInstance().mLevelData.get(CurrentPlayingLevel).toString());


			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inScaled = false;
            Bitmap mBitmap = null;



			// Picks the JSON key by the stored choice: 1 reads "levelHint" and 2 reads
			// "levelSolution".
			if(videoType == 1){
                mBitmap = BitmapFactory.decodeResource(getResources(),
                    getResources().getIdentifier(jsonObject.getString("levelHint"), "drawable", getPackageName()), opt);
            }else if(videoType == 2){
                mBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier(jsonObject.getString("levelSolution"), "drawable", getPackageName()), opt);
            }
            // Assigns the image only when a bitmap was decoded, so an unknown videoType leaves the
            // view blank.
            if(mBitmap != null) {
                ((LevelImage) dialog.findViewById(R.id.ivHintOrAns)).setLevelImage(mBitmap);
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		dialog.findViewById(R.id.tvGotIt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				GameSound.getInstance(Playing.this).sound__(GameSound.buttonClick);
				dialog.dismiss();
			}
		});
		
		// Uses the same guarded show-without-focus sequence as AdPopup.
		if (!appcomactivity.isFinishing()) {
			if(!dialog.isShowing()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				}
				dialog.show();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				}
			}
		}
	}
	
	private void NextLevelPopup(final AppCompatActivity appcomactivity) {
		// The completion sound plays as soon as this is called, before the dialog is built or
		// shown.
		GameSound.getInstance(Playing.this).sound__(GameSound.LevelComplete);
		
		final Dialog dialog = new Dialog(appcomactivity, R.style.AppTheme);
		dialog.setContentView(R.layout.popup_nextlevel);
		
		if(GamePreference.getInstance().getBooleanValue("ismode")){//Low Light
			dialog.findViewById(R.id.llNextLevelPopup).setBackgroundResource(R.drawable.bg_shadow_drawable_light);
			dialog.findViewById(R.id.llBtnPlay).setBackgroundResource(R.drawable.bg_shadow_drawable_light);
            ((ImageView)dialog.findViewById(R.id.ivPlay)).setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
            ((TextView)dialog.findViewById(R.id.tvPlay)).setTextColor(Color.BLACK);
		}


		LinearLayout.LayoutParams mLayoutParams;
		
		//  On PopUp ivRight
		mLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.ivRight).getLayoutParams();
        // Square check-mark image, 150 scaled units per side.
        mLayoutParams.width = mLayoutParams.height = GamePreference.getScreenWidth(150.0);

        //  On PopUp llBtnPlay
        mLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.llBtnPlay).getLayoutParams();
        mLayoutParams.width = GamePreference.getScreenWidth(200.0);
        // Play button with a 200:50 ratio and a top margin of 200:30. At 400 px wide it is 100 px
        // tall with a 60 px margin.
        mLayoutParams.height = mLayoutParams.width*50/200;
        mLayoutParams.topMargin = mLayoutParams.width*30/200;

        dialog.findViewById(R.id.llBtnPlay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				GameSound.getInstance(Playing.this).sound__(GameSound.buttonClick);
                loadRewardedVideoAd();
				// The last index is length minus one. With 10 levels, index 9 leaves through
				// onBackPressed. Any lower index advances, saves the progress and reloads the
				// screen in place without restarting the activity.
				if(CurrentPlayingLevel == GameData.getInstance().mLevelData.length()-1){
					onBackPressed();
				} else {
					CurrentPlayingLevel++;
					GamePreference.getInstance().setIntValue("currentlevel", CurrentPlayingLevel);
					ReadyPlayingComponant();
				}
				// The dialog is dismissed on both branches, after the level change or exit has
				// begun.
				dialog.dismiss();
			}
		});
		
		if (!appcomactivity.isFinishing()) {
			if(!dialog.isShowing()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				}
				dialog.show();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		GameSound.getInstance(Playing.this).sound__(GameSound.buttonClick);
		if(v.getId() == R.id.btn1){
			((EditText)findViewById(R.id.etAnswer)).append("1");
		}else if(v.getId() == R.id.btn2){
			((EditText)findViewById(R.id.etAnswer)).append("2");
		}else if(v.getId() == R.id.btn3){
			((EditText)findViewById(R.id.etAnswer)).append("3");
		}else if(v.getId() == R.id.btn4){
			((EditText)findViewById(R.id.etAnswer)).append("4");
		}else if(v.getId() == R.id.btn5){
			((EditText)findViewById(R.id.etAnswer)).append("5");
		}else if(v.getId() == R.id.btn6){
			((EditText)findViewById(R.id.etAnswer)).append("6");
		}else if(v.getId() == R.id.btn7){
			((EditText)findViewById(R.id.etAnswer)).append("7");
		}else if(v.getId() == R.id.btn8){
			((EditText)findViewById(R.id.etAnswer)).append("8");
		}else if(v.getId() == R.id.btn9){
			((EditText)findViewById(R.id.etAnswer)).append("9");
		}else if(v.getId() == R.id.btn0){
			((EditText)findViewById(R.id.etAnswer)).append("0");
		}else if(v.getId() == R.id.ivReset){
			// Removes only the last character. The length check makes a tap on an empty field do
			// nothing.
			int index = ((EditText)findViewById(R.id.etAnswer)).getText().length();
			if(index>0){
				((EditText)findViewById(R.id.etAnswer)).getText().delete(index-1,index);
			}
		}else if(v.getId() == R.id.ivLevels){
			// Closes this screen without starting Levels, unlike btnBack and onBackPressed.
			finish();
            overridePendingTransition(R.anim.startanimation, R.anim.exitanimation);
		}else if(v.getId() == R.id.llHint){
			AdPopup(this);
		}else if(v.getId() == R.id.btnEnter){
			try {
                JSONObject jsonObject = new JSONObject(GameData.getInstance().mLevelData.get(CurrentPlayingLevel).toString());
				// Exact string match, so a stored answer of "12" accepts only "12", and inputs
				// such as "012" or "120" fail.
				if(jsonObject.getString("answer").contentEquals(((EditText)findViewById(R.id.etAnswer)).getText().toString())){

					NextLevelPopup(this);
				}else{
					((EditText)findViewById(R.id.etAnswer)).setText("");
					Toast mToast;
					mToast = Toast.makeText(Playing.this, "回答错误，请重试 !", Toast.LENGTH_SHORT);
		        	// The toast is centered horizontally and pushed down by 150 scaled units.
		        	mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, GamePreference.getScreenHeight(150.0));					
			        mToast.show();
			        // Shakes the hint icon as a cue: the rotation swings up to ±10 degrees and
			        // settles through 5 and 3 back to 0. The 19 keyframes are spread evenly over
			        // the 1000 ms duration.
			        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.ivHint), "rotation", 0f, 5f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 5f, -5f, 3f, -3f, 0f);
			        animator.setDuration(1000).start();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }else if(v.getId() == R.id.btnBack){
            // Same exit as onBackPressed: finish, open Levels, and apply the transition.
            finish();
            Intent mIntent = new Intent(Playing.this, Levels.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.startanimation, R.anim.exitanimation);
        }
	}

    private void initializeVideoAd(){
    }
    private void loadRewardedVideoAd(){
    }
}
