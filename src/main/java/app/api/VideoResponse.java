/*
 * Plain data holder that Gson fills from the templates answer, matching JSON keys to the field
 * names. The getters only read the fields back and add no checks or defaults.
 */
package app.api;

import java.util.List;

/**
 * The video API's answer for templates: one record per template.
 */
public class VideoResponse {
    /**
     * Left null when the answer has no videos key.
     */
    public List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }

    public static class Video {
        /**
         * assets and assetsSize arrive as strings, not numbers, so no unit or parsing is applied
         * here.
         */
        public String id, displayName, title, thumbnail, video, assets, assetsSize;
        /**
         * Numbers missing from a record stay 0.
         */
        public int width, height, cropHeight, cropWidth, duration, noOfImage;

        public String getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getVideo() {
            return video;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getAssets() {
            return assets;
        }

        public String getAssetsSize() {
            return assetsSize;
        }

        public int getCropHeight() {
            return cropHeight;
        }

        public int getCropWidth() {
            return cropWidth;
        }

        public int getDuration() {
            return duration;
        }

        public int getNoOfImage() {
            return noOfImage;
        }
    }
}
