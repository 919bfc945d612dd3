package models;

import model.BikeThumbnail;

/**
 * A texture list entry: the thumbnail shown in the list and the texture laid over the picture.
 */
public class TextureItem extends BikeThumbnail {

    public TextureItem(int thumbId, int imageId) {
        super(thumbId, imageId);
    }
}
