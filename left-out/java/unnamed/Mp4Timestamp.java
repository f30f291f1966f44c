/*
 * Immutable metadata entry holding an MP4 creation time, modification time and timescale as raw
 * longs. It exposes no wrapped format or bytes and adds nothing to a MetadataBuilder. Equality and
 * hashing use all three fields.
 */
package unnamed;

public final class Mp4Timestamp implements MetadataEntry {
  public final long creationTime;
  public final long modificationTime;
  public final long timescale;

  public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
    this.creationTime = creationTime;
    this.modificationTime = modificationTime;
    this.timescale = timescale;
  }

  @Override
  public final TrackFormat getWrappedFormat() {
    // null here and in getWrappedBytes means the entry carries no embedded format or payload.
    return null;
  }

  @Override
  public final byte[] getWrappedBytes() {
    return null;
  }

  @Override
  public final void populateMetadata(MetadataBuilder builder) {
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Mp4Timestamp)) {
      return false;
    }
    Mp4Timestamp mp4Timestamp = (Mp4Timestamp) obj;
    // Two timestamps are equal only when all three longs match; a subclass instance also passes
    // the instanceof check.
    return this.creationTime == mp4Timestamp.creationTime
        && this.modificationTime == mp4Timestamp.modificationTime
        && this.timescale == mp4Timestamp.timescale;
  }

  @Override
  public int hashCode() {
    // Seeded with 17*31 = 527. Each step adds the next field's hash and multiplies by 31, giving
    // ((527 + h1) * 31 + h2) * 31 + h3.
    int hash = (PreferencesHolder.hashLong(this.creationTime) + 527) * 31;
    int hash2 = (PreferencesHolder.hashLong(this.modificationTime) + hash) * 31;
    return PreferencesHolder.hashLong(this.timescale) + hash2;
  }

  public String toString() {
    return "Mp4Timestamp: creation time="
            + this.creationTime
            + ", modification time="
            + this.modificationTime
            + ", timescale="
            + this.timescale;
  }
}
