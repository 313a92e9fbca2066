/*
 * Exercises QuoteEdit_Activity, the screen that styles a quote card opened with a quotes extra:
 * text editing, font, size, colours chosen from a ColorGrid dialog, alignment, backgrounds from
 * drawables, gallery, camera and GradientBackground, copying, saving, sharing, and a rating prompt
 * counted in MyPref. The helpers open the screen, find the colour grid inside the latest dialog
 * and pick a colour by position. Before each test the FileProvider root cache and
 * GradientBackground's static colours are cleared, as both are static and would otherwise carry
 * over between tests in the same class loader.
 */
package com.example.alllanguagequtesjokes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.OneLife2Care.NiceMessages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import dialogs.ColorGrid;

@RunWith(RobolectricTestRunner.class)
public class QuoteEditTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        HostReset.fileProviderRoots();
        // Every colour starts at 0, so a test sees only the gradient colours it picks; the last
        // test shows that startColor keeps its value after the gradient screen closes.
        GradientBackground.startColor = GradientBackground.centerColor = GradientBackground.endColor = 0;
    }

    /**
     * setup() runs create, start and resume, so the returned controller holds a visible screen
     * showing the extra's text.
     */
    private ActivityController<QuoteEdit_Activity> open() {
        Intent intent = new Intent(context, QuoteEdit_Activity.class).putExtra("quotes", "Kindness is free.");
        return Robolectric.buildActivity(QuoteEdit_Activity.class, intent).setup();
    }

    /**
     * Depth-first search returning the first GridView under view, or null when there is none.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the cell at position in the latest dialog, passing position as the id too, and
     * requires that choosing a colour closes the dialog; the position indexes ColorGrid.COLOURS,
     * as the assertions below compare.
     */
    static void pickColour(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        grid(dialog.getWindow().getDecorView()).performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editsTheCardTextFontSizeColoursAndBackground() {
        QuoteEdit_Activity activity = open().get();
        TextView quote = activity.findViewById(R.id.QuotesText);
        assertEquals("Kindness is free.", quote.getText().toString());

        activity.findViewById(R.id.EditText).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.tv_edit_quotes)).setText("Kindness is always free.");
        // Done applies the edited text to the card and closes the edit dialog.
        edit.findViewById(R.id.done).performClick();
        assertEquals("Kindness is always free.", quote.getText().toString());
        assertFalse(edit.isShowing());

        activity.findViewById(R.id.font40).performClick();
        assertEquals(activity.font40Typeface, quote.getTypeface());

        SeekBar size = activity.findViewById(R.id.seekbarTexrSize);
        // The listener is called directly with progress 30; the size is applied in sp, so
        // getTextSize returns pixels, 30 times scaledDensity, for example 60 at a scaledDensity of
        // 2.
        shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 30, true);
        assertEquals(30 * context.getResources().getDisplayMetrics().scaledDensity, quote.getTextSize(), 0.01f);

        activity.findViewById(R.id.text_colour).performClick();
        pickColour(5);
        assertEquals(ColorGrid.COLOURS[5], quote.getCurrentTextColor());

        activity.findViewById(R.id.text_shadow).performClick();
        pickColour(9);
        assertEquals(ColorGrid.COLOURS[9], quote.getShadowColor());

        activity.findViewById(R.id.left_align).performClick();
        // Left alignment keeps vertical centring, giving LEFT combined with CENTER_VERTICAL.
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, quote.getGravity());

        activity.findViewById(R.id.background7).performClick();
        assertEquals(R.drawable.l_img7, ViewQuotesTest.background(activity.findViewById(R.id.ImageView)));
        // Picking a solid colour after a preset drawable replaces the card's background with a
        // ColorDrawable of that colour.
        activity.findViewById(R.id.solid_colour).performClick();
        pickColour(12);
        assertEquals(ColorGrid.COLOURS[12], ((ColorDrawable) activity.findViewById(R.id.ImageView).getBackground()).getColor());

        activity.findViewById(R.id.Copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the edited text on the clipboard, not the text first passed in the extra.
        assertEquals("Kindness is always free.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * A blank 40 by 30 PNG; width and height differ, so the gallery check reads width 40 and the
     * camera check height 30.
     */
    private static byte[] png() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    @Test
    public void galleryAndCameraPicturesBecomeTheBackground() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        QuoteEdit_Activity activity = open().get();
        ImageView background = activity.findViewById(R.id.ImageView);

        activity.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registering the PNG under the picked Uri makes the content resolver return those bytes
        // when the activity opens that Uri.
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // receiveResult delivers the result to the activity as if the picker had returned
        // RESULT_OK with that Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(40, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());

        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "Camera";
        // A fake activity answering ACTION_IMAGE_CAPTURE is registered before the camera button is
        // pressed.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(capture, camera);
        activity.findViewById(R.id.camera).performClick();
        Intent shoot = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // photolapath is the file the activity hands to the camera; writing the PNG there plays
        // the camera's part.
        Files.write(new File(activity.photolapath).toPath(), png());
        // Clearing the image first means the drawable checked next can only come from the camera
        // result.
        background.setImageBitmap(null);
        // The result carries no intent, so the picture must come from the file at photolapath.
        shadowOf(activity).receiveResult(shoot, Activity.RESULT_OK, null);
        assertEquals(30, ((BitmapDrawable) background.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void theQuoteTextCanBeDragged() {
        QuoteEdit_Activity activity = open().get();
        TextView quote = activity.findViewById(R.id.QuotesText);
        float x = quote.getX();
        long now = SystemClock.uptimeMillis();
        // Down at x 100 and a move to x 140 drag the text 40 pixels right; the down must be
        // consumed, returning true, for the move to be delivered.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 140, 100, 0);
        assertTrue(quote.dispatchTouchEvent(down));
        quote.dispatchTouchEvent(move);
        // Idling the main looper for a second lets any position update posted by the touch
        // handling run before getX is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(x + 40, quote.getX(), 0.5f);
    }

    @Test
    public void savedCardIsOfferedForSharing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        QuoteEdit_Activity activity = open().get();

        activity.findViewById(R.id.DownloadImage).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // OK starts the share of the saved card as image/png and closes the download dialog.
        download.findViewById(R.id.OkButton).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/png", share.getType());
        assertFalse(download.isShowing());
        // One download followed by OK takes ratekey from its unset value 0 to 2.
        assertEquals(2, context.getSharedPreferences("MyPref", 0).getInt("ratekey", 0));

    }

    @Test
    public void aSaveThatCannotWriteIsNotReportedAsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        QuoteEdit_Activity activity = open().get();
        // The screen's first gallery insert gets item 1; its storage is full.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new OutputStream() {
            @Override public void write(int b) {
            }
            @Override public void flush() throws IOException {
                throw new IOException("No space left on device");
            }
        });

        activity.findViewById(R.id.SaveImage).performClick();

        // A failed write shows no dialog and leaves ratekey at 0.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, context.getSharedPreferences("MyPref", 0).getInt("ratekey", 0));
    }

    @Test
    public void cancelAfterTheSecondSaveAsksForARatingUnlessAnswered() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // key 3 is the value pressing breason stores below, marking the rating prompt as already
        // answered.
        context.getSharedPreferences("MyPref", 0).edit().putInt("ratekey", 1).putInt("key", 3).commit();
        QuoteEdit_Activity answered = open().get();
        answered.findViewById(R.id.SaveImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.CancelButton).performClick();
        // With key at 3, cancelling after the save shows no rating prompt, since the latest dialog
        // has no bawesome view.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.bawesome));

        // With key at 0, the same cancel opens the prompt; pressing breason stores key 3 and
        // starts an intent that wraps an ACTION_SENDTO intent in EXTRA_INTENT.
        context.getSharedPreferences("MyPref", 0).edit().putInt("ratekey", 1).putInt("key", 0).commit();
        QuoteEdit_Activity activity = open().get();
        activity.findViewById(R.id.SaveImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.CancelButton).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.breason).performClick();
        assertEquals(3, context.getSharedPreferences("MyPref", 0).getInt("key", 0));
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    @Test
    public void gradientScreenNeedsAColourThenColoursTheCard() {
        ActivityController<QuoteEdit_Activity> editor = open();
        editor.get().findViewById(R.id.gradient).performClick();
        Intent gradientIntent = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(GradientBackground.class.getName(), gradientIntent.getComponent().getClassName());
        // The editor is paused and stopped as it would be behind GradientBackground, so restart,
        // start and resume later run its return path.
        editor.pause().stop();

        GradientBackground gradient = Robolectric.buildActivity(GradientBackground.class, gradientIntent).setup().get();
        gradient.findViewById(R.id.apply).performClick();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choose colours first.", shadowOf(refused).getMessage().toString());
        // Apply with no colour chosen shows a message and keeps the gradient screen open.
        assertFalse(gradient.isFinishing());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        gradient.findViewById(R.id.solid_colour).performClick();
        // Position 4 is picked for the first colour and 10 for the second before Apply closes the
        // screen.
        pickColour(4);
        gradient.findViewById(R.id.solid_colour2).performClick();
        pickColour(10);
        gradient.findViewById(R.id.apply).performClick();
        assertTrue(gradient.isFinishing());

        editor.restart().start().resume();
        GradientDrawable card = (GradientDrawable) editor.get().findViewById(R.id.ImageView).getBackground();
        // The card's colours are COLOURS[4], 0 and COLOURS[10]: centerColor was never picked and
        // stays at the 0 set in reset.
        assertArrayEquals(new int[] {ColorGrid.COLOURS[4], 0, ColorGrid.COLOURS[10]}, card.getColors());
        // startColor stays set after GradientBackground has finished, which is why reset clears it
        // before each test.
        assertNotEquals(0, GradientBackground.startColor);
    }
}
