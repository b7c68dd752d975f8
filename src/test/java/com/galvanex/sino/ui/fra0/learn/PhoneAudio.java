package com.galvanex.sino.ui.fra0.learn;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What a phone's audio does that Robolectric leaves out: every MediaPlayer source plays for 300 ms
 * and completes, and the microphone delivers real-time 16-bit PCM at 16 kHz, either a loud 440 Hz
 * voice or silence.
 */
final class PhoneAudio {
    private PhoneAudio() {
    }

    static void install(boolean voice) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = size / 2;
                for (int i = 0; i < n; i++, sample++) {
                    short s = voice ? (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000)) : 0;
                    data[offset + 2 * i] = (byte) s;
                    data[offset + 2 * i + 1] = (byte) (s >> 8);
                }
                try {
                    Thread.sleep(Math.max(1, n / 16));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n * 2;
            }
        });
    }
}
