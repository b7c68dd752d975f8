// Stand-in for okhttputils (com.zhy:okhttputils) PostFormBuilder: multipart upload of files, with
// upload progress reported to the callback on the main thread.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> entry : files.entrySet()) {
            this.files.add(new FileInput(key, entry.getKey(), entry.getValue()));
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public Request generateRequest(Callback callback) {
        RequestBody body;
        // With no files the body is an empty form. This stub has no params, unlike okhttputils'
        // PostFormBuilder, which puts its params into the form body and into the multipart parts.
        if (files.isEmpty()) {
            body = new FormBody.Builder().build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (FileInput fileInput : files) {
                String type = URLConnection.getFileNameMap().getContentTypeFor(fileInput.filename);
                if (type == null) {
                    type = "application/octet-stream";
                }
                builder.addFormDataPart(fileInput.key, fileInput.filename,
                        RequestBody.create(MediaType.parse(type), fileInput.file));
            }
            body = builder.build();
        }
        if (callback != null) {
            body = new CountingRequestBody(body, callback, id);
        }
        return new Request.Builder().url(url).tag(tag).post(body).build();
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }

    private static class CountingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback callback;
        private final int id;

        CountingRequestBody(RequestBody delegate, Callback callback, int id) {
            this.delegate = delegate;
            this.callback = callback;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 0;
                    OkHttpUtils.getInstance().runOnMain(() -> callback.inProgress(progress, total, id));
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
