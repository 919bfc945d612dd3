package model;

/**
 * A list entry: the thumbnail shown in the list and the full image it stands for.
 */
public class BikeThumbnail {
    private final int thumbId;
    private final int imageId;

    public BikeThumbnail(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }

    public int getThumbId() {
        return this.thumbId;
    }

    public int getImageId() {
        return this.imageId;
    }
}
