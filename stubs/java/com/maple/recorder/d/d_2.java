// Stand-in for maple MsRecorder (com.maple.recorder.recording.MsRecorder), obfuscated as d.d_2:
// b(...) = wav(...), a recorder writing a PCM WAV file from android.media.AudioRecord.
package com.maple.recorder.d;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

public class d_2 {

    private d_2() {
    }

    /**
     * wav.
     */
    public static g_2 b(File file, b config, f_2 pullTransport) {
        return new WavRecorder(file, config, pullTransport);
    }

    /**
     * Only start and stop exist here, while the library's recorder can also pause and resume.
     */
    private static class WavRecorder implements g_2 {

        private static final int HEADER_SIZE = 44;

        private final File file;
        private final b config;
        private final f_2 pullTransport;
        private final AtomicBoolean recording = new AtomicBoolean();
        private Thread thread;

        WavRecorder(File file, b config, f_2 pullTransport) {
            this.file = file;
            this.config = config;
            this.pullTransport = pullTransport;
        }

        @Override
        public synchronized void c() {
            if (thread != null) {
                return;
            }
            recording.set(true);
            thread = new Thread(this::record, "MsRecorder");
            thread.start();
        }

        @Override
        public void a() {
            Thread t;
            synchronized (this) {
                t = thread;
                thread = null;
            }
            if (t == null) {
                return;
            }
            recording.set(false);
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private void record() {
            int bufferSize = AudioRecord.getMinBufferSize(config.frequency(), config.channelPositionMask(), config.audioEncoding());
            AudioRecord audioRecord = new AudioRecord(config.audioSource(), config.frequency(),
                    config.channelPositionMask(), config.audioEncoding(), bufferSize);
            try (OutputStream out = new FileOutputStream(file)) {
                // Room for the header, filled in once the data length is known.
                out.write(new byte[HEADER_SIZE]);
                audioRecord.startRecording();
                pullTransport.startPulling(audioRecord, bufferSize, out, recording);
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            } finally {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
            }
            if (file.exists()) {
                writeHeader();
            }
        }

        private void writeHeader() {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                long dataLength = raf.length() - HEADER_SIZE;
                int channels = config.channels();
                int bits = config.bitsPerSample();
                int sampleRate = config.frequency();
                int byteRate = sampleRate * channels * bits / 8;
                byte[] h = new byte[HEADER_SIZE];
                putAscii(h, 0, "RIFF");
                putInt(h, 4, (int) (dataLength + 36));
                putAscii(h, 8, "WAVE");
                putAscii(h, 12, "fmt ");
                putInt(h, 16, 16);
                putShort(h, 20, 1);
                putShort(h, 22, channels);
                putInt(h, 24, sampleRate);
                putInt(h, 28, byteRate);
                putShort(h, 32, channels * bits / 8);
                putShort(h, 34, bits);
                putAscii(h, 36, "data");
                putInt(h, 40, (int) dataLength);
                raf.seek(0);
                raf.write(h);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private static void putAscii(byte[] h, int pos, String s) {
            for (int i = 0; i < s.length(); i++) {
                h[pos + i] = (byte) s.charAt(i);
            }
        }

        private static void putInt(byte[] h, int pos, int v) {
            h[pos] = (byte) v;
            h[pos + 1] = (byte) (v >> 8);
            h[pos + 2] = (byte) (v >> 16);
            h[pos + 3] = (byte) (v >> 24);
        }

        private static void putShort(byte[] h, int pos, int v) {
            h[pos] = (byte) v;
            h[pos + 1] = (byte) (v >> 8);
        }
    }
}
