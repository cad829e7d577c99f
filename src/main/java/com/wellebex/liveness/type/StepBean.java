package com.wellebex.liveness.type;

/**
 * One step of a motion check: its shown name and where it stands.
 */
public class StepBean {

    public enum StepState {
        STEP_UNDO, STEP_CURRENT, STEP_COMPLETED
    }

    private final String mName;
    private StepState mStepState;

    public StepBean(String name, StepState stepState) {
        mName = name;
        mStepState = stepState;
    }

    public String getName() {
        return mName;
    }

    public StepState getStepState() {
        return mStepState;
    }

    public void setStepState(StepState stepState) {
        mStepState = stepState;
    }
}
