package com.dratavan.cutesound.audio;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.ActivityAudiorecordBinding;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 录制声音: 开始, 停止 (按秒计长), 保存为我的声音 (is_update_user_voice) 后把文件和秒数交回
 */
@ContentLayout(R.layout.activity_audiorecord)
public class AudioRecordActivity extends BaseVmActivity<ActivityAudiorecordBinding, BaseViewModel> {

    private final Handler handler = new Handler();
    private MediaRecorder recorder;
    private File audioFile;
    private int seconds;
    private TextView timeText;
    private Button recordButton;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            timeText.setText(seconds + "s");
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("录制声音");
        timeText = findViewById(R.id.tv_record_time);
        recordButton = findViewById(R.id.btn_record);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_record) {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        } else if (v.getId() == R.id.btn_save) {
            save();
        }
    }

    private void startRecord() {
        audioFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            audioFile.createNewFile();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            audioFile = null;
            toast("无法录音");
            return;
        }
        seconds = 0;
        timeText.setText("0s");
        recordButton.setText("停止录音");
        handler.postDelayed(tick, 1000);
    }

    private void stopRecord() {
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            audioFile = null;
        }
        recorder.release();
        recorder = null;
        recordButton.setText("重新录音");
    }

    private void save() {
        if (recorder != null) {
            stopRecord();
        }
        if (audioFile == null || seconds == 0) {
            toast("请先录制一段声音");
            return;
        }
        String path = audioFile.getPath();
        int length = seconds;
        mCompositeDisposable.add(FileModel.get().uploadFile(path)
                .flatMap(url -> {
                    Map<String, String> fields = new HashMap<>();
                    fields.put("userVoice", url);
                    fields.put("voiceDura", String.valueOf(length));
                    return UserModel.get().updateUserInfo(fields);
                })
                .subscribe(message -> finishWith(path, length), e -> toast(e.getMessage())));
    }

    private void finishWith(String path, int length) {
        setResult(RESULT_OK, new Intent().putExtra("AUDIO_LOCAL_FILE", path).putExtra("AUDIO_LENGTH", length));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }
}
