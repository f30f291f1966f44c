package unnamed;

public final class ServiceHolder {
   /**
    * The service that the holder's calls go to (the in-app review service).
    */
   public final Object target;

   public ServiceHolder(Object target) {
      this.target = target;
   }

   /**
    * Each holder owns a separate ServiceStore created with it.
    */
   public final ServiceStore store = new ServiceStore();
}
