// Stand-in for the SDK host's share request: the fields a channel's share reads.
package com.netease.ntunisdk.base;

import android.graphics.Bitmap;

public class ShareInfo {

    private String type;
    private String image;
    private String videoUrl;
    private String title;
    private String text;
    private String desc;
    private String link;
    private Bitmap shareBitmap;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public Bitmap getShareBitmap() { return shareBitmap; }
    public void setShareBitmap(Bitmap shareBitmap) { this.shareBitmap = shareBitmap; }

    @Override
    public String toString() {
        return "ShareInfo{type=" + type + ", image=" + image + ", videoUrl=" + videoUrl
                + ", title=" + title + ", text=" + text + ", desc=" + desc + ", link=" + link
                + ", shareBitmap=" + shareBitmap + '}';
    }
}
