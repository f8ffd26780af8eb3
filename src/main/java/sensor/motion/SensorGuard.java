/*
 * Keeps one eagerly created instance. current() reads SensorHelperHolder.enabled on every call, so
 * a change to that flag takes effect at the next check.
 */
package sensor.motion;

/** What SensorRecorder asks before it samples: a guard while sampling is enabled, none otherwise. */
final class SensorGuard {
    private static final SensorGuard INSTANCE = new SensorGuard();

    private SensorGuard() {
    }

    static SensorGuard current() {
        return SensorHelperHolder.enabled ? INSTANCE : null;
    }
}
