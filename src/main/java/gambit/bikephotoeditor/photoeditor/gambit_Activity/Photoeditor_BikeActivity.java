/*
 * Shows the shared image from SharedImageState next to a bike image picked from a horizontal
 * thumbnail list, with a second list of overlay items, a horizontal flip and a color picker.
 * onCreate loads the layout, copies the shared image into the static sourceBitmap, binds the
 * views, builds a scaled preview bitmap and its mirror, then shows the bike list. isPhotoActive
 * decides which of the two images gets the drag listener in findMainViews, and which one a flip
 * mirrors. Confirming works only after bikeSelected is true; it then shows a progress dialog and
 * runs StartEditRunnable 1.5 seconds later. Results from other screens either refresh the photo or
 * close this screen after the share screen has finished.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import adapter.BikeThumbnailAdapter;
import colordialog.ColorPickerBuilder;
import colorpicker.PaletteType;
import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.EditModeCallback;
import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.ImageTouchListener;
import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.TouchMoveListener;
import gambit.bikephotoeditor.photoeditor.gambit_View.Photoeditor_HorizontalListView;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;
import gambit.bikephotoeditor.photoeditor.gambit_splash.AppConfig;
import gambit.bikephotoeditor.photoeditor.gambit_splash.LoadingDialog;
import model.BikeThumbnail;
import overlays.EditableOverlay;

import java.util.ArrayList;

public class Photoeditor_BikeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every instance shares it; onCreate copies SharedImageState.image into it before
     * createPreviewBitmap reads it.
     */
    public static Bitmap sourceBitmap;
    LinearLayout bikeButtonLayout;
    ImageView bikeIcon;
    ImageView backButton;
    LinearLayout bikeListLayout;
    private Bitmap croppedBitmap;
    ImageView colorPickButton;
    ImageView closeBikeButton;
    ImageView closeOverlayButton;
    ImageView confirmButton;
    LinearLayout flipLayout;
    ImageView headerIcon;
    /**
     * Filled from sourceBitmap in onCreate along with imageWidth; createPreviewBitmap uses both,
     * so both must be set before it runs.
     */
    private int imageHeight;
    /**
     * Set by findMainViews.
     */
    public ImageView bikeImage;
    private int imageWidth;
    LinearLayout itemListLayout;
    LinearLayout nextLayout;
    ImageView nextIcon;
    LinearLayout overlayLayout;
    Photoeditor_HorizontalListView bikeList;
    Photoeditor_HorizontalListView itemList;
    Photoeditor_HorizontalListView overlayList;
    ImageView previewIcon;
    RadioGroup optionGroup;

    ImageView modeToggle;
    ImageView resetIcon;
    ImageView shadowView;
    LinearLayout showItemsLayout;
    ArrayList<BikeThumbnail> overlayItems;
    ArrayList<BikeThumbnail> bikeItems;
    TextView labelFour;
    TextView labelFive;
    TextView labelOne;
    TextView labelThree;
    TextView labelTwo;
    ImageView photoImage;
    /**
     * Built in the constructor; the flip case calls resetEditMode on it before mirroring.
     */
    EditModeCallback editModeCallback;
    EditableOverlay overlay;
    ProgressDialog progressDialog;
    /**
     * Becomes true when the bike button layout is clicked and is not set back to false here; the
     * confirm case checks it.
     */
    Boolean bikeSelected = false;
    final Context context = this;
    /**
     * findMainViews reads it once to pick the drag target, while the flip case reads it on every
     * click.
     */
    boolean isPhotoActive = true;
    FrameLayout frameContainer;
    Bitmap mirroredBitmap;
    ImageView toolButton;
    ImageView secondaryView;


    /**
     * Runs before onCreate, so the callback gets this activity before any view is bound.
     */
    public Photoeditor_BikeActivity() {
        editModeCallback = new BikeEditModeCallback(this);
    }



    /**
     * Makes a bitmap 80% as wide and 70% as tall as sourceBitmap, then draws sourceBitmap scaled
     * into a 90% by 90% rectangle at the top-left, and the canvas drops what falls outside.
     * Example: a 1000x800 source gives an 800x560 bitmap and a 900x720 target rectangle. A source
     * only 1 pixel wide casts 0.8 to 0, and createBitmap throws for a zero width.
     */
    private Bitmap createPreviewBitmap() {
        System.out.println();
        Bitmap myBitmap = Bitmap.createBitmap((int) (this.imageWidth * 0.8d), (int) (this.imageHeight * 0.7d), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        canvas.drawBitmap(sourceBitmap, null, new Rect(0, 0, (int) (this.imageWidth * 0.9d), (int) (this.imageHeight * 0.9d)), new Paint());
        return myBitmap;
    }

    /**
     * Binds the header views; only the back button gets this activity as its click listener, and
     * onClick maps it to finish.
     */
    private void findTopViews() {
        this.nextIcon = findViewById(2131230951);
        this.labelFour = findViewById(2131231237);
        this.bikeIcon = findViewById(2131230835);
        this.labelTwo = findViewById(2131231235);
        this.resetIcon = findViewById(2131230963);
        this.labelFive = findViewById(2131231238);
        this.previewIcon = findViewById(2131230821);
        this.labelOne = findViewById(2131231233);
        this.headerIcon = findViewById(2131230917);
        this.labelThree = findViewById(2131231236);
        this.backButton = findViewById(2131230988);
        this.backButton.setOnClickListener(this);
    }

    /**
     * Rebuilds the 28-entry list on each call and sets a new adapter and item listener, so a click
     * on the bike button after onCreate replaces the adapter that is already there.
     */
    private void showBikeItems() {
        this.bikeItems = new ArrayList<>();
        this.bikeItems.add(new BikeThumbnail(2131165546, 2131165284));
        this.bikeItems.add(new BikeThumbnail(2131165557, 2131165295));
        this.bikeItems.add(new BikeThumbnail(2131165567, 2131165305));
        this.bikeItems.add(new BikeThumbnail(2131165568, 2131165306));
        this.bikeItems.add(new BikeThumbnail(2131165569, 2131165307));
        this.bikeItems.add(new BikeThumbnail(2131165570, 2131165308));
        this.bikeItems.add(new BikeThumbnail(2131165571, 2131165309));
        this.bikeItems.add(new BikeThumbnail(2131165572, 2131165310));
        this.bikeItems.add(new BikeThumbnail(2131165573, 2131165311));
        this.bikeItems.add(new BikeThumbnail(2131165547, 2131165285));
        this.bikeItems.add(new BikeThumbnail(2131165548, 2131165286));
        this.bikeItems.add(new BikeThumbnail(2131165549, 2131165287));
        this.bikeItems.add(new BikeThumbnail(2131165550, 2131165288));
        this.bikeItems.add(new BikeThumbnail(2131165551, 2131165289));
        this.bikeItems.add(new BikeThumbnail(2131165552, 2131165290));
        this.bikeItems.add(new BikeThumbnail(2131165553, 2131165291));
        this.bikeItems.add(new BikeThumbnail(2131165554, 2131165292));
        this.bikeItems.add(new BikeThumbnail(2131165555, 2131165293));
        this.bikeItems.add(new BikeThumbnail(2131165556, 2131165294));
        this.bikeItems.add(new BikeThumbnail(2131165558, 2131165296));
        this.bikeItems.add(new BikeThumbnail(2131165559, 2131165297));
        this.bikeItems.add(new BikeThumbnail(2131165560, 2131165298));
        this.bikeItems.add(new BikeThumbnail(2131165561, 2131165299));
        this.bikeItems.add(new BikeThumbnail(2131165562, 2131165300));
        this.bikeItems.add(new BikeThumbnail(2131165563, 2131165301));
        this.bikeItems.add(new BikeThumbnail(2131165564, 2131165302));
        this.bikeItems.add(new BikeThumbnail(2131165565, 2131165303));
        this.bikeItems.add(new BikeThumbnail(2131165566, 2131165304));
        this.bikeList.setAdapter(new BikeThumbnailAdapter(this, this.bikeItems));
        this.bikeList.setOnItemClickListener(new BikeItemClickListener(this));
    }

    /**
     * Renders the view at its current size into an ARGB bitmap, then trims transparent borders
     * with cropToAlpha, so the result is null when nothing is drawn. A view with no size yet has
     * width or height 0, which makes createBitmap throw.
     */
    Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return cropToAlpha(bitmap);
    }

    /**
     * preScale(-1, 1) mirrors left to right with filtering off, and the result is tagged with the
     * default density of 160 dpi.
     */
    private Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        mirrored.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return mirrored;
    }

    /**
     * Fills a fresh 24-entry list on each call; showOverlayItems calls it before it sets the
     * adapter.
     */
    private void loadOverlayItems() {
        this.overlayItems = new ArrayList<>();
        this.overlayItems.add(new BikeThumbnail(2131165526, 2131165319));
        this.overlayItems.add(new BikeThumbnail(2131165520, 2131165313));
        this.overlayItems.add(new BikeThumbnail(2131165531, 2131165324));
        this.overlayItems.add(new BikeThumbnail(2131165537, 2131165330));
        this.overlayItems.add(new BikeThumbnail(2131165538, 2131165331));
        this.overlayItems.add(new BikeThumbnail(2131165539, 2131165332));
        this.overlayItems.add(new BikeThumbnail(2131165540, 2131165333));
        this.overlayItems.add(new BikeThumbnail(2131165541, 2131165334));
        this.overlayItems.add(new BikeThumbnail(2131165542, 2131165335));
        this.overlayItems.add(new BikeThumbnail(2131165543, 2131165336));
        this.overlayItems.add(new BikeThumbnail(2131165521, 2131165314));
        this.overlayItems.add(new BikeThumbnail(2131165522, 2131165315));
        this.overlayItems.add(new BikeThumbnail(2131165523, 2131165316));
        this.overlayItems.add(new BikeThumbnail(2131165524, 2131165317));
        this.overlayItems.add(new BikeThumbnail(2131165525, 2131165318));
        this.overlayItems.add(new BikeThumbnail(2131165527, 2131165320));
        this.overlayItems.add(new BikeThumbnail(2131165528, 2131165321));
        this.overlayItems.add(new BikeThumbnail(2131165529, 2131165322));
        this.overlayItems.add(new BikeThumbnail(2131165530, 2131165323));
        this.overlayItems.add(new BikeThumbnail(2131165532, 2131165325));
        this.overlayItems.add(new BikeThumbnail(2131165533, 2131165326));
        this.overlayItems.add(new BikeThumbnail(2131165534, 2131165327));
        this.overlayItems.add(new BikeThumbnail(2131165535, 2131165328));
        this.overlayItems.add(new BikeThumbnail(2131165536, 2131165329));
    }

    /**
     * Called on each click of the show-items layout, so the overlay list and its adapter are
     * rebuilt every time.
     */
    private void showOverlayItems() {
        loadOverlayItems();
        this.itemList.setAdapter(new BikeThumbnailAdapter(this, this.overlayItems));
        this.itemList.setOnItemClickListener(new BikeOverlayItemClickListener(this));
    }

    /**
     * Must run before onCreate reads bikeListLayout or showBikeItems uses bikeList. Every view
     * given this activity as listener is sent to the id switch in onClick.
     */
    private void findMainViews() {
        this.secondaryView = findViewById(2131231020);
        this.photoImage = findViewById(2131231023);
        this.photoImage.setImageBitmap(SharedImageState.image);
        this.photoImage.setOnTouchListener(new ImageTouchListener());
        this.modeToggle = findViewById(2131231021);
        this.bikeImage = findViewById(2131231022);
        this.shadowView = findViewById(2131230969);
        this.bikeListLayout = findViewById(2131231053);
        this.bikeList = findViewById(2131230836);
        this.itemListLayout = findViewById(2131231054);
        this.itemList = findViewById(2131230970);
        this.nextLayout = findViewById(2131230950);
        this.nextLayout.setOnClickListener(this);
        this.confirmButton = findViewById(2131230847);
        this.confirmButton.setOnClickListener(this);
        this.bikeButtonLayout = findViewById(2131230834);
        this.bikeButtonLayout.setOnClickListener(this);
        this.showItemsLayout = findViewById(2131230968);
        this.showItemsLayout.setOnClickListener(this);
        this.closeOverlayButton = findViewById(2131230868);
        this.closeOverlayButton.setOnClickListener(this);
        this.closeBikeButton = findViewById(2131230867);
        this.closeBikeButton.setOnClickListener(this);
        this.overlayLayout = findViewById(2131231056);
        this.overlayList = findViewById(2131230966);
        this.frameContainer = findViewById(2131231066);
        this.frameContainer.setOnClickListener(this);
        this.toolButton = findViewById(2131230869);
        this.toolButton.setOnClickListener(this);
        this.optionGroup = findViewById(2131231125);
        this.flipLayout = findViewById(2131230964);
        this.flipLayout.setOnClickListener(this);
        this.colorPickButton = findViewById(2131230871);
        this.colorPickButton.setOnClickListener(this);
        // The chosen image gets a TouchMoveListener and the other gets none, so only one of them
        // can be dragged; secondaryView shows an icon for the current mode.
        if (this.isPhotoActive) {
            this.bikeImage.setOnTouchListener(null);
            this.photoImage.setOnTouchListener(new TouchMoveListener());
            this.secondaryView.setImageResource(2131165517);
        } else {
            this.bikeImage.setOnTouchListener(new TouchMoveListener());
            this.photoImage.setOnTouchListener(null);
            this.secondaryView.setImageResource(2131165518);
        }
        this.secondaryView.setOnClickListener(new ToggleEditModeClickListener(this));
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all are transparent.
    public Bitmap cropToAlpha(Bitmap bitmap) {
        // right and bottom start at -1, and left and top at the full width and height, so any
        // opaque pixel pulls them in; if none is found, right < left stays true and the method
        // returns null.
        int right = -1;
        int left = bitmap.getWidth();
        int bottom = -1;
        int top = bitmap.getHeight();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // getPixel returns a packed ARGB int; shifting by 24 and masking with 255 gives
                // the alpha, and any alpha above 0 counts as content.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // Example: a 4x3 bitmap with opaque pixels only at (1,0) and (2,2) gives left 1, right 2,
        // top 0, bottom 2, so the crop is 2x3 starting at (1,0).
        return (right < left || bottom < top) ? null : Bitmap.createBitmap(bitmap, left, top, right - left + 1, (bottom - top) + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads the photo from SharedImageState; the 111 check below is separate and
        // can also run.
        if (resultCode == RESULT_OK) {
            this.photoImage.setImageBitmap(SharedImageState.image);
        }
        // Result 111 closes this screen only when Photoeditor_ShareActivity.shareFinished is set,
        // and it passes 111 back up to the caller.
        if (resultCode == 111 && Photoeditor_ShareActivity.shareFinished) {
            setResult(111);
            finish();
        }
    }

    @Override
    @SuppressLint({"WrongConstant", "ResourceType"})
    public void onClick(View view) {
        // The case values are the same ids passed to findViewById in findMainViews and
        // findTopViews; ids with no case fall to the default and do nothing.
        switch (view.getId()) {
            case 2131230988:
                finish();
                return;
            case 2131230834:
                // Hides the overlay list, marks a bike as selected, then shows and refills the
                // bike list.
                this.itemListLayout.setVisibility(View.GONE);
                this.bikeSelected = true;
                this.bikeListLayout.setVisibility(View.VISIBLE);
                showBikeItems();
                return;
            case 2131230867:
                this.bikeListLayout.setVisibility(View.GONE);
                return;
            case 2131230868:
                this.itemListLayout.setVisibility(View.GONE);
                return;


            case 2131230847:
                if (this.bikeSelected) {

                    // The dialog cannot be cancelled and is not dismissed in this method; the
                    // Handler is made on the main thread, so StartEditRunnable runs there after
                    // 1500 ms.
                    this.progressDialog = new ProgressDialog(this);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.setMessage("Please wait...");
                    this.progressDialog.show();
                    new Handler().postDelayed(new StartEditRunnable(this), 1500);
                    return;
                }
                Toast.makeText(this, "please select bike", Toast.LENGTH_LONG).show();
                return;
            // resetEditMode() on the edit mode callback runs before the flip. Only the image chosen by
            // isPhotoActive is mirrored, using the bitmap it currently shows, so two flips restore
            // the original orientation. The cast fails unless that image's drawable is a
            // BitmapDrawable.
            case 2131230964:
                this.editModeCallback.resetEditMode();
                if (isPhotoActive) {
                    Bitmap bitmap = ((BitmapDrawable) this.photoImage.getDrawable()).getBitmap();
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    photoImage.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                    return;
                } else if (!isPhotoActive) {
                    Bitmap bitmap2 = ((BitmapDrawable) bikeImage.getDrawable()).getBitmap();
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    bikeImage.setImageBitmap(Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true));
                    return;
                } else {
                    return;
                }
            case 2131230950:
                showInterstitial();
                return;

            // Swaps the bike list for the overlay list and refills it.
            case 2131230968:
                this.bikeListLayout.setVisibility(View.GONE);
                this.itemListLayout.setVisibility(View.VISIBLE);
                showOverlayItems();
                return;
            case 2131230871:
                // Builds a flower-style palette with 12 columns and an alpha control; "ok" goes to
                // BikeColorPickListener, and the callback and "cancel" get their own handlers,
                // each built with this activity.
                ColorPickerBuilder builder = ColorPickerBuilder.create(this.context);
                builder.setStyle(PaletteType.PaletteStyle.FLOWER);
                builder.setColumns(12);
                builder.setCallback(new BikeNoOpIntCallback(this));
                builder.setPositiveButton("ok", new BikeColorPickListener(this));
                builder.setNegativeButton("cancel", new BikeNoOpDialogClickListener(this));
                builder.setShowAlpha(true);
                builder.setTitleColor(getResources().getColor(android.R.color.holo_blue_bright));
                builder.build().show();
                return;

            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: sourceBitmap must be set before its size is read, the views must be bound
        // before the bike list is shown, and the sizes must be set before createPreviewBitmap. A
        // null SharedImageState.image throws at getWidth.
        super.onCreate(savedInstanceState);
        setContentView(2131427358);
        sourceBitmap = SharedImageState.image;
        findMainViews();
        findTopViews();
        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        croppedBitmap = createPreviewBitmap();
        mirroredBitmap = mirrorBitmap(croppedBitmap);
        bikeListLayout.setVisibility(View.VISIBLE);
        showBikeItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the bike list visible each time the screen comes back to the front.
        bikeListLayout.setVisibility(View.VISIBLE);
        super.onResume();
    }

    public void showInterstitial() {

        // The loading dialog cannot be cancelled and is shown through the framework fragment
        // manager; EraseAdListener gets both the ad and this dialog, so it can act when loading
        // ends.
        LoadingDialog loadingFragment = new LoadingDialog();
        loadingFragment.setCancelable(false);
        loadingFragment.show(getFragmentManager(), "");


        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.splashInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new EraseAdListener(Photoeditor_BikeActivity.this, interstitialAd, loadingFragment));
    }


}
