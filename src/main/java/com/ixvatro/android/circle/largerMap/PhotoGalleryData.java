package com.ixvatro.android.circle.largerMap;

import com.ixvatro.android.config.ConfigurationImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What PhotoGalleryActivity shows: the images and the one to open at. isFullPath true means the
 * strings are local paths or whole URLs; false means names on the image server.
 */
public class PhotoGalleryData implements Serializable {
    public boolean isFullPath;
    public int index;
    public ArrayList<String> paths = new ArrayList<>();

    public PhotoGalleryData(boolean isFullPath, int index, String path) {
        this.isFullPath = isFullPath;
        this.index = index;
        this.paths.add(path);
    }

    public PhotoGalleryData(boolean isFullPath, int index, List<String> paths) {
        this.isFullPath = isFullPath;
        this.index = index;
        if (paths != null) {
            this.paths.addAll(paths);
        }
    }

    /**
     * The strings ready to load: server names get the image host in front, unless already a URL.
     */
    public List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        for (String path : paths) {
            if (isFullPath || path == null || path.startsWith("http")) {
                urls.add(path);
            } else {
                urls.add(ConfigurationImpl.get().getApiLoadImage() + path);
            }
        }
        return urls;
    }
}
