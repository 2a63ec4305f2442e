/*
 * Reads the sticky battery-changed broadcast and records the charge percentage and raw status
 * through the inherited addParam, or calls clear when no broadcast is returned.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public class BatteryStat extends BaseAdEngine {

  public BatteryStat() {
  }

  @WorkerThread
  public synchronized void reportBattery(@NonNull Context context) {
    // A null receiver registers nothing and only returns the last sticky broadcast, or null if
    // there is none.
    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (batteryStatus == null) {
      clear();
      return;
    }

    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);

    // "bl" is the charge level in percent, "bs" the raw battery status
    if (level >= 0 && scale > 0) {
      // Integer division truncates, so level 45 on scale 50 gives 4500 / 50 = 90; when either
      // extra is missing (-1), bl is not added.
      addParam("bl", String.valueOf(100 * level / scale));
    }
    addParam("bs", String.valueOf(status));
  }
}
