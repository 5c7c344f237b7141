/*
 * Stand-in for PictureSelector's picker screens (gallery, camera, crop), to register in the
 * app's manifest. A plain screen built in code that lists the picture (or video) files of one
 * folder of the device, newest first:
 *   - the folder named by the Java system property "picture.dir" when it is set,
 *   - else the app's external pictures folder (Context.getExternalFilesDir(DIRECTORY_PICTURES)),
 *   - else <files dir>/Pictures;
 * galleryDir(Context) gives it (made if missing). Pictures are .jpg .jpeg .png .gif .webp .bmp
 * (GIFs only with isGif(true)); videos are .mp4 .3gp .mkv .webm .mov.
 * Single mode: a tap returns that file. Multiple mode: taps tick files (up to the max) and
 * 完成 returns the ticked ones (at least the min). Back returns nothing. There is no camera:
 * openCamera lists the same folder and the tapped file stands for the shot.
 * Views use framework ids so the app's R is untouched: android.R.id.title, android.R.id.list
 * (the files), android.R.id.empty and android.R.id.button1 (完成).
 */
package com.luck.picture.lib.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Picker screen built in code. onCreate reads the extras PictureSelectionModel sent, loadFiles
 * fills files, and taps go to onFileTapped; the chosen list leaves as LocalMedia through
 * finishWith. Unlike the library, which loads media from the device's MediaStore across all albums
 * and shows a grid of thumbnails, this stub shows only the file names from one folder and picks
 * them by their file endings.
 */
public class PickerActivity extends Activity {

    public static final String EXTRA_MIME_TYPE = "picker.mimeType";
    public static final String EXTRA_CAMERA = "picker.camera";
    public static final String EXTRA_SINGLE = "picker.single";
    public static final String EXTRA_MAX = "picker.max";
    public static final String EXTRA_MIN = "picker.min";
    public static final String EXTRA_GIF = "picker.gif";
    public static final String EXTRA_COMPRESS = "picker.compress";
    public static final String EXTRA_CROP = "picker.crop";
    public static final String EXTRA_THEME = "picker.theme";

    private final List<File> files = new ArrayList<>();
    private int mimeType;
    private boolean single;
    private int max;
    private int min;
    private boolean compress;
    private boolean crop;
    private ListView listView;
    private Button done;

    /** The folder the picker lists (see the top of this file); made if missing. */
    public static File galleryDir(Context context) {
        String setting = System.getProperty("picture.dir");
        File dir;
        if (setting != null && !setting.trim().isEmpty()) {
            dir = new File(setting.trim());
        } else {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "Pictures");
            }
        }
        dir.mkdirs();
        return dir;
    }

    /** The MIME type of a file by its ending, or null when it is neither picture nor video. */
    static String fileType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        if (n.endsWith(".bmp")) {
            return "image/bmp";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".3gp")) {
            return "video/3gpp";
        }
        if (n.endsWith(".mkv") || n.endsWith(".webm")) {
            return "video/webm";
        }
        if (n.endsWith(".mov")) {
            return "video/quicktime";
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        boolean camera = intent.getBooleanExtra(EXTRA_CAMERA, false);
        single = camera || intent.getBooleanExtra(EXTRA_SINGLE, false);
        max = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        min = intent.getIntExtra(EXTRA_MIN, 0);
        compress = intent.getBooleanExtra(EXTRA_COMPRESS, false);
        crop = intent.getBooleanExtra(EXTRA_CROP, false);
        loadFiles(intent.getBooleanExtra(EXTRA_GIF, false));

        boolean video = mimeType == PictureMimeType.ofVideo();
        String what = video ? "视频" : "图片";
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(camera ? (video ? "录像：选一个视频代替" : "拍照：选一张图片代替") : "选择" + what);
        root.addView(title);

        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setPadding(24, 8, 24, 8);
        empty.setText("没有" + what + "：" + galleryDir(this).getAbsolutePath());
        empty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        root.addView(empty);

        listView = new ListView(this);
        listView.setId(android.R.id.list);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        if (single) {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFileTapped(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        done = new Button(this);
        done.setId(android.R.id.button1);
        done.setVisibility(single ? View.GONE : View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithTicked();
            }
        });
        root.addView(done);
        setContentView(root);
        updateDone();
    }

    private void loadFiles(boolean withGif) {
        File[] all = galleryDir(this).listFiles();
        if (all == null) {
            return;
        }
        String wanted = mimeType == PictureMimeType.ofVideo() ? "video/" : "image/";
        for (File file : all) {
            String type = fileType(file.getName());
            if (file.isFile() && type != null && type.startsWith(wanted)
                    && (withGif || !type.equals("image/gif"))) {
                files.add(file);
            }
        }
        files.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
    }

    private void onFileTapped(int position) {
        if (single) {
            finishWith(Arrays.asList(files.get(position)));
            return;
        }
        if (listView.isItemChecked(position) && ticked().size() > max) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "你最多可以选择" + max + "个文件", Toast.LENGTH_SHORT).show();
        }
        updateDone();
    }

    private List<File> ticked() {
        List<File> chosen = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked != null && checked.get(i)) {
                chosen.add(files.get(i));
            }
        }
        return chosen;
    }

    private void updateDone() {
        if (!single) {
            done.setText("完成(" + ticked().size() + "/" + max + ")");
        }
    }

    private void finishWithTicked() {
        List<File> chosen = ticked();
        if (chosen.isEmpty() || chosen.size() < min) {
            Toast.makeText(this, "最少选择" + Math.max(1, min) + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        finishWith(chosen);
    }

    private void finishWith(List<File> chosen) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : chosen) {
            String type = fileType(file.getName());
            boolean picture = type.startsWith("image/");
            LocalMedia media = new LocalMedia(file.getAbsolutePath(),
                    picture ? PictureMimeType.ofImage() : PictureMimeType.ofVideo(), type);
            // The library opens its crop screen, and its compressor writes a new file, before it
            // returns a result; here there is no crop screen and no compression step, and the cut
            // path and compress path are both the untouched file.
            if (crop && picture) {
                media.setCutPath(file.getAbsolutePath());
                media.setCut(true);
            }
            if (compress && picture) {
                media.setCompressPath(file.getAbsolutePath());
                media.setCompressed(true);
            }
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
