package com.solteto.wozaijinan.util;

import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.ui.center.DragImageActivity;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    @Before
    public void setUp() throws Exception {
        StandIn.useServer();
    }

    /** A 400 x 300 JPEG picture file, as a camera or the album would leave it. */
    private static File picture(String name) throws Exception {
        // Written into the app cache directory as a plain blue 400 x 300 picture at JPEG quality
        // 90.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        OutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    @Test
    public void theCropScreenSavesTheFramedPartAndReturnsItsFile() throws Exception {
        File picture = picture("shop.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageUI.class);
        intent.putExtra("filepath", picture.getPath());
        // "index" 9 is the value the picker passes to the crop screen, as openPicker and
        // cropsAndReturns show.
        intent.putExtra("index", 9);
        intent.putExtra("height", 180);
        CropImageUI crop = Robolectric.buildActivity(CropImageUI.class, intent).setup().get();
        crop.findViewById(R.id.save).performClick();

        assertTrue(crop.isFinishing());
        // Saving finishes the screen with result code 7 and the saved file's "path".
        assertEquals(7, shadowOf(crop).getResultCode());
        String path = shadowOf(crop).getResultIntent().getStringExtra("path");
        assertTrue(path.startsWith(AppConfig.imageCacheDir));
        int width = crop.getResources().getDisplayMetrics().widthPixels;
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // The saved picture is a square with the screen width on each side, starting from a 400 x
        // 300 source with a "height" extra of 180.
        assertEquals(width, cropped.getWidth());
        assertEquals(width, cropped.getHeight());
    }

    @Test
    public void theOriginalButtonReturnsTheUncroppedFile() throws Exception {
        File picture = picture("original.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageUI.class);
        intent.putExtra("filepath", picture.getPath());
        intent.putExtra("index", 9);
        CropImageUI crop = Robolectric.buildActivity(CropImageUI.class, intent).setup().get();
        // "original" skips cropping and hands back the source path unchanged, again with code 7.
        crop.findViewById(R.id.original).performClick();
        assertEquals(7, shadowOf(crop).getResultCode());
        assertEquals(picture.getPath(), shadowOf(crop).getResultIntent().getStringExtra("path"));
    }

    private static Button button(Activity picker, String text) {
        // The popup's buttons sit two levels below the content root; every child of that inner
        // group is cast to Button.
        ViewGroup pop = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        pop = (ViewGroup) pop.getChildAt(0);
        for (int i = 0; i < pop.getChildCount(); i++) {
            if (text.equals(((Button) pop.getChildAt(i)).getText().toString())) {
                return (Button) pop.getChildAt(i);
            }
        }
        // No button with this text: the test fails, naming the text.
        throw new AssertionError(text);
    }

    /** Opens the picker as PostingActivity does. */
    private static SelectPicPopupWindow openPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPicPopupWindow.class);
        intent.putExtra("index", 9);
        return Robolectric.buildActivity(SelectPicPopupWindow.class, intent).setup().get();
    }

    /** Checks that the picker crops the given file and hands the cropped file back with result code 7. */
    private static void cropsAndReturns(SelectPicPopupWindow picker, File source) {
        // The picker must start the crop screen with index 9 passed through and a "filepath"
        // holding as many bytes as the source.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals(CropImageUI.class.getName(), crop.getComponent().getClassName());
        assertEquals(9, crop.getIntExtra("index", 0));
        assertEquals(source.length(), new File(crop.getStringExtra("filepath")).length());
        // Answers for the crop screen; the picker must finish with the same code 7 and path.
        shadowOf(picker).receiveResult(crop, 7, new Intent().putExtra("path", "/cropped.jpg"));
        assertTrue(picker.isFinishing());
        assertEquals(7, shadowOf(picker).getResultCode());
        assertEquals("/cropped.jpg", shadowOf(picker).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void thePickerTakesAnAlbumPictureThroughTheCropScreen() throws Exception {
        File source = picture("album.jpg");
        SelectPicPopupWindow picker = openPicker();
        button(picker, "从相册选择").performClick();
        Intent album = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());

        Uri chosen = Uri.parse("content://media/external/images/media/42");
        // The chosen content address yields the JPEG's bytes when the picker reads it, as the
        // media provider would.
        shadowOf(picker.getContentResolver()).registerInputStream(chosen,
                new ByteArrayInputStream(java.nio.file.Files.readAllBytes(source.toPath())));
        // The album answers RESULT_OK with the chosen address as its data.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(chosen));
        cropsAndReturns(picker, source);
    }

    @Test
    public void thePickerTakesACameraPhotoThroughTheCropScreen() throws Exception {
        SelectPicPopupWindow picker = openPicker();
        button(picker, "拍照").performClick();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names the file to fill; the test writes the photo there as a camera
        // would. Files.copy fails if that file already exists.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = picture("photo.jpg");
        java.nio.file.Files.copy(photo.toPath(), new File(output.getPath()).toPath());

        // Cameras that write to EXTRA_OUTPUT may return no data, so null is passed.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        cropsAndReturns(picker, photo);
    }

    private static DragImageActivity openImages() throws InterruptedException {
        // Both pictures are served from the host root, with "/inJiNan" removed from the server
        // base.
        String host = AppConfig.serverBaseUrl.replace("/inJiNan", "");
        ArrayList<String> images = new ArrayList<String>();
        images.add(host + "/img/drag_1.png");
        images.add(host + "/img/drag_2.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DragImageActivity.class);
        intent.putStringArrayListExtra("imgList", images);
        // The viewer must open on the second picture, item 1.
        intent.putExtra("selectPosition", 1);
        return Robolectric.buildActivity(DragImageActivity.class, intent).setup().get();
    }

    /** The page views of the pager, once their pictures have loaded. */
    private static ImageView shownImage(DragImageActivity viewer) throws InterruptedException {
        final ViewGroup pager = (ViewGroup) viewer.findViewById(R.id.viewPager);
        // Waits for both pages to have drawables, then returns the pager's first child view.
        waitFor(() -> pager.getChildCount() == 2 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        return (ImageView) pager.getChildAt(0);
    }

    private static void touch(View view, long downTime, long time, int action) {
        // Every event is at (50, 50) with no meta state; a down and its up share a down time so
        // they form one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 50, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float scale(ImageView image) {
        // The image matrix has nine values; the horizontal scale is read as the zoom level.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void theViewerShowsTheChosenPictureZoomsOnDoubleTapAndClosesOnTap() throws Exception {
        DragImageActivity viewer = openImages();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        ImageView image = shownImage(viewer);
        float before = scale(image);

        // Down at t, up at t+50, down at t+150, up at t+200: two taps close enough to count as a
        // double tap.
        long t = SystemClock.uptimeMillis();
        touch(image, t, t, MotionEvent.ACTION_DOWN);
        touch(image, t, t + 50, MotionEvent.ACTION_UP);
        touch(image, t + 150, t + 150, MotionEvent.ACTION_DOWN);
        touch(image, t + 150, t + 200, MotionEvent.ACTION_UP);
        // A double tap doubles the horizontal scale, and the viewer stays open.
        assertEquals(2 * before, scale(image), 0.001f);
        assertFalse(viewer.isFinishing());

        t = SystemClock.uptimeMillis();
        touch(image, t, t, MotionEvent.ACTION_DOWN);
        touch(image, t, t + 50, MotionEvent.ACTION_UP);
        // A single tap is only confirmed once the double-tap timeout has passed; 500 ms of main
        // looper time lets that happen, and the tap closes the viewer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aLongPressSavesThePictureIntoTheAppsFiles() throws Exception {
        // Without mounted external storage the save does not go ahead.
        ShadowEnvironment.setExternalStorageState("mounted");
        DragImageActivity viewer = openImages();
        shownImage(viewer).performLongClick();
        // The long press opens a dialog; its save button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_enter).performClick();

        assertEquals("已经成功保存到相册下", ShadowToast.getTextOfLatestToast());
        // The first broadcast is the media scan, and its data is the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        // The file is saved under the app's files directory, decodes as a picture, and the dialog
        // is closed after saving.
        assertTrue(saved.getPath().startsWith(AppConfig.filesDir));
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
