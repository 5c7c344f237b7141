/*
 * Reads the pending upgrade from Beta in onCreate and finishes at once if there is none. The start
 * button always names the next step of the current download task. updateButton gets the task found
 * on entry, the task returned by each press, and each progress, completion or failure event of the
 * listener that onDestroy removes. For a forced upgrade the cancel button is hidden and both back
 * paths are swallowed.
 */
package com.nortafen.shop.home.upgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 版本更新
 *
 * Upgrade prompt for the new version Bugly found: its title, version, size, date and what is new.
 * The upgrade button starts, pauses or installs the download through Bugly; a forced upgrade
 * (upgradeType 2) cannot be put off.
 */
public class UpgradeActivity extends CommonActivity {
    private static final int UPGRADE_FORCE = 2;

    private Button btnStart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        UpgradeInfo info = Beta.getUpgradeInfo();
        // Without upgrade info there is nothing to show, so the screen closes before any view or
        // listener is set up.
        if (info == null) {
            finish();
            return;
        }
        TextView tvTitle = findViewById(R.id.upgrade_tv_title);
        TextView tvVersion = findViewById(R.id.upgrade_tv_version);
        TextView tvSize = findViewById(R.id.upgrade_tv_size);
        TextView tvTime = findViewById(R.id.upgrade_tv_time);
        TextView tvFeature = findViewById(R.id.upgrade_tv_feature);
        btnStart = findViewById(R.id.upgrade_btn_start);
        Button btnCancel = findViewById(R.id.upgrade_btn_cancel);

        tvTitle.setText(info.title);
        tvVersion.setText("版本：" + info.versionName);
        // fileSize is in bytes and is shown in megabytes with one decimal; for example, 2621440
        // bytes gives 2.5M.
        tvSize.setText(String.format(Locale.CHINA, "包大小：%.1fM", info.fileSize / 1024f / 1024f));
        // publishTime is used as epoch milliseconds.
        tvTime.setText("更新时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.publishTime)));
        tvFeature.setText(info.newFeature);
        btnCancel.setVisibility(info.upgradeType == UPGRADE_FORCE ? View.GONE : View.VISIBLE);

        // Picks up a download begun earlier, so reopening the screen shows pause, resume or
        // install instead of the start text.
        updateButton(Beta.getStrategyTask());
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press goes through Beta.startDownload, and the task it returns sets the
                // label for the following press.
                updateButton(Beta.startDownload());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any download before leaving; the button is hidden for forced upgrades, so
                // this runs only for optional ones.
                Beta.cancelDownload();
                finish();
            }
        });
        // Relabels the button on progress, completion and failure, so a finished download turns it
        // into install without a press.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                updateButton(task);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                updateButton(task);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                updateButton(task);
            }
        });
    }

    /**
     * The button tells what a press does next.
     */
    private void updateButton(DownloadTask task) {
        if (task == null) {
            btnStart.setText("立即更新");
            return;
        }
        switch (task.getStatus()) {
            case DownloadTask.DOWNLOADING:
                btnStart.setText("暂停");
                break;
            case DownloadTask.PAUSED:
                btnStart.setText("继续下载");
                break;
            case DownloadTask.COMPLETE:
                btnStart.setText("安装");
                break;
            case DownloadTask.FAILED:
                btnStart.setText("重新下载");
                break;
            default:
                btnStart.setText("立即更新");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        UpgradeInfo info = Beta.getUpgradeInfo();
        // The upgrade info is read again here rather than kept from onCreate; back closes the
        // screen only when the upgrade is optional.
        if (info != null && info.upgradeType == UPGRADE_FORCE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UpgradeInfo info = Beta.getUpgradeInfo();
        // Consumes the back key as well in the same forced case, so neither back path can close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && info != null && info.upgradeType == UPGRADE_FORCE) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in onCreate, so later download events no longer touch
        // this screen's button.
        Beta.unregisterDownloadListener();
        super.onDestroy();
    }
}
