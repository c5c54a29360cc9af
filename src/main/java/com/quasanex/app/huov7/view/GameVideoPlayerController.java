/*
 * Drives a video overlay from the NiceVideoPlayerController callbacks: a thumbnail, a center start
 * button, and loading, error, completed and swipe-adjustment panels. The constructor inflates
 * game_video_player_controller and looks up every view once, so every later callback only switches
 * visibility, text or progress on those cached views. All taps go through one onClick, where
 * replay and the center button's error case reuse the retry path by clicking retryText. Position
 * percentages, both from the seek gesture in a(long, int) and from the periodic read in h(), go to
 * one optional OnProgressListener.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

public class GameVideoPlayerController extends NiceVideoPlayerController
        implements View.OnClickListener {

    private ImageView centerStart;
    private LinearLayout loadingLayout;
    private TextView loadText;

    private LinearLayout changePositionLayout;
    private TextView changePositionCurrent;
    private ProgressBar changePositionProgress;

    private LinearLayout changeBrightnessLayout;
    private ProgressBar changeBrightnessProgress;

    private LinearLayout changeVolumeLayout;
    private ProgressBar changeVolumeProgress;

    private LinearLayout errorLayout;
    private TextView retryText;
    // 播放视频的进度
    private OnProgressListener progressListener;

    private LinearLayout completedLayout;
    private TextView replayText;

    private ImageView thumb;
    private Context context;

    /**
     * The context is stored before initView runs, because initView needs it to get the
     * LayoutInflater.
     */
    public GameVideoPlayerController(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing true attaches the inflated children directly to this controller, so the
        // findViewById calls below search that layout.
        LayoutInflater.from(context).inflate(R.layout.game_video_player_controller, this, true);
        thumb = (ImageView) findViewById(R.id.image);
        centerStart = (ImageView) findViewById(com.qijin189.huosuapp.R.id.center_start);

        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        loadText = (TextView) findViewById(R.id.load_text);

        changePositionLayout = (LinearLayout) findViewById(R.id.change_position);
        changePositionCurrent = (TextView) findViewById(R.id.change_position_current);
        changePositionProgress = (ProgressBar) findViewById(R.id.change_position_progress);

        changeBrightnessLayout = (LinearLayout) findViewById(R.id.change_brightness);
        changeBrightnessProgress = (ProgressBar) findViewById(R.id.change_brightness_progress);

        changeVolumeLayout = (LinearLayout) findViewById(R.id.change_volume);
        changeVolumeProgress = (ProgressBar) findViewById(R.id.change_volume_progress);

        completedLayout = (LinearLayout) findViewById(R.id.completed);
        replayText = (TextView) findViewById(R.id.replay);

        errorLayout = (LinearLayout) findViewById(R.id.error);
        retryText = (TextView) findViewById(R.id.retry);

        // Taps on the center start button, retry, replay and the video surface itself.
        centerStart.setOnClickListener(this);
        retryText.setOnClickListener(this);
        replayText.setOnClickListener(this);
        // Registering on the controller itself lets taps that miss the child buttons reach the v
        // == this branch in onClick.
        setOnClickListener(this);
    }

    @Override
    public void setImage(int resId) {
        thumb.setImageResource(resId);
    }

    /**
     * setTitle and setLenght ignore their arguments, so calls to them leave the overlay unchanged.
     */
    @Override
    public void setTitle(String mTitle) {
    }

    @Override
    public void setLenght(long length) {
    }

    @Override
    public void onClick(View v) {
        if (v == centerStart) {
            // When b.d() is true, a center-button tap does nothing at all.
            if (b.d()) {
                return;
            }
            if (b.b()) {
                // 重试播放
                retryText.performClick();
            } else if (b.a() || b.n()) {
                b.g();
            }
        } else if (v == retryText) {
            b.g();
        }else if(v == replayText){
            // Replay has no logic of its own: it goes through the retry branch and so also ends in
            // b.g().
            retryText.performClick();
        }else if(v == this){
            // A tap on the surface calls b.pause() when b.isPlaying() or b.n() is true, and
            // otherwise calls b.g() if b.a() or b.h() is true.
            if (b.isPlaying() || b.n()) {
                b.pause();
            } else if (b.a() || b.h()) {
                b.g();
            }
        }
    }

    /**
     * The percent argument is ignored, so this callback changes nothing on screen.
     */
    @Override
    protected void b(int percent) {
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    @Override
    protected void e(int percent) {
        changeVolumeLayout.setVisibility(VISIBLE);
        // ProgressBar clamps the value to its own range, so an out-of-range percent shows as empty
        // or full.
        changeVolumeProgress.setProgress(percent);
    }

    @Override
    protected void e() {
        // Hides only the volume panel that e(int) shows; it does not reset the bar's progress.
        changeVolumeLayout.setVisibility(GONE);
    }

    /**
     * 滑动改变进度
     *
     * @param newPositionProgress
     */
    @Override
    protected void a(long duration, int newPositionProgress) {
        changePositionLayout.setVisibility(VISIBLE);

        // The long product is computed before the float division, so it cannot overflow an int.
        // For example, duration 200000 and progress 25 give 5000000 / 100f = 50000.
        long newPosition = (long) (duration * newPositionProgress / 100f);
        String newPositionText = NiceUtil.a(newPosition);
        String durationText = NiceUtil.a(duration);
        changePositionCurrent.setText(newPositionText + "/" + durationText);
        changePositionProgress.setProgress(newPositionProgress);

        // The listener receives the gesture's target percentage on the same 0–100 scale as h(), so
        // it cannot tell a seek preview from real playback.
        if (progressListener != null){
            progressListener.onProgress(newPositionProgress);
        }
    }

    @Override
    protected void d() {
        // Hides the panel that a(long, int) shows; its text and bar keep their last values.
        changePositionLayout.setVisibility(GONE);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    @Override
    protected void d(int percent) {
        changeBrightnessLayout.setVisibility(VISIBLE);
        changeBrightnessProgress.setProgress(percent);
    }

    @Override
    protected void c() {
        // Hides the brightness panel that d(int) shows.
        changeBrightnessLayout.setVisibility(GONE);
    }

    @Override
    protected void f() {
        // Restores the idle look: start button and thumbnail shown, and the loading, error and
        // completed panels hidden.
        b();
        centerStart.setVisibility(VISIBLE);
        thumb.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        completedLayout.setVisibility(GONE);
    }

    // playState: -1 error, 1 preparing, 2 prepared, 3 playing, 4 paused,
    // 5 buffering while playing, 6 buffering while paused, 7 completed
    @Override
    protected void c(int playState) {
        switch (playState) {
            case 1:
                thumb.setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                loadText.setText("正在准备...");
                errorLayout.setVisibility(GONE);
                completedLayout.setVisibility(GONE);
                centerStart.setVisibility(GONE);
                break;
            case 2:
                // The prepared state delegates to g() and changes no view here.
                g();
                break;
            case 3:
                thumb.setVisibility(GONE);
                loadingLayout.setVisibility(GONE);
                centerStart.setVisibility(GONE);
                break;
            case 4:
                // Pausing shows the start button again and leaves the thumbnail as it was.
                loadingLayout.setVisibility(GONE);
                centerStart.setVisibility(VISIBLE);
                break;
            case 5:
                centerStart.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                loadText.setText("正在缓冲...");
                break;
            case 6:
                centerStart.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                loadText.setText("正在缓冲...");
                break;
            // The error case calls b() and then shows the error panel; it does not hide the
            // loading panel or the thumbnail here.
            case -1:
                b();
                errorLayout.setVisibility(VISIBLE);
                break;
            case 7:
                b();
                thumb.setVisibility(VISIBLE);
                centerStart.setVisibility(VISIBLE);
                break;
            // Any other state is ignored and leaves the views untouched.
            default:
                break;
        }
    }

    @Override
    protected void h() {
        long position = b.getCurrentPosition();
        long duration = b.getDuration();
        b.getBufferPercentage();
        // Example: position 30000 and duration 120000 give 3000000 / 120000 = 25. If duration is
        // 0, the float result is NaN or infinity, which the cast turns into 0 or
        // Integer.MAX_VALUE.
        int percent = (int)(position*100.f/duration);
        if (progressListener != null) {
            progressListener.onProgress(percent);
        }
    }

    /**
     * Holds only one listener, so each call replaces the previous one, and passing null stops the
     * callbacks.
     */
    public void setOnProgressListener(OnProgressListener callback) {
        this.progressListener = callback;
    }

    /**
     * Called from both the seek gesture and h() with a whole-number percentage.
     */
    public interface OnProgressListener{
        /**
         * 回调接口
         * @param progress 播放进度
         */
        void onProgress(int progress);
    }
}
