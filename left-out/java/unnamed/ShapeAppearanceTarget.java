package unnamed;

public interface ShapeAppearanceTarget {
    /**
     * Receives the ShapeModel to apply through a single setter.
     */
    void setShapeAppearanceModel(ShapeModel model);
}
