/*
 * Turns rotation-vector sensor events into a display-adjusted 4x4 rotation matrix and a roll angle
 * for two callbacks. The matrix is multiplied by a reference captured on the first event, and all
 * matrices are preallocated fields reused on every event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class DeviceOrientationListener implements SensorEventListener {
   public final float[] rotationMatrix;
   public final float[] remappedMatrix;
   public final float[] referenceMatrix;
   public final float[] orientation;
   public boolean initialized;
   public final Display display;
   public final OrientationCallback[] listeners;

   public DeviceOrientationListener(Display display, OrientationCallback... listeners) {
      this.display = display;
      this.listeners = listeners;
      this.rotationMatrix = new float[16];
      this.remappedMatrix = new float[16];
      this.referenceMatrix = new float[16];
      this.orientation = new float[3];
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      float[] values = event.values;
      float[] rotationMatrix = this.rotationMatrix;
      SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
      Display display = this.display;
      int rotation = display.getRotation();
      float[] remapped = this.remappedMatrix;
      // Remaps the device axes to match the current display rotation.
      if (rotation != 0) {
         // Rotation 1 gives the axis pair (2, 129), rotation 2 gives (129, 130) and rotation 3
         // gives (130, 1); any other nonzero value throws.
         int axisX = 129;
         int axisY;
         if (rotation != 1) {
            axisY = 130;
            if (rotation != 2) {
               if (rotation != 3) {
                  throw new IllegalStateException();
               }
               axisX = 130;
               axisY = 1;
            }
         } else {
            axisY = 129;
            axisX = 2;
         }

         // remapCoordinateSystem needs separate input and output arrays, so the matrix is copied
         // to remapped and the result is written back into rotationMatrix.
         System.arraycopy(rotationMatrix, 0, remapped, 0, remapped.length);
         SensorManager.remapCoordinateSystem(remapped, axisX, axisY, rotationMatrix);
      }

      SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remapped);
      final float[] angles = this.orientation;
      SensorManager.getOrientation(remapped, angles);

      float roll = angles[2];
      Matrix.rotateM(rotationMatrix, 0, 90.0F, 1.0F, 0.0F, 0.0F);
      final float[] referenceMatrix = this.referenceMatrix;
      // Only the first event sets the reference matrix; later events reuse it.
      if (!this.initialized) {
         RotationMatrices.computeRecenterMatrix(referenceMatrix, rotationMatrix);
         this.initialized = true;
      }

      // multiplyMM may not write into one of its inputs, so rotationMatrix is copied first and
      // then overwritten with the product.
      System.arraycopy(rotationMatrix, 0, remapped, 0, remapped.length);
      Matrix.multiplyMM(rotationMatrix, 0, remapped, 0, referenceMatrix, 0);

      OrientationCallback[] listeners = this.listeners;
      // Exactly the first two callbacks are called, so an array with fewer than two entries
      // throws; each receives the same array, which the next event overwrites.
      for (int i = 0; i < 2; i++) {
         listeners[i].onOrientationChanged(rotationMatrix, roll);
      }
   }
}
