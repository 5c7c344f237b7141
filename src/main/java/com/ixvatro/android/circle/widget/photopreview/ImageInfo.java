package com.ixvatro.android.circle.widget.photopreview;

import java.io.Serializable;

/**
 * One image of ImagePreviewActivity: bigImageUrl is a whole URL or a name on the image server.
 */
public class ImageInfo implements Serializable {
    public String bigImageUrl;
}
