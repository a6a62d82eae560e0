/*
 * Each call starts a Glide load, tied to the given context's lifecycle, into the given view.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads images into views through Glide. */
object ImageLoader {
    fun loadImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    /**
     * The image is cropped to fill the view before its corners are rounded, so the rounding falls
     * on the visible edges; the radius is in pixels.
     */
    fun loadRoundedImage(context: Context, url: String?, view: ImageView, radius: Int) {
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(view)
    }

    fun loadResImage(context: Context, @DrawableRes resId: Int, view: ImageView) {
        Glide.with(context).load(resId).into(view)
    }
}
