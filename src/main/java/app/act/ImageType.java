package app.act;

/**
 * The ImageType determines which images will be used.
 */
public enum ImageType {
    /**
     * image is the only constant, so every action of this kind holds the same value.
     */
    image
}
