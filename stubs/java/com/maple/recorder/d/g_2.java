// Stand-in for maple MsRecorder (com.maple.recorder.recording.Recorder), obfuscated as d.g_2.
package com.maple.recorder.d;

public interface g_2 {

    /**
     * startRecording.
     */
    void c();

    /**
     * stopRecording; the file is complete when this returns.
     */
    void a();
}
