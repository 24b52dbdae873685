package zentalin;

/**
 * Shared identity values; ZentaLin re-exports the id and name from here.
 */
public final class ModConstants {
    public static final String MOD_ID = "zentalin";
    public static final String MOD_NAME = "Expanded Phantoms";
    public static final String MOD_VERSION = "1.0.3";

    private ModConstants() {
    }
}
