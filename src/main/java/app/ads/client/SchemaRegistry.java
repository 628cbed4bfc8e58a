/*
 * Creates two InstanceSchema values once at class load: fullSchema by reflection, left null if
 * that class is absent or cannot be built, and liteSchema, which is always set.
 */
package app.ads.client;

public final class SchemaRegistry {
    public static final InstanceSchema fullSchema;
    public static final InstanceSchema liteSchema;

    static {
        InstanceSchema schema = null;
        try {
            InstanceSchema loaded = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
            schema = loaded;
        } catch (Exception e) {
            // full schema is not available; fullSchema stays null
        }
        fullSchema = schema;
        liteSchema = new InstanceSchema();
    }
}
