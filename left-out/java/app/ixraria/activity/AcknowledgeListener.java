/*
 * Holds one shared instance whose a(g) callback has an empty body, so any result passed to it is
 * dropped.
 */
package app.ixraria.activity;

import b0.a.a.a.b;
import b0.a.a.a.g;

public final class AcknowledgeListener implements b {

    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    // The acknowledgement result is ignored
    @Override
    public final void a(g billingResult) {
    }
}
