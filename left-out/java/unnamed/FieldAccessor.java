/*
 * Wraps a reflected Field and a flag by handing both to BaseFieldAccessor.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor extends BaseFieldAccessor implements MemberAccessor {
   public FieldAccessor(Field field, boolean flag) {
      super(field, flag);
   }
}
