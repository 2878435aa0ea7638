/*
 * Stand-in for the native synthesizer (the app's native audio library, a device that can't be had
 * here). It keeps what the game sends it - output, engine state, music slot, bus gains, the last
 * scene and a count of events - and makes no sound.
 */
package com.rm.interchange.audio;

public final class Synth {
    public static final Synth INSTANCE = new Synth();

    public static volatile String output;
    public static volatile int voices;
    public static volatile boolean started;
    public static volatile int musicSlot = -1;
    public static volatile float[] busGains;
    public static volatile int sceneVoices;
    public static volatile long events;

    private Synth() {
    }

    /** The native library would be loaded here; the stand-in is always there. */
    public Object load() {
        return Boolean.TRUE;
    }

    public void selectOutput(String name) {
        output = name;
    }

    public boolean nativeStart(int voiceCount) {
        voices = voiceCount;
        started = true;
        return true;
    }

    public void nativeEvent(int kind, int x, int y, float intensity, float[] hsv) {
        events++;
    }

    public void nativeMusic(int slot) {
        musicSlot = slot;
    }

    public void nativeBusGains(float[] gains) {
        busGains = gains.clone();
    }

    public static void nativeScene(int count, int[] ids, int[] xs, int[] ys, float[] gains) {
        sceneVoices = count;
    }
}
