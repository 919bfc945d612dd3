/*
 * Runs a photo editing screen around SharedImageState.editedImage: fourteen buttons each preview
 * and apply one ImageEffects filter to previewImage, three toggled panels offer textures, stickers
 * and fonts, and a text dialog turns styled text into a sticker on stickerContainer.
 * TextEditDialog is an inner class whose onCreate binds its views into this activity's own fields,
 * so fields such as textView, textInput and canvasFrame stay null until a dialog has been created.
 * Every panel click and the save click first call touchListener.resetEditMode. Saving shows a
 * progress dialog and posts SaveRunnable after a delay; saveEditedImage, which dismisses that
 * dialog, captures stickerContainer, crops it to its visible pixels, writes a JPEG and then shows
 * an interstitial.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import adapters.TextureAdapter;
import adapters.TextureAssetAdapter;
import editorview.GradientShaderFactory;
import editor.FontProvider;
import editor.FontSpinnerAdapter;
import editor.StickerAdapter;
import editor.StickerView;
import effects.ImageEffects;
import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.EditModeCallback;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;
import gambit.bikephotoeditor.photoeditor.gambit_View.Photoeditor_HorizontalListView;
import gambit.bikephotoeditor.photoeditor.gambit_splash.AppConfig;
import gambit.bikephotoeditor.photoeditor.gambit_splash.LoadingDialog;
import models.TextureItem;
import pickerdialog.ColorDialogBuilder;
import pickerview.ColorWheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Shows SharedImageState.editedImage with effect buttons, tool panels and a text dialog whose output
 * becomes stickers in stickerContainer; saving captures that container to a JPEG.
 */
public class Photoeditor_ImageEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the flag outlives this activity instance; the code here only sets it to true, in
     * saveEditedImage, before the capture and whether or not the write then succeeds.
     */
    public static boolean saved;

    // UI Components
    ImageView previewImage;
    /**
     * toolPanel, shapePanel, alignPanel and fontPanel are click targets that onClick matches by
     * id; the first three each toggle one panel after hiding the other two, and fontPanel opens
     * the text dialog.
     */
    LinearLayout toolPanel;
    LinearLayout shapePanel;
    LinearLayout alignPanel;
    LinearLayout fontPanel;
    /**
     * Bound by TextEditDialog.onCreate, not by the activity; shown once text has been applied and
     * hidden again by the dialog's back button.
     */
    LinearLayout textColorPanel;
    LinearLayout saveLayout;
    /**
     * Also bound by the dialog; it holds the text field and is swapped with textColorPanel as the
     * dialog moves between typing and styling.
     */
    LinearLayout textInputPanel;
    LinearLayout sizePanel;
    LinearLayout stickerPanel;
    /**
     * Toggled by toolPanel's click; fontScroll, sizePanel and stickerPanel are handled so that
     * opening one of them hides the other two.
     */
    HorizontalScrollView fontScroll;
    Photoeditor_HorizontalListView stickerList;
    /**
     * Parent of every StickerView the dialog adds; on save this container is drawn into a bitmap,
     * so only what it draws ends up in the saved JPEG.
     */
    FrameLayout stickerContainer;
    /**
     * Bound by the dialog; its drawing, cropped to visible pixels, becomes the bitmap of each new
     * text sticker.
     */
    FrameLayout canvasFrame;
    ImageView vintageEffectButton;
    ImageView textColorButton;
    ImageView closeButton;
    ImageView backButton;
    ImageView hideTextButton;
    ImageView sizeButton;
    ImageView greyEffectButton;
    ImageView contrastEffectButton;
    ImageView coolEffectButton;
    ImageView warmEffectButton;
    ImageView brightEffectButton;
    ImageView sepiaEffectButton;
    ImageView negativeEffectButton;
    ImageView vividEffectButton;
    ImageView greenTintEffectButton;
    ImageView purpleTintEffectButton;
    ImageView channelSwapEffectButton;
    ImageView darkEffectButton;
    ImageView fadedEffectButton;
    ImageView toolbarButton;
    ImageView styleButton;
    /**
     * Bound by the dialog; its id is the done case in TextEditDialog.onClick, which captures
     * canvasFrame as a sticker and closes the dialog.
     */
    TextView doneLabel;
    TextView applyTextButton;
    TextView textView;
    /**
     * Size panel seek bar; onClick resets it to 100 on every shapePanel click.
     */
    SeekBar sizeSeekBar;
    Photoeditor_HorizontalListView textureList;
    Photoeditor_HorizontalListView optionListView;
    RadioGroup fontRadioGroup;
    /**
     * Dialog-bound text field; applyTextInput copies its text to textView and overlayText, then
     * clears it.
     */
    private EditText textInput;
    private Spinner fontSpinner;
    private SeekBar textureSeekBar;

    // Overlay state
    public String overlayText;
    /**
     * Both color pickers open on this value.
     */
    private int selectedColor = Color.WHITE;
    /**
     * Set once per dialog creation from textView's inflated text, before any input has been
     * applied.
     */
    public String currentText;
    Random random = new Random();
    private SeekBar outlineSeekBar;
    /**
     * Created by the save click and dismissed in saveEditedImage, so saveEditedImage may only run
     * after that click has assigned it.
     */
    private ProgressDialog progressDialog;
    /**
     * setActiveSticker turns the previous sticker's edit mode off before marking the new one, and
     * stores the new one here.
     */
    StickerView activeSticker;
    GradientShaderFactory shaderFactory;
    int textWidth;
    int textHeight;
    /**
     * Starts at 30, the same value the dialog's outline seek bar starts at.
     */
    int textSize = 30;

    // Sticker and overlay management
    ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Written by the dialog's done click and read right after by addStickerView, which gives it to
     * the new sticker; null when canvasFrame drew no visible pixel.
     */
    public Bitmap croppedBitmap;
    /**
     * Holds the last stickerContainer capture, the bitmap passed to saveToCache.
     */
    Bitmap editedBitmap;

    // Fonts
    private FontSpinnerAdapter fontAdapter;
    /**
     * Rebuilt by each dialog's loadFontList with 24 typefaces; the order added there is the order
     * the FontSpinnerAdapter receives.
     */
    ArrayList<Typeface> fontList;

    // Dialog
    private TextEditDialog textEditDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadBannerAd and the bind methods, since all of them look
        // up views in it.
        setContentView(2131427359);

        loadBannerAd();

        bindViews();
        bindToolButtons();
    }

    /**
     * Looks up the main screen's views and wires the panel and save clicks to this activity's
     * onClick; stickerContainer and toolbarButton get their own listener objects, each built on
     * this activity.
     */
    private void bindViews() {
        previewImage = findViewById(2131230997);
        // SharedImageState.editedImage must be set before this activity starts, or the preview stays
        // empty.
        previewImage.setImageBitmap(SharedImageState.editedImage);

        toolPanel = findViewById(2131230943);
        toolPanel.setOnClickListener(this);

        shapePanel = findViewById(2131231100);
        shapePanel.setOnClickListener(this);

        alignPanel = findViewById(2131231213);
        alignPanel.setOnClickListener(this);

        fontPanel = findViewById(2131231228);
        fontPanel.setOnClickListener(this);

        fontScroll = findViewById(2131230944);

        stickerPanel = findViewById(2131231056);
        stickerList = findViewById(2131230966);
        stickerContainer = findViewById(2131231064);
        stickerContainer.setOnClickListener(new StickerFrameClickListener(this));

        toolbarButton = findViewById(2131230821);
        toolbarButton.setOnClickListener(new ToolbarButtonClickListener(this));

        sizePanel = findViewById(2131231102);
        sizeSeekBar = findViewById(2131231103);
        sizeButton = findViewById(2131231104);
        textureList = findViewById(2131230965);
        saveLayout = findViewById(2131230917);
        saveLayout.setOnClickListener(this);
    }

    /**
     * Binds fourteen effect buttons to onClick, whose cases use these same ids and apply the
     * matching effect to previewImage instead of the button.
     */
    private void bindToolButtons() {
        vintageEffectButton = findViewById(2131231097);
        vintageEffectButton.setOnClickListener(this);

        greyEffectButton = findViewById(2131230930);
        greyEffectButton.setOnClickListener(this);

        vividEffectButton = findViewById(2131230937);
        vividEffectButton.setOnClickListener(this);

        greenTintEffectButton = findViewById(2131230938);
        greenTintEffectButton.setOnClickListener(this);

        purpleTintEffectButton = findViewById(2131230939);
        purpleTintEffectButton.setOnClickListener(this);

        channelSwapEffectButton = findViewById(2131230940);
        channelSwapEffectButton.setOnClickListener(this);

        darkEffectButton = findViewById(2131230941);
        darkEffectButton.setOnClickListener(this);

        fadedEffectButton = findViewById(2131230942);
        fadedEffectButton.setOnClickListener(this);

        contrastEffectButton = findViewById(2131230931);
        contrastEffectButton.setOnClickListener(this);

        coolEffectButton = findViewById(2131230932);
        coolEffectButton.setOnClickListener(this);

        warmEffectButton = findViewById(2131230933);
        warmEffectButton.setOnClickListener(this);

        brightEffectButton = findViewById(2131230934);
        brightEffectButton.setOnClickListener(this);

        sepiaEffectButton = findViewById(2131230935);
        sepiaEffectButton.setOnClickListener(this);

        negativeEffectButton = findViewById(2131230936);
        negativeEffectButton.setOnClickListener(this);

        // Preview each effect on its own button
        ImageEffects.vintageEffect(vintageEffectButton);
        ImageEffects.greyEffect(greyEffectButton);
        ImageEffects.vividEffect(vividEffectButton);
        ImageEffects.greenTintEffect(greenTintEffectButton);
        ImageEffects.purpleTintEffect(purpleTintEffectButton);
        ImageEffects.channelSwapEffect(channelSwapEffectButton);
        ImageEffects.darkEffect(darkEffectButton);
        ImageEffects.fadedEffect(fadedEffectButton);
        ImageEffects.contrastEffect(contrastEffectButton);
        ImageEffects.coolEffect(coolEffectButton);
        ImageEffects.warmEffect(warmEffectButton);
        ImageEffects.brightEffect(brightEffectButton);
        ImageEffects.sepiaEffect(sepiaEffectButton);
        ImageEffects.negativeEffect(negativeEffectButton);
    }

    /**
     * Adds an AdSize.BANNER_HEIGHT_50 banner to a container from the layout, then starts loading
     * it with a BannerAdListener built on this activity; the view is in the container before
     * loading begins.
     */
    private void loadBannerAd() {
        AdView adView = new AdView(this, AppConfig.facebookNativeId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(2131230829);
        adContainer.addView(adView);

        BannerAdListener adListener = new BannerAdListener(this);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Hides all three tool panels; run before the text dialog opens so no panel stays showing
     * under it.
     */
    final void hideAllPanels() {
        stickerPanel.setVisibility(View.GONE);
        fontScroll.setVisibility(View.GONE);
        sizePanel.setVisibility(View.GONE);
    }

    /**
     * Hides the size and sticker panels, the two that toolPanel's click does not toggle.
     */
    private void hideStickerAndSizePanels() {
        sizePanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
    }

    /**
     * Hides stickerPanel and fontScroll, the two that shapePanel's click does not toggle, before
     * sizePanel is toggled.
     */
    private void hideFontAndScrollPanels() {
        stickerPanel.setVisibility(View.GONE);
        fontScroll.setVisibility(View.GONE);
    }

    /**
     * Hides fontScroll and sizePanel before alignPanel's click toggles stickerPanel.
     */
    private void hideScrollAndSizePanels() {
        fontScroll.setVisibility(View.GONE);
        sizePanel.setVisibility(View.GONE);
    }

    // Saves the edited stickers, then shows the interstitial; a failed write shows a toast instead
    final void saveEditedImage() {
        // progressDialog must already exist here; it is the one the save click created and showed.
        progressDialog.dismiss();
        saved = true;
        // The capture is cropped to its non-transparent pixels, so the JPEG covers only the area
        // where the container drew something.
        editedBitmap = viewToBitmap(stickerContainer);
        // saveToCache returns true only when the write and the scanner broadcast finished without
        // an exception; the interstitial is shown only in that case.
        if (saveToCache(editedBitmap)) {
            showInterstitialAd();
        } else {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    // ---------- Sticker List Setup ----------
    private StickerAdapter stickerAdapter;
    ArrayList<Integer> stickerResIds;

    /**
     * Fills the sticker list with 34 drawable ids in a fixed order; a fresh list replaces the old
     * one on every call.
     */
    private void initStickerIds() {
        stickerResIds = new ArrayList<>();
        stickerResIds.add(2131165479);
        stickerResIds.add(2131165490);
        stickerResIds.add(2131165501);
        stickerResIds.add(2131165507);
        stickerResIds.add(2131165508);
        stickerResIds.add(2131165509);
        stickerResIds.add(2131165510);
        stickerResIds.add(2131165511);
        stickerResIds.add(2131165512);
        stickerResIds.add(2131165480);
        stickerResIds.add(2131165481);
        stickerResIds.add(2131165482);
        stickerResIds.add(2131165483);
        stickerResIds.add(2131165484);
        stickerResIds.add(2131165485);
        stickerResIds.add(2131165486);
        stickerResIds.add(2131165487);
        stickerResIds.add(2131165488);
        stickerResIds.add(2131165489);
        stickerResIds.add(2131165491);
        stickerResIds.add(2131165492);
        stickerResIds.add(2131165493);
        stickerResIds.add(2131165494);
        stickerResIds.add(2131165495);
        stickerResIds.add(2131165496);
        stickerResIds.add(2131165497);
        stickerResIds.add(2131165498);
        stickerResIds.add(2131165499);
        stickerResIds.add(2131165500);
        stickerResIds.add(2131165502);
        stickerResIds.add(2131165503);
        stickerResIds.add(2131165504);
        stickerResIds.add(2131165505);
        stickerResIds.add(2131165506);
    }

    /**
     * Runs on every alignPanel click, whether that click shows or hides the panel, and each run
     * builds a new adapter and a new item listener.
     */
    private void initStickers() {
        initStickerIds();

        stickerAdapter = new StickerAdapter(this, stickerResIds);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new StickerItemClickListener(this));
    }

    // ---------- Texture List Setup ----------
    private TextureAssetAdapter optionAdapter;
    Shader textureShader;
    /**
     * Filled by the dialog's loadTextureAssets with entries of the form folder + "/" + file name.
     */
    ArrayList<String> textureAssetPaths;
    ArrayList<TextureItem> textureItems;

    /**
     * Builds 16 TextureItem pairs of resource ids and gives them to textureList through a new
     * TextureAdapter; runs on each shapePanel click.
     */
    private void initTextureList() {
        textureItems = new ArrayList<>();
        textureItems.add(new TextureItem(2131165439, 2131165577));
        textureItems.add(new TextureItem(2131165410, 2131165395));
        textureItems.add(new TextureItem(2131165417, 2131165402));
        textureItems.add(new TextureItem(2131165418, 2131165403));
        textureItems.add(new TextureItem(2131165419, 2131165404));
        textureItems.add(new TextureItem(2131165420, 2131165405));
        textureItems.add(new TextureItem(2131165421, 2131165406));
        textureItems.add(new TextureItem(2131165422, 2131165407));
        textureItems.add(new TextureItem(2131165423, 2131165408));
        textureItems.add(new TextureItem(2131165424, 2131165409));
        textureItems.add(new TextureItem(2131165411, 2131165396));
        textureItems.add(new TextureItem(2131165412, 2131165397));
        textureItems.add(new TextureItem(2131165413, 2131165398));
        textureItems.add(new TextureItem(2131165414, 2131165399));
        textureItems.add(new TextureItem(2131165415, 2131165400));
        textureItems.add(new TextureItem(2131165416, 2131165401));

        textureList.setAdapter(new TextureAdapter(this, textureItems));
    }

    // ---------- Helper Methods ----------
    private Bitmap viewToBitmap(View view) {
        // The view must be laid out: Bitmap.createBitmap throws IllegalArgumentException for a
        // zero width or height. ARGB_8888 keeps the alpha channel cropToContent relies on; pixels
        // the view leaves undrawn stay fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return cropToContent(bitmap);
    }

    // Returns false when the write fails.
    private boolean saveToCache(Bitmap finalBitmap) {
        Log.v("TAG", "saveImageInCache is called");
        // Writes into a folder under the external storage root named by a string resource; mkdirs
        // leaves an existing folder as it is.
        File sdCard = Environment.getExternalStorageDirectory();
        String dirPath = sdCard.getAbsolutePath();
        String dirName = getResources().getString(2131623963);
        File dir = new File(dirPath + "/" + dirName);
        dir.mkdirs();

        // The name is the current local time as an eight-digit date, an underscore and a six-digit
        // 24-hour time, plus ".jpeg", so two saves within the same second write the same file and
        // the second replaces the first.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(dir, fileName);
        String cacheFileUri = "file://" + sdCard.getAbsolutePath() + "/" + getResources().getString(2131623963) + "/" + fileName;
        // Set before the write, so they hold the path even when the write below fails.
        SharedImageState.savedImagePath = sdCard.getAbsolutePath() + "/" + getResources().getString(2131623963) + "/" + fileName;
        SharedImageState.imageUri = SharedImageState.savedImagePath;
        Log.e("cache uri=", cacheFileUri);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps JPEG loss lowest; JPEG has no alpha, so transparent pixels inside
            // the cropped area are not kept as transparency.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The media scanner broadcast lets gallery apps index the file, and is sent only after
            // the bytes have been written.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // ---------- Crop to Content ----------
    public Bitmap cropToContent(Bitmap bitmap) {
        // Scans every pixel with getPixel, so the cost grows with width times height. Bounds start
        // inverted (left at the width, right at -1, likewise top and bottom) so the first visible
        // pixel sets all four.
        int left = bitmap.getWidth(), right = -1, top = bitmap.getHeight(), bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int; any alpha above zero counts as content,
                // even a nearly transparent pixel.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 0xff;
                if (alpha > 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        // In a 4x3 bitmap where only (1,1) and (2,1) have alpha, the bounds end at left 1, right
        // 2, top 1, bottom 1, giving a 2x1 crop. With no such pixel, right stays -1, below left,
        // and null is returned.
        if (right < left || bottom < top) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 111, this activity finishes with result 111 only when
        // Photoeditor_ShareActivity.shareFinished is set; otherwise it stays open.
        if (requestCode == 111) {
            if (Photoeditor_ShareActivity.shareFinished) {
                setResult(111);
                finish();
            }
        }
    }

    // ---------- Text Edit Dialog (inner class) ----------
    public class TextEditDialog extends Dialog implements View.OnClickListener {
        /**
         * Context for the dialog's toasts, the input manager lookup and the font adapter.
         */
        public Photoeditor_ImageEditActivity owner;

        /**
         * Each fontPanel click builds a new dialog here; its onCreate then rebinds the dialog
         * views into the outer activity's fields.
         */
        public TextEditDialog(Photoeditor_ImageEditActivity activity) {
            super(activity);
            owner = activity;
        }

        /**
         * Same capture as the activity's viewToBitmap, but it crops with the dialog's own
         * cropToContent, which uses the same bounds logic.
         */
        private Bitmap viewToBitmap(View view) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return cropToContent(bitmap);
        }

        /**
         * The null check covers the very first sticker; afterwards the previously active sticker
         * leaves edit mode before the new one enters it.
         */
        private void setActiveSticker(StickerView sticker) {
            if (activeSticker != null) activeSticker.setInEdit(false);
            activeSticker = sticker;
            sticker.setInEdit(true);
        }

        /**
         * The shader tiles the bitmap in both directions, so text larger than the bitmap repeats
         * it. The text view is put on a software layer before its paint takes the shader.
         */
        @SuppressLint("WrongConstant")
        void applyTextureShader(Bitmap bitmap) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            textView.getPaint().setShader(shader);
        }

        /**
         * Replaces textureAssetPaths with a new list before reading the folder, so an IOException
         * or a null listing leaves it empty rather than holding an older list.
         */
        private void loadTextureAssets(String folder) {
            textureAssetPaths = new ArrayList<>();
            try {
                String[] files = getResources().getAssets().list(folder);
                if (files != null) {
                    for (String asset : files) {
                        textureAssetPaths.add(folder + "/" + asset);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Needs croppedBitmap set first; the sticker fills stickerContainer, is appended to
         * stickerViews and becomes the active sticker. Its operation listener is given both the
         * dialog and this sticker.
         */
        private void addStickerView() {
            StickerView stickerOverlay = new StickerView(Photoeditor_ImageEditActivity.this);
            stickerOverlay.setBitmap(croppedBitmap);
            stickerOverlay.setOperationListener(new StickerOperationListener(this, stickerOverlay));
            stickerContainer.addView(stickerOverlay, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            stickerViews.add(stickerOverlay);
            setActiveSticker(stickerOverlay);
        }

        /**
         * Opens a circular color wheel at selectedColor with density 12 and an editable color
         * field; the change and ok listeners are built on this dialog, and cancel goes to
         * NoOpDialogClickListener.
         */
        private void showTextColorPicker() {
            ColorDialogBuilder builder = ColorDialogBuilder.with(Photoeditor_ImageEditActivity.this);
            builder.initialColor(selectedColor);
            builder.wheelType(ColorWheelView.WheelType.CIRCLE);
            builder.density(12);
            builder.setOnColorChangedListener(new TextColorChangeListener(this));
            builder.setPositiveButton("ok", new TextColorOkListener(this));
            builder.setNegativeButton("cancel", new NoOpDialogClickListener(this));
            builder.showColorEdit(true);
            builder.setColorEditTextColor(getResources().getColor(2131034164));
            builder.build().show();
        }

        /**
         * Same picker setup as showTextColorPicker; only the change and ok listeners differ.
         */
        private void showOutlineColorPicker() {
            ColorDialogBuilder builder = ColorDialogBuilder.with(Photoeditor_ImageEditActivity.this);
            builder.initialColor(selectedColor);
            builder.wheelType(ColorWheelView.WheelType.CIRCLE);
            builder.density(12);
            builder.setOnColorChangedListener(new OutlineColorChangeListener(this));
            builder.setPositiveButton("ok", new ColorPickListener(this));
            builder.setNegativeButton("cancel", new NoOpDialogClickListener(this));
            builder.showColorEdit(true);
            builder.setColorEditTextColor(getResources().getColor(2131034164));
            builder.build().show();
        }

        /**
         * overlayText and textView both take the text before the clear, so clearing the field
         * leaves them unchanged.
         */
        private void applyTextInput() {
            overlayText = textInput.getText().toString();
            textView.setText(textInput.getText().toString());
            textInput.getText().clear();
        }

        /**
         * Builds 24 typefaces from FontProvider, each with the application context; the order here
         * is the list order the spinner adapter receives.
         */
        private void loadFontList() {
            fontList = new ArrayList<>();
            fontList.add(FontProvider.monospaceFont(getApplicationContext()));
            fontList.add(FontProvider.condensedBoldFont(getApplicationContext()));
            fontList.add(FontProvider.cursiveFont(getApplicationContext()));
            fontList.add(FontProvider.smallCapsFont(getApplicationContext()));
            fontList.add(FontProvider.sansSerifFont(getApplicationContext()));
            fontList.add(FontProvider.sansSerifBoldFont(getApplicationContext()));
            fontList.add(FontProvider.sansSerifItalicFont(getApplicationContext()));
            fontList.add(FontProvider.sansSerifBoldItalicFont(getApplicationContext()));
            fontList.add(FontProvider.serifFont(getApplicationContext()));
            fontList.add(FontProvider.serifBoldFont(getApplicationContext()));
            fontList.add(FontProvider.serifItalicFont(getApplicationContext()));
            fontList.add(FontProvider.serifBoldItalicFont(getApplicationContext()));
            fontList.add(FontProvider.monospaceBoldFont(getApplicationContext()));
            fontList.add(FontProvider.monospaceItalicFont(getApplicationContext()));
            fontList.add(FontProvider.monospaceBoldItalicFont(getApplicationContext()));
            fontList.add(FontProvider.lightFont(getApplicationContext()));
            fontList.add(FontProvider.lightItalicFont(getApplicationContext()));
            fontList.add(FontProvider.thinFont(getApplicationContext()));
            fontList.add(FontProvider.thinItalicFont(getApplicationContext()));
            fontList.add(FontProvider.mediumFont(getApplicationContext()));
            fontList.add(FontProvider.blackFont(getApplicationContext()));
            fontList.add(FontProvider.condensedFont(getApplicationContext()));
            fontList.add(FontProvider.condensedItalicFont(getApplicationContext()));
            fontList.add(FontProvider.casualFont(getApplicationContext()));
        }

        /**
         * Returns the smallest rectangle holding every pixel with nonzero alpha, or null when no
         * pixel has any; every pixel is read once.
         */
        public Bitmap cropToContent(Bitmap bitmap) {
            int marginLeft = bitmap.getWidth(), marginRight = -1, marginTop = bitmap.getHeight(), marginBottom = -1;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    int alpha = (bitmap.getPixel(x, y) >> 24) & 0xff;
                    if (alpha > 0) {
                        if (x < marginLeft) marginLeft = x;
                        if (x > marginRight) marginRight = x;
                        if (y < marginTop) marginTop = y;
                        if (y > marginBottom) marginBottom = y;
                    }
                }
            }
            if (marginRight < marginLeft || marginBottom < marginTop) return null;
            return Bitmap.createBitmap(bitmap, marginLeft, marginTop, marginRight - marginLeft + 1, marginBottom - marginTop + 1);
        }

        @Override
        public void onClick(View view) {
            // The ids match views bound in onCreate: the text color button, the back button, the
            // apply button, the done label and closeButton; any other id does nothing. The flow is
            // type, apply, style, then done.
            switch (view.getId()) {
                case 2131230873:
                    // Both color pickers need text already in textView; with none, only a toast is
                    // shown.
                    if (textView.getText().toString().isEmpty()) {
                        Toast.makeText(owner, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_SHORT).show();
                    } else {
                        showTextColorPicker();
                    }
                    break;
                case 2131230929:
                    textInputPanel.setVisibility(View.VISIBLE);
                    doneLabel.setVisibility(View.GONE);
                    textColorPanel.setVisibility(View.GONE);
                    break;
                case 2131230927:
                    // An empty field gets an inline error and the panels stay as they are.
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");
                    } else {
                        InputMethodManager inputManager = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden through the apply button's window token, before
                        // the panels switch.
                        inputManager.hideSoftInputFromWindow(applyTextButton.getWindowToken(), 0);
                        textInputPanel.setVisibility(View.GONE);
                        doneLabel.setVisibility(View.VISIBLE);
                        hideTextButton.setVisibility(View.GONE);
                        textColorPanel.setVisibility(View.VISIBLE);
                        applyTextInput();
                    }
                    break;
                case 2131230898:
                    // The capture must come before addStickerView, which reads croppedBitmap; the
                    // crop makes the sticker exactly as large as canvasFrame's visible pixels.
                    croppedBitmap = viewToBitmap(canvasFrame);
                    addStickerView();
                    dismiss();
                    break;
                case 2131231234:
                    if (textView.getText().toString().isEmpty()) {
                        Toast.makeText(owner, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_SHORT).show();
                    } else {
                        showOutlineColorPicker();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Binds the dialog's layout into the outer activity's fields, then fills the texture list,
         * font spinner and outline seek bar and attaches their listeners.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Android requires window features to be requested before setContentView adds content.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            setContentView(2131427380);
            textInput = findViewById(2131230724);
            textInputPanel = findViewById(2131231057);
            applyTextButton = findViewById(2131230927);
            applyTextButton.setOnClickListener(this);

            textView = findViewById(2131230738);
            doneLabel = findViewById(2131230898);
            textColorButton = findViewById(2131230873);
            closeButton = findViewById(2131231234);

            doneLabel.setOnClickListener(this);
            textColorButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);

            backButton = findViewById(2131230929);
            backButton.setOnClickListener(this);

            styleButton = findViewById(2131230846);
            fontRadioGroup = findViewById(2131231135);
            canvasFrame = findViewById(2131230726);
            textColorPanel = findViewById(2131231170);

            hideTextButton = findViewById(2131230996);
            textureSeekBar = findViewById(2131231095);
            optionListView = findViewById(2131230984);

            // Initial settings
            doneLabel.setVisibility(View.VISIBLE);

            // Reads the asset folder "textture" as spelled; its file paths feed the option list
            // through TextureAssetAdapter.
            loadTextureAssets("textture");
            optionAdapter = new TextureAssetAdapter(textureAssetPaths, Photoeditor_ImageEditActivity.this);
            optionListView.setAdapter(optionAdapter);
            optionListView.setVisibility(View.VISIBLE);
            optionListView.setOnItemClickListener(new TextTextureItemClickListener(this));

            loadFontList();
            fontSpinner = findViewById(2131231193);
            // FontSpinnerAdapter gets the owner activity, the font list just built and the label
            // "Font".
            fontAdapter = new FontSpinnerAdapter(owner, fontList, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this));

            // Read right after inflation, so it holds the layout's initial text, not anything
            // typed later.
            currentText = textView.getText().toString();

            outlineSeekBar = findViewById(2131231178);
            // The range is 0 to 70 with a start of 30; the listener is attached after setProgress,
            // so the initial 30 does not reach it.
            outlineSeekBar.setMax(70);
            outlineSeekBar.setProgress(30);
            outlineSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));

            styleButton.setOnClickListener(new ShaderApplyClickListener(this));
            fontRadioGroup.setOnCheckedChangeListener(new EmbossFilterCheckListener(this));
            hideTextButton.setOnClickListener(new DismissClickListener(this));
        }
    }

    // ---------- Methods for showing different layers ----------

    public void showInterstitialAd() {
        // Shows a non-cancelable LoadingDialog, builds an interstitial for
        // AppConfig.splashInterstitialId, starts loading it and hands the ad and the loading
        // dialog to InterstitialListener.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.splashInterstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialListener(this, interstitialAd, loadingDialog));
    }

    /**
     * The fourteen effect ids apply their effect to previewImage; panel ids hide the other panels,
     * reset edit mode and toggle their own panel; the save id starts the delayed save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131231097:
                ImageEffects.vintageEffect(previewImage);
                break;
            case 2131230930:
                ImageEffects.greyEffect(previewImage);
                break;
            case 2131230931:
                ImageEffects.contrastEffect(previewImage);
                break;
            case 2131230932:
                ImageEffects.coolEffect(previewImage);
                break;
            case 2131230933:
                ImageEffects.warmEffect(previewImage);
                break;
            case 2131230934:
                ImageEffects.brightEffect(previewImage);
                break;
            case 2131230935:
                ImageEffects.sepiaEffect(previewImage);
                break;
            case 2131230936:
                ImageEffects.negativeEffect(previewImage);
                break;
            case 2131230937:
                ImageEffects.vividEffect(previewImage);
                break;
            case 2131230938:
                ImageEffects.greenTintEffect(previewImage);
                break;
            case 2131230939:
                ImageEffects.purpleTintEffect(previewImage);
                break;
            case 2131230940:
                ImageEffects.channelSwapEffect(previewImage);
                break;
            case 2131230941:
                ImageEffects.darkEffect(previewImage);
                break;
            case 2131230942:
                ImageEffects.fadedEffect(previewImage);
                break;
            case 2131231228:
                hideAllPanels();
                touchListener.resetEditMode();
                textEditDialog = new TextEditDialog(this);
                // A transparent window background lets the dialog's layout show without a visible
                // window backdrop; a touch outside cancels it.
                textEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textEditDialog.setCanceledOnTouchOutside(true);
                textEditDialog.show();
                break;
            case 2131230943:
                hideStickerAndSizePanels();
                touchListener.resetEditMode();
                // A visible panel is hidden; any other state, gone or invisible, shows it.
                if (fontScroll.getVisibility() == View.VISIBLE) {
                    fontScroll.setVisibility(View.GONE);
                } else {
                    fontScroll.setVisibility(View.VISIBLE);
                }
                break;
            case 2131231100:
                hideFontAndScrollPanels();
                touchListener.resetEditMode();
                if (sizePanel.getVisibility() == View.VISIBLE) {
                    sizePanel.setVisibility(View.GONE);
                } else {
                    sizePanel.setVisibility(View.VISIBLE);
                }
                initTextureList();
                // setProgress(100) runs before the new listener is set, so on the first click no
                // listener sees it, and on later clicks only the previous SizeSeekBarListener
                // does.
                sizeSeekBar.setProgress(100);
                sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
                textureList.setOnItemClickListener(new TextureItemClickListener(this));
                break;
            case 2131231213:
                hideScrollAndSizePanels();
                touchListener.resetEditMode();
                if (stickerPanel.getVisibility() == View.VISIBLE) {
                    stickerPanel.setVisibility(View.GONE);
                } else {
                    stickerPanel.setVisibility(View.VISIBLE);
                }
                initStickers();
                break;
            case 2131230869:
                stickerPanel.setVisibility(View.GONE);
                break;
            case 2131230917:
                // The sticker's edit frame is no part of the saved picture.
                touchListener.resetEditMode();
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                // Handler() uses the current thread's looper, so SaveRunnable runs on the main
                // thread 1500 ms later while the progress dialog is showing.
                new Handler().postDelayed(new SaveRunnable(this), 1500L);
                break;
            default:
                break;
        }
    }

    Integer pendingIntValue;

    /**
     * Created with this activity when the instance is built; panel and save clicks call its
     * resetEditMode before acting.
     */
    EditModeCallback touchListener = new ImageEditTouchCallback(this);
}
