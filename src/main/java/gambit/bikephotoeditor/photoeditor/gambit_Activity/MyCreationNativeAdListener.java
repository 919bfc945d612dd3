/*
 * Fills a native ad layout for the creation activity when Google Mobile Ads delivers a unified
 * native ad. It inflates a native ad row, shows either the video media or the first still image,
 * binds the text and optional assets to their views, registers the ad on the view, and then
 * replaces whatever the given LinearLayout held with that view. Any exception is caught and
 * printed, so a failed fill leaves the layout's children as they were.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import gambit.bikephotoeditor.photoeditor.R;

class MyCreationNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Photoeditor_MyCreation creation;
    /**
     * Target layout for the finished ad view; its children are replaced on each successful fill.
     */
    final LinearLayout layout;

    MyCreationNativeAdListener(Photoeditor_MyCreation mycreationactivity, LinearLayout linearlayout) {
        super();
        creation = mycreationactivity;
        layout = linearlayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            // This runs before any step that can throw, so adContainer stays hidden even when the
            // fill fails.
            creation.adContainer.setVisibility(View.GONE);
            // With a null root, the row's own layout_ attributes are not applied; addView below
            // gives it the LinearLayout's default layout params.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) creation.getLayoutInflater().inflate(R.layout.admob_fb_native_row, null);
            VideoController vc = nativeAd.getVideoController();
            // Video events go to a NativeVideoCallback, which only passes onVideoEnd on to its
            // base class.
            vc.setVideoLifecycleCallbacks(new NativeVideoCallback(this));
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            ImageView mainImageView = adView.findViewById(R.id.ad_image);
            // When vc.hasVideoContent() is true the media view is used and the image view is
            // hidden. Otherwise only the image view is shown.
            if (vc.hasVideoContent()) {
                adView.setMediaView(mediaView);
                mainImageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                // If getImages() returns an empty list, get(0) throws. The catch then leaves the
                // layout's old contents in place.
                NativeAd.Image images = nativeAd.getImages().get(0);
                mainImageView.setImageDrawable(images.getDrawable());
            }
            // Each asset view has to be registered on adView before its getter is used below; the
            // casts that follow assume the row uses TextView, Button, ImageView and RatingBar
            // widgets for these ids.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.getIcon() == null) {
                // A missing icon uses GONE and frees its space, while missing price, store, rating
                // and advertiser use INVISIBLE and keep theirs.
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // setNativeAd is called only after every asset view is registered and filled, so the
            // ad is attached to the finished view.
            adView.setNativeAd(nativeAd);

            // Clearing first means at most one ad row is shown, and a new load replaces the
            // previous ad.
            layout.removeAllViews();
            layout.addView(adView);

        } catch (Exception e) {
            // Failures are only printed; there is no retry, and the layout keeps its previous
            // children.
            e.printStackTrace();
        }
    }
}
