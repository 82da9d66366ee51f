/*
 * PictureSelector's ImageEngine covers four cases: a plain preview, a preview that may be a long
 * image, a folder cover and a grid cell. As an object it is one shared instance with no state of
 * its own. Each method stands alone and builds its own Glide request from the given context.
 */
package com.calritix.educate.mvp.imageselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loading, done with Glide.
 */
object GlideEngine : ImageEngine {

    /**
     * Returns the singleton itself for callers that expect a factory method.
     */
    fun createGlideEngine(): GlideEngine = this

    /** The preview of one image. */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * The preview of one image that may be a long image: a long one is shown in the subsampling
     * [longImageView] (zoomable, from its top), any other in [imageView].
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView, callback: OnImageCompleteCallback?
    ) {
        // Loaded as a bitmap so its width and height can be checked before choosing a view.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            override fun setResource(resource: Bitmap?) {
                // Hidden before the null check so the loading state ends even without a bitmap.
                callback?.onHideLoading()
                resource ?: return
                val isLong = MediaUtils.isLongImg(resource.width, resource.height)
                // Exactly one of the two views is visible after each load.
                longImageView.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    longImageView.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    // Double-tap zoom runs for 100 ms.
                    longImageView.setDoubleTapZoomDuration(100)
                    // A centre-crop minimum scale means that even fully zoomed out the image fills
                    // the view, so a long image spans its width.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                    longImageView.setImage(ImageSource.bitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    /** A folder's cover in the album list: small, centre-cropped, with rounded corners. */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // override(180, 180) times sizeMultiplier 0.5 decodes at about 90 × 90 before the centre
        // crop.
        Glide.with(context).asBitmap().load(url)
            .override(180, 180).centerCrop().sizeMultiplier(0.5f)
            .placeholder(R.drawable.picture_image_placeholder)
            .into(object : BitmapImageViewTarget(imageView) {
                // Replaces the default setImageBitmap so the bitmap is shown through a rounded
                // drawable; a null bitmap leaves the placeholder.
                override fun setResource(resource: Bitmap?) {
                    resource ?: return
                    // cornerRadius is in pixels, so the corners are 8 px whatever the density.
                    view.setImageDrawable(
                        RoundedBitmapDrawableFactory.create(context.resources, resource).apply { cornerRadius = 8f }
                    )
                }
            })
    }

    /** A cell of the selection grid. */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Decoded at 200 × 200 and centre-cropped, so every grid cell gets one size.
        Glide.with(context).load(url)
            .override(200, 200).centerCrop()
            .placeholder(R.drawable.picture_image_placeholder)
            .into(imageView)
    }
}
