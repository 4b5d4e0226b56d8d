/*
 * Keeps an ImageView showing artwork for the media loaded in the current cast session, or a
 * placeholder when there is none. Connecting a session attaches a fetch callback, shows the
 * placeholder and picks an image. Each status update picks again, and ending the session clears
 * the fetcher and drops mediaClient. The URI comes from the ImageSelector in the cast options when
 * one exists, or else from the first metadata image, and is passed to the ImageFetcher.
 */
package app.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;

import app.maps.adapter.CastMessageData;
import app.maps.adapter.ImageSelector;
import app.maps.adapter.ImageSpec;
import app.maps.adapter.MediaChannel;
import cast.client.MetadataInfo;
import mileria.CastContextHolder;
import mileria.CastingSession;
import castimages.ImageFetcher;
import castui.MediaViewController;
import castwidget.UpdateListener;
import dispatch.IndexedCallback;
import images.RemoteImage;

public final class MediaImageUpdater extends MediaViewController
{
    public final ImageView imageView;
    public final ImageSpec imageProvider;
    @Nullable
    public final UpdateListener listener;
    @Nullable
    public final Bitmap placeholderBitmap;
    @Nullable
    public final View placeholderView;
    @Nullable
    public final ImageSelector imageFinder;
    public final ImageFetcher imageFetcher;

    public MediaImageUpdater(
            ImageView imageView,
            Context context,
            ImageSpec imageSpec,
            @Nullable View view,
            @Nullable UpdateListener updateListener)
    {
        this.imageView = imageView;
        imageProvider = imageSpec;
        listener = updateListener;
        placeholderBitmap = null;
        placeholderView = view;
        // imageFinder stays null when there is no cast context holder or its options carry no
        // message data, which leaves updateImage to use the first metadata image.
        CastContextHolder castContextHolder = CastContextHolder.getInstance(context);
        if (castContextHolder != null) {
            CastMessageData castMessageData = castContextHolder.getOptions().messageData;
            imageFinder = castMessageData != null ? castMessageData.getImageSelector() : null;
        } else {
            imageFinder = null;
        }
        imageFetcher = new ImageFetcher(context.getApplicationContext());
    }

    @Override
    public final void onSessionConnected(CastingSession session)
    {
        super.onSessionConnected(session);
        ImageFetcher fetcher = imageFetcher;
        // The callback is set before updateImage, so any fetch that call starts already has one.
        fetcher.callback = new IndexedCallback(this, 10);
        showPlaceholder();
        updateImage();
    }

    @Override
    public final void onSessionEnded()
    {
        imageFetcher.clear();
        showPlaceholder();
        // With mediaClient null, any later updateImage shows the placeholder until a session
        // connects again.
        mediaClient = null;
    }

    public final void showPlaceholder()
    {
        if (placeholderView != null) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the image keeps its layout space
            // while hidden.
            placeholderView.setVisibility(0);
            imageView.setVisibility(4);
        }
        Bitmap bitmap = placeholderBitmap;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public final void updateImage()
    {
        MediaChannel mediaChannel = mediaClient;
        if (mediaChannel == null || !mediaChannel.hasMedia()) {
            showPlaceholder();
            return;
        }
        MediaInfo mediaInfo = mediaChannel.getMediaInfo();
        Uri uri = null;
        if (mediaInfo != null) {
            MetadataInfo metadata = mediaInfo.M;
            ImageSelector selector = imageFinder;
            if (selector != null && metadata != null) {
                ImageSpec imageHints = imageProvider;
                // If the selector returns nothing or an image without a URI, the first metadata
                // image is used, provided the list is non-empty.
                RemoteImage images = selector.selectImage(metadata, imageHints);
                if (images != null && images.uri != null) {
                    uri = images.uri;
                } else if (metadata.images != null && metadata.images.size() > 0) {
                    uri = ((RemoteImage) metadata.images.get(0)).uri;
                }
            } else if (metadata != null && metadata.images != null && metadata.images.size() > 0) {
                uri = ((RemoteImage) metadata.images.get(0)).uri;
            }
        }
        // A missing MediaInfo, missing metadata or empty image list all end here with the
        // placeholder.
        if (uri == null) {
            showPlaceholder();
        } else {
            imageFetcher.fetch(uri);
        }
    }

    @Override
    public final void onStatusUpdated() {
        updateImage();
    }
}
