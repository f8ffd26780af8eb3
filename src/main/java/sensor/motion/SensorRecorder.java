/*
 * Accelerometer sampler held as a singleton. Each collectSample call holds the listener for its
 * duration, waits for a reading, stores x, y and z rounded to two decimals as one JSONArray, then
 * releases the listener; dumpSamples joins the newest stored entries into one string.
 * onSensorChanged only updates lastValues and dataReady, which the sampler polls, and the instance
 * monitor guards the counter and the sample list.
 */
package sensor.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class SensorRecorder implements SensorEventListener {
    /**
     * Set to 1 by each sensor event and reset to 0 after every sample, so each wait looks for an
     * event newer than the last sample.
     */
    private int dataReady = 0;
    /**
     * Keeps the latest reading across samples; if no event arrives during a wait, the entry
     * repeats the previous reading, or 0, 0, 0 before any event.
     */
    private float[] lastValues = new float[3];
    private List<JSONArray> samples = new ArrayList<>();
    private SensorManager sensorManager = null;
    /**
     * Number of callers holding the listener: it is registered when the count leaves 0 and
     * unregistered when it drops back to 0.
     */
    private int registrationCount;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static final DecimalFormat format = new DecimalFormat((String) PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{}));

    @Override
    public void onSensorChanged(SensorEvent event) {
        lastValues = event.values;
        dataReady = 1;
    }

    private synchronized void unregisterSensor() {
        try {
            if (sensorManager != null) {
                if (--registrationCount == 0) {
                    sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
            PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{});
        }
    }
	
	public void collectSample() {
		synchronized (this) {
			JSONArray entry;
			try {
				// Sampling is skipped entirely when SensorGuard.current() is null or throws.
				if (SensorGuard.current() == null) {
					return;
				}
			} catch (Throwable e) {
				return;
			}
			synchronized (this) {
				try {
					if (sensorManager != null) {
						if (registrationCount == 0) {
							Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
							if (sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
								registrationCount++;
							}
						} else {
							registrationCount++;
						}
					}
				} catch (Exception e) {
				}
			}
			try {
				// Waits up to ten seconds for a first reading.
				try {
					synchronized(this) {
						// No notify is sent, so the flag is checked once per second, at most ten
						// times, about ten seconds in all; wait releases the monitor, so
						// dumpSamples can run meanwhile.
						for (int i = 0; dataReady == 0 && i < 10; i++) {
							this.wait(1000);
						}
					}
				} catch (Exception e) {
					PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{});
				} finally {
					entry = new JSONArray();
					// Built in finally so an entry exists even if waiting throws; the float's
					// exact value is rounded half-up to two places, so 9.80665 becomes 9.81.
					entry.put(new BigDecimal(lastValues[0]).setScale(2, BigDecimal.ROUND_HALF_UP));
					entry.put(new BigDecimal(lastValues[1]).setScale(2, BigDecimal.ROUND_HALF_UP));
					entry.put(new BigDecimal(lastValues[2]).setScale(2, BigDecimal.ROUND_HALF_UP));
				}
			} finally {
				unregisterSensor();
				dataReady = 0;
			}
			samples.add(entry);
			try {
				int count = samples.size();
				// Once the list reaches 101 entries only the newest 50 are kept, so it never holds
				// more than 100 after a call.
				if (count > 100) {
					List<JSONArray> tempList = new ArrayList<JSONArray>(samples.subList(count - 50, count));
					samples.clear();
					samples = tempList;
				}
			} catch (Throwable e) {
			}
		}
	}
    
    @SuppressWarnings("rawtypes")
	public synchronized String dumpSamples() {
        StringBuilder sb = new StringBuilder();
        int totalSamples = samples.size();
        if (totalSamples <= 0) {
        	return null;
        }
        // Takes at most the newest 50 entries: with 80 stored, startIndex is 30; with 20 it is
        // clamped to 0. Null comes back only when nothing is stored.
        int startIndex = totalSamples - 50;
        List<JSONArray> dumpSamples;
        try {
        	if (startIndex <= 0) {
        		startIndex = 0;
        	} 
        	dumpSamples = samples.subList(startIndex, totalSamples);
        	if (dumpSamples != null && dumpSamples.size() > 0) {
        		for (Iterator iterator = dumpSamples.iterator(); iterator.hasNext();) {
        			JSONArray data = (JSONArray) iterator.next();
        			if (data != null) {
        				sb.append(data.get(0).toString());
        				sb.append((String) PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
        				sb.append(data.get(1).toString());
        				sb.append((String) PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
        				sb.append(data.get(2).toString());
        				sb.append((String) PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
        			}
        		}
        	}
        	if (sb.length() > 0) {
        		// Drops the final character, the tail of the separator appended after the last
        		// value.
        		sb.delete(sb.length() - 1, sb.length());
        	}
        } catch (Throwable e) {
        }
        return sb.toString();
    }
    
    private SensorRecorder(Context context) {
    	Context applicationContext = context.getApplicationContext();
    	if (applicationContext != null) {
    		// Uses the application context; if that is null, sensorManager stays null, no listener
    		// is registered, and collectSample still waits and records lastValues.
    		this.sensorManager = (SensorManager) applicationContext.getSystemService((String) PayloadDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
    	}
    }
    
    private static volatile SensorRecorder instance = null;

    public static SensorRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorRecorder.class) {
                if (instance == null) {
                    instance = new SensorRecorder(context);
                }
            }
        }
        return instance;
    }
}
