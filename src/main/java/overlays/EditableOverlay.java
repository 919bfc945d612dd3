package overlays;

/**
 * A view laid over the picture that can be put in and out of edit mode.
 */
public interface EditableOverlay {
    void setInEdit(boolean inEdit);
}
