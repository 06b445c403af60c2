/*
 * Stand-in for ImagePicker, which no registry here serves: only the members that the app calls.
 * startGallery and startCamera send the system's pick and capture intents from the fragment, and
 * onActivityResult hands the picked image's uri to the callback. It crops nothing and asks for no
 * permission.
 */
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePicker {

    private static final int REQUEST_GALLERY = 201;
    private static final int REQUEST_CAMERA = 202;
    private Callback callback;

    public interface Callback {
        void onPickImage(Uri imageUri);

        void onCropImage(Uri imageUri);
    }

    public void startGallery(Fragment fragment, Callback callback) {
        this.callback = callback;
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    public void startCamera(Fragment fragment, Callback callback) {
        this.callback = callback;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            // onCropImage is never called here, whereas the library calls it with the cropped
            // image when cropping is on.
            callback.onPickImage(data.getData());
        } else if (requestCode == REQUEST_CAMERA) {
            // Asked for no output file, the camera answers a small photo, kept in the cache for its uri.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File file = new File(fragment.getContext().getCacheDir(), "camera.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return;
            }
            callback.onPickImage(Uri.fromFile(file));
        }
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        // No permission is asked for, so there is no answer to take.
    }
}
