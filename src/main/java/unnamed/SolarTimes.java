/*
 * Computes, for a time and a latitude and longitude, two event times around a solar transit, or a
 * flag for when the sun stays on one side of the threshold all day. calculate overwrites all three
 * mutable fields on each call.
 */
package unnamed;

public final class SolarTimes {
   public static final SolarTimes UNSET = new SolarTimes(-3, -9223372036854775807L, -1L);
   public static SolarTimes instance;
   public int state;
   public long sunriseMillis;
   public long sunsetMillis;

   public SolarTimes(int state, long sunriseMillis, long sunsetMillis) {
      this.state = state;
      this.sunriseMillis = sunriseMillis;
      this.sunsetMillis = sunsetMillis;
   }

   // Computes the civil twilight times around the given time for a location; state is 0 for day and 1 for night.
   public void calculate(long time, double latitude, double longitude) {
      float days = (time - 946728000000L) / 8.64E7F;
      float meanAnomaly = 0.01720197F * days + 6.24006F;
      double anomaly = meanAnomaly;
      double firstTerm = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
      double secondTerm = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstTerm;
      double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924E-6 + secondTerm + 1.796593063 + 3.141592653589793;
      double arcLongitude = -longitude / 360.0;
      // Rounds to the whole-day cycle nearest the given time, shifted by the longitude fraction,
      // before the sine corrections give the transit.
      double transitDay = Math.round(days - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
      double transitWithAnomaly = Math.sin(anomaly) * 0.0053 + transitDay;
      double transit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitWithAnomaly;
      double declination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(solarLongitude));
      double latitudeRadians = 0.01745329238474369 * latitude;
      // A value outside (-1, 1) has no hour angle: at 1 or above state becomes 1, at -1 or below
      // it becomes 0, and both times become -1.
      double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(declination) * Math.sin(latitudeRadians))
         / (Math.cos(declination) * Math.cos(latitudeRadians));
      if (cosHourAngle >= 1.0) {
         this.state = 1;
         this.sunriseMillis = -1L;
         this.sunsetMillis = -1L;
      } else if (cosHourAngle <= -1.0) {
         this.state = 0;
         this.sunriseMillis = -1L;
         this.sunsetMillis = -1L;
      } else {
         // Dividing by 2π turns the hour angle into a fraction of a day, which is added to and
         // subtracted from transit.
         float hourAngle = (float)(Math.acos(cosHourAngle) / 6.283185307179586);
         this.sunriseMillis = Math.round((transit + (double)hourAngle) * 8.64E7) + 946728000000L;
         this.sunsetMillis = Math.round((transit - (double)hourAngle) * 8.64E7) + 946728000000L;
         // State is 0 only when time lies strictly between the two; for sunset 1000 and sunrise
         // 5000, time 3000 gives 0 and time 5000 gives 1.
         if (this.sunsetMillis < time && this.sunriseMillis > time) {
            this.state = 0;
         } else {
            this.state = 1;
         }
      }
   }

   public SolarTimes() {
   }
}
