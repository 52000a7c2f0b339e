/*
 * Singleton around one VoiceEngine. setRole, setMute, setRemoteMute and leaveChannel call the
 * engine and then re-read its state into the public fields, so those fields match the engine after
 * any change made through this class.
 */
package com.dratavan.xchat_android_core.manager;

import voice.VoiceEngine;

/**
 * 语音引擎: 进出频道, 上麦为主播下麦为听众, 本地闭麦与静音他人
 */
public class RtcEngineManager {
    private static volatile RtcEngineManager instance;

    private final VoiceEngine engine = new VoiceEngine();
    /** 引擎状态的镜像, 房间界面直接读取 */
    public boolean isMute;
    public boolean isRemoteMute;
    /**
     * True before any engine read, meaning audience until setRole(true) is called.
     */
    public boolean isAudienceRole = true;

    public static RtcEngineManager get() {
        if (instance == null) {
            synchronized (RtcEngineManager.class) {
                if (instance == null) {
                    instance = new RtcEngineManager();
                }
            }
        }
        return instance;
    }

    private RtcEngineManager() {
    }

    public void startRtcEngine(long uid, long roomUid) {
        // roomUid as text names the channel, so clients passing the same roomUid share a channel.
        engine.joinChannel(String.valueOf(roomUid), uid);
    }

    public void leaveChannel() {
        engine.leaveChannel();
        // The mirrors are refreshed after leaving, so they reflect the engine's state once the
        // channel is left.
        isAudienceRole = isAudienceRole();
        isMute = isMute();
        isRemoteMute = isRemoteMute();
    }

    public boolean isInChannel() {
        return engine.getChannel() != null;
    }

    /** 上麦成为主播, 下麦成为听众(听众不出声, 本地闭麦随之清除) */
    public void setRole(boolean broadcaster) {
        engine.setClientRole(broadcaster ? VoiceEngine.ROLE_BROADCASTER : VoiceEngine.ROLE_AUDIENCE);
        if (!broadcaster) {
            engine.muteLocalAudioStream(false);
        }
        // isMute is re-read here too, because switching to audience also unmutes the local stream.
        isAudienceRole = isAudienceRole();
        isMute = isMute();
    }

    public boolean isAudienceRole() {
        return engine.getClientRole() == VoiceEngine.ROLE_AUDIENCE;
    }

    public void setMute(boolean mute) {
        engine.muteLocalAudioStream(mute);
        isMute = isMute();
    }

    public boolean isMute() {
        return engine.isLocalAudioMuted();
    }

    public void setRemoteMute(boolean mute) {
        engine.muteAllRemoteAudioStreams(mute);
        isRemoteMute = isRemoteMute();
    }

    public boolean isRemoteMute() {
        return engine.isRemoteAudioMuted();
    }
}
