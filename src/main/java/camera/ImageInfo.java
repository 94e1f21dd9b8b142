package camera;

/** What is known about how an image was taken. */
public interface ImageInfo {
}
