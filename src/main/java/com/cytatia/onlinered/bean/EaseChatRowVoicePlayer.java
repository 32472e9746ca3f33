package com.cytatia.onlinered.bean;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The one player of chat voice messages, so that only one message plays at a time. It remembers
 * the id of the message playing.
 */
public class EaseChatRowVoicePlayer {

    private static EaseChatRowVoicePlayer instance;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private String playingId;

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer();
        }
        return instance;
    }

    private EaseChatRowVoicePlayer() {
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /** The id of the message playing, or null. */
    public String getCurrentPlayingId() {
        return playingId;
    }

    /** Stops the message playing. */
    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        playingId = null;
    }
}
