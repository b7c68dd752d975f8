// Stand-in for maple MsRecorder (com.maple.recorder.recording.PullTransport), obfuscated as d.f_2:
// pulls PCM chunks from an AudioRecord into a stream, reporting each chunk to the listener on the
// main thread. Nested b = PullTransport.Default.
package com.maple.recorder.d;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public interface f_2 {

    /**
     * Reads from the started AudioRecord into out while recording stays true.
     */
    void startPulling(AudioRecord audioRecord, int bufferSize, OutputStream out, AtomicBoolean recording) throws IOException;

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(a audioChunk);
    }

    class b implements f_2 {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private OnAudioChunkPulledListener listener;

        public b() {
        }

        /**
         * setOnAudioChunkPulledListener.
         */
        public b a(OnAudioChunkPulledListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void startPulling(AudioRecord audioRecord, int bufferSize, OutputStream out, AtomicBoolean recording) throws IOException {
            byte[] buffer = new byte[bufferSize];
            while (recording.get()) {
                int read = audioRecord.read(buffer, 0, bufferSize);
                if (read <= 0) {
                    if (read < 0) {
                        break;
                    }
                    continue;
                }
                out.write(buffer, 0, read);
                final OnAudioChunkPulledListener l = listener;
                if (l != null) {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    final a audioChunk = new a(chunk);
                    handler.post(() -> l.onAudioChunkPulled(audioChunk));
                }
            }
        }
    }
}
