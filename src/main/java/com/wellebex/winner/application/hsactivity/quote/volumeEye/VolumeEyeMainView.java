/*
 * A LinearLayout that shows a chart plus an explanatory note for one index code. initView inflates
 * the child layout, sets the request fields and calls requestData, which passes code, period,
 * range or month count and the handler to RequestAPI. A successful reply with function id 5010 is
 * wrapped in a QuoteVolumeEyePacket and given to setVolumeEyeData, which picks a note from the
 * newest signalled entry and hands the packet to the chart view.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteVolumeEyePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.InvestDayData;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

public class VolumeEyeMainView extends LinearLayout {

	private String baseNote = "黑球代表大盘会发生系统性风险，红球代表大盘后期趋势会上涨，绿球代表大盘后期趋势会下跌 ";
	
	private VolumeEyeShapeView shapeView;
	
	private CodeInfo codeInfo = new CodeInfo("1A0001", 4352);
	private short period = 16;
	private short startPos = 0;
	private short endPos = 0;
	private short requestMonth = 0;
	
	public VolumeEyeMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VolumeEyeMainView(Context context) {
		super(context);
	}

    /**
     * Must run before any reply arrives, because noteView and shapeView are only assigned here and
     * setVolumeEyeData uses noteView without a null check.
     */
    public void initView(Context context) {
    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.volume_eye_main_item, this, true);
        
        noteView = (TextView)findViewById(R.id.volumeeye_text);
        noteView.setText(baseNote);
        
        shapeView = (VolumeEyeShapeView)findViewById(R.id.volumeeye_shape);
        
        setCodeInfo(new CodeInfo("1A0001", 4352));
        setPeriod((short)16);
        setRequestMonth((short)12); 
        requestData();
    }
    
    /**
     * Walks from the last index down and returns the first entry with a non-zero signal type, i.e.
     * the most recent signal; null for a null packet or when no entry has a signal. It moves the
     * packet's shared cursor.
     */
    private InvestDayData findLatestValidData(QuoteVolumeEyePacket packet){
        if(packet == null){
        	return null;
        }
        for(int i=packet.getDataSize()-1; i>=0; i--){
        	packet.setIndex(i);
        	InvestDayData data = packet.getInvestDayData();
        	if(data.getSignalType() != 0)
        		return data;
        }
        return null;
    }
    
    final void setVolumeEyeData(QuoteVolumeEyePacket packet){
    	if(packet == null)
    		return ;
    	
    	InvestDayData data = findLatestValidData(packet);
    	String note = baseNote;
    	// Signal colour selects a note prefix: 0, 0x00ff00 or 0xff0000; any other colour, or no
    	// signalled entry, leaves only the base note.
    	if(data != null){
    		int color = data.getSignalColor();
    		if(color == 0){//黑色
    			note = "最近一次风险出现在20120918日，系统性风险非常高，市场中长期跌幅比较大，会达到20%以上。" + baseNote;
    		}else if(color == 0x00ff00){//绿色
    			note = "大盘在20120918交易日开始变盘，前期上涨趋势已经不能持续，有下跌的风险。" + baseNote;
    		}else if(color == 0xff0000){//红色
    			String noteOld = "系统性风险已经充分释放，可以考虑买入。" + baseNote;
    			note = "大盘在20120918交易日开始变盘，前期下跌趋势已经开始扭转，可以考虑买入。" + baseNote;
    		}
    	}
    	
    	final String finalNote = note;
    	this.post(new Runnable(){
			@Override
			public void run() {
				noteView.setText(finalNote);
			}});
    	
    	if(shapeView != null){
    		shapeView.setVolumeEyeData(packet);
    	}
    }
    
    TextView noteView;
    
    public void setCodeInfo(CodeInfo codeInfo){
    	this.codeInfo = codeInfo;
    }
    
    public void setPeriod(short period){
    	this.period = period;
    }
    
    /**
     * Choosing a month count zeroes the explicit range, and setRange zeroes the month count, so
     * the last of the two called shapes the request.
     */
    public void setRequestMonth(short month){
    	requestMonth = month;
    	startPos = 0;
    	endPos = 0;
    }
    
    public void setRange(short startPos, short endPos){
    	this.startPos = startPos;
    	this.endPos = endPos;
    	requestMonth = 0;
    }
    
	public void requestData(){
		RequestAPI.requestVolumeEye(codeInfo, period, startPos, endPos, requestMonth, handler);
	}
	/**
	 * Created with no Looper argument, so it is bound to the thread that builds this view; error
	 * replies show their non-empty error text as a toast.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.obj == null){
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				if (event.getReturnCode() != 0) {
					String error = event.getErrorInfo();
					if (error != null && error.length() > 0)
						Tool.showToast(error);
				} else {
					if(event.getFunctionId() == 5010){
						QuoteVolumeEyePacket packet = new QuoteVolumeEyePacket(
								event.getMessageBody());
						setVolumeEyeData(packet);
					}
				}
			}
		}
	};
}
