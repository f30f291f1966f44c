/*
 * Immutable value of six extension settings: two optional window sizes and four flags. Its equals,
 * hashCode and toString cover every field.
 */
package unnamed;

public final class WebSocketExtensions {
    /**
     * The two Integer fields may be null. equals compares them through ObjectUtils.equal, and
     * hashCode counts null as 0.
     */
    public final Integer clientMaxWindowBits;
    public final boolean clientNoContextTakeover;
    public final boolean perMessageDeflate;
    public final Integer serverMaxWindowBits;
    public final boolean serverNoContextTakeover;
    public final boolean unknownValues;

    public WebSocketExtensions(boolean z, Integer num, boolean z2, Integer num2, boolean z3, boolean z4) {
        this.perMessageDeflate = z;
        this.clientMaxWindowBits = num;
        this.clientNoContextTakeover = z2;
        this.serverMaxWindowBits = num2;
        this.serverNoContextTakeover = z3;
        this.unknownValues = z4;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WebSocketExtensions) {
                WebSocketExtensions webSocketExtensions = (WebSocketExtensions) obj;
                // Any single differing field makes the objects unequal, while the same instance
                // returns true at once without comparing fields.
                if (this.perMessageDeflate != webSocketExtensions.perMessageDeflate || !ObjectUtils.equal(this.clientMaxWindowBits, webSocketExtensions.clientMaxWindowBits) || this.clientNoContextTakeover != webSocketExtensions.clientNoContextTakeover || !ObjectUtils.equal(this.serverMaxWindowBits, webSocketExtensions.serverMaxWindowBits) || this.serverNoContextTakeover != webSocketExtensions.serverNoContextTakeover || this.unknownValues != webSocketExtensions.unknownValues) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, and booleans count as 1 or 0, so equal
        // objects always hash alike. With only perMessageDeflate true and every other field false
        // or null, the result is 31 to the fifth power, 28629151.
        int i = (this.perMessageDeflate ? 1 : 0) * 31;
        Integer num = this.clientMaxWindowBits;
        int i2 = (i + (num == null ? 0 : num.hashCode())) * 31;
        int i3 = (i2 + (this.clientNoContextTakeover ? 1 : 0)) * 31;
        Integer num2 = this.serverMaxWindowBits;
        int i4 = (i3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        int i5 = (i4 + (this.serverNoContextTakeover ? 1 : 0)) * 31;
        return i5 + (this.unknownValues ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WebSocketExtensions(perMessageDeflate=");
        sb.append(this.perMessageDeflate);
        sb.append(", clientMaxWindowBits=");
        sb.append(this.clientMaxWindowBits);
        sb.append(", clientNoContextTakeover=");
        sb.append(this.clientNoContextTakeover);
        sb.append(", serverMaxWindowBits=");
        sb.append(this.serverMaxWindowBits);
        sb.append(", serverNoContextTakeover=");
        sb.append(this.serverNoContextTakeover);
        sb.append(", unknownValues=");
        // The last field and the closing parenthesis go through StringBuilderUtil.finish, whose
        // result is the returned string.
        return StringBuilderUtil.finish(sb, this.unknownValues, ')');
    }
}
