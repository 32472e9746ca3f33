/*
 * Records microphone audio into files. setAudioSavePath sets one directory shared by all instances
 * and creates it. Each instance builds its file path from that directory, a sound name and the
 * suffix, and runs a MediaRecorder between startRecord and stopRecord. getPath exposes the path of
 * the latest recording, and each instance holds at most one recorder.
 */
package com.cytatia.onlinered.util;

import android.media.MediaRecorder;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class MediaRecorderAudio {
    /**
     * Static, so it is shared by every instance; it must be set before startRecord and must end
     * with a separator, because the file path is built by plain concatenation.
     */
    private static String audioSavePath;
    private static final String AUDIO_SUFFIX = ".amr";
    private String filePathName;
    private MediaRecorder mRecorder;
    private String soundName;

    public static void setAudioSavePath(String audioSavePath) {
        File file = new File(audioSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        MediaRecorderAudio.audioSavePath = audioSavePath;
    }

    public String getPath(){
        return filePathName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public void startRecord() throws IllegalStateException, IOException{
        // Releases any earlier recorder first, so a second startRecord does not leave the previous
        // one holding the microphone.
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = new MediaRecorder();
        if (TextUtils.isEmpty(soundName)) {
            // The generated name is stored in soundName, so later recordings on this instance
            // reuse the same path unless setSoundName is called again.
            soundName = System.currentTimeMillis()+"";
        }
        filePathName = audioSavePath + soundName + AUDIO_SUFFIX;
        // MediaRecorder needs this order: audio source, then output format, then output file and
        // encoder, then prepare and start.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setOutputFile(filePathName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and cleared, so a later stopRecord returns at
            // once, and the exception is then rethrown.
            mRecorder.release();
            mRecorder = null;
            throw e;
        }
    }

    public void stopRecord(){
        if (mRecorder == null) {
            return;
        }
        try {
            // stop can throw a RuntimeException when no audio was captured; the finally block
            // still releases the recorder.
            mRecorder.stop();
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
