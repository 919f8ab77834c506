/*
 * Posts the given location's latitude and longitude as form fields to the server path /location.
 * It calls the blocking postSync, so it must run on a background thread. Failures are only logged
 * and not retried.
 */
package unnamed;

import android.location.Location;

import java.io.IOException;

/**
 * 上传位置到应用服务器（在子线程中运行）
 */
public class LocationUploadTask implements Runnable {
    public final Location location;

    public LocationUploadTask(Location location) {
        this.location = location;
    }

    @Override
    public void run() {
        RequestParams params = new RequestParams();
        // String.valueOf keeps full double precision, so 31.2304 is sent as "31.2304".
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        try {
            HttpClient.postSync("/location", params);
        } catch (IOException e) {
            Logger.e("LocationUploadTask", "上传位置失败 " + e);
        }
    }
}
