/*
 * Builds OkHttp multipart parts from file paths or files, each under the form field name in
 * PART_NAME with the file's own name as the filename.
 */
package com.ixvatro.android.request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Wraps local files as multipart form parts named "file".
 */
public class UploadUtils {

    public static final String PART_NAME = "file";
    /**
     * Used as the content type of every file part.
     */
    private static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    public static MultipartBody.Part getMultipartBody(String filePath) {
        return getMultipartBody(new File(filePath));
    }

    public static MultipartBody.Part getMultipartBody(File file) {
        RequestBody body = RequestBody.create(FORM_DATA, file);
        return MultipartBody.Part.createFormData(PART_NAME, file.getName(), body);
    }

    public static List<MultipartBody.Part> getMultipartBodysForPath(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            // Parts keep the order of paths; an empty list gives an empty list.
            parts.add(getMultipartBody(path));
        }
        return parts;
    }
}
