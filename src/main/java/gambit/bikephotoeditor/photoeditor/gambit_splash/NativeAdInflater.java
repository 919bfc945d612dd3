/*
 * Inflates the native ad row when an ad arrives and points its media, headline, body and
 * call-to-action views at the ad's assets. It then puts the finished view into the given container
 * in place of whatever was there. Video ads use the MediaView, and other ads show their first
 * image in the ImageView. Any exception while building the view is only printed, and the container
 * keeps its old contents.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import gambit.bikephotoeditor.photoeditor.R;

/**
 * Fills the native ad row on the home screen and replaces the container's contents once an ad
 * loads.
 */
class NativeAdInflater implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity activity;
    final LinearLayout container;

    NativeAdInflater(MainActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            // The view is inflated without a parent; it is attached only at the end, once every
            // asset is in place.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_fb_native_row, null);
            VideoController vc = nativeAd.getVideoController();
            // The video controller exists even for ads without video; the callbacks receive this
            // inflater.
            vc.setVideoLifecycleCallbacks(new NativeAdCallback(this));
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            ImageView mainImageView = adView.findViewById(R.id.ad_image);
            // Exactly one of the two views stays visible. A video ad hides the image, and other
            // ads hide the media view.
            if (vc.hasVideoContent()) {
                adView.setMediaView(mediaView);
                mainImageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                // This takes the ad's first image. An ad with no images throws here, and the catch
                // below ends the attempt.
                mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
            // Each asset view is registered with the ad view before its text is set, so that
            // getHeadlineView and the other getters return these views.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // The ad is bound only after its asset views are assigned, so the SDK can track clicks
            // and impressions on them.
            adView.setNativeAd(nativeAd);

            // Removing first ensures that a later ad replaces the earlier one instead of stacking
            // below it.
            container.removeAllViews();
            container.addView(adView);
        } catch (Exception e) {
            // Nothing retries a failed build; the error is only printed.
            e.printStackTrace();
        }
    }
}
