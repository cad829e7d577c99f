/*
 * Wraps the SDK's audio capture devices as objects that carry a name, a 1-based index, an in-use
 * flag and the audio options. All instances share one static SDK handle, fetched the first time a
 * constructor or getMicrophones needs it. getMicrophones lists the devices, reads the current SDK
 * audio options once per device and writes them back through setMicrophoneOpt. It flags the device
 * that is currently selected, or selects the first one if none is. getMicrophone returns the first
 * flagged entry from a fresh listing. open, close and getMicrophoneState act on the local user's
 * speaking state rather than on one device.
 */
package com.soltetra.anychat.microphone;

import com.soltetra.anychat.AnyChatCoreSDK;

import java.util.ArrayList;
import java.util.List;

public class AnyChatMicrophone
{
	
	/**
	 * Created lazily and shared by every instance and by the static methods, so the first caller
	 * fixes which SDK instance all of them use.
	 */
	private static AnyChatCoreSDK anychatCoreSDK;                        // SDK类

    public String deviceName;                                            // 设备名称
    /**
     * Set by getMicrophones to the 1-based position in the enumeration, so the first device gets
     * 1. It stays -1 on instances built directly.
     */
    private int deviceIndex = -1;									     // 设备索引
    /**
     * Set by getMicrophones only for the device that is selected when the list is built. Nothing
     * here clears it later, so it can go stale after another device is selected.
     */
    private boolean isUsed = false;                                      // 当前设备是否打开
    /**
     * Holds the last non-null options passed to setMicrophoneOpt. It stays null if the default
     * constructor found no capture device.
     */
    private AnyChatAudioOpt microphoneOpt;							     // 音频参数
    
    
    /**
     * 默认构造方法
     */
    public AnyChatMicrophone()
    {
    	
        if (anychatCoreSDK == null)
        {
        	anychatCoreSDK = AnyChatCoreSDK.getInstance(null);
        }
        // The default constructor selects the first enumerated device but leaves deviceName and
        // deviceIndex unset. With no devices it selects nothing and applies no options.
        String[] audioCaptures = anychatCoreSDK.EnumAudioCapture();

        if (audioCaptures != null && audioCaptures.length > 0)
        {
        	anychatCoreSDK.SelectAudioCapture(audioCaptures[0]);
            setMicrophoneOpt(new AnyChatAudioOpt());
        }
    }
    
    /**
     * 设置音频参数的构造方法
     */
    public AnyChatMicrophone(AnyChatAudioOpt microphoneOpt)
    {
        super();
        if (anychatCoreSDK == null)
        {
        	anychatCoreSDK = AnyChatCoreSDK.getInstance(null);
        }
        // When getMicrophones builds an instance, these options were just read from the SDK, so
        // this writes the same values back.
        setMicrophoneOpt(microphoneOpt);
    }
    
    /**
     * 设置设备索引
     * @param deviceIndex
     */
	public void setDeviceIndex(int deviceIndex)
    {
        this.deviceIndex = deviceIndex;
    }
    
    /**
     * 获取设备索引
     * @return deviceIndex 设备索引
     */
    public int getDeviceIndex()
    {
        return this.deviceIndex;
    }
    
    
    /**
     * 设置设备名称
     * @param deviceName
     */
    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }
    
    /**
     * 返回设备名称
     * @return deviceName 设备名称
     */
    public String getDeviceName()
    {
        return this.deviceName;
    }
    
    /**
     * 设置是否为可用设备
     * @param isUsed
     */
    public void setIsUsed(boolean isUsed)
    {
        this.isUsed = isUsed;
    }
    
    /**
     * 返回是否为可用设备
     * @return isUsed
     */
    public boolean getIsUsed()
    {
        return this.isUsed;
    }
    
    /**
     * 获取音频参数
     * @return microphoneOpt 音频参数
     */
    public AnyChatAudioOpt getMicrophoneOpt()
    {
        return microphoneOpt;
    }
    
    /**
     * 设置音频选项，值为-1的参数不设置
     */
    public void setMicrophoneOpt(AnyChatAudioOpt microphoneOpt)
    {
        // A null argument leaves both the stored options and the SDK settings unchanged.
        if(microphoneOpt!=null){
        	
        	AnyChatAudioOpt  audioOpt=microphoneOpt;
            
        	//设置AUDIO_BR_VADCTRL（内部静音检测）控制
        	if(audioOpt.vadctrl!=-1){
        		// SetSDKOptionInt is static, so each write changes an SDK-wide setting rather than
        		// one for this device. A value of -1 means leave that setting as it is.
        		AnyChatCoreSDK.SetSDKOptionInt(1,audioOpt.vadctrl);
        	}
        	//设置AUDIO_BR_NSCTRL（内部降噪）控制
        	if(audioOpt.nsctrl!=-1){
        		AnyChatCoreSDK.SetSDKOptionInt(2,
        				audioOpt.nsctrl);
        	}
        	
        	//设置AUDIO_BR_ECHOCTRL（内部回音消除）控制
        	if(audioOpt.echoctrl!=-1){
        		AnyChatCoreSDK.SetSDKOptionInt(3,
        				audioOpt.echoctrl);
        	}
        	//设置AUDIO_BR_AGCCTRL（内部增益控制）控制
        	if(audioOpt.agcctrl!=-1){
        		AnyChatCoreSDK.SetSDKOptionInt(4,
        				audioOpt.agcctrl);
        	}
        	
        	
        	//设置AUDIO_BR_CAPTUREMODE（音频采集端音频模式）
        	if(audioOpt.capturemode!=-1){
        		AnyChatCoreSDK.SetSDKOptionInt(5,
        				audioOpt.capturemode);
        	}
        	
        	/*
        	 * 麦克风内部数字音量
        	 */
        	if(audioOpt.micboost.boots!=-1){
        		// audioOpt.micboost is dereferenced, so it must be non-null even when boots is -1.
        		AnyChatCoreSDK.SetSDKOptionInt(
        				6,
        				 audioOpt.micboost.boots);  
            }

        	if(audioOpt.autoparam!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(
            			7,
            			audioOpt.autoparam); //自动调节参数
            }
        	
        	if(audioOpt.monobitrate!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(
            			8,
            			audioOpt.monobitrate); 		  //单声道编码码率
            }
        	if(audioOpt.stereobitrate!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(
            			9,
            			audioOpt.stereobitrate); 		  //立体声编码码率
            }
        	
        	if(audioOpt.playdrvctrl!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(
            			70,
            			audioOpt.playdrvctrl); 		  //播放驱动控制
            }
        	if(audioOpt.softvolmode!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(
            			73,
            			audioOpt.softvolmode); 		  //软件音量控制模式
            }
        	
        	if(audioOpt.recorddrvctrl!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(
            			74,
            			audioOpt.recorddrvctrl);
            }
            //回音延迟参数控制
        	if(audioOpt.echodelay!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(75,
            			audioOpt.echodelay);
            }
            //音频降噪等级控制
        	if(audioOpt.nslevel!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(76,
            			audioOpt.nslevel);
            }
        	
        	/*
        	 * 录制音频码率控制
        	 */
        	if(audioOpt.recordaudiobr!=-1){
            	AnyChatCoreSDK.SetSDKOptionInt(
            			 11,
            			 audioOpt.recordaudiobr);
            }
        	// Stores the given object itself. Later edits to it show up through getMicrophoneOpt
        	// but reach the SDK only when setMicrophoneOpt is called again.
        	this.microphoneOpt = microphoneOpt;	
        }
    }

    /**
     * 获得可用的麦克风
     * @return
     */
    public static AnyChatMicrophone getMicrophone()
    {
        // Builds a fresh list each call, which can select the first device as a side effect.
        // Returns null when there are no devices or no entry is flagged.
        List<AnyChatMicrophone> microphones = getMicrophones();
        if (microphones != null && microphones.size() > 0)
            for (AnyChatMicrophone microphone : microphones)
            {
                // If more than one entry is flagged, the first one in enumeration order is
                // returned.
                if (microphone.isUsed)
                {
                    return microphone;
                }
            }

        return null;
    }

    /**
     * 获得麦克风集合
     * 
     * @return
     */
    public static List<AnyChatMicrophone> getMicrophones()
    {
        if (anychatCoreSDK == null)
        {
        	anychatCoreSDK = AnyChatCoreSDK.getInstance(null);
        }
        String[] audioCaptures = anychatCoreSDK.EnumAudioCapture();

        // Returns null, not an empty list, when enumeration yields nothing.
        if (audioCaptures == null || audioCaptures.length == 0)
            return null;

        List<AnyChatMicrophone> microphones = new ArrayList<AnyChatMicrophone>();

        String curAudioCapture = anychatCoreSDK.GetCurAudioCapture();

        // True only when a current capture device name is present and non-empty.
        boolean IsCurrValid = curAudioCapture == null || curAudioCapture.isEmpty() ? false
                : true;

        // i runs from 1 so that the stored index is 1-based while the array access uses i - 1.
        for (int i = 1; i <= audioCaptures.length; i++)
        {
            String audioCapture = audioCaptures[i - 1];
            
            AnyChatAudioOpt audioOpt = new AnyChatAudioOpt();
            
            // These are SDK-wide values, so every device in the list gets identical options read
            // in the same pass.
            audioOpt.vadctrl = AnyChatCoreSDK
            		.GetSDKOptionInt(1);
            audioOpt.nsctrl = AnyChatCoreSDK
            		.GetSDKOptionInt(2);
            audioOpt.echoctrl = AnyChatCoreSDK
            		.GetSDKOptionInt(3);
            audioOpt.agcctrl = AnyChatCoreSDK
            		.GetSDKOptionInt(4);
            
            audioOpt.capturemode = AnyChatCoreSDK
            		.GetSDKOptionInt(5);
            audioOpt.micboost.boots = AnyChatCoreSDK
            		.GetSDKOptionInt(6);
            
            audioOpt.autoparam = AnyChatCoreSDK
            		.GetSDKOptionInt(7);

            audioOpt.monobitrate = AnyChatCoreSDK
            		.GetSDKOptionInt(8);
            audioOpt.stereobitrate = AnyChatCoreSDK
            		.GetSDKOptionInt(9);
            audioOpt.playdrvctrl = AnyChatCoreSDK
            		.GetSDKOptionInt(70);
            
            audioOpt.softvolmode = AnyChatCoreSDK
            		.GetSDKOptionInt(73);
            audioOpt.recorddrvctrl = AnyChatCoreSDK
            		.GetSDKOptionInt(74);
            audioOpt.echodelay = AnyChatCoreSDK
            		.GetSDKOptionInt(75);
            
            audioOpt.nslevel = AnyChatCoreSDK
            		.GetSDKOptionInt(76);
            
            audioOpt.recordaudiobr = AnyChatCoreSDK
            		.GetSDKOptionInt(11);

            AnyChatMicrophone microphone = new AnyChatMicrophone(audioOpt);
            microphone.setDeviceName(audioCapture);
            microphone.setDeviceIndex(i);
            
            // 当前未选择采集设备时，选择第一个设备
            if (IsCurrValid == false)
            {
            	// Example: with devices {"A","B"} and no current device, "A" is selected and
            	// flagged, and IsCurrValid becomes true. "B" then goes to the name comparison and
            	// matches only if it equals "A" ignoring case.
            	anychatCoreSDK.SelectAudioCapture(audioCapture);
                microphone.setIsUsed(true);
                IsCurrValid = true;
            }
            else if (audioCapture.equalsIgnoreCase(anychatCoreSDK.GetCurAudioCapture()))
            {
                // The current device name is queried again for each entry and compared ignoring
                // case.
                microphone.setIsUsed(true);
            }
            
            microphones.add(microphone);
        }
        return microphones;
    }
    
    /**
     * 开启自己麦克风
     */
    public int open()
    {
     	// Returns the SDK's result code unchanged. close() passes 0 in place of 1 for the same
     	// user.
     	return anychatCoreSDK.UserSpeakControl(-1, 1);
    }
    
    /**
     * 关闭自己麦克风
     */
    public int close()
    {
        return anychatCoreSDK.UserSpeakControl(-1, 0);
    }

    /**
     * 查询麦克风的状态
     * @param deviceName
     * @return
     */
    public boolean getMicrophoneState(String deviceName)
    {
        // Only the current capture device is open, and open() and close() act on the local user
        // (-1), whose speaking state is read here. Only a state of 1 counts as true.
        if(deviceName.equalsIgnoreCase(anychatCoreSDK.GetCurAudioCapture()) && anychatCoreSDK.GetSpeakState(-1) == 1)
        {
            return true;
        }
        return false;
    }
}
