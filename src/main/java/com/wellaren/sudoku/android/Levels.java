/*
 * Shows a grid of level cells, one for each entry in the shared level data, and opens the playing
 * screen for the tapped level. onCreate sets the layout, applies the light theme when the "ismode"
 * preference is on, then sizes the back button and attaches the grid adapter. onNewIntent repeats
 * those two steps on the existing screen. The adapter reads the saved "currentlevel" each time it
 * builds a cell, so cells up to that index can be tapped and later ones are disabled.
 */
package com.wellaren.sudoku.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellaren.sudoku.android.utility.GameData;
import com.wellaren.sudoku.android.utility.GamePreference;
import com.wellaren.sudoku.android.utility.GameSound;

public class Levels extends BaseActivity {
	/**
	 * Changes colours only when "ismode" is true; otherwise the layout's own colours stay as they
	 * are.
	 */
	private void setTheme() {
		if (GamePreference.getInstance().getBooleanValue("ismode")) {
			findViewById(R.id.frmPerent).setBackgroundResource(R.color.lightback);
			findViewById(R.id.gvLevels).setBackgroundResource(R.drawable.bg_shadow_drawable_light);
			((ImageView) findViewById(R.id.btnBack)).setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
			((TextView) findViewById(R.id.tvLevels)).setTextColor(Color.BLACK);

		}
	}

	private void setupLayout() {
		LinearLayout.LayoutParams layoutParamsBack = (LinearLayout.LayoutParams) findViewById(R.id.btnBack).getLayoutParams();
		layoutParamsBack.width = GamePreference.getScreenWidth(35);
		// Keeps a 35:30 width-to-height ratio with integer division; for example, a width of 70
		// gives a height of 70 * 30 / 35 = 60.
		layoutParamsBack.height = layoutParamsBack.width * 30 / 35;

		((GridView) findViewById(R.id.gvLevels)).setAdapter(new LevelAdapter());
		((GridView) findViewById(R.id.gvLevels)).smoothScrollToPosition(GamePreference.getInstance().getIntValue(
				"currentlevel"));
		// Plays the click sound before finishing, then uses the same transition as the system back
		// key.
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				GameSound.getInstance(Levels.this).sound__(GameSound.buttonClick);
				finish();
				overridePendingTransition(R.anim.startanimation, R.anim.exitanimation);

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.startanimation, R.anim.exitanimation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levels);
		setTheme();
		setupLayout();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setTheme();
		setupLayout();
	}

	private class LevelAdapter extends BaseAdapter {
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		public LevelAdapter() {
		}

		@Override
		public int getCount() {
			// The cell count follows the level data length, so adding a level entry adds a cell.
			return GameData.getInstance().mLevelData.length();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// Each call inflates a fresh view and ignores convertView, so every cell's listener,
			// enabled state and background are set from scratch.
			View mView = mInflater.inflate(R.layout.item_level, parent, false);

			((TextView) mView.findViewById(R.id.tvlevel)).setText(String.valueOf(position + 1));

			// Width and height get the same value, which keeps each cell square.
			mView.findViewById(R.id.tvlevel).getLayoutParams().width = mView.findViewById(R.id.tvlevel).getLayoutParams().height = GamePreference
					.getScreenWidth(60.0);

			// Levels up to the current one are unlocked and playable
			if (GamePreference.getInstance().getIntValue("currentlevel") >= position) {
				mView.findViewById(R.id.tvlevel).setBackgroundResource(R.drawable.bg_shadow_drawable_dark);
				mView.findViewById(R.id.tvlevel).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						GameSound.getInstance(Levels.this).sound__(GameSound.buttonClick);
						Intent intent = new Intent(Levels.this, Playing.class);
						// Sends the zero-based position, while the label shows position + 1; for
						// example, the third cell reads "3" and sends 2.
						intent.putExtra("CurrentPlayingLevel", position);
						startActivity(intent);
						overridePendingTransition(R.anim.startanimation, R.anim.exitanimation);
					}
				});
			} else {
				mView.findViewById(R.id.tvlevel).setOnClickListener(null);
				mView.findViewById(R.id.tvlevel).setEnabled(false);
				mView.findViewById(R.id.tvlevel).setBackgroundResource(R.drawable.bg_shadow_drawable_low);

			}
			// Overrides the backgrounds chosen above. The else branch is the only place here that
			// disables a cell, so isEnabled tells locked cells from playable ones.
			if (GamePreference.getInstance().getBooleanValue("ismode")) {
				((TextView) mView.findViewById(R.id.tvlevel)).setTextColor(Color.BLACK);
				if (mView.findViewById(R.id.tvlevel).isEnabled())
					mView.findViewById(R.id.tvlevel).setBackgroundResource(R.drawable.bg_shadow_drawable_light);
				else
					mView.findViewById(R.id.tvlevel).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
			}
			return mView;
		}
	}
}
