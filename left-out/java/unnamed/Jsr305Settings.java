/*
 * Value object pairing a global and a migration report level. allIgnored is precomputed and is
 * true only when both levels are IGNORE.
 */
package unnamed;

public final class Jsr305Settings {
    public final boolean allIgnored;
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;

    public Jsr305Settings(ReportLevel reportLevel, ReportLevel reportLevel2) {
        this.globalLevel = reportLevel;
        this.migrationLevel = reportLevel2;
        boolean z = false;
        if (reportLevel == ReportLevel.IGNORE && reportLevel2 == ReportLevel.IGNORE) {
            z = true;
        }
        this.allIgnored = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Jsr305Settings) {
            Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
            // Levels are compared with ==. The per-annotation map is always the shared
            // EmptyLevelMap instance, so that check passes and equality rests on the two levels
            // alone.
            if (this.globalLevel == jsr305Settings.globalLevel && this.migrationLevel == jsr305Settings.migrationLevel) {
                EmptyLevelMap levels = EmptyLevelMap.INSTANCE;
                if (levels.equals(levels)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // A null globalLevel would throw here, while a null migrationLevel hashes as 0. The final
        // multiply by 31 adds no term for the map.
        int hashCode = this.globalLevel.hashCode() * 31;
        ReportLevel reportLevel = this.migrationLevel;
        return (hashCode + (reportLevel == null ? 0 : reportLevel.hashCode())) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Jsr305Settings(globalLevel=");
        sb.append(this.globalLevel);
        sb.append(", migrationLevel=");
        sb.append(this.migrationLevel);
        sb.append(", userDefinedLevelForSpecificAnnotation=");
        sb.append(EmptyLevelMap.INSTANCE);
        sb.append(')');
        return sb.toString();
    }
}
