package gambit.bikephotoeditor.photoeditor.gambit_View;

import android.graphics.Bitmap;

/**
 * Pictures and paths that the screens hand on to each other: the cut-out photo (image), the
 * composed bike picture (editedImage) and the saved file (savedImagePath, imageUri).
 */
public class SharedImageState {
    public static String cropFileName = "crop_image.jpeg";
    public static Bitmap image;
    public static Bitmap editedImage;
    public static String savedImagePath;
    public static String imageUri;
}
