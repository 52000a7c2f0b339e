package com.dratavan.cutesound;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

/**
 * Picks a photo with the system picker and hands it to the listener that started it.
 */
public class ErbanTakePhotoActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static PhotoResultListener pending;

    public static void start(Activity context, PhotoResultListener listener) {
        pending = listener;
        context.startActivity(new Intent(context, ErbanTakePhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoResultListener listener = pending;
        pending = null;
        finish();
        if (listener == null) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            listener.onTakeCancel();
            return;
        }
        String path = pathOf(data.getData());
        TResult result = new TResult(new TImage(path));
        if (path == null) {
            listener.onTakeFail(result, "无法读取图片");
        } else {
            listener.onTakeSuccess(result);
        }
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    public interface PhotoResultListener {
        void onTakeSuccess(TResult result);

        void onTakeFail(TResult result, String message);

        void onTakeCancel();
    }
}
