/*
 * Runs a full-screen camera barcode scanner that decodes preview frames with ZBar and hands its
 * outcome back to the calling activity through setResult. onCreate configures the scanner and lays
 * an overlay bar of buttons over the camera preview. onResume opens the camera, onPause releases
 * it, and onPreviewFrame accepts a code once two consecutive reads agree. In single-scan mode the
 * first accepted code, its symbology and a small PNG snapshot end the activity; in multi-scan mode
 * codes collect in scannedCodes until the cancel or finish button returns them. A manual-entry
 * dialog stops the preview and feeds typed codes into the same two paths.
 */
package com.lantenor.blupay.blupayconsumer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.auth.screens.MultiScanToggleListener;
import app.auth.screens.AutoFocusRunnable;
import app.auth.screens.AutoFocusScheduler;
import app.auth.screens.ScanResumeRunnable;
import app.common.CameraPreview;
import app.common.AppUtils;
import app.common.ToastHelper;
import app.text.input.helpers.EditTextReader;

import com.lantenor.blupay.blupayconsumer.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class ZScannerActivity extends Activity implements
    PreviewCallback {

  public static HashMap<String, String> scannedResults;
  public ToastHelper messageHelper;
  public Handler dialogHandler;

  public CameraPreview cameraPreview;
  public ImageScanner scanner;
  public ToneGenerator beeper;
  public ArrayList<String> scannedCodes;
  public Handler mainHandler;

  public String currentBarcode;
  public String previousBarcode;
  public byte[] previewImage;

  /**
   * Tracks whether the camera preview is running; each start or stop of the preview in this class
   * updates it alongside.
   */
  public boolean previewActive = true;
  public int focusDelay = 500;
  public boolean singleScan = true;
  /**
   * While true, onPreviewFrame ignores every frame; it is set when a typed code is added in
   * multi-scan mode, and a ScanResumeRunnable is posted resumeDelay ms later.
   */
  public boolean scanPaused = false;
  public int resumeDelay = 500;
  /**
   * Defaults to false, but once the launching intent carries the hide_multi_scan extra its value
   * is used, with true when the value is not a boolean.
   */
  public boolean multiScanHidden = false;
  /**
   * Taken from the launching intent when present, otherwise 0, and copied into most result intents
   * so the caller gets it back.
   */
  public int scanClickCount;
  public boolean torchOn = false;

  static {
    // Runs once when the class is first initialised, so the native iconv library is loaded before
    // onCreate creates any ImageScanner.
    System.loadLibrary("iconv");
  }

  private String TAG = ZScannerActivity.class.getName();
  public Animation scanLineAnimation;

  @Override
  public void onBackPressed() {
    // Back only finishes in single-scan mode with nothing collected; in multi-scan mode, or once
    // codes exist, the press is swallowed because super is never called, so cancel or finish must
    // be used.
    if(singleScan && scannedCodes.size() == 0){
      Intent myIntent = new Intent();
      myIntent.putExtra(getString(R.string._scan_click_count), scanClickCount);
      setResult(RESULT_CANCELED, myIntent);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returns at once, so scanClickCount is still 0 in the result and none of the fields below are
    // set up.
    if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
      // no camera on this device
      finishCameraUnavailable();
      return;
    }

    messageHelper = new ToastHelper(this);
    dialogHandler = new Handler();

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    mainHandler = new Handler();

    // instantiate zbar scanner
    scanner = new ImageScanner();
    // Symbol.NONE applies the setting to every symbology. A density of 3 scans every third pixel
    // row and column, trading small or dense codes for speed.
    scanner.setConfig(Symbol.NONE, Config.X_DENSITY, 3);
    scanner.setConfig(Symbol.NONE, Config.Y_DENSITY, 3);
    // With no scan_modes extra ZBar keeps its default symbologies; with one, every symbology is
    // first turned off and only the listed ones are turned back on, so an array holding just
    // Symbol.QRCODE limits scanning to QR codes.
    int[] symbols = getIntent().getIntArrayExtra(
        getString(R.string._scan_modes));
    if (symbols != null) {
      scanner.setConfig(Symbol.NONE, Config.ENABLE, 0);
      for (int symbol : symbols) {
        scanner.setConfig(symbol, Config.ENABLE, 1);
      }
    }


    // autoFocusCallback is declared further down but, as a field initialiser, it is already built
    // before onCreate runs, so it is never null here.
    cameraPreview = new CameraPreview(this, this, autoFocusCallback);
    setContentView(cameraPreview);


    // The overlay bar has three cells: cancel on the left, the mode toggle, finish and optional
    // torch in the middle, and manual entry on the right.
    TableRow firstRow = new TableRow(this);
    firstRow.setPadding(0, 10, 10, 10);
    firstRow.setGravity(Gravity.CENTER_VERTICAL);
    final ImageView cancel = new ImageView(this);
    cancel.setImageResource(R.drawable.ic_cancel_white);
    cancel.setAdjustViewBounds(true);
    cancel.setPadding(5,5,5,5);
    firstRow.addView(cancel, TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.WRAP_CONTENT);

    TableRow secondRow = new TableRow(this);
    secondRow.setPadding(0, 10, 0, 10);
    secondRow.setGravity(Gravity.CENTER);
    final ImageView multiscan = new ImageView(this);
    multiscan.setImageResource(R.drawable.ic_collections_white);
    multiscan.setAdjustViewBounds(true);
    multiscan.setPadding(5,5,30,5);
    secondRow.addView(multiscan, TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.WRAP_CONTENT);

    final ImageView finishScanning = new ImageView(this);
    finishScanning.setImageResource(R.drawable.ic_check_circle_white);
    finishScanning.setAdjustViewBounds(true);
    finishScanning.setPadding(30,5,5,5);
    finishScanning.setEnabled(false);
    secondRow.addView(finishScanning, TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.WRAP_CONTENT);

    // The torch button is added only on devices that report a camera flash.
    if (getApplicationContext().getPackageManager().hasSystemFeature(
        PackageManager.FEATURE_CAMERA_FLASH)) {

      final ImageView torch = new ImageView(this);
      torch.setImageResource(R.drawable.ic_flash_on);
      torch.setAdjustViewBounds(true);
      torch.setPadding(30, 5, 5, 5);
      secondRow.addView(torch, TableRow.LayoutParams.WRAP_CONTENT,
          TableRow.LayoutParams.WRAP_CONTENT);
      torch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Any failure, such as camera being null after onPause, is swallowed; when switching on,
          // torchOn and the icon change only after setParameters succeeds.
          try{
            if(!torchOn){
              Camera.Parameters p = camera.getParameters();
              p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
              camera.setParameters(p);
              torchOn = true;
              torch.setImageResource(R.drawable.ic_flash_off);
            }else{
              torchOn = false;
              Camera.Parameters p = camera.getParameters();
              p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
              camera.setParameters(p);
              torch.setImageResource(R.drawable.ic_flash_on);
            }
          }catch (Exception e){}
        }
      });
    }

    TableRow secondRow2 = new TableRow(this);
    secondRow2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    secondRow2.setPadding(0, 10, 10, 10);
    final ImageView manualEntry = new ImageView(this);
    manualEntry.setImageResource(R.drawable.ic_keyboard_white);
    manualEntry.setAdjustViewBounds(true);
    manualEntry.setPadding(5,5,5,5);
    secondRow2.addView(manualEntry, TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.WRAP_CONTENT);
    manualEntry.setVisibility(ImageView.VISIBLE);

    RelativeLayout bottomBarHolder = new RelativeLayout(this);
    TableRow mRow = new TableRow(this);
    // Weights 0.25, 0.5 and 0.25 over a weight sum of 1 give the middle cell half the row width.
    mRow.addView(firstRow, new TableRow.LayoutParams(
        TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.WRAP_CONTENT, 0.25f));
    mRow.addView(secondRow, new TableRow.LayoutParams(
        TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
    mRow.addView(secondRow2, new TableRow.LayoutParams(
        TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.WRAP_CONTENT, 0.25f));
    mRow.setWeightSum(1f);
    mRow.setGravity(Gravity.CENTER_HORIZONTAL);
    bottomBarHolder.setBackgroundResource(R.drawable.preview_corner_rounded_white);
    bottomBarHolder.addView(mRow,
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    TextView tv = new TextView(this);
    tv.setBackgroundColor(getResources().getColor(R.color.white));
    tv.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()));
    bottomBarHolder.addView(tv,
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.addContentView(bottomBarHolder, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
    // Moves the line vertically from 10% to 95% of the parent height in 1.5 s, then back, with no
    // horizontal movement.
    scanLineAnimation = new TranslateAnimation(
        TranslateAnimation.ABSOLUTE, 0f,TranslateAnimation.ABSOLUTE, 0f,
        TranslateAnimation.RELATIVE_TO_PARENT, 0.1f,TranslateAnimation.RELATIVE_TO_PARENT, 0.95f);
    scanLineAnimation.setDuration(1500);
    // 设置动画的重复模式：反转
    scanLineAnimation.setRepeatMode(Animation.REVERSE);
    // 设置动画播放次数
    scanLineAnimation.setRepeatCount(Animation.INFINITE);
    tv.startAnimation(scanLineAnimation);

    // Returns collected codes with RESULT_OK; with none it sets RESULT_CANCELED with no data, so
    // the click count is not returned on that path.
    cancel.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent myIntent = new Intent();
        myIntent.putExtra(getString(R.string._scan_result), scannedCodes);
        myIntent.putExtra(getString(R.string._scan_type), singleScan);
        myIntent.putExtra(getString(R.string._scan_click_count), scanClickCount);
        scanLineAnimation.cancel();
        if(scannedCodes.size() > 0) {
          setResult(RESULT_OK, myIntent);
        }
        else{
          setResult(RESULT_CANCELED);
        }
        finish();
      }
    });
    manualEntry.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Stops the scan line and preview while the dialog is open; the catch covers camera being
        // null or already released.
        scanLineAnimation.cancel();
        scanLineAnimation.reset();
        try {
          camera.stopPreview();
          previewActive = false;
        } catch (Exception ex) {
        }
        // The dialog is built later on dialogHandler, which was created on the UI thread in
        // onCreate.
        dialogHandler.post(new Runnable() {

          @Override
          public void run() {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                ZScannerActivity.this);
            LayoutInflater layoutInflater  = getLayoutInflater();
            View alertDialogLayout = layoutInflater.inflate(R.layout.add_manually_alert_pop_up_view, null);

            alertDialogBuilder.setView(alertDialogLayout);
            TextView title = alertDialogLayout.findViewById(R.id.textViewTitle);
            final EditText editText = alertDialogLayout.findViewById(R.id.editTextAlphaNumeric);
            final ImageView numericSwitch = alertDialogLayout.findViewById(R.id.imageViewSwitchKeyboard);
            numericSwitch.setVisibility(View.VISIBLE);
            numericSwitch.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // Flips the field between numeric and plain text input and swaps the icon to
                // match.
                if(editText.getInputType() == InputType.TYPE_CLASS_NUMBER){
                  editText.setInputType(InputType.TYPE_CLASS_TEXT);
                  numericSwitch.setImageResource(R.drawable.ic_alphabetical);
                }
                else{
                  editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                  numericSwitch.setImageResource(R.drawable.ic_numeric);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                editText.setSelection(editText.getText().length());
              }
            });
            title.setText(getString(R.string.manual_entry));
            editText.setHint(getString(R.string.enter_barcode));
            // Left empty because the real handler, CustomListener, is attached to the button after
            // the dialog is shown.
            alertDialogBuilder.setPositiveButton(
                getString(R.string.submit),
                new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  }
                });
            alertDialogBuilder.setNegativeButton(
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Cancelling resumes scanning by restarting both the scan line and the
                    // preview.
                    dialog.dismiss();
                    scanLineAnimation.start();
                    try {
                      camera.startPreview();
                      previewActive = true;
                    } catch (Exception ex) {
                    }
                  }
                });
            AlertDialog alertDialog =AppUtils.showDialog(ZScannerActivity.this, alertDialogBuilder, 2);

            alertDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // The positive button gets its own listener so the dialog stays open on empty input
            Button button = alertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE);
            // Must follow showDialog, since AlertDialog creates its buttons only when shown and
            // getButton returns null before that.
            button.setOnClickListener(new CustomListener(alertDialog,
                editText));
          }
        });
      }
    });
    // Toggles between single and multi-scan mode; the finish button is enabled only in multi-scan
    // mode.
    multiscan.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (singleScan) {
          singleScan = false;
          multiscan.setImageResource(R.drawable.ic_collections_48dp);
          finishScanning.setEnabled(true);
          messageHelper.showToast(getString(R.string.multi_scan_mode), Toast.LENGTH_SHORT);
        } else {
          singleScan = true;
          multiscan.setImageResource(R.drawable.ic_collections_white);
          finishScanning.setEnabled(false);
          messageHelper.showToast(getString(R.string.single_scan_mode), Toast.LENGTH_SHORT);
        }
      }
    });

    // Same result handling as cancel: collected codes with RESULT_OK, otherwise RESULT_CANCELED
    // with no data.
    finishScanning.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent myIntent = new Intent();
        myIntent.putExtra(getString(R.string._scan_result), scannedCodes);
        myIntent.putExtra(getString(R.string._scan_type), singleScan);
        myIntent.putExtra(getString(R.string._scan_click_count), scanClickCount);
        scanLineAnimation.cancel();
        if(scannedCodes.size() > 0) {
          setResult(RESULT_OK, myIntent);
        }
        else{
          setResult(RESULT_CANCELED);
        }
        finish();
      }
    });

    // Plays the accept beep on the alarm stream at volume 75 of 100; released in onDestroy.
    beeper = new ToneGenerator(AudioManager.STREAM_ALARM, 75);
    scannedCodes = new ArrayList<String>();
    scannedResults = new HashMap<String, String>();
    if(getIntent().hasExtra(getString(R.string.hide_multi_scan))){
      multiScanHidden = getIntent().getBooleanExtra(getString(R.string.hide_multi_scan), true);
    }

    if(getIntent().hasExtra(getString(R.string._scan_click_count))){
      scanClickCount = getIntent().getIntExtra(getString(R.string._scan_click_count), 0);
    }

    // With the mode buttons hidden the activity stays in single-scan mode; otherwise taps on the
    // bar go to MultiScanToggleListener with both buttons.
    if(multiScanHidden){
      multiscan.setVisibility(ImageView.GONE);
      finishScanning.setVisibility(ImageView.GONE);
    }else{
      bottomBarHolder.setOnClickListener(new MultiScanToggleListener(this, multiscan, finishScanning));
    }

  }

  @Override
  public void onDestroy() {
    try {
      // Usually onPause has already released the camera and set it to null; this covers the case
      // where it has not.
      if (camera != null) {

        cameraPreview.setCamera(null);
        camera.cancelAutoFocus();
        // Clearing the preview callback before stopping and releasing keeps onPreviewFrame from
        // running against a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        cameraPreview.hidePreview();
        previewActive = false;
        camera = null;
      }
    } catch (Exception ex) {
    }
    // beeper is null when onCreate finished early for want of a camera.
    if (beeper != null) beeper.release();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Finishing here sets no result, so the caller gets the default RESULT_CANCELED.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Releases the camera on every pause so other apps can open it; onResume opens a new instance.
    if (camera != null) {
      cameraPreview.setCamera(null);
      camera.cancelAutoFocus();
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      cameraPreview.hidePreview();
      previewActive = false;
      camera = null;
    }
  }

  public void onPreviewFrame(byte[] data, Camera camera) {

    // While scanPaused is set the frame is dropped, and the camera parameters are read for every
    // frame that is scanned.
    if(!scanPaused){
      Parameters parameters = camera.getParameters();

      android.hardware.Camera.Size size = parameters.getPreviewSize();
      // Y800 is single-channel grey, so ZBar reads only the first width times height bytes, the
      // luminance plane that a YUV preview buffer such as NV21 places first.
      Image image = new Image(size.width, size.height, "Y800");
      image.setData(data);
      // A non-zero result means at least one symbol was decoded in this frame.
      int result = scanner.scanImage(image);
      if (result != 0) {

        SymbolSet syms = scanner.getResults();
        for (Symbol sym : syms) {
          String barcodeResult = sym.getData();
          if (TextUtils.isEmpty(barcodeResult)) {
            continue;
          }

          // Only the first symbol with data is looked at; a code counts once it is read twice in a row
          previousBarcode = currentBarcode;
          currentBarcode = barcodeResult;
          // Example: frame one reads A, so previous is null and the method returns; frame two
          // reads A, both match, it is accepted and both fields are cleared; had frame two read B,
          // B would need to appear again in frame three.
          boolean toProcces = false;
          if (previousBarcode != null) {
            if (currentBarcode.equals(previousBarcode)) {
              if (currentBarcode.equals(previousBarcode)) {
                //Same code
                toProcces = true;
                currentBarcode = null;
                previousBarcode = null;
              }
            }
          }
          // A first read, or a read that differs from the last one, leaves the method, so later
          // symbols in the same frame are never checked.
          if (!toProcces) {
            return;
          }

          beeper.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 200);
          try {
            // YuvImage accepts only NV21 and YUY2 data; any other preview format throws here and
            // the code is still accepted, just with a null previewImage.
            YuvImage yuvimage = new YuvImage(data, parameters.getPreviewFormat(), size.width, size.height, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            yuvimage.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, baos);
            byte[] rawImage = baos.toByteArray();
            baos.flush();
            baos.close();

            // The full frame is turned into a JPEG at quality 100, sampled down through AppUtils
            // for a 75 by 75 target, then stored as PNG bytes.
            Bitmap sampledImage = AppUtils.decodeSampledBitmap(rawImage, 75, 75);
            ByteArrayOutputStream pBaos = new ByteArrayOutputStream();
            sampledImage.compress(Bitmap.CompressFormat.PNG, 100, pBaos);
            previewImage = pBaos.toByteArray();

          } catch (Exception ex) {

            previewImage = null;
          }

          // Single scan stops the camera and returns the code, its symbology type, the snapshot
          // and the mode; this uses the activity's camera field, not the parameter.
          if(singleScan) {
            this.camera.cancelAutoFocus();
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.previewActive = false;
            Intent myIntent = new Intent();
            myIntent.putExtra(getString(R.string._scan_result),
                barcodeResult);
            myIntent.putExtra(getString(R.string._scan_result_type),
                sym.getType());
            myIntent.putExtra(getString(R.string._scan_preview_image),
                previewImage);
            myIntent.putExtra(getString(R.string._scan_type), singleScan);

            myIntent.putExtra(getString(R.string._scan_click_count), scanClickCount);
            scanLineAnimation.cancel();
            setResult(RESULT_OK, myIntent);
            finish();
          } else if (!scannedCodes.contains(barcodeResult)) {
            // Multi scan keeps each code once, in scan order, as manual entry does.
            scannedCodes.add(barcodeResult);
          }
          // Returns after the first accepted symbol; in multi-scan mode the preview keeps running,
          // and each code has to be read in two more matching frames before it is accepted again.
          return;
        }
      }
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Camera.open() returns null when the device has no back-facing camera, and throws when
    // another app holds it; both finish with camera-unavailable.
    try {
      camera = Camera.open();
    } catch (RuntimeException e) {
      camera = null;
    }

    if (camera == null) {
      finishCameraUnavailable();
      return;
    }

    // Hands the new camera to the preview view and keeps the screen on while scanning.
    cameraPreview.setCamera(camera);
    cameraPreview.setKeepScreenOn(true);
    cameraPreview.showPreview();
    previewActive = true;
  }

  public Camera camera;
  /**
   * resumeTask and autoFocusCallback are built when the instance is constructed, each holding a
   * reference to this activity.
   */
  public Runnable resumeTask = new AutoFocusRunnable(this);

  public Camera.AutoFocusCallback autoFocusCallback = new AutoFocusScheduler(
      this);

  public final void finishCameraUnavailable() {
    // Reached from onCreate when the device has no camera and from onResume when opening fails;
    // the caller gets RESULT_CANCELED with the error string.
    Intent myIntent = new Intent();
    myIntent.putExtra(getString(R.string._scan_error_info),
        "Camera unavailable");
    myIntent.putExtra(getString(R.string._scan_click_count), scanClickCount);
    setResult(RESULT_CANCELED, myIntent);
    finish();
  }

  /**
   * Replaces the positive button's default handler so that an empty entry shows a toast and the
   * dialog stays open.
   */
  private class CustomListener implements View.OnClickListener {

    private final Dialog dialog;
    private final EditText editText;

    public CustomListener(Dialog dialog, EditText editText) {
      this.dialog = dialog;
      this.editText = editText;
    }

    @Override
    public void onClick(View v) {
      String newValue = EditTextReader.read(editText);
      if (newValue.length() != 0) {
        // Do that thing that closes the dialog
        if(singleScan) {
          Intent myIntent = new Intent();
          myIntent.putExtra(getString(R.string._scan_result), newValue);
          String extra = getString(R.string._scan_preview_image);
          try{
            // Typed codes have no camera frame, so the app logo is sent as the preview image; if
            // decoding and compressing it fails twice, the image extra is null.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.blupay_logo);
            ByteArrayOutputStream pBaos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, pBaos);
            myIntent.putExtra(extra, pBaos.toByteArray());
          }
          catch (Exception ex){
            try{
              Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                  R.drawable.blupay_logo);
              ByteArrayOutputStream pBaos = new ByteArrayOutputStream();
              bitmap.compress(Bitmap.CompressFormat.PNG, 100, pBaos);
              myIntent.putExtra(extra, pBaos.toByteArray());
            }catch (Exception ex2){
              //Ignore prevew exception
              myIntent.putExtra(extra, (byte[]) null);
            }
          }
          // Unlike a camera scan, a typed result carries no symbology type extra.
          myIntent.putExtra(getString(R.string._scan_type), singleScan);
          myIntent.putExtra(getString(R.string._scan_click_count), scanClickCount);
          setResult(RESULT_OK, myIntent);
          dialog.dismiss();
          finish();
        }else{
          // Pauses frame scanning briefly after the dialog closes, adds the code only if it is not
          // already in scannedCodes, then restarts the scan line and the preview.
          scanPaused = true;
          (new Handler()).postDelayed(
              new ScanResumeRunnable(ZScannerActivity.this),
              resumeDelay);
          if(!scannedCodes.contains(newValue)){
            scannedCodes.add(newValue);
          }
          dialog.dismiss();
          scanLineAnimation.start();
          try {
            camera.startPreview();
            previewActive = true;
          } catch (Exception ex) {
          }
        }

      } else {
        // An empty entry leaves the dialog open and prompts for a barcode.
        messageHelper.showToastResource(R.string.enter_barcode, Toast.LENGTH_SHORT);
      }
    }
  }
}
