package com.wellebex.winner.application.hsactivity.ninecase;

import com.wellebex.winner.model.NineCaseModel;

/**
 * One column of a shortcut page: the shortcut of the first row and the one of the second.
 */
public class NineCase {
    private NineCaseModel first;
    private NineCaseModel second;

    public NineCaseModel getFirst() { return first; }
    public void setFirst(NineCaseModel first) { this.first = first; }
    public NineCaseModel getSecond() { return second; }
    public void setSecond(NineCaseModel second) { this.second = second; }
}
