// Stand-in for maple MsRecorder (com.maple.recorder.recording.AudioChunk), obfuscated as d.a: one
// chunk of 16-bit little-endian PCM pulled from the microphone.
package com.maple.recorder.d;

public class a {

    private static final double REFERENCE = 0.6;

    private final byte[] bytes;

    public a(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }

    /**
     * maxAmplitude: 20 * log10(peak / 0.6) of the chunk's highest sample, 0 for silence.
     */
    public double c() {
        int peak = 0;
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            short sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8));
            if (sample > peak) {
                peak = sample;
            }
        }
        if (peak > 0) {
            return Math.abs(20 * Math.log10(peak / REFERENCE));
        }
        return 0;
    }
}
