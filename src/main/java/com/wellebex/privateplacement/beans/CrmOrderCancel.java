package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson: the same fields as {@link CRMApply}.
 */
public class CrmOrderCancel extends CRMApply {
}
