/*
 * Plugin that pushes temperature readings to the page: start registers this object on the first
 * temperature sensor, each reading becomes a gotTemp(value) JavaScript call, and stop or onDestroy
 * unregisters it.
 */
package com.wellebex.hybrid.plugins;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;

import java.util.List;

import org.json.JSONArray;

public class TempListener extends Plugin implements SensorEventListener  {

	// 温度传感器
	Sensor mSensor;

	private SensorManager sensorManager;

	@Override
	public void setContext(Hybrid context) {
		super.setContext(context);
		// setContext has to run before start or stop, because only it obtains the sensor manager
		// they use.
		sensorManager = (SensorManager) context.getActivity().getSystemService(Service.SENSOR_SERVICE);
	}

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		PluginResult.Status status = PluginResult.Status.OK;
		if(action.equals("start")){
			this.start();
		}else if(action.equals("stop")){
			this.stop();
		}
		// Unknown actions do nothing and still return OK with an empty string.
		return new PluginResult(status, "");
	}

	@Override
	public void onDestroy() {
		this.stop();
	}

	public void start(){
		// 获取温度传感器
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_TEMPERATURE);
        // With no temperature sensor nothing is registered, so no readings arrive.
        if(list.size() >0){
        	mSensor = list.get(0);
            // 注册监听器
        	sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
	}

	public void stop(){
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 从 values 数组中获取温度值
        float temperature = event.values[0];
        // A reading of 23.5 sends the script gotTemp(23.5);.
        sendJavascript("gotTemp("+temperature+");");
	}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
