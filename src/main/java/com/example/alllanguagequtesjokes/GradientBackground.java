/*
 * Screen for picking three gradient colours and applying them. Each of the three swatch images
 * opens a colour grid in a dialog sized to nearly the full screen, and hands the grid's item
 * clicks to its own listener, built with this activity and that dialog. The apply button reads the
 * three static colour fields: if all are still zero it shows a message that blocks until OK is
 * pressed, otherwise it sets background mode 2 and closes. Nothing in this class writes those
 * fields.
 */
package com.example.alllanguagequtesjokes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.OneLife2Care.NiceMessages.R;

import dialogs.ColorGrid;
import v1.SolidColourItemListener;
import v1.SolidColour1ItemListener;
import v1.SolidColour2ItemListener;

public class GradientBackground extends Activity {

	/**
	 * Static, so one set of values is shared by every instance and other classes and outlives this
	 * activity within the process. All start at 0, which the apply button treats as not chosen.
	 */
	public static int startColor, centerColor, endColor;

	public LinearLayout  startColourLayout,centerColourLayout,endColourLayout;
	public ImageView solidColour, solidColour1, solidColour2, mainImage;
	public Button applyButton;

	public final Point getDisplaySize() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size;
	}

	public final int getStatusBarHeight() {
		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimension, so the height then
		// falls back to 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gradient_background);
		solidColour = (ImageView) findViewById(R.id.solid_colour);
		solidColour1 = (ImageView) findViewById(R.id.solid_colour1);
		solidColour2 = (ImageView) findViewById(R.id.solid_colour2);
		mainImage = (ImageView) findViewById(R.id.mainimage);
		applyButton = (Button) findViewById(R.id.apply);
		startColourLayout = (LinearLayout) findViewById(R.id.start_colour);
		centerColourLayout = (LinearLayout) findViewById(R.id.center_colour);
		endColourLayout = (LinearLayout) findViewById(R.id.end_colour);
		solidColour.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				AdapterView<?> adapterView = ColorGrid.create(GradientBackground.this);
				AlertDialog dialog = new AlertDialog.Builder(GradientBackground.this).setView(adapterView).create();
				dialog.show();
				// Fits the dialog to the screen minus the main image's padding, and also minus the
				// status bar in height. Example: a 1080x1920 display, 16 px padding on every side
				// and a 63 px status bar give 1080-16-16 = 1048 wide and 1920-63-16-16 = 1825
				// tall.
				dialog.getWindow().setLayout(
						getDisplaySize().x - mainImage.getPaddingLeft() - mainImage.getPaddingRight(),
						getDisplaySize().y - getStatusBarHeight() - mainImage.getPaddingTop()
								- mainImage.getPaddingBottom());
				// The listener is attached only after the dialog exists, because it is built with
				// that dialog as well as this activity.
				adapterView.setOnItemClickListener(new SolidColourItemListener(GradientBackground.this, dialog));
			}
		});
		solidColour1.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				AdapterView<?> adapterView = ColorGrid.create(GradientBackground.this);
				AlertDialog dialog = new AlertDialog.Builder(GradientBackground.this).setView(adapterView).create();
				dialog.show();
				dialog.getWindow().setLayout(
						getDisplaySize().x - mainImage.getPaddingLeft() - mainImage.getPaddingRight(),
						getDisplaySize().y - getStatusBarHeight() - mainImage.getPaddingTop()
								- mainImage.getPaddingBottom());
				adapterView.setOnItemClickListener(new SolidColour1ItemListener(GradientBackground.this, dialog));
			}
		});
		solidColour2.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				AdapterView<?> adapterView = ColorGrid.create(GradientBackground.this);
				AlertDialog dialog = new AlertDialog.Builder(GradientBackground.this).setView(adapterView).create();
				dialog.show();
				dialog.getWindow().setLayout(
						getDisplaySize().x - mainImage.getPaddingLeft() - mainImage.getPaddingRight(),
						getDisplaySize().y - getStatusBarHeight() - mainImage.getPaddingTop()
								- mainImage.getPaddingBottom());
				adapterView.setOnItemClickListener(new SolidColour2ItemListener(GradientBackground.this, dialog));
			}
		});
		applyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// All three at zero means no colour was picked; any one non-zero value is enough
				// to apply.
				if (GradientBackground.startColor == 0 && GradientBackground.centerColor == 0
						&& GradientBackground.endColor == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(GradientBackground.this);
					// Not cancelable, so the message can only be closed through its OK button.
					builder.setCancelable(false);
					builder.setMessage("Choose colours first.");
					builder.setPositiveButton("OK", new OkDismissListener());
					AlertDialog alert = builder.create();
					alert.show();
				} else {
					// Records mode 2 in the editor's static field, then finishes, returning to the
					// screen below.
					QuoteEdit_Activity.backgroundMode = 2;
					GradientBackground.this.finish();
				}
			}
		});
	}

	@Override
	public final void onRestart() {
		super.onRestart();
	}
}
