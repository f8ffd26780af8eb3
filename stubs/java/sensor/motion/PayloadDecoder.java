package sensor.motion;

/**
 * Stand-in for the project's string decoder in sensor.motion, which hides the package's strings.
 * It decodes nothing: every call returns an empty String, the stand-in for any hidden text (it
 * keeps the callers' String casts and their DecimalFormat pattern valid).
 */
public final class PayloadDecoder {
    private PayloadDecoder() {
    }

    public static Object decode(int kind, int index, long seed, String key, byte[] data) {
        return "";
    }
}
