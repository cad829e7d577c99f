package com.wellebex.armo.sdk.common.busi.quote.hk;

public class AnsXRHK extends com.wellebex.armo.quote.AnswerData {
}
