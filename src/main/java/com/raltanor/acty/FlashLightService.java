/*
 * Keeps the camera flash lit as a torch while the service runs. onCreate opens the camera, each
 * start command sets torch mode and starts preview, and onDestroy stops preview and releases it.
 * If no camera opened, a start shows a toast and stops the service.
 */
package com.raltanor.acty;

import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.os.IBinder;
import android.widget.Toast;

public class FlashLightService extends Service{
	private Camera camera;
	private Camera.Parameters cameraParameters;
	
	@Override
	public IBinder onBind(Intent arg0) {
		// A started service only; binding is not supported.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			// another app holds the camera
		}
		// open() returns null on a device without a back-facing camera
		if (camera != null) {
			cameraParameters = camera.getParameters();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (camera != null) {
			camera.stopPreview();
			camera.release();
		}
		camera = null;
		cameraParameters = null;

	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (camera == null) {
			Toast.makeText(this, "No Light", Toast.LENGTH_LONG).show();
			stopSelf();
			return START_NOT_STICKY;
		}
		cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(cameraParameters);
		camera.startPreview();
		// START_STICKY asks the system to recreate the service if it is killed, which relights the
		// torch.
		return START_STICKY;
	}
	
	
}
