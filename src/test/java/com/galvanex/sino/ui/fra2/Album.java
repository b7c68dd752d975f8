package com.galvanex.sino.ui.fra2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's part in PictureSelector's album: Robolectric has no media provider, so the album
 * lists nothing; these pictures are written to the phone's storage and handed back by the open
 * album as a user's "Complete" would (PictureSelector.putIntentResult, RESULT_OK).
 */
final class Album {
    private Album() {
    }

    static List<LocalMedia> pictures(Activity context, String... names) throws IOException {
        List<LocalMedia> list = new ArrayList<>();
        File dir = context.getExternalFilesDir("Pictures");
        dir.mkdirs();
        for (String name : names) {
            File file = new File(dir, name);
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/png");
            media.setFileName(name);
            media.setSize(file.length());
            list.add(media);
        }
        return list;
    }

    /** The open album returns the chosen media. */
    static void choose(Activity album, List<LocalMedia> chosen) {
        album.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        album.finish();
    }
}
