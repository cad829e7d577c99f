/*
 * Builds a question-and-answer screen on top of the shared component manager. Construction opens
 * the camera and microphone, asks for a robot, and adds the ask view as a fragment. Robot create
 * and destroy callbacks from the manager are pushed into the ask view. The ask view's results,
 * completion and question/answer list are forwarded to the listener set with setEvent. Questions
 * and the recording flag reach the constructor through static fields, so instances must be built
 * through initWithQuestionArray.
 */
package com.wellebex.anychat.component;

import android.app.Activity;
import android.widget.FrameLayout;

import com.soltetra.anychat.ai.AnyChatAIRobot;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONArray;
import com.wellebex.anychat.model.AiQuestion;
import com.wellebex.anychat.view.AnyChatAIAskView;

import java.util.List;

/**
 * 描述：问答组件
 */
public class AnyChatAIAskComponent extends FrameLayout
        implements AnyChatAIComponentManager.AnyChatAIComponentManagerEvent , AnyChatAIAskView.AnyChatAIAskViewEvent{

    private AnyChatAIComponentManager anyChatAIComponentManager;
    private AnyChatAIAskView askView;

    /**
     * These are static so the factory can hand them to the constructor. Every instance therefore
     * reads the last values passed in, and getQuestions returns that shared list, not one per
     * instance.
     */
    private static List<AiQuestion> componentQuestions;
    private static boolean componentVideoRecord;
    /**
     * Defaults applied to the ask view at construction. The setters update both the field and a
     * view that already exists.
     */
    private int timeOut = 10;
    private int maxErrorCount = 1;

    private AnyChatAIAskComponentEvent event;
    public AnyChatAIAskComponent(Activity activity){
        super(activity);
        anyChatAIComponentManager = new AnyChatAIComponentManager(activity);
        // The listener is registered before createRobot so the manager's robot callbacks reach
        // this component.
        anyChatAIComponentManager.setEvent(this);
        anyChatAIComponentManager.createRobot();
        askView = AnyChatAIAskView.initWithQuestionArray(componentQuestions , componentVideoRecord);
        askView.setEvent(this);
        askView.setTimeOut(timeOut);
        askView.setMaxErrorCount(maxErrorCount);
        anyChatAIComponentManager.openCamera();
        anyChatAIComponentManager.openMicrophone();
        // Calls the manager's fragment overload, which places the ask view in the manager's
        // content area. The next line is the ordinary ViewGroup addView that puts the manager
        // inside this layout.
        anyChatAIComponentManager.addView(askView);
        addView(anyChatAIComponentManager);
    }

    public static AnyChatAIAskComponent initWithQuestionArray(Activity activity ,List<AiQuestion> questionList , boolean useVideoRecord){
        componentQuestions= questionList;
        componentVideoRecord= useVideoRecord;
        return new AnyChatAIAskComponent(activity);
    }

    public void setTimeOut(int timeOut){
        this.timeOut = timeOut;
        if(askView !=null){
            askView.setTimeOut(timeOut);
        }
    }

    public void setMaxErrorCount(int maxErrorCount){
        this.maxErrorCount = maxErrorCount;
        if(askView !=null){
            askView.setMaxErrorCount(maxErrorCount);
        }
    }

    public void setEvent(AnyChatAIAskComponentEvent event){
        this.event = event;
    }

    /**
     * Releases only the camera and microphone; the robot is not destroyed here.
     */
    public void destroyComponent(){
        anyChatAIComponentManager.closeCamera();
        anyChatAIComponentManager.closeMicrophone();
    }

    public void retry(){
        if(askView !=null){
            askView.retry();
        }
    }

    public void retry(int index){
        if(askView !=null){
            askView.retry(index);
        }
    }

    public void onStop(){
        if(askView !=null){
            askView.onStopFragment();
        }
    }

    @Override
    public void anyChatAIComponentManagerRobotCreate(AnyChatAIRobot anyChatAIRobot, AnyChatResult result) {
        askView.setRobot(anyChatAIRobot);
    }

    @Override
    public void anyChatAIComponentManagerDidFinishVideoRecord(AnyChatResult result, String videoPath) {

    }

    @Override
    public void anyChatAIComponentManagerRobotDestroy(AnyChatResult result) {
        askView.setRobot(null);
        // Robot loss is reported with type -1. The event is used without a null check, so setEvent
        // must be called before any callback arrives.
        event.anyChatAIAskComponentResult(result, -1);
    }

    @Override
    public void anyChatAIAskResult(AnyChatResult result, int type) {
        event.anyChatAIAskComponentResult(result , type);
    }

    @Override
    public void anyChatAiAskComplete(AnyChatResult result, String videoPath) {
        event.anyChatAiAskComponentComplete(result , videoPath);
    }

    @Override
    public void onAskQuestionAnAnswer(JSONArray qaList) {
        event.onAskQuestionAnAnswer(qaList);
    }

    public List<AiQuestion> getQuestions(){
        return componentQuestions;
    }

    public interface AnyChatAIAskComponentEvent{
        void anyChatAiAskComponentComplete(AnyChatResult result , String recordPath);
        void anyChatAIAskComponentResult(AnyChatResult result , int type);
        void onAskQuestionAnAnswer(JSONArray qaList);
    }
}
