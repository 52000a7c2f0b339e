/*
 * Stand-in for the voice engine behind RtcEngineManager (the code names no voice SDK): no audio is
 * captured or played. It holds what a real engine would: the channel joined, the role (broadcaster
 * on a mic seat, audience otherwise), whether the local mic is muted and whether remote voices are.
 */
package voice;

public class VoiceEngine {
    public static final int ROLE_BROADCASTER = 1;
    public static final int ROLE_AUDIENCE = 2;

    private String channel;
    private long uid;
    private int role = ROLE_AUDIENCE;
    private boolean localMute;
    private boolean remoteMute;

    public void joinChannel(String channel, long uid) {
        this.channel = channel;
        this.uid = uid;
    }

    public void leaveChannel() {
        channel = null;
        uid = 0;
        role = ROLE_AUDIENCE;
        localMute = false;
        remoteMute = false;
    }

    public String getChannel() {
        return channel;
    }

    public void setClientRole(int role) {
        this.role = role;
    }

    public int getClientRole() {
        return role;
    }

    public void muteLocalAudioStream(boolean mute) {
        localMute = mute;
    }

    public boolean isLocalAudioMuted() {
        return localMute;
    }

    public void muteAllRemoteAudioStreams(boolean mute) {
        remoteMute = mute;
    }

    public boolean isRemoteAudioMuted() {
        return remoteMute;
    }
}
