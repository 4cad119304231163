/*
 * Shrinks a bitmap to fit within a maximum width and height, keeping its aspect ratio, and
 * optionally rotates it. When the bitmap already fits and no rotation is asked for, the same
 * bitmap object is returned. Plain scaling uses createScaledBitmap; any rotation builds one matrix
 * that scales and then rotates, applied to the original pixels.
 */
package com.synera.android.Utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) throws OutOfMemoryError{
        return resizeBitmap(bitmap, maxWidth, maxHeight, 0);
    }

    public static  Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight, int rotation) throws OutOfMemoryError{
        boolean needManipulation = false;
        Bitmap resultBitmap = bitmap;
        int originalWidth = resultBitmap.getWidth();
        int originalHeight = resultBitmap.getHeight();
        int newWidth = originalWidth;
        int newHeight = originalHeight;
        float rotationWidth, rotationHeight;
        // For a quarter turn the bounds are swapped, because the width before rotation becomes the
        // height after it.
        if (rotation == 90 || rotation == 270) {
            rotationWidth = maxHeight;
            rotationHeight = maxWidth;
        } else {
            rotationWidth = maxWidth;
            rotationHeight = maxHeight;
        }
        // Scale only if the bitmap exceeds the bounds
        if (originalWidth > rotationWidth || originalHeight > rotationHeight) {
            // E.g. 4000x3000 within 1000x800: the width branch gives 1000 and
            // 3000*(1000/4000)=750; with rotation 90 the bounds become 800x1000, giving 800x600,
            // which rotates to 600x800. The bounds are floats, so the ratio is not cut by integer
            // division.
            if (originalWidth > originalHeight && originalWidth > rotationWidth) {
                //Scale width to fit, height keeps the aspect ratio
                newWidth = (int) rotationWidth;
                newHeight = (int) (originalHeight * (rotationWidth / originalWidth));
            } else {
                //Scale height to fit, width keeps the aspect ratio
                newHeight = (int) rotationHeight;
                newWidth = (int) (originalWidth * (rotationHeight / originalHeight));
            }
            needManipulation = true;
        }
        // Any non-zero rotation, even one that is not a multiple of 90, skips this early return
        // and takes the matrix path.
        if (!needManipulation && rotation == 0) {
            //no need for any changes
            return resultBitmap;
        }
        if (rotation == 0) {
            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, newWidth, newHeight, true);
        } else {
            Matrix matrix = new Matrix();
            // When no scaling was needed the new size equals the original, so both factors are 1
            // and the matrix only rotates.
            float scaleWidth = ((float) newWidth) / originalWidth;
            float scaleHeight = ((float) newHeight) / originalHeight;
            matrix.postScale(scaleWidth, scaleHeight);
            matrix.postRotate(rotation);
            resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        }
        return resultBitmap;
    }
}
