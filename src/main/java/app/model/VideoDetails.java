package app.model;

/**
 * A template from the video API: imageUrl its thumbnail, videoUrl its preview, path its zip, width
 * and height its video size, duration in seconds, noOfImage its photo slots. Each photo is cropHeight
 * wide and cropWidth high (the order CropActivity uses; the API's cropWidth is the width).
 */
public class VideoDetails {
    public String id, displayName, title, imageUrl, videoUrl, path, size;
    public int width, height, cropWidth, cropHeight, duration, noOfImage;

    public VideoDetails(String id, String displayName, String title, String imageUrl, String videoUrl, int width, int height,
                        String path, String size, int cropWidth, int cropHeight, int duration, int noOfImage) {
        this.id = id;
        this.displayName = displayName;
        this.title = title;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.width = width;
        this.height = height;
        this.path = path;
        this.size = size;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.duration = duration;
        this.noOfImage = noOfImage;
    }
}
