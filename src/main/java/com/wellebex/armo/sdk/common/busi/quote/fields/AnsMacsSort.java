package com.wellebex.armo.sdk.common.busi.quote.fields;

public class AnsMacsSort extends com.wellebex.armo.quote.AnswerData {
}
