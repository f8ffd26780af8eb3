/*
 * Lazily created singleton that wraps a SensorProvider, starts it when enabled is true and the API
 * level is 32 or lower, and keeps the last string the provider reports for getResult.
 */
package sensor.motion;

import android.content.Context;
import android.os.Build;

public class SensorHelperHolder {

    private SensorProvider provider = null;
    /**
     * Read only in the constructor, so a change counts only if made before the first getInstance
     * call.
     */
    public static volatile boolean enabled = true;

    private String result = null;

    private SensorHelperHolder(Context context) {
        try {
            provider = new SensorProvider(new SensorProvider.ResultListener() {
                @Override
                public void onResult(String samples) {
                    result = samples;
                }
            });
            if (enabled && Build.VERSION.SDK_INT <= 32) {
            	provider.start(context);
            }
        } catch (Throwable e) {
            PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{});
        }
    }

    /**
     * Null until the provider's listener has delivered a result.
     */
    public String getResult() {
        return result;
    }

    private static volatile SensorHelperHolder instance = null;

    public static SensorHelperHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorHelperHolder.class) {
                if (instance == null) {
                    instance = new SensorHelperHolder(context);
                }
            }
        }
        return instance;
    }
}
