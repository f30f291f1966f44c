/*
 * Immutable request spec: each with or copy method returns a new RequestConfig with one value
 * changed, and the mask constructor turns two bits into an empty policy or a disabled flag while
 * forcing strict to false.
 */
package unnamed;

import java.util.List;

public final class RequestConfig extends SimpleRequestSpec implements RequestMarker {
   public final int flags;
   public final RequestOptions config;
   public final RequestSpec listener;
   public final RequestPolicy policy;
   public final boolean enabled;
   public final boolean strict;

   public RequestConfig(int flags, RequestOptions config, RequestSpec listener, RequestPolicy policy, boolean enabled, boolean strict) {
      this.flags = flags;
      this.config = config;
      this.listener = listener;
      this.policy = policy;
      this.enabled = enabled;
      this.strict = strict;
   }

   @Override
   public final RequestPolicy getPolicy() {
      return this.policy;
   }

   @Override
   public final SimpleRequestSpec withEnabled(boolean flag) {
      // Mask 32 sets neither bit 8 nor 0x10, so policy and the given flag are kept but strict
      // becomes false; withPolicy instead keeps strict.
      return new RequestConfig(this.flags, this.config, this.listener, this.policy, flag, 32);
   }

   @Override
   public final ConfigSource getConfig() {
      return this.config;
   }

   @Override
   public final SimpleRequestSpec withPolicy(RequestPolicy newPolicy) {
      return new RequestConfig(this.flags, this.config, this.listener, newPolicy, this.enabled, this.strict);
   }

   @Override
   public final RequestConfig withTarget(RequestTarget target) {
      RequestOptions config = this.config;
      // The entry is re-keyed for the target, and a supplier is rebuilt only when the current
      // options have one.
      ConfigEntry entry = config.entry.forTarget(target);
      ConfigSupplier supplier = config.supplier != null ? new ConfigSupplier(config, target, 18, false) : null;
      // original carries over the existing root, or this options object when it has none, so
      // repeated withTarget calls share one root instead of nesting.
      RequestOptions original = config.original == null ? config : config.original;
      RequestOptions refined = new RequestOptions(entry, supplier, original, config.parameter);
      RequestSpec listener = this.listener;
      if (listener == null) {
         listener = null;
      }

      // As in withEnabled, the rebuilt spec drops strict to false.
      return new RequestConfig(this.flags, refined, listener, this.policy, this.enabled, 32);
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final RequestSpec copyWithEnabled(boolean flag) {
      return new RequestConfig(this.flags, this.config, this.listener, this.policy, flag, 32);
   }

   @Override
   public final RequestSpec withTargetCopy(RequestTarget target) {
      return this.withTarget(target);
   }

   @Override
   public final List getItems() {
      // Items are always the shared EmptyItems instance.
      return EmptyItems.INSTANCE;
   }

   @Override
   public final Subscription createSubscription() {
      return Subscriptions.create(1, true);
   }

   // Mask bit 0x8 selects the empty policy, bit 0x10 clears the enabled flag; strict is always false.
   public RequestConfig(int flags, RequestOptions config, RequestSpec listener, RequestPolicy policy, boolean enabled, int mask) {
      this(flags, config, listener, (mask & 8) != 0 ? RequestPolicy.EMPTY : policy, (mask & 0x10) != 0 ? false : enabled, false);
   }
}
