package com.wellebex.armo.sdk.common.busi.quote.fields.XR;

public class AnsXR extends com.wellebex.armo.quote.AnswerData {
}
