package app.transform

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import nl.b0_2
import nl.z_2
import pk.n_2
import v9.i_2
import v9.m_2

/**
 * Converts the input's drawable to a bitmap, applies every transformation in order and returns
 * the input's values with the transformed bitmap as the drawable.
 */
class BitmapTransformLambda(
    private val owner: g_2,
    private val input: a_2,
    private val config: m_2,
    private val transformList: List<Transform>,
    private val pool: l9.c_2,
    private val context: i_2,
) {
    suspend operator fun invoke(scope: z_2): a_2 {
        val drawable: Drawable = input.a
        var bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap.let {
                // A bitmap whose config is null is treated as ARGB_8888.
                val bitmapConfig = it.config ?: Bitmap.Config.ARGB_8888
                // Bitmaps in an unsupported config are converted first.
                if (!n_2.Z(z9.e_2.a, bitmapConfig)) {
                    com.bumptech.glide.d_2.m(drawable, config.b, config.d, config.e, config.f)
                } else {
                    it
                }
            }
        } else {
            com.bumptech.glide.d_2.m(drawable, config.b, config.d, config.e, config.f)
        }
        for (index in transformList.indices) {
            // Transforms run in list order, each taking the previous output, and all receive
            // config.d.
            bitmap = transformList[index].transform(bitmap, config.d)
            b0_2.j(scope.n())
        }
        val result = BitmapDrawable(
            context.a.resources,
            bitmap,
        )
        // Only the drawable is replaced; the other three values are copied from the input.
        return a_2(
            result,
            input.b,
            input.c,
            input.d,
        )
    }
}
