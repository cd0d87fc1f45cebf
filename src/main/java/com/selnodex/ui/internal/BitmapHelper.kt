/*
 * Decodes images from base64 strings or files into bitmaps. When a positive target size is given,
 * the helper first decodes only the image bounds. It then picks a power-of-two sample size from
 * the chosen dimension and decodes the pixels with it, so large images are shrunk while they are
 * read.
 */
package com.selnodex.ui.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.selnodex.ui.SelnodexUI.ViewConfiguration.Asset.Image
import com.selnodex.ui.SelnodexUI.ViewConfiguration.Asset.Image.Dimension
import com.selnodex.ui.SelnodexUI.ViewConfiguration.Asset.Image.ScaleType

internal class BitmapHelper {

    /**
     * Returns the largest power of two for which half the source size divided by it still reaches
     * reqSize. For example, with outSize 1000 and reqSize 200, the half is 500; 500/2 = 250 ≥ 200
     * gives 4, and 500/4 = 125 stops the loop. The result is 4, which decodes to a width of 250.
     */
    private fun calculateInSampleSize(outSize: Int, reqSize: Int): Int {
        var inSampleSize = 1

        if (outSize > reqSize) {
            val halfSize: Int = outSize / 2

            while (halfSize / inSampleSize >= reqSize) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    private fun updateInSampleSize(options: BitmapFactory.Options, size: Int, dimension: Dimension) {
        options.apply {
            inSampleSize = calculateInSampleSize(
                when (dimension) {
                    Dimension.WIDTH -> outWidth
                    Dimension.HEIGHT -> outHeight
                },
                size,
            )
            // Clearing this makes the second decode return pixels rather than bounds only.
            inJustDecodeBounds = false
        }
    }

    fun getBitmap(image: Image, size: Int, otherSize: Int, scaleType: ScaleType): Bitmap? =
        if (when (scaleType) {
                ScaleType.FIT_MAX -> size - otherSize
                ScaleType.FIT_MIN -> otherSize - size
            } > 0
        )
            getBitmap(image, size, Dimension.WIDTH)
        else
            getBitmap(image, otherSize, Dimension.HEIGHT)

    fun getBitmap(image: Image, size: Int = 0, dim: Dimension = Dimension.WIDTH): Bitmap? =
        when (val source = image.source) {
            is Image.Source.Base64Str -> getBitmap(source, size, dim)
            is Image.Source.File -> getBitmap(source, size, dim)
        }

    private fun getBitmap(
        str: Image.Source.Base64Str,
        size: Int,
        dimension: Dimension,
    ): Bitmap? {
        val base64 = str.imageBase64 ?: return null
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        // A size of zero or less decodes at full resolution.
        if (size <= 0)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, this)
            updateInSampleSize(this, size, dimension)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, this)
        }
    }

    private fun getBitmap(
        file: Image.Source.File,
        size: Int,
        dimension: Dimension,
    ): Bitmap? {
        if (size <= 0)
            return BitmapFactory.decodeFile(file.file.absolutePath)

        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.file.absolutePath, this)
            updateInSampleSize(this, size, dimension)
            BitmapFactory.decodeFile(file.file.absolutePath, this)
        }
    }
}
