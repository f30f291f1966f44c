/*
 * Adds a rounded corner to a PathRecorder as a quarter arc that starts at 180° and sweeps 90°,
 * scaled by interpolation. A matching shadow operation is added, and the recorder's end point and
 * end shadow angle are set for the next segment.
 */
package unnamed;

public final class CirclePathShape extends CornerShape {

    @Override
    public final void addArc(PathRecorder path, float interpolation, float radius) {
        float circumference = radius * interpolation;
        path.reset(circumference, 180.0f, 90.0f);
        float diameter = radius * 2.0f * interpolation;
        ArcOperation circle = new ArcOperation(0.0f, 0.0f, diameter, diameter);
        circle.startAngle = 180.0f;
        circle.sweepAngle = 90.0f;
        path.operations.add(circle);
        ArcShadowOperation segmentAB = new ArcShadowOperation(circle);
        path.rotateTo(180.0f);
        path.shadowOperations.add(segmentAB);
        float centerX = (0.0f + diameter) * 0.5f;
        float centerY = (diameter - 0.0f) / 2.0f;
        double arcAngle = 270.0f;
        // With diameter d, the center is (d/2, d/2). At 270°, cos is 0 and sin is -1, so the end
        // is (d/2, 0). For example, radius 10 and interpolation 1 give d = 20 and an end point of
        // (10, 0).
        path.endX = (((float) Math.cos(Math.toRadians(arcAngle))) * centerY) + centerX;
        path.endY = (centerY * ((float) Math.sin(Math.toRadians(arcAngle)))) + centerX;
        path.endShadowAngle = 270.0f;
    }
}
