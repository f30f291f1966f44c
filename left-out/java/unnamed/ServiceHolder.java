package unnamed;

public final class ServiceHolder implements ServiceProvider {
   /**
    * Each holder owns a separate ServiceStore created with it.
    */
   public final ServiceStore store = new ServiceStore();
}
