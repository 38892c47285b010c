package es.solletor.clock7;

/**
 * The background last tapped in Back_Selection.
 */
final class SelectedImage {
    /**
     * Static fields hold only the last tap and are lost when the process ends.
     */
    static int imageId;
    static int position;
}
