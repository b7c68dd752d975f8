// Stand-in for okhttputils (com.zhy:okhttputils) callback.FileCallBack: saves the response body to
// destFileDir/destFileName, reporting progress (0..1) on the main thread.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        byte[] buf = new byte[2048];
        long sum = 0;
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long finalSum = sum;
                // Progress is the fraction of bytes read so far, in 0 to 1, and it is posted to
                // the main thread. When contentLength is unknown (-1), this stub reports 0;
                // okhttputils divides by total anyway.
                OkHttpUtils.getInstance().runOnMain(() ->
                        inProgress(total > 0 ? finalSum * 1.0f / total : 0, total, id));
            }
            fos.flush();
        }
        return file;
    }
}
