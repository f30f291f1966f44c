/*
 * Holds two list-field schemas. The full one is created reflectively and stays null when that
 * class is missing or fails to construct, while the lite one is always created.
 */
package unnamed;

public abstract class FieldSchemas {
    public static final t10 fullSchema;
    public static final t10 liteSchema;

    static {
        SchemaSource schemaSource = SchemaSource.INSTANCE;
        t10 fullInstance = null;
        try {
            Class<?> cls = Class.forName("androidx.datastore.preferences.protobuf.ListFieldSchemaFull");
            fullInstance = (t10) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception ignored) {
        }
        fullSchema = fullInstance;
        liteSchema = new t10();
    }
}
