package cn.net.talnelin.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 流式播放 16bit 单声道 PCM：setAudioData 入队，播放线程写入 AudioTrack，
 * isFinishSend(true) 之后数据播完回调 playOver
 */
public class AudioPlayer {
    private final AudioPlayerCallback callback;
    private final LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    private int sampleRate = 16000;
    private AudioTrack audioTrack;
    private Thread playThread;
    private volatile boolean playing = false;
    private volatile boolean finishSend = false;

    public AudioPlayer(AudioPlayerCallback callback) {
        this.callback = callback;
    }

    public synchronized void setSampleRate(int sampleRate) {
        if (this.sampleRate != sampleRate && audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
        this.sampleRate = sampleRate;
    }

    public void setAudioData(byte[] data) {
        audioQueue.offer(data);
    }

    public void isFinishSend(boolean finish) {
        finishSend = finish;
    }

    public synchronized void play() {
        if (audioTrack == null) {
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        }
        audioTrack.play();
        playing = true;
        if (playThread == null) {
            playThread = new Thread(this::playLoop, "audio_player");
            playThread.start();
            callback.playStart();
        }
    }

    public synchronized void pause() {
        playing = false;
        if (audioTrack != null) {
            audioTrack.pause();
        }
    }

    public synchronized void stop() {
        playing = false;
        finishSend = false;
        audioQueue.clear();
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.release();
            audioTrack = null;
        }
    }

    private void playLoop() {
        Thread self = Thread.currentThread();
        try {
            while (!self.isInterrupted()) {
                if (!playing) {
                    Thread.sleep(20);
                    continue;
                }
                AudioTrack track;
                synchronized (this) {
                    track = audioTrack;
                }
                if (track == null) {
                    Thread.sleep(20);
                    continue;
                }
                byte[] data = audioQueue.poll(20, TimeUnit.MILLISECONDS);
                if (data != null) {
                    track.write(data, 0, data.length);
                } else if (finishSend && audioQueue.isEmpty()) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            return;
        }
        synchronized (this) {
            if (playThread != self) {
                return;
            }
            playThread = null;
            playing = false;
            finishSend = false;
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
        }
        callback.playOver();
    }
}
