/*
 * Shows a quote, passed in through the launching intent's "quotes" extra, as a draggable TextView
 * over a background ImageView. The user can restyle the text, change the background, and then copy
 * the quote, share it as text, share it as a PNG, or save it as a JPEG. Every button goes through
 * the single onClick switch keyed on view id. Storage-dependent actions first record a
 * pendingAction code, so that onRequestPermissionsResult can resume them after the permission
 * prompt. Image export draws textLayout into a bitmap. Each share or save raises a persisted
 * counter, and onActivityResult uses it to decide when to show the rating dialog.
 */
package com.example.alllanguagequtesjokes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.OneLife2Care.NiceMessages.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.PermissionUtils;

import dialogs.ColorGrid;
import dialogs.DownloadCancelClickListener;
import dialogs.DownloadOkClickListener;
import dialogs.EditDoneClickListener;
import dialogs.PermissionButtonClickListener;
import dialogs.SolidColourItemClickListener;

import requests.PermissionRequester;

import checks.ContextPermissionChecker;

/**
 * Acts as its own click listener for every tool button and as the touch listener that lets the
 * quote text be dragged. Fields are public and shared with helper listener classes that receive
 * this activity as an argument.
 */
public class QuoteEdit_Activity extends Activity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Lowest text size, in sp, that the size seek bar may apply; a seek bar progress below 8 is
	 * raised to 8.
	 */
	public int minTextSize = 8;
	/**
	 * Records which storage action was waiting on the permission prompt: 1 share image, 2 save to
	 * gallery, 3 pick from gallery, 4 open camera. onRequestPermissionsResult reads it; 0 or any
	 * other value resumes nothing.
	 */
	public int pendingAction = 0;
	/**
	 * Request code for the camera capture result. The gallery pick uses 2 and the text and image
	 * shares use 10, so the codes must stay distinct for onActivityResult to tell them apart.
	 */
	public int requestImage = 1;
	/**
	 * Passed as a whole to PermissionRequester. onRequestPermissionsResult decides success from
	 * the first grant result alone, which corresponds to the first entry here.
	 */
	public static String[] PERMISSIONS_STORAGE = {
	                                               Manifest.permission.READ_EXTERNAL_STORAGE,
	                                               Manifest.permission.WRITE_EXTERNAL_STORAGE
	                                       };
	/**
	 * rateCount is persisted under "ratekey" and rateStatus is loaded from "key" in "MyPref".
	 * imageIndex steps through bundled images 1 to 20 and gradientIndex through gradients 1 to 10;
	 * both wrap back to 0 after their last entry.
	 */
	public int rateCount,rateStatus = 0,imageIndex,gradientIndex;
	public TextView  quotesText;
	/**
	 * Loaded once in onCreate from the fonts asset folder. Typeface N is applied to label N as a
	 * preview and to the quote when the R.id.fontN view is clicked.
	 */
	public Typeface font1Typeface,font2Typeface,font3Typeface,font4Typeface,font5Typeface,font6Typeface,font7Typeface,font8Typeface,
	font9Typeface,font10Typeface,font11Typeface,font12Typeface,font13Typeface,font14Typeface,font15Typeface,font16Typeface,font17Typeface,
	font18Typeface,font19Typeface,font20Typeface,font21Typeface,font22Typeface,font23Typeface,font24Typeface,font25Typeface,
	font26Typeface,font27Typeface,font28Typeface,font29Typeface,font30Typeface,font31Typeface,font32Typeface,font33Typeface,font34Typeface,
	font35Typeface,font36Typeface,font37Typeface,font38Typeface,font39Typeface,font40Typeface,font41Typeface,font42Typeface,font43Typeface,
	font44Typeface,font45Typeface,font46Typeface,font47Typeface,font48Typeface,font49Typeface,font50Typeface,font51Typeface,
	font52Typeface,font53Typeface,font54Typeface,font55Typeface,font56Typeface,font57Typeface,font58Typeface,font59Typeface,
	font60Typeface,font61Typeface,font62Typeface,font63Typeface,font64Typeface,font65Typeface,font66Typeface,font67Typeface,font68Typeface,
	font69Typeface,font70Typeface,font71Typeface,font72Typeface,font73Typeface,font74Typeface,font75Typeface;
	/**
	 * The bottom toolbar buttons and the backgroundView that holds either a drawable background or
	 * a decoded photo bitmap behind the quote.
	 */
	public ImageView backButton,backgroundView,editButton,textDesignButton,backgroundButton,stickerButton,copyButton,
	shareImageMenuButton,shareTextButton,saveImageButton,shareImageButton,downloadImageButton;
	public LinearLayout editLinear,shareTextLinear;
	/**
	 * textLayout is the region rendered into exported images, so whatever it contains is what gets
	 * saved or shared.
	 */
	public RelativeLayout textLayout,cross2Layout;
	public LinearLayout  backgroundLayout,spacingLayout,crossBackgroundLayout,saveLinearLayout,shareLinearLayout,
	seekbarLayout,copyLinear,textShadowLayout,
	leftAlignLayout,rightAlignLayout,centerAlignLayout,alignLayout,textColourLayout;
	public HorizontalScrollView backgroundImageScroll;
	public LinearLayout editTextLinear,saveLinear,textEditLinear,textFontLayout, cameraLayout,serverImageLayout,
	solidColourLayout,gradientLayout,galleryLayout,
	shareImageLinear,backgroundLinear,textAlignmentLayout,textSizeLayout,cross1Layout,
	cross3Layout,cross4Layout,cross5Layout;
	/**
	 * textSizeSeekBar sets the quote size in sp; spacingSeekBar sets the extra line spacing in
	 * pixels.
	 */
	public SeekBar textSizeSeekBar,spacingSeekBar;
	public FrameLayout frameLayout,fontLayout;
	public LinearLayout spacingSeekbarLayout;

	/**
	 * Font picker entries; each one is shown in its own typeface and clicking it applies that
	 * typeface to quotesText.
	 */
	public TextView font1Label,font2Label,font3Label, font4Label,font5Label,font6Label,font7Label,font8Label,font9Label,
	font10Label,font11Label,font12Label,font13Label,font14Label,font15Label,font16Label,font17Label,font18Label,font19Label,
	font20Label,font21Label,font22Label,font23Label,font24Label,font25Label,font26Label,font27Label,font28Label,
	font29Label,font30Label,font31Label,font32Label,font33Label,font34Label,font35Label,font36Label,font37Label,font38Label,
	font39Label,font40Label,font41Label,font42Label,font43Label,font44Label,font45Label,font46Label,
	font47Label,font48Label,font49Label,font50Label,font51Label,font52Label,font53Label,font54Label,font55Label,
	font56Label,font57Label,font58Label,font59Label,font60Label,font61Label,font62Label,font63Label,font64Label,
	font65Label,font66Label,font67Label,font68Label,font69Label,font70Label,font71Label,font72Label,font73Label,
	font74Label,font75Label;
	/**
	 * Thumbnails R.id.background1 to background20; clicking thumbnail N sets drawable l_imgN as
	 * the background.
	 */
	public ImageView backgroundThumb1,backgroundThumb2,backgroundThumb3,backgroundThumb4,backgroundThumb5,backgroundThumb6,
	backgroundThumb7,backgroundThumb8,backgroundThumb9,backgroundThumb10,backgroundThumb11,backgroundThumb12,
	backgroundThumb13,backgroundThumb14,backgroundThumb15,backgroundThumb16,backgroundThumb17,backgroundThumb18,backgroundThumb19,backgroundThumb20;

	public Button imageBackgroundButton,backgroundChangeButton;

	/**
	 * Re-fetched from "MyPref" before each write, so this field always points at the same
	 * preference file.
	 */
	public SharedPreferences prefs;
	/**
	 * Hold the last decoded camera or gallery photo after rotation and downscaling.
	 */
	public Bitmap bitmapCam,bitmapGallery;
	/**
	 * photolapath is written by createImageFile and read back when the camera result arrives.
	 * GalleryPath is filled only on the pre-Nougat gallery path.
	 */
	public String photolapath,GalleryPath;
	/**
	 * Holds the last colour picked in either the text colour grid or the shadow grid, so both
	 * features write the same field.
	 */
	public int shadowColor = 0;
	/**
	 * Offset between the dragged view's position and the raw touch point, captured on ACTION_DOWN
	 * and added on every ACTION_MOVE.
	 */
	public float mDistX, mDistY;
	/**
	 * Cleared when the edit dialog opens.
	 */
	public boolean editpending;
	/**
	 * Holds the quote text most recently copied to the clipboard.
	 */
	public String quotes;

	/**
	 * Static, so it survives across instances. onRestart rebuilds the gradient only when it equals
	 * 2; the solid colour option and every activity result set it to 3.
	 */
	public static int backgroundMode;

	/**
	 * Inserts a new MediaStore image row under Pictures/<app name>/ and renders textLayout into it
	 * as a JPEG. Any failure while rendering or writing is logged and the method returns early. On
	 * success it requests a media scan, bumps and persists the rate counter, and shows the
	 * non-cancelable download dialog.
	 */
	public final void saveToGallery(){
		hideAllPanels();
		String folder;
		OutputStream fos = null;
		try {
			// RELATIVE_PATH is a MediaStore column added in API 29 that places the row under the
			// given folder on shared storage.
			folder = Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) + "/";
			ContentValues contentValues = new ContentValues();
			contentValues.put(MediaStore.MediaColumns.TITLE, "title");
			contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
			contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
			final ContentResolver resolver = this.getContentResolver();
			// If opening the stream fails, fos stays null and the write below throws into the
			// outer catch, which returns before the scan, the rate counter and the dialog.
			Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			try {
				fos = resolver.openOutputStream(imageUri);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			// The bitmap matches textLayout's current on-screen size. If the layout has not been
			// measured yet its width or height is 0, createBitmap throws, and the outer catch
			// returns.
			Bitmap bitmap = Bitmap.createBitmap(textLayout.getWidth(), textLayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas bitmapHolder = new Canvas(bitmap);
			// View.draw paints the layout's background and all of its children, so the exported
			// image contains both the background picture and the styled quote.
			textLayout.draw(bitmapHolder);
			// 100 is the highest JPEG quality setting. The stream is closed inside the try, so a
			// failed compress or flush skips the close.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] 
				{Environment.getExternalStorageDirectory()+File.separator+"/"+getResources().getString(R.string.app_name)+"/Image-"+1+".png" }, null, new MediaScanCompletedListener());

		// The counter is raised and written under "ratekey" here, but only a result for request
		// code 10 checks it. A save by itself therefore never triggers the rating prompt.
		rateCount++;
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("ratekey", rateCount);
        edit.apply();

        // setContentView runs after show() so that the custom layout replaces the dialog's default
        // content. The buttons must be looked up after that call or findViewById would not find
        // them.
        final AlertDialog dialog = new AlertDialog.Builder(QuoteEdit_Activity.this).create();
        dialog.show();
        dialog.setContentView(R.layout.downloadshare);
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button ok = (Button) dialog.findViewById(R.id.OkButton);
        Button cancel = (Button) dialog.findViewById(R.id.CancelButton);
        // Both listener objects receive this activity and the dialog, so they can dismiss it and
        // act on the screen.
        ok.setOnClickListener(new DownloadOkClickListener(this, dialog));
        cancel.setOnClickListener(new DownloadCancelClickListener(this, dialog));
	}

	/**
	 * Renders textLayout to a PNG at a fixed path in app-specific external storage, overwriting it
	 * each time. It then offers that file to other apps through a FileProvider URI. Write errors
	 * are only logged; the share still starts with whatever file exists at that path.
	 */
	public final void shareImage(){
		hideAllPanels();
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_images");
		// The return value of mkdirs is ignored; it is false when the folder already exists, which
		// is the normal case after the first share.
		file.mkdirs();

		// The fixed name means each share replaces the previous card.
		File newFile = new File(file, "Card.png");
		OutputStream fout = null;

		try {
			fout = new FileOutputStream(newFile);

			Bitmap bitmap = Bitmap.createBitmap(textLayout.getWidth(), textLayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas bitmapHolder = new Canvas(bitmap);
			textLayout.draw(bitmapHolder);
			// PNG keeps the alpha channel, unlike the JPEG written by saveToGallery.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);

			fout.flush();
			fout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The authority is the package name plus ".provider". getUriForFile throws
		// IllegalArgumentException if no provider with that authority covers this folder.
		Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", newFile);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// Without this read grant, the receiving app could not open the content URI.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		shareIntent.setType("image/png");
		// Request code 10 routes the return through the rating check in onActivityResult.
		startActivityForResult(shareIntent, 10);
		// The counter is raised when the share sheet is launched, whether or not the user
		// completes the share.
		rateCount++;
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("ratekey", rateCount);
        edit.apply();
	}
	/**
	 * Launches the camera only when some app can handle ACTION_IMAGE_CAPTURE. If no app can, or
	 * createImageFile throws, nothing happens and no message is shown. The camera writes the
	 * full-size photo to the file, and onActivityResult later decodes it from photolapath.
	 */
	public final void openCamera() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {

			}
			if (photoFile != null) {
				// This authority is hard-coded here, while shareImage builds its authority from
				// the package name, so the two only agree when the package name matches.
				Uri photoURI = FileProvider.getUriForFile(this,"com.OneLife2Care.NiceMessages.provider", photoFile);
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(takePictureIntent, requestImage);
			}
		}
	}

	/**
	 * Dispatches every click by view id. Tool tabs highlight themselves and swap which sub-panel
	 * is visible, action buttons run their action, and picker entries apply a font or background
	 * directly. A view wired to this listener but missing from the switch does nothing when
	 * clicked.
	 */
	@Override
	public void onClick(View view) {

		switch(view.getId()){

		// Sends the current visible text, not the text as first passed in, as plain text with the
		// app name as subject. It uses request code 10, so returning from the share can trigger
		// the rating prompt.
		case R.id.Share_Text :{
			hideAllPanels();
			highlightButton(5);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			String body = quotesText.getText().toString();
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, ""+getString(R.string.app_name));
			shareIntent.putExtra(Intent.EXTRA_TEXT, body);
			startActivityForResult(shareIntent, 10);
			rateCount++;
			prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("ratekey", rateCount);
            edit.apply();
		}
		break;

		// ShareImage and Share_Image are two buttons with the same behaviour. pendingAction is set
		// before the permission check so the permission callback can resume the share.
		case R.id.ShareImage :{
			pendingAction = 1;
			highlightButton(6);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Only READ_EXTERNAL_STORAGE decides whether to prompt, while the request below
				// asks for both storage permissions. Below API 23, permissions are granted at
				// install time, so the action runs directly.
				final int permission = ContextPermissionChecker.checkSelfPermission(
						QuoteEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permission != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);
				} else {
					shareImage();
				}
			} else {
				shareImage();
			}
		}
		break;

		case R.id.Share_Image :{
			highlightButton(6);
			pendingAction = 1;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final int permission = ContextPermissionChecker.checkSelfPermission(
						QuoteEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permission != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);
				} else {
					shareImage();
				}
			} else {
				shareImage();
			}
		}
		break;

		case R.id.BackImage :{
			onBackPressed();
		}
		break;
		// DownloadImage and SaveImage both save to the gallery and record pendingAction 2 for the
		// permission callback.
		case R.id.DownloadImage :{
			highlightButton(7);
			pendingAction = 2;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final int permission = ContextPermissionChecker.checkSelfPermission(
						QuoteEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permission != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);
				} else {
					saveToGallery();
				}
			} else {
				saveToGallery();
			}
		}
		break;
		
		case R.id.SaveImage :{
			pendingAction = 2;
			highlightButton(7);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final int permission = ContextPermissionChecker.checkSelfPermission(
						QuoteEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permission != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);
				} else {
					saveToGallery();
				}
			} else {
				saveToGallery();
			}
		}
		break;

		// The gallery pick returns under request code 2. The server image strip is hidden first so
		// it does not stay open over the picker result.
		case R.id.gallery: {
			pendingAction = 3;
			backgroundImageScroll.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final int permission = ContextPermissionChecker.checkSelfPermission(
						QuoteEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permission != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);
				} else {
					Intent loadImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(loadImageIntent, 2);
				}
			} else {
				Intent loadImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(loadImageIntent, 2);
			}
		}
		break;

		// Storage permission is requested before the camera is opened; pendingAction 4 lets the
		// permission callback call openCamera.
		case R.id.camera: {
			pendingAction = 4;
			backgroundImageScroll.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final int permission = ContextPermissionChecker.checkSelfPermission(
						QuoteEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permission != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);
				} else {	
					openCamera();
				}
			} else {
				openCamera();
			}
		}
		break;
		// GradientBackground is opened as a separate screen. When it returns, onRestart rebuilds
		// the background from its static colours if backgroundMode is 2.
		case R.id.gradient: {
			backgroundImageScroll.setVisibility(View.GONE);
			Intent intent = new Intent(this, GradientBackground.class);
			startActivity(intent);
		}
		break;

		// Shows the strip of bundled background thumbnails; choosing one is handled by the
		// background1 to background20 cases.
		case R.id.server_image: {
			backgroundImageScroll.setVisibility(View.VISIBLE);
		}
		break;

		// Gravity is combined with CENTER_VERTICAL so that alignment changes only the horizontal
		// position of the text.
		case R.id.left_align: {
			quotesText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		}
		break;

		case R.id.right_align: {
			quotesText.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		}
		break;

		// Closes the background panel and its thumbnail strip and clears every toolbar highlight.
		case R.id.crossbackground: {
			highlightButton(0);
			backgroundLayout.setVisibility(View.GONE);
			backgroundImageScroll.setVisibility(View.GONE);
		}
		break;

		// Shows the colour grid in a dialog; SolidColourItemClickListener applies the picked
		// colour and dismisses the dialog.
		case R.id.solid_colour: {
			backgroundImageScroll.setVisibility(View.GONE);	
			backgroundMode= 3;
			final AdapterView<?> gridView = ColorGrid.create(this);
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setView(gridView);
			AlertDialog dialog = alert.create();
			dialog.show();

			// The dialog fills the display minus the frame padding and the status bar. For
			// example, a 1080x1920 display with 16 px padding on each side and a 63 px status bar
			// gives a 1048 x 1825 dialog. setLayout must follow show(), because the window size is
			// only applied once the dialog is shown.
			Point point = getDisplaySize();
			dialog.getWindow().setLayout(point.x - frameLayout.getPaddingLeft() - frameLayout.getPaddingRight(), point.y - getStatusBarHeight() - frameLayout.getPaddingTop() - frameLayout.getPaddingBottom());
			
			gridView.setOnItemClickListener(new SolidColourItemClickListener(this, dialog));
		}
		break;
		// The tab highlights itself, clears the other five tab highlights, and closes the size,
		// spacing, font and alignment panels before opening the grid.
		case R.id.text_colour: {
			textColourLayout.setBackgroundResource(R.color.blue1);
			alignLayout.setBackgroundResource(0);
			textShadowLayout.setBackgroundResource(0);
			textSizeLayout.setBackgroundResource(0);
			textFontLayout.setBackgroundResource(0);
			spacingLayout.setBackgroundResource(0);
			spacingSeekbarLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);

			final AdapterView<?> gridView = ColorGrid.create(this);
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setView(gridView);
			AlertDialog dialog = alert.create();
			dialog.show();

			Point point = getDisplaySize();
			dialog.getWindow().setLayout(point.x - frameLayout.getPaddingLeft() - frameLayout.getPaddingRight(), point.y - getStatusBarHeight() - frameLayout.getPaddingTop() - frameLayout.getPaddingBottom());

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1, int i, long arg3) {
					// Position 0 maps to the black1 colour resource instead of the grid's own
					// item. Any other position reads an Integer colour from the adapter and also
					// stores it in shadowColor.
					if(i==0){
						quotesText.setTextColor(getResources().getColor(R.color.black1));
					} else {
						shadowColor = (Integer) parent.getItemAtPosition(i);
						quotesText.setTextColor(shadowColor);
					}
					dialog.dismiss();
				}
			});
		}
		break;
		// Uses the same colour grid as the text colour tab, but here every position, including 0,
		// is read from the adapter.
		case R.id.text_shadow: {
			textShadowLayout.setBackgroundResource(R.color.blue1);
			alignLayout.setBackgroundResource(0);
			textSizeLayout.setBackgroundResource(0);
			textFontLayout.setBackgroundResource(0);
			spacingLayout.setBackgroundResource(0);
			textColourLayout.setBackgroundResource(0);
			fontLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);

			final AdapterView<?> colorgrid = ColorGrid.create(this);
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setView(colorgrid);
			AlertDialog dialog = alert.create();
			dialog.show();

			Point point = getDisplaySize();
			dialog.getWindow().setLayout(point.x - frameLayout.getPaddingLeft() - frameLayout.getPaddingRight(), point.y - getStatusBarHeight() - frameLayout.getPaddingTop() - frameLayout.getPaddingBottom());

			colorgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1, int i, long arg3) {
					shadowColor = (Integer) parent.getItemAtPosition(i);
					// Shadow radius, x offset and y offset are all 3 pixels, so the shadow falls
					// down and to the right of the glyphs.
					quotesText.setShadowLayer(3, 3, 3, shadowColor);
					dialog.dismiss();
				}
			});
		}
		break;

		// Shows the left, centre and right alignment row and closes the other three sub-panels.
		case R.id.align: {
			alignLayout.setBackgroundResource(R.color.blue1);
			textShadowLayout.setBackgroundResource(0);
			textSizeLayout.setBackgroundResource(0);
			textFontLayout.setBackgroundResource(0);
			textColourLayout.setBackgroundResource(0);
			spacingLayout.setBackgroundResource(0);
			textAlignmentLayout.setVisibility(View.VISIBLE);
			seekbarLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
		}
		break;

		case R.id.center_align: {
			quotesText.setGravity(Gravity.CENTER);
		}
		break;

		// Shows the text size seek bar; its listener in onCreate applies the size.
		case R.id.textsize: {
			textSizeLayout.setBackgroundResource(R.color.blue1);
			alignLayout.setBackgroundResource(0);
			textShadowLayout.setBackgroundResource(0);
			textFontLayout.setBackgroundResource(0);
			textColourLayout.setBackgroundResource(0);
			spacingLayout.setBackgroundResource(0);
			seekbarLayout.setVisibility(View.VISIBLE);
			fontLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
		}
		break;

		// Shows the line spacing seek bar; its listener in onCreate applies the spacing.
		case R.id.spacing: {
			spacingSeekbarLayout.setVisibility(View.VISIBLE);
			textAlignmentLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			spacingLayout.setBackgroundResource(R.color.blue1);
			textShadowLayout.setBackgroundResource(0);
			alignLayout.setBackgroundResource(0);
			textSizeLayout.setBackgroundResource(0);
			textFontLayout.setBackgroundResource(0);
			textColourLayout.setBackgroundResource(0);
		}
		break;

		// Closes the whole text design panel and every sub-panel, and clears the toolbar
		// highlight.
		case R.id.cross1: {
			highlightButton(0);
			editLinear.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
			backgroundImageScroll.setVisibility(View.GONE);
		}
		break;
		// Closes only the sub-panels; the text design panel and the toolbar highlight are left as
		// they are.
		case R.id.cross2: {

			fontLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
			backgroundImageScroll.setVisibility(View.GONE);
		}
		break;
		case R.id.cross3: {
			highlightButton(0);
			seekbarLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
			backgroundImageScroll.setVisibility(View.GONE);
		}
		break;

		case R.id.cross5: {
			highlightButton(0);
			textAlignmentLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
			backgroundImageScroll.setVisibility(View.GONE);
		}
		break;

		// Unlike the other close buttons, this one leaves the background thumbnail strip visible.
		case R.id.cross4: {
			highlightButton(0);
			textAlignmentLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
		}
		break;

		// Opening the text design panel closes the background panel, so at most one of the two is
		// visible.
		case R.id.TextDesign :{
			highlightButton(2);
			editLinear.setVisibility(View.VISIBLE);
			backgroundLayout.setVisibility(View.GONE);
		}
		break;

		// Opens a non-cancelable dialog pre-filled with the current text, with the cursor at the
		// end. EditDoneClickListener writes the edit back to the screen.
		case R.id.EditText:{
			highlightButton(1);
			hideAllPanels();
			// When editpending is set it is reset to false; in either case the text is read fresh
			// from quotesText below.
			if(editpending==false) {
				String quotes = quotesText.getText().toString();
			} else
				editpending=false;
			String quotes = quotesText.getText().toString();
			AlertDialog.Builder alert = new AlertDialog.Builder(QuoteEdit_Activity.this);
			final AlertDialog dialog = alert.create();
			// The animation style is set on the window attributes before show() so that it applies
			// to the opening animation.
			WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
			wmlp.windowAnimations = R.style.DialogThemeEdit;
			dialog.show();
			// Clearing these two flags after show() lets the EditText inside the AlertDialog take
			// focus and receive the soft keyboard. SOFT_INPUT_STATE_ALWAYS_VISIBLE then opens the
			// keyboard straight away.
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 
					| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			dialog.setContentView(R.layout.quotes_edit_dialog);
			dialog.setCancelable(false);
			dialog.setTitle("");
			final EditText editText = (EditText) dialog.findViewById(R.id.tv_edit_quotes);
			editText.setText(quotes);
			editText.setSelection(editText.getText().length());

			Button cancel = (Button) dialog.findViewById(R.id.cancel);
			Button done = (Button) dialog.findViewById(R.id.done);

			cancel.setOnClickListener(new DismissOnClickListener(dialog));
			done.setOnClickListener(new EditDoneClickListener(this, editText, dialog));
		}
		break;

		// Opens the background panel and closes the text design panel and all of its sub-panels.
		case R.id.Background:{
			highlightButton(3);
			backgroundLayout.setVisibility(View.VISIBLE);
			editLinear.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);
			spacingSeekbarLayout.setVisibility(View.GONE);
		}
		break;

		// Copies the visible text to the primary clip, labelled "Message", then shows a cancelable
		// confirmation dialog.
		case R.id.Copy:{
			highlightButton(4);
			hideAllPanels();
			quotes = quotesText.getText().toString();

			ClipboardManager clipboard =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Message",""+quotes);
			clipboard.setPrimaryClip(clip);
			AlertDialog.Builder alert = new AlertDialog.Builder(QuoteEdit_Activity.this);
			final AlertDialog dialog = alert.create();
			// requestWindowFeature must be called before show(), because window features cannot be
			// changed once the content has been added.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
			dialog.setContentView(R.layout.copydailogbox);
			dialog.setCancelable(true);
			dialog.setTitle("");
			Button ok = (Button)dialog.findViewById(R.id.OkButton);
			ok.setOnClickListener(new DismissOnClickListener(dialog));
		}
		break;

		// Clearing the image bitmap first is needed because an ImageView draws its image on top of
		// its background. A photo left from the camera or gallery would otherwise hide the new
		// drawable.
		case R.id.background1:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img1);
		}
		break;
		
		case R.id.background2:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img2);
		}
		break;
		
		case R.id.background3:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img3);
		}
		break;
		
		case R.id.background4:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img4);
		}
		break;
		case R.id.background5:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img5);
		}
		break;
		case R.id.background6:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img6);
		}
		break;
		case R.id.background7:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img7);
		}
		break;
		case R.id.background8:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img8);
		}
		break;
		case R.id.background9:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img9);
		}
		break;
		
		case R.id.background10:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img10);
		}
		break;
		
		case R.id.background11:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img11);
		}
		break;
		case R.id.background12:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img12);
		}
		break;
		
		case R.id.background13:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img13);
		}
		break;
		
		case R.id.background14:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img14);
		}
		break;

		case R.id.background15:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img15);
		}
		break;
		
		case R.id.background16: {
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img16);
		}
		break;
		
		case R.id.background17:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img17);
		}
		break;

		case R.id.background18:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img18);
		}
		break;

		case R.id.background19:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img19);
		}
		break;

		case R.id.background20:{
			backgroundView.setImageBitmap(null);
			backgroundView.setBackgroundResource(R.drawable.l_img20);
		}
		break;

		// Each tap advances to the next bundled image. For example, imageIndex 19 becomes 20,
		// which shows l_img20 and resets to 0, so the next tap shows l_img1. This counter is
		// separate from the thumbnail taps, which do not change it.
		case R.id.ImageBackgroundChange:{
			imageIndex = imageIndex + 1 ;
			backgroundView.setImageBitmap(null);
			if(imageIndex==1) {
				backgroundView.setBackgroundResource(R.drawable.l_img1);
			}
			else if(imageIndex==2) {
				backgroundView.setBackgroundResource(R.drawable.l_img2);
			}
			else if(imageIndex==3) {
				backgroundView.setBackgroundResource(R.drawable.l_img3);
			}
			else if(imageIndex==4) {
				backgroundView.setBackgroundResource(R.drawable.l_img4);
			}
			else if(imageIndex==5) {
				backgroundView.setBackgroundResource(R.drawable.l_img5);
			}
			else if(imageIndex==6) {
				backgroundView.setBackgroundResource(R.drawable.l_img6);
			}
			else if(imageIndex==7) {
				backgroundView.setBackgroundResource(R.drawable.l_img7);
			}
			else if(imageIndex==8) {
				backgroundView.setBackgroundResource(R.drawable.l_img8);
			}
			else if(imageIndex==9) {
				backgroundView.setBackgroundResource(R.drawable.l_img9);
			}
			else if(imageIndex==10) {
				backgroundView.setBackgroundResource(R.drawable.l_img10);
			}
			else if(imageIndex==11) {
				backgroundView.setBackgroundResource(R.drawable.l_img11);
			}
			else if(imageIndex==12) {
				backgroundView.setBackgroundResource(R.drawable.l_img12);
			}
			else if(imageIndex==13) {
				backgroundView.setBackgroundResource(R.drawable.l_img13);
			}
			else if(imageIndex==14) {
				backgroundView.setBackgroundResource(R.drawable.l_img14);
			}
			else if(imageIndex==15) {
				backgroundView.setBackgroundResource(R.drawable.l_img15);
			}
			else if(imageIndex==16) {
				backgroundView.setBackgroundResource(R.drawable.l_img16);
			}
			else if(imageIndex==17) {
				backgroundView.setBackgroundResource(R.drawable.l_img17);
			}
			else if(imageIndex==18) {
				backgroundView.setBackgroundResource(R.drawable.l_img18);
			}
			else if(imageIndex==19) {
				backgroundView.setBackgroundResource(R.drawable.l_img19);
			}
			else if(imageIndex==20) {
				backgroundView.setBackgroundResource(R.drawable.l_img20);
				imageIndex=0;
			}
		}
		break;

		// Works like the image cycle but over gradient1 to gradient10, wrapping from 10 back to 0.
		case R.id.BackgroundChange:{
			gradientIndex = gradientIndex + 1 ;
			backgroundView.setImageBitmap(null);
			if(gradientIndex==1) {
				backgroundView.setBackgroundResource(R.drawable.gradient1);
			}
			else if(gradientIndex==2) {
				backgroundView.setBackgroundResource(R.drawable.gradient2);
			}
			else if(gradientIndex==3) {
				backgroundView.setBackgroundResource(R.drawable.gradient3);
			}
			else if(gradientIndex==4) {
				backgroundView.setBackgroundResource(R.drawable.gradient4);
			}
			else if(gradientIndex==5) {
				backgroundView.setBackgroundResource(R.drawable.gradient5);
			}
			else if(gradientIndex==6) {
				backgroundView.setBackgroundResource(R.drawable.gradient6);
			}
			else if(gradientIndex==7) {
				backgroundView.setBackgroundResource(R.drawable.gradient7);
			}
			else if(gradientIndex==8) {
				backgroundView.setBackgroundResource(R.drawable.gradient8);
			}
			else if(gradientIndex==9) {
				backgroundView.setBackgroundResource(R.drawable.gradient9);
			}
			else if(gradientIndex==10) {
				backgroundView.setBackgroundResource(R.drawable.gradient10);
				gradientIndex=0;
			}
		}
		break;

		// Each font case applies the typeface loaded in onCreate with the same number.
		case R.id.font1:{
			quotesText.setTypeface(font1Typeface);
		}
		break;
		case R.id.font2:{
			quotesText.setTypeface(font2Typeface);
		}
		break;

		case R.id.font3:{
			quotesText.setTypeface(font3Typeface);
		}
		break;

		case R.id.font4:{
			quotesText.setTypeface(font4Typeface);
		}
		break;

		case R.id.font5:{
			quotesText.setTypeface(font5Typeface);
		}
		break;

		case R.id.font6:{
			quotesText.setTypeface(font6Typeface);
		}
		break;

		case R.id.font7:{
			quotesText.setTypeface(font7Typeface);
		}
		break;

		case R.id.font8:{
			quotesText.setTypeface(font8Typeface);
		}
		break;

		case R.id.font9:{
			quotesText.setTypeface(font9Typeface);
		}
		break;

		case R.id.font10:{
			quotesText.setTypeface(font10Typeface);
		}
		break;

		case R.id.font11:{
			quotesText.setTypeface(font11Typeface);
		}
		break;

		case R.id.font12:{
			quotesText.setTypeface(font12Typeface);
		}
		break;

		case R.id.font13:{
			quotesText.setTypeface(font13Typeface);
		}
		break;

		case R.id.font14:{
			quotesText.setTypeface(font14Typeface);
		}
		break;

		case R.id.font15:{
			quotesText.setTypeface(font15Typeface);
		}
		break;

		case R.id.font16:{
			quotesText.setTypeface(font16Typeface);
		}
		break;

		case R.id.font17:{
			quotesText.setTypeface(font17Typeface);
		}
		break;

		case R.id.font18:{
			quotesText.setTypeface(font18Typeface);
		}
		break;

		case R.id.font19:{
			quotesText.setTypeface(font19Typeface);
		}
		break;

		case R.id.font20:{
			quotesText.setTypeface(font20Typeface);
		}
		break;

		case R.id.font21:{
			quotesText.setTypeface(font21Typeface);
		}
		break;

		case R.id.font22:{
			quotesText.setTypeface(font22Typeface);
		}
		break;

		case R.id.font23:{
			quotesText.setTypeface(font23Typeface);
		}
		break;

		case R.id.font24:{
			quotesText.setTypeface(font24Typeface);
		}
		break;

		case R.id.font25:{
			quotesText.setTypeface(font25Typeface);
		}
		break;

		case R.id.font26:{
			quotesText.setTypeface(font26Typeface);
		}
		break;

		case R.id.font27:{
			quotesText.setTypeface(font27Typeface);
		}
		break;

		case R.id.font28:{
			quotesText.setTypeface(font28Typeface);
		}
		break;

		case R.id.font29:{
			quotesText.setTypeface(font29Typeface);
		}
		break;

		case R.id.font30:{
			quotesText.setTypeface(font30Typeface);
		}
		break;

		case R.id.font31:{
			quotesText.setTypeface(font31Typeface);
		}
		break;

		case R.id.font32:{
			quotesText.setTypeface(font32Typeface);
		}
		break;

		case R.id.font33:{
			quotesText.setTypeface(font33Typeface);
		}
		break;

		case R.id.font34:{
			quotesText.setTypeface(font34Typeface);
		}
		break;

		case R.id.font35:{
			quotesText.setTypeface(font35Typeface);
		}
		break;

		case R.id.font36:{
			quotesText.setTypeface(font36Typeface);
		}
		break;

		case R.id.font37:{
			quotesText.setTypeface(font37Typeface);
		}
		break;

		case R.id.font38:{
			quotesText.setTypeface(font38Typeface);
		}
		break;

		case R.id.font39:{
			quotesText.setTypeface(font39Typeface);
		}
		break;

		case R.id.font40:{
			quotesText.setTypeface(font40Typeface);
		}
		break;

		case R.id.font41:{
			quotesText.setTypeface(font41Typeface);
		}
		break;

		case R.id.font42:{
			quotesText.setTypeface(font42Typeface);
		}
		break;

		case R.id.font43:{
			quotesText.setTypeface(font43Typeface);
		}
		break;

		case R.id.font44:{
			quotesText.setTypeface(font44Typeface);
		}
		break;

		case R.id.font45:{
			quotesText.setTypeface(font45Typeface);
		}
		break;

		case R.id.font46:{
			quotesText.setTypeface(font46Typeface);
		}
		break;

		case R.id.font47:{
			quotesText.setTypeface(font47Typeface);
		}
		break;

		case R.id.font48:{
			quotesText.setTypeface(font48Typeface);
		}
		break;

		case R.id.font49:{
			quotesText.setTypeface(font49Typeface);
		}
		break;

		case R.id.font50:{
			quotesText.setTypeface(font50Typeface);
		}
		break;

		case R.id.font51:{
			quotesText.setTypeface(font51Typeface);
		}
		break;

		case R.id.font52:{
			quotesText.setTypeface(font52Typeface);
		}
		break;

		case R.id.font53:{
			quotesText.setTypeface(font53Typeface);
		}
		break;

		case R.id.font54:{
			quotesText.setTypeface(font54Typeface);
		}
		break;

		case R.id.font55:{
			quotesText.setTypeface(font55Typeface);
		}
		break;

		case R.id.font56:{
			quotesText.setTypeface(font56Typeface);
		}
		break;

		case R.id.font57:{
			quotesText.setTypeface(font57Typeface);
		}
		break;

		case R.id.font58:{
			quotesText.setTypeface(font58Typeface);
		}
		break;

		case R.id.font59:{
			quotesText.setTypeface(font59Typeface);
		}
		break;

		case R.id.font60:{
			quotesText.setTypeface(font60Typeface);
		}
		break;

		case R.id.font61:{
			quotesText.setTypeface(font61Typeface);
		}
		break;

		case R.id.font62:{
			quotesText.setTypeface(font62Typeface);
		}
		break;

		case R.id.font63:{
			quotesText.setTypeface(font63Typeface);
		}
		break;

		case R.id.font64:{
			quotesText.setTypeface(font64Typeface);
		}
		break;

		case R.id.font65:{
			quotesText.setTypeface(font65Typeface);
		}
		break;

		case R.id.font66:{
			quotesText.setTypeface(font66Typeface);
		}
		break;

		case R.id.font67:{
			quotesText.setTypeface(font67Typeface);
		}
		break;

		case R.id.font68:{
			quotesText.setTypeface(font68Typeface);
		}
		break;

		case R.id.font69:{
			quotesText.setTypeface(font69Typeface);
		}
		break;

		case R.id.font70:{
			quotesText.setTypeface(font70Typeface);
		}
		break;

		case R.id.font71:{
			quotesText.setTypeface(font71Typeface);
		}
		break;

		case R.id.font72:{
			quotesText.setTypeface(font72Typeface);
		}
		break;

		case R.id.font73:{
			quotesText.setTypeface(font73Typeface);
		}
		break;

		case R.id.font74:{
			quotesText.setTypeface(font74Typeface);
		}
		break;

		case R.id.font75:{
			quotesText.setTypeface(font75Typeface);
		}
		break;

		// Shows the horizontal font picker, highlights the font tab, and closes the other
		// sub-panels.
		case R.id.text_font:{
			textFontLayout.setBackgroundResource(R.color.blue1);
			alignLayout.setBackgroundResource(0);
			spacingLayout.setBackgroundResource(0);
			textShadowLayout.setBackgroundResource(0);
			textSizeLayout.setBackgroundResource(0);
			textColourLayout.setBackgroundResource(0);
			fontLayout.setVisibility(View.VISIBLE);
			spacingSeekbarLayout.setVisibility(View.GONE);
			seekbarLayout.setVisibility(View.GONE);
			textAlignmentLayout.setVisibility(View.GONE);
		}
		break;
		}		
	}


	/**
	 * Creates an empty, uniquely named .jpeg file in app-specific external Pictures and remembers
	 * its absolute path for the camera result. createTempFile adds a random part between the
	 * timestamped prefix and the suffix, so two captures in the same second still get different
	 * files.
	 */
	public final File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, ".jpeg", storageDir);
		photolapath = image.getAbsolutePath();
		return image;
	}

	/**
	 * Returns the default display's size in pixels, as reported by Display.getSize, for sizing the
	 * colour dialogs.
	 */
	public final Point getDisplaySize()  {
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Point point = new Point();
		wm.getDefaultDisplay().getSize(point);
		return point;
	}

	/**
	 * Looks up the platform's status_bar_height dimension by name. When the identifier is not
	 * found, getIdentifier returns 0 and the height stays 0.
	 */
	public final int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Ignores the request code and decides success from the first grant result only. On success it
	 * resumes the action recorded in pendingAction. On denial it shows the custom permission
	 * dialog only when PermissionUtils.shouldShowRationale returns false, or always below API 23.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// success!
			if(pendingAction==1) {
				shareImage();
			} else if(pendingAction==2) {
				saveToGallery();
			} else if(pendingAction==3) {
				// Repeats the gallery launch from onClick, so the result still arrives under
				// request code 2.
				Intent loadImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(loadImageIntent, 2);
			}  else if(pendingAction==4) {
				openCamera();
			}
		} else {
			boolean showRationale = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				showRationale = PermissionUtils.shouldShowRationale(this);
			}
			if (!showRationale) {
				AlertDialog.Builder alert = new AlertDialog.Builder(QuoteEdit_Activity.this);
				final AlertDialog dialog = alert.create();
				dialog.show();
				dialog.setContentView(R.layout.permissiondialog);
				TextView  dialogText = (TextView)dialog.findViewById(R.id.permissiontextview);
				Button button 		 = (Button)dialog.findViewById(R.id.permissionButton);
				dialogText.setText(Html.fromHtml(getString(R.string.msg1)));
				button.setOnClickListener(new PermissionButtonClickListener(this, dialog));
			}
		}
	}
	/**
	 * Inflates the layout, restores the rating state, looks up and wires every view, loads all
	 * fonts, and installs the two seek bar listeners. setContentView must come first, or each
	 * findViewById below returns null and the listener wiring fails.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quote_edit);

		// rateStatus comes from "key" and rateCount from "ratekey"; both default to 0 on first
		// launch.
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        rateStatus=prefs.getInt("key", 0);
        rateCount = prefs.getInt("ratekey", 0);
        getSharedPreferences("My Pref", MODE_PRIVATE)
                .getBoolean("temp", true);

		quotesText = (TextView) findViewById(R.id.QuotesText); 
		backButton 			= (ImageView) findViewById(R.id.BackImage);
		backgroundView 		= (ImageView) findViewById(R.id.ImageView);
		editButton 			= (ImageView) findViewById(R.id.EditText);
		textDesignButton 	= (ImageView) findViewById(R.id.TextDesign);
		backgroundButton 	= (ImageView) findViewById(R.id.Background);
		stickerButton 		= (ImageView) findViewById(R.id.Sticker);
		copyButton 			= (ImageView) findViewById(R.id.Copy);
		shareTextButton 		= (ImageView) findViewById(R.id.Share_Text);
		shareImageMenuButton 		= (ImageView) findViewById(R.id.Share_Image);
		downloadImageButton 		= (ImageView) findViewById(R.id.DownloadImage);
		editLinear 			= (LinearLayout) findViewById(R.id.editlinear);
		frameLayout 		= (FrameLayout) findViewById(R.id.frame);
		textLayout 			= (RelativeLayout) findViewById(R.id.TextRelativeLayout);
		final HorizontalScrollView hsView = (HorizontalScrollView) findViewById(R.id.horizontalFont);
		backgroundImageScroll = (HorizontalScrollView) findViewById(R.id.BackgroundImagescroll);
		editTextLinear 		= (LinearLayout) findViewById(R.id.EditTextLinear);
		textEditLinear 		= (LinearLayout) findViewById(R.id.TextEditLinear);
		backgroundLinear 	= (LinearLayout) findViewById(R.id.BackgroundLinear);

		copyLinear = (LinearLayout) findViewById(R.id.CopyLinear);
		shareTextLinear = (LinearLayout) findViewById(R.id.ShareTextLinear);
		shareImageLinear = (LinearLayout) findViewById(R.id.ShareImageLinear);
		saveLinear = (LinearLayout) findViewById(R.id.SaveLinear);

		saveLinearLayout = (LinearLayout) findViewById(R.id.SaveLinearLayout);
		shareLinearLayout = (LinearLayout) findViewById(R.id.ShareLinearLayout);
		saveImageButton = (ImageView) findViewById(R.id.SaveImage);
		shareImageButton = (ImageView) findViewById(R.id.ShareImage);

		imageBackgroundButton = (Button) findViewById(R.id.ImageBackgroundChange);
		backgroundChangeButton = (Button) findViewById(R.id.BackgroundChange);

		
		// Starts with the text design tab shaded gray, the same look highlightButton(2) gives.
		textEditLinear.setBackgroundResource(R.color.gray);
		backgroundLayout 		= (LinearLayout) findViewById(R.id.backgroundlinear);
		fontLayout 			= (FrameLayout)findViewById(R.id.fontlinear);
		seekbarLayout 		= (LinearLayout) findViewById(R.id.linearLayoutSeekbar);

		spacingSeekbarLayout = (LinearLayout) findViewById(R.id.linearLayoutSpacingSeekbar);
		textColourLayout = (LinearLayout) findViewById(R.id.text_colour);
		textShadowLayout = (LinearLayout) findViewById(R.id.text_shadow);
		alignLayout = (LinearLayout) findViewById(R.id.align);
		textAlignmentLayout = (LinearLayout) findViewById(R.id.text_alignmentlinear);
		cross1Layout = (LinearLayout) findViewById(R.id.cross1);
		cross2Layout = (RelativeLayout) findViewById(R.id.cross2);
		cross3Layout = (LinearLayout) findViewById(R.id.cross3);
		cross4Layout = (LinearLayout) findViewById(R.id.cross4);
		cross5Layout = (LinearLayout) findViewById(R.id.cross5);
		textFontLayout = (LinearLayout) findViewById(R.id.text_font);
		textSizeLayout = (LinearLayout) findViewById(R.id.textsize);
		leftAlignLayout = (LinearLayout) findViewById(R.id.left_align);
		rightAlignLayout = (LinearLayout) findViewById(R.id.right_align);
		centerAlignLayout = (LinearLayout) findViewById(R.id.center_align);
		spacingLayout = (LinearLayout) findViewById(R.id.spacing);
		textSizeSeekBar = (SeekBar) findViewById(R.id.seekbarTexrSize);
		spacingSeekBar = (SeekBar) findViewById(R.id.seekbarTextSpacing);

		galleryLayout = (LinearLayout) findViewById(R.id.gallery);
		serverImageLayout = (LinearLayout) findViewById(R.id.server_image);
		solidColourLayout = (LinearLayout) findViewById(R.id.solid_colour);
		gradientLayout = (LinearLayout) findViewById(R.id.gradient);
		cameraLayout = (LinearLayout) findViewById(R.id.camera);
		crossBackgroundLayout = (LinearLayout) findViewById(R.id.crossbackground); 

		font1Label  = (TextView)findViewById(R.id.font1);
		font2Label  = (TextView)findViewById(R.id.font2);
		font3Label  = (TextView)findViewById(R.id.font3);
		font4Label  = (TextView)findViewById(R.id.font4);
		font5Label  = (TextView)findViewById(R.id.font5);
		font6Label  = (TextView)findViewById(R.id.font6);
		font7Label  = (TextView)findViewById(R.id.font7);
		font8Label  = (TextView)findViewById(R.id.font8);
		font9Label  = (TextView)findViewById(R.id.font9);
		font10Label = (TextView)findViewById(R.id.font10);
		font11Label = (TextView)findViewById(R.id.font11);
		font12Label = (TextView)findViewById(R.id.font12);
		font13Label = (TextView)findViewById(R.id.font13);
		font14Label = (TextView)findViewById(R.id.font14);
		font15Label = (TextView)findViewById(R.id.font15);
		font16Label = (TextView)findViewById(R.id.font16);
		font17Label = (TextView)findViewById(R.id.font17);
		font18Label = (TextView)findViewById(R.id.font18);
		font19Label = (TextView)findViewById(R.id.font19);
		font20Label = (TextView)findViewById(R.id.font20);
		font21Label = (TextView)findViewById(R.id.font21);
		font22Label = (TextView)findViewById(R.id.font22);
		font23Label = (TextView)findViewById(R.id.font23);
		font24Label = (TextView)findViewById(R.id.font24);
		font25Label = (TextView)findViewById(R.id.font25);
		font26Label = (TextView)findViewById(R.id.font26);
		font27Label = (TextView)findViewById(R.id.font27);
		font28Label = (TextView)findViewById(R.id.font28);
		font29Label = (TextView)findViewById(R.id.font29);
		font30Label = (TextView)findViewById(R.id.font30);
		font31Label = (TextView)findViewById(R.id.font31);
		font32Label = (TextView)findViewById(R.id.font32);
		font33Label = (TextView)findViewById(R.id.font33);
		font34Label = (TextView)findViewById(R.id.font34);
		font35Label = (TextView)findViewById(R.id.font35);
		font36Label = (TextView)findViewById(R.id.font36);
		font37Label = (TextView)findViewById(R.id.font37);
		font38Label = (TextView)findViewById(R.id.font38);
		font39Label = (TextView)findViewById(R.id.font39);
		font40Label = (TextView)findViewById(R.id.font40);
		font41Label = (TextView)findViewById(R.id.font41);
		font42Label = (TextView)findViewById(R.id.font42);
		font43Label = (TextView)findViewById(R.id.font43);
		font44Label = (TextView)findViewById(R.id.font44);
		font45Label = (TextView)findViewById(R.id.font45);
		font46Label = (TextView)findViewById(R.id.font46);
		font47Label = (TextView)findViewById(R.id.font47);
		font48Label = (TextView)findViewById(R.id.font48);
		font49Label = (TextView)findViewById(R.id.font49);
		font50Label = (TextView)findViewById(R.id.font50);
		font51Label = (TextView)findViewById(R.id.font51);
		font52Label = (TextView)findViewById(R.id.font52);
		font53Label = (TextView)findViewById(R.id.font53);
		font54Label = (TextView)findViewById(R.id.font54);
		font55Label = (TextView)findViewById(R.id.font55);
		font56Label = (TextView)findViewById(R.id.font56);
		font57Label = (TextView)findViewById(R.id.font57);
		font58Label = (TextView)findViewById(R.id.font58);
		font59Label = (TextView)findViewById(R.id.font59);
		font60Label = (TextView)findViewById(R.id.font60);
		font61Label = (TextView)findViewById(R.id.font61);
		font62Label = (TextView)findViewById(R.id.font62);
		font63Label = (TextView)findViewById(R.id.font63);
		font64Label = (TextView)findViewById(R.id.font64);
		font65Label = (TextView)findViewById(R.id.font65);
		font66Label = (TextView)findViewById(R.id.font66);
		font67Label = (TextView)findViewById(R.id.font67);
		font68Label = (TextView)findViewById(R.id.font68);
		font69Label = (TextView)findViewById(R.id.font69);
		font70Label = (TextView)findViewById(R.id.font70);
		font71Label = (TextView)findViewById(R.id.font71);
		font72Label = (TextView)findViewById(R.id.font72);
		font73Label = (TextView)findViewById(R.id.font73);
		font74Label = (TextView)findViewById(R.id.font74);
		font75Label = (TextView)findViewById(R.id.font75);


		backgroundThumb1 		= (ImageView) findViewById(R.id.background1);
		backgroundThumb2 		= (ImageView) findViewById(R.id.background2);
		backgroundThumb3 		= (ImageView) findViewById(R.id.background3);
		backgroundThumb4 		= (ImageView) findViewById(R.id.background4);
		backgroundThumb5 		= (ImageView) findViewById(R.id.background5);
		backgroundThumb6 		= (ImageView) findViewById(R.id.background6);
		backgroundThumb7 		= (ImageView) findViewById(R.id.background7);
		backgroundThumb8 		= (ImageView) findViewById(R.id.background8);
		backgroundThumb9 		= (ImageView) findViewById(R.id.background9);
		backgroundThumb10 		= (ImageView) findViewById(R.id.background10);
		backgroundThumb11 		= (ImageView) findViewById(R.id.background11);
		backgroundThumb12 		= (ImageView) findViewById(R.id.background12);
		backgroundThumb13 		= (ImageView) findViewById(R.id.background13);
		backgroundThumb14 		= (ImageView) findViewById(R.id.background14);
		backgroundThumb15 		= (ImageView) findViewById(R.id.background15);
		backgroundThumb16 		= (ImageView) findViewById(R.id.background16);
		backgroundThumb17 		= (ImageView) findViewById(R.id.background17);
		backgroundThumb18 		= (ImageView) findViewById(R.id.background18);
		backgroundThumb19 		= (ImageView) findViewById(R.id.background19);
		backgroundThumb20 		= (ImageView) findViewById(R.id.background20);


		// Every view wired here sends its click to onClick, which matches on view id.
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		textDesignButton.setOnClickListener(this);
		backgroundButton.setOnClickListener(this);
		stickerButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		shareImageMenuButton.setOnClickListener(this);
		downloadImageButton.setOnClickListener(this);
		shareTextButton.setOnClickListener(this);
		cross1Layout.setOnClickListener(this);
		cross2Layout.setOnClickListener(this);
		cross3Layout.setOnClickListener(this);
		cross4Layout.setOnClickListener(this);
		cross5Layout.setOnClickListener(this);
		crossBackgroundLayout.setOnClickListener(this);
		textColourLayout.setOnClickListener(this);
		textShadowLayout.setOnClickListener(this);
		textFontLayout.setOnClickListener(this);
		textSizeLayout.setOnClickListener(this);
		alignLayout.setOnClickListener(this);
		leftAlignLayout.setOnClickListener(this);
		rightAlignLayout.setOnClickListener(this);
		centerAlignLayout.setOnClickListener(this);
		spacingLayout.setOnClickListener(this);
		galleryLayout.setOnClickListener(this);
		serverImageLayout.setOnClickListener(this);
		solidColourLayout.setOnClickListener(this);
		gradientLayout.setOnClickListener(this);
		cameraLayout.setOnClickListener(this);

		// Only the quote text gets the touch listener, so only it can be dragged within its
		// parent.
		quotesText.setOnTouchListener(this);
		saveLinearLayout.setOnClickListener(this);
		shareLinearLayout.setOnClickListener(this);
		saveImageButton.setOnClickListener(this);
		shareImageButton.setOnClickListener(this);
		imageBackgroundButton.setOnClickListener(this);
		backgroundChangeButton.setOnClickListener(this);

		font1Label.setOnClickListener(this);
		font2Label.setOnClickListener(this);
		font3Label.setOnClickListener(this);
		font4Label.setOnClickListener(this);
		font5Label.setOnClickListener(this);
		font6Label.setOnClickListener(this);
		font7Label.setOnClickListener(this);
		font8Label.setOnClickListener(this);
		font9Label.setOnClickListener(this);
		font10Label.setOnClickListener(this);
		font11Label.setOnClickListener(this);
		font12Label.setOnClickListener(this);
		font13Label.setOnClickListener(this);
		font14Label.setOnClickListener(this);
		font15Label.setOnClickListener(this);
		font16Label.setOnClickListener(this);
		font17Label.setOnClickListener(this);
		font18Label.setOnClickListener(this);
		font19Label.setOnClickListener(this);
		font20Label.setOnClickListener(this);
		font21Label.setOnClickListener(this);
		font22Label.setOnClickListener(this);
		font23Label.setOnClickListener(this);
		font24Label.setOnClickListener(this);
		font25Label.setOnClickListener(this);
		font26Label.setOnClickListener(this);
		font27Label.setOnClickListener(this);
		font28Label.setOnClickListener(this);
		font29Label.setOnClickListener(this);
		font30Label.setOnClickListener(this);
		font31Label.setOnClickListener(this);
		font32Label.setOnClickListener(this);
		font33Label.setOnClickListener(this);
		font34Label.setOnClickListener(this);
		font35Label.setOnClickListener(this);
		font36Label.setOnClickListener(this);
		font37Label.setOnClickListener(this);
		font38Label.setOnClickListener(this);
		font39Label.setOnClickListener(this);
		font40Label.setOnClickListener(this);
		font41Label.setOnClickListener(this);
		font42Label.setOnClickListener(this);
		font43Label.setOnClickListener(this);
		font44Label.setOnClickListener(this);
		font45Label.setOnClickListener(this);
		font46Label.setOnClickListener(this);
		font47Label.setOnClickListener(this);
		font48Label.setOnClickListener(this);
		font49Label.setOnClickListener(this);
		font50Label.setOnClickListener(this);
		font51Label.setOnClickListener(this);
		font52Label.setOnClickListener(this);
		font53Label.setOnClickListener(this);
		font54Label.setOnClickListener(this);
		font55Label.setOnClickListener(this);
		font56Label.setOnClickListener(this);
		font57Label.setOnClickListener(this);
		font58Label.setOnClickListener(this);
		font59Label.setOnClickListener(this);
		font60Label.setOnClickListener(this);
		font61Label.setOnClickListener(this);
		font62Label.setOnClickListener(this);
		font63Label.setOnClickListener(this);
		font64Label.setOnClickListener(this);
		font65Label.setOnClickListener(this);
		font66Label.setOnClickListener(this);
		font67Label.setOnClickListener(this);
		font68Label.setOnClickListener(this);
		font69Label.setOnClickListener(this);
		font70Label.setOnClickListener(this);
		font71Label.setOnClickListener(this);
		font72Label.setOnClickListener(this);
		font73Label.setOnClickListener(this);
		font74Label.setOnClickListener(this);
		font75Label.setOnClickListener(this);

		
		backgroundThumb1.setOnClickListener(this);
		backgroundThumb2.setOnClickListener(this);
		backgroundThumb3.setOnClickListener(this);
		backgroundThumb4.setOnClickListener(this);
		backgroundThumb5.setOnClickListener(this);
		backgroundThumb6.setOnClickListener(this);
		backgroundThumb7.setOnClickListener(this);
		backgroundThumb8.setOnClickListener(this);
		backgroundThumb9.setOnClickListener(this);
		backgroundThumb10.setOnClickListener(this);
		backgroundThumb11.setOnClickListener(this);
		backgroundThumb12.setOnClickListener(this);
		backgroundThumb13.setOnClickListener(this);
		backgroundThumb14.setOnClickListener(this);
		backgroundThumb15.setOnClickListener(this);
		backgroundThumb16.setOnClickListener(this);
		backgroundThumb17.setOnClickListener(this);
		backgroundThumb18.setOnClickListener(this);
		backgroundThumb19.setOnClickListener(this);
		backgroundThumb20.setOnClickListener(this);

		// The caller must supply an extras bundle containing a "quotes" string. With no extras at
		// all, getExtras() returns null and this line throws.
		quotesText.setText(getIntent().getExtras().getString("quotes"));

		// Asset paths are case-sensitive and the extensions differ (.ttf, .TTF, .otf), so each
		// name must match the packaged file exactly. createFromAsset throws at startup if a font
		// is missing.
		font1Typeface = Typeface.createFromAsset(getAssets(),"fonts/font1.ttf");
		font2Typeface = Typeface.createFromAsset(getAssets(),"fonts/font2.ttf");
		font3Typeface = Typeface.createFromAsset(getAssets(),"fonts/font3.TTF");
		font4Typeface= Typeface.createFromAsset(getAssets(),"fonts/font4.ttf");
		font5Typeface = Typeface.createFromAsset(getAssets(),"fonts/font5.ttf");
		font6Typeface = Typeface.createFromAsset(getAssets(),"fonts/font6.TTF");
		font7Typeface = Typeface.createFromAsset(getAssets(),"fonts/font7.TTF");
		font8Typeface = Typeface.createFromAsset(getAssets(),"fonts/font8.ttf");
		font9Typeface = Typeface.createFromAsset(getAssets(),"fonts/font9.TTF");
		font10Typeface = Typeface.createFromAsset(getAssets(),"fonts/font10.TTF");
		font11Typeface = Typeface.createFromAsset(getAssets(),"fonts/font11.ttf");
		font12Typeface = Typeface.createFromAsset(getAssets(),"fonts/font12.TTF");
		font13Typeface= Typeface.createFromAsset(getAssets(),"fonts/font13.TTF");
		font14Typeface = Typeface.createFromAsset(getAssets(),"fonts/font14.ttf");
		font15Typeface = Typeface.createFromAsset(getAssets(),"fonts/font15.ttf");
		font16Typeface= Typeface.createFromAsset(getAssets(),"fonts/font16.ttf");
		font17Typeface = Typeface.createFromAsset(getAssets(),"fonts/font17.ttf");
		font18Typeface = Typeface.createFromAsset(getAssets(),"fonts/font18.ttf");
		font19Typeface = Typeface.createFromAsset(getAssets(),"fonts/font19.ttf");
		font20Typeface = Typeface.createFromAsset(getAssets(),"fonts/font20.ttf");
		font21Typeface = Typeface.createFromAsset(getAssets(),"fonts/font21.ttf");
		font22Typeface = Typeface.createFromAsset(getAssets(),"fonts/font22.ttf");
		font23Typeface = Typeface.createFromAsset(getAssets(),"fonts/font23.TTF");
		font24Typeface = Typeface.createFromAsset(getAssets(),"fonts/font24.ttf");
		font25Typeface = Typeface.createFromAsset(getAssets(),"fonts/font25.ttf");
		font26Typeface = Typeface.createFromAsset(getAssets(),"fonts/font26.ttf");
		font27Typeface = Typeface.createFromAsset(getAssets(),"fonts/font27.ttf");
		font28Typeface = Typeface.createFromAsset(getAssets(),"fonts/font28.ttf");
		font29Typeface = Typeface.createFromAsset(getAssets(),"fonts/font29.ttf");
		font30Typeface = Typeface.createFromAsset(getAssets(),"fonts/font30.otf");
		font31Typeface = Typeface.createFromAsset(getAssets(),"fonts/font31.ttf");
		font32Typeface = Typeface.createFromAsset(getAssets(),"fonts/font32.ttf");
		font33Typeface = Typeface.createFromAsset(getAssets(),"fonts/font33.ttf");
		font34Typeface = Typeface.createFromAsset(getAssets(),"fonts/font34.ttf");
		font35Typeface = Typeface.createFromAsset(getAssets(),"fonts/font35.TTF");
		font36Typeface = Typeface.createFromAsset(getAssets(),"fonts/font36.otf");
		font37Typeface = Typeface.createFromAsset(getAssets(),"fonts/font37.ttf");
		font38Typeface = Typeface.createFromAsset(getAssets(),"fonts/font38.ttf");
		font39Typeface = Typeface.createFromAsset(getAssets(),"fonts/font39.ttf");
		font40Typeface = Typeface.createFromAsset(getAssets(),"fonts/font40.ttf");
		font41Typeface = Typeface.createFromAsset(getAssets(),"fonts/font41.ttf");
		font42Typeface = Typeface.createFromAsset(getAssets(),"fonts/font42.ttf");
		font43Typeface = Typeface.createFromAsset(getAssets(),"fonts/font43.ttf");
		font44Typeface = Typeface.createFromAsset(getAssets(),"fonts/font44.TTF");
		font45Typeface = Typeface.createFromAsset(getAssets(),"fonts/font45.TTF");
		font46Typeface = Typeface.createFromAsset(getAssets(),"fonts/font46.ttf");
		font47Typeface = Typeface.createFromAsset(getAssets(),"fonts/font47.ttf");
		font48Typeface = Typeface.createFromAsset(getAssets(),"fonts/font48.ttf");
		font49Typeface = Typeface.createFromAsset(getAssets(),"fonts/font49.ttf");
		font50Typeface = Typeface.createFromAsset(getAssets(),"fonts/font50.TTF");
		font51Typeface = Typeface.createFromAsset(getAssets(),"fonts/font51.ttf");
		font52Typeface = Typeface.createFromAsset(getAssets(),"fonts/font52.ttf");
		font53Typeface = Typeface.createFromAsset(getAssets(),"fonts/font53.ttf");
		font54Typeface = Typeface.createFromAsset(getAssets(),"fonts/font54.ttf");
		font55Typeface = Typeface.createFromAsset(getAssets(),"fonts/font55.ttf");
		font56Typeface = Typeface.createFromAsset(getAssets(),"fonts/font56.ttf");
		font57Typeface = Typeface.createFromAsset(getAssets(),"fonts/font57.ttf");
		font58Typeface = Typeface.createFromAsset(getAssets(),"fonts/font58.TTF");
		font59Typeface = Typeface.createFromAsset(getAssets(),"fonts/font59.ttf");
		font60Typeface = Typeface.createFromAsset(getAssets(),"fonts/font60.ttf");
		font61Typeface = Typeface.createFromAsset(getAssets(),"fonts/font61.ttf");
		font62Typeface = Typeface.createFromAsset(getAssets(),"fonts/font62.ttf");
		font63Typeface = Typeface.createFromAsset(getAssets(),"fonts/font63.otf");
		font64Typeface = Typeface.createFromAsset(getAssets(),"fonts/font64.ttf");
		font65Typeface = Typeface.createFromAsset(getAssets(),"fonts/font65.ttf");
		font66Typeface = Typeface.createFromAsset(getAssets(),"fonts/font66.ttf");
		font67Typeface = Typeface.createFromAsset(getAssets(),"fonts/font67.ttf");
		font68Typeface = Typeface.createFromAsset(getAssets(),"fonts/font68.ttf");
		font69Typeface = Typeface.createFromAsset(getAssets(),"fonts/font69.TTF");
		font70Typeface = Typeface.createFromAsset(getAssets(),"fonts/font70.ttf");
		font71Typeface = Typeface.createFromAsset(getAssets(),"fonts/font71.ttf");
		font72Typeface = Typeface.createFromAsset(getAssets(),"fonts/font72.ttf");
		font73Typeface = Typeface.createFromAsset(getAssets(),"fonts/font73.ttf");
		font74Typeface = Typeface.createFromAsset(getAssets(),"fonts/font74.ttf");
		font75Typeface = Typeface.createFromAsset(getAssets(),"fonts/font75.ttf");

		// Each label previews its own font, so the picker shows what the quote will look like.
		font1Label.setTypeface(font1Typeface);
		font2Label.setTypeface(font2Typeface);
		font3Label.setTypeface(font3Typeface);
		font4Label.setTypeface(font4Typeface);
		font5Label.setTypeface(font5Typeface);
		font6Label.setTypeface(font6Typeface);
		font7Label.setTypeface(font7Typeface);
		font8Label.setTypeface(font8Typeface);
		font9Label.setTypeface(font9Typeface);
		font10Label.setTypeface(font10Typeface);
		font11Label.setTypeface(font11Typeface);
		font12Label.setTypeface(font12Typeface);
		font13Label.setTypeface(font13Typeface);
		font14Label.setTypeface(font14Typeface);
		font15Label.setTypeface(font15Typeface);
		font16Label.setTypeface(font16Typeface);
		font17Label.setTypeface(font17Typeface);
		font18Label.setTypeface(font18Typeface);
		font19Label.setTypeface(font19Typeface);
		font20Label.setTypeface(font20Typeface);
		font21Label.setTypeface(font21Typeface);
		font22Label.setTypeface(font22Typeface);
		font23Label.setTypeface(font23Typeface);
		font24Label.setTypeface(font24Typeface);
		font25Label.setTypeface(font25Typeface);
		font26Label.setTypeface(font26Typeface);
		font27Label.setTypeface(font27Typeface);
		font28Label.setTypeface(font28Typeface);
		font29Label.setTypeface(font29Typeface);
		font30Label.setTypeface(font30Typeface);
		font31Label.setTypeface(font31Typeface);
		font32Label.setTypeface(font32Typeface);
		font33Label.setTypeface(font33Typeface);
		font34Label.setTypeface(font34Typeface);
		font35Label.setTypeface(font35Typeface);
		font36Label.setTypeface(font36Typeface);
		font37Label.setTypeface(font37Typeface);
		font38Label.setTypeface(font38Typeface);
		font39Label.setTypeface(font39Typeface);
		font40Label.setTypeface(font40Typeface);
		font41Label.setTypeface(font41Typeface);
		font42Label.setTypeface(font42Typeface);
		font43Label.setTypeface(font43Typeface);
		font44Label.setTypeface(font44Typeface);
		font45Label.setTypeface(font45Typeface);
		font46Label.setTypeface(font46Typeface);
		font47Label.setTypeface(font47Typeface);
		font48Label.setTypeface(font48Typeface);
		font49Label.setTypeface(font49Typeface);
		font50Label.setTypeface(font50Typeface);
		font51Label.setTypeface(font51Typeface);
		font52Label.setTypeface(font52Typeface);
		font53Label.setTypeface(font53Typeface);
		font54Label.setTypeface(font54Typeface);
		font55Label.setTypeface(font55Typeface);
		font56Label.setTypeface(font56Typeface);
		font57Label.setTypeface(font57Typeface);
		font58Label.setTypeface(font58Typeface);
		font59Label.setTypeface(font59Typeface);
		font60Label.setTypeface(font60Typeface);
		font61Label.setTypeface(font61Typeface);
		font62Label.setTypeface(font62Typeface);
		font63Label.setTypeface(font63Typeface);
		font64Label.setTypeface(font64Typeface);
		font65Label.setTypeface(font65Typeface);
		font66Label.setTypeface(font66Typeface);
		font67Label.setTypeface(font67Typeface);
		font68Label.setTypeface(font68Typeface);
		font69Label.setTypeface(font69Typeface);
		font70Label.setTypeface(font70Typeface);
		font71Label.setTypeface(font71Typeface);
		font72Label.setTypeface(font72Typeface);
		font73Label.setTypeface(font73Typeface);
		font74Label.setTypeface(font74Typeface);
		font75Label.setTypeface(font75Typeface);

		float mTextSize = quotesText.getTextSize();
		float scaledSizeInPixels = getResources().getDisplayMetrics().scaledDensity;

		// Only user drags change the size. setTextSize(float) treats the value as sp, so progress
		// 5 is raised to 8 sp and progress 20 gives 20 sp.
		textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(fromUser) {
					if(progress<minTextSize) {
						quotesText.setTextSize(minTextSize);
					} else {
						quotesText.setTextSize(progress);
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});

		// setLineSpacing(add, mult) adds the progress value as extra pixels per line, with the
		// multiplier kept at 1. For example, progress 12 adds 12 px between lines.
		spacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, final boolean fromUser) {
				if (fromUser) {
					quotesText.setLineSpacing(seekBar.getProgress(), 1);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	/**
	 * Clears all seven toolbar highlights, then shades the one that matches the number: 1 edit, 2
	 * text design, 3 background, 4 copy, 5 share text, 6 share image, 7 save. Passing 0, or any
	 * number outside 1 to 7, just clears them all.
	 */
	public final void highlightButton(int butonNumber) {
		editTextLinear.setBackgroundResource(0);
		textEditLinear.setBackgroundResource(0);
		backgroundLinear.setBackgroundResource(0);
		copyLinear.setBackgroundResource(0);
		shareTextLinear.setBackgroundResource(0);
		shareImageLinear.setBackgroundResource(0);
		saveLinear.setBackgroundResource(0);

		if (butonNumber==1){
			editTextLinear.setBackgroundResource(R.color.gray);
		}
		if (butonNumber==2){
			textEditLinear.setBackgroundResource(R.color.gray);
		}
		if (butonNumber==3){
			backgroundLinear.setBackgroundResource(R.color.gray);
		}
		if (butonNumber==4){
			copyLinear.setBackgroundResource(R.color.gray);
		} 
		if (butonNumber==5){
			shareTextLinear.setBackgroundResource(R.color.gray);
		} 
		if (butonNumber==6){
			shareImageLinear.setBackgroundResource(R.color.gray);
		} 
		if (butonNumber==7){
			saveLinear.setBackgroundResource(R.color.gray);
		} 
	}

	/**
	 * Runs when this stopped activity comes back to the foreground, for example after
	 * GradientBackground closes. When backgroundMode is 2, it replaces the background with a
	 * gradient built from GradientBackground's static colours.
	 */
	@Override
	public final void onRestart(){
		super.onRestart();
		if (backgroundMode==2){

			// The image, the resource background and the colour are all cleared so that nothing
			// from an earlier choice is drawn over or under the gradient.
			backgroundView.setBackgroundResource(0);
			backgroundView.setImageResource(0);
			backgroundView.setBackgroundColor(Color.TRANSPARENT);
			backgroundView.setImageBitmap(null);
			// The three static colours run from bottom-left to top-right in a linear gradient with
			// square corners.
			int backgound[] = { GradientBackground.startColor, GradientBackground.centerColor, GradientBackground.endColor };
			GradientDrawable gd = new GradientDrawable(
					GradientDrawable.Orientation.BL_TR, backgound);
			gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			gd.setCornerRadius(0f);
			backgroundView.setBackground(gd);
		}
	}

	/**
	 * Downsize a bitmap if it is too large
	 * @return Bitmap
	 */
	public static Bitmap downscaleBitmap(Bitmap bitmap) {
		// The divisor is chosen from the smaller side. For example, a 4000x3000 photo has a
		// smaller side of 3000, which is over 2500, so the divisor is 3 and the result is
		// 1333x1000. The comparisons are strict, so a smaller side of exactly 1500 keeps the
		// original size.
		int dimension = bitmap.getWidth();
		if (bitmap.getWidth () >= bitmap.getHeight ()){
			dimension = bitmap.getHeight ();
		}
		int scaler = 1;
		if (dimension > 5500) 
			scaler = 9;
		else if (dimension > 4500) 
			scaler = 7;
		else if (dimension > 3500) 
			scaler = 5;
		else if (dimension > 2500) 
			scaler = 3;
		else if (dimension > 1500) 
			scaler = 2;

		// Integer division rounds the target size down. Even when the divisor is 1, the bitmap is
		// still redrawn by scaleBitmap into a new ARGB_8888 copy.
		return scaleBitmap(bitmap, bitmap.getWidth() / scaler, bitmap.getHeight() / scaler);
	}

	/**
	 * Scales a bitmap to the given width and height.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
		
		// Draws the source centred on the output, then scales it around the output's centre so it
		// exactly fills the target. For 4000x3000 into 1333x1000, the draw origin is 666.5-2000 by
		// 500-1500, and scaling by about 0.333 around (666.5, 500) maps the source onto the whole
		// output. The filter flag smooths the downscaled pixels.
		Bitmap output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);
	    Matrix m = new Matrix();
	    m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight(), wantedWidth / 2f, wantedHeight / 2f);
	    canvas.setMatrix(m);
	    canvas.drawBitmap(bitmap, wantedWidth / 2f - bitmap.getWidth() / 2, wantedHeight / 2f - bitmap.getHeight() / 2,
	            new Paint(Paint.FILTER_BITMAP_FLAG));
	    return output;
	}

	/**
	 * Using Exif data to determine Rotation
	 * @param src
	 * @return rotation in degrees
	 */
	public static int getExifRotation(String src){
		// Maps the three rotate orientations to 90, 180 or 270 degrees. Normal, missing, flipped
		// and transposed orientations, and any IOException while reading the file, all give 0.
		try {
			File imageFile = new File(src);
			ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			}  
		} catch (IOException e) {
			e.printStackTrace();
		}        
		return 0;

	}

	@Override
	@SuppressLint("Range")
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		backgroundMode=3;

		// The prompt appears only when the counter is exactly 2. For example, the first share
		// leaves it at 1 and nothing happens; the second makes it 2 and shows the dialog. "Later"
		// resets it to 0, so two more shares prompt again. A rateStatus of 2 or 3 suppresses the
		// prompt; otherwise "key" is set to 1 first.
		if (requestCode == 10 && rateCount == 2 ){
            if(rateStatus==2||rateStatus==3){
                // Do nothing
            }else{
                prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("key", 1);
                edit.apply();
                showRateDialog();
            }
		}

		// Decodes the full-size file written by the camera, rotates it by its EXIF orientation,
		// downscales it, and shows it with the background cleared. Any exception, such as
		// decodeFile returning null for a missing file, is swallowed and the previous background
		// stays.
		if (requestCode == requestImage && resultCode == Activity.RESULT_OK) {
			try {
				bitmapCam = BitmapFactory.decodeFile(photolapath);

				Matrix matrix = new Matrix();
				matrix.postRotate(getExifRotation(photolapath));
				// Passing the rotation matrix to createBitmap produces an upright copy;
				// filter=true smooths the rotated pixels.
				bitmapCam = Bitmap.createBitmap(bitmapCam, 0, 0, 
						bitmapCam.getWidth(), bitmapCam.getHeight(), matrix, true);
				bitmapCam = downscaleBitmap(bitmapCam);
				backgroundView.setBackgroundResource(0);
				backgroundView.setImageResource(0);
				backgroundView.setBackground(null);
				backgroundView.setBackgroundColor(Color.TRANSPARENT);
				backgroundView.setImageBitmap(bitmapCam);

			} catch (Exception c) {
			}
		}

		// Uses stream-based EXIF reading on Nougat and above, and a file path from the DATA column
		// on older versions. data is checked for null because a pick can return no intent.
		if (requestCode == 2 && resultCode == RESULT_OK && data != null) {

		     Uri selectedImage = data.getData();
		    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		    		InputStream input = null;
		    		try {
		    		    input = QuoteEdit_Activity.this.getContentResolver().openInputStream(selectedImage);
		    		    // ExifInterface(InputStream) is available from API 24, which is why this
		    		    // branch is limited to Nougat and above.
		    		    ExifInterface ei = new ExifInterface(input);
		    		    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		    		    int rotationAngle = 0;
		    		    switch (orientation) {
		    		        case ExifInterface.ORIENTATION_ROTATE_90:
		    		            rotationAngle = 90;
		    		            break;
		    		        case ExifInterface.ORIENTATION_ROTATE_180:
		    		            rotationAngle = 180;
		    		            break;
		    		        case ExifInterface.ORIENTATION_ROTATE_270:
		    		            rotationAngle = 270;
		    		            break;
		    		    }

		    		    input.close();
		    		    // The EXIF read has already advanced the first stream, so a fresh stream
		    		    // is opened to decode the whole image from the start.
		    		    input = QuoteEdit_Activity.this.getContentResolver().openInputStream(selectedImage);

		    		    bitmapGallery = BitmapFactory.decodeStream(input);

		    		    Matrix matrix = new Matrix();
		    			matrix.postRotate(rotationAngle);
		    			// The full-size image is rotated first and downscaled afterward, so the
		    			// size thresholds apply to the upright image.
		    			Bitmap rotatedBitmap = downscaleBitmap(Bitmap.createBitmap(bitmapGallery, 0, 0, 
		    					bitmapGallery.getWidth(), bitmapGallery.getHeight(), matrix, true));
		    			backgroundView.setBackgroundResource(0);
		    			backgroundView.setImageResource(0);
		    			backgroundView.setBackground(null);
		    			backgroundView.setBackgroundColor(Color.TRANSPARENT);
		    			backgroundView.setImageBitmap(rotatedBitmap);

		    		} catch (IOException e) {
		    		} finally {
		    		   // Closes whichever stream is still open; a failure while closing is
		    		   // ignored.
		    		   if (input != null) {
		    		       try {
		    		           input.close();
		    		      } catch (IOException e) {}
		    		   }
		    		}
		    	} else {
		    		// Older versions resolve the picked URI to a file path through the DATA
		    		// column, so that both decodeFile and getExifRotation can work on the path.
		    		String[] filePath = { MediaStore.Images.Media.DATA };
		    		Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
		    		c.moveToFirst();
		    		int columnIndex = c.getColumnIndex(filePath[0]);
		    		GalleryPath = c.getString(columnIndex);
		    		bitmapGallery = BitmapFactory.decodeFile(GalleryPath);
		    		Matrix matrix = new Matrix();
		    		matrix.postRotate(getExifRotation(GalleryPath));
		    		bitmapGallery = Bitmap.createBitmap(bitmapGallery, 0, 0, bitmapGallery.getWidth(), bitmapGallery.getHeight(), matrix, true);
		    		bitmapGallery = downscaleBitmap(bitmapGallery);
		    		backgroundView.setBackgroundResource(0);
		    		backgroundView.setImageResource(0);
		    		backgroundView.setBackground(null);
		    		backgroundView.setBackgroundColor(Color.TRANSPARENT);
		    		backgroundView.setImageBitmap(bitmapGallery);
		    		
		    		// The cursor is closed only after the path has been read and the image shown.
		    		c.close();
		    	}
		 }
	}

	/**
	 * Hides the text design panel, every sub-panel and the background panel together, before an
	 * action such as export, copy or editing.
	 */
	public final void hideAllPanels() {
		editLinear.setVisibility(View.GONE);
		fontLayout.setVisibility(View.GONE);
		seekbarLayout.setVisibility(View.GONE);
		textAlignmentLayout.setVisibility(View.GONE);
		spacingSeekbarLayout.setVisibility(View.GONE);
		backgroundImageScroll.setVisibility(View.GONE);
		backgroundLayout.setVisibility(View.GONE);
		backgroundImageScroll.setVisibility(View.GONE);
	}

	/**
	 * Shows a non-cancelable dialog with three choices. "Yes" and "No" both store rateStatus 3
	 * under "key", which stops future prompts; "Yes" then opens the applink URI and "No" opens an
	 * email chooser for feedback. "Later" only resets the share counter to 0. Any exception while
	 * building the dialog is logged and no dialog appears.
	 */
	public final void showRateDialog() {
		try{

		    final AlertDialog dialog = new AlertDialog.Builder(QuoteEdit_Activity.this).create();
		    dialog.show();
		    dialog.setContentView(R.layout.rateus);
		    dialog.setCancelable(false);
		    Button yes = (Button)dialog.findViewById(R.id.bawesome);
		    Button no = (Button)dialog.findViewById(R.id.breason);
		    Button cancel = (Button)dialog.findViewById(R.id.blater);

		    yes.setOnClickListener(new View.OnClickListener() {

		        @Override
		        public void onClick(View arg0) {
		        	dialog.dismiss();
		            // rateStatus 3 is one of the two values onActivityResult checks before
		            // prompting again.
		            rateStatus = 3;
		            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		            SharedPreferences.Editor edit = prefs.edit();
		            edit.putInt("key", rateStatus);
		            edit.apply();
		            Uri uri = Uri.parse(getResources().getString(R.string.applink));
		             Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
		            startActivity(goMarket);
		        }
		    });

		    no.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View arg0) {
		            dialog.dismiss();
		            rateStatus = 3;
		            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		            SharedPreferences.Editor edit = prefs.edit();
		            edit.putInt("key", rateStatus);
		            edit.apply();
		            // ACTION_SENDTO with a mailto: URI limits the chooser to email apps. If no app
		            // can handle it, ActivityNotFoundException is caught and a toast is shown
		            // instead.
		            Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
		            emailIntent.setData(Uri.parse("mailto:"));
		            String[] emails = {"support@app.example"};
		    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
		    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"I did not like your App : " + getResources().getString(R.string.app_name));
		    		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hey There! \n"
		    				+ "I downloaded your App " + getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
		    		try{
		    			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		    		}catch (ActivityNotFoundException ex) {
		    			Toast.makeText(QuoteEdit_Activity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		    		}
		        }
		    });

		    cancel.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View arg0) {
		            // Resetting to 0 means two more shares are needed before the counter reaches 2
		            // again.
		            rateCount = 0;
		            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		            SharedPreferences.Editor edit = prefs.edit();
		            edit.putInt("ratekey", rateCount);
		            edit.apply();
		            dialog.dismiss();
		        }
		    });
		}catch (Exception e) {
		    e.printStackTrace();
		}
	  }

	/**
	 * Drags the quote view with the finger. For example, a view at x 100 touched at raw x 400
	 * stores -300, and a move to raw x 450 places it at x 150. Returning true for ACTION_DOWN is
	 * what keeps later move events coming; every other action returns false.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent e){
		switch (e.getAction()) {

			case MotionEvent.ACTION_DOWN:
				mDistX = v.getX() - e.getRawX();
				mDistY = v.getY() - e.getRawY();
				break;

			case MotionEvent.ACTION_MOVE:
				// A zero-duration animation moves the view to the new position at once, without
				// starting a new layout pass.
				v.animate()
						.x(e.getRawX() + mDistX)
						.y(e.getRawY() + mDistY)
						.setDuration(0)
						.start();
				break;
			default: return false;
		}

		return true;
	}
}
