/*
 * start gets the shared recorder on the caller's thread, then starts a new thread that takes one
 * sample and passes the recorder's dump to the listener. The listener therefore runs on that
 * background thread, and each call to start creates a thread of its own.
 */
package sensor.motion;

import android.content.Context;

/** Takes one accelerometer sample off the main thread and hands the recorded samples to the listener. */
public class SensorProvider {

    public interface ResultListener {
        void onResult(String samples);
    }

    private final ResultListener listener;

    public SensorProvider(ResultListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        final SensorRecorder recorder = SensorRecorder.getInstance(context);
        new Thread() {
            @Override
            public void run() {
                recorder.collectSample();
                listener.onResult(recorder.dumpSamples());
            }
        }.start();
    }
}
