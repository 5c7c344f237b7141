/*
 * Opens the camera in video mode as soon as the activity is created and hands the recorded file's
 * path back to the caller. On cancel it closes without calling setResult, so the caller receives
 * RESULT_CANCELED and no path.
 */
package com.nortafen.shop.friend.chat;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.common.CommonActivity;

import java.util.List;

public class ChartVideoActivity extends CommonActivity {
    /**
     * Extra key under which the caller reads the recorded video's file path.
     */
    public final static String VIDEO_PATH="video_path";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which gives the window a transparent background while the
        // camera screen opens.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        super.onCreate(savedInstanceState);
        // Recording caps at 10 seconds. Request code CHOOSE_REQUEST must match the check in
        // onActivityResult.
        PictureSelector.create(this).openCamera(PictureMimeType.ofVideo()).recordVideoSecond(10).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> result= PictureSelector.obtainMultipleResult(data);
            // Only the first item of the returned media list is used for the path.
            setResult(RESULT_OK,new Intent().putExtra(VIDEO_PATH,result.get(0).getPath()));
            finish();
        }else if(requestCode==PictureConfig.CHOOSE_REQUEST){
            finish();
        }
    }
}
