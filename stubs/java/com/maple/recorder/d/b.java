// Stand-in for maple MsRecorder (com.maple.recorder.recording.AudioRecordConfig), obfuscated as
// d.b, with its Default implementation as nested a.
package com.maple.recorder.d;

import android.media.AudioFormat;

public interface b {

    int audioSource();

    int audioEncoding();

    int channelPositionMask();

    int frequency();

    int bitsPerSample();

    int channels();

    /**
     * AudioRecordConfig.Default.
     */
    class a implements b {

        private final int audioSource;
        private final int audioEncoding;
        private final int channelPositionMask;
        private final int frequency;

        public a(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
            this.audioSource = audioSource;
            this.audioEncoding = audioEncoding;
            this.channelPositionMask = channelPositionMask;
            this.frequency = frequency;
        }

        @Override
        public int audioSource() {
            return audioSource;
        }

        @Override
        public int audioEncoding() {
            return audioEncoding;
        }

        @Override
        public int channelPositionMask() {
            return channelPositionMask;
        }

        @Override
        public int frequency() {
            return frequency;
        }

        @Override
        public int bitsPerSample() {
            return audioEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        }

        @Override
        public int channels() {
            return channelPositionMask == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }
    }
}
